/*
 * Sets PetSuccessActivity's ll_back and tv_bind fields from the layout by id, searching from the
 * window's decor view unless a source view is given, and nulls them in unbind. No click is wired
 * here, and a second unbind throws because target is already null.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class PetSuccessActivity_ViewBinding implements Unbinder {
  private PetSuccessActivity target;

  @UiThread
  public PetSuccessActivity_ViewBinding(PetSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetSuccessActivity_ViewBinding(PetSuccessActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tv_bind = null;
  }
}
