/*
 * Binds SearchDetailActivity's fields to views in its layout and sends clicks on twelve views to
 * the activity's OnClick method, then releases everything in unbind. The constructor finds each id
 * under the root view and casts it to the field's declared type, which includes custom views such
 * as CollapsibleTextView, NorthernScrollView and PileLayout. For every clickable view it keeps the
 * view in a private field. unbind later uses these to set each listener back to null after nulling
 * the activity's fields. The binding is single-use: once unbind has cleared target, calling it
 * again throws IllegalStateException.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.d.chongkk.utils.CollapsibleTextView;
import com.d.chongkk.utils.NorthernScrollView;
import com.d.chongkk.utils.RoundImage.PileLayout;

public class SearchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. Being non-null means the binding is live; unbind nulls it first.
   */
  private SearchDetailActivity target;

  /**
   * One field per clickable view, twelve in all. Each one is needed by unbind to undo its own
   * setOnClickListener call.
   */
  private View view2131296624;

  private View view2131296681;

  private View view2131297672;

  private View view2131296773;

  private View view2131296775;

  private View view2131297255;

  private View view2131297588;

  private View view2131296650;

  private View view2131296554;

  private View view2131297503;

  private View view2131297502;

  private View view2131296734;

  /**
   * Uses the decor view as the root, so the lookups only work once the activity's layout is set
   * and every required id is inside the window.
   */
  @UiThread
  public SearchDetailActivity_ViewBinding(SearchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any lookup or cast that fails throws at once. Fields and listeners after that point in the
   * sequence are then never set.
   */
  @UiThread
  public SearchDetailActivity_ViewBinding(final SearchDetailActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both fields and click sources, the view is found once, cast for the
    // field, stored, and then given a listener. The message text serves only the exception thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_me_headimg, "field 'iv_me_headimg' and method 'OnClick'");
    target.iv_me_headimg = Utils.castView(view, R.id.iv_me_headimg, "field 'iv_me_headimg'", ImageView.class);
    view2131296624 = view;
    // The listener forwards the clicked view to the activity's capitalised OnClick, which must
    // branch on the view id because all twelve sources share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_me_nick = Utils.findRequiredViewAsType(source, R.id.tv_me_nick, "field 'tv_me_nick'", TextView.class);
    // The cast checks against CollapsibleTextView. A layout declaring a plain TextView under
    // ctv_content makes this throw.
    target.ctv_content = Utils.findRequiredViewAsType(source, R.id.ctv_content, "field 'ctv_content'", CollapsibleTextView.class);
    target.tv_lable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tv_lable'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    // The id pile_layout fills the field pileLayout and viewpager fills mViewpager. Field names
    // need not match ids, and the id is what the lookup uses.
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pile_layout, "field 'pileLayout'", PileLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // A second clickable image with its own listener field, separate from iv_me_headimg.
    view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'iv_user_header' and method 'OnClick'");
    target.iv_user_header = Utils.castView(view, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rv_comment_list = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rv_comment_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_knowledge, "field 'tv_more_knowledge' and method 'OnClick'");
    target.tv_more_knowledge = Utils.castView(view, R.id.tv_more_knowledge, "field 'tv_more_knowledge'", TextView.class);
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_like and iv_like are only looked up. Clicks are taken by their container ll_like below,
    // which is the view with the listener.
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'll_like' and method 'OnClick'");
    target.ll_like = Utils.castView(view, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    // tv_likes and iv_likes sit with ll_likes in the same way that tv_like and iv_like sit with
    // ll_like. The listener goes on the container only.
    target.tv_comments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tv_comments'", TextView.class);
    target.tv_likes = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'tv_likes'", TextView.class);
    target.iv_likes = Utils.findRequiredViewAsType(source, R.id.iv_likes, "field 'iv_likes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_likes, "field 'll_likes' and method 'OnClick'");
    target.ll_likes = Utils.castView(view, R.id.ll_likes, "field 'll_likes'", LinearLayout.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // rl_video is cast to RelativeLayout. Its child images iv_video_image and iv_video_show are
    // bound as plain fields without listeners.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rl_video' and method 'OnClick'");
    target.rl_video = Utils.castView(view, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_video_image = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'iv_video_image'", ImageView.class);
    target.iv_video_show = Utils.findRequiredViewAsType(source, R.id.iv_video_show, "field 'iv_video_show'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu' and method 'OnClick'");
    target.tv_guanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    view2131297588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tsv_page must be a NorthernScrollView. The cast check rejects any other scroll container.
    target.tsv_page = Utils.findRequiredViewAsType(source, R.id.tsv_page, "field 'tsv_page'", NorthernScrollView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_me_about = Utils.findRequiredViewAsType(source, R.id.tv_me_about, "field 'tv_me_about'", TextView.class);
    target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_about'", TextView.class);
    target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    // This and the four views that follow have no activity field. They are bound only for clicks,
    // so the stored view is their only reference here.
    view = Utils.findRequiredView(source, R.id.iv_right_img, "method 'OnClick'");
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backs, "method 'OnClick'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_comment_go and tv_comment_bottom are separate views with separate listeners. OnClick sees
    // them by different ids.
    view = Utils.findRequiredView(source, R.id.tv_comment_go, "method 'OnClick'");
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_bottom, "method 'OnClick'");
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ll_comments is the last clickable view. Its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.ll_comments, "method 'OnClick'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is taken into a local before the field is cleared. The null check therefore
    // also catches a repeated unbind.
    SearchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-seven activity fields set by the constructor are nulled here, so the activity no
    // longer points at views after unbind.
    target.iv_me_headimg = null;
    target.tv_me_nick = null;
    target.ctv_content = null;
    target.tv_lable = null;
    target.tv_create_time = null;
    target.pileLayout = null;
    target.mViewpager = null;
    target.iv_user_header = null;
    target.rv_comment_list = null;
    target.tv_more_knowledge = null;
    target.tv_like = null;
    target.iv_like = null;
    target.ll_like = null;
    target.rv_recommend = null;
    target.tv_comments = null;
    target.tv_likes = null;
    target.iv_likes = null;
    target.ll_likes = null;
    target.rl_video = null;
    target.iv_video_image = null;
    target.iv_video_show = null;
    target.tv_guanzhu = null;
    target.tsv_page = null;
    target.ll_top = null;
    target.tv_me_about = null;
    target.tv_about = null;
    target.ll_pinglun = null;

    // Each listener captures the final target. Removing it before dropping the view reference
    // stops a view that outlives the binding from keeping the activity alive.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131297588.setOnClickListener(null);
    view2131297588 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
  }
}
