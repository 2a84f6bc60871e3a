/*
 * Binds ZcAreaActivity's blurred background image, banner and list through ButterKnife, and sends
 * back-button taps to onCLick. The constructor finds each view under the given root and stores it
 * in the activity's field. unbind() clears those fields and the back listener, and may run only
 * once per binding.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.d.chongkk.utils.banner.MZBannerView;

public class ZcAreaActivity_ViewBinding implements Unbinder {
  private ZcAreaActivity target;

  private View ivBackView;

  @UiThread
  public ZcAreaActivity_ViewBinding(ZcAreaActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZcAreaActivity_ViewBinding(final ZcAreaActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails if its id is missing or the view is not of the named
    // class.
    target.iv_sfdasfsaf = Utils.findRequiredViewAsType(source, R.id.iv_sfdasfsaf, "field 'iv_sfdasfsaf'", ImageView.class);
    target.mNormalBanner = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'mNormalBanner'", MZBannerView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // iv_back is bound only for its click, so just the view is kept for removing the listener
    // later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onCLick'");
    ivBackView = view;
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
    ZcAreaActivity target = this.target;
    // A second call throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_sfdasfsaf = null;
    target.mNormalBanner = null;
    target.rv_list = null;

    // Removing the listener stops the back button from holding onto the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
