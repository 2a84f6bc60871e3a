/*
 * Connects EditorInfoActivity's annotated fields to views in its layout and routes clicks on eight
 * views to its OnClick method. The constructor looks up each view, casts it to the field's type
 * and keeps every clickable view in a view2131… field, so unbind can later detach the listeners.
 * unbind must run at most once: it clears the activity's fields and every listener, and a second
 * call throws.
 */
package com.d.chongkk.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class EditorInfoActivity_ViewBinding implements Unbinder {
  private EditorInfoActivity target;

  private View view2131296721;

  private View view2131296727;

  private View view2131296738;

  private View view2131296744;

  private View view2131296817;

  private View view2131296832;

  private View view2131296765;

  private View view2131297743;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  @UiThread
  public EditorInfoActivity_ViewBinding(EditorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorInfoActivity_ViewBinding(final EditorInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is absent from the layout, using the given description
    // in the message; castView then checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, so rapid repeated taps do not all reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'rightText' and method 'OnClick'");
    target.rightText = Utils.castView(view, R.id.tv_right_text, "field 'rightText'", TextView.class);
    view2131297743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", EditText.class);
    target.iv_user_img = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'iv_user_img'", ImageView.class);
    target.tv_person_indruce = Utils.findRequiredViewAsType(source, R.id.tv_person_indruce, "field 'tv_person_indruce'", TextView.class);
    // This row and the ones below are only wired for clicks; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.ll_editor_info, "method 'OnClick'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data, "method 'OnClick'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'OnClick'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'OnClick'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intro, "method 'OnClick'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_name, "method 'OnClick'");
    view2131296832 = view;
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
    EditorInfoActivity target = this.target;
    // target is cleared first, so any later call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightText = null;
    target.tv_data = null;
    target.tv_address = null;
    target.tv_sex = null;
    target.tv_user_name = null;
    target.iv_user_img = null;
    target.tv_person_indruce = null;

    // Removing the listeners drops their references to the activity.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297743.setOnClickListener(null);
    view2131297743 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
  }
}
