/*
 * Binds WeiLanActivity's views by id, routes clicks on three of them to the activity's onClick,
 * and undoes all of it in unbind. The constructor looks up each view under source and stores six
 * of them in the activity's fields. It keeps the three clickable views in its own fields so that
 * unbind can detach their listeners. A required id missing from source makes the lookup throw, so
 * the layout must hold every id used here. unbind may run once: it nulls target first, so a second
 * call throws.
 */
package com.d.chongkk.activity.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class WeiLanActivity_ViewBinding implements Unbinder {
  private WeiLanActivity target;

  private View view2131296553;

  private View view2131297768;

  private View view2131296687;

  @UiThread
  public WeiLanActivity_ViewBinding(WeiLanActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiLanActivity_ViewBinding(final WeiLanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296553 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, then passes the clicked view on so
    // that onClick can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.seek_text = Utils.findRequiredViewAsType(source, R.id.seek_text, "field 'seek_text'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_set_weilan, "field 'tv_set_weilan' and method 'onClick'");
    target.tv_set_weilan = Utils.castView(view, R.id.tv_set_weilan, "field 'tv_set_weilan'", TextView.class);
    view2131297768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_pet_name = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tv_pet_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // iv_watch_pet gets only a click listener and no activity field; view2131296687 is the sole
    // reference kept to it, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_watch_pet, "method 'onClick'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiLanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.seek_text = null;
    target.seekBar = null;
    target.tv_set_weilan = null;
    target.tv_pet_name = null;
    target.tv_address = null;

    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131297768.setOnClickListener(null);
    view2131297768 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
