/*
 * Connects PrivateSettingActivity to its layout. It finds each view by id, assigns the view to the
 * activity field of the same name, and forwards clicks on back, location, dynamic and black-list
 * to onCLick. The views that got listeners are kept in fields so unbind can detach them and clear
 * the activity's references. unbind may run only once per binding.
 */
package com.d.chongkk.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class PrivateSettingActivity_ViewBinding implements Unbinder {
  private PrivateSettingActivity target;

  /**
   * Holds the back view. These numbered fields keep each clicked view so unbind can remove its
   * listener.
   */
  private View view2131296727;

  private View view2131296729;

  private View view2131296380;

  private View view2131296938;

  @UiThread
  public PrivateSettingActivity_ViewBinding(PrivateSettingActivity target) {
    // Uses the activity's decor view as the root, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateSettingActivity_ViewBinding(final PrivateSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers onCLick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_location, "field 'cb_location' and method 'onCLick'");
    target.cb_location = Utils.castView(view, R.id.cb_location, "field 'cb_location'", CheckBox.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // cb_search gets only a field and no listener, since onCLick does not list it.
    target.cb_search = Utils.findRequiredViewAsType(source, R.id.cb_search, "field 'cb_search'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rb_dynamic, "field 'rb_dynamic' and method 'onCLick'");
    target.rb_dynamic = Utils.castView(view, R.id.rb_dynamic, "field 'rb_dynamic'", CheckBox.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // The black-list row has a listener but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.ll_black_list, "method 'onCLick'");
    view2131296729 = view;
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
    PrivateSettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.cb_location = null;
    target.cb_search = null;
    target.rb_dynamic = null;

    // Detaching the listeners stops these views from calling into the activity once it is unbound.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
