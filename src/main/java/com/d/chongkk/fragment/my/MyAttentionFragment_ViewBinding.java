/*
 * Connects MyAttentionFragment's annotated field to its view: the constructor looks up
 * R.id.rv_list in the inflated layout, and unbind clears the reference so the fragment stops
 * holding the view.
 */
package com.d.chongkk.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class MyAttentionFragment_ViewBinding implements Unbinder {
  private MyAttentionFragment target;

  @UiThread
  public MyAttentionFragment_ViewBinding(MyAttentionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.rv_lists = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_lists'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionFragment target = this.target;
    // Since target is nulled below, a second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_lists = null;
  }
}
