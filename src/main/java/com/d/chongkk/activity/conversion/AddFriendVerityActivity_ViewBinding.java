/*
 * Binds AddFriendVerityActivity's views. It assigns ll_back and et_content to the activity's
 * fields and routes clicks on both ll_back and tv_add_friend to onCLick through
 * DebouncingOnClickListener. The add button has no field, so the binding keeps each clicked view
 * in its own member, and unbind can detach both listeners after clearing the activity's fields.
 */
package com.d.chongkk.activity.conversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class AddFriendVerityActivity_ViewBinding implements Unbinder {
  private AddFriendVerityActivity target;

  private View view2131296727;

  /**
   * This view only has a click handler and no field on the activity, so this member is the only
   * reference unbind can use to remove its listener.
   */
  private View view2131297443;

  @UiThread
  public AddFriendVerityActivity_ViewBinding(AddFriendVerityActivity target) {
    // The decor view must already contain the layout, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendVerityActivity_ViewBinding(final AddFriendVerityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // This lookup is for the method only, so the result is stored here and not cast into a field
    // on the target.
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "method 'onCLick'");
    view2131297443 = view;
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
    AddFriendVerityActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.et_content = null;

    // Both listeners are removed so the views no longer refer to the activity once it is unbound.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
  }
}
