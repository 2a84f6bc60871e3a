/*
 * Binds DynamicMoreActivity's cancel button, search box and post list from its layout, and routes
 * debounced cancel clicks to the activity's OnClick. The constructor throws if any id is missing
 * under the source view. unbind clears the three fields and the cancel listener, and it throws if
 * run twice.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class DynamicMoreActivity_ViewBinding implements Unbinder {
  private DynamicMoreActivity target;

  /**
   * Kept so unbind can detach the listener after target.tv_cancel is already null.
   */
  private View cancelView;

  @UiThread
  public DynamicMoreActivity_ViewBinding(DynamicMoreActivity target) {
    // The decor view is the search root, so all three ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicMoreActivity_ViewBinding(final DynamicMoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'OnClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'search'", EditText.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicMoreActivity target = this.target;
    // The first unbind nulls this.target just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.search = null;
    target.rv_list = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
