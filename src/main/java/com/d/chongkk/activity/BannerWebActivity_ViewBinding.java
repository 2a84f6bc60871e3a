/*
 * The constructor looks up the five views by id with the findRequired helpers, which throw with
 * the field's description when a view is missing or of another type. It stores the views in the
 * activity's fields and routes ll_back clicks to onViewClicked through a debouncing listener. Both
 * constructors search from a given source view; the one-argument form only chooses the window's
 * decor view as that source.
 */
package com.d.chongkk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

/**
 * Binds BannerWebActivity's views and its ll_back click. unbind clears them again and may run only once.
 */
public class BannerWebActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark that it already ran.
   */
  private BannerWebActivity target;

  private View llBackView;

  @UiThread
  public BannerWebActivity_ViewBinding(BannerWebActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerWebActivity_ViewBinding(final BannerWebActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Kept so unbind can detach the click listener after the target's field is cleared.
    llBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // back finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerWebActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already cleared llBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so a repeat call is rejected even if a later line throws.
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.rl_title = null;
    target.tvTitle = null;
    target.webview = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
