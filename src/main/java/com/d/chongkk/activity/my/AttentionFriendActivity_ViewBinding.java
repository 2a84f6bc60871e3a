/*
 * Looks up AttentionFriendActivity's four annotated views under a root view and clears them in
 * unbind. No click listeners are attached because the back image gets its own listener in
 * initView. unbind therefore only nulls fields, and it throws if called twice.
 */
package com.d.chongkk.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.flyco.tablayout.SlidingTabLayout;

public class AttentionFriendActivity_ViewBinding implements Unbinder {
    private AttentionFriendActivity target;

    @UiThread
    public AttentionFriendActivity_ViewBinding(AttentionFriendActivity target) {
        // Searches from the window's decor view, so the activity's layout must be inflated before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttentionFriendActivity_ViewBinding(AttentionFriendActivity target, View source) {
        this.target = target;

        // Each required lookup fails at once if the id is absent or the view has another type.
        target.llHasOrder = Utils.findRequiredViewAsType(source, R.id.ll_has_order, "field 'llHasOrder'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHasOrder = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.iv_back = null;
    }
}
