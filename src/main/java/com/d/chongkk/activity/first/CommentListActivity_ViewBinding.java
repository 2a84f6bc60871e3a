/*
 * Connects CommentListActivity's annotated fields and click method to the views in its layout. The
 * constructor looks up each required view in the source view and assigns it to the target's field.
 * For the back button and the bottom comment bar, it also registers a listener that forwards
 * clicks to target.onClick. unbind reverses this: it clears the fields, detaches both listeners
 * and can run only once.
 */
package com.d.chongkk.activity.first;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view2131296727;

  private View view2131297502;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // findRequiredView fails at bind time if the layout has no view with this id, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.no_comment = Utils.findRequiredViewAsType(source, R.id.no_comment, "field 'no_comment'", RelativeLayout.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
    target.no_souce = Utils.findRequiredViewAsType(source, R.id.no_souce, "field 'no_souce'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_bottom, "field 'tv_comment_bottom' and method 'onClick'");
    target.tv_comment_bottom = Utils.castView(view, R.id.tv_comment_bottom, "field 'tv_comment_bottom'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A second call throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.no_comment = null;
    target.no_network = null;
    target.no_souce = null;
    target.tv_comment_bottom = null;

    // Listeners are detached so the views no longer call into the unbound activity.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
  }
}
