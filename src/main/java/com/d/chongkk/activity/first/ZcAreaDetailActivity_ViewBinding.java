/*
 * Connects a ZcAreaDetailActivity to the views in its layout. The constructor looks up eleven
 * views by id and stores them in the activity's fields. It also attaches click listeners to seven
 * views, and every one of them forwards to the activity's single onCLick method. Those seven
 * clickable views are also kept in this object so that unbind can detach their listeners later.
 * Construction has to happen on the UI thread once the layout is in place, and unbind may run only
 * once.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class ZcAreaDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind runs; a null value means the bindings have already been
   * cleared.
   */
  private ZcAreaDetailActivity target;

  /**
   * Each View field below is kept only so that unbind can remove that view's click listener.
   */
  private View tvMoreKnowledgeView;

  private View tvBuyView;

  private View ivBackView;

  private View tvCommentGoView;

  private View llCommentsView;

  private View llLikesView;

  private View rlLikeView;

  @UiThread
  public ZcAreaDetailActivity_ViewBinding(ZcAreaDetailActivity target) {
    // Searches the window's decor view, so every id must already be present in the window; calling
    // this before the content view is set makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZcAreaDetailActivity_ViewBinding(final ZcAreaDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
    target.tv_likes = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'tv_likes'", TextView.class);
    target.tv_top_like = Utils.findRequiredViewAsType(source, R.id.tv_top_like, "field 'tv_top_like'", TextView.class);
    target.iv_top_like = Utils.findRequiredViewAsType(source, R.id.iv_top_like, "field 'iv_top_like'", ImageView.class);
    target.tv_comments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tv_comments'", TextView.class);
    // tv_more_knowledge is looked up only once, and that one view serves both as the activity
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_more_knowledge, "field 'tv_more_knowledge' and method 'onCLick'");
    target.tv_more_knowledge = Utils.castView(view, R.id.tv_more_knowledge, "field 'tv_more_knowledge'", TextView.class);
    tvMoreKnowledgeView = view;
    // The debouncing listener ignores a click that follows right after another, so a quick double
    // tap calls onCLick once. Because onCLick receives the tapped view, it can tell the seven
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.rv_comment_list = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rv_comment_list'", RecyclerView.class);
    target.iv_likes = Utils.findRequiredViewAsType(source, R.id.iv_likes, "field 'iv_likes'", ImageView.class);
    target.tv_publish_time = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tv_publish_time'", TextView.class);
    // tv_buy and the five views after it are looked up only to receive clicks; the activity holds
    // no field for them.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onCLick'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onCLick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_go, "method 'onCLick'");
    tvCommentGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comments, "method 'onCLick'");
    llCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_likes, "method 'onCLick'");
    llLikesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_like, "method 'onCLick'");
    rlLikeView = view;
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
    ZcAreaDetailActivity target = this.target;
    // Reading target and clearing it before the other work makes a second unbind call fail here,
    // before it reaches the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.banner = null;
    target.rv_list = null;
    target.iv_user_header = null;
    target.tv_likes = null;
    target.tv_top_like = null;
    target.iv_top_like = null;
    target.tv_comments = null;
    target.tv_more_knowledge = null;
    target.rv_comment_list = null;
    target.iv_likes = null;
    target.tv_publish_time = null;

    // Removing each listener breaks the reference from the view back to the activity, since every
    // anonymous listener holds target.
    tvMoreKnowledgeView.setOnClickListener(null);
    tvMoreKnowledgeView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCommentGoView.setOnClickListener(null);
    tvCommentGoView = null;
    llCommentsView.setOnClickListener(null);
    llCommentsView = null;
    llLikesView.setOnClickListener(null);
    llLikesView = null;
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;
  }
}
