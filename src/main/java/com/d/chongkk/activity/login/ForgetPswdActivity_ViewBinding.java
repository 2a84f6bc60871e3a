/*
 * Looks up the back row, title, clear icon, phone field and next button of a ForgetPswdActivity,
 * stores them in its fields, and sends clicks on the back row, clear icon and next button to its
 * single onclick method. unbind later undoes every step. The constructor must run on the UI thread
 * after the content view is set, because each lookup throws on a missing or wrongly typed view.
 * unbind may be called only once.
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

public class ForgetPswdActivity_ViewBinding implements Unbinder {
    private ForgetPswdActivity target;

    private View view7f090135;
    private View view7f0901d7;
    private View view7f090063;

    @UiThread
    public ForgetPswdActivity_ViewBinding(ForgetPswdActivity target) {
        // With no explicit root, the whole window's decor view is searched, so this form works
        // only after the activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPswdActivity_ViewBinding(final ForgetPswdActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception message that findRequiredView
        // throws when the id is absent. It names both the field and the click method that depend
        // on it.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onclick'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        // The same view is kept privately so unbind can still detach its listener after the
        // activity field has been nulled.
        view7f0901d7 = view;
        // The debouncing listener lets only the first of several rapid clicks through, so a quick
        // double tap calls onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The title has no click handler, so no private reference is kept for it.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onclick'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        view7f090135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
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
        ForgetPswdActivity target = this.target;
        // A second unbind ends here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_back = null;
        target.title = null;
        target.iv_clear = null;
        target.et_phone = null;
        target.btn_next = null;

        // Listeners are cleared through the kept views, since the activity fields were nulled just
        // above.
        view7f0901d7.setOnClickListener(null);
        view7f0901d7 = null;
        view7f090135.setOnClickListener(null);
        view7f090135 = null;
        view7f090063.setOnClickListener(null);
        view7f090063 = null;
    }
}
