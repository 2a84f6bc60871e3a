/*
 * Binds ConvertRecondActivity's title, back button, record list and three status panels from its
 * layout, and sends debounced back-button clicks to the activity's OnClick. The constructor finds
 * each required id under the source view and throws if one is missing. unbind clears those fields
 * and detaches the back listener, and it may run only once.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class ConvertRecondActivity_ViewBinding implements Unbinder {
  private ConvertRecondActivity target;

  /**
   * Kept so unbind can detach the click listener after target.back is already null.
   */
  private View backView;

  @UiThread
  public ConvertRecondActivity_ViewBinding(ConvertRecondActivity target) {
    // The decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertRecondActivity_ViewBinding(final ConvertRecondActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rv_record_list = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rv_record_list'", RecyclerView.class);
    target.no_record = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'no_record'", RelativeLayout.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
    target.no_souce = Utils.findRequiredViewAsType(source, R.id.no_souce, "field 'no_souce'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertRecondActivity target = this.target;
    // this.target is nulled right after this check, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.rv_record_list = null;
    target.no_record = null;
    target.no_network = null;
    target.no_souce = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
