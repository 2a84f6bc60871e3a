/*
 * Shows a paged, pull-to-refresh list of the user's adoption applications filtered by checkStatus
 * "2", and opens a web detail page when a row is tapped. initView calls getRec to set up the
 * RecyclerView, adapter and listeners before getList sends the first query, so the views and
 * adapter exist when the reply is handled. getList posts a JSON page request tagged 111. handler
 * parses the reply, stores the page count and adds the records to successBean, the list the
 * adapter was built on. page and maxPage are shared by the refresh, load-more and reply code.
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
import com.d.chongkk.adapter.MyLingYangSucAdapter;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.MyLingYangBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.HttpUtil;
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
 * 我的领养已通过
 */
public class LingYangSuccessFragment extends LazyLoadFragment {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    MyLingYangSucAdapter adapter;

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
     * Backing list handed to the adapter when it is built. Refreshes and page-1 replies clear it,
     * and later pages append to it.
     */
    List<MyLingYangBean.BodyBean.RecordsBean> successBean = new ArrayList<>();
    String userid;
    /**
     * page is the 1-based page requested next. maxPage stays 0 until the first successful reply
     * sets it from the body's page count.
     */
    int page = 1, maxPage;

    /**
     * userid is stored directly in the field, and every getList call sends it as the userId
     * filter.
     */
    public static LingYangSuccessFragment getInstance(String userid) {
        LingYangSuccessFragment sf = new LingYangSuccessFragment();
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
        adapter = new MyLingYangSucAdapter(getActivity(), R.layout.item_ling_yang_all, successBean);
        rv_list.setAdapter(adapter);
        //下拉刷新的操作
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting page back to 1 makes handler replace the rows instead of appending them.
                page = 1;
                successBean.clear();
                getList();
                // Closes the indicator at once, not when the reply arrives.
                refreshLayout.finishRefresh();
            }
        });
        //加载更多的操作
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with maxPage 3 and page 3, page becomes 4, the check fails, and only
                // the toast shows. No request is sent.
                page++;
                if (page <= maxPage) {
                    getList();
                }else{
                    ToastUtils.show(getActivity(),"已是最后一页");
                }
                refreshLayout.finishLoadMore();
            }
        });
        // Item opens BaseWebActivity with a web_url built from the tapped record's userId and id
        // (sent as petId). edit does nothing in this list.
        adapter.onClick(new AddressInter() {
            @Override
            public void Item(int position) {
                //点击跳转到web界面
                String dizhi="http://203.0.113.1:8088/index.html#/adoptionDetails?userId="+successBean.get(position).getUserId()+"&&petId="+successBean.get(position).getId();
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("web_url", dizhi));
            }
            @Override
            public void edit(int position) {
            }
        });
    }


    /**
     * 获取领养记录列表
     */
    private void getList() {
        JSONObject object = new JSONObject();
        try {
            // The page size is fixed at 20 and the filter sits under "data". Because "data" is not
            // set yet, accumulate stores the object just as put would.
            object.put("current", page);
            object.put("size", 20);
            JSONObject data = new JSONObject();
            data.put("userId", userid);
            data.put("checkStatus", "2");
            object.accumulate("data", data);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request below is still sent with whatever
            // was built.
            e.printStackTrace();
        }
        // Tag 111 is the msg.what value that handler matches to treat the reply as this list.
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/adoptApply/queryMyApply", object.toString(), handler, 111, getActivity(), false, this);
    }

    protected void handler(Message msg) {
        if (msg.what==111){
            Log.i("","我的领养待审核数据列表: "+msg.obj.toString());
            MyLingYangBean myLingYangBean= com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MyLingYangBean.class);
            // Replies with any other code are ignored, and the rows and maxPage stay as they were.
            if (myLingYangBean.getCode()==200){
                MyLingYangBean.BodyBean myLingYangList=myLingYangBean.getBody();
                maxPage=myLingYangList.getPages();
                List<MyLingYangBean.BodyBean.RecordsBean>  list=myLingYangList.getRecords();
                // Clearing again here covers the first load, which never goes through onRefresh.
                if (page == 1) {
                    successBean.clear();
                }
                // A null or empty records list hides the RecyclerView and shows no_dynamic
                // instead.
                if (list!=null && list.size()>0){
                    successBean.addAll(list);
                    rv_list.setVisibility(View.VISIBLE);
                    no_dynamic.setVisibility(View.GONE);
                }else {
                    rv_list.setVisibility(View.GONE);
                    no_dynamic.setVisibility(View.VISIBLE);
                }
                adapter.setData(successBean);
            }
        }
    }
}
