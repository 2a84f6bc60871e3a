/*
 * Shows a paged list of posts tagged with label code 2 in a two-column staggered grid, with
 * pull-to-refresh, load-more and like/unlike toggles. lazyLoad builds the grid and adapter in
 * getRec, then getList posts a page request whose reply comes back through handler as message 28
 * and is appended to databean. Like and unlike clicks send GET requests whose replies arrive as
 * messages 44 and 45. These replies update one item in place at the index held in
 * dynamicPositions. page and maxPage are shared between the refresh listeners, getList and the
 * list reply.
 */
package com.d.chongkk.fragment.second;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.StaggeredGridAdapter;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.base.UIHandler;
import com.d.chongkk.bean.DynamicListBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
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

public class SearchPetFragment extends LazyLoadFragment {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.no_dynamic)
    LinearLayout no_dynamic;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;

    /**
     * Rows shown by the adapter; every change here is followed by a notify call on the adapter so
     * the grid redraws.
     */
    List<DynamicListBean.BodyBean.RecordsBean> databean = new ArrayList<>();
    StaggeredGridAdapter adapter;
    /**
     * page is the 1-based page last requested, maxPage is the server's page count from the latest
     * list reply, and dynamicPositions is the row whose like state a reply will update.
     */
    int page = 1, maxPage, dynamicPositions;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_adopt;
    }

    /**
     * Both listeners use adapter, which is only created in getRec, so they rely on lazyLoad having
     * run first.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and empties the grid before asking again, so the
                // reply replaces the list rather than adding to it; the spinner is closed at once,
                // without waiting for the reply.
                page = 1;
                databean.clear();
                adapter.notifyDataSetChanged();
                getList();
                refreshLayout.finishRefresh();
            }
        });

        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the check and stays raised when it passes maxPage. For
                // example, with maxPage 3 a pull on page 3 moves it to 4 and shows the last-page
                // toast, and later pulls keep showing it until a refresh resets page to 1.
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

    private void getRec() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(staggeredGridLayoutManager);
        adapter = new StaggeredGridAdapter(getActivity(), databean);
        rv_list.setAdapter(adapter);
        // TextClick receives the tapped row's index and opens the detail screen for that post and
        // its author.
        adapter.RvClick(new AnJianInter() {   //动态详情（浏览量）
            @Override
            public void TextClick(int type) {
                Intent i_fav = new Intent(getActivity(), SearchDetailActivity.class);
                i_fav.putExtra("dataId", databean.get(type).getId());
                i_fav.putExtra("dataUserId", databean.get(type).getUserId());

                startActivity(i_fav);
            }
        });
        adapter.CenterClick(new AddressInter() {
            @Override
            public void Item(int position) {
                dynamicPositions = position;
                // A zan value of 0 sends a like and 1 sends an unlike; any other value does
                // nothing.
                if (databean.get(position).getZan() == 0) {
                    Zans(position);
                } else if (databean.get(position).getZan() == 1) {
                    CancelZan(position);
                }
            }

            @Override
            public void edit(int position) {  //用户主页
                Intent intent = new Intent(getActivity(), UserHomePagerActivity.class);
                intent.putExtra("userid", databean.get(position).getUserId());
                startActivity(intent);
            }
        });

    }

    private void Zans(int type) {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            params.put("dynamicId", databean.get(type).getId());
            // The bean is captured so that when the reply arrives its current index is looked up
            // again with indexOf. If a refresh has removed it meanwhile, indexOf gives -1 and the
            // reply is dropped instead of marking whichever row now sits at the old index.
            final DynamicListBean.BodyBean.RecordsBean zanBean = databean.get(type);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/dynamic/zan", params, new UIHandler(Looper.getMainLooper(), m -> {
                    dynamicPositions = databean.indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }), 44, getActivity(),false,this);
        } else {
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * Mirrors Zans against the cancel endpoint; its reply is routed as message 45.
     */
    private void CancelZan(int type) {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            params.put("dynamicId", databean.get(type).getId());
            final DynamicListBean.BodyBean.RecordsBean zanBean = databean.get(type);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/dynamic/cancelZan", params, new UIHandler(Looper.getMainLooper(), m -> {
                    dynamicPositions = databean.indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }), 45, getActivity(),false,this);
        } else {
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }


    /**
     * Asks for page `page` of the label-2 list for the logged-in user. Offline, the grid is
     * swapped for the no-network view and no request is made.
     */
    private void getList() {
        if (NetworkUtils.isConnected()) {
            rv_list.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("current", page);

                JSONObject json = new JSONObject();
                json.put("labelCode", 2);
                json.put("currentUserId", SPUtils.getInstance().getString("userid"));


                // accumulate on a key not yet present simply stores json, giving a body of the
                // form {"current":page,"data":{"labelCode":2,"currentUserId":...}}.
                jsonObject.accumulate("data", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/dynamic/queryListByTag", jsonObject.toString(), handler, 28, getActivity(),false,this);

        } else {
            rv_list.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * Resets to page 1 and an empty list on every lazy load, then builds the grid before
     * requesting, so the reply always has an adapter to notify.
     */
    @Override
    protected void lazyLoad() {
        page = 1;
        if (databean != null && databean.size() > 0) {
            databean.clear();
        }
        getRec();
        getList();
    }

    /**
     * Dispatches on the request code passed to HttpUtil: 28 is the list page, 44 a like and 45 an
     * unlike.
     */
    @Override
    protected void handler(Message msg) {

        if (msg.what == 28) {
            RecommendFragment.i("推荐动态列表: ", msg.obj.toString());
            DynamicListBean dynamicListBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), DynamicListBean.class);

            if (dynamicListBean.getCode() == 200) {
                DynamicListBean.BodyBean bodyBean = dynamicListBean.getBody();
                // maxPage is refreshed from every successful page reply, so load-more stops at the
                // latest count the server reports.
                maxPage = bodyBean.getPages();
                List<DynamicListBean.BodyBean.RecordsBean> records = bodyBean.getRecords();

                // Records are appended. For example, after page 1 of 3 holds 10 rows, page 2 adds
                // its rows after them. An empty page swaps the whole refresh layout for the
                // empty-state view.
                if (records != null && records.size() > 0) {
                    databean.addAll(records);
                    no_dynamic.setVisibility(View.GONE);
                    refreshlayout.setVisibility(View.VISIBLE);
                } else {
                    no_dynamic.setVisibility(View.VISIBLE);
                    refreshlayout.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
                no_souce.setVisibility(View.GONE);
            } else {
                rv_list.setVisibility(View.GONE);
                no_souce.setVisibility(View.VISIBLE);
                ToastUtils.show(getActivity(), dynamicListBean.getMsg());
            }
        }

        if (msg.what == 44) {
            Log.i("", "点赞信息: " + msg.obj.toString());
            MsgLoginBean publish = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (publish.getCode() == 200) {
                // The size check keeps the update inside the list. On success the row is marked
                // liked and its count goes up by one; for example, 5 likes become 6 and only that
                // row is redrawn.
                if (dynamicPositions < databean.size()) {
                    databean.get(dynamicPositions).setZan(1);
                    databean.get(dynamicPositions).setLikes(databean.get(dynamicPositions).getLikes() + 1);
                    adapter.notifyItemChanged(dynamicPositions);
                }
            } else {
                ToastUtils.show(getActivity(), publish.getMsg());
            }
        }

        if (msg.what == 45) {
            Log.i("", "取消点赞信息: " + msg.obj.toString());
            MsgLoginBean dynamic = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (dynamic.getCode() == 200) {
                // Same as the like reply but reversed: zan goes back to 0 and the like count drops
                // by one, for example from 6 to 5.
                if (dynamicPositions < databean.size()) {
                    databean.get(dynamicPositions).setZan(0);
                    databean.get(dynamicPositions).setLikes(databean.get(dynamicPositions).getLikes() - 1);
                    adapter.notifyItemChanged(dynamicPositions);
                }
            } else {
                ToastUtils.show(getActivity(), dynamic.getMsg());
            }
        }
    }
}
