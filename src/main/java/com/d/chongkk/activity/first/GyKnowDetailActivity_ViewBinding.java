/*
 * Binds views of a GyKnowDetailActivity's layout to its fields, sends clicks on six views to its
 * onCLIkc method, and undoes all of this in unbind. The constructor looks up each id under a root
 * view. Views that back a field are cast to that field's widget type. Each view that gets a
 * listener is also kept here so that unbind can detach it later. The one-argument constructor
 * searches the window's decor view, so it must run after the activity has set its content. unbind
 * works only once; a second call throws.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class GyKnowDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; it is set to null by unbind, and that null is what marks
     * the binding as already cleared.
     */
    private GyKnowDetailActivity target;

    /**
     * These six fields hold only the views that got a click listener, because unbind still needs
     * them after it has nulled the activity's fields. Three of them (tv_comment_go, rl_like,
     * ll_share) have no matching activity field at all.
     */
    private View view2131296727;
    private View view2131297672;
    private View view2131296773;
    private View view2131297503;
    private View view2131297226;
    private View view2131296818;

    @UiThread
    public GyKnowDetailActivity_ViewBinding(GyKnowDetailActivity target) {
        // Uses the whole window content as the search root, so every id below must exist somewhere
        // in the activity's current layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GyKnowDetailActivity_ViewBinding(final GyKnowDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message built from the description string when the id is
        // absent, so a layout without ll_back fails here rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onCLIkc'");
        target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
        view2131296727 = view;
        // DebouncingOnClickListener ignores further clicks on debounced views until the main
        // thread has run its re-enable step, so a fast double tap does not reach onCLIkc twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views call the same onCLIkc, so the activity has to tell them
                // apart by the id of the view passed in.
                target.onCLIkc(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
        target.rv_comment_list = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rv_comment_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_more_knowledge, "field 'tv_more_knowledge' and method 'onCLIkc'");
        target.tv_more_knowledge = Utils.castView(view, R.id.tv_more_knowledge, "field 'tv_more_knowledge'", TextView.class);
        view2131297672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLIkc(p0);
            }
        });
        target.tv_publish_time = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tv_publish_time'", TextView.class);
        target.tv_top_like = Utils.findRequiredViewAsType(source, R.id.tv_top_like, "field 'tv_top_like'", TextView.class);
        target.iv_top_like = Utils.findRequiredViewAsType(source, R.id.iv_top_like, "field 'iv_top_like'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_like, "field 'll_like' and method 'onCLIkc'");
        target.ll_like = Utils.castView(view, R.id.ll_like, "field 'll_like'", LinearLayout.class);
        view2131296773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLIkc(p0);
            }
        });
        target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
        // tv_comment_go, rl_like and ll_share are looked up only to attach listeners; no activity
        // field receives them.
        view = Utils.findRequiredView(source, R.id.tv_comment_go, "method 'onCLIkc'");
        view2131297503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLIkc(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_like, "method 'onCLIkc'");
        view2131297226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLIkc(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onCLIkc'");
        view2131296818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLIkc(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GyKnowDetailActivity target = this.target;
        // Taking target and clearing it first makes a repeated unbind fail at once instead of
        // nulling fields of an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every bound view from the activity so it keeps no references to a layout that is
        // being torn down.
        target.back = null;
        target.title = null;
        target.webview = null;
        target.iv_user_header = null;
        target.rv_comment_list = null;
        target.tv_more_knowledge = null;
        target.tv_publish_time = null;
        target.tv_top_like = null;
        target.iv_top_like = null;
        target.ll_like = null;
        target.iv_like = null;

        // Each anonymous listener captures the activity, so listeners are removed before the
        // references are dropped; otherwise the views would keep the activity reachable.
        view2131296727.setOnClickListener(null);
        view2131296727 = null;
        view2131297672.setOnClickListener(null);
        view2131297672 = null;
        view2131296773.setOnClickListener(null);
        view2131296773 = null;
        view2131297503.setOnClickListener(null);
        view2131297503 = null;
        view2131297226.setOnClickListener(null);
        view2131297226 = null;
        view2131296818.setOnClickListener(null);
        view2131296818 = null;
    }
}
