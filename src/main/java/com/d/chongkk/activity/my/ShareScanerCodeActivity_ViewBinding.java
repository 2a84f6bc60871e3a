/*
 * Connects ShareScanerCodeActivity to its layout. The constructor looks up the three views behind
 * the activity's fields and wires the back, scan and download rows to onCVLic, and unbind undoes
 * all of it. Each clickable view is kept in a field so that unbind can remove its listener later.
 */
package com.d.chongkk.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class ShareScanerCodeActivity_ViewBinding implements Unbinder {
  private ShareScanerCodeActivity target;

  private View view7f0900ac;

  private View view7f09014a;

  private View view7f09009b;

  @UiThread
  public ShareScanerCodeActivity_ViewBinding(ShareScanerCodeActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareScanerCodeActivity_ViewBinding(final ShareScanerCodeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if an id is missing from the layout or has the wrong
    // type, rather than leaving a null field behind.
    target.iv_scaner = Utils.findRequiredViewAsType(source, R.id.iv_scaner, "field 'iv_scaner'", ImageView.class);
    target.iv_share_head = Utils.findRequiredViewAsType(source, R.id.iv_share_head, "field 'iv_share_head'", ImageView.class);
    target.tv_share_name = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tv_share_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onCVLic'");
    view7f0900ac = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so one quick
    // double tap reaches onCVLic only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCVLic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sca, "method 'onCVLic'");
    view7f09014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCVLic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'onCVLic'");
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCVLic(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareScanerCodeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_scaner = null;
    target.iv_share_head = null;
    target.tv_share_name = null;

    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
