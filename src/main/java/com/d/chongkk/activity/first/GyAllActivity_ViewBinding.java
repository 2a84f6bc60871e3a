/*
 * Connects a GyAllActivity to its layout. The constructor fills the activity's view fields by
 * resource id and routes back-button taps, debounced, to onCLick. unbind may run only once: it
 * clears those fields and removes the listener, and a second call throws.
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

public class GyAllActivity_ViewBinding implements Unbinder {
  private GyAllActivity target;

  private View backClickView;

  @UiThread
  public GyAllActivity_ViewBinding(GyAllActivity target) {
    // Uses the window decor view as the lookup root, so this needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GyAllActivity_ViewBinding(final GyAllActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and the click target, so it is also stored in backClickView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.ll_already_add = Utils.findRequiredViewAsType(source, R.id.ll_already_add, "field 'll_already_add'", LinearLayout.class);
    target.rv_add_gy = Utils.findRequiredViewAsType(source, R.id.rv_add_gy, "field 'rv_add_gy'", RecyclerView.class);
    target.rv_gy = Utils.findRequiredViewAsType(source, R.id.rv_gy, "field 'rv_gy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GyAllActivity target = this.target;
    // The target is nulled right after this check, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ll_already_add = null;
    target.rv_add_gy = null;
    target.rv_gy = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
