/*
 * Connects ShopStoreDetailActivity's annotated fields and its onCLick method to the views in its
 * layout. The constructor looks up each view by id, assigns it to the target's field and, for the
 * clickable ids, installs a listener that forwards the click to onCLick. The clickable views are
 * also kept in fields here so that unbind can detach their listeners. unbind clears everything the
 * constructor set and may run only once.
 */
package com.d.chongkk.activity.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.d.chongkk.utils.NorthernScrollView;
import com.youth.banner.Banner;

public class ShopStoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the bindings as cleared.
   */
  private ShopStoreDetailActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View rlBackView;

  private View rlFeedBackView;

  private View tvGoView;

  private View tvPhoneView;

  private View tvShareStoreView;

  private View llBackView;

  private View tvFeedView;

  @UiThread
  public ShopStoreDetailActivity_ViewBinding(ShopStoreDetailActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopStoreDetailActivity_ViewBinding(final ShopStoreDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_titles = Utils.findRequiredViewAsType(source, R.id.rl_titles, "field 'rl_titles'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onCLick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a double tap does not run onCLick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "field 'rl_feed_back' and method 'onCLick'");
    target.rl_feed_back = Utils.castView(view, R.id.rl_feed_back, "field 'rl_feed_back'", RelativeLayout.class);
    rlFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.tv_watch_home = Utils.findRequiredViewAsType(source, R.id.tv_watch_home, "field 'tv_watch_home'", TextView.class);
    target.tv_store_type = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tv_store_type'", TextView.class);
    target.northernScrollView = Utils.findRequiredViewAsType(source, R.id.northernScrollView, "field 'northernScrollView'", NorthernScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onCLick'");
    target.tv_go = Utils.castView(view, R.id.tv_go, "field 'tv_go'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // tv_phone has no field in the activity, so only its listener is bound; the same applies to
    // tv_share_store, ll_back and tv_feed.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onCLick'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_store, "method 'onCLick'");
    tvShareStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onCLick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed, "method 'onCLick'");
    tvFeedView = view;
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
    ShopStoreDetailActivity target = this.target;
    // A second call throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.rl_title = null;
    target.rl_titles = null;
    target.rl_back = null;
    target.banner = null;
    target.rl_feed_back = null;
    target.tv_person_name = null;
    target.tv_introduce = null;
    target.tv_watch_home = null;
    target.tv_store_type = null;
    target.northernScrollView = null;
    target.tv_go = null;

    // Removing the listeners drops their references to the activity, so the views no longer point
    // back to it after unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlFeedBackView.setOnClickListener(null);
    rlFeedBackView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvShareStoreView.setOnClickListener(null);
    tvShareStoreView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvFeedView.setOnClickListener(null);
    tvFeedView = null;
  }
}
