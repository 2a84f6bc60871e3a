/*
 * Lists the adoption applications received by one user, paged, with pull-to-refresh and load-more.
 * Nothing loads in initView: lazyLoad builds the adapter and listeners through getRec and requests
 * page 1, and the reply reaches handler under code 115. Code 117 carries the reply to CheckApply;
 * on success the list is reloaded from page 1. page, maxPage and ReceiveListAllBean are shared
 * between the listeners and handler.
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
import com.d.chongkk.adapter.ReceiveApplyAllAdapter;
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
 * 收到的申请列表
 */

public class ReceiveApplyAllFragment extends LazyLoadFragment {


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


    /**
     * Set by getInstance. getList restores it from the arguments only while it is null, so a value
     * already held is kept.
     */
    String UserId;

    /**
     * Backing list shared with the adapter; each reply adds up to 20 records.
     */
    List<ReceiveApplyAllBean.BodyBean.RecordsBean> ReceiveListAllBean = new ArrayList<>();
    int page = 1;

    /**
     * Page count from the last reply. It is zero before the first reply, so an early load-more
     * only shows the last-page toast.
     */
    int maxPage;

    /**
     * Created in getRec, so it is null until lazyLoad has run; handler relies on that order.
     */
    ReceiveApplyAllAdapter adapter;

    public static ReceiveApplyAllFragment getInstance(String title) {
        ReceiveApplyAllFragment sf = new ReceiveApplyAllFragment();
        sf.UserId = title;
        Bundle args = new Bundle();
        // The key is "UserId", which is the key getList reads back.
        args.putString("UserId", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected void handler(Message msg) {
        // 115 is the code getList sends, so this branch handles only list replies.
        if (msg.what == 115) {
            RecommendFragment.i("LazyLoadFragment", "领养申请数据列表: " + msg.obj.toString());
            ReceiveApplyAllBean mResult = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), ReceiveApplyAllBean.class);
            if (mResult.getCode() == 200) {
                ReceiveApplyAllBean.BodyBean body = mResult.getBody();
                maxPage = body.getPages();
                List<ReceiveApplyAllBean.BodyBean.RecordsBean> records = body.getRecords();
                // Page 1 replaces the list, and later pages append to it, so a refresh never shows
                // duplicates.
                if (page == 1 && ReceiveListAllBean != null && ReceiveListAllBean.size() > 0) {
                    ReceiveListAllBean.clear();
                }
                // A reply with no records hides the list and shows the no_dynamic placeholder.
                if (records != null && records.size() > 0) {
                    ReceiveListAllBean.addAll(records);
                    rv_list.setVisibility(View.VISIBLE);
                    no_dynamic.setVisibility(View.GONE);
                } else {
                    rv_list.setVisibility(View.GONE);
                    no_dynamic.setVisibility(View.VISIBLE);
                }
                adapter.setData(ReceiveListAllBean);
            }
        }


        // 117 is the code CheckApply sends. On code 200 the list restarts from page 1 so the
        // changed status shows; either way the server's message is shown as a toast.
        if (msg.what == 117) {
            Log.i("LazyLoadFragment", "审核领养申请: " + msg.obj.toString());
            MsgLoginBean mReceiver = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (mReceiver.getCode() == 200) {
                page = 1;
                ReceiveListAllBean.clear();
                adapter.notifyDataSetChanged();
                getList();
                ToastUtils.show(getActivity(), mReceiver.getMsg());
            } else {
                ToastUtils.show(getActivity(), mReceiver.getMsg());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_song_yang_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Only the second placeholder line is set here, and no data is requested; loading waits
        // for lazyLoad.
        tv_content_two.setText("咦，您还没有收到申请领养！");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ReceiveApplyAllAdapter(getActivity(),
                R.layout.item_receive_apply, ReceiveListAllBean);
        rv_list.setAdapter(adapter);

        // A row click and an edit both open the same application page, keyed by the record id at
        // that adapter position.
        adapter.onClick(new AddressInter() {
            @Override
            public void Item(int position) {
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("web_url",
                        "http://203.0.113.1:8088/index.html#/apply?id=" + ReceiveListAllBean.get(position).getId()));

            }

            @Override
            public void edit(int position) {
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("web_url",
                        "http://203.0.113.1:8088/index.html#/apply?id=" + ReceiveListAllBean.get(position).getId()));

            }
        });

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh empties the list at once and asks for page 1; finishRefresh runs
                // immediately, not after the reply.
                page = 1;
                ReceiveListAllBean.clear();
                adapter.notifyDataSetChanged();
                getList();
                refreshLayout.finishRefresh();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented first. With maxPage 2, a load-more from page 2 moves page to
                // 3, fails the check and only shows the toast.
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

    private void CheckApply(String applyid, int i) {
        // Sends applyId and checkStatus as GET parameters; the reply is handled in handler under
        // code 117.
        HttpParams params = new HttpParams();
        params.put("applyId", applyid);
        params.put("checkStatus", i);
        HttpUtil.requestGets("http://203.0.113.1:8080/ckk/givePet/checkAdoptApply", params,
                handler, 117, getActivity(), false, this);
    }


    private void getList() {

        /**
         * 查询所有数据
         */
        if (UserId == null && getArguments() != null) {
            // Covers a fragment recreated by the system, where the field is null but the arguments
            // survive.
            UserId = getArguments().getString("UserId");
        }
        JSONObject obj = new JSONObject();
        try {
            // Body for page 1: current 1, size 20, with givePetUserId nested under data.
            obj.put("current",page);
            obj.put("size",20);
            JSONObject obj2 = new JSONObject();
            obj2.put("givePetUserId",UserId);
            obj.accumulate("data",obj2);
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with the fields that were
            // built.
            e.printStackTrace();
        }
        // The reply is delivered to handler under code 115.
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/givePet/queryAdoptApply",obj.toString(), handler,
                115, getActivity(), false, this);

    }

    @Override
    protected void lazyLoad() {
        // Each lazyLoad resets page, builds a new adapter and listeners over the same backing
        // list, and requests page 1.
        page = 1;
        getRec();
        getList();
    }

}
