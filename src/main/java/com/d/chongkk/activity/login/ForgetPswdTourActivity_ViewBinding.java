/*
 * Binds the back row, title, eye icon, password field and next button of ForgetPswdTourActivity to
 * its fields. Clicks on the back row, eye icon and next button all go to its onclick switch.
 * unbind reverses this once and throws on a repeat call. Binding must happen on the UI thread
 * after the layout is set, because any missing or mistyped view throws at once.
 */
package com.d.chongkk.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class ForgetPswdTourActivity_ViewBinding implements Unbinder {
    private ForgetPswdTourActivity target;

    private View view7f0901d7;
    private View view7f0901ae;
    private View view7f090063;

    @UiThread
    public ForgetPswdTourActivity_ViewBinding(ForgetPswdTourActivity target) {
        // Searches the window's decor view, so the activity's content view has to be in place
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPswdTourActivity_ViewBinding(final ForgetPswdTourActivity target, View source) {
        this.target = target;

        View view;
        // The description text is used only in the exception message when the id is not found. It
        // names the field and the click method that need this view.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onclick'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        // The view is kept privately so unbind can remove its listener even though the activity
        // field is nulled first.
        view7f0901d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_visible, "field 'iv_visible' and method 'onclick'");
        target.iv_visible = Utils.castView(view, R.id.iv_visible, "field 'iv_visible'", ImageView.class);
        view7f0901ae = view;
        // Debouncing lets only the first of several quick taps through, so a double tap toggles
        // the password visibility once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The password field gets no listener here; its text watcher is added by the activity
        // itself.
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onclick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view7f090063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPswdTourActivity target = this.target;
        // A repeat unbind fails here because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_back = null;
        target.title = null;
        target.iv_visible = null;
        target.et_password = null;
        target.btn_next = null;

        // Listeners are removed through the kept views, because the matching activity fields are
        // already null.
        view7f0901d7.setOnClickListener(null);
        view7f0901d7 = null;
        view7f0901ae.setOnClickListener(null);
        view7f0901ae = null;
        view7f090063.setOnClickListener(null);
        view7f090063 = null;
    }
}
