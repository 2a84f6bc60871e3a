/*
 * Connects MyPublishRecordActivity's view fields to views found by id under a root view, and
 * routes clicks on the back, edit, delete and select-all views to target.onClick. The one-argument
 * constructor uses the activity window's decor view as that root. unbind clears every field and
 * every click listener, and it can run only once.
 */
package com.d.chongkk.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyPublishRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyPublishRecordActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other three view fields
   * serve the same role.
   */
  private View view7f0901d7;

  private View view7f0904f0;

  private View view7f0905cf;

  private View view7f09007b;

  @UiThread
  public MyPublishRecordActivity_ViewBinding(MyPublishRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishRecordActivity_ViewBinding(final MyPublishRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the view is then cast to the
    // field's type and also given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view7f0901d7 = view;
    // DebouncingOnClickListener ignores further clicks until the one in progress has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.llHasOrder = Utils.findRequiredViewAsType(source, R.id.ll_has_order, "field 'llHasOrder'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view7f0905cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view7f0904f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cb_all' and method 'onClick'");
    target.cb_all = Utils.castView(view, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    view7f09007b = view;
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
    MyPublishRecordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.llHasOrder = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tv_right_text = null;
    target.tv_delete = null;
    target.ll_bottom = null;
    target.cb_all = null;

    // Detaching the listeners makes the views drop the anonymous listeners, which hold a reference
    // to target.
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f0905cf.setOnClickListener(null);
    view7f0905cf = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}
