/*
 * Binds and releases the rv_list view of a MyFansFragment. The constructor looks up the
 * RecyclerView by id in the given root view and stores it on the fragment. unbind clears that
 * field and its own target reference, and throws if called a second time.
 */
package com.d.chongkk.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.d.chongkk.R;

/**
 * 描述：我的粉丝
 */
public class MyFansFragment_ViewBinding implements Unbinder {
    private MyFansFragment target;

    @UiThread
    public MyFansFragment_ViewBinding(MyFansFragment target, View source) {
        this.target = target;

        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFansFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;
    }
}
