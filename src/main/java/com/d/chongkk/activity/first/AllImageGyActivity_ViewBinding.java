/*
 * Connects AllImageGyActivity's annotated fields and click method to views in its layout, and
 * releases them again. The constructor looks up each required view by id inside the source view
 * and assigns it to the target's field. It also routes clicks on the back view to target.onClick.
 * unbind can run once: it nulls the fields and removes the listener.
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

public class AllImageGyActivity_ViewBinding implements Unbinder {
  private AllImageGyActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131296727;

  @UiThread
  public AllImageGyActivity_ViewBinding(AllImageGyActivity target) {
    // Searching from the decor view covers the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllImageGyActivity_ViewBinding(final AllImageGyActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, ButterKnife throws an error that quotes this description.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    // The debouncing listener drops clicks that come right after another one, so rapid taps on
    // back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllImageGyActivity target = this.target;
    // Because target is nulled below, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rv_img = null;

    // Removing the listener drops its reference to the activity.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
  }
}
