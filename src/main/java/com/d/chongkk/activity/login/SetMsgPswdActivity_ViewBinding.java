/*
 * Wires SetMsgPswdActivity's two password fields and its confirm button to the layout, routing
 * confirm clicks through a debouncing listener to onclixk; unbind() clears the fields and the
 * listener.
 */
package com.d.chongkk.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class SetMsgPswdActivity_ViewBinding implements Unbinder {
  private SetMsgPswdActivity target;

  private View view2131296358;

  @UiThread
  public SetMsgPswdActivity_ViewBinding(SetMsgPswdActivity target) {
    // Defaults the search root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMsgPswdActivity_ViewBinding(final SetMsgPswdActivity target, View source) {
    this.target = target;

    View view;
    target.et_new_pswd = Utils.findRequiredViewAsType(source, R.id.et_new_pswd, "field 'et_new_pswd'", EditText.class);
    target.et_again_pswd = Utils.findRequiredViewAsType(source, R.id.et_again_pswd, "field 'et_again_pswd'", EditText.class);
    // btn_sure has no field, only a click method, so the view is kept just to detach its listener
    // in unbind().
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onclixk'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclixk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMsgPswdActivity target = this.target;
    // Clearing twice throws here instead of failing on the already-nulled reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_new_pswd = null;
    target.et_again_pswd = null;

    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
