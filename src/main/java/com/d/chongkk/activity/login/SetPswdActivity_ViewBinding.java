/*
 * Wires SetPswdActivity's views and clicks. The constructor looks up each id in the source view,
 * casts it into the matching activity field, and attaches a DebouncingOnClickListener to the four
 * clickable views; each listener forwards to onclick. Those four views are also kept in private
 * fields, so unbind can detach their listeners, null every bound field and drop the target. unbind
 * works only once.
 */
package com.d.chongkk.activity.login;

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

import com.allen.library.SuperButton;
import com.d.chongkk.R;

public class SetPswdActivity_ViewBinding implements Unbinder {
  private SetPswdActivity target;

  private View llBackView;

  private View ivVisibleView;

  private View sbCodeView;

  private View btnSureView;

  @UiThread
  public SetPswdActivity_ViewBinding(SetPswdActivity target) {
    // The window's decor view is the lookup root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPswdActivity_ViewBinding(final SetPswdActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // findRequiredView fails when the id is missing; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_visible, "field 'iv_visible' and method 'onclick'");
    target.iv_visible = Utils.castView(view, R.id.iv_visible, "field 'iv_visible'", ImageView.class);
    ivVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sb_code, "field 'sb_code' and method 'onclick'");
    target.sb_code = Utils.castView(view, R.id.sb_code, "field 'sb_code'", SuperButton.class);
    sbCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.et_new_pswd = Utils.findRequiredViewAsType(source, R.id.et_new_pswd, "field 'et_new_pswd'", EditText.class);
    target.et_again_pswd = Utils.findRequiredViewAsType(source, R.id.et_again_pswd, "field 'et_again_pswd'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // btn_sure has no field in the activity and is looked up only to get a click listener, which
    // is why the message names just the method.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onclick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPswdActivity target = this.target;
    // target is nulled on the first call, so a second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.iv_visible = null;
    target.et_phone = null;
    target.sb_code = null;
    target.et_new_pswd = null;
    target.et_again_pswd = null;
    target.et_code = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivVisibleView.setOnClickListener(null);
    ivVisibleView = null;
    sbCodeView.setOnClickListener(null);
    sbCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
