/*
 * Connects AboutActivity's annotated fields and its click method to views found by id, and undoes
 * that in unbind. The constructor fills back, title and tv_version_code and routes ll_back clicks
 * to oncllick; unbind nulls those fields, detaches the listener and can run only once.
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

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View backView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Views are looked up under the activity window's decor view, so the content layout must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'oncllick'");
        target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
        // Kept so unbind can remove the click listener after target.back has been nulled.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oncllick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.tv_version_code = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tv_version_code'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind finds target already null and throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tv_version_code = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
