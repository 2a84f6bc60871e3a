/*
 * Shows one user's received adoption applications as a paged RecyclerView, querying with
 * checkStatus 5, with pull-to-refresh, load-more and an empty-state view. lazyLoad resets the
 * page, then getRec builds the adapter over the shared ReceiveListFaillBean list and installs the
 * click and refresh listeners, and then getList posts the query. The reply comes back through
 * handler(Message) as what 0x73, which fills the shared list and switches between the RecyclerView
 * and the no_dynamic view. A 0x75 reply to the check request resets to page 1 and runs the query
 * again. Tapping a row opens BaseWebActivity on a web page keyed by that record's id.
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
import com.d.chongkk.adapter.ReceiveApplyFailAdapter;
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
 * 领养申请列表
 */
public class ReceiveApplyFailFragment extends LazyLoadFragment {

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

    ReceiveApplyFailAdapter adapter;
    /**
     * The rows shown by the adapter. The same list object is passed to the adapter's constructor
     * and to setData, so clearing or adding here changes what is displayed once the adapter is
     * notified.
     */
    List<ReceiveApplyAllBean.BodyBean.RecordsBean> ReceiveListFaillBean = new ArrayList<>();
    String UserId;
    /**
     * 1-based page number, sent as "current" in the list query.
     */
    int page = 1;
    /**
     * Total page count from the last successful list reply. It is 0 until the first reply, so a
     * load-more before then moves page to 2, which is more than 0, and shows the last-page toast
     * without sending a request.
     */
    int maxPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_song_yang_list;
    }

    /**
     * UserId is set by this factory and kept in the arguments, and getList() sends it as
     * givePetUserId. Create the fragment through here so the list query has a user id.
     */
    public static ReceiveApplyFailFragment getInstance(String UserId) {
        ReceiveApplyFailFragment lookFragment = new ReceiveApplyFailFragment();
        lookFragment.UserId = UserId;
        Bundle args = new Bundle();
        args.putString("UserId", UserId);
        lookFragment.setArguments(args);
        return lookFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Sets the text of the empty-state view that handler shows when a reply has no records.
        tv_content_two.setText("咦，您还没有收到申请领养！");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Must run before any list reply arrives, because handler calls adapter.setData. lazyLoad
     * keeps that order by calling it before getList.
     */
    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ReceiveApplyFailAdapter(getActivity(), R.layout.item_receive_apply, ReceiveListFaillBean);
        rv_list.setAdapter(adapter);
        // Item and edit do the same thing: each reads the record at the clicked position from
        // ReceiveListFaillBean and opens its page in BaseWebActivity, passing the address as the
        // "web_url" extra.
        ReceiveApplyFailAdapter.onClick(new AddressInter() {
            @Override
            public void Item(int position) {
                startActivity(new Intent(getActivity(), BaseWebActivity.class)
                        .putExtra("web_url", "http://203.0.113.10:8088/index.html#/apply?id="+ReceiveListFaillBean.get(position).getId()));
            }
            @Override
            public void edit(int position) {
                startActivity(new Intent(getActivity(), BaseWebActivity.class)
                        .putExtra("web_url", "http://203.0.113.10:8088/index.html#/apply?id="+ReceiveListFaillBean.get(position).getId()));
            }
        });

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and empties the list before the request, so old rows disappear
                // at once. finishRefresh runs right away, not when the reply arrives.
                page = 1;
                ReceiveListFaillBean.clear();
                adapter.notifyDataSetChanged();
                getList();
                refreshLayout.finishRefresh();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the check. For example, with maxPage 3 and page 3, page
                // becomes 4, which is more than 3, so a toast is shown and no request is sent.
                // page stays at 4 until a refresh or check reply resets it.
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
    /*
     * 审核领养申请
     * */
    private void CheckApply(String applyId, int checkStatus) {
        // Sends applyId and checkStatus as query parameters on a GET. The reply reaches handler as
        // what 0x75.
        HttpParams params = new HttpParams();
        params.put("applyId", applyId, new boolean[0]);
        params.put("checkStatus", checkStatus, new boolean[0]);
        HttpUtil.requestGets("http://203.0.113.10:8080/ckk/givePet/checkAdoptApply", params, handler, 0x75, getActivity(), false, this);
    }
    /*
     * 领养申请列表
     * */
    private void getList() {
        // The UserId field may be null when the fragment was not made by getInstance, for example
        // after the system recreates it, so it is read back from the arguments.
        if (UserId == null && getArguments() != null) {
            UserId = getArguments().getString("UserId");
        }
        // Builds {"current": page, "size": 20, "data": {"givePetUserId": UserId, "checkStatus":
        // 5}}. accumulate on a key that is not yet present acts like put. If UserId is still null,
        // org.json drops the givePetUserId key.
        JSONObject jo = new JSONObject();
        try {
            jo.put("current", page);
            jo.put("size", 20);

            JSONObject jo2 = new JSONObject();
            jo2.put("givePetUserId", UserId);
            jo2.put("checkStatus", 5);
            jo.accumulate("data", jo2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is delivered to handler with what 0x73.
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/givePet/queryAdoptApply", jo.toString(), handler, 0x73, getActivity(), false, this);
    }

    @Override
    protected void lazyLoad() {
        // Resets paging before the first query, so each lazy load starts again from page 1.
        page = 1;
        getRec();
        getList();
    }

    @Override
    protected void handler(Message msg) {
        // Only code 200 changes anything. maxPage is taken from the body's pages for the load-more
        // check. On page 1 the list is cleared before records are added; later pages are appended.
        if (msg.what == 0x73) {//领养申请列表
            RecommendFragment.i("LazyLoadFragment", "领养申请数据列表: "+msg.obj.toString());
            // The reply string is parsed with fastjson into ReceiveApplyAllBean. A non-200 code
            // leaves the list and the views unchanged.
            ReceiveApplyAllBean receiveApplyAllBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), ReceiveApplyAllBean.class);
            if (receiveApplyAllBean.getCode() == 200) {
                ReceiveApplyAllBean.BodyBean abody = receiveApplyAllBean.getBody();
                maxPage = abody.getPages();
                List<ReceiveApplyAllBean.BodyBean.RecordsBean> records = abody.getRecords();
                // The refresh and check paths already clear the list. This clear covers page-1
                // replies that had no earlier clear, such as the one from lazyLoad.
                if (page == 1 && ReceiveListFaillBean != null && ReceiveListFaillBean.size() > 0) {
                    ReceiveListFaillBean.clear();
                }
                // An empty or null records list on any page hides the RecyclerView and shows
                // no_dynamic, even if earlier pages added rows.
                if (records != null && records.size() > 0) {
                    ReceiveListFaillBean.addAll(records);
                    rv_list.setVisibility(View.VISIBLE);
                    no_dynamic.setVisibility(View.GONE);
                } else {
                    rv_list.setVisibility(View.GONE);
                    no_dynamic.setVisibility(View.VISIBLE);
                }
                // Hands the same list to the adapter so the rows are redrawn.
                adapter.setData(ReceiveListFaillBean);
            }
        }
        if (msg.what == 0x75) {//审核领养申请
            Log.i("LazyLoadFragment", "审核领养申请: "+msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                // After a 200 check reply, the list is reloaded from page 1. The server message is
                // shown as a toast whether or not the code is 200.
                page=1;
                ReceiveListFaillBean.clear();
                adapter.notifyDataSetChanged();
                getList();
                ToastUtils.show(getActivity(), msgLoginBean.getMsg());
            } else {
                ToastUtils.show(getActivity(), msgLoginBean.getMsg());
            }
        }
    }

}
