/*
 * Shows a two-column staggered grid of posts fetched one page at a time from a tag query, with
 * pull-to-refresh, load-more and a like toggle on each post. lazyLoad builds the adapter over the
 * shared databean list and then asks for page 1. Replies arrive in handler tagged 28 for a list
 * page, 44 for a like and 45 for an unlike. The adapter reads the same list instance, so appends
 * and in-place edits show once a notify call runs. The refresh listener calls adapter directly, so
 * lazyLoad must have created it before a refresh fires.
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

public class AdoptFragment extends LazyLoadFragment {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.no_dynamic)
    LinearLayout no_dynamic;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place and never
     * reassigned, so the adapter keeps seeing the same list.
     */
    List<DynamicListBean.BodyBean.RecordsBean> databean = new ArrayList<>();
    /**
     * Created in getRec, which lazyLoad calls. It stays null until then.
     */
    StaggeredGridAdapter adapter;
    /**
     * page is 1-based and maxPage comes from the last list reply. dynamicPositions is the index
     * of the post that a 44/45 reply belongs to, set as each reply arrives.
     */
    int page = 1, maxPage, dynamicPositions;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // A refresh resets to page 1 and empties the list before sending the request, so the
        // page-1 reply is appended to an empty list. finishRefresh runs as soon as the request is
        // sent, not when the reply comes back.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                databean.clear();
                adapter.notifyDataSetChanged();
                getList();
                refreshLayout.finishRefresh();
            }
        });
        // page is raised before the check. For example, with maxPage 3 and page 3, page becomes 4,
        // no request goes out and the last-page toast shows. maxPage is 0 until the first list
        // reply, so load-more does nothing before then.
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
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
        // Two vertical columns whose item heights may differ.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(mStaggeredGridLayoutManager);
        adapter = new StaggeredGridAdapter(getActivity(), databean);
        rv_list.setAdapter(adapter);
        // Tapping a post opens its detail screen with the post id and the author id.
        adapter.RvClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                Intent intent = new Intent(getActivity(), SearchDetailActivity.class);
                intent.putExtra("dataId", databean.get(position).getId());
                intent.putExtra("dataUserId", databean.get(position).getUserId());
                startActivity(intent);
            }
        });
        // Item toggles the like by the post's zan flag: 0 sends a like, 1 sends an unlike, and any
        // other value does nothing. edit opens the author's home page.
        adapter.CenterClick(new AddressInter() {
            @Override
            public void Item(int position) {//点赞
                // This value is only provisional. The reply callback in Zans or CancelZan
                // overwrites it with the post's index at the time the reply arrives.
                dynamicPositions = position;
                if (databean.get(position).getZan() == 0) {
                    Zans(position);
                } else if (databean.get(position).getZan() == 1) {
                    CancelZan(position);
                }
            }

            @Override
            public void edit(int position) {
                Intent intent = new Intent(getActivity(), UserHomePagerActivity.class);
                intent.putExtra("userid", databean.get(position).getUserId());
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a like for the post at position, using the stored user id. The reply goes through its
     * own main-looper UIHandler tagged 44, not through the shared handler.
     */
    private void Zans(int position) {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            params.put("dynamicId", databean.get(position).getId());
            // The post object is captured so its index can be found again when the reply arrives.
            // If a refresh has removed it, indexOf returns -1 and the reply is dropped.
            final DynamicListBean.BodyBean.RecordsBean zanBean = databean.get(position);
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/dynamic/zan", params, new UIHandler(Looper.getMainLooper(), m -> {
                    dynamicPositions = databean.indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }), 44, getActivity(), false, AdoptFragment.this);
        } else {
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }
    /**
     * Same as Zans but calls cancelZan, and its reply is tagged 45.
     */
    private void CancelZan(int position) {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            params.put("dynamicId", databean.get(position).getId());
            final DynamicListBean.BodyBean.RecordsBean zanBean = databean.get(position);
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/dynamic/cancelZan", params, new UIHandler(Looper.getMainLooper(), m -> {
                    dynamicPositions = databean.indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }), 45, getActivity(), false, AdoptFragment.this);
        } else {
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * When online, posts {"current": page, "data": {"labelCode": 1, "currentUserId": id}}.
     * accumulate on a new key acts like put. The reply goes to the fragment's shared handler
     * tagged 28. When offline, it hides the list, shows no_network and toasts.
     */
    private void getList() {
        if (NetworkUtils.isConnected()) {
            rv_list.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);
            JSONObject object = new JSONObject();
            try {
                object.put("current", page);
                JSONObject object2 = new JSONObject();
                object2.put("labelCode", 1);
                object2.put("currentUserId", SPUtils.getInstance().getString("userid"));
                object.accumulate("data", object2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/dynamic/queryListByTag", object.toString(), handler, 28, getActivity(), false, AdoptFragment.this);
        } else {
            rv_list.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the five bound views.
        return R.layout.fragment_adopt;
    }

    @Override
    protected void lazyLoad() {
        // Resets paging and the list, then calls getRec before getList, so the adapter exists by
        // the time the 28 reply calls notifyDataSetChanged. Each call builds a new adapter over
        // the same list.
        page = 1;
        if (databean != null && databean.size() > 0) {
            databean.clear();
        }
        getRec();
        getList();
    }

    @Override
    protected void handler(Message msg) {
        // A list reply with code 200 stores the total page count in maxPage and appends the new
        // records. An empty or null page shows no_dynamic and hides the whole refresh layout,
        // including posts already loaded. Any other code hides the list, shows no_souce and toasts
        // the server message.
        if (msg.what == 28) {
            RecommendFragment.i("推荐动态列表: ", msg.obj.toString());
            DynamicListBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), DynamicListBean.class);
            if (bean.getCode() == 200) {
                DynamicListBean.BodyBean body = bean.getBody();
                maxPage = body.getPages();
                List<DynamicListBean.BodyBean.RecordsBean> records = body.getRecords();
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
                ToastUtils.show(getActivity(), bean.getMsg());
            }
        }
        // A like reply with code 200 sets zan to 1 and adds 1 to likes at the index found by the
        // callback, then redraws only that item. The size check keeps the index inside the list.
        if (msg.what == 44) {
            Log.i("", "点赞信息: " + msg.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200) {
                if (dynamicPositions < databean.size()) {
                    databean.get(dynamicPositions).setZan(1);
                    databean.get(dynamicPositions).setLikes(databean.get(dynamicPositions).getLikes() + 1);
                    adapter.notifyItemChanged(dynamicPositions);
                }
            } else {
                ToastUtils.show(getActivity(), bean.getMsg());
            }
        }
        // Undoes the like: zan goes back to 0 and likes drops by 1, for example from 5 to 4, after
        // which only that item is redrawn.
        if (msg.what == 45) {
            Log.i("", "取消点赞信息: " + msg.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200) {
                if (dynamicPositions < databean.size()) {
                    databean.get(dynamicPositions).setZan(0);
                    databean.get(dynamicPositions).setLikes(databean.get(dynamicPositions).getLikes() - 1);
                    adapter.notifyItemChanged(dynamicPositions);
                }
            } else {
                ToastUtils.show(getActivity(), bean.getMsg());
            }
        }
    }

}
