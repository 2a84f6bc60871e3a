/*
 * Binds ModifyPetNameActivity's nickname field, title and both clickable views. Clicks on the back
 * area and on the right-hand text go to onCLick through debounced listeners. unbind nulls the four
 * fields, detaches both listeners and throws if it is called a second time.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class ModifyPetNameActivity_ViewBinding implements Unbinder {
  private ModifyPetNameActivity target;

  /**
   * This field and the next keep the two clickable views, so that unbind can detach their
   * listeners.
   */
  private View view2131296727;

  private View view2131297743;

  @UiThread
  public ModifyPetNameActivity_ViewBinding(ModifyPetNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPetNameActivity_ViewBinding(final ModifyPetNameActivity target, View source) {
    this.target = target;

    View view;
    target.et_pet_nick = Utils.findRequiredViewAsType(source, R.id.et_pet_nick, "field 'et_pet_nick'", EditText.class);
    // One lookup serves both a field and the click method, so the description names both for any
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    // castView checks that the found view is a LinearLayout before storing it in back.
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // The title needs only a type check, as it takes no click binding.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPetNameActivity target = this.target;
    // Nulling target before the fields are cleared makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pet_nick = null;
    target.back = null;
    target.title = null;
    target.rightText = null;

    // Each listener is detached, and then its view reference is dropped as well.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297743.setOnClickListener(null);
    view2131297743 = null;
  }
}
