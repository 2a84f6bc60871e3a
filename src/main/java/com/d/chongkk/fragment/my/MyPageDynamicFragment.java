/*
 * Shows one user's dynamics in a two-column staggered grid and lets the viewer like or unlike each
 * item. initView reads the user id, sets the empty-state texts, builds the adapter over the shared
 * databean list, and then posts a single list request. The reply comes back to handler with code
 * 28. Item taps from the adapter either open a detail or home-page activity, or send a like or
 * cancel request depending on the item's zan flag. Those replies come back as codes 44 and 45
 * through a per-request callback that first looks up the item's current index. The visible view is
 * switched among refreshlayout, no_dynamic, no_souce and no_network.
 */
package com.d.chongkk.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.UserHomePageAdapter;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.base.UIHandler;
import com.d.chongkk.bean.DynamicListBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPageDynamicFragment extends LazyLoadFragment {
    int page = 1;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.no_dynamic)
    LinearLayout no_dynamic;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_two)
    TextView tv_content_two;
    UserHomePageAdapter adapter;
    /**
     * The adapter is built over this same list object. Reloads therefore clear and refill it in
     * place and then notify the adapter, instead of assigning a new list.
     */
    List<DynamicListBean.BodyBean.RecordsBean> databean = new ArrayList<>();
    //最大页数
    int maxPage;

    /**
     * Index of the item whose like or cancel reply is being applied. It is set on tap, then set
     * again in the reply callback from the item's current position, and handler reads it for codes
     * 44 and 45.
     */
    int dynamicPositions;
    private String UserId;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_page_dynamic;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            UserId = getArguments().getString("userId");
        }
        tv_content.setText("什么都没有耶");
        tv_content_two.setText("主人TA好懒，什么都没有留下");
        // The field outlives the fragment's view, so records from an earlier view would otherwise
        // show until the new reply arrives.
        if (databean != null && databean.size() > 0) {
            databean.clear();
        }
        // getRec has to run first, because the code-28 branch of handler calls
        // adapter.notifyDataSetChanged and the adapter is only created there.
        getRec();
        getList();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The id goes into the arguments as well as the field because only arguments are restored when
     * the system recreates the fragment. initView reads it back from there.
     */
    public static MyPageDynamicFragment getInstance(String userId) {
        MyPageDynamicFragment sf = new MyPageDynamicFragment();
        sf.UserId = userId;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        sf.setArguments(args);
        return sf;
    }

    //Adapter
    private void getRec() {
        // Keeps the grid out of nested scrolling with any scrolling parent.
        rv_list.setNestedScrollingEnabled(false);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(staggeredGridLayoutManager);
        adapter = new UserHomePageAdapter(getActivity(), databean);
        rv_list.setAdapter(adapter);
        UserHomePageAdapter.RvClick(new AnJianInter() {
            @Override
            public void TextClick(int i) {
                Intent in = new Intent(getActivity(), SearchDetailActivity.class);
                in.putExtra("dataId", databean.get(i).getId());
                in.putExtra("dataUserId", databean.get(i).getUserId());
                startActivity(in);
            }
        });

        UserHomePageAdapter.CenterClick(new AddressInter() {
            @Override
            public void Item(int i) {
                dynamicPositions = i;
                // A zan of 0 sends a like and 1 sends a cancel; any other value does nothing.
                if (databean.get(i).getZan() == 0) {
                    Zans(i);
                } else if (databean.get(i).getZan() == 1) {
                    CancelZan(i);
                }
            }

            @Override
            public void edit(int i) {
                Intent infoint = new Intent(getActivity(), UserHomePagerActivity.class);
                infoint.putExtra("userid", databean.get(i).getUserId());
                startActivity(infoint);
            }
        });

    }

    //动态列表
    private void getList() {
        if (NetworkUtils.isConnected()) {
            refreshlayout.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);
            JSONObject object = new JSONObject();
            try {

                // Asks for page 1 with a size of 1000, so the whole list is expected in one reply.
                object.put("current", 1);
                object.put("size", 1000);
                JSONObject object3 = new JSONObject();
                object3.put("userId", UserId);
                object3.put("currentUserId", SPUtils.getInstance().getString("userid"));
                // accumulate on a key that is not yet present acts like put, so "data" becomes a
                // nested object holding the viewed user and the logged-in user.
                object.accumulate("data", object3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 28 is the message code that handler matches to parse this reply as the dynamic list.
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/dynamic/queryDynamicByUserId", object.toString(), handler, 28, getActivity(), false, this);
        } else {
            refreshlayout.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            // With no connection, the list is hidden and no_network is shown, and no request is
            // sent.
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    //点赞
    private void Zans(int pars) {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            params.put("dynamicId", databean.get(pars).getId());
            // The bean is kept instead of the index because the list can be reloaded before the
            // reply arrives. For example, an item tapped at index 3 that now sits at 5 is updated
            // at 5. If it is gone, indexOf gives -1 and the reply is dropped, so no other item is
            // changed.
            final DynamicListBean.BodyBean.RecordsBean zanBean = databean.get(pars);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/dynamic/zan", params, new UIHandler(Looper.getMainLooper(), m -> {
                    dynamicPositions = databean.indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }), 44, getActivity(), false, this);
        } else {
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    //取消点赞
    private void CancelZan(int pars) {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            params.put("dynamicId", databean.get(pars).getId());
            final DynamicListBean.BodyBean.RecordsBean zanBean = databean.get(pars);
            // Same re-lookup as for a like, with code 45 routing the reply to the cancel branch of
            // handler.
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/dynamic/cancelZan", params, new UIHandler(Looper.getMainLooper(), m -> {
                    dynamicPositions = databean.indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }), 45, getActivity(), false, this);
        } else {
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }


    @Override
    protected void handler(Message msg) {
        //动态列表
        if (msg.what == 28) {
            RecommendFragment.i("个人中心动态列表: ", msg.obj.toString());
            // Parsed with fastjson's JSONObject, not the org.json one used to build the request.
            DynamicListBean sersearcbean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), DynamicListBean.class);
            if (sersearcbean.getCode() == 200) {
                DynamicListBean.BodyBean bean = sersearcbean.getBody();
                maxPage = bean.getPages();
                List<DynamicListBean.BodyBean.RecordsBean> records = bean.getRecords();
                if (databean.size() > 0 && databean != null) {
                    databean.clear();
                }

                // A null or empty record list shows the no_dynamic placeholder in place of the
                // grid.
                if (records != null && records.size() > 0) {
                    databean.addAll(records);
                    refreshlayout.setVisibility(View.VISIBLE);
                    no_dynamic.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    refreshlayout.setVisibility(View.GONE);
                    no_dynamic.setVisibility(View.VISIBLE);
                }
                // Any 200 reply hides the error placeholder, whether or not it held records.
                no_souce.setVisibility(View.GONE);

            } else {
                // A non-200 code hides the grid, shows no_souce and toasts the server's message.
                refreshlayout.setVisibility(View.GONE);
                no_souce.setVisibility(View.VISIBLE);
                ToastUtils.show(getActivity(), sersearcbean.getMsg());
            }
        }

        //点赞
        if (msg.what == 44) {
            Log.i("", "点赞信息: " + msg.obj.toString());
            MsgLoginBean sersearcbean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (sersearcbean.getCode() == 200) {
                // Only after the server accepts the like is the item updated locally: zan becomes
                // 1 and likes goes up by one, for example 7 to 8. Only that one cell is rebound.
                databean.get(dynamicPositions).setZan(1);
                databean.get(dynamicPositions).setLikes(databean.get(dynamicPositions).getLikes() + 1);
                adapter.notifyItemChanged(dynamicPositions);
            } else {
                ToastUtils.show(getActivity(), sersearcbean.getMsg());
            }
        }

        //取消点赞
        if (msg.what == 45) {
            Log.i("", "取消点赞信息: " + msg.obj.toString());
            MsgLoginBean sersearcbean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (sersearcbean.getCode() == 200) {
                // Reverses a like: zan becomes 0 and likes goes down by one, for example 8 to 7.
                databean.get(dynamicPositions).setZan(0);
                databean.get(dynamicPositions).setLikes(databean.get(dynamicPositions).getLikes() - 1);
                adapter.notifyItemChanged(dynamicPositions);
            } else {
                ToastUtils.show(getActivity(), sersearcbean.getMsg());
            }
        }

    }

}
