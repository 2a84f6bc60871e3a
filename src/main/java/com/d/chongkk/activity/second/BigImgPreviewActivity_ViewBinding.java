/*
 * Connects BigImgPreviewActivity to its back button, title and ViewPager, and routes back-button
 * clicks to onViewClicked. The constructor fills the activity's fields from a root view. unbind
 * clears those fields and the listener, and fails if it is called a second time.
 */
package com.d.chongkk.activity.second;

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

public class BigImgPreviewActivity_ViewBinding implements Unbinder {
  private BigImgPreviewActivity target;

  private View llBackView;

  @UiThread
  public BigImgPreviewActivity_ViewBinding(BigImgPreviewActivity target) {
    // Without an explicit root, the search covers the activity's window decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImgPreviewActivity_ViewBinding(final BigImgPreviewActivity target, View source) {
    this.target = target;

    View view;
    // A missing ll_back id throws, and the quoted text names both the field and the click method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Repeated taps arriving before the main thread re-enables the listener are dropped, so the
    // activity sees one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws if the view exists but is not a ViewPager, as well as when the id is missing.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImgPreviewActivity target = this.target;
    // Guards against unbinding twice by failing fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.viewpager = null;

    // Removing the listener drops the view's reference back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
