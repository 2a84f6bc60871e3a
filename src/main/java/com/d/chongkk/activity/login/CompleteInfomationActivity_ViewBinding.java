/*
 * Binds CompleteInfomationActivity's views to its fields and sends clicks on four views to its
 * OnClick method. It keeps a reference to each clicked view so that unbind can detach the
 * listeners. The one-argument constructor binds against the window's decor view, so the layout
 * must already be set when it runs. After unbind, the activity's view fields are null and a second
 * unbind throws.
 */
package com.d.chongkk.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class CompleteInfomationActivity_ViewBinding implements Unbinder {

    private CompleteInfomationActivity target;
    private View view7f0900d8;
    private View view7f0900e8;
    private View view7f090252;
    private View view7f090260;

    @UiThread
    public CompleteInfomationActivity_ViewBinding(CompleteInfomationActivity target) {
        // Looks up the views under the decor view; any required view missing from the inflated
        // layout makes ButterKnife's findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public CompleteInfomationActivity_ViewBinding(final CompleteInfomationActivity target, View source) {

        this.target = target;
        View view;
        target.back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'back'", LinearLayout.class);
        // One lookup serves both the field cast and the click listener for views that are both
        // fields and click targets.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'rightText' and method 'OnClick'");
        target.rightText = Utils.castView(view, R.id.tv_right_text, "field 'rightText'", TextView.class);
        view7f0900d8 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // one has been released, which limits rapid double taps on OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_upload_head, "field 'iv_upload_head' and method 'OnClick'");
        target.iv_upload_head = Utils.castView(view, R.id.iv_upload_head, "field 'iv_upload_head'", ImageView.class);
        view7f0900e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.et_nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'et_nick'", EditText.class);
        // ll_sex and tv_complete_next have no field in the activity, so the binding keeps only
        // these references, for removing their listeners.
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'OnClick'");
        view7f090252 = view;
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

        CompleteInfomationActivity target = this.target;
        // Clearing target first makes any later call fail here instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.back = null;
        target.rightText = null;
        target.tv_sex = null;
        target.iv_upload_head = null;
        target.et_nick = null;
        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        view7f0900d8.setOnClickListener(null);
        view7f0900d8 = null;
        view7f0900e8.setOnClickListener(null);
        view7f0900e8 = null;
        view7f090252.setOnClickListener(null);
        view7f090252 = null;
        view7f090260.setOnClickListener(null);
        view7f090260 = null;
    }
}
