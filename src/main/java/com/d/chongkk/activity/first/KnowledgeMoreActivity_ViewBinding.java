/*
 * Connects KnowledgeMoreActivity's bound fields to views found under a source view and routes
 * cancel taps to its OnClick method; unbind undoes both. The one-argument constructor searches the
 * activity's decor view, so the layout must already be set.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class KnowledgeMoreActivity_ViewBinding implements Unbinder {
  private KnowledgeMoreActivity target;

  /**
   * Cancel view is held so unbind can remove its click listener.
   */
  private View view2131297485;

  @UiThread
  public KnowledgeMoreActivity_ViewBinding(KnowledgeMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeMoreActivity_ViewBinding(final KnowledgeMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'OnClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297485 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'search'", EditText.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeMoreActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.search = null;
    target.rv_list = null;

    // Removing the listener drops the view's reference to the activity.
    view2131297485.setOnClickListener(null);
    view2131297485 = null;
  }
}
