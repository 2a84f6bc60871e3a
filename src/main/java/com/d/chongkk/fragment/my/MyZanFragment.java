/*
 * Lists the posts the current user has liked in a two-column grid with pull-to-refresh and
 * load-more paging. Loading starts from lazyLoad, which builds the adapter and requests page 1;
 * initView only sets texts and wires the refresh listeners. Each list request carries tag 41, and
 * handler appends each page's records to databean, the list the adapter shows. page and maxPage
 * decide whether load-more asks for the next page. page is stepped back when a request cannot be
 * sent or fails, so the next try asks for the same page.
 */
package com.d.chongkk.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.adapter.StaggeredGridAdapter;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.DynamicListBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：我赞过的
 */
public class MyZanFragment extends LazyLoadFragment {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_two)
    TextView tv_content_two;
    @BindView(R.id.no_dynamic)
    RelativeLayout no_dynamic;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    StaggeredGridAdapter adapter;
    List<DynamicListBean.BodyBean.RecordsBean> databean = new ArrayList<>();
    /**
     * Page to request next. It starts at 1 and is reset to 1 on refresh and in lazyLoad.
     */
    int page = 1;
    //最大页数
    int maxPage;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_friend;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        tv_content.setText("空空的~");
        tv_content_two.setText("主人，碰见喜欢的动态记得点赞噢");
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the list first, because handler appends
                // rather than replaces. The adapter is checked for null because it only exists
                // once lazyLoad has run.
                page = 1;
                databean.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                getList();
                // finishRefresh runs right after the request is sent, not when the reply arrives,
                // so the spinner stops before the new data is in.
                refreshLayout.finishRefresh();
            }

        });
        //上拉加载刷新数据
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With maxPage 3, pulls at page 1 and page 2 request pages 2 and 3; at page 3 only
                // the last-page toast appears. maxPage stays 0 until the first reply, so a pull
                // before then also only shows the toast.
                if (page < maxPage) {
                    page++;
                    getList();
                } else {
                    ToastUtils.show(getActivity(), "已是最后一页");
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Resets paging and clears the list before building a fresh adapter over it and requesting
        // page 1.
        page = 1;
        if (databean != null && databean.size() > 0) {
            databean.clear();
        }
        getRec();
        getList();
    }

    //Adapter
    private void getRec() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(staggeredGridLayoutManager);
        adapter = new StaggeredGridAdapter(getActivity(), databean);
        rv_list.setAdapter(adapter);
        // A tap opens SearchDetailActivity with the post's id and its author's id.
        adapter.RvClick(new AnJianInter() {
            @Override
            public void TextClick(int i) {
                Intent in = new Intent(getActivity(), SearchDetailActivity.class);
                in.putExtra("dataId", databean.get(i).getId());
                in.putExtra("dataUserId", databean.get(i).getUserId());
                startActivity(in);

            }
        });
    }

    //我赞过的动态列表
    private void getList() {
        if (NetworkUtils.isConnected()) {
            rv_list.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);
            JSONObject object = new JSONObject();
            try {
                // Sends the current page with size 1000. The filter under "data" carries only the
                // stored "userid".
                object.put("current", page);
                object.put("size", 1000);
                JSONObject object3 = new JSONObject();
                object3.put("userId", SPUtils.getInstance().getString("userid"));
                object.accumulate("data", object3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/dynamic/userZan", object.toString(), handler, 41, getActivity(), false, this);
        } else {
            // When offline, page is stepped back so the same page is asked for next time; page 1
            // stays at 1.
            if (page > 1) {
                page--;
            }
            rv_list.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected void handler(Message msg) {
        //动态列表
        if (msg.what == 41) {
            RecommendFragment.i("我赞过的动态列表: ", msg.obj.toString());
            DynamicListBean sersearcbean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), DynamicListBean.class);
            if (sersearcbean.getCode() == 200) {
                DynamicListBean.BodyBean bean = sersearcbean.getBody();
                // maxPage is updated from every successful reply, so later load-more checks use
                // the server's latest page count.
                maxPage = bean.getPages();
                List<DynamicListBean.BodyBean.RecordsBean> records = bean.getRecords();
                if (records != null && records.size() > 0) {
                    // Records are appended, so earlier pages stay above them. notifyDataSetChanged
                    // runs even when nothing was added.
                    databean.addAll(records);
                }
                adapter.notifyDataSetChanged();
                no_souce.setVisibility(View.GONE);
            } else {
                // On a non-200 code, page is rolled back as in the offline case. The grid is
                // hidden in favour of no_souce, and the server's message is shown.
                if (page > 1) {
                    page--;
                }
                rv_list.setVisibility(View.GONE);
                no_souce.setVisibility(View.VISIBLE);
                ToastUtils.show(getActivity(), sersearcbean.getMsg());
            }
        }

    }

}
