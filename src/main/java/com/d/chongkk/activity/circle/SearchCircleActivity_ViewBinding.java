/*
 * Connects SearchCircleActivity's annotated views and its clear-button handler to the inflated
 * layout. The constructor looks up five views by id and throws an exception if any is missing. It
 * routes debounced taps on the clear icon to onclick(View). unbind() nulls those fields, removes
 * the listener and throws on a second call.
 */
package com.d.chongkk.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SearchCircleActivity_ViewBinding implements Unbinder {
  private SearchCircleActivity target;

  private View clearView;

  @UiThread
  public SearchCircleActivity_ViewBinding(SearchCircleActivity target) {
    // Searches from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCircleActivity_ViewBinding(final SearchCircleActivity target, View source) {
    this.target = target;

    View view;
    target.llHasOrder = Utils.findRequiredViewAsType(source, R.id.ll_has_order, "field 'llHasOrder'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rvHistory'", RecyclerView.class);
    // The clear icon is held only so unbind() can detach its listener; the activity has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onclick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHasOrder = null;
    target.viewPager = null;
    target.tablayout = null;
    target.et_search = null;
    target.rvHistory = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
