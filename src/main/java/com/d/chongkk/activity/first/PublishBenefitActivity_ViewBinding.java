/*
 * Binds the views of a PublishBenefitActivity to its fields and sends clicks on ten of them to the
 * activity's onClick, then undoes both in unbind. The two-argument constructor looks up every id
 * under the given root view. It casts each view to its field's type and keeps each clickable view
 * in a private field so unbind can detach that view's listener later. unbind may run once per
 * binding: it clears target before anything else, so a second call throws IllegalStateException.
 * Every listener is a DebouncingOnClickListener, which ButterKnife uses to drop rapid repeat
 * clicks.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class PublishBenefitActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set by the constructor and nulled by unbind, and a
   * null value is what marks this binding as already cleared.
   */
  private PublishBenefitActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners. The anonymous listeners
   * capture the final target, so a listener left on a view would keep the activity reachable.
   */
  private View view2131296553;

  private View view2131297734;

  private View view2131297601;

  private View view2131297656;

  private View view2131297592;

  private View view2131297460;

  private View view2131297223;

  private View view2131297243;

  private View view2131297247;

  private View view2131297465;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; any required id missing from that tree makes the lookup throw.
   */
  @UiThread
  public PublishBenefitActivity_ViewBinding(PublishBenefitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views in a fixed order. A failed lookup or cast throws and stops the constructor,
   * leaving later fields unset and later listeners unattached.
   */
  @UiThread
  public PublishBenefitActivity_ViewBinding(final PublishBenefitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The text describes what needed the view
    // (field and method) and is used only to build the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // castView checks the view against ImageView.class and throws on a mismatch instead of failing
    // later with a ClassCastException.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296553 = view;
    // The clicked view p0 is passed straight on, so onClick can tell the ten sources apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only fill a field need no listener, so the lookup and cast happen in one call and
    // no view reference is kept for unbind.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_qian_dao, "field 'tv_qian_dao' and method 'onClick'");
    target.tv_qian_dao = Utils.castView(view, R.id.tv_qian_dao, "field 'tv_qian_dao'", TextView.class);
    view2131297734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gy_record, "field 'tv_gy_record' and method 'onClick'");
    target.tv_gy_record = Utils.castView(view, R.id.tv_gy_record, "field 'tv_gy_record'", TextView.class);
    view2131297601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are plain lookups. unbind only nulls them, since they carry no listener.
    target.tv_my_food = Utils.findRequiredViewAsType(source, R.id.tv_my_food, "field 'tv_my_food'", TextView.class);
    target.ll_first_day = Utils.findRequiredViewAsType(source, R.id.ll_first_day, "field 'll_first_day'", LinearLayout.class);
    target.ll_second_day = Utils.findRequiredViewAsType(source, R.id.ll_second_day, "field 'll_second_day'", LinearLayout.class);
    target.ll_third_day = Utils.findRequiredViewAsType(source, R.id.ll_third_day, "field 'll_third_day'", LinearLayout.class);
    target.ll_four_day = Utils.findRequiredViewAsType(source, R.id.ll_four_day, "field 'll_four_day'", LinearLayout.class);
    target.ll_five_day = Utils.findRequiredViewAsType(source, R.id.ll_five_day, "field 'll_five_day'", LinearLayout.class);
    target.ll_six_day = Utils.findRequiredViewAsType(source, R.id.ll_six_day, "field 'll_six_day'", LinearLayout.class);
    target.ll_senver_day = Utils.findRequiredViewAsType(source, R.id.ll_senver_day, "field 'll_senver_day'", LinearLayout.class);
    // Both RecyclerView fields go through the same type check. A layout with a different view
    // class under rv_gy or rv_list makes this throw.
    target.rv_gy = Utils.findRequiredViewAsType(source, R.id.rv_gy, "field 'rv_gy'", RecyclerView.class);
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", ImageView.class);
    target.tv_gy_first_name = Utils.findRequiredViewAsType(source, R.id.tv_gy_first_name, "field 'tv_gy_first_name'", TextView.class);
    target.tv_first_food = Utils.findRequiredViewAsType(source, R.id.tv_first_food, "field 'tv_first_food'", TextView.class);
    target.iv_second = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'iv_second'", ImageView.class);
    target.tv_gy_second_name = Utils.findRequiredViewAsType(source, R.id.tv_gy_second_name, "field 'tv_gy_second_name'", TextView.class);
    target.tv_second_food = Utils.findRequiredViewAsType(source, R.id.tv_second_food, "field 'tv_second_food'", TextView.class);
    target.iv_third = Utils.findRequiredViewAsType(source, R.id.iv_third, "field 'iv_third'", ImageView.class);
    target.tv_gy_third_name = Utils.findRequiredViewAsType(source, R.id.tv_gy_third_name, "field 'tv_gy_third_name'", TextView.class);
    target.tv_third_food = Utils.findRequiredViewAsType(source, R.id.tv_third_food, "field 'tv_third_food'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_all_know, "field 'tv_look_all_know' and method 'onClick'");
    target.tv_look_all_know = Utils.castView(view, R.id.tv_look_all_know, "field 'tv_look_all_know'", TextView.class);
    view2131297656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_gy_all has no field in the activity. The stored view is the only reference to it, and
    // unbind needs it to clear the listener.
    view = Utils.findRequiredView(source, R.id.tv_gy_all, "method 'onClick'");
    view2131297592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_gy, "method 'onClick'");
    view2131297460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gy_first, "method 'onClick'");
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_second_gy, "method 'onClick'");
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_third_gy, "method 'onClick'");
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the ten clickable views. Every listener set here has a matching
    // setOnClickListener(null) in unbind.
    view = Utils.findRequiredView(source, R.id.tv_apply_user, "method 'onClick'");
    view2131297465 = view;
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
    // The value is read into a local before this.target is cleared, so the rest of the method
    // still reaches the activity while any later call fails the null check.
    PublishBenefitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view hierarchy from the activity. Code that touches these
    // fields after unbind gets a NullPointerException.
    target.iv_back = null;
    target.gridView = null;
    target.tv_qian_dao = null;
    target.tv_gy_record = null;
    target.tv_my_food = null;
    target.ll_first_day = null;
    target.ll_second_day = null;
    target.ll_third_day = null;
    target.ll_four_day = null;
    target.ll_five_day = null;
    target.ll_six_day = null;
    target.ll_senver_day = null;
    target.rv_gy = null;
    target.iv_first = null;
    target.tv_gy_first_name = null;
    target.tv_first_food = null;
    target.iv_second = null;
    target.tv_gy_second_name = null;
    target.tv_second_food = null;
    target.iv_third = null;
    target.tv_gy_third_name = null;
    target.tv_third_food = null;
    target.rv_list = null;
    target.tv_look_all_know = null;

    // Listeners are removed before the references are dropped. Nulling the field alone would leave
    // the listener, and the activity it captured, attached to the view.
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131297734.setOnClickListener(null);
    view2131297734 = null;
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131297656.setOnClickListener(null);
    view2131297656 = null;
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297465.setOnClickListener(null);
    view2131297465 = null;
  }
}
