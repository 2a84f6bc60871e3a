/*
 * Butter Knife binding for ReasonNewInfo. The constructor finds the back row, title, grid, text
 * field and counter inside the given root view and stores them in the activity's fields. Clicks on
 * the back row and the report button go to onClick through debouncing listeners. unbind clears
 * these fields and listeners and can run only once.
 */
package com.d.chongkk.activity.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class ReasonNewInfo_ViewBinding implements Unbinder {
  private ReasonNewInfo target;

  private View llBackView;

  private View tvJuBtnView;

  @UiThread
  public ReasonNewInfo_ViewBinding(ReasonNewInfo target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReasonNewInfo_ViewBinding(final ReasonNewInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_font_num = Utils.findRequiredViewAsType(source, R.id.tv_font_num, "field 'tv_font_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ju_btn, "method 'onClick'");
    tvJuBtnView = view;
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
    ReasonNewInfo target = this.target;
    // A second call fails here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.et_content = null;
    target.tv_font_num = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvJuBtnView.setOnClickListener(null);
    tvJuBtnView = null;
  }
}
