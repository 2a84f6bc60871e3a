/*
 * Finds each view the list screen uses under a root view and stores it in the matching field of
 * MyPublishRecordListActivity. It also attaches a debounced listener forwarding to target.onClick
 * on eight views: back, the right-hand text, the four category rows, select-all and delete. The
 * delete view gets a listener but no field. unbind reverses all of this once: it nulls every field
 * and listener reference, and it throws if called again.
 */
package com.d.chongkk.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPublishRecordListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  private MyPublishRecordListActivity target;

  /**
   * Each of these eight fields keeps a clicked view so unbind can take its listener off, including
   * delete, which has no target field.
   */
  private View view7f0901d7;

  private View view7f0905cf;

  private View view7f090210;

  private View view7f090213;

  private View view7f090212;

  private View view7f090214;

  private View view7f09007b;

  private View view7f0904f0;

  @UiThread
  public MyPublishRecordListActivity_ViewBinding(MyPublishRecordListActivity target) {
    // Uses the window's decor view as the root, so every id below must be somewhere in the
    // activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishRecordListActivity_ViewBinding(final MyPublishRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same three steps: find it or fail on a missing id, cast it
    // into the field, and keep it for unbind while setting a listener that calls target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view7f0905cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, its refresh wrapper and the empty-state views are bound without listeners.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.no_dynamic = Utils.findRequiredViewAsType(source, R.id.no_dynamic, "field 'no_dynamic'", LinearLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content_two = Utils.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tv_content_two'", TextView.class);
    // The four category rows, dynamic, search, peidui and songyang, each get a field and a click
    // listener, so one onClick receives all four and has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_my_dynamic, "field 'll_my_dynamic' and method 'onClick'");
    target.ll_my_dynamic = Utils.castView(view, R.id.ll_my_dynamic, "field 'll_my_dynamic'", LinearLayout.class);
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text views of each category row are bound without listeners.
    target.tv_select_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_select_dynamic, "field 'tv_select_dynamic'", TextView.class);
    target.tv_select_line = Utils.findRequiredViewAsType(source, R.id.tv_select_line, "field 'tv_select_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_search, "field 'll_my_search' and method 'onClick'");
    target.ll_my_search = Utils.castView(view, R.id.ll_my_search, "field 'll_my_search'", LinearLayout.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_select_search = Utils.findRequiredViewAsType(source, R.id.tv_select_search, "field 'tv_select_search'", TextView.class);
    target.tv_unselect_search = Utils.findRequiredViewAsType(source, R.id.tv_unselect_search, "field 'tv_unselect_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_peidui, "field 'll_my_peidui' and method 'onClick'");
    target.ll_my_peidui = Utils.castView(view, R.id.ll_my_peidui, "field 'll_my_peidui'", LinearLayout.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_select_peidui = Utils.findRequiredViewAsType(source, R.id.tv_select_peidui, "field 'tv_select_peidui'", TextView.class);
    target.tv_unselect_peidui = Utils.findRequiredViewAsType(source, R.id.tv_unselect_peidui, "field 'tv_unselect_peidui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_songyang, "field 'll_my_songyang' and method 'onClick'");
    target.ll_my_songyang = Utils.castView(view, R.id.ll_my_songyang, "field 'll_my_songyang'", LinearLayout.class);
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_select_songyang = Utils.findRequiredViewAsType(source, R.id.tv_select_songyang, "field 'tv_select_songyang'", TextView.class);
    target.tv_unselect_songyang = Utils.findRequiredViewAsType(source, R.id.tv_unselect_songyang, "field 'tv_unselect_songyang'", TextView.class);
    // Bound without a listener; only its child views handle clicks.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cb_all' and method 'onClick'");
    target.cb_all = Utils.castView(view, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; no target field receives this view, so unbind has no field
    // to clear for it but still removes its listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    view7f0904f0 = view;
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
    MyPublishRecordListActivity target = this.target;
    // A second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so any later use of these views in the activity meets null.
    target.back = null;
    target.title = null;
    target.tv_right_text = null;
    target.rv_list = null;
    target.refreshlayout = null;
    target.no_dynamic = null;
    target.iv_image = null;
    target.tv_content = null;
    target.tv_content_two = null;
    target.ll_my_dynamic = null;
    target.tv_select_dynamic = null;
    target.tv_select_line = null;
    target.ll_my_search = null;
    target.tv_select_search = null;
    target.tv_unselect_search = null;
    target.ll_my_peidui = null;
    target.tv_select_peidui = null;
    target.tv_unselect_peidui = null;
    target.ll_my_songyang = null;
    target.tv_select_songyang = null;
    target.tv_unselect_songyang = null;
    target.ll_bottom = null;
    target.cb_all = null;

    // Removes every listener set in the constructor, one for each kept view, before dropping the
    // reference to it.
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f0905cf.setOnClickListener(null);
    view7f0905cf = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
  }
}
