/*
 * Wires LookForMoreActivity to its layout. The constructor looks up eleven required views by id
 * and stores them in the activity's fields, then attaches a debounced click listener to the back
 * image that forwards to onCLic. unbind reverses this and may run only once.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.d.chongkk.utils.ScoreView;
import com.d.chongkk.utils.StudyBendLine;

public class LookForMoreActivity_ViewBinding implements Unbinder {
  private LookForMoreActivity target;

  /**
   * The back view is kept so that unbind can remove its listener.
   */
  private View view2131296553;

  @UiThread
  public LookForMoreActivity_ViewBinding(LookForMoreActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookForMoreActivity_ViewBinding(final LookForMoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or the view is of
    // another type.
    target.scoreview1 = Utils.findRequiredViewAsType(source, R.id.scoreview1, "field 'scoreview1'", ScoreView.class);
    target.scoreview2 = Utils.findRequiredViewAsType(source, R.id.scoreview2, "field 'scoreview2'", ScoreView.class);
    target.scoreview3 = Utils.findRequiredViewAsType(source, R.id.scoreview3, "field 'scoreview3'", ScoreView.class);
    target.scoreview4 = Utils.findRequiredViewAsType(source, R.id.scoreview4, "field 'scoreview4'", ScoreView.class);
    target.scoreview5 = Utils.findRequiredViewAsType(source, R.id.scoreview5, "field 'scoreview5'", ScoreView.class);
    target.scoreview6 = Utils.findRequiredViewAsType(source, R.id.scoreview6, "field 'scoreview6'", ScoreView.class);
    target.scoreview7 = Utils.findRequiredViewAsType(source, R.id.scoreview7, "field 'scoreview7'", ScoreView.class);
    target.StudyBendLine = Utils.findRequiredViewAsType(source, R.id.StudyBendLine, "field 'StudyBendLine'", StudyBendLine.class);
    target.tv_paobu = Utils.findRequiredViewAsType(source, R.id.tv_paobu, "field 'tv_paobu'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_xiaohao = Utils.findRequiredViewAsType(source, R.id.tv_xiaohao, "field 'tv_xiaohao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onCLic'");
    view2131296553 = view;
    // The debouncing listener drops rapid repeat taps, so onCLic runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLic(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookForMoreActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreview1 = null;
    target.scoreview2 = null;
    target.scoreview3 = null;
    target.scoreview4 = null;
    target.scoreview5 = null;
    target.scoreview6 = null;
    target.scoreview7 = null;
    target.StudyBendLine = null;
    target.tv_paobu = null;
    target.tv_distance = null;
    target.tv_xiaohao = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
  }
}
