/*
 * Shows a two-column waterfall list of posts from the user's friends, fetched one page at a time,
 * and lets the user like or unlike each post. lazyLoad resets the page state, builds the adapter
 * in getRec and requests page 1 in getList. The list response comes back with what 42 and is
 * appended to databean, the list the adapter reads. Pull-to-refresh starts over at page 1, and
 * load-more asks for the next page until maxPage. A like tap sends request 44 or 45; when the
 * reply comes, the record's new index is put in dynamicPositions before handler updates that row.
 */
package com.d.chongkk.fragment.second;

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

import butterknife.BindView;

import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.GoodFriendAdapter;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.base.UIHandler;
import com.d.chongkk.bean.GoodFriendBean;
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

public class GoodFriendFragment extends LazyLoadFragment {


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
     * Created in getRec, which runs from lazyLoad, so it is still null if a refresh fires first;
     * onRefresh checks for that.
     */
    GoodFriendAdapter adapter;
    /**
     * Total page count from the last successful list response. Load-more compares the next page
     * number against it and stays 0 until that response arrives.
     */
    int maxPage;
    /**
     * Index of the record that a like request is about. The click sets it, and the response
     * callback sets it again before handler reads it, because the list may have changed while the
     * request was in flight.
     */
    int dynamicPositions;
    /**
     * Backs the adapter directly. The code mutates it in place and then calls the adapter's notify
     * methods: lazyLoad and refresh clear it, 42 responses append to it, and like responses edit
     * its entries.
     */
    List<GoodFriendBean.BodyBean.RecordsBean> databean=new ArrayList<>();
    /**
     * One-based page number, sent as "current" in the list request.
     */
    int page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_friend;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //下拉刷新
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and empties the list before the request, so page 1
                // replaces the old rows instead of being added after them.
                page=1;
                //一定要清空
                databean.clear();
                // initView registers this listener before lazyLoad has built the adapter, so the
                // adapter may not exist yet.
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                //请求资源
                getList();
                // Closes the refresh indicator as soon as the request is sent, without waiting for
                // the response.
                refreshlayout.finishRefresh();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the check. With maxPage 3 and page 3, the new page 4
                // exceeds 3, so no request is sent and a "last page" toast is shown instead.
                page++;
                if (page<=maxPage){
                    getList();
                }else {
                    ToastUtils.show(getActivity(),"已是最后一页");
                }
                refreshlayout.finishLoadMore();
            }
        });

    }
    /**
     * Sets up a vertical staggered grid with two spans and makes a new adapter over the shared
     * list. It then wires the adapter's tap callbacks to this fragment's databean positions.
     */
    private void getRec() {
        //瀑布流
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(mLayoutManager);
        adapter = new GoodFriendAdapter(getActivity(),databean);
        rv_list.setAdapter(adapter);

        //瀑布流内部监听点击事件
        adapter.RvClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                    // A tap on the text opens the detail screen with the post id and the author's
                    // user id.
                    Intent intent1=new Intent(getActivity(), SearchDetailActivity.class);
                intent1.putExtra("dataId",databean.get(position).getId());
                intent1.putExtra("dataUserId",databean.get(position).getUserId());
                    startActivity(intent1);
            }
        });
        adapter.CenterClick(new AddressInter() {
            @Override
            public void Item(int position) {
                // Only zan values of 0 and 1 send a request; any other value does nothing.
                dynamicPositions=position;
                if (databean.get(position).getZan()==0){
                    Zans(position);
                }else if (databean.get(position).getZan()==1){
                    CancelZan(position);
                }
            }
            @Override
            public void edit(int position) {
                // The second callback opens the author's home page using the post's userId.
                Intent intent =new Intent(getActivity(), UserHomePagerActivity.class);
                intent.putExtra("userid",databean.get(position).getUserId());
                startActivity(intent);
            }
        });
    }


    /**
     * 点赞
     */
    private void Zans(int position) {
        // Sends a GET with the stored user id and the post id. The reply goes to a main-looper
        // UIHandler under code 44.
        if (NetworkUtils.isConnected()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("userId", SPUtils.getInstance().getString("userid"),new boolean[0]);
            httpParams.put("dynamicId",databean.get(position).getId(),new boolean[0]);
            // The record itself is captured, not its index, so the reply can find the record again
            // even if the list was refreshed or paged meanwhile.
            final GoodFriendBean.BodyBean.RecordsBean zanBean = databean.get(position);
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/dynamic/zan",httpParams,new UIHandler(Looper.getMainLooper(), m -> {
                    // If the record is no longer in the list (indexOf returns -1), the reply is
                    // dropped and no row is touched.
                    dynamicPositions = databean.indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }),44,getActivity(),false,this);
        } else {
            ToastUtils.show(getActivity(),getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }
    /**
     * 取消点赞
     */
    private void CancelZan(int position) {

        // Same as Zans but calls the cancel endpoint, and the reply is handled under code 45.
        if (NetworkUtils.isConnected()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("userId", SPUtils.getInstance().getString("userid"),new boolean[0]);
            httpParams.put("dynamicId",databean.get(position).getId(),new boolean[0]);
            final GoodFriendBean.BodyBean.RecordsBean zanBean = databean.get(position);
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/dynamic/cancelZan",httpParams,new UIHandler(Looper.getMainLooper(), m -> {
                    dynamicPositions = databean.indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }),45,getActivity(),false,this);
        }else{
            ToastUtils.show(getActivity(),getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    private void getList() {

        // With a connection, the list is shown and the offline view hidden before the request.
        // Without one, they are swapped and a toast is shown.
        if (NetworkUtils.isConnected()) {
            rv_list.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);

            JSONObject jsonObject =new JSONObject();
            try {
                jsonObject.put("current",page);

                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("userId", SPUtils.getInstance().getString("userid"));

                // "data" is a new key here, so accumulate stores the inner object directly. The
                // body is {"current":page,"data":{"userId":...}}.
                jsonObject.accumulate("data",jsonObject1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The response is delivered to the fragment's handler under code 42.
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/dynamic/queryFriendList",jsonObject.toString(),handler,42,getActivity(),false,this);
        }else{
            rv_list.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            ToastUtils.show(getActivity(),getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }


    }

    @Override
    protected void lazyLoad() {
        // Clears earlier rows so the first load starts from page 1 with an empty list. getRec has
        // to run before getList, because the response handler calls the adapter.
        page=1;
        if (databean!=null && databean.size()>0){
            databean.clear();
        }

        getRec();
        getList();
    }

    @Override
    protected void handler(Message msg) {

        if (msg.what==42){
            // Logs through RecommendFragment.i, which splits long response bodies into chunks.
            RecommendFragment.i("好友动态列表: ",msg.obj.toString());
            GoodFriendBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), GoodFriendBean.class);

            if (msgLoginBean.getCode()==200){
                GoodFriendBean.BodyBean body = msgLoginBean.getBody();
                // Updated on every successful page, so load-more always uses the latest total from
                // the server.
                maxPage = body.getPages();
                List<GoodFriendBean.BodyBean.RecordsBean> records = body.getRecords();

                // A page with no records shows the empty-state view and hides the refresh layout,
                // even if earlier pages had already filled the list.
                if (records!=null && records.size()>0){
                    databean.addAll(records);
                    no_dynamic.setVisibility(View.GONE);
                    refreshlayout.setVisibility(View.VISIBLE);
                }else{
                    no_dynamic.setVisibility(View.VISIBLE);
                    refreshlayout.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();

                no_souce.setVisibility(View.GONE);
            }else{
                rv_list.setVisibility(View.GONE);
                no_souce.setVisibility(View.VISIBLE);
                ToastUtils.show(getActivity(),msgLoginBean.getMsg());
            }
        }

        if (msg.what==44){
            Log.i("","点赞信息: "+msg.obj.toString());
            //数据解析
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode()==200){//请求成功
                // dynamicPositions was set to a non-negative index by the callback. This check
                // keeps it inside the list before the record is marked liked and its like count
                // goes up by one.
                if (dynamicPositions < databean.size()) {
                    databean.get(dynamicPositions).setZan(1);
                    databean.get(dynamicPositions).setLikes(databean.get(dynamicPositions).getLikes()+1);
                    adapter.notifyItemChanged(dynamicPositions);
                }
            }else{
                ToastUtils.show(getActivity(),msgLoginBean.getMsg());
            }
        }
        if (msg.what==45){
            Log.i("","取消点赞信息: "+msg.obj.toString());
            //数据解析
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode()==200){//请求成功
                // Reverses the like: zan goes back to 0, the count drops by one, and only that row
                // is redrawn.
                if (dynamicPositions < databean.size()) {
                    databean.get(dynamicPositions).setZan(0);
                    databean.get(dynamicPositions).setLikes(databean.get(dynamicPositions).getLikes()-1);
                    adapter.notifyItemChanged(dynamicPositions);
                }
            }else{
                ToastUtils.show(getActivity(),msgLoginBean.getMsg());
            }
        }
    }
}
