/*
 * Links SearchUserListActivity's annotated fields to views in its layout and routes clicks on
 * R.id.ll_back to onCLick. The constructor looks up each view, and unbind() later clears those
 * fields and the saved listener view.
 */
package com.d.chongkk.activity.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class SearchUserListActivity_ViewBinding implements Unbinder {
  private SearchUserListActivity target;

  /**
   * The back view, kept so that unbind() can remove its click listener.
   */
  private View view7f0900ac;

  @UiThread
  public SearchUserListActivity_ViewBinding(SearchUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchUserListActivity_ViewBinding(final SearchUserListActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the back field and the click handler, so the view is cast into
    // the field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // Each lookup throws if its id is missing from source, which keeps the activity's fields from
    // being null once binding has succeeded.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.no_souce = Utils.findRequiredViewAsType(source, R.id.no_souce, "field 'no_souce'", RelativeLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content_two = Utils.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tv_content_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserListActivity target = this.target;
    // Calling unbind() a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.no_souce = null;
    target.rv_list = null;
    target.tv_content = null;
    target.tv_content_two = null;

    // The listener is removed so the view no longer holds the activity through the anonymous
    // listener.
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
