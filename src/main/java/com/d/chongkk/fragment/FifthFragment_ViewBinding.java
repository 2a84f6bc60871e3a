/*
 * Ties a FifthFragment to its inflated layout. The constructor finds each required view under
 * source, stores it in the fragment's field and gives every clickable view a listener that calls
 * the fragment's single onCLick. unbind undoes both steps. The constructor must run after the
 * layout exists, and unbind must run exactly once afterwards, before those views are discarded.
 * The view7f… fields keep every view that got a listener, because several of those views have no
 * fragment field and unbind still has to reach them to clear their listeners.
 */
package com.d.chongkk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

/**
 * Its only public operation is unbind, which releases everything the constructor set up.
 */
public class FifthFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private FifthFragment target;

  /**
   * One field per view that received a click listener, in binding order; only unbind reads them.
   */
  private View view7f090276;
  private View view7f090173;
  private View view7f090136;
  private View view7f09025e;
  private View view7f090094;
  private View view7f090265;
  private View view7f090205;
  private View view7f09028a;
  private View view7f0900fc;
  private View view7f0900d6;
  private View view7f090103;
  private View view7f090179;
  private View view7f090256;
  private View view7f090200;
  private View view7f0900c8;
  private View view7f0902c8;
  private View view7f0901ae;
  private View view7f090213;
  private View view7f09008d;
  private View view7f090157;
  private View view7f09025c;

  @UiThread
  public FifthFragment_ViewBinding(final FifthFragment target, View source) {
    this.target = target;

    // This local is reused for every view that also needs a listener; views that are only
    // displayed go through findRequiredViewAsType in one call instead.
    View view;
    // findRequiredView throws if the id is not under source, and the description text tells the
    // error message which field and method could not be bound.
    view = Utils.findRequiredView(source, R.id.iv_me_pet_headimg, "field 'iv_me_pet_headimg' and method 'onCLick'");
    // castView throws if the view found is not an ImageView, and names the field in the error.
    target.iv_me_pet_headimg = Utils.castView(view, R.id.iv_me_pet_headimg, "field 'iv_me_pet_headimg'", ImageView.class);
    view7f090276 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a post queued
    // by the first one, so a quick double tap calls onCLick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself as p0 to the same onCLick, so the fragment has to
        // tell them apart, for example by the view's id.
        target.onCLick(p0);
      }
    });
    // Views that are only displayed get no listener and no view7f… field; unbind only nulls their
    // fragment field.
    target.tv_me_pet_name = Utils.findRequiredViewAsType(source, R.id.tv_me_pet_name, "field 'tv_me_pet_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scaner_code, "field 'iv_scaner_code' and method 'onCLick'");
    target.iv_scaner_code = Utils.castView(view, R.id.iv_scaner_code, "field 'iv_scaner_code'", ImageView.class);
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scaner_codes, "field 'iv_scaner_codes' and method 'onCLick'");
    target.iv_scaner_codes = Utils.castView(view, R.id.iv_scaner_codes, "field 'iv_scaner_codes'", ImageView.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feed_recond, "field 'iv_feed_recond' and method 'onCLick'");
    target.iv_feed_recond = Utils.castView(view, R.id.iv_feed_recond, "field 'iv_feed_recond'", ImageView.class);
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feed_reconds, "field 'iv_feed_reconds' and method 'onCLick'");
    target.iv_feed_reconds = Utils.castView(view, R.id.iv_feed_reconds, "field 'iv_feed_reconds'", ImageView.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_me_setting, "field 'iv_me_setting' and method 'onCLick'");
    target.iv_me_setting = Utils.castView(view, R.id.iv_me_setting, "field 'iv_me_setting'", ImageView.class);
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    // rl_my_device is cast to RelativeLayout; if its type changes in the layout, this cast and the
    // field type in FifthFragment must change with it, or binding throws.
    view = Utils.findRequiredView(source, R.id.rl_my_device, "field 'rl_my_device' and method 'onCLick'");
    target.rl_my_device = Utils.castView(view, R.id.rl_my_device, "field 'rl_my_device'", RelativeLayout.class);
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.tv_intrduce = Utils.findRequiredViewAsType(source, R.id.tv_intrduce, "field 'tv_intrduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_me_settings, "field 'iv_me_settings' and method 'onCLick'");
    target.iv_me_settings = Utils.castView(view, R.id.iv_me_settings, "field 'iv_me_settings'", ImageView.class);
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // scrollview must be a NestedScrollView in the layout, or the cast throws when the fragment
    // binds.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tv_fans_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tv_fans_num'", TextView.class);
    target.tv_guanzhu_num = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_num, "field 'tv_guanzhu_num'", TextView.class);
    target.tv_apply_num = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tv_apply_num'", TextView.class);
    target.iv_me_back = Utils.findRequiredViewAsType(source, R.id.iv_me_back, "field 'iv_me_back'", ImageView.class);
    // tv_friend is both a fragment field and clickable, so it is recorded twice: once in the
    // fragment and once in view7f0900fc, and unbind clears both.
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tv_friend' and method 'onCLick'");
    target.tv_friend = Utils.castView(view, R.id.tv_friend, "field 'tv_friend'", TextView.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // The three labels and their container are bound only as fields; the fragment fills them.
    target.tv_lable3 = Utils.findRequiredViewAsType(source, R.id.tv_lable3, "field 'tv_lable3'", TextView.class);
    target.tv_lable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tv_lable2'", TextView.class);
    target.tv_lable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tv_lable1'", TextView.class);
    target.ll_lable = Utils.findRequiredViewAsType(source, R.id.ll_lable, "field 'll_lable'", LinearLayout.class);
    // Only a listener is bound here, with no fragment field, so view7f0900d6 is the only reference
    // unbind has to this view.
    view = Utils.findRequiredView(source, R.id.ll_my_attention, "method 'onCLick'");
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_fans, "method 'onCLick'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_ling_yang, "method 'onCLick'");
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_record_publish, "method 'onCLick'");
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eidor, "method 'onCLick'");
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collect, "method 'onCLick'");
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_pet_dui, "method 'onCLick'");
    view7f0902c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive_apply, "method 'onCLick'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_complain, "method 'onCLick'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_pet, "method 'onCLick'");
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_center, "method 'onCLick'");
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // This is the last binding; any clickable view added later needs its own view7f… field, a
    // listener block here and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_me_toushi, "method 'onCLick'");
    view7f09025c = view;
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
    // The fragment is copied to a local before the field is cleared, so its view fields can still
    // be reset below.
    FifthFragment target = this.target;
    // A second unbind throws, so callers must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With its view fields nulled, the fragment no longer holds the old view tree, and any late
    // use fails with a NullPointerException instead of reaching a stale view.
    target.iv_me_pet_headimg = null;
    target.tv_me_pet_name = null;
    target.iv_scaner_code = null;
    target.iv_scaner_codes = null;
    target.iv_feed_recond = null;
    target.iv_feed_reconds = null;
    target.iv_me_setting = null;
    target.ll_title = null;
    target.rl_my_device = null;
    target.tv_intrduce = null;
    target.iv_me_settings = null;
    target.scrollview = null;
    target.tv_fans_num = null;
    target.tv_guanzhu_num = null;
    target.tv_apply_num = null;
    target.iv_me_back = null;
    target.tv_friend = null;
    target.tv_lable3 = null;
    target.tv_lable2 = null;
    target.tv_lable1 = null;
    target.ll_lable = null;

    // Removing each listener drops the reference to the fragment that the anonymous listener held
    // from that view; then the binding lets go of the view itself.
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    // From here on the views have no fragment field, so this pair of lines is all the cleanup they
    // get.
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
  }
}
