/*
 * Connects LableListActivity's annotated fields and click handler to its inflated layout, and
 * later disconnects them. The constructor looks up the title text view and the five clickable
 * rows. It stores the title and the back row in the activity's fields and routes taps on all five
 * rows to the activity's onClick(View). unbind() clears those fields and listeners once and throws
 * if called again.
 */
package com.d.chongkk.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class LableListActivity_ViewBinding implements Unbinder {
  private LableListActivity target;

  private View backView;

  private View adoptView;

  private View searchView;

  private View vlogView;

  private View diaryView;

  @UiThread
  public LableListActivity_ViewBinding(LableListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LableListActivity_ViewBinding(final LableListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout, instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debouncing listener ignores a repeat tap that arrives before the main thread runs its
    // next queued message, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four rows are kept only as listener holders, not assigned to activity fields, so
    // unbind() can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.ll_adopt, "method 'onClick'");
    adoptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vlog, "method 'onClick'");
    vlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diary, "method 'onClick'");
    diaryView = view;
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
    LableListActivity target = this.target;
    // A null target means unbind() already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.back = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which would
    // otherwise stay reachable through the views.
    backView.setOnClickListener(null);
    backView = null;
    adoptView.setOnClickListener(null);
    adoptView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    vlogView.setOnClickListener(null);
    vlogView = null;
    diaryView.setOnClickListener(null);
    diaryView = null;
  }
}
