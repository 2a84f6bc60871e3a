/*
 * Binds BlackListListActivity's views by id into its fields, routes clicks on the back bar to
 * onCLick, and undoes both in unbind. The one-argument constructor binds against the window's
 * decor view, so the activity's content view must already be set. findRequiredView and
 * findRequiredViewAsType throw if an id is missing from the layout or the view has the wrong type.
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
import com.d.chongkk.view.IndexBar;

public class BlackListListActivity_ViewBinding implements Unbinder {
  private BlackListListActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back bar.
   */
  private View llBackView;

  @UiThread
  public BlackListListActivity_ViewBinding(BlackListListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListListActivity_ViewBinding(final BlackListListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the click to
    // onCLick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListListActivity target = this.target;
    // A second call to unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.mRv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;

    // The listener is removed from the view, so the view no longer holds a reference back to the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
