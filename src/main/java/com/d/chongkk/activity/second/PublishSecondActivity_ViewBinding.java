/*
 * Connects eight annotated fields of PublishSecondActivity to views found by id under a root view
 * and sends clicks on four of those views to its onClick. Back, right and switch are stored in
 * fields and also get a debouncing click listener. The ll_add_tiopc view gets only the listener
 * and is never stored in the activity. The content, count, list, location and title views are
 * bound by type with no listener. Each clickable view is also kept here, so unbind can detach its
 * listener once the fields are nulled, and unbind works only once.
 */
package com.d.chongkk.activity.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class PublishSecondActivity_ViewBinding implements Unbinder {
  private PublishSecondActivity target;

  private View backView;
  private View rightView;
  private View switchView;
  private View addView;

  @UiThread
  public PublishSecondActivity_ViewBinding(PublishSecondActivity target) {
    // The decor view is the root, so this constructor needs the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishSecondActivity_ViewBinding(final PublishSecondActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing ll_back is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.tv_right_text, "field 'right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one call, and it throws if the id is missing or
    // the view has another type.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_font_num = Utils.findRequiredViewAsType(source, R.id.tv_font_num, "field 'tv_font_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'onClick'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_add_title = Utils.findRequiredViewAsType(source, R.id.tv_add_title, "field 'tv_add_title'", TextView.class);
    // Only the method is named here because no field receives this view; it exists only to route
    // clicks into onClick.
    view = Utils.findRequiredView(source, R.id.ll_add_tiopc, "method 'onClick'");
    addView = view;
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
    PublishSecondActivity target = this.target;
    // A second unbind throws here before touching any field or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight field-backed views are nulled, and the add-topic view has no field to clear.
    target.back = null;
    target.right = null;
    target.et_content = null;
    target.tv_font_num = null;
    target.recyclerView = null;
    target.iv_switch = null;
    target.tv_location = null;
    target.tv_add_title = null;

    // All four clickable views, including the add-topic one, are detached so none of them keeps a
    // reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
