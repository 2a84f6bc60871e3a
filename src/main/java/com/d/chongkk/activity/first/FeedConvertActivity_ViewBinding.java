/*
 * Looks up every view the feed-convert screen needs inside a source view tree, stores each one in
 * a field of the activity, and sends clicks from eight views to the activity's single onClick
 * method. The constructors run all lookups and wiring once; unbind later undoes them. The binding
 * and the activity share state: the activity's view fields are written and cleared here. The
 * binding also keeps its own references to the clickable views so it can detach their listeners.
 * unbind must run at most once, after construction.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.d.chongkk.utils.NorthernScrollView;

/**
 * The binding owns the click listeners it installs, and it holds a reference to the activity until
 * unbind clears it. The activity owns the view fields.
 */
public class FeedConvertActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect a second
   * call.
   */
  private FeedConvertActivity target;

  /**
   * Each clickable view is kept here even when the activity also has a field for it. unbind then
   * detaches listeners without relying on activity fields, which unbind has already nulled by
   * then. The ll_backs and tv_all_bill views have no activity field at all.
   */
  private View backView;
  private View convert1View;
  private View convert2View;
  private View convert3View;
  private View addProductView;
  private View lookConvertRecordView;
  private View backsView;
  private View allBillView;

  /**
   * Binds against the window's decor view. The activity's content view must already be set, or the
   * required lookups below find nothing and throw.
   */
  @UiThread
  public FeedConvertActivity_ViewBinding(FeedConvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and the first required view that is missing or of the wrong type
   * aborts binding with an exception. When that happens, no listener has been set on any later
   * view.
   */
  @UiThread
  public FeedConvertActivity_ViewBinding(final FeedConvertActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree. The descriptive string
    // only feeds that error message, so renaming the field or method means updating it to keep
    // messages accurate.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    // castView checks the found view against LinearLayout and throws a descriptive error on
    // mismatch instead of a bare ClassCastException later.
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    backView = view;
    // The anonymous listener captures the final target parameter, so the activity stays reachable
    // from this view until unbind removes the listener. DebouncingOnClickListener drops a repeat
    // click that arrives before its re-enable has been posted back to the main thread. This guards
    // against double taps starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three food rows repeat one pattern with suffixes 1, 2 and 3: an image, a name, a weight
    // and a clickable convert view. Adding a fourth row means repeating all four bindings here and
    // the matching clears in unbind.
    target.iv_food_convert1 = Utils.findRequiredViewAsType(source, R.id.iv_food_convert1, "field 'iv_food_convert1'", ImageView.class);
    target.tv_food_convert_name1 = Utils.findRequiredViewAsType(source, R.id.tv_food_convert_name1, "field 'tv_food_convert_name1'", TextView.class);
    target.tv_food_weight1 = Utils.findRequiredViewAsType(source, R.id.tv_food_weight1, "field 'tv_food_weight1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_convert1, "field 'tv_convert1' and method 'onClick'");
    target.tv_convert1 = Utils.castView(view, R.id.tv_convert1, "field 'tv_convert1'", TextView.class);
    convert1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_food_convert2 = Utils.findRequiredViewAsType(source, R.id.iv_food_convert2, "field 'iv_food_convert2'", ImageView.class);
    target.tv_food_convert_name2 = Utils.findRequiredViewAsType(source, R.id.tv_food_convert_name2, "field 'tv_food_convert_name2'", TextView.class);
    target.tv_food_weight2 = Utils.findRequiredViewAsType(source, R.id.tv_food_weight2, "field 'tv_food_weight2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_convert2, "field 'tv_convert2' and method 'onClick'");
    target.tv_convert2 = Utils.castView(view, R.id.tv_convert2, "field 'tv_convert2'", TextView.class);
    convert2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_food_convert3 = Utils.findRequiredViewAsType(source, R.id.iv_food_convert3, "field 'iv_food_convert3'", ImageView.class);
    target.tv_food_convert_name3 = Utils.findRequiredViewAsType(source, R.id.tv_food_convert_name3, "field 'tv_food_convert_name3'", TextView.class);
    target.tv_food_weight3 = Utils.findRequiredViewAsType(source, R.id.tv_food_weight3, "field 'tv_food_weight3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_convert3, "field 'tv_convert3' and method 'onClick'");
    target.tv_convert3 = Utils.castView(view, R.id.tv_convert3, "field 'tv_convert3'", TextView.class);
    convert3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three bill rows use suffixes none, 1 and 2, with five fields per row. All five are
    // looked up with findRequiredViewAsType, so a field's declared type and its view's class must
    // agree.
    target.iv_bill_headimg = Utils.findRequiredViewAsType(source, R.id.iv_bill_headimg, "field 'iv_bill_headimg'", ImageView.class);
    target.tv_bill_name = Utils.findRequiredViewAsType(source, R.id.tv_bill_name, "field 'tv_bill_name'", TextView.class);
    target.iv_bill_time = Utils.findRequiredViewAsType(source, R.id.iv_bill_time, "field 'iv_bill_time'", TextView.class);
    target.tv_bill_weight = Utils.findRequiredViewAsType(source, R.id.tv_bill_weight, "field 'tv_bill_weight'", TextView.class);
    target.tv_bill_type = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tv_bill_type'", TextView.class);
    target.iv_bill_headimg1 = Utils.findRequiredViewAsType(source, R.id.iv_bill_headimg1, "field 'iv_bill_headimg1'", ImageView.class);
    target.tv_bill_name1 = Utils.findRequiredViewAsType(source, R.id.tv_bill_name1, "field 'tv_bill_name1'", TextView.class);
    target.iv_bill_time1 = Utils.findRequiredViewAsType(source, R.id.iv_bill_time1, "field 'iv_bill_time1'", TextView.class);
    target.tv_bill_weight1 = Utils.findRequiredViewAsType(source, R.id.tv_bill_weight1, "field 'tv_bill_weight1'", TextView.class);
    target.tv_bill_type1 = Utils.findRequiredViewAsType(source, R.id.tv_bill_type1, "field 'tv_bill_type1'", TextView.class);
    target.iv_bill_headimg2 = Utils.findRequiredViewAsType(source, R.id.iv_bill_headimg2, "field 'iv_bill_headimg2'", ImageView.class);
    target.tv_bill_name2 = Utils.findRequiredViewAsType(source, R.id.tv_bill_name2, "field 'tv_bill_name2'", TextView.class);
    target.iv_bill_time2 = Utils.findRequiredViewAsType(source, R.id.iv_bill_time2, "field 'iv_bill_time2'", TextView.class);
    target.tv_bill_weight2 = Utils.findRequiredViewAsType(source, R.id.tv_bill_weight2, "field 'tv_bill_weight2'", TextView.class);
    target.tv_bill_type2 = Utils.findRequiredViewAsType(source, R.id.tv_bill_type2, "field 'tv_bill_type2'", TextView.class);
    // These views are bound only as fields, not for clicks. Only the six field-plus-click views
    // and the two click-only views route taps to onClick.
    target.iv_feed_convert_headimg = Utils.findRequiredViewAsType(source, R.id.iv_feed_convert_headimg, "field 'iv_feed_convert_headimg'", ImageView.class);
    target.tv_feed_convert_name = Utils.findRequiredViewAsType(source, R.id.tv_feed_convert_name, "field 'tv_feed_convert_name'", TextView.class);
    target.tv_feed_convert_phone = Utils.findRequiredViewAsType(source, R.id.tv_feed_convert_phone, "field 'tv_feed_convert_phone'", TextView.class);
    target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
    target.tv_day_count = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tv_day_count'", TextView.class);
    target.rv_bill = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'rv_bill'", RecyclerView.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.rl_second = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rl_second'", RelativeLayout.class);
    target.rl_third = Utils.findRequiredViewAsType(source, R.id.rl_third, "field 'rl_third'", RelativeLayout.class);
    // no_feed, no_network and no_souce are separate layouts. They are bound like any other view,
    // so each must exist in the layout even while it is hidden.
    target.no_feed = Utils.findRequiredViewAsType(source, R.id.no_feed, "field 'no_feed'", RelativeLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content_two = Utils.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tv_content_two'", TextView.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
    target.no_souce = Utils.findRequiredViewAsType(source, R.id.no_souce, "field 'no_souce'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_titles = Utils.findRequiredViewAsType(source, R.id.rl_titles, "field 'rl_titles'", RelativeLayout.class);
    // NorthernScrollView is the app's own scroll view class. The type check requires the layout to
    // declare exactly that class, or a subclass of it.
    target.northernScrollView = Utils.findRequiredViewAsType(source, R.id.northernScrollView, "field 'northernScrollView'", NorthernScrollView.class);
    // tv_add_product and tv_look_convert_record follow the same find, cast, store and listen
    // sequence as the back and convert views. That brings the number of field-plus-click views to
    // six.
    view = Utils.findRequiredView(source, R.id.tv_add_product, "field 'tv_add_product' and method 'onClick'");
    target.tv_add_product = Utils.castView(view, R.id.tv_add_product, "field 'tv_add_product'", TextView.class);
    addProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_convert_record, "field 'tv_look_convert_record' and method 'onClick'");
    target.tv_look_convert_record = Utils.castView(view, R.id.tv_look_convert_record, "field 'tv_look_convert_record'", TextView.class);
    lookConvertRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is bound for its click only, so the activity has no field for it. The binding's own
    // backsView reference is the only handle unbind has for removing its listener.
    view = Utils.findRequiredView(source, R.id.ll_backs, "method 'onClick'");
    backsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is click-only, like ll_backs. All eight listeners pass the clicked view to the
    // same onClick, so the activity can tell the sources apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_all_bill, "method 'onClick'");
    allBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local so that it can be nulled first while the copy is used for
    // the clears below.
    FeedConvertActivity target = this.target;
    // A second call finds null here and throws, rather than dereferencing listener fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first marks the binding as spent, even if a later step throws.
    this.target = null;

    // Clears the 48 activity fields assigned in the constructor. After this, the activity's code
    // must not touch these views, or it meets null.
    target.back = null;
    target.iv_food_convert1 = null;
    target.tv_food_convert_name1 = null;
    target.tv_food_weight1 = null;
    target.tv_convert1 = null;
    target.iv_food_convert2 = null;
    target.tv_food_convert_name2 = null;
    target.tv_food_weight2 = null;
    target.tv_convert2 = null;
    target.iv_food_convert3 = null;
    target.tv_food_convert_name3 = null;
    target.tv_food_weight3 = null;
    target.tv_convert3 = null;
    target.iv_bill_headimg = null;
    target.tv_bill_name = null;
    target.iv_bill_time = null;
    target.tv_bill_weight = null;
    target.tv_bill_type = null;
    target.iv_bill_headimg1 = null;
    target.tv_bill_name1 = null;
    target.iv_bill_time1 = null;
    target.tv_bill_weight1 = null;
    target.tv_bill_type1 = null;
    target.iv_bill_headimg2 = null;
    target.tv_bill_name2 = null;
    target.iv_bill_time2 = null;
    target.tv_bill_weight2 = null;
    target.tv_bill_type2 = null;
    target.iv_feed_convert_headimg = null;
    target.tv_feed_convert_name = null;
    target.tv_feed_convert_phone = null;
    target.tv_all_count = null;
    target.tv_day_count = null;
    target.rv_bill = null;
    target.rl_first = null;
    target.rl_second = null;
    target.rl_third = null;
    target.no_feed = null;
    target.iv_image = null;
    target.tv_content = null;
    target.tv_content_two = null;
    target.no_network = null;
    target.no_souce = null;
    target.rl_title = null;
    target.rl_titles = null;
    target.northernScrollView = null;
    target.tv_add_product = null;
    target.tv_look_convert_record = null;

    // Removing each listener drops the closure that captured the activity. Without this, a view
    // that outlives the screen would keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    convert1View.setOnClickListener(null);
    convert1View = null;
    convert2View.setOnClickListener(null);
    convert2View = null;
    convert3View.setOnClickListener(null);
    convert3View = null;
    addProductView.setOnClickListener(null);
    addProductView = null;
    lookConvertRecordView.setOnClickListener(null);
    lookConvertRecordView = null;
    // The two click-only views are released the same way. A view added for clicks alone needs both
    // a binding field and this pair of lines.
    backsView.setOnClickListener(null);
    backsView = null;
    allBillView.setOnClickListener(null);
    allBillView = null;
  }
}
