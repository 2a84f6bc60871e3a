/*
 * Binds six views of GyRecordActivity's layout to its fields, sends clicks on the back view to
 * onCLick, and clears everything in unbind. The lookups run under the given root, or under the
 * window's decor view in the one-argument constructor. Each result is cast to the field's widget
 * type. Only the back view gets a listener, so only that view is kept here for unbind to detach.
 * unbind works once; calling it again throws.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class GyRecordActivity_ViewBinding implements Unbinder {
    private GyRecordActivity target;

    /**
     * Kept because unbind must remove this view's listener after target.back has already been set
     * to null.
     */
    private View view2131296727;

    @UiThread
    public GyRecordActivity_ViewBinding(GyRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GyRecordActivity_ViewBinding(final GyRecordActivity target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming the description if ll_back is absent, so a broken layout
        // fails when the binding is made.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLick'");
        target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
        view2131296727 = view;
        // Debounced so that a quick double tap reaches onCLick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.no_souce = Utils.findRequiredViewAsType(source, R.id.no_souce, "field 'no_souce'", RelativeLayout.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_content_two = Utils.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tv_content_two'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GyRecordActivity target = this.target;
        // A second unbind finds target null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.no_souce = null;
        target.tv_content = null;
        target.tv_content_two = null;
        target.rv_list = null;

        // The listener captures the activity, so it is detached before the reference is dropped.
        view2131296727.setOnClickListener(null);
        view2131296727 = null;
    }
}
