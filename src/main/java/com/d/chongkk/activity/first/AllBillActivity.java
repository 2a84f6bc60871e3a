/*
 * Displays the user's income and expense bill as a paged list with pull-to-refresh and load-more.
 * getList posts a JSON body with the page number, a page size of 20 and the stored user id.
 * handler, matched by code 24, appends the returned records to hurlListBean and stores the total
 * page count in maxPages. Refresh resets to page 1 and empties the list, and load-more advances
 * page only while it is below maxPages. A failed or offline load steps page back, so the next
 * attempt asks for the same page.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.AllBillAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.HurlPageListBean;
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

public class AllBillActivity extends BaseActivity {


    @BindView(R.id.rv_all_bill)
    RecyclerView rv_all_bill;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.ll_back)
    LinearLayout back;
    AllBillAdapter adapter;
    /**
     * Gathers records across pages. Only a refresh clears it.
     */
    List<HurlPageListBean.BodyBean.RecordsBean> hurlListBean=new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView title;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_bill;
    }

    /**
     * 1-based page index, sent as current.
     */
    int page=1;
    /**
     * Total page count from the server. It stays 0 until the first reply with a body, so a
     * load-more before then only shows the last-page toast (1 < 0 is false).
     */
    int maxPages;

    @Override
    public void initView() {
        super.initView();
        title.setText("收支账单");
        back.setVisibility(View.VISIBLE);
        getRecy();
        getList();
    }

    private void getRecy() {

        rv_all_bill.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllBillAdapter(this, R.layout.item_all_bill, hurlListBean);
        rv_all_bill.setAdapter(adapter);


        AllBillAdapter.onClick(new AnJianInter() {
            @Override
            public void TextClick(int pos) {
                Intent intent = new Intent(AllBillActivity.this, UserHomePagerActivity.class);
                // pos indexes hurlListBean. That record's hurl user id is passed as userid.
                intent.putExtra("userid", hurlListBean.get(pos).getHurlUserId());
                startActivity(intent);
            }
        });


        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                // The list is emptied before the request, so it stays blank until the reply
                // appends page 1.
                hurlListBean.clear();
                adapter.notifyDataSetChanged();
                getList();
                // finishRefresh is called right after the request is sent, not when the reply
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // page is incremented only when another page exists. For example, with maxPages 3,
                // load-more from page 3 keeps page at 3 and only shows the last-page toast.
                if (page<maxPages){
                    page++;
                    getList();
                }else{
                    ToastUtils.show(AllBillActivity.this,"已是最后一页");
                }

                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void OnClick(View view){
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }


    private void getList() {
        if (NetworkUtils.isConnected()){

            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("current",page);
                jsonObject.put("size",20);
                // data carries the user id read from SPUtils.
                jsonObject.put("data", SPUtils.getInstance().getString("userid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/hurlFood/bill", jsonObject.toString(), handler, 24, this, false, this);

        }else{
            // Undoes a load-more increment so the page that could not load is requested again.
            // Page 1 is never decremented.
            if (page>1){
                page--;
            }
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what==24){
            Log.i("", "收支账单信息ss: "+msg.obj.toString());
            HurlPageListBean allHurlBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), HurlPageListBean.class);
            if (allHurlBean.getCode()==200){
                HurlPageListBean.BodyBean body = allHurlBean.getBody();
                // When the body is null, maxPages and the list keep their previous values.
                if (body!=null){
                    maxPages = body.getPages();
                    List<HurlPageListBean.BodyBean.RecordsBean> records = allHurlBean.getBody().getRecords();
                    if (records!=null&&records.size()>0){
                        // Records are appended, not replaced. A page with no records leaves the
                        // list unchanged.
                        hurlListBean.addAll(records);
                    }
                    adapter.setData(hurlListBean);
                }
            }else{
                // On a server error the page number rolls back as it does when offline, keeping
                // page in step with what was actually loaded.
                if (page>1){
                    page--;
                }
                ToastUtils.show(this,allHurlBean.getMsg());
            }

        }
    }
}
