/*
 * Binds UserMoreActivity's views through ButterKnife. The constructor finds the cancel text, the
 * search field and the list under a root view and stores them in the activity's fields. It also
 * sends taps on the cancel text to the activity's OnClick. unbind() undoes this once by clearing
 * those fields and removing the listener.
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

public class UserMoreActivity_ViewBinding implements Unbinder {
  private UserMoreActivity target;

  private View cancelView;

  @UiThread
  public UserMoreActivity_ViewBinding(UserMoreActivity target) {
    // With no root given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMoreActivity_ViewBinding(final UserMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is absent, so
    // a layout without tv_cancel breaks binding at once.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'OnClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener filters rapid repeated taps before calling OnClick.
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
    UserMoreActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.search = null;
    target.rv_list = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
