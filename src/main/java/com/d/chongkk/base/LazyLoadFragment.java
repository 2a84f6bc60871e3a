/*
 * Fragment base that inflates and binds its layout, runs initView, and gives subclasses a
 * main-looper UIHandler wired to their handler(Message). isCanLoadData is the single gate for
 * lazyLoad. It is called after view creation, on setUserVisibleHint (pager paging) and on
 * onHiddenChanged (show or hide). It runs lazyLoad only when the view exists, it has not run yet,
 * the visible hint is true and the fragment is not hidden. onDestroyView clears both flags so a
 * recreated view loads again.
 */
package com.d.chongkk.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the tab and page fragments. The view is inflated from getLayoutId() and bound, then
 * initView runs; lazyLoad runs once, the first time the fragment is both created and shown.
 */
public abstract class LazyLoadFragment extends Fragment {

    public Activity mActivity;
    /**
     * Built when the fragment is constructed, before any view exists. Messages sent to it reach
     * the subclass's handler(Message) on the main thread.
     */
    public UIHandler handler = new UIHandler(Looper.getMainLooper(), this::handler);
    protected View rootView;
    /** the view is created and bound */
    protected boolean isInit = false;
    /** lazyLoad has run */
    protected boolean isLoad = false;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Set here and again in onCreateView, so it is available from attach onward.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView so the bound view fields are ready inside it.
        ButterKnife.bind(this, rootView);
        mActivity = getActivity();
        initView(rootView, savedInstanceState);
        // Set only after initView returns, so lazyLoad always runs after initView.
        isInit = true;
        // A fragment outside a pager keeps the default visible hint of true, so it loads right
        // here unless it is hidden.
        isCanLoadData();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before the view exists. isInit is then false, and the load waits until
        // onCreateView.
        isCanLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isCanLoadData();
    }

    private void isCanLoadData() {
        if (!isInit || isLoad) {
            return;
        }
        if (getUserVisibleHint() && !isHidden()) {
            isLoad = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        // Cleared so that when the view is created again, lazyLoad runs again for it.
        isLoad = false;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void lazyLoad();

    protected abstract void handler(Message msg);
}
