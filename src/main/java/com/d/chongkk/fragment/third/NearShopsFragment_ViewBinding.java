/*
 * Binds a NearShopsFragment to its inflated layout. The constructor looks up each required view
 * under the given root, stores the typed ones in the fragment's fields, and gives five views click
 * listeners that all forward to the fragment's single onclick(View). This class keeps its own
 * reference to each clicked view so that unbind() can detach those listeners later. unbind() is
 * valid once per instance; it nulls every fragment field the constructor set and drops the
 * fragment reference.
 */
package com.d.chongkk.fragment.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class NearShopsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind(), so a null value here is how a repeated
   * unbind() is detected.
   */
  private NearShopsFragment target;

  /**
   * These five fields exist only so unbind() can remove listeners; the watch-pet and reset views
   * have no fragment field, so these are the only handle on them.
   */
  private View tvCenterView;
  private View tvMoreView;
  private View tvSureView;
  private View ivWatchPetView;
  private View tvResetView;

  /**
   * Each findRequired call throws IllegalStateException, quoting the given description, when the
   * id is missing from source or the view is of the wrong class. A layout that lacks any of these
   * ids therefore fails during binding rather than leaving a null field.
   */
  @UiThread
  public NearShopsFragment_ViewBinding(NearShopsFragment target, View source) {
    this.target = target;

    target.llHasOrder = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llHasOrder'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_search_pet = Utils.findRequiredViewAsType(source, R.id.tv_search_pet, "field 'tv_search_pet'", TextView.class);
    View tvCenter = Utils.findRequiredView(source, R.id.tv_center, "field 'tv_center' and method 'onclick'");
    target.tv_center = Utils.castView(tvCenter, R.id.tv_center, "field 'tv_center'", TextView.class);
    tvCenterView = tvCenter;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind() clears it; the debouncing base class drops a repeat click that arrives before the
    // previous one has been handled.
    tvCenter.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.gv_store_type = Utils.findRequiredViewAsType(source, R.id.gv_store_type, "field 'gv_store_type'", GridView.class);
    target.gv_lable = Utils.findRequiredViewAsType(source, R.id.gv_lable, "field 'gv_lable'", RecyclerView.class);
    View tvMore = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onclick'");
    target.tv_more = Utils.castView(tvMore, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = tvMore;
    tvMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.gv_nearby = Utils.findRequiredViewAsType(source, R.id.gv_nearby, "field 'gv_nearby'", GridView.class);
    target.gv_area = Utils.findRequiredViewAsType(source, R.id.gv_area, "field 'gv_area'", GridView.class);
    View tvSure = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onclick'");
    target.tv_sure = Utils.castView(tvSure, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = tvSure;
    tvSure.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tv_store_num = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tv_store_num'", TextView.class);
    // Bound for its click only; the description names just the method because the fragment has no
    // field for this view.
    View ivWatchPet = Utils.findRequiredView(source, R.id.iv_watch_pet, "method 'onclick'");
    ivWatchPetView = ivWatchPet;
    ivWatchPet.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    View tvReset = Utils.findRequiredView(source, R.id.tv_reset, "method 'onclick'");
    tvResetView = tvReset;
    tvReset.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearShopsFragment target = this.target;
    // Because this.target is cleared before the view fields, a second call stops at this check
    // instead of calling setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHasOrder = null;
    target.rv_list = null;
    target.tv_search_pet = null;
    target.tv_center = null;
    target.drawer_layout = null;
    target.gv_store_type = null;
    target.gv_lable = null;
    target.tv_more = null;
    target.iv_select = null;
    target.gv_nearby = null;
    target.gv_area = null;
    target.tv_sure = null;
    target.tv_store_num = null;

    // Removing each listener breaks the view-to-fragment reference the anonymous class holds.
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivWatchPetView.setOnClickListener(null);
    ivWatchPetView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
