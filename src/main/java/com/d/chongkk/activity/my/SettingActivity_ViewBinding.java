/*
 * Connects SettingActivity's layout to its fields and its click method using ButterKnife helpers.
 * The constructor looks up each required view, stores it in the activity's annotated fields, and
 * gives every clickable row a debouncing listener that forwards to oncllick. Each clickable view
 * is also kept in a private field so unbind can detach its listener and drop every reference,
 * letting the activity be collected once destroyed. Binding must follow setContentView, and unbind
 * may run only once.
 */
package com.d.chongkk.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private SettingActivity target;

  /**
   * Each clickable view is held only so unbind can remove its listener.
   */
  private View llBackView;
  private View tvCloseAccountView;
  private View llEditorInfoView;
  private View llModifyPswdView;
  private View llInfoNotifyView;
  private View llSettingPrivateView;
  private View llAboutView;
  private View llComplainView;
  private View tvExitView;
  private View llCheckView;
  private View llAddressListView;
  private View llPrivateZhengceView;
  private View llUserXieyiView;

  private View llMyDevicesView;
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also fills a field.
    View view;
    // findRequiredView throws with this description when the id is absent, so a renamed or removed
    // id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'oncllick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so a quick double tap starts one screen or request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncllick(p0);
      }
    });
    // Title and the three version views get fields but no listener, so they are not kept for
    // unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close_account, "field 'tv_close_account' and method 'oncllick'");
    target.tv_close_account = Utils.castView(view, R.id.tv_close_account, "field 'tv_close_account'", TextView.class);
    tvCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncllick(p0);
      }
    });
    target.tv_version_indcator = Utils.findRequiredViewAsType(source, R.id.tv_version_indcator, "field 'tv_version_indcator'", TextView.class);
    target.tv_version_code = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tv_version_code'", TextView.class);
    target.tv_updata_version = Utils.findRequiredViewAsType(source, R.id.tv_updata_version, "field 'tv_updata_version'", TextView.class);
    // Rows without a field of their own are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_editor_info, "method 'oncllick'");
    llEditorInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncllick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_pswd, "method 'oncllick'");
    llModifyPswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncllick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info_notify, "method 'oncllick'");
    llInfoNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncllick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_private, "method 'oncllick'");
    llSettingPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncllick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'oncllick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncllick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complain, "method 'oncllick'");
    llComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncllick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'oncllick'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncllick(p0);
      }
    });
    // The debounce filters only taps close together; separate taps on the check row can each send
    // a version request through oncllick.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'oncllick'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncllick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_list, "method 'oncllick'");
    llAddressListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncllick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_zhengce, "method 'oncllick'");
    llPrivateZhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncllick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_xieyi, "method 'oncllick'");
    llUserXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncllick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_devices, "method 'oncllick'");
    llMyDevicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncllick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest so the binding stops referring to the activity.
    this.target = null;

    // After this, any use of these fields in the activity fails with a NullPointerException.
    target.back = null;
    target.title = null;
    target.tv_close_account = null;
    target.tv_version_indcator = null;
    target.tv_version_code = null;
    target.tv_updata_version = null;

    // Removing listeners breaks the link from the views to the anonymous listeners, which capture
    // the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvCloseAccountView.setOnClickListener(null);
    tvCloseAccountView = null;
    llEditorInfoView.setOnClickListener(null);
    llEditorInfoView = null;
    llModifyPswdView.setOnClickListener(null);
    llModifyPswdView = null;
    llInfoNotifyView.setOnClickListener(null);
    llInfoNotifyView = null;
    llSettingPrivateView.setOnClickListener(null);
    llSettingPrivateView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llComplainView.setOnClickListener(null);
    llComplainView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    llAddressListView.setOnClickListener(null);
    llAddressListView = null;
    llPrivateZhengceView.setOnClickListener(null);
    llPrivateZhengceView = null;
    llUserXieyiView.setOnClickListener(null);
    llUserXieyiView = null;
    llMyDevicesView.setOnClickListener(null);
    llMyDevicesView = null;
  }
}
