/*
 * Butter Knife binding for PresentDetailActivity. The constructor looks up the explain link,
 * price, name, content, banner and spec views in the given root, by default the decor view, and
 * assigns them to the activity's fields. The explain link, confirm button and back view all
 * forward clicks to onClick through debouncing listeners. Of those three, only the explain link is
 * also stored as a field. unbind() clears the fields and listeners and refuses to run twice.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class PresentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a repeated unbind() can be detected and rejected.
   */
  private PresentDetailActivity target;

  private View tvSendExplainView;

  private View tvSureView;

  private View llBackView;

  @UiThread
  public PresentDetailActivity_ViewBinding(PresentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentDetailActivity_ViewBinding(final PresentDetailActivity target, View source) {
    this.target = target;

    View view;
    // This view is both stored in tv_send_explain and given a click listener, so it is looked up
    // once and cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_send_explain, "field 'tv_send_explain' and method 'onClick'");
    target.tv_send_explain = Utils.castView(view, R.id.tv_send_explain, "field 'tv_send_explain'", TextView.class);
    tvSendExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.tv_guige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tv_guige'", TextView.class);
    // The confirm button has no field in the activity, so it is kept only here for removing its
    // listener later.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is likewise bound only for its click, which onClick turns into finish().
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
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
    PresentDetailActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind() must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_send_explain = null;
    target.tv_price = null;
    target.tv_title_name = null;
    target.tv_content = null;
    target.banner = null;
    target.tv_guige = null;

    // All three click listeners are detached and their views released, so no view keeps a
    // reference to the activity.
    tvSendExplainView.setOnClickListener(null);
    tvSendExplainView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
