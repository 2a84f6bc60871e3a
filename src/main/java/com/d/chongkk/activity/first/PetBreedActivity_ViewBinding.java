/*
 * Butter Knife binding for PetBreedActivity. The constructor finds each required view in the given
 * root, by default the window's decor view, casts it and stores it in the activity's fields. It
 * wires the back and save views to the activity's onClick through debouncing listeners. unbind()
 * reverses this, and the two click views are kept in fields so their listeners can be removed
 * then.
 */
package com.d.chongkk.activity.first;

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
import com.d.chongkk.view.IndexBar;

public class PetBreedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private PetBreedActivity target;

  private View llBackView;

  private View rightTextView;

  @UiThread
  public PetBreedActivity_ViewBinding(PetBreedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetBreedActivity_ViewBinding(final PetBreedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or has another type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener passes the click to onClick, where the view id decides between
    // finishing and saving.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'rightTEXT' and method 'onClick'");
    target.rightTEXT = Utils.castView(view, R.id.tv_right_text, "field 'rightTEXT'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetBreedActivity target = this.target;
    // A second call finds target already null and throws, so unbind() must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.ll_back = null;
    target.tv_title = null;
    target.rightTEXT = null;
    target.mIndexBar = null;
    target.et_search = null;
    target.mTvSideBarHint = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, and nulling the
    // views releases them.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
