/*
 * Connects PetDetailActivity's annotated fields to the views of its layout and forwards taps on
 * the back control to the activity's onClick. The constructor must run after the content view is
 * set, because it looks up every id under the given root and fails on a missing one. unbind nulls
 * each field and detaches the click listener, and it may run only once.
 */
package com.d.chongkk.activity.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class PetDetailActivity_ViewBinding implements Unbinder {
  private PetDetailActivity target;

  private View view2131296727;

  @UiThread
  public PetDetailActivity_ViewBinding(PetDetailActivity target) {
    // Uses the decor view as the root, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetDetailActivity_ViewBinding(final PetDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and used both for the field and for the click listener. It
    // is kept in a field so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    // Debounced so that a burst of taps reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // findRequiredViewAsType also checks the view's class and throws if the view in the layout is
    // not an ImageView.
    target.iv_pet_img = Utils.findRequiredViewAsType(source, R.id.iv_pet_img, "field 'iv_pet_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_breed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tv_breed'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_jian_height = Utils.findRequiredViewAsType(source, R.id.tv_jian_height, "field 'tv_jian_height'", TextView.class);
    target.tv_body_lenght = Utils.findRequiredViewAsType(source, R.id.tv_body_lenght, "field 'tv_body_lenght'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetDetailActivity target = this.target;
    // Fails on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object lives on.
    target.back = null;
    target.title = null;
    target.iv_pet_img = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_breed = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_weight = null;
    target.tv_jian_height = null;
    target.tv_body_lenght = null;

    view2131296727.setOnClickListener(null);
    view2131296727 = null;
  }
}
