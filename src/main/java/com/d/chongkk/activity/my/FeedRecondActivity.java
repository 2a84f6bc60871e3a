/*
 * Shows the signed-in user's feeding records as a paged, pull-to-refresh list, with the number of
 * remaining feeds above it. initView wires the list and refresh callbacks, then sends the first
 * page request and the remaining-count request. Both replies come back through handler, tagged 14
 * and 75, where records is filled and the adapter notified. page and maxPage are shared between
 * the load-more callback and the reply handler. height is measured from the top image and decides
 * when the title bar appears during scrolling.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.MyApplication;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.FeedRecondAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.FeedNumBean;
import com.d.chongkk.bean.RecordsBean;
import com.d.chongkk.interfaces.FeedIdInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.NorthernScrollView;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedRecondActivity extends BaseActivity implements NorthernScrollView.NorthernScrollViewListener{

    @BindView(R.id.rv_list) RecyclerView rv_list;
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.tv_feed_num) TextView tv_feed_num;
    @BindView(R.id.refreshlayout) SmartRefreshLayout refreshlayout;
    @BindView(R.id.iv_iamge_back) ImageView iv_iamge_back;
    @BindView(R.id.no_feed) RelativeLayout no_feed;
    @BindView(R.id.rl_titles) RelativeLayout rl_titles;
    @BindView(R.id.northernScrollView) NorthernScrollView northernScrollView;
    RecyclerView.ItemDecoration itemDecorationAt;
    FeedRecondAdapter recondAdapter;
    SPUtils spUtils = SPUtils.getInstance();
    /**
     * Each element is one parsed entry of the server's records array: a map from that entry's JSON
     * keys to lists of RecordsBean. The adapter holds this same list, so rows added here show once
     * notifyDataSetChanged is called.
     */
    private List<Map<String,List<RecordsBean>>> records = new ArrayList<>();
    /**
     * 1-based page number sent as current; reset to 1 on refresh and bumped on each load-more
     * pull.
     */
    int page =1;
    /**
     * Height in pixels of iv_iamge_back, written by the layout listener; 0 until the first layout
     * pass.
     */
    int height;

    @Override
    public void initView() {
        super.initView();
        // getRec must run before getList so recondAdapter exists by the time the records reply
        // reaches handler.
        getRec();
        getList(page);
        GetQuato();
        getHetght();
    }

    private void getHetght() {
        // The image's height is only known after layout, so it is read here. The listener stays
        // registered and re-reads the height on every layout pass. The scroll listener is attached
        // only after height is set, so onScrollChanged never compares against an unmeasured value.
        iv_iamge_back.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = iv_iamge_back.getHeight();
                northernScrollView.setScrollViewListener(FeedRecondActivity.this);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_recond;
    }

    private void GetQuato() {
        if(NetworkUtils.isConnected()){
            HttpParams params = new HttpParams();
            params.put("userId",spUtils.getString("userid"));
            // Tag 75 is what handler matches to put the reply body in tv_feed_num. When offline,
            // only a toast is shown.
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/hurlFood/surplus", params, handler, 75, this, false,this);

        }else{
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.colorWhite));
        // itemDecorationAt is still null on this call, so the white divider is added once; the
        // field then keeps the decoration found at index 0.
        if(itemDecorationAt==null){
            rv_list.addItemDecoration(itemDecoration);
        }
        itemDecorationAt =  rv_list.getItemDecorationAt(0);
        recondAdapter = new FeedRecondAdapter(this,R.layout.list_feed_record_item,records);
        rv_list.setAdapter(recondAdapter);
        recondAdapter.onCLicks(new FeedIdInter() {
            @Override
            public void onClicks(int position, String feeduserid) {
                Intent intent = new Intent(FeedRecondActivity.this, UserHomePagerActivity.class);
                intent.putExtra("userid",feeduserid);
                startActivity(intent);
            }
        });

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and, when online, clears the list first, so the new
                // first page replaces the old rows instead of being appended. When offline, the
                // old rows stay and getList sends nothing. finishRefresh runs at once, not when
                // the reply arrives.
                page = 1;
                if(NetworkUtils.isConnected()){
                    records.clear();
                    recondAdapter.notifyDataSetChanged();
                }
                getList(page);
                refreshLayout.finishRefresh();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // maxPage comes from the latest reply's pages. For example, with maxPage 3,
                // successive pulls load pages 2 and 3, and the next pull makes page 4 and only
                // shows the last-page toast.
                page++;
                if(page<=maxPage){
                    getList(page);
                }else{
                    ToastUtils.show(activity,"已是最后一页");
                }
                refreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * Total page count taken from body.pages of the latest successful records reply; 0 before any
     * reply.
     */
    int maxPage;
    @OnClick({R.id.iv_back, R.id.ll_backs,R.id.tv_go_feed})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_backs:
                finish();
                break;
            case R.id.tv_go_feed:
                // Switches the main screen to tab index 1 through the shared mainActivity, then
                // closes this screen.
                MyApplication.mainActivity.changeFragment(1);
                finish();
                break;
        }
    }

   private void getList(int pages){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        if(NetworkUtils.isConnected()){
            JSONObject object = new JSONObject();
            JSONObject objectData = null;
            try {
                // Request body is {current: pages, size: 20, data: {userId}}. On a fresh object,
                // accumulate stores data the same way put would.
                object.put("current",pages);
                object.put("size",20);
                objectData = new JSONObject();
                objectData.put("userId",spUtils.getString("userid"));
                object.accumulate("data",objectData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Tag 14 routes the reply to the records branch of handler. Nothing is sent while
            // offline.
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/hurlFood/userCenter", object.toString(), handler, 14, this, false,this);
        }
   }



    @Override
    protected void handler(Message message) {
        if(message.what==75){
            Log.i("","投食剩余次数信息: "+message.obj.toString());
            FeedNumBean bean = com.alibaba.fastjson.JSONObject.parseObject(message.obj.toString(),FeedNumBean.class);
            // The reply body is shown as-is as the remaining feed count.
            tv_feed_num.setText(bean.getBody()+"");
        }
        if(message.what==14){
            Log.i("","投食记录信息: "+message.obj.toString());
            String bodyInfo = message.obj.toString();
            try {
                JSONObject jsonObject = new JSONObject(bodyInfo);
                int code = jsonObject.getInt("code");
                if(200==code){
                    JSONObject body = jsonObject.getJSONObject("body");
                    // maxPage is updated on every code-200 reply, even one whose body has no
                    // records.
                    maxPage =body.getInt("pages");
                    if (body.has("records")){
                        JSONArray records1 = body.getJSONArray("records");
                        for(int i = 0; i < records1.length(); i++){
                            JSONObject object = records1.getJSONObject(i);
                            Log.i("","投食记录数组: "+object);
                            Gson gson = new Gson();
                            // Each array entry is turned back into a string and read by Gson as a
                            // map of key to RecordsBean list, then appended. Pages therefore
                            // accumulate in the order their replies arrive.
                            Map<String, List<RecordsBean>> map = gson.fromJson(object.toString(), new TypeToken<Map<String, List<RecordsBean>>>() {}.getType());
                            records.add(map);
                        }
                        // One notify per page, and only when records is present. A non-200 code or
                        // a JSON error leaves the list untouched.
                        recondAdapter.notifyDataSetChanged();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.i("","投食记录报错: "+e);
            }
        }
    }

    @Override
    public void onScrollChanged(NorthernScrollView scrollView, int x, int y, int oldx, int oldy) {
        // 滑动距离不超过顶部图片高度时隐藏标题栏，否则显示
        if(y <=height){
            // With height 300, y of 300 hides the title bar and y of 301 shows it.
            rl_titles.setVisibility(View.GONE);
        }
        else{
            rl_titles.setVisibility(View.VISIBLE);
        }
    }
}
