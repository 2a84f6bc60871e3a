/*
 * Binds the remark-name screen's views to SettingRemarkNameActivity. The constructor looks up the
 * text field and the counter by ID and wires two tappable views to the activity's onCLick, and
 * unbind reverses all of it. The layout must be in place before construction, and unbind may run
 * only once.
 */
package com.d.chongkk.activity.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class SettingRemarkNameActivity_ViewBinding implements Unbinder {
  private SettingRemarkNameActivity target;

  private View view2131296727;

  private View view2131297743;

  @UiThread
  public SettingRemarkNameActivity_ViewBinding(SettingRemarkNameActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingRemarkNameActivity_ViewBinding(final SettingRemarkNameActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_textNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onCLick'");
    view2131296727 = view;
    // Both tappable views share onCLick, so the activity must tell them apart by the view's ID;
    // the debouncing listener drops a repeat tap that comes before the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onCLick'");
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
    SettingRemarkNameActivity target = this.target;
    // Reading target and then nulling it makes a second unbind fail at once instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_textNum = null;

    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297743.setOnClickListener(null);
    view2131297743 = null;
  }
}
