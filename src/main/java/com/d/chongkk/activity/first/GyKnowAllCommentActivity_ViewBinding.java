/*
 * Connects GyKnowAllCommentActivity's back button, title, comment list, refresh layout and bottom
 * comment bar to its fields, and sends clicks on the back button and the comment bar to onCLick.
 * The constructor looks up each view and fails if one is missing or has the wrong type. unbind()
 * undoes all of this exactly once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GyKnowAllCommentActivity_ViewBinding implements Unbinder {
  private GyKnowAllCommentActivity target;

  /**
   * Kept so unbind() can remove the listeners from the back button and the comment bar.
   */
  private View view2131296727;

  private View view2131297502;

  @UiThread
  public GyKnowAllCommentActivity_ViewBinding(GyKnowAllCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GyKnowAllCommentActivity_ViewBinding(final GyKnowAllCommentActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as the 'back' field and as a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rv_gx_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_gx_list'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_bottom, "field 'tv_comment_bottom' and method 'onCLick'");
    target.tv_comment_bottom = Utils.castView(view, R.id.tv_comment_bottom, "field 'tv_comment_bottom'", TextView.class);
    view2131297502 = view;
    // The debouncing listener drops a second tap that comes before the main thread has processed
    // the first, so the editor is not opened twice.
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
    GyKnowAllCommentActivity target = this.target;
    // Throws on a second call; the target is cleared first, so every later call takes this path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rv_gx_list = null;
    target.refreshlayout = null;
    target.tv_comment_bottom = null;

    // Removing the listeners releases their captured reference to the activity.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
  }
}
