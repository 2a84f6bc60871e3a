/*
 * Butter Knife binder for the circle-creation screen: it looks up each annotated view in the
 * inflated layout, assigns it to the activity's fields, and wires the back, avatar and submit
 * clicks to onCLick. unbind reverses this by nulling the fields and clearing the listeners, and a
 * second call throws.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class ApplyCircleUserActivity_ViewBinding implements Unbinder {
  private ApplyCircleUserActivity target;

  /**
   * Views kept only so unbind can detach their click listeners.
   */
  private View backView;
  private View userImgView;
  private View submitView;

  @UiThread
  public ApplyCircleUserActivity_ViewBinding(ApplyCircleUserActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole layout of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCircleUserActivity_ViewBinding(final ApplyCircleUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap can't trigger onCLick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_img, "field 'iv_user_img' and method 'onCLick'");
    target.iv_user_img = Utils.castView(view, R.id.iv_user_img, "field 'iv_user_img'", ImageView.class);
    userImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.tv_gy_name = Utils.findRequiredViewAsType(source, R.id.tv_gy_name, "field 'tv_gy_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_gy_contact = Utils.findRequiredViewAsType(source, R.id.tv_gy_contact, "field 'tv_gy_contact'", TextView.class);
    // Submit has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onCLick'");
    submitView = view;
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
    ApplyCircleUserActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.iv_user_img = null;
    target.tv_gy_name = null;
    target.tv_remark = null;
    target.tv_user_name = null;
    target.tv_gy_contact = null;

    // Clearing listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    userImgView.setOnClickListener(null);
    userImgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
