/*
 * Connects MyTaskActivity's annotated fields to views in its layout and forwards taps on the back
 * control to the activity's onClick. The one-argument constructor searches from the activity's
 * decor view. unbind undoes every binding and may run only once.
 */
package com.d.chongkk.activity.third;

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

public class MyTaskActivity_ViewBinding implements Unbinder {
  private MyTaskActivity target;

  private View view2131296727;

  @UiThread
  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so onClick runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rv_searching = Utils.findRequiredViewAsType(source, R.id.rv_searching, "field 'rv_searching'", RecyclerView.class);
    target.rv_outTime = Utils.findRequiredViewAsType(source, R.id.rv_outTime, "field 'rv_outTime'", RecyclerView.class);
    target.tv_searching = Utils.findRequiredViewAsType(source, R.id.tv_searching, "field 'tv_searching'", TextView.class);
    target.tv_out_time = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tv_out_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rv_searching = null;
    target.rv_outTime = null;
    target.tv_searching = null;
    target.tv_out_time = null;

    // Removing the listener drops the reference the view held back to the activity.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
  }
}
