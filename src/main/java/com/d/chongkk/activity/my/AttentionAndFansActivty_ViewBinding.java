/*
 * Connects AttentionAndFansActivty's annotated views by id, routes ll_back clicks to its onClick,
 * and undoes this in unbind. The required lookups fail when an id is missing or the view has
 * another type. The layout must therefore contain ll_back, tv_title, ll_has_order, viewPager and
 * tablayout.
 */
package com.d.chongkk.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;
import com.flyco.tablayout.SlidingTabLayout;

public class AttentionAndFansActivty_ViewBinding implements Unbinder {
    private AttentionAndFansActivty target;

    private View backView;

    @UiThread
    public AttentionAndFansActivty_ViewBinding(AttentionAndFansActivty target) {
        // Uses the window's decor view as the search root, which needs the activity's content view
        // to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttentionAndFansActivty_ViewBinding(final AttentionAndFansActivty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
        // Held separately so unbind can clear the listener after target.back is nulled.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.llHasOrder = Utils.findRequiredViewAsType(source, R.id.ll_has_order, "field 'llHasOrder'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionAndFansActivty target = this.target;
        // unbind is single-use: a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.llHasOrder = null;
        target.viewPager = null;
        target.tabLayout = null;

        // Detaching the listener drops the anonymous callback, which holds a reference to the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
