/*
 * Binds the video screen's SurfaceView to SurfaceViewActivity and routes taps on that same view to
 * its onClick. unbind clears the field and the listener, and it throws if called a second time.
 */
package com.d.chongkk.activity.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class SurfaceViewActivity_ViewBinding implements Unbinder {
  private SurfaceViewActivity target;

  private View view2131297378;

  @UiThread
  public SurfaceViewActivity_ViewBinding(SurfaceViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurfaceViewActivity_ViewBinding(final SurfaceViewActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView throws if the view with
    // this ID is not a SurfaceView.
    view = Utils.findRequiredView(source, R.id.surface_view, "field 'surfaceView' and method 'onClick'");
    target.surfaceView = Utils.castView(view, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    view2131297378 = view;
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
    SurfaceViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the view no
    // longer keeps the activity reachable.
    view2131297378.setOnClickListener(null);
    view2131297378 = null;
  }
}
