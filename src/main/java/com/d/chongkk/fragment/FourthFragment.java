/*
 * Supplies R.layout.fragment_four as its layout and leaves the lazy-load, view-setup and
 * message-handler hooks of LazyLoadFragment empty.
 */
package com.d.chongkk.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.d.chongkk.R;
import com.d.chongkk.base.LazyLoadFragment;

public class FourthFragment extends LazyLoadFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_four;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {


    }

    @Override
    protected void handler(Message msg) {

    }


}
