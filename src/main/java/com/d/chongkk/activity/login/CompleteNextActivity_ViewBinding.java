/*
 * Binds CompleteNextActivity's back, right text and date views to its fields. It sends clicks on
 * the right text, the date row and the next button to OnClick, keeping each of those views so
 * unbind can remove their listeners. unbind nulls the fields and may run only once.
 */
package com.d.chongkk.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class CompleteNextActivity_ViewBinding implements Unbinder {

    private CompleteNextActivity target;
    private View view7f0900d8;
    private View view7f09023e;
    private View view7f090260;

    @UiThread
    public CompleteNextActivity_ViewBinding(CompleteNextActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteNextActivity_ViewBinding(final CompleteNextActivity target, View source) {
        this.target = target;
        View view;
        target.back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'back'", LinearLayout.class);
        // The right-text view is both a field and a click target, so one lookup feeds both the
        // cast and the listener.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'rightText' and method 'OnClick'");
        target.rightText = Utils.castView(view, R.id.tv_right_text, "field 'rightText'", TextView.class);
        view7f0900d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
        // ll_data and tv_complete_next are click-only, so no activity field is assigned for them.
        view = Utils.findRequiredView(source, R.id.ll_data, "method 'OnClick'");
        view7f09023e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete_next, "method 'OnClick'");
        view7f090260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        CompleteNextActivity target = this.target;
        // The second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.back = null;
        target.rightText = null;
        target.tv_data = null;
        // Detaching the listeners stops the retained views from keeping the activity reachable
        // through OnClick.
        view7f0900d8.setOnClickListener(null);
        view7f0900d8 = null;
        view7f09023e.setOnClickListener(null);
        view7f09023e = null;
        view7f090260.setOnClickListener(null);
        view7f090260 = null;
    }
}
