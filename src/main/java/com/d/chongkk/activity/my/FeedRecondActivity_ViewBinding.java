/*
 * Binds FeedRecondActivity's view fields and click handling to a view tree, and later undoes that
 * binding. The constructor looks up each required view by id and assigns it to the activity's
 * field. It routes clicks on iv_back, ll_backs and tv_go_feed to the activity's OnClick, keeping
 * those three views so unbind can detach their listeners. unbind may be called only once.
 */
package com.d.chongkk.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.d.chongkk.utils.NorthernScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedRecondActivity_ViewBinding implements Unbinder {
  private FeedRecondActivity target;

  private View view2131296553;

  private View view2131296728;

  private View view2131297584;

  @UiThread
  public FeedRecondActivity_ViewBinding(FeedRecondActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedRecondActivity_ViewBinding(final FeedRecondActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the view tree, so every bound view must
    // exist in activity_feed_recond.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296553 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on another one, so a quick
    // double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_feed_num = Utils.findRequiredViewAsType(source, R.id.tv_feed_num, "field 'tv_feed_num'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.iv_iamge_back = Utils.findRequiredViewAsType(source, R.id.iv_iamge_back, "field 'iv_iamge_back'", ImageView.class);
    target.no_feed = Utils.findRequiredViewAsType(source, R.id.no_feed, "field 'no_feed'", RelativeLayout.class);
    target.rl_titles = Utils.findRequiredViewAsType(source, R.id.rl_titles, "field 'rl_titles'", RelativeLayout.class);
    target.northernScrollView = Utils.findRequiredViewAsType(source, R.id.northernScrollView, "field 'northernScrollView'", NorthernScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_backs, "method 'OnClick'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_feed, "method 'OnClick'");
    view2131297584 = view;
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
    FeedRecondActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.iv_back = null;
    target.tv_feed_num = null;
    target.refreshlayout = null;
    target.iv_iamge_back = null;
    target.no_feed = null;
    target.rl_titles = null;
    target.northernScrollView = null;

    // Listeners are removed from the kept views so those views no longer reach the activity
    // through target.
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
  }
}
