/*
 * Lists the user's adoption applications filtered by checkStatus "3", with pull-to-refresh,
 * paging, a web detail page for each row, and a cancel or delete action on each row. initView
 * calls getRec to set up the RecyclerView, adapter and listeners, then getList sends the first
 * query. Every network call ends in handler, which picks its branch by msg.what: 111 for the list,
 * 112 for cancel, 116 for delete. A successful cancel or delete resets page to 1 and reloads, so
 * waitBean, page and maxPage are shared by all of these paths.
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
import com.d.chongkk.adapter.MyLingYangWaitAdapter;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.MyLingYangBean;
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
 * 我的领养待审核
 */
public class LingYangWaitFragment extends LazyLoadFragment {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    MyLingYangWaitAdapter adapter;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.no_souce)
    RelativeLayout no_souce;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_two)
    TextView tv_content_two;
    @BindView(R.id.no_dynamic)
    LinearLayout no_dynamic;

    /**
     * The list the adapter was built with. It is cleared on refresh, on page-1 replies and after a
     * cancel or delete, and later pages add to it.
     */
    List<MyLingYangBean.BodyBean.RecordsBean> waitBean = new ArrayList<>();
    String userid;
    /**
     * page is the 1-based page to fetch next. maxPage is 0 until a successful list reply sets it.
     */
    int page = 1, maxPage;

    /**
     * The userid set here is sent as userId by every getList call.
     */
    public static LingYangWaitFragment getInstance(String userid) {
        LingYangWaitFragment sf = new LingYangWaitFragment();
        sf.userid = userid;
        return sf;
    }

    protected void lazyLoad() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ling_yang_all;
    }

    protected void initView(View view, Bundle savedInstanceState) {

        tv_content_two.setText("咦，您还没有申请领养！");
        getRec();
        getList();
    }

    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyLingYangWaitAdapter(getActivity(), R.layout.item_ling_yang_all, waitBean);
        rv_list.setAdapter(adapter);
        //下拉刷新的操作
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes handler replace the rows instead of appending them.
                page = 1;
                waitBean.clear();
                getList();
                // The indicator closes at once, not when the reply arrives.
                refreshLayout.finishRefresh();
            }
        });
        //加载更多的操作
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with maxPage 2 and page 2, page becomes 3 and fails the check, so only
                // the toast shows and nothing is requested.
                page++;
                if (page <= maxPage) {
                    getList();
                }else{
                    ToastUtils.show(getActivity(),"已是最后一页");
                }
                refreshLayout.finishLoadMore();
            }
        });
        // Item opens BaseWebActivity on a web_url built from the tapped record's userId and id
        // (sent as petId).
        adapter.onClick(new AddressInter() {
            @Override
            public void Item(int position) {
                //点击跳转到web界面
                String dizhi="http://203.0.113.1:8088/index.html#/adoptionDetails?userId="+waitBean.get(position).getUserId()+"&&petId="+waitBean.get(position).getId();
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("web_url", dizhi));
            }
            // edit picks the action from the record's checkStatus: 3 cancels the application, 1 or
            // 4 deletes it, and any other value does nothing. Both actions send the record's
            // applyId.
            @Override
            public void edit(int position) {
                //编辑
                if (waitBean.get(position).getCheckStatus()==3){
                    //状态3调用取消领养
                    CancelLingYang(waitBean.get(position).getApplyId());
                }else if ((waitBean.get(position).getCheckStatus()==1) || (waitBean.get(position).getCheckStatus()==4)){
                    //状态1或4调用删除领养
                    DeleteLingYang(waitBean.get(position).getApplyId());
                }
            }
        });
    }

    //删除领养
    private void DeleteLingYang(String applyId) {
        // Sends applyId as the id parameter of a GET request tagged 116, which handler treats as
        // the delete reply.
        HttpParams params = new HttpParams();
        params.put("id", applyId, new boolean[0]);
        HttpUtil.requestGets("http://203.0.113.1:8080/ckk/adoptApply/deleteApplyById", params, handler, 116, getActivity(), false, this);
    }

    //取消领养
    private void CancelLingYang(String applyId) {
        // Builds the same request as the delete call, but to the cancel endpoint and tagged 112.
        HttpParams params = new HttpParams();
        params.put("id", applyId, new boolean[0]);
        HttpUtil.requestGets("http://203.0.113.1:8080/ckk/adoptApply/cancelApplyById", params, handler, 112, getActivity(), false, this);
    }


    /**
     * 获取领养记录列表
     */
    private void getList() {
        JSONObject object = new JSONObject();
        try {
            // Builds the same page request as LingYangSuccessFragment, 20 rows with userId under
            // "data", but with checkStatus "3".
            object.put("current", page);
            object.put("size", 20);
            JSONObject data = new JSONObject();
            data.put("userId", userid);
            data.put("checkStatus", "3");
            object.accumulate("data", data);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent.
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/adoptApply/queryMyApply", object.toString(), handler, 111, getActivity(), false, this);
    }

    protected void handler(Message msg) {
        if (msg.what==111){
            Log.i("","我的领养待审核数据列表: "+msg.obj.toString());
            MyLingYangBean myLingYangBean= com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MyLingYangBean.class);
            // List replies with a code other than 200 are ignored, and the current rows and
            // maxPage stay unchanged.
            if (myLingYangBean.getCode()==200){
                MyLingYangBean.BodyBean myLingYangList=myLingYangBean.getBody();
                maxPage=myLingYangList.getPages();
                List<MyLingYangBean.BodyBean.RecordsBean>  list=myLingYangList.getRecords();
                // Replacing the rows on page 1 makes the first load, and every reload after a
                // cancel or delete, start from empty.
                if (page == 1) {
                    waitBean.clear();
                }
                // Null or empty records hide the RecyclerView and show no_dynamic.
                if (list!=null && list.size()>0){
                    waitBean.addAll(list);
                    rv_list.setVisibility(View.VISIBLE);
                    no_dynamic.setVisibility(View.GONE);
                }else {
                    rv_list.setVisibility(View.GONE);
                    no_dynamic.setVisibility(View.VISIBLE);
                }
                adapter.setData(waitBean);
            }
        }
        //删除领养
        if (msg.what==116){
            Log.i("LazyLoadFragment","删除领养记录信息: "+msg.obj.toString());
            MsgLoginBean msgLoginBean= com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            // On success the list reloads from page 1. With any other code only a failure toast
            // shows and the rows stay.
            if (msgLoginBean.getCode()==200){
                ToastUtils.show(getActivity(),"删除成功");
                page=1;
                waitBean.clear();
                getList();
            }else {
                ToastUtils.show(getActivity(),"删除失败");
            }
        }
        //取消领养
        if (msg.what==112){
            Log.i("LazyLoadFragment","取消领养数据: "+msg.obj.toString());
            MsgLoginBean msgLoginBean= com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            // Uses the same reload-from-page-1 handling as the delete reply.
            if (msgLoginBean.getCode()==200){
                ToastUtils.show(getActivity(),"取消成功");
                page=1;
                waitBean.clear();
                getList();
            }else {
                ToastUtils.show(getActivity(),"取消失败");
            }
        }
    }
}
