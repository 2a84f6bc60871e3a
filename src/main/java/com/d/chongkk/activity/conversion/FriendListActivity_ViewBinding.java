/*
 * Connects FriendListActivity's annotated fields to the views in its layout and routes back and
 * clear clicks to onCLick. The constructor looks up each view by id, casts it and stores it on the
 * activity. It fails at once if a required view is absent or has the wrong type. unbind later
 * nulls those fields and removes the two listeners, and may run only once.
 */
package com.d.chongkk.activity.conversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.d.chongkk.view.IndexBar;

public class FriendListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  private FriendListActivity target;

  /**
   * Kept so that unbind can detach the listeners set on these two views.
   */
  private View backView;
  private View clearView;

  @UiThread
  public FriendListActivity_ViewBinding(FriendListActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendListActivity_ViewBinding(final FriendListActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the id is missing or its view has another type;
    // the description text goes into that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap calls
    // onCLick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onCLick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.fl_friend = Utils.findRequiredViewAsType(source, R.id.fl_friend, "field 'fl_friend'", FrameLayout.class);
    target.no_comment = Utils.findRequiredViewAsType(source, R.id.no_comment, "field 'no_comment'", RelativeLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content_two = Utils.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tv_content_two'", TextView.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
    target.no_souce = Utils.findRequiredViewAsType(source, R.id.no_souce, "field 'no_souce'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListActivity target = this.target;
    // A second unbind finds target null and throws, since the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any repeat call.
    this.target = null;

    target.title = null;
    target.back = null;
    target.mRv = null;
    target.mIndexBar = null;
    target.et_search = null;
    target.mTvSideBarHint = null;
    target.iv_clear = null;
    target.fl_friend = null;
    target.no_comment = null;
    target.iv_image = null;
    target.tv_content = null;
    target.tv_content_two = null;
    target.no_network = null;
    target.no_souce = null;

    // Removing the listeners drops their hold on target, so these views no longer keep the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
