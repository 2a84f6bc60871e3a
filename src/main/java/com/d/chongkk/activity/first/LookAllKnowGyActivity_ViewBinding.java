/*
 * Assigns LookAllKnowGyActivity's back, title, rv_gx_list and refreshlayout fields from views
 * under a source view; no click listener is attached here, since the activity sets its own back
 * handler. unbind nulls the four fields.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookAllKnowGyActivity_ViewBinding implements Unbinder {
  private LookAllKnowGyActivity target;

  @UiThread
  public LookAllKnowGyActivity_ViewBinding(LookAllKnowGyActivity target) {
    // Searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAllKnowGyActivity_ViewBinding(LookAllKnowGyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class.
    target.back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rv_gx_list = Utils.findRequiredViewAsType(source, R.id.rv_gx_list, "field 'rv_gx_list'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAllKnowGyActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rv_gx_list = null;
    target.refreshlayout = null;
  }
}
