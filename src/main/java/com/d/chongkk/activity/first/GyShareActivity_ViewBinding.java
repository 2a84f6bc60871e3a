/*
 * Binds a GyShareActivity's views and click handlers from a view tree, then releases them again.
 * The constructor stores the title text, the back button and the top image layout in the
 * activity's fields. It also gives six views (back, save and four share buttons) a debouncing
 * listener that passes the clicked view to target.onCLick. It keeps its own references to those
 * six views so that unbind can remove the listeners. After unbind the activity's bound fields are
 * null, and calling unbind a second time throws.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class GyShareActivity_ViewBinding implements Unbinder {
  private GyShareActivity target;

  private View llBackView;

  private View tvSaveView;

  private View tvShareQqView;

  private View tvShareWeixinView;

  private View tvShareQqzongView;

  private View tvShareWxzongView;

  @UiThread
  public GyShareActivity_ViewBinding(GyShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GyShareActivity_ViewBinding(final GyShareActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with a message naming the field when the id is missing from
    // source, so every id listed here must exist in the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // ll_back is both a field and a click target, so a single lookup feeds both castView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    llBackView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debouncing listener until
    // the main thread re-enables them, so a fast double tap reaches onCLick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.ll_top_image = Utils.findRequiredViewAsType(source, R.id.ll_top_img, "field 'll_top_image'", RelativeLayout.class);
    // The save and share views are not stored on the activity; this reference exists only so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onCLick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onCLick'");
    tvShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_weixin, "method 'onCLick'");
    tvShareWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qqzong, "method 'onCLick'");
    tvShareQqzongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wxzong, "method 'onCLick'");
    tvShareWxzongView = view;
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
    // Reading target and then clearing it makes a second unbind call throw instead of clearing
    // already-cleared state.
    GyShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.ll_top_image = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping it reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvShareQqView.setOnClickListener(null);
    tvShareQqView = null;
    tvShareWeixinView.setOnClickListener(null);
    tvShareWeixinView = null;
    tvShareQqzongView.setOnClickListener(null);
    tvShareQqzongView = null;
    tvShareWxzongView.setOnClickListener(null);
    tvShareWxzongView = null;
  }
}
