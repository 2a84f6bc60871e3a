/*
 * Connects CityListActivity's annotated fields to views in its layout, sends clicks on four of
 * them to onLICK, and undoes all of it in unbind. The constructor looks up each view by id under
 * the source view and fails if one is missing or has the wrong type. It keeps each clickable view
 * in a numbered field so unbind can detach its listener. unbind may run only once per binding.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.d.chongkk.view.IndexBar;

/**
 * Holds the activity until unbind clears it; a null target marks this binding as already released.
 */
public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  /**
   * The four numbered fields keep iv_back, tv_again, tv_location_city and tv_cancel, in that
   * order, so unbind can remove their listeners.
   */
  private View view2131296553;

  private View view2131297453;

  private View view2131297651;

  private View view2131297485;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it is used in the exception
    // thrown when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onLICK'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296553 = view;
    // DebouncingOnClickListener ignores a click that follows another before its reset is posted,
    // so a quick double tap reaches onLICK once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLICK(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.fl_friend = Utils.findRequiredViewAsType(source, R.id.fl_friend, "field 'fl_friend'", FrameLayout.class);
    target.gv_city = Utils.findRequiredViewAsType(source, R.id.gv_city, "field 'gv_city'", RecyclerView.class);
    target.tv_now_city = Utils.findRequiredViewAsType(source, R.id.tv_now_city, "field 'tv_now_city'", TextView.class);
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'onLICK'");
    target.tv_again = Utils.castView(view, R.id.tv_again, "field 'tv_again'", TextView.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLICK(p0);
      }
    });
    target.tv_zuijin = Utils.findRequiredViewAsType(source, R.id.tv_zuijin, "field 'tv_zuijin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location_city, "field 'tv_location_city' and method 'onLICK'");
    target.tv_location_city = Utils.castView(view, R.id.tv_location_city, "field 'tv_location_city'", TextView.class);
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLICK(p0);
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_city_null = Utils.findRequiredViewAsType(source, R.id.tv_city_null, "field 'tv_city_null'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onLICK'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLICK(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mRv = null;
    target.mIndexBar = null;
    target.et_search = null;
    target.mTvSideBarHint = null;
    target.fl_friend = null;
    target.gv_city = null;
    target.tv_now_city = null;
    target.ll_success = null;
    target.tv_again = null;
    target.tv_zuijin = null;
    target.tv_location_city = null;
    target.ll_top = null;
    target.tv_city_null = null;
    target.tv_cancel = null;

    // Removing the listeners as well as the references stops these views from calling onLICK on
    // the released activity.
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
    view2131297485.setOnClickListener(null);
    view2131297485 = null;
  }
}
