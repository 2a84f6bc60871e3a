/*
 * Binds the back view, the title and the RecyclerView of GyRecordAllActivity, and sends back
 * clicks to its onClick method. The one-argument constructor searches the window's decor view, so
 * the content must already be set. unbind nulls the three fields and detaches the single listener.
 * A repeated unbind throws.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class GyRecordAllActivity_ViewBinding implements Unbinder {
    private GyRecordAllActivity target;

    /**
     * Kept so that unbind can remove the back view's listener after target.back is cleared.
     */
    private View view2131296727;

    @UiThread
    public GyRecordAllActivity_ViewBinding(GyRecordAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GyRecordAllActivity_ViewBinding(final GyRecordAllActivity target, View source) {
        this.target = target;

        View view;
        // Fails with a message built from the description when ll_back is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
        view2131296727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.rv_gx_list = Utils.findRequiredViewAsType(source, R.id.rv_gx_list, "field 'rv_gx_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GyRecordAllActivity target = this.target;
        // Clearing target first means a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.rv_gx_list = null;

        // Removes the listener, which captures the activity, before dropping the view.
        view2131296727.setOnClickListener(null);
        view2131296727 = null;
    }
}
