/*
 * Binds a NearbyFragment to its layout. The constructor resolves a drawer, two seek bars with
 * their text labels, a grid and eleven clickable views, and assigns the typed views to the
 * fragment's fields. Every clickable view, whether or not it has a field, gets a listener that
 * forwards to the fragment's one onclick(View), so the passed View is that method's only way to
 * tell the eleven apart. References to those eleven views stay in this class so unbind() can
 * detach them. unbind() may run only once per binding and clears everything the constructor set.
 */
package com.d.chongkk.fragment.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class NearbyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the binding as already cleared.
   */
  private NearbyFragment target;

  /**
   * Separate from the fragment's fields, so unbind() can still reach each view after nulling those
   * fields; five of these views (look-pet, watch-pet, the one named ivWeiLai, find-search and
   * reset) exist only here.
   */
  private View tvSexManView;
  private View tvSexWomenView;
  private View tvSexOtherView;
  private View tvTypeCatView;
  private View tvTypeDogView;
  private View tvSureView;
  private View ivLookPetView;
  private View ivWatchPetView;
  private View ivWeiLaiView;
  private View tvFindSearchView;
  private View tvResetView;

  /**
   * Lookups run in order, so a missing id throws IllegalStateException at that point, after the
   * earlier fields have already been assigned; the message quotes the matching description string.
   */
  @UiThread
  public NearbyFragment_ViewBinding(NearbyFragment target, View source) {
    this.target = target;

    target.drawer_layouts = Utils.findRequiredViewAsType(source, R.id.drawer_layouts, "field 'drawer_layouts'", DrawerLayout.class);
    // The seek bars and their labels are only found and stored; no listener is attached to either
    // seek bar in this class.
    target.seekBar_age = Utils.findRequiredViewAsType(source, R.id.seekBar_age, "field 'seekBar_age'", SeekBar.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    // A two-step lookup is used here: the untyped View is kept for the listener and for unbind(),
    // while castView checks the TextView type before storing it in the fragment field.
    View tvSexMan = Utils.findRequiredView(source, R.id.tv_sex_man, "field 'tv_sex_man' and method 'onclick'");
    target.tv_sex_man = Utils.castView(tvSexMan, R.id.tv_sex_man, "field 'tv_sex_man'", TextView.class);
    tvSexManView = tvSexMan;
    // The listener captures target, so the view keeps the fragment reachable until unbind() sets
    // the listener to null; the debouncing base class ignores a repeat click that arrives before
    // the first one has been handled.
    tvSexMan.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    View tvSexWomen = Utils.findRequiredView(source, R.id.tv_sex_women, "field 'tv_sex_women' and method 'onclick'");
    target.tv_sex_women = Utils.castView(tvSexWomen, R.id.tv_sex_women, "field 'tv_sex_women'", TextView.class);
    tvSexWomenView = tvSexWomen;
    tvSexWomen.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    View tvSexOther = Utils.findRequiredView(source, R.id.tv_sex_other, "field 'tv_sex_other' and method 'onclick'");
    target.tv_sex_other = Utils.castView(tvSexOther, R.id.tv_sex_other, "field 'tv_sex_other'", TextView.class);
    tvSexOtherView = tvSexOther;
    tvSexOther.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.seekBar_distance = Utils.findRequiredViewAsType(source, R.id.seekBar_distance, "field 'seekBar_distance'", SeekBar.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    View tvTypeCat = Utils.findRequiredView(source, R.id.tv_type_cat, "field 'tv_type_cat' and method 'onclick'");
    target.tv_type_cat = Utils.castView(tvTypeCat, R.id.tv_type_cat, "field 'tv_type_cat'", TextView.class);
    tvTypeCatView = tvTypeCat;
    tvTypeCat.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    View tvTypeDog = Utils.findRequiredView(source, R.id.tv_type_dog, "field 'tv_type_dog' and method 'onclick'");
    target.tv_type_dog = Utils.castView(tvTypeDog, R.id.tv_type_dog, "field 'tv_type_dog'", TextView.class);
    tvTypeDogView = tvTypeDog;
    tvTypeDog.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.gv_pet_greed = Utils.findRequiredViewAsType(source, R.id.gv_pet_greed, "field 'gv_pet_greed'", GridView.class);
    View tvSure = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onclick'");
    target.tv_sure = Utils.castView(tvSure, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = tvSure;
    tvSure.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The description mentions only the method because the fragment has no field for this view;
    // its reference lives solely in ivLookPetView.
    View ivLookPet = Utils.findRequiredView(source, R.id.iv_look_pet, "method 'onclick'");
    ivLookPetView = ivLookPet;
    ivLookPet.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    View ivWatchPet = Utils.findRequiredView(source, R.id.iv_watch_pet, "method 'onclick'");
    ivWatchPetView = ivWatchPet;
    ivWatchPet.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    View ivWeiLai = Utils.findRequiredView(source, R.id.iv_wei_lai, "method 'onclick'");
    ivWeiLaiView = ivWeiLai;
    ivWeiLai.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    View tvFindSearch = Utils.findRequiredView(source, R.id.tv_find_search, "method 'onclick'");
    tvFindSearchView = tvFindSearch;
    tvFindSearch.setOnClickListener(new DebouncingOnClickListener() {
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
    NearbyFragment target = this.target;
    // Clearing this.target first means a second call throws here instead of hitting a
    // NullPointerException on the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its layout is released; any
    // later use of them in the fragment will see null.
    target.drawer_layouts = null;
    target.seekBar_age = null;
    target.tv_age = null;
    target.tv_sex_man = null;
    target.tv_sex_women = null;
    target.tv_sex_other = null;
    target.seekBar_distance = null;
    target.tv_distance = null;
    target.tv_type_cat = null;
    target.tv_type_dog = null;
    target.gv_pet_greed = null;
    target.tv_sure = null;

    // All eleven listeners are removed, so none of the views keeps the fragment reachable through
    // a captured target.
    tvSexManView.setOnClickListener(null);
    tvSexManView = null;
    tvSexWomenView.setOnClickListener(null);
    tvSexWomenView = null;
    tvSexOtherView.setOnClickListener(null);
    tvSexOtherView = null;
    tvTypeCatView.setOnClickListener(null);
    tvTypeCatView = null;
    tvTypeDogView.setOnClickListener(null);
    tvTypeDogView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivLookPetView.setOnClickListener(null);
    ivLookPetView = null;
    ivWatchPetView.setOnClickListener(null);
    ivWatchPetView = null;
    ivWeiLaiView.setOnClickListener(null);
    ivWeiLaiView = null;
    tvFindSearchView.setOnClickListener(null);
    tvFindSearchView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
