/*
 * Wires InfoNotifyActivity's back row, title and four setting check boxes with ButterKnife. The
 * constructor finds each required view, stores it in the activity's field and sends clicks on the
 * back row and all four check boxes to onCLick. The clicked views are also kept here so unbind can
 * detach their listeners and null every bound field. Binding must come after the layout is set,
 * and unbind may run only once.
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

public class InfoNotifyActivity_ViewBinding implements Unbinder {
  private InfoNotifyActivity target;

  /**
   * Each of these five view fields mirrors one clicked view and is kept so unbind can remove its
   * listener.
   */
  private View view7f09012f;

  private View view7f090409;

  private View view7f090407;

  private View view7f090406;

  private View view7f090408;

  @UiThread
  public InfoNotifyActivity_ViewBinding(InfoNotifyActivity target) {
    // Uses the decor view as the search root, which holds the layout set through setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoNotifyActivity_ViewBinding(final InfoNotifyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and this description names the field and handler
    // in the message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Any click listener already on the check box is replaced here, so onCLick is what reacts to
    // its new checked state.
    view = Utils.findRequiredView(source, R.id.rb_voice, "field 'rb_voice' and method 'onCLick'");
    target.rb_voice = Utils.castView(view, R.id.rb_voice, "field 'rb_voice'", CheckBox.class);
    view7f090409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_vibrate, "field 'rb_vibrate' and method 'onCLick'");
    target.rb_vibrate = Utils.castView(view, R.id.rb_vibrate, "field 'rb_vibrate'", CheckBox.class);
    view7f090407 = view;
    // Debouncing drops a tap that comes too soon after the previous one, so onCLick is skipped for
    // that tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no_excuse, "field 'rb_no_excuse' and method 'onCLick'");
    target.rb_no_excuse = Utils.castView(view, R.id.rb_no_excuse, "field 'rb_no_excuse'", CheckBox.class);
    view7f090406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_night_excuse, "field 'rb_night_excuse' and method 'onCLick'");
    target.rb_night_excuse = Utils.castView(view, R.id.rb_night_excuse, "field 'rb_night_excuse'", CheckBox.class);
    view7f090408 = view;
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
    InfoNotifyActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rb_voice = null;
    target.rb_vibrate = null;
    target.rb_no_excuse = null;
    target.rb_night_excuse = null;

    // Removing the listeners stops later taps from reaching the activity after unbinding.
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f090409.setOnClickListener(null);
    view7f090409 = null;
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f090406.setOnClickListener(null);
    view7f090406 = null;
    view7f090408.setOnClickListener(null);
    view7f090408 = null;
  }
}
