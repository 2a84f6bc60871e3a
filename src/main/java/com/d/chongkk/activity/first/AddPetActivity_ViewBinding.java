/*
 * Binds the AddPetActivity layout's views to the activity's fields and routes clicks on ten of
 * them to its single oncLICK method. The constructor looks up each view by resource id under the
 * given root and casts it to the field's type. For each clickable view it also keeps the view in a
 * private field, so that unbind can later remove the listener. unbind reverses the binding: it
 * clears the target, every field it set and every listener. The root must contain every id used,
 * and unbind may run only once.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class AddPetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private AddPetActivity target;

  /**
   * Each of these view fields holds one clickable view found in the constructor. It is kept only
   * so unbind can remove that view's click listener.
   */
  private View view2131296727;

  private View view2131297743;

  private View view2131296830;

  private View view2131297523;

  private View view2131296738;

  private View view2131296760;

  private View view2131296817;

  private View view2131296757;

  private View view2131296794;

  private View view2131296732;

  @UiThread
  public AddPetActivity_ViewBinding(AddPetActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPetActivity_ViewBinding(final AddPetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming this description in the message. A
    // layout without the view therefore fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'oncLICK'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls oncLICK once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncLICK(p0);
      }
    });
    // Views with no click handler are found and cast in one step. If the view at that id has a
    // different type, this throws.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'rightText' and method 'oncLICK'");
    target.rightText = Utils.castView(view, R.id.tv_right_text, "field 'rightText'", TextView.class);
    view2131297743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncLICK(p0);
      }
    });
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_home_time = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tv_home_time'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'oncLICK'");
    target.ll_type = Utils.castView(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncLICK(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_breed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tv_breed'", TextView.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
    target.et_length = Utils.findRequiredViewAsType(source, R.id.et_length, "field 'et_length'", EditText.class);
    target.iv_pet_img = Utils.findRequiredViewAsType(source, R.id.iv_pet_img, "field 'iv_pet_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_pet, "field 'tv_delete_pet' and method 'oncLICK'");
    target.tv_delete_pet = Utils.castView(view, R.id.tv_delete_pet, "field 'tv_delete_pet'", TextView.class);
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncLICK(p0);
      }
    });
    // These rows are not stored in activity fields and are bound only for clicks. Every one passes
    // the clicked view to the same oncLICK, so that method can tell the rows apart.
    view = Utils.findRequiredView(source, R.id.ll_data, "method 'oncLICK'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncLICK(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_time, "method 'oncLICK'");
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncLICK(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'oncLICK'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncLICK(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head_img, "method 'oncLICK'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncLICK(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "method 'oncLICK'");
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncLICK(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_breed, "method 'oncLICK'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncLICK(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a repeated unbind throw instead of clearing the
    // fields twice.
    AddPetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field references stops the activity from holding its views after unbinding.
    target.back = null;
    target.title = null;
    target.rightText = null;
    target.tv_data = null;
    target.tv_home_time = null;
    target.tv_sex = null;
    target.tv_nick_name = null;
    target.ll_type = null;
    target.tv_type = null;
    target.tv_breed = null;
    target.et_weight = null;
    target.et_height = null;
    target.et_length = null;
    target.iv_pet_img = null;
    target.tv_delete_pet = null;

    // The anonymous listeners capture target, so each one is removed from its stored view before
    // that reference is dropped.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297743.setOnClickListener(null);
    view2131297743 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
  }
}
