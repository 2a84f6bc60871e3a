/*
 * Connects a GyGxListActivity to its layout. The constructor fills the back, title and list fields
 * and sends debounced back-button taps to onCLikc. unbind may run only once: it clears those
 * fields and removes the listener, and a repeated call throws.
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

public class GyGxListActivity_ViewBinding implements Unbinder {
  private GyGxListActivity target;

  private View backClickView;

  @UiThread
  public GyGxListActivity_ViewBinding(GyGxListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GyGxListActivity_ViewBinding(final GyGxListActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and stored both as the activity field and in backClickView,
    // which unbind later uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLikc'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLikc(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rv_gx_list = Utils.findRequiredViewAsType(source, R.id.rv_gx_list, "field 'rv_gx_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GyGxListActivity target = this.target;
    // This null check works only because the next line clears this.target; without that, a second
    // unbind would not be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rv_gx_list = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
