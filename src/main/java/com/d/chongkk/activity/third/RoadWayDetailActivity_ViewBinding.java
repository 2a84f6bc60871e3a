/*
 * Connects RoadWayDetailActivity's view fields to the views in its layout and sends clicks on
 * R.id.iv_back and R.id.ll_backs to the activity's OnClick method. The constructor finds each view
 * by id and assigns it to the matching activity field. It keeps the two clickable views so that
 * unbind() can remove their listeners. unbind() then clears every field, so the activity stops
 * holding its views.
 */
package com.d.chongkk.activity.third;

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
import com.d.chongkk.utils.CollapsibleTextView;
import com.d.chongkk.utils.NorthernScrollView;
import com.d.chongkk.utils.RoundImage.PileLayout;

public class RoadWayDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, which also marks the binding as cleared.
   */
  private RoadWayDetailActivity target;

  /**
   * The R.id.iv_back view, kept only so unbind() can detach its click listener.
   */
  private View view7f0900ac;

  /**
   * The R.id.ll_backs view, kept only so unbind() can detach its click listener.
   */
  private View view7f09017b;

  /**
   * Binds against the window's decor view, so any id in the activity's content layout can be
   * found.
   */
  @UiThread
  public RoadWayDetailActivity_ViewBinding(RoadWayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or has the wrong type; the quoted
   * field or method name is used in that error.
   */
  @UiThread
  public RoadWayDetailActivity_ViewBinding(final RoadWayDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv_personinfo_bg = Utils.findRequiredViewAsType(source, R.id.iv_personinfo_bg, "field 'iv_personinfo_bg'", ImageView.class);
    target.tv_road_way_name = Utils.findRequiredViewAsType(source, R.id.tv_road_way_name, "field 'tv_road_way_name'", TextView.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.pile_layout1 = Utils.findRequiredViewAsType(source, R.id.pile_layout1, "field 'pile_layout1'", PileLayout.class);
    target.ctv_content = Utils.findRequiredViewAsType(source, R.id.ctv_content, "field 'ctv_content'", CollapsibleTextView.class);
    target.iv_detail_head = Utils.findRequiredViewAsType(source, R.id.iv_detail_head, "field 'iv_detail_head'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.no_road_way = Utils.findRequiredViewAsType(source, R.id.no_road_way, "field 'no_road_way'", RelativeLayout.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
    target.no_souce = Utils.findRequiredViewAsType(source, R.id.no_souce, "field 'no_souce'", RelativeLayout.class);
    target.rl_titles = Utils.findRequiredViewAsType(source, R.id.rl_titles, "field 'rl_titles'", RelativeLayout.class);
    target.northernScrollView = Utils.findRequiredViewAsType(source, R.id.northernScrollView, "field 'northernScrollView'", NorthernScrollView.class);
    // Both back views are bound only for their click handler and have no activity field, so the
    // local view is reused for each.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f0900ac = view;
    // The debouncing listener ignores repeated rapid clicks, so the handler runs once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Both back controls reach the same OnClick method, which gets the clicked view and can tell
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_backs, "method 'OnClick'");
    view7f09017b = view;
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
    RoadWayDetailActivity target = this.target;
    // A second unbind() fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer references the activity even
    // if a later step throws.
    this.target = null;

    target.iv_personinfo_bg = null;
    target.tv_road_way_name = null;
    target.tv_length = null;
    target.tv_distance = null;
    target.pile_layout1 = null;
    target.ctv_content = null;
    target.iv_detail_head = null;
    target.rv_list = null;
    target.no_road_way = null;
    target.no_network = null;
    target.no_souce = null;
    target.rl_titles = null;
    target.northernScrollView = null;

    // Listeners are removed because each anonymous listener holds the activity and would keep it
    // alive through the view.
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
  }
}
