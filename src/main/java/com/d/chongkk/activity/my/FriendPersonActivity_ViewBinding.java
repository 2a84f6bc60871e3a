/*
 * Binds the friend-person screen's widgets into FriendPersonActivity with ButterKnife and routes
 * three clickable views to its onCLick handler. The constructor looks up each view by id, assigns
 * it to the activity's fields and installs click listeners, and it keeps the clicked views in
 * private fields. unbind later nulls the bound fields and detaches those listeners, so it runs
 * once, after construction.
 */
package com.d.chongkk.activity.my;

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

public class FriendPersonActivity_ViewBinding implements Unbinder {
  private FriendPersonActivity target;

  /**
   * Held only so unbind can remove the listener on the back view; the other two view fields do the
   * same for the attention and fans rows.
   */
  private View view7f09012f;

  private View view7f090289;

  private View view7f09028c;

  @UiThread
  public FriendPersonActivity_ViewBinding(FriendPersonActivity target) {
    // Binds against the activity's decor view, so the content layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendPersonActivity_ViewBinding(final FriendPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source tree, and this description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view7f09012f = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a fast
    // double tap reaches onCLick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_select_attention = Utils.findRequiredViewAsType(source, R.id.tv_select_attention, "field 'tv_select_attention'", TextView.class);
    target.tv_select_line = Utils.findRequiredViewAsType(source, R.id.tv_select_line, "field 'tv_select_line'", TextView.class);
    target.tv_select_fans = Utils.findRequiredViewAsType(source, R.id.tv_select_fans, "field 'tv_select_fans'", TextView.class);
    target.tv_unselect_line = Utils.findRequiredViewAsType(source, R.id.tv_unselect_line, "field 'tv_unselect_line'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The attention and fans rows are bound for clicks only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.ll_my_attention, "method 'onCLick'");
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_fans, "method 'onCLick'");
    view7f09028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendPersonActivity target = this.target;
    // A second call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tv_select_attention = null;
    target.tv_select_line = null;
    target.tv_select_fans = null;
    target.tv_unselect_line = null;
    target.rv_list = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
  }
}
