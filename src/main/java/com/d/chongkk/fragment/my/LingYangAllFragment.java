/*
 * Lists one user's adoption applications 20 per page, with pull-to-refresh, load-more, and per-row
 * cancel or delete actions. Every server reply lands in handler and is routed by what: 111 carries
 * a page of records, 112 a cancel result, 116 a delete result. A successful cancel or delete
 * resets to page 1 and reloads. page and maxPage carry paging state between the load-more listener
 * and handler. lingyangBean is the single list the adapter displays, and each page reply shows
 * either the list or the no_dynamic placeholder.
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
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.adapter.MyLingYangAdapter;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.MyLingYangBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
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

public class LingYangAllFragment extends LazyLoadFragment {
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
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    String userid;
    int maxPage;
    /**
     * This same instance is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    List<MyLingYangBean.BodyBean.RecordsBean> lingyangBean = new ArrayList<>();
    MyLingYangAdapter adapter;

    /**
     * The title argument becomes userid, which getList sends as data.userId on every page request.
     */
    public static LingYangAllFragment getInstance(String title) {
        LingYangAllFragment sf = new LingYangAllFragment();
        sf.userid = title;
        return sf;
    }
    /**
     * One-based page number; refresh, a successful delete and a successful cancel all reset it to
     * 1.
     */
    int page = 1;

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        tv_content_two.setText("咦，您还没有申请领养！");
        getRec();
        getList();
    }

    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyLingYangAdapter(getActivity(), R.layout.item_ling_yang_all, lingyangBean);
        rv_list.setAdapter(adapter);

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh returns to page 1 and empties the list before requesting, so the reply
                // rebuilds from scratch.
                page = 1;
                lingyangBean.clear();

                getList();
                // finishRefresh runs right after the request is sent, so the indicator stops
                // without waiting for the reply.
                refreshLayout.finishRefresh();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // maxPage comes from the last 111 reply; with maxPage 3, pulls move page to 2 and
                // then 3, and the next pull gives 4, which shows the last-page toast.
                page++;
                if (page <= maxPage) {

                    getList();
                } else {
                    ToastUtils.show(getActivity(), "已是最后一页");
                }
                refreshLayout.finishLoadMore();
            }
        });

        adapter.onClick(new AddressInter() {
            @Override
            public void edit(int position) {
                // The row's checkStatus picks the action: 3 sends a cancel, 1 or 4 sends a delete,
                // and any other status does nothing.
                if(lingyangBean.get(position).getCheckStatus()==3){
                    //取消领养
                    CancelLingYang(lingyangBean.get(position).getApplyId());
                }else if(lingyangBean.get(position).getCheckStatus()==1||lingyangBean.get(position).getCheckStatus()==4){
                    DeleteLingYang(lingyangBean.get(position).getApplyId());
                }

            }

            @Override
            public void Item(int position) {
                // The detail page address combines the stored logged-in user id, the record's id
                // as petId, and the stored city passed through stringToUnicode, then opens in
                // BaseWebActivity.
                String url = "http://203.0.113.10:8088/index.html#/adoptionDetails?userId="+ SPUtils.getInstance().getString("userid")+"&&petId="   + lingyangBean.get(position).getId()+"&&city="+ SearchDetailActivity.stringToUnicode(SPUtils.getInstance().getString("citylist"));
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("web_url", url));
            }
        });
    }

    /**
     * Sends a GET with id=applyId; the result returns to handler as what 116.
     */
    private void DeleteLingYang(String applyId) {
        HttpParams params = new HttpParams();
        params.put("id",applyId);
        HttpUtil.requestGets("http://203.0.113.10:8080/ckk/adoptApply/deleteApplyById", params, handler, 116, getActivity(), false, this);
    }

    /**
     * Same request shape as the delete, but its result returns as what 112.
     */
    private void CancelLingYang(String applyId) {
        HttpParams params = new HttpParams();
        params.put("id",applyId);
        HttpUtil.requestGets("http://203.0.113.10:8080/ckk/adoptApply/cancelApplyById", params, handler, 112, getActivity(), false, this);
    }

    /**
     * Builds {"current": page, "size": 20, "data": {"userId": userid}}; accumulate on a key not
     * yet present just stores object1 as data.
     */
    private void getList() {
        JSONObject object = new JSONObject();
        try {
            object.put("current", page);
            object.put("size", 20);
            JSONObject object1 = new JSONObject();
            object1.put("userId", (userid));
            object.accumulate("data", object1);
        } catch (JSONException e) {
            // A JSONException is only logged, and the request below is still sent with whatever
            // fields were set.
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/adoptApply/queryMyApply",
                object.toString(), handler, 111, getActivity(), false, this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ling_yang_all;

    }

    @Override
    protected void handler(Message msg) {
        // The three what checks are separate ifs rather than else-if, but only one can match a
        // given message.
        if (msg.what == 116) {
            Log.i("LazyLoadFragment", "删除领养记录信息: " + msg.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200) {
                ToastUtils.show(getActivity(), "删除成功");
                page = 1;
                lingyangBean.clear();
                getList();
            }else {
                ToastUtils.show(getActivity(), "删除失败");
            }

        }if (msg.what == 111) {
            Log.i("", "我的领养数据列表: "+msg.obj.toString());
            MyLingYangBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MyLingYangBean.class);
            if (bean.getCode() == 200) {
                MyLingYangBean.BodyBean body = bean.getBody();
                // maxPage is refreshed on every page reply, so the load-more bound follows the
                // server's latest total.
                maxPage = body.getPages();
                List<MyLingYangBean.BodyBean.RecordsBean> records = body.getRecords();
                // A page-1 reply clears again, so page-1 replies from refresh, delete or cancel
                // all replace the list instead of appending.
                if (page == 1) {
                    lingyangBean.clear();
                }
                if (records != null && records.size() > 0){
                    lingyangBean.addAll(records);
                    rv_list.setVisibility(View.VISIBLE);
                    no_dynamic.setVisibility(View.GONE);
                }else {
                    rv_list.setVisibility(View.GONE);
                    no_dynamic.setVisibility(View.VISIBLE);
                }
                // setData receives the same list the adapter already holds, which makes it redraw
                // after the in-place changes above.
                adapter.setData(lingyangBean);
            }
        }
        if (msg.what  == 112) {
            Log.i("LazyLoadFragment", "取消领养数据: " + msg.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200) {
                ToastUtils.show(getActivity(), "取消成功");
                // Same reset-and-reload as a successful delete, so the cancelled row shows its new
                // state.
                page = 1;
                lingyangBean.clear();
                getList();
            }else {
                ToastUtils.show(getActivity(), "取消失败");
            }
        }

    }


}
