/*
 * Binds MyLingYangActivity's back row, title, order container, pager and tab layout with
 * ButterKnife, and sends back-row clicks to onClick. Only the back row gets a listener, so it is
 * the one view kept here. unbind nulls the five bound fields, detaches that listener and throws if
 * called a second time.
 */
package com.d.chongkk.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyLingYangActivity_ViewBinding implements Unbinder {
  private MyLingYangActivity target;

  private View view7f09012f;

  @UiThread
  public MyLingYangActivity_ViewBinding(MyLingYangActivity target) {
    // Searches the activity's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLingYangActivity_ViewBinding(final MyLingYangActivity target, View source) {
    this.target = target;

    View view;
    // A missing-view error reports this description string, which names the field back and the
    // handler onClick.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Plain field bindings get no listener, so unbind only has to null them.
    target.llHasOrder = Utils.findRequiredViewAsType(source, R.id.ll_has_order, "field 'llHasOrder'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLingYangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.llHasOrder = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Detaching the listener stops later taps on the back row from calling into the activity after
    // unbinding.
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
  }
}
