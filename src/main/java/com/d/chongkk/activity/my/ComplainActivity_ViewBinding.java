/*
 * Binds ComplainActivity's two text inputs, counter, title and back bar into its fields, and sends
 * clicks on the back bar and the submit button to the same OnClick method, which tells them apart
 * by view id. The one-argument constructor binds against the window's decor view, so the layout
 * must already be inflated. unbind clears the fields and both listeners and may run only once.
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

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  /**
   * Submit has no field in the activity, so its view is kept here only so unbind can detach its
   * listener.
   */
  private View btnSubmitView;

  private View llBackView;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_font_num = Utils.findRequiredViewAsType(source, R.id.tv_font_num, "field 'tv_font_num'", TextView.class);
    target.et_complain_phone = Utils.findRequiredViewAsType(source, R.id.et_complain_phone, "field 'et_complain_phone'", EditText.class);
    // The back bar is both a bound field and a click source, so one lookup serves both the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    btnSubmitView = view;
    // Submit forwards to the same OnClick as back. The debounce keeps a quick double tap from
    // running the submit checks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    // Calling unbind again throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_font_num = null;
    target.et_complain_phone = null;
    target.back = null;
    target.title = null;

    // Both listeners are detached, so the views no longer hold references back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
