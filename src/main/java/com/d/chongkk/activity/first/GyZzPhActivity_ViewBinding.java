/*
 * Binds GyZzPhActivity's views and click handlers from a view tree, then releases them again. The
 * constructor stores in the activity's fields the three slot images, which are also click targets,
 * the three name texts, the three total texts and the RecyclerView. The three slot images and the
 * back image each get a debouncing listener that passes the clicked view to target.onCLick. The
 * back image is not stored on the activity; this class keeps it only for unbind. unbind nulls the
 * fields and removes the listeners, and a second call throws.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class GyZzPhActivity_ViewBinding implements Unbinder {
  private GyZzPhActivity target;

  private View ivSecondsView;

  private View ivFirstsView;

  private View ivThirdsView;

  private View ivBackView;

  @UiThread
  public GyZzPhActivity_ViewBinding(GyZzPhActivity target) {
    // Looks up views under the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GyZzPhActivity_ViewBinding(final GyZzPhActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView fails if the view with this id
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_seconds, "field 'iv_second' and method 'onCLick'");
    target.iv_second = Utils.castView(view, R.id.iv_seconds, "field 'iv_second'", ImageView.class);
    ivSecondsView = view;
    // All four listeners call the same onCLick, which switches on getId, so every id bound here
    // needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_firsts, "field 'iv_first' and method 'onCLick'");
    target.iv_first = Utils.castView(view, R.id.iv_firsts, "field 'iv_first'", ImageView.class);
    ivFirstsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_thirds, "field 'iv_third' and method 'onCLick'");
    target.iv_third = Utils.castView(view, R.id.iv_thirds, "field 'iv_third'", ImageView.class);
    ivThirdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // These fields are read by handler when a reply arrives, so they must be bound before the
    // request made in initView returns.
    target.tv_second_submit = Utils.findRequiredViewAsType(source, R.id.tv_second_submit, "field 'tv_second_submit'", TextView.class);
    target.tv_first_submit = Utils.findRequiredViewAsType(source, R.id.tv_first_submit, "field 'tv_first_submit'", TextView.class);
    target.tv_third_submit = Utils.findRequiredViewAsType(source, R.id.tv_third_submit, "field 'tv_third_submit'", TextView.class);
    target.tv_gy_name_second = Utils.findRequiredViewAsType(source, R.id.tv_gy_name_second, "field 'tv_gy_name_second'", TextView.class);
    target.tv_gy_name_first = Utils.findRequiredViewAsType(source, R.id.tv_gy_name_first, "field 'tv_gy_name_first'", TextView.class);
    target.tv_gy_name_third = Utils.findRequiredViewAsType(source, R.id.tv_gy_name_third, "field 'tv_gy_name_third'", TextView.class);
    target.rv_gy_ph = Utils.findRequiredViewAsType(source, R.id.rv_gy_ph, "field 'rv_gy_ph'", RecyclerView.class);
    // iv_back is bound only as a click target, with no field on the activity.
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
    // Clearing target first makes a repeated unbind fail fast instead of running twice.
    GyZzPhActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_second = null;
    target.iv_first = null;
    target.iv_third = null;
    target.tv_second_submit = null;
    target.tv_first_submit = null;
    target.tv_third_submit = null;
    target.tv_gy_name_second = null;
    target.tv_gy_name_first = null;
    target.tv_gy_name_third = null;
    target.rv_gy_ph = null;

    // Removing each listener drops its reference to the activity, so the views no longer keep it
    // reachable.
    ivSecondsView.setOnClickListener(null);
    ivSecondsView = null;
    ivFirstsView.setOnClickListener(null);
    ivFirstsView = null;
    ivThirdsView.setOnClickListener(null);
    ivThirdsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
