/*
 * Connects RelationPetActivity to its layout. It assigns the back, title and device-list views to
 * the activity's fields, and routes back-button clicks to onClick through a debounced listener.
 * unbind clears those fields and detaches the listener, and it may be called only once.
 */
package com.d.chongkk.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class RelationPetActivity_ViewBinding implements Unbinder {
  private RelationPetActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener; it is the only view here with a
   * listener.
   */
  private View view2131296727;

  @UiThread
  public RelationPetActivity_ViewBinding(RelationPetActivity target) {
    // Looks up every id under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationPetActivity_ViewBinding(final RelationPetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ll_back is absent, with a message naming the back field and onClick.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // rv_device must be a RecyclerView; findRequiredViewAsType fails if the view has another type.
    target.rv_device = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rv_device'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationPetActivity target = this.target;
    // Throws when bindings were already cleared, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rv_device = null;

    view2131296727.setOnClickListener(null);
    view2131296727 = null;
  }
}
