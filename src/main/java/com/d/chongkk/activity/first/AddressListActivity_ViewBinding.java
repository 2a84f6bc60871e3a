/*
 * Connects the address list layout to AddressListActivity. Six views are looked up by id into its
 * fields, and clicks on the back row and on rl_sure both go to onCLick. The two clickable views
 * are kept so unbind can detach their listeners after clearing the fields. A second unbind throws.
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

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View view2131296727;

  private View view2131297244;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // The root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The back row both fills a field and forwards clicks, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.no_address = Utils.findRequiredViewAsType(source, R.id.no_address, "field 'no_address'", RelativeLayout.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
    target.no_souce = Utils.findRequiredViewAsType(source, R.id.no_souce, "field 'no_souce'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // rl_sure has no field in the activity. It is bound only to forward clicks.
    view = Utils.findRequiredView(source, R.id.rl_sure, "method 'onCLick'");
    view2131297244 = view;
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
    // Nulling target first is what makes a repeated unbind fail with IllegalStateException.
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.back = null;
    target.no_address = null;
    target.no_network = null;
    target.no_souce = null;
    target.title = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
  }
}
