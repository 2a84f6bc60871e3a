/*
 * Binds UserIntroActivity's fields to views in its layout and routes the back button and the
 * right-hand title text to onCLick, and unbind releases the same views and listeners. The back and
 * save views are both a field and a click target, so each is found once, cast into its field, and
 * kept for unbind.
 */
package com.d.chongkk.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class UserIntroActivity_ViewBinding implements Unbinder {
  private UserIntroActivity target;

  private View view7f0900ac;

  private View view7f0900eb;

  @UiThread
  public UserIntroActivity_ViewBinding(UserIntroActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIntroActivity_ViewBinding(final UserIntroActivity target, View source) {
    this.target = target;

    View view;
    target.et_user_intro = Utils.findRequiredViewAsType(source, R.id.et_user_intro, "field 'et_user_intro'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    // castView checks that the view found above is a LinearLayout, and otherwise fails with the
    // field name in the message.
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'rightText' and method 'onCLick'");
    target.rightText = Utils.castView(view, R.id.tv_right_text, "field 'rightText'", TextView.class);
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIntroActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_intro = null;
    target.back = null;
    target.title = null;
    target.rightText = null;

    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
  }
}
