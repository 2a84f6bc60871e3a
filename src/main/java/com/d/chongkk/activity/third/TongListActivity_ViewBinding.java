/*
 * Binds TongListActivity's back button, title, list and friend-count views from the layout by id,
 * and sends debounced back clicks to onCLick. Only the back view gets a listener, so it is the
 * only view kept for unbind. unbind clears all four fields, removes that listener and throws if
 * called a second time.
 */
package com.d.chongkk.activity.third;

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

public class TongListActivity_ViewBinding implements Unbinder {
  private TongListActivity target;

  private View llBackView;

  @UiThread
  public TongListActivity_ViewBinding(TongListActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongListActivity_ViewBinding(TongListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an error naming the field and method; the back view doubles as
    // the field and the click target.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_friend_num = Utils.findRequiredViewAsType(source, R.id.tv_friend_num, "field 'tv_friend_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rv_list = null;
    target.tv_friend_num = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
