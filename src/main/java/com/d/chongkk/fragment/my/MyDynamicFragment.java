/*
 * Shows one user's dynamics in a pull-to-refresh list, with like and unlike toggling, checkbox
 * selection and navigation to detail and home-page screens. lazyLoad resets the page and the list,
 * builds the adapter and its listeners in getRec, then asks for a page in getList. Every server
 * reply comes back through handler, and the message code picks the branch: 28 is the list, 44 is a
 * like, 45 is an unlike. The list databean is handed to the adapter and is only changed in place.
 * The adapter and the selected ids are public static fields, so each new instance replaces what
 * the class exposes.
 */
package com.d.chongkk.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.MyDynamicFrgAdapter;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.base.UIHandler;
import com.d.chongkk.bean.DynamicListBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.deleteInter;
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

public class MyDynamicFragment extends LazyLoadFragment {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.no_dynamic)
    LinearLayout no_dynamic;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_two)
    TextView tv_content_two;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    /**
     * Reassigned on every getRec call, so it always refers to the adapter built by the most recent
     * lazyLoad of any instance.
     */
    public static MyDynamicFrgAdapter adapter;
    /**
     * Backing list of the adapter. It is only cleared or appended to and never replaced, which is
     * why notifyDataSetChanged reflects it.
     */
    List<DynamicListBean.BodyBean.RecordsBean> databean = new ArrayList<>();
    /**
     * Records the user has ticked; each checkbox callback adds the record if absent or removes it
     * if present.
     */
    List<DynamicListBean.BodyBean.RecordsBean> SelectDyBean = new ArrayList<>();
    /**
     * Rebuilt from SelectDyBean after every toggle, so it holds the ids of currently ticked
     * records in tick order.
     */
    public static List<String> DynamicIds = new ArrayList<>();
    /**
     * One-based page number sent as "current".
     */
    int page = 1;
    /**
     * Taken from the body's page count in each successful list reply. It is 0 until the first
     * reply, so a load-more before then moves page to 2 and only shows the last-page toast.
     */
    int maxPage;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;
    /**
     * Index of the record whose like or unlike reply is being applied; the reply callbacks
     * recompute it before handler reads it.
     */
    int dynamicPositions;
    /**
     * Set only by getInstance and sent as "userId" in the list query; it stays null when the
     * fragment is created another way.
     */
    private String UserId;

    /**
     * 获取其他用户ID
     * @param userId
     * @return
     */
    public static MyDynamicFragment getInstance(String userId) {
        MyDynamicFragment sf = new MyDynamicFragment();
        sf.UserId = userId;
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_friend;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_content.setText("空空如也~");
        tv_content_two.setText("没有记录瞬间癖的主人，去哪里找回忆");
    }
    @Override
    protected void lazyLoad() {
        // Stores "1" under SELECTTYPE in shared preferences before each load.
        SPUtils.getInstance().put("SELECTTYPE","1");
        // Resetting page and emptying the list makes each lazy load start again from page 1
        // instead of appending to old data.
        page = 1;
        if (databean != null && databean.size() > 0){
            databean.clear();
        }
        // getRec must run before getList so the adapter exists when the list reply reaches
        // handler.
        getRec();

        getList();
    }

    private void getRec(){

        // Runs on every lazyLoad, so the layout manager, adapter and all listeners are created
        // fresh each time.
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyDynamicFrgAdapter(getActivity(),R.layout.item_my_dynamic,databean);
        rv_list.setAdapter(adapter);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 and empties the list before requesting. finishRefresh
                // is called at once and does not wait for the reply.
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
                // The page is incremented before the check. With maxPage 3 and page 3, page
                // becomes 4, nothing is requested and the toast appears; a refresh sets it back to
                // 1.
                page++;
                if (page <= maxPage){
                    getList();
                }else {
                    ToastUtils.show(getActivity(),"已是最后一页");
                }

                refreshLayout.finishLoadMore();
            }
        });
        adapter.DeleteInter(new deleteInter() {
            @Override
            public void DeleteItem(int position, CheckBox check) {
                // Toggles membership of the tapped record in the selection.
                DynamicListBean.BodyBean.RecordsBean recordsBean = databean.get(position);
                if (SelectDyBean.contains(recordsBean)){
                    SelectDyBean.remove(recordsBean);
                }else {
                    SelectDyBean.add(recordsBean);
                }

                DynamicIds.clear();
                for (int i = 0; i < SelectDyBean.size(); i++) {
                    DynamicIds.add(SelectDyBean.get(i).getId());
                }
                Log.i("LazyLoadFragment", "DeleteItem: "+DynamicIds);
            }
        });
        adapter.RvClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                Intent intent = new Intent(getActivity(), SearchDetailActivity.class);
                intent.putExtra("dataId",databean.get(position).getId());
                intent.putExtra("dataUserId",databean.get(position).getUserId());
                startActivity(intent);
            }
        });
        adapter.CenterClick(new AddressInter() {
            @Override
            public void Item(int position) {
                dynamicPositions = position;
                // Zan 0 sends a like and zan 1 sends an unlike; any other value does nothing.
                if (databean.get(position).getZan() == 0){
                    Zans(position);
                }else if (databean.get(position).getZan() == 1){
                    CancelZan(position);
                }
            }

            @Override
            public void edit(int positions) {
                Intent intent = new Intent(getActivity(), UserHomePagerActivity.class);
                intent.putExtra("userid",databean.get(positions).getUserId());
                startActivity(intent);
            }
        });
    }

    /**
     * 点赞
     * @param i
     */
    private void Zans(int i){
        if (NetworkUtils.isConnected()){
            HttpParams requestBody = new HttpParams();
            requestBody.put("userId", SPUtils.getInstance().getString("userid"), new boolean[0]);
            requestBody.put("dynamicId", databean.get(i).getId(), new boolean[0]);
            // The record is captured so the reply can find its current index with indexOf even if
            // the list was refreshed meanwhile. If the record is gone, indexOf gives -1 and the
            // reply is dropped.
            final DynamicListBean.BodyBean.RecordsBean zanBean = databean.get(i);
            // Code 44 routes the parsed reply into handler's like branch on the main looper.
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/dynamic/zan", requestBody, new UIHandler(Looper.getMainLooper(), m -> {
                    dynamicPositions = databean.indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }), 44, getActivity(), false, MyDynamicFragment.this);
        }else {
            ToastUtils.show(getActivity(),getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }


    /**
     * 取消点赞
     * @param i
     */
    private void CancelZan(int i){
        if (NetworkUtils.isConnected()){
            HttpParams requestBody = new HttpParams();
            requestBody.put("userId", SPUtils.getInstance().getString("userid"), new boolean[0]);
            requestBody.put("dynamicId", databean.get(i).getId(), new boolean[0]);
            final DynamicListBean.BodyBean.RecordsBean zanBean = databean.get(i);
            // Same flow as Zans, but with code 45 so handler decrements instead of increments.
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/dynamic/cancelZan", requestBody, new UIHandler(Looper.getMainLooper(), m -> {
                    dynamicPositions = databean.indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }), 45, getActivity(), false, MyDynamicFragment.this);
        }else {
            ToastUtils.show(getActivity(),getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }


    /**
     * 动态集合查询
     */
    private void getList(){
        if (NetworkUtils.isConnected()){
            rv_list.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);

            // Request body: current page, a size of 1000, and a nested data object holding the
            // viewed user's id and the logged-in user's id from preferences.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("current",page);
                jsonObject.put("size",1000);

                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("userId",UserId);
                jsonObject1.put("currentUserId",SPUtils.getInstance().getString("userid"));

                // accumulate on a key not yet present stores the object just as put would.
                jsonObject.accumulate("data",jsonObject1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply is delivered to handler with code 28.
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/dynamic/queryDynamicByUserId",jsonObject.toString(),handler,28,getActivity(),false,MyDynamicFragment.this);


        }else {
            // Without a connection the list is hidden and the no-network view is shown instead of
            // sending a request.
            rv_list.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            ToastUtils.show(getActivity(),getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }

    @Override
    protected void handler(Message msg) {

        if (msg.what == 28){
            RecommendFragment.i("推荐动态列表: ",msg.obj.toString());
            // The reply text is parsed into DynamicListBean with fastjson.
            com.d.chongkk.bean.DynamicListBean dynamicListBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), com.d.chongkk.bean.DynamicListBean.class);
            if (dynamicListBean.getCode() == 200){
                DynamicListBean.BodyBean body = dynamicListBean.getBody();
                // The page count is recorded before records are checked, so load-more limits
                // follow the latest reply.
                maxPage = body.getPages();
                List<DynamicListBean.BodyBean.RecordsBean> records = body.getRecords();
                // Non-empty records are appended to the existing list. An empty page hides the
                // whole refresh layout and shows the empty-state view.
                if (records != null && records.size() > 0){
                    databean.addAll(records);

                    refreshlayout.setVisibility(View.VISIBLE);
                    no_dynamic.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }else {
                    refreshlayout.setVisibility(View.GONE);
                    no_dynamic.setVisibility(View.VISIBLE);
                }
                // The adapter receives the same databean list object it already holds.
                adapter.setData(databean);
                no_souce.setVisibility(View.GONE);
            }else {
                // A non-200 code hides the list, shows the no-source view and toasts the server
                // message.
                rv_list.setVisibility(View.GONE);
                no_souce.setVisibility(View.VISIBLE);
                ToastUtils.show(getActivity(),dynamicListBean.getMsg());
            }
        }

        if (msg.what == 44){
            Log.i("","点赞信息: "+msg.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),MsgLoginBean.class);
            if (bean.getCode() == 200){
                // The callback already ensured the index is not negative; this guards the upper
                // bound in case the list shrank.
                if (dynamicPositions < databean.size()) {
                    databean.get(dynamicPositions).setZan(1);
                    // The like count is adjusted locally by one rather than refetched, and only
                    // that row is redrawn.
                    databean.get(dynamicPositions).setLikes(databean.get(dynamicPositions).getLikes() + 1);
                    adapter.notifyItemChanged(dynamicPositions);
                }
            }else {
                ToastUtils.show(getActivity(),bean.getMsg());
            }
        }

        if (msg.what == 45){
            Log.i("","取消点赞信息: "+msg.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),MsgLoginBean.class);
            if (bean.getCode() == 200){
                if (dynamicPositions < databean.size()) {
                    databean.get(dynamicPositions).setZan(0);
                    // Mirrors the like branch: zan goes to 0 and the count drops by one for that
                    // row.
                    databean.get(dynamicPositions).setLikes(databean.get(dynamicPositions).getLikes() - 1);
                    adapter.notifyItemChanged(dynamicPositions);
                }
            }else {
                ToastUtils.show(getActivity(),bean.getMsg());
            }
        }
    }
}
