/*
 * Looks up two views under the given root, stores them in the target activity's webview and
 * tv_time fields and sends clicks on both to the activity's single onCLick handler. The binding
 * keeps its own references to the two views so that unbind can detach their listeners after the
 * activity's fields are cleared.
 */
package com.d.chongkk.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class GuangGaoActivity_ViewBinding implements Unbinder {
  private GuangGaoActivity target;

  private View webviewView;

  private View tvTimeView;

  @UiThread
  public GuangGaoActivity_ViewBinding(GuangGaoActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // must already be set or the required-view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuangGaoActivity_ViewBinding(final GuangGaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.webview, "field 'webview' and method 'onCLick'");
    target.webview = Utils.castView(view, R.id.webview, "field 'webview'", ImageView.class);
    webviewView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap reaches onCLick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onCLick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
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
    GuangGaoActivity target = this.target;
    // The target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_time = null;

    webviewView.setOnClickListener(null);
    webviewView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
