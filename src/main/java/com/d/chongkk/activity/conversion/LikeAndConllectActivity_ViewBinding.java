/*
 * Connects LikeAndConllectActivity's @BindView fields and its back-button click to views in a
 * layout, and undoes this in unbind. The one-argument constructor uses the activity window's decor
 * view as the search root. Each lookup fails if a required id is missing or has the wrong type.
 * backView is kept only so unbind can detach the click listener. unbind may run once: a second
 * call finds target null and throws IllegalStateException.
 */
package com.d.chongkk.activity.conversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeAndConllectActivity_ViewBinding implements Unbinder {
  private LikeAndConllectActivity target;

  private View backView;

  @UiThread
  public LikeAndConllectActivity_ViewBinding(LikeAndConllectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeAndConllectActivity_ViewBinding(final LikeAndConllectActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // ll_back serves both the back field and onClick, so it is fetched once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debouncing listener forwards the click to target.onClick and ignores rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.no_comment = Utils.findRequiredViewAsType(source, R.id.no_comment, "field 'no_comment'", RelativeLayout.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
    target.no_souce = Utils.findRequiredViewAsType(source, R.id.no_souce, "field 'no_souce'", RelativeLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content_two = Utils.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tv_content_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeAndConllectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws instead of nulling the fields again.
    this.target = null;

    target.title = null;
    target.back = null;
    target.rv_list = null;
    target.refreshlayout = null;
    target.no_comment = null;
    target.no_network = null;
    target.no_souce = null;
    target.iv_image = null;
    target.tv_content = null;
    target.tv_content_two = null;

    // The listener captures the activity, so it is detached before backView is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
