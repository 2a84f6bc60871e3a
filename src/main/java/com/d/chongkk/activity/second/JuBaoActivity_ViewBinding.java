/*
 * Connects JuBaoActivity to its back button, title, reason radio group with its four buttons, and
 * image grid. Clicks on back, "new reason" and submit all go to the single onCLick method, which
 * tells them apart by view id. unbind clears every field and listener and fails if run twice.
 */
package com.d.chongkk.activity.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class JuBaoActivity_ViewBinding implements Unbinder {
  private JuBaoActivity target;

  private View llBackView;

  private View newReasonView;

  private View juBaoView;

  @UiThread
  public JuBaoActivity_ViewBinding(JuBaoActivity target) {
    // Without an explicit root, the search covers the activity's window decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuBaoActivity_ViewBinding(final JuBaoActivity target, View source) {
    this.target = target;

    View view;
    // All three click listeners pass the clicked view to onCLick, so the id switch there picks the
    // action.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onCLick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rg_code = Utils.findRequiredViewAsType(source, R.id.rg_code, "field 'rg_code'", RadioGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // tv_new_reason and tv_ju_bao have no field in the activity. Only their listener and the
    // reference needed for unbinding are kept.
    view = Utils.findRequiredView(source, R.id.tv_new_reason, "method 'onCLick'");
    newReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ju_bao, "method 'onCLick'");
    juBaoView = view;
    // The debouncing listener drops rapid repeat taps, so one press of submit calls onCLick once.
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
    JuBaoActivity target = this.target;
    // A second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.title = null;
    target.rg_code = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.recyclerView = null;

    // Each of the three clickable views has its listener removed, so none of them keeps the
    // activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    newReasonView.setOnClickListener(null);
    newReasonView = null;
    juBaoView.setOnClickListener(null);
    juBaoView = null;
  }
}
