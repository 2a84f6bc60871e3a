/*
 * Sets up each screen in a fixed order, layout, view binding, then initMap, initView and initData,
 * and registers the activity with FinishActivityManager until onDestroy removes it. One
 * main-thread UIHandler per activity forwards its messages to the subclass's handler method, which
 * is how request replies reach a screen.
 */
package com.d.chongkk.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.d.chongkk.utils.FinishActivityManager;

/**
 * Base of every screen: sets the layout from getContentViewId(), binds the ButterKnife fields,
 * then runs initMap, initView and initData. Replies sent to {@link #handler} arrive in
 * handler(Message) on the main thread.
 */
public abstract class BaseActivity extends FragmentActivity {

    public Activity activity;
    public UIHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Created before initView so the views and requests set up there can already pass it on.
        handler = new UIHandler(Looper.getMainLooper(), this::handler);
        FinishActivityManager.getManager().addActivity(this);
        setContentView(getContentViewId());
        // Runs after setContentView, since binding looks the annotated views up in that layout,
        // and before the init methods so they can use the bound fields.
        ButterKnife.bind(this);
        initMap(savedInstanceState);
        initView();
        initData();
    }

    /**
     * For screens holding a map view, which needs the saved state before the other views are set up.
     */
    public void initMap(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * A permission asked for on this activity (ActivityCompat.requestPermissions with the
     * activity) is also reported to the screen's fragments, as a fragment may have asked for it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes with upper bits set come from Fragment.requestPermissions, which the support
        // library already delivers to that fragment; forwarding only plain activity codes keeps a
        // fragment from getting a result twice.
        if (((requestCode >> 16) & 0xffff) == 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.isAdded()) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FinishActivityManager.getManager().removeActivity(this);
    }

    protected abstract int getContentViewId();

    protected abstract void handler(Message msg);
}
