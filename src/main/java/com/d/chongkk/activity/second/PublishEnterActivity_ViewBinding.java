/*
 * Connects PublishEnterActivity's five annotated fields to views found by id under a root view and
 * sends each view's clicks to the activity's onClick. Every view is looked up, cast to its
 * declared type, stored in the activity's field and given a debouncing listener. It also keeps
 * each view in a field of its own, so unbind can detach those listeners after the activity's
 * fields are nulled. Call unbind once only, because a second call throws.
 */
package com.d.chongkk.activity.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class PublishEnterActivity_ViewBinding implements Unbinder {
  private PublishEnterActivity target;

  private View songView;
  private View duiView;
  private View searchView;
  private View enterView;
  private View closeView;

  @UiThread
  public PublishEnterActivity_ViewBinding(PublishEnterActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishEnterActivity_ViewBinding(final PublishEnterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_publish_song, "field 'll_publish_song' and method 'onClick'");
    target.ll_publish_song = Utils.castView(view, R.id.ll_publish_song, "field 'll_publish_song'", LinearLayout.class);
    songView = view;
    // The debouncing listener drops a further tap that arrives before the previous one has been
    // handled, so a double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_dui, "field 'll_publish_dui' and method 'onClick'");
    target.ll_publish_dui = Utils.castView(view, R.id.ll_publish_dui, "field 'll_publish_dui'", LinearLayout.class);
    duiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_search, "field 'll_publish_search' and method 'onClick'");
    target.ll_publish_search = Utils.castView(view, R.id.ll_publish_search, "field 'll_publish_search'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_enter, "field 'rl_enter' and method 'onClick'");
    target.rl_enter = Utils.castView(view, R.id.rl_enter, "field 'rl_enter'", RelativeLayout.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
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
    PublishEnterActivity target = this.target;
    // Guards against a second unbind, which would otherwise pass null to the field writes below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.ll_publish_song = null;
    target.ll_publish_dui = null;
    target.ll_publish_search = null;
    target.rl_enter = null;
    target.iv_close = null;

    // Removing each listener drops the anonymous class's reference to the activity, which would
    // otherwise keep the finished activity reachable through its views.
    songView.setOnClickListener(null);
    songView = null;
    duiView.setOnClickListener(null);
    duiView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    enterView.setOnClickListener(null);
    enterView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
