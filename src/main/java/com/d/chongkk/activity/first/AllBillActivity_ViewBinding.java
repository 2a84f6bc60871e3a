/*
 * Looks up the bill screen's title, back row, refresh layout and list by id into AllBillActivity's
 * fields, and sends back-row clicks to its OnClick. Only the back row has a listener, so only that
 * view is kept for unbind. unbind clears the four fields, detaches that listener and throws if
 * called twice.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllBillActivity_ViewBinding implements Unbinder {
  private AllBillActivity target;

  private View view2131296727;

  @UiThread
  public AllBillActivity_ViewBinding(AllBillActivity target) {
    // The window's decor view is the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllBillActivity_ViewBinding(final AllBillActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // If the view at this id is not a SmartRefreshLayout, the cast fails here and binding stops.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.rv_all_bill = Utils.findRequiredViewAsType(source, R.id.rv_all_bill, "field 'rv_all_bill'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind hits the check above and throws.
    this.target = null;

    target.title = null;
    target.back = null;
    target.refreshlayout = null;
    target.rv_all_bill = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
  }
}
