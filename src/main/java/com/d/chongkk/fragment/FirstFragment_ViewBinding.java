/*
 * Wires a FirstFragment to the views under a given root view, and later detaches it. The
 * constructor looks up each required id under source and stores the typed views into the
 * fragment's fields. For clickable ids it also installs a ButterKnife DebouncingOnClickListener
 * that forwards to the fragment's single onClick(View). unbind() reverses all of this, and the
 * binder keeps its own handle on every clickable view so those listeners can be cleared even when
 * the fragment has no field for that view. Construct once per inflated root on the UI thread, and
 * call unbind exactly once before the views are discarded.
 */
package com.d.chongkk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.d.chongkk.utils.NorthernScrollView;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the owner can keep one handle and release every binding through unbind().
 */
public class FirstFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as its already-cleared marker, so a
   * second unbind call throws instead of running again.
   */
  private FirstFragment target;

  /**
   * Binder-owned handles on clickable views, kept only so unbind can detach their listeners. They
   * are separate from the fragment's fields because several clickable ids, such as tv_text or
   * btn_login, have no field on the fragment at all.
   */
  private View ivMyPetView;

  private View ivMyPetsView;

  private View etSearchView;

  private View etSearchsView;

  private View btnFeedConvertView;

  private View tvLogoView;

  private View tvFirstCityView;

  private View ivFirstPetView;

  private View tvLookForMoreView;

  /**
   * One of the click-only handles: its view is never handed to the fragment, so this field is the
   * binder's only reference for removing the listener.
   */
  private View tvTextView;

  private View btnLoginView;

  private View tvMoreKnowledgeView;

  private View tvFirstSearchPetView;

  private View tvFirstLingYangView;

  private View tvFirstPetBaikeView;

  private View tvFirstKnowledgeView;

  private View tvFirstFoodView;

  private View tvFirstBingDeviceView;

  private View tvFirstNewAdoptView;

  private View tvActiveCenterView;

  private View ivSecondPublishView;

  private View tvPetGuanjaiView;

  private View tvMoreNewView;

  private View tvComeInGyView;

  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable id is fetched once as a plain View, then cast for
    // the fragment's field and also kept for listener removal.
    View view;
    // Display-only views use findRequiredViewAsType, which finds and type-checks in one call,
    // because no listener needs the uncast View.
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
    target.tv_pet_temp = Utils.findRequiredViewAsType(source, R.id.tv_pet_temp, "field 'tv_pet_temp'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llHasOrder = Utils.findRequiredViewAsType(source, R.id.ll_has_order, "field 'llHasOrder'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    // Clickable views that also have a field take two steps: findRequiredView, then castView,
    // which throws if the view is not an ImageView. The uncast view is then stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_my_pet, "field 'iv_my_pet' and method 'onClick'");
    target.iv_my_pet = Utils.castView(view, R.id.iv_my_pet, "field 'iv_my_pet'", ImageView.class);
    ivMyPetView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes it. DebouncingOnClickListener ignores further clicks on any debounced view
    // until the main thread runs the re-enable it posts after a click, and only then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick, so the fragment must tell the sources apart from
        // v itself.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_pets, "field 'iv_my_pets' and method 'onClick'");
    target.iv_my_pets = Utils.castView(view, R.id.iv_my_pets, "field 'iv_my_pets'", ImageView.class);
    ivMyPetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // et_search is an EditText bound for clicks, so tapping it reaches the same onClick as the
    // buttons do.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onClick'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_searchs, "field 'et_searchs' and method 'onClick'");
    target.et_searchs = Utils.castView(view, R.id.et_searchs, "field 'et_searchs'", EditText.class);
    etSearchsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feed_convert, "field 'btn_feed_convert' and method 'onClick'");
    target.btn_feed_convert = Utils.castView(view, R.id.btn_feed_convert, "field 'btn_feed_convert'", Button.class);
    btnFeedConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_curret_temp = Utils.findRequiredViewAsType(source, R.id.tv_curret_temp, "field 'tv_curret_temp'", TextView.class);
    target.tv_cloud = Utils.findRequiredViewAsType(source, R.id.tv_cloud, "field 'tv_cloud'", TextView.class);
    target.tv_food = Utils.findRequiredViewAsType(source, R.id.tv_food, "field 'tv_food'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_happy = Utils.findRequiredViewAsType(source, R.id.tv_happy, "field 'tv_happy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logo, "field 'tv_logo' and method 'onClick'");
    // tv_logo is cast to ImageView despite its prefix; the view at this id must be an ImageView or
    // castView throws.
    target.tv_logo = Utils.castView(view, R.id.tv_logo, "field 'tv_logo'", ImageView.class);
    tvLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_city, "field 'tv_first_city' and method 'onClick'");
    target.tv_first_city = Utils.castView(view, R.id.tv_first_city, "field 'tv_first_city'", TextView.class);
    tvFirstCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_first_pet, "field 'iv_first_pet' and method 'onClick'");
    target.iv_first_pet = Utils.castView(view, R.id.iv_first_pet, "field 'iv_first_pet'", ImageView.class);
    ivFirstPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the declared type is checked here; no setup of the scroll view happens in the binding.
    target.northernScrollView = Utils.findRequiredViewAsType(source, R.id.northernScrollView, "field 'northernScrollView'", NorthernScrollView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titles'", LinearLayout.class);
    target.ll_height = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'll_height'", LinearLayout.class);
    target.tv_play_num = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tv_play_num'", TextView.class);
    target.tv_play_distance = Utils.findRequiredViewAsType(source, R.id.tv_play_distance, "field 'tv_play_distance'", TextView.class);
    target.tv_play_qian_ka = Utils.findRequiredViewAsType(source, R.id.tv_play_qian_ka, "field 'tv_play_qian_ka'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_for_more, "field 'tv_look_for_more' and method 'onClick'");
    target.tv_look_for_more = Utils.castView(view, R.id.tv_look_for_more, "field 'tv_look_for_more'", TextView.class);
    tvLookForMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_buy_one = Utils.findRequiredViewAsType(source, R.id.iv_buy_one, "field 'iv_buy_one'", ImageView.class);
    // The RecyclerViews get no adapter or layout manager here; binding only fills the fields.
    target.rv_zhong_cao = Utils.findRequiredViewAsType(source, R.id.rv_zhong_cao, "field 'rv_zhong_cao'", RecyclerView.class);
    target.gv_new_ke = Utils.findRequiredViewAsType(source, R.id.gv_new_ke, "field 'gv_new_ke'", RecyclerView.class);
    // From here on the ids bind only a click handler. No fragment field receives them, so the
    // description string names just the method.
    view = Utils.findRequiredView(source, R.id.tv_text, "method 'onClick'");
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_knowledge, "method 'onClick'");
    tvMoreKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_search_pet, "method 'onClick'");
    tvFirstSearchPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_ling_yang, "method 'onClick'");
    tvFirstLingYangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_pet_baike, "method 'onClick'");
    tvFirstPetBaikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_knowledge, "method 'onClick'");
    tvFirstKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_food, "method 'onClick'");
    tvFirstFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_bing_device, "method 'onClick'");
    tvFirstBingDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_new_adopt, "method 'onClick'");
    tvFirstNewAdoptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active_center, "method 'onClick'");
    tvActiveCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_second_publish, "method 'onClick'");
    ivSecondPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pet_guanjai, "method 'onClick'");
    tvPetGuanjaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_new, "method 'onClick'");
    tvMoreNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last click binding. Any id added in this constructor also needs a matching null-out, or a
    // listener removal plus handle clearing, in unbind.
    view = Utils.findRequiredView(source, R.id.tv_come_in_gy, "method 'onClick'");
    tvComeInGyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Fails fast on a second call by checking the target reference, then clears it before anything
   * else so the binder no longer reaches the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // itself lives on. After this, fragment code must not touch these fields until a new binding
    // runs.
    target.tv_temp = null;
    target.tv_pet_temp = null;
    target.banner = null;
    target.llHasOrder = null;
    target.viewPager = null;
    target.tablayout = null;
    target.iv_my_pet = null;
    target.iv_my_pets = null;
    target.et_search = null;
    target.et_searchs = null;
    target.btn_feed_convert = null;
    target.tv_curret_temp = null;
    target.tv_cloud = null;
    target.tv_food = null;
    target.tv_weight = null;
    target.tv_happy = null;
    target.tv_logo = null;
    target.tv_first_city = null;
    target.iv_first_pet = null;
    target.northernScrollView = null;
    target.ll_title = null;
    target.titles = null;
    target.ll_height = null;
    target.tv_play_num = null;
    target.tv_play_distance = null;
    target.tv_play_qian_ka = null;
    target.tv_look_for_more = null;
    target.iv_buy_one = null;
    target.rv_zhong_cao = null;
    target.gv_new_ke = null;

    // Removing each listener drops the listener's captured reference to the fragment from the
    // view; nulling the handle then releases the view from the binder. No handle is null here,
    // because the constructor either assigned every one or threw before a binder existed.
    ivMyPetView.setOnClickListener(null);
    ivMyPetView = null;
    ivMyPetsView.setOnClickListener(null);
    ivMyPetsView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    etSearchsView.setOnClickListener(null);
    etSearchsView = null;
    btnFeedConvertView.setOnClickListener(null);
    btnFeedConvertView = null;
    tvLogoView.setOnClickListener(null);
    tvLogoView = null;
    tvFirstCityView.setOnClickListener(null);
    tvFirstCityView = null;
    ivFirstPetView.setOnClickListener(null);
    ivFirstPetView = null;
    tvLookForMoreView.setOnClickListener(null);
    tvLookForMoreView = null;
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvMoreKnowledgeView.setOnClickListener(null);
    tvMoreKnowledgeView = null;
    tvFirstSearchPetView.setOnClickListener(null);
    tvFirstSearchPetView = null;
    tvFirstLingYangView.setOnClickListener(null);
    tvFirstLingYangView = null;
    tvFirstPetBaikeView.setOnClickListener(null);
    tvFirstPetBaikeView = null;
    tvFirstKnowledgeView.setOnClickListener(null);
    tvFirstKnowledgeView = null;
    tvFirstFoodView.setOnClickListener(null);
    tvFirstFoodView = null;
    tvFirstBingDeviceView.setOnClickListener(null);
    tvFirstBingDeviceView = null;
    tvFirstNewAdoptView.setOnClickListener(null);
    tvFirstNewAdoptView = null;
    tvActiveCenterView.setOnClickListener(null);
    tvActiveCenterView = null;
    ivSecondPublishView.setOnClickListener(null);
    ivSecondPublishView = null;
    tvPetGuanjaiView.setOnClickListener(null);
    tvPetGuanjaiView = null;
    tvMoreNewView.setOnClickListener(null);
    tvMoreNewView = null;
    tvComeInGyView.setOnClickListener(null);
    // After this line no field of the binder still refers to a view or to the fragment.
    tvComeInGyView = null;
  }
}
