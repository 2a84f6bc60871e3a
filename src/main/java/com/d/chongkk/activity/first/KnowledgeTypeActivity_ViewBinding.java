/*
 * Assigns KnowledgeTypeActivity's title, back, grid and two overlay fields from views under a
 * source view, and forwards back taps to the activity's onClick. unbind nulls all five fields and
 * detaches the listener. The one-argument constructor searches the activity's decor view, so the
 * layout must already be set.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class KnowledgeTypeActivity_ViewBinding implements Unbinder {
  private KnowledgeTypeActivity target;

  /**
   * Back view is held so unbind can remove its click listener.
   */
  private View view2131296727;

  @UiThread
  public KnowledgeTypeActivity_ViewBinding(KnowledgeTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeTypeActivity_ViewBinding(final KnowledgeTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Looked up untyped first so the same view can be both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view2131296727 = view;
    // Rapid repeated clicks are suppressed before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_knowledge_list = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_list, "field 'rv_knowledge_list'", RecyclerView.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
    target.no_souce = Utils.findRequiredViewAsType(source, R.id.no_souce, "field 'no_souce'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeTypeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.rv_knowledge_list = null;
    target.no_network = null;
    target.no_souce = null;

    // Removing the listener drops the view's reference to the activity.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
  }
}
