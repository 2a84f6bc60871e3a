/*
 * Links LingYangSuccessFragment's seven view fields to their views in the inflated layout and
 * releases them again. The constructor finds each view by id under source and assigns it to the
 * matching field. unbind must be called at most once; after that every field is null.
 */
package com.d.chongkk.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的领养已通过
 */
public class LingYangSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value here means the bindings were already released.
   */
  private LingYangSuccessFragment target;

  @UiThread
  public LingYangSuccessFragment_ViewBinding(LingYangSuccessFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view is of a
    // different type. A mismatch between layout and fields therefore shows up when the fragment is
    // bound.
    target.no_dynamic = Utils.findRequiredViewAsType(source, R.id.no_dynamic, "field 'no_dynamic'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content_two = Utils.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tv_content_two'", TextView.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
    target.no_souce = Utils.findRequiredViewAsType(source, R.id.no_souce, "field 'no_souce'", RelativeLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LingYangSuccessFragment target = this.target;
    // Because target is nulled just below, a second unbind always ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_dynamic = null;
    target.tv_content = null;
    target.tv_content_two = null;
    target.no_network = null;
    target.no_souce = null;
    target.rv_list = null;
    target.refreshlayout = null;
  }
}
