/*
 * Binds FindFriendFragment's views from its inflated layout and routes four clickable views to the
 * fragment's single onClick method. The constructor looks up each required view and throws with
 * the quoted description if an id is missing or has the wrong type. It keeps each click source in
 * a field so that unbind can detach its listener later. unbind nulls every bound field and
 * listener and is meant to run once per binding; a second call throws because target is already
 * null.
 */
package com.d.chongkk.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFriendFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private FindFriendFragment target;

  /**
   * Click sources are kept only so unbind can remove their listeners; the fragment itself holds no
   * field for the other three.
   */
  private View tvCancelView;

  private View tvFaceAndFaceView;

  private View tvScannerView;

  private View tvTongListView;

  @UiThread
  public FindFriendFragment_ViewBinding(final FindFriendFragment target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    View view;
    // tv_cancel is both a field and a click source, so it is found as a plain View, cast into the
    // field, and that same view instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener lets taps in quick succession reach onClick once; the fragment tells
    // the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_search_list = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rv_search_list'", RecyclerView.class);
    // Click-only binding: the view is looked up but never assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_face_and_face, "method 'onClick'");
    tvFaceAndFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scanner, "method 'onClick'");
    tvScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tong_list, "method 'onClick'");
    tvTongListView = view;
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
    FindFriendFragment target = this.target;
    // Guards against a double unbind, which would otherwise dereference the already-nulled
    // click-source fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.refreshlayout = null;
    target.rv_list = null;
    target.ll_content = null;
    target.ll_list = null;
    target.tv_cancel = null;
    target.rv_search_list = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the fragment.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvFaceAndFaceView.setOnClickListener(null);
    tvFaceAndFaceView = null;
    tvScannerView.setOnClickListener(null);
    tvScannerView = null;
    tvTongListView.setOnClickListener(null);
    tvTongListView = null;
  }
}
