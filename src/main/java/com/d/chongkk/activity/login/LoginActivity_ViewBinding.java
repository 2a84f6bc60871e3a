/*
 * Binds LoginActivity to its layout. The constructor stores seven views in the activity's fields
 * and gives ten views a debouncing listener that all call the same onClick, passing the clicked
 * view. Each of those ten views is also kept in a field here so unbind can detach its listener.
 * Five of them (tv_xieyi, tv_yinsi, tv_forget_pswd, ll_qq, ll_wx) are kept only here and have no
 * field in the activity. unbind nulls the activity's fields, detaches all ten listeners, and
 * throws if called a second time.
 */
package com.d.chongkk.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null is how unbind detects that it already ran.
   */
  private LoginActivity target;

  /**
   * One field per view that got a listener, in the order bound. Each is read only by unbind, to
   * detach that listener.
   */
  private View view7f090055;
  private View view7f090171;
  private View view7f0900de;
  private View view7f0900d1;
  private View view7f090063;
  private View view7f09023f;
  private View view7f0900e4;
  private View view7f0902a0;
  private View view7f09027a;
  private View view7f090058;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // findRequiredView throws with this description if tv_msg_login is missing, and castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_msg_login, "field 'msgLogin' and method 'onClick'");
    target.msgLogin = Utils.castView(view, R.id.tv_msg_login, "field 'msgLogin'", TextView.class);
    view7f090055 = view;
    // Every listener forwards to the same target.onClick with the clicked view, so the receiver
    // has only the view to tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_visible, "field 'iv_visible' and method 'onClick'");
    target.iv_visible = Utils.castView(view, R.id.iv_visible, "field 'iv_visible'", ImageView.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'iv_clear_phone' and method 'onClick'");
    target.iv_clear_phone = Utils.castView(view, R.id.iv_clear_phone, "field 'iv_clear_phone'", ImageView.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only given a listener and never stored in the activity, so their
    // description names the method alone.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    view7f09023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pswd, "method 'onClick'");
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call stops here, before touching the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.msgLogin = null;
    target.btn_login = null;
    target.et_password = null;
    target.iv_visible = null;
    target.iv_clear = null;
    target.iv_clear_phone = null;

    // Listeners are removed in the order they were set, and each field is nulled afterwards so
    // this binding no longer holds the views after unbind.
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
