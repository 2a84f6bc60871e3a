/*
 * Connects BigImgActivity to its views. The constructor looks up the back button, the title and
 * the image view under a root view, stores them in the activity's fields, and routes back-button
 * clicks to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.d.chongkk.activity.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class BigImgActivity_ViewBinding implements Unbinder {
  private BigImgActivity target;

  private View llBackView;

  @UiThread
  public BigImgActivity_ViewBinding(BigImgActivity target) {
    // With no root given, lookups search the activity's whole window decor view, so the content
    // layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImgActivity_ViewBinding(final BigImgActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, using the quoted text to name the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops extra clicks until the main thread re-enables it, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImgActivity target = this.target;
    // A second unbind fails at once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.ivImg = null;

    // Detaching the listener stops the back view from keeping the activity reachable after
    // unbinding.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
