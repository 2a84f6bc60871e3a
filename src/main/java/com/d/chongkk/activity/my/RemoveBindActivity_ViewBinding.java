/*
 * Connects RemoveBindActivity to its layout. It assigns the back, title, code-input, phone and
 * get-code views to the activity's fields, and routes clicks on back and get-code to onClick with
 * debounced listeners. Those two views are kept so unbind can detach their listeners after
 * clearing every field. unbind may be called only once.
 */
package com.d.chongkk.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.d.chongkk.view.VerifyCodeView;

public class RemoveBindActivity_ViewBinding implements Unbinder {
  private RemoveBindActivity target;

  /**
   * Back view, kept so unbind can remove its listener.
   */
  private View view2131296727;

  /**
   * Get-code view, kept for the same reason.
   */
  private View view2131297579;

  @UiThread
  public RemoveBindActivity_ViewBinding(RemoveBindActivity target) {
    // All ids are looked up from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveBindActivity_ViewBinding(final RemoveBindActivity target, View source) {
    this.target = target;

    View view;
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
    // codeView must be a VerifyCodeView; a view of another type fails at bind time.
    target.codeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'codeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131297579 = view;
    // Debouncing drops rapid repeat taps, so one quick double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveBindActivity target = this.target;
    // Throws on a second call, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.codeView = null;
    target.tv_get_code = null;
    target.tv_phone = null;

    // Removing the listeners stops the views from calling onClick on an unbound activity.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
  }
}
