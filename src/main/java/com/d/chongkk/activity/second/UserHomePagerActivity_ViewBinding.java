/*
 * Binds the user home page layout to UserHomePagerActivity. The constructor fills 34 view fields
 * on the activity and puts a click listener on nine views, all of which call the same onCLick, and
 * unbind undoes both. Eight of the clickable views are also stored as fields, while the one under
 * R.id.iv_backs gets only a listener. Lookups run in order and throw on the first missing or
 * wrongly typed view, so a failure partway leaves the earlier fields set.
 */
package com.d.chongkk.activity.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.d.chongkk.utils.CollapsibleTextView;
import com.d.chongkk.utils.NorthernScrollView;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Holds the activity only between construction and unbind. The nine View fields keep the clickable
 * views so that unbind can remove their listeners after the activity's own fields are cleared.
 */
public class UserHomePagerActivity_ViewBinding implements Unbinder {
  private UserHomePagerActivity target;

  private View view2131296562;

  private View view2131297614;

  private View view2131296553;

  private View view2131297443;

  private View view2131296719;

  private View view2131296564;

  private View view2131297712;

  private View view2131296629;

  private View view2131296554;

  @UiThread
  public UserHomePagerActivity_ViewBinding(UserHomePagerActivity target) {
    // The decor view is the search root, so every ID below must be present in the content layout
    // already set on the window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form accepts any root view that contains these IDs, not only the decor view.
   */
  @UiThread
  public UserHomePagerActivity_ViewBinding(final UserHomePagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. The quoted text only labels the field
    // in the exception message when the view is missing or of another type.
    target.rl_user_info = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rl_user_info'", RelativeLayout.class);
    target.rl_first_bg = Utils.findRequiredViewAsType(source, R.id.rl_first_bg, "field 'rl_first_bg'", RelativeLayout.class);
    // Where a view is both a field and a click target, one lookup feeds both castView and the
    // listener, so the field and the listener refer to the same view object.
    view = Utils.findRequiredView(source, R.id.iv_center_person_img, "field 'iv_center_person_img' and method 'onCLick'");
    target.iv_center_person_img = Utils.castView(view, R.id.iv_center_person_img, "field 'iv_center_person_img'", ImageView.class);
    view2131296562 = view;
    // Every listener forwards the tapped view to onCLick, so the activity must branch on its ID to
    // tell the nine sources apart. The debouncing base drops a second tap that arrives before the
    // main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // Plain fields go through findRequiredViewAsType, which throws if the ID is absent, so a
    // construction that completes leaves none of these fields null.
    target.iv_me_headimg = Utils.findRequiredViewAsType(source, R.id.iv_me_headimg, "field 'iv_me_headimg'", ImageView.class);
    target.tv_center_name = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'tv_center_name'", TextView.class);
    target.tv_me_nick = Utils.findRequiredViewAsType(source, R.id.tv_me_nick, "field 'tv_me_nick'", TextView.class);
    target.iv_center_pet_img = Utils.findRequiredViewAsType(source, R.id.iv_center_pet_img, "field 'iv_center_pet_img'", ImageView.class);
    target.tv_center_pet_name = Utils.findRequiredViewAsType(source, R.id.tv_center_pet_name, "field 'tv_center_pet_name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.iv_hurl_img = Utils.findRequiredViewAsType(source, R.id.iv_hurl_img, "field 'iv_hurl_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_hurl_feed_type, "field 'tv_hurl_feed_type' and method 'onCLick'");
    target.tv_hurl_feed_type = Utils.castView(view, R.id.tv_hurl_feed_type, "field 'tv_hurl_feed_type'", TextView.class);
    view2131297614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // The element under this ID must be a RelativeLayout, or the cast throws.
    target.iv_feed_food = Utils.findRequiredViewAsType(source, R.id.iv_feed_food, "field 'iv_feed_food'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onCLick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tv_add_friend' and method 'onCLick'");
    target.tv_add_friend = Utils.castView(view, R.id.tv_add_friend, "field 'tv_add_friend'", TextView.class);
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_message, "field 'll_add_message' and method 'onCLick'");
    target.ll_add_message = Utils.castView(view, R.id.ll_add_message, "field 'll_add_message'", LinearLayout.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat' and method 'onCLick'");
    target.iv_chat = Utils.castView(view, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // The layout must declare this ID as a CollapsibleTextView, or the cast throws; the same holds
    // for NorthernScrollView and SlidingTabLayout below.
    target.ctv_jianjie = Utils.findRequiredViewAsType(source, R.id.ctv_jianjie, "field 'ctv_jianjie'", CollapsibleTextView.class);
    target.iv_user_sex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'iv_user_sex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pet_detail, "field 'tv_pet_detail' and method 'onCLick'");
    target.tv_pet_detail = Utils.castView(view, R.id.tv_pet_detail, "field 'tv_pet_detail'", TextView.class);
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.iv_pet_sex = Utils.findRequiredViewAsType(source, R.id.iv_pet_sex, "field 'iv_pet_sex'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_pet_type = Utils.findRequiredViewAsType(source, R.id.tv_pet_type, "field 'tv_pet_type'", TextView.class);
    target.tv_pet_sex = Utils.findRequiredViewAsType(source, R.id.tv_pet_sex, "field 'tv_pet_sex'", TextView.class);
    target.ll_lable = Utils.findRequiredViewAsType(source, R.id.ll_lable, "field 'll_lable'", LinearLayout.class);
    target.tv_lable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tv_lable1'", TextView.class);
    target.tv_lable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tv_lable2'", TextView.class);
    target.tv_lable3 = Utils.findRequiredViewAsType(source, R.id.tv_lable3, "field 'tv_lable3'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.northernScrollView = Utils.findRequiredViewAsType(source, R.id.northernScrollView, "field 'northernScrollView'", NorthernScrollView.class);
    target.ll_me_title = Utils.findRequiredViewAsType(source, R.id.ll_me_title, "field 'll_me_title'", LinearLayout.class);
    // llHasOrder and tabLayout do not share their IDs' spelling (ll_has_order and tablayout), so
    // renaming one side means checking the other separately.
    target.llHasOrder = Utils.findRequiredViewAsType(source, R.id.ll_has_order, "field 'llHasOrder'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more_operatore, "field 'iv_more_operatore' and method 'onCLick'");
    target.iv_more_operatore = Utils.castView(view, R.id.iv_more_operatore, "field 'iv_more_operatore'", ImageView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // This view gets only a listener and no field, so the activity reaches it only through the
    // view passed to onCLick.
    view = Utils.findRequiredView(source, R.id.iv_backs, "method 'onCLick'");
    view2131296554 = view;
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
    // Reading target and then nulling it makes a second unbind fail at once instead of clearing
    // fields that are already cleared.
    UserHomePagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 34 fields set in the constructor are nulled, including the eight that also carry
    // listeners.
    target.rl_user_info = null;
    target.rl_first_bg = null;
    target.iv_center_person_img = null;
    target.iv_me_headimg = null;
    target.tv_center_name = null;
    target.tv_me_nick = null;
    target.iv_center_pet_img = null;
    target.tv_center_pet_name = null;
    target.img = null;
    target.iv_hurl_img = null;
    target.tv_hurl_feed_type = null;
    target.iv_feed_food = null;
    target.iv_back = null;
    target.tv_add_friend = null;
    target.ll_add_message = null;
    target.iv_chat = null;
    target.ctv_jianjie = null;
    target.iv_user_sex = null;
    target.tv_pet_detail = null;
    target.iv_pet_sex = null;
    target.tv_type = null;
    target.tv_pet_type = null;
    target.tv_pet_sex = null;
    target.ll_lable = null;
    target.tv_lable1 = null;
    target.tv_lable2 = null;
    target.tv_lable3 = null;
    target.rl_title = null;
    target.northernScrollView = null;
    target.ll_me_title = null;
    target.llHasOrder = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.iv_more_operatore = null;

    // Each of the nine listeners is removed before its view reference is dropped. Every listener
    // captures the activity, so this stops the views from keeping the activity reachable.
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
