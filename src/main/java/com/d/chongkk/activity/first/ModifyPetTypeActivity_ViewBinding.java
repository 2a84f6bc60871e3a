/*
 * Binds ModifyPetTypeActivity's back area, title, save text and breed list. It attaches debounced
 * listeners on the back area and the save text that call onCLick. unbind clears the four fields
 * and both listeners, and throws on a repeat call.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class ModifyPetTypeActivity_ViewBinding implements Unbinder {
  private ModifyPetTypeActivity target;

  /**
   * This field and the next keep the two clickable views so that unbind can detach their
   * listeners.
   */
  private View view2131296727;

  private View view2131297743;

  @UiThread
  public ModifyPetTypeActivity_ViewBinding(ModifyPetTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPetTypeActivity_ViewBinding(final ModifyPetTypeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the back field and the click method, and castView then checks that
    // the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'rightText' and method 'onCLick'");
    target.rightText = Utils.castView(view, R.id.tv_right_text, "field 'rightText'", TextView.class);
    view2131297743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // The breed list needs only a type check, since it has no click binding here.
    target.rv_pet_type = Utils.findRequiredViewAsType(source, R.id.rv_pet_type, "field 'rv_pet_type'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPetTypeActivity target = this.target;
    // Clearing target first means a second call fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightText = null;
    target.rv_pet_type = null;

    // Each listener is removed before its view reference is dropped.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297743.setOnClickListener(null);
    view2131297743 = null;
  }
}
