/*
 * Connects a FirstSearchActivity to its layout. The constructor looks up each view by resource id,
 * type-checks it and writes it into the activity's fields. It also attaches debounced click
 * listeners that all forward to the activity's single Onclick method. Every view that gets a
 * listener is also kept in a private field here, so unbind can detach it later. unbind may run
 * only once per binding: it nulls the activity's view fields, removes every listener, and throws
 * on a second call.
 */
package com.d.chongkk.activity.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.d.chongkk.R;

public class FirstSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null is also the
   * marker checked to reject a repeated unbind.
   */
  private FirstSearchActivity target;

  /**
   * Each of these private View fields holds a click target so unbind can remove its listener. They
   * are needed because one target, iv_clear_editText, has no matching field on the activity to
   * reach it through.
   */
  private View llSearchUserView;

  private View llKnowledgeItem1View;

  private View llKnowledgeItem2View;

  private View tvUserMoreView;

  private View tvKnowledgeMoreView;

  private View tvDynacimsMoreView;

  private View ivClearView;

  private View ivMyPetView;

  private View ivClearEditTextView;

  /**
   * Binds against the activity's window decor view. The activity's content view must already be
   * set, otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public FirstSearchActivity_ViewBinding(FirstSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstSearchActivity_ViewBinding(final FirstSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does lookup and cast in one step. The quoted description string only
    // appears in the IllegalStateException thrown when the id is missing or the view has a
    // different type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_user_img = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'iv_user_img'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_pet_num = Utils.findRequiredViewAsType(source, R.id.tv_pet_num, "field 'tv_pet_num'", TextView.class);
    target.iv_knowledge_iamge1 = Utils.findRequiredViewAsType(source, R.id.iv_knowledge_iamge1, "field 'iv_knowledge_iamge1'", ImageView.class);
    target.tv_knowledge_content1 = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_content1, "field 'tv_knowledge_content1'", TextView.class);
    target.tv_knowledge_time1 = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_time1, "field 'tv_knowledge_time1'", TextView.class);
    target.iv_knowledge_iamge2 = Utils.findRequiredViewAsType(source, R.id.iv_knowledge_iamge2, "field 'iv_knowledge_iamge2'", ImageView.class);
    target.tv_knowledge_content2 = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_content2, "field 'tv_knowledge_content2'", TextView.class);
    target.tv_knowledge_time2 = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_time2, "field 'tv_knowledge_time2'", TextView.class);
    // Views that are both fields and click targets are looked up and cast in two steps. This lets
    // the same View instance be stored in a private field for later listener removal.
    view = Utils.findRequiredView(source, R.id.ll_search_user, "field 'll_search_user' and method 'Onclick'");
    target.ll_search_user = Utils.castView(view, R.id.ll_search_user, "field 'll_search_user'", LinearLayout.class);
    llSearchUserView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run on the main thread, so a fast double tap triggers Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click target calls this same method, so Onclick has to tell the views apart
        // by the id of the view it receives.
        target.Onclick(p0);
      }
    });
    target.ll_knowledge = Utils.findRequiredViewAsType(source, R.id.ll_knowledge, "field 'll_knowledge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_knowledge_item1, "field 'll_knowledge_item1' and method 'Onclick'");
    target.ll_knowledge_item1 = Utils.castView(view, R.id.ll_knowledge_item1, "field 'll_knowledge_item1'", LinearLayout.class);
    llKnowledgeItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_knowledge_item2, "field 'll_knowledge_item2' and method 'Onclick'");
    target.ll_knowledge_item2 = Utils.castView(view, R.id.ll_knowledge_item2, "field 'll_knowledge_item2'", LinearLayout.class);
    llKnowledgeItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_more, "field 'tv_user_more' and method 'Onclick'");
    target.tv_user_more = Utils.castView(view, R.id.tv_user_more, "field 'tv_user_more'", TextView.class);
    tvUserMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_knowledge_more, "field 'tv_knowledge_more' and method 'Onclick'");
    target.tv_knowledge_more = Utils.castView(view, R.id.tv_knowledge_more, "field 'tv_knowledge_more'", TextView.class);
    tvKnowledgeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynacims_more, "field 'tv_dynacims_more' and method 'Onclick'");
    target.tv_dynacims_more = Utils.castView(view, R.id.tv_dynacims_more, "field 'tv_dynacims_more'", TextView.class);
    tvDynacimsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.tv_no_user = Utils.findRequiredViewAsType(source, R.id.tv_no_user, "field 'tv_no_user'", TextView.class);
    target.tv_no_knowledge = Utils.findRequiredViewAsType(source, R.id.tv_no_knowledge, "field 'tv_no_knowledge'", TextView.class);
    target.tv_no_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_no_dynamic, "field 'tv_no_dynamic'", TextView.class);
    target.no_road_way = Utils.findRequiredViewAsType(source, R.id.no_road_way, "field 'no_road_way'", RelativeLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'Onclick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
    target.no_souce = Utils.findRequiredViewAsType(source, R.id.no_souce, "field 'no_souce'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_my_pet, "field 'iv_my_pet' and method 'Onclick'");
    // iv_my_pet is cast to TextView, so the layout element with this id must be a TextView or a
    // subclass, or castView throws.
    target.iv_my_pet = Utils.castView(view, R.id.iv_my_pet, "field 'iv_my_pet'", TextView.class);
    ivMyPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.ll_lable = Utils.findRequiredViewAsType(source, R.id.ll_lable, "field 'll_lable'", LinearLayout.class);
    target.tv_lable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tv_lable1'", TextView.class);
    target.tv_lable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tv_lable2'", TextView.class);
    target.tv_lable3 = Utils.findRequiredViewAsType(source, R.id.tv_lable3, "field 'tv_lable3'", TextView.class);
    // This view gets a click listener but no activity field, which is why its description mentions
    // only the method.
    view = Utils.findRequiredView(source, R.id.iv_clear_editText, "method 'Onclick'");
    ivClearEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  /**
   * Clears this.target before anything else, so any later call fails the null check instead of
   * nulling fields twice. After unbind, the activity's view fields are null, and code that touches
   * them then gets a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FirstSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.et_search = null;
    target.iv_user_img = null;
    target.tv_user_name = null;
    target.tv_pet_num = null;
    target.iv_knowledge_iamge1 = null;
    target.tv_knowledge_content1 = null;
    target.tv_knowledge_time1 = null;
    target.iv_knowledge_iamge2 = null;
    target.tv_knowledge_content2 = null;
    target.tv_knowledge_time2 = null;
    target.ll_search_user = null;
    target.ll_knowledge = null;
    target.ll_knowledge_item1 = null;
    target.ll_knowledge_item2 = null;
    target.tv_user_more = null;
    target.tv_knowledge_more = null;
    target.tv_dynacims_more = null;
    target.ll_detail = null;
    target.ll_history = null;
    target.tv_no_user = null;
    target.tv_no_knowledge = null;
    target.tv_no_dynamic = null;
    target.no_road_way = null;
    target.rvHistory = null;
    target.iv_clear = null;
    target.no_network = null;
    target.no_souce = null;
    target.iv_my_pet = null;
    target.ll_lable = null;
    target.tv_lable1 = null;
    target.tv_lable2 = null;
    target.tv_lable3 = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so views
    // that outlive it no longer keep it reachable.
    llSearchUserView.setOnClickListener(null);
    llSearchUserView = null;
    llKnowledgeItem1View.setOnClickListener(null);
    llKnowledgeItem1View = null;
    llKnowledgeItem2View.setOnClickListener(null);
    llKnowledgeItem2View = null;
    tvUserMoreView.setOnClickListener(null);
    tvUserMoreView = null;
    tvKnowledgeMoreView.setOnClickListener(null);
    tvKnowledgeMoreView = null;
    tvDynacimsMoreView.setOnClickListener(null);
    tvDynacimsMoreView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivMyPetView.setOnClickListener(null);
    ivMyPetView = null;
    ivClearEditTextView.setOnClickListener(null);
    ivClearEditTextView = null;
  }
}
