/*
 * Connects FirstKnowledgeListFragment to its layout: the constructor finds rv_list in the given
 * view and assigns it to the fragment, and unbind clears that field and the stored target.
 */
package com.d.chongkk.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class FirstKnowledgeListFragment_ViewBinding implements Unbinder {
  private FirstKnowledgeListFragment target;

  @UiThread
  public FirstKnowledgeListFragment_ViewBinding(FirstKnowledgeListFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstKnowledgeListFragment target = this.target;
    // Nulling target on the first call makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
  }
}
