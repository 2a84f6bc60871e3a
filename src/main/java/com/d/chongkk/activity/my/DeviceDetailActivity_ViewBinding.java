/*
 * Binds DeviceDetailActivity's title, id and battery labels and back bar into its fields, and
 * routes clicks on the back bar, the delete label and the relation row to its onClick, which tells
 * them apart by view id. The one-argument constructor binds against the window's decor view, so
 * the content view must already be set. Views that only take clicks are kept in this class rather
 * than in the activity, so that unbind can detach their listeners.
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

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  private DeviceDetailActivity target;

  /**
   * Each of these three views is held only so unbind can clear its click listener.
   */
  private View llBackView;

  private View tvDeleteDeviceView;

  private View rlRelationView;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back bar is both a bound field and a click source, so a single lookup serves the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_device_id = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tv_device_id'", TextView.class);
    target.tv_dian = Utils.findRequiredViewAsType(source, R.id.tv_dian, "field 'tv_dian'", TextView.class);
    // The delete label and the relation row have no fields in the activity; only their clicks are
    // bound.
    view = Utils.findRequiredView(source, R.id.tv_delete_device, "method 'onClick'");
    tvDeleteDeviceView = view;
    // The debouncing wrapper suppresses rapid repeat taps, so a quick double tap on delete does
    // not open two dialogs at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_relation, "method 'onClick'");
    rlRelationView = view;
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
    DeviceDetailActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tv_device_id = null;
    target.tv_dian = null;

    // Detaching all three listeners drops the views' references back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvDeleteDeviceView.setOnClickListener(null);
    tvDeleteDeviceView = null;
    rlRelationView.setOnClickListener(null);
    rlRelationView = null;
  }
}
