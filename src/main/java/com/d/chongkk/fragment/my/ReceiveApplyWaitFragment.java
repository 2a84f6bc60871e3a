/*
 * Shows a paged list of adoption applications filtered by givePetUserId and checkStatus 3, and
 * reloads it after an application is reviewed. Nothing is fetched until lazyLoad runs: it resets
 * page, wires the adapter and refresh listeners in getRec, then getList posts a JSON page query.
 * The reply comes back through handler under what 115, which fills the shared list and switches
 * between the list and the empty view. Pull-to-refresh and load-more change page before calling
 * getList, and maxPage from the latest reply limits load-more. A reply under 117 from CheckApply
 * resets to page 1 and reloads.
 */
package com.d.chongkk.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.d.chongkk.R;
import com.d.chongkk.adapter.ReceiveApplyWaitAdapter;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.ReceiveApplyAllBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收到的领养申请
 */
public class ReceiveApplyWaitFragment extends LazyLoadFragment {
    /**
     * Set directly by getInstance and also saved in the arguments. getList reads the arguments
     * whenever this field is null, for example after the system recreates the fragment and only
     * the arguments survive.
     */
    String UserId;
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
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;
    ReceiveApplyWaitAdapter adapter;
    /**
     * The adapter is built over this same list. The handler, the refresh listener and the 117
     * success path all clear or append to it in place.
     */
    List<ReceiveApplyAllBean.BodyBean.RecordsBean> ReceiveListWaitBean = new ArrayList<>();
    /**
     * A 1-based page number, sent as "current". maxPage is the page count from the most recent 115
     * reply and stays 0 until the first reply arrives.
     */
    int page = 1;
    int maxPage;
    public static ReceiveApplyWaitFragment getInstance(String userId) {
        ReceiveApplyWaitFragment fragment = new ReceiveApplyWaitFragment();
        fragment.UserId = userId;
        Bundle args = new Bundle();
        args.putString("UserId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_song_yang_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_content_two.setText("咦，您还没有收到申请领养！");

    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Runs on every lazyLoad and replaces the adapter each time. Both adapter callbacks open the
     * same web page, built from the id of the record at pos in the shared list.
     */
    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ReceiveApplyWaitAdapter(getActivity(), R.layout.item_receive_apply, ReceiveListWaitBean);
        rv_list.setAdapter(adapter);
        //点击信息
        adapter.onClick(new AddressInter() {
            @Override
            public void Item(int pos) {
                startActivity(new Intent(getActivity(), BaseWebActivity.class)
                        .putExtra("web_url", "http://203.0.113.10:8088/index.html#/apply?id=" +ReceiveListWaitBean.get(pos).getId())
                );

            }

            @Override
            public void edit(int pos) {
                startActivity(new Intent(getActivity(), BaseWebActivity.class)
                        .putExtra("web_url", "http://203.0.113.10:8088/index.html#/apply?id=" +ReceiveListWaitBean.get(pos).getId())
                );
            }
        });
        //下拉 上拉
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied before the request, so the reply replaces the content.
                // finishRefresh runs right away rather than when the reply arrives.
                page = 1;
                ReceiveListWaitBean.clear();
                adapter.notifyDataSetChanged();
                getList();
                refreshLayout.finishRefresh();

            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the check. For example, with maxPage 2, the first
                // pull moves page from 1 to 2 and loads it. The next pull makes page 3, which only
                // shows the last-page toast and leaves page at 3.
                page++;
                if (page <= maxPage) {
                    getList();
                } else {
                    ToastUtils.show(getActivity(), "已是最后一页");
                }
                refreshLayout.finishLoadMore();


            }
        });

    }
    //审核领养申请
    private void CheckApply(String id,int checkStatus){
        // Sends applyId and checkStatus as query parameters. The reply is handled under what 117,
        // which reloads the list from page 1 on success.
        HttpParams httpParams =new HttpParams();
        httpParams.put("applyId",id);
        httpParams.put("checkStatus",checkStatus);
        HttpUtil.requestGets("http://203.0.113.10:8080/ckk/givePet/checkAdoptApply",httpParams,handler,117,getActivity(),false,this);

    }
    /**
     * Builds {"current": page, "size": 20, "data": {"givePetUserId": UserId, "checkStatus": 3}}.
     * accumulate on a key that is not yet present stores the value just as put would.
     */
    private void getList() {
        if (UserId == null && getArguments() != null) {
            UserId = getArguments().getString("UserId");
        }
        JSONObject object = new JSONObject();
        try {
            object.put("current", page);
            object.put("size", 20);
            JSONObject object1 = new JSONObject();
            object1.put("givePetUserId", UserId);//送养方id
            object1.put("checkStatus", 3);
            object.accumulate("data", object1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/givePet/queryAdoptApply", object.toString(), handler, 115, getActivity(), false, this);

    }

    @Override
    protected void lazyLoad() {
        // page must be reset before getList, because getList sends whatever page currently holds.
        page = 1;
        getRec();
        getList();
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 115) {
            RecommendFragment.i("LazyLoadFragment", "领养申请数据列表: " + msg.obj.toString());
            ReceiveApplyAllBean receiveListBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), ReceiveApplyAllBean.class);
            if (receiveListBean.getCode() == 200) {
                ReceiveApplyAllBean.BodyBean body = receiveListBean.getBody();
                // Refreshed on every successful reply, so load-more always compares against the
                // latest page count.
                maxPage = body.getPages();
                List<ReceiveApplyAllBean.BodyBean.RecordsBean> records = body.getRecords();
                // Clearing on page 1 makes a first-page reply replace the list, while later pages
                // append to it.
                if (page == 1 && ReceiveListWaitBean != null && ReceiveListWaitBean.size()>0) {
                    ReceiveListWaitBean.clear();
                }
                if (records!=null && records.size()>0) {
                    ReceiveListWaitBean.addAll(records);
                    rv_list.setVisibility(View.VISIBLE);
                    no_dynamic.setVisibility(View.GONE);
                } else {
                    rv_list.setVisibility(View.GONE);
                    no_dynamic.setVisibility(View.VISIBLE);
                }
                // Passes the same shared list back to the adapter after it has been changed in
                // place.
                adapter.setData(ReceiveListWaitBean);
            }

        }
        if (msg.what ==117){
            Log.i("LazyLoadFragment", "审核领养申请: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            // On success the list is refetched from page 1 so the reviewed application shows its
            // new state. The server message is shown as a toast in both branches.
            if (msgLoginBean.getCode() == 200) {
                page = 1;
                ReceiveListWaitBean.clear();
                adapter.notifyDataSetChanged();
                getList();
                ToastUtils.show(getActivity(),msgLoginBean.getMsg());
            }else{
                ToastUtils.show(getActivity(),msgLoginBean.getMsg());
            }
        }
    }

}
