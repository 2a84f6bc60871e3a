/*
 * Connects ShopStoreFeedBackActivity's annotated fields and its click handler to the views of its
 * layout, and undoes that on unbind. The constructor looks up each view by id under a source view,
 * checks its type and stores it in the matching field. It also installs debounced listeners on the
 * back and submit views, and both call the activity's onClick. unbind must run after the
 * constructor, and only once: it clears the fields and both listeners and drops the activity
 * reference.
 */
package com.d.chongkk.activity.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.d.chongkk.utils.MyRadioGroup;

public class ShopStoreFeedBackActivity_ViewBinding implements Unbinder {
  private ShopStoreFeedBackActivity target;

  private View llBackView;
  private View submitView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public ShopStoreFeedBackActivity_ViewBinding(ShopStoreFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopStoreFeedBackActivity_ViewBinding(ShopStoreFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error if the id is missing; the description string only
    // supplies the field and method names for that error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    // The view is kept so unbind can remove its listener later.
    llBackView = view;
    // The debouncing listener merges rapid repeat taps into a single onClick call, so a double tap
    // does not send two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", MyRadioGroup.class);
    target.rb_location_error = Utils.findRequiredViewAsType(source, R.id.rb_location_error, "field 'rb_location_error'", RadioButton.class);
    target.rb_service_lable_error = Utils.findRequiredViewAsType(source, R.id.rb_service_lable_error, "field 'rb_service_lable_error'", RadioButton.class);
    target.rv_business_time_error = Utils.findRequiredViewAsType(source, R.id.rv_business_time_error, "field 'rv_business_time_error'", RadioButton.class);
    target.rb_phone_error = Utils.findRequiredViewAsType(source, R.id.rb_phone_error, "field 'rb_phone_error'", RadioButton.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
    target.tv_textNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
    // Submit has no field, only a listener, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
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
    ShopStoreFeedBackActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rg_type = null;
    target.rb_location_error = null;
    target.rb_service_lable_error = null;
    target.rv_business_time_error = null;
    target.rb_phone_error = null;
    target.et_description = null;
    target.tv_textNum = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
