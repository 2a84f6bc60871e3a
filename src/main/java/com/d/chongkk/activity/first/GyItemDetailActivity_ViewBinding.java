/*
 * Connects the views in GyItemDetailActivity's layout to the activity's fields and sends their
 * clicks to the activity. Both constructors run on the UI thread. The second constructor looks up
 * each required view by id under the source view, casts it, and assigns it to a field of the
 * target. Seven of those views also get a click listener that calls target.onCLilkc. The
 * constructor and unbind() form a pair: unbind() nulls every field it filled and removes every
 * listener it set. The view references kept in this object exist only so that unbind() can reach
 * those views again.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class GyItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, which is how unbind() detects a
   * second call.
   */
  private GyItemDetailActivity target;

  /**
   * This field and the six like it each keep one view that was given a click listener. unbind()
   * uses them to detach exactly those listeners; views bound only as fields need no stored
   * reference.
   */
  private View view2131297444;

  private View view2131297462;

  private View view2131297591;

  private View view2131296553;

  private View view2131296602;

  private View view2131297489;

  private View view2131297461;

  @UiThread
  public GyItemDetailActivity_ViewBinding(GyItemDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // content; the window must already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GyItemDetailActivity_ViewBinding(final GyItemDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string is used only to build
    // that error message, naming both the field and the click method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_add_gy, "field 'tv_add_gy' and method 'onCLilkc'");
    // castView checks the view's class and fails with the same kind of message if the layout holds
    // a different widget type under this id.
    target.tv_add_gy = Utils.castView(view, R.id.tv_add_gy, "field 'tv_add_gy'", TextView.class);
    view2131297444 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // processed the first one, so one fast double tap produces a single onCLilkc call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLilkc(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener;
    // each call below follows the same fail-fast rule.
    target.iv_gy_detail_headimg = Utils.findRequiredViewAsType(source, R.id.iv_gy_detail_headimg, "field 'iv_gy_detail_headimg'", ImageView.class);
    target.tv_gy_detial_name = Utils.findRequiredViewAsType(source, R.id.tv_gy_detial_name, "field 'tv_gy_detial_name'", TextView.class);
    target.tv_gy_people_num = Utils.findRequiredViewAsType(source, R.id.tv_gy_people_num, "field 'tv_gy_people_num'", TextView.class);
    target.tv_ts_weight = Utils.findRequiredViewAsType(source, R.id.tv_ts_weight, "field 'tv_ts_weight'", TextView.class);
    target.tv_dh_weight = Utils.findRequiredViewAsType(source, R.id.tv_dh_weight, "field 'tv_dh_weight'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.iv_gy_soft_first = Utils.findRequiredViewAsType(source, R.id.iv_gy_soft_first, "field 'iv_gy_soft_first'", ImageView.class);
    target.iv_gy_soft_second = Utils.findRequiredViewAsType(source, R.id.iv_gy_soft_second, "field 'iv_gy_soft_second'", ImageView.class);
    target.iv_gy_soft_third = Utils.findRequiredViewAsType(source, R.id.iv_gy_soft_third, "field 'iv_gy_soft_third'", ImageView.class);
    target.tv_gy_soft_name_first = Utils.findRequiredViewAsType(source, R.id.tv_gy_soft_name_first, "field 'tv_gy_soft_name_first'", TextView.class);
    target.tv_gy_soft_name_second = Utils.findRequiredViewAsType(source, R.id.tv_gy_soft_name_second, "field 'tv_gy_soft_name_second'", TextView.class);
    target.tv_gy_soft_name_third = Utils.findRequiredViewAsType(source, R.id.tv_gy_soft_name_third, "field 'tv_gy_soft_name_third'", TextView.class);
    target.tv_gy_soft_num_first = Utils.findRequiredViewAsType(source, R.id.tv_gy_soft_num_first, "field 'tv_gy_soft_num_first'", TextView.class);
    target.tv_gy_soft_num_second = Utils.findRequiredViewAsType(source, R.id.tv_gy_soft_num_second, "field 'tv_gy_soft_num_second'", TextView.class);
    target.tv_gy_soft_num_third = Utils.findRequiredViewAsType(source, R.id.tv_gy_soft_num_third, "field 'tv_gy_soft_num_third'", TextView.class);
    // These three are LinearLayout containers, separate from the image and text views with
    // matching names above, so the activity can handle each group as one unit.
    target.ll_gy_soft_first = Utils.findRequiredViewAsType(source, R.id.ll_gy_soft_first, "field 'll_gy_soft_first'", LinearLayout.class);
    target.ll_gy_soft_second = Utils.findRequiredViewAsType(source, R.id.ll_gy_soft_second, "field 'll_gy_soft_second'", LinearLayout.class);
    target.ll_gy_soft_third = Utils.findRequiredViewAsType(source, R.id.ll_gy_soft_third, "field 'll_gy_soft_third'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_record, "field 'tv_all_record' and method 'onCLilkc'");
    target.tv_all_record = Utils.castView(view, R.id.tv_all_record, "field 'tv_all_record'", TextView.class);
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLilkc(p0);
      }
    });
    target.rv_gy_record = Utils.findRequiredViewAsType(source, R.id.rv_gy_record, "field 'rv_gy_record'", RecyclerView.class);
    target.rv_item_list = Utils.findRequiredViewAsType(source, R.id.rv_item_list, "field 'rv_item_list'", RecyclerView.class);
    // This view and the four below are bound only for clicks: no field of the target is set, so
    // they are kept only in this object's view fields.
    view = Utils.findRequiredView(source, R.id.tv_gx_list, "method 'onCLilkc'");
    view2131297591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLilkc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onCLilkc'");
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLilkc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gy_share, "method 'onCLilkc'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLilkc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charity_hurl, "method 'onCLilkc'");
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLilkc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_image, "method 'onCLilkc'");
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLilkc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first, so the field can be cleared before the views are
    // released.
    GyItemDetailActivity target = this.target;
    // Calling unbind() twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding the views after unbind().
    target.tv_add_gy = null;
    target.iv_gy_detail_headimg = null;
    target.tv_gy_detial_name = null;
    target.tv_gy_people_num = null;
    target.tv_ts_weight = null;
    target.tv_dh_weight = null;
    target.rv_img = null;
    target.iv_gy_soft_first = null;
    target.iv_gy_soft_second = null;
    target.iv_gy_soft_third = null;
    target.tv_gy_soft_name_first = null;
    target.tv_gy_soft_name_second = null;
    target.tv_gy_soft_name_third = null;
    target.tv_gy_soft_num_first = null;
    target.tv_gy_soft_num_second = null;
    target.tv_gy_soft_num_third = null;
    target.ll_gy_soft_first = null;
    target.ll_gy_soft_second = null;
    target.ll_gy_soft_third = null;
    target.tv_all_record = null;
    target.rv_gy_record = null;
    target.rv_item_list = null;

    // Each anonymous listener captured the target, so removing it ends the views' hold on the
    // activity; the stored reference is then dropped too.
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131297591.setOnClickListener(null);
    view2131297591 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
  }
}
