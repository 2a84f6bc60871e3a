/*
 * Binds the code button, back row, title, code field, next button and phone label of
 * ForgetPswdTwoActivity to its fields. Clicks on the code button, back row and next button go to
 * its one onclick switch. unbind clears the fields and listeners exactly once. Binding must run on
 * the UI thread after the layout is set, because each required lookup throws if its view is
 * missing or of another type.
 */
package com.d.chongkk.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.d.chongkk.R;

public class ForgetPswdTwoActivity_ViewBinding implements Unbinder {
    private ForgetPswdTwoActivity target;

    private View view7f090411;
    private View view7f0901d7;
    private View view7f090063;

    @UiThread
    public ForgetPswdTwoActivity_ViewBinding(ForgetPswdTwoActivity target) {
        // The decor view is searched as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPswdTwoActivity_ViewBinding(final ForgetPswdTwoActivity target, View source) {
        this.target = target;

        View view;
        // The code button is bound as a SuperButton, so the layout must hold that exact type or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.sb_code, "field 'sb_code' and method 'onclick'");
        target.sb_code = Utils.castView(view, R.id.sb_code, "field 'sb_code'", SuperButton.class);
        // The view is kept privately so unbind can clear its listener after the activity field is
        // nulled.
        view7f090411 = view;
        // Debouncing passes only the first of several rapid taps, so a double tap cannot send two
        // code requests before the countdown starts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onclick'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        view7f0901d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The title and the code field are looked up without listeners, so no private references
        // are kept for them.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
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
        // The phone label is bound last. It only displays the masked number and takes no clicks.
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPswdTwoActivity target = this.target;
        // A second unbind reaches this throw, because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sb_code = null;
        target.ll_back = null;
        target.title = null;
        target.et_phone = null;
        target.btn_next = null;
        target.tv_phone = null;

        // Listeners are detached through the kept views, because the activity's fields were nulled
        // just before.
        view7f090411.setOnClickListener(null);
        view7f090411 = null;
        view7f0901d7.setOnClickListener(null);
        view7f0901d7 = null;
        view7f090063.setOnClickListener(null);
        view7f090063 = null;
    }
}
