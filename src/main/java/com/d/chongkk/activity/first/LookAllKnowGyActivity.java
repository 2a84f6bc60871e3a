/*
 * Lists the latest content items returned by a single paged request and opens GyKnowDetailActivity
 * for the tapped item. initView wires the back button, builds the adapter over knowlist, then
 * posts a JSON body asking for page `page` with 1000 items. The reply arrives in handler as
 * message code 138; its records are appended to knowlist, maxPage is taken from the page count,
 * and the adapter is refreshed.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.LookAllKnowGyAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.GyKnowListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新内容列表
 */

public class LookAllKnowGyActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_gx_list)
    RecyclerView rv_gx_list;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Backing list shared with the adapter; the click listener reads id and imgUrl from it by
     * position.
     */
    List<GyKnowListBean.BodyBean.RecordsBean> knowlist = new ArrayList<>();
    LookAllKnowGyAdapter knowGyAdapter;
    /**
     * Page number sent as "current"; starts at 1.
     */
    int page = 1;
    /**
     * Total page count from the last successful reply.
     */
    int maxPage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gy_gx_list;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("最新内容");
        // Back is handled by a listener set here, not through a bound click method.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rv_gx_list.setLayoutManager(new LinearLayoutManager(LookAllKnowGyActivity.this));
        knowGyAdapter = new LookAllKnowGyAdapter(LookAllKnowGyActivity.this, R.layout.item_gy_know, knowlist);
        rv_gx_list.setAdapter(knowGyAdapter);
        knowGyAdapter.onClick(new AnJianInter() {
            @Override
            public void TextClick(int pos) {
                // Passes the item's id as "gyId" and its image URL as "img".
                startActivity(new Intent(LookAllKnowGyActivity.this, GyKnowDetailActivity.class).putExtra("gyId",knowlist.get(pos).getId()).putExtra("img",knowlist.get(pos).getImgUrl()));
            }
        });
        getListKnow();
    }

    //请求最新内容列表
    private void getListKnow() {
        // With page 1 the body sent is {"current":1,"size":1000}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("current", page);
        jsonObject.put("size", 1000);
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/WelfareContent/queryPage", jsonObject.toString(), handler, 138, this, false, this);
    }


    @Override
    protected void handler(Message message) {
        if (message.what == 138) {
            Log.i("工资组织最新内容", "工资组织最新内容: " + message.obj.toString());
            GyKnowListBean gyKnowListBean = JSONObject.parseObject(message.obj.toString(), GyKnowListBean.class);
            // A non-200 code is ignored without any message to the user.
            if (gyKnowListBean.getCode() == 200) {
                GyKnowListBean.BodyBean body = gyKnowListBean.getBody();
                if (body != null) {
                    List<GyKnowListBean.BodyBean.RecordsBean> records = body.getRecords();
                    maxPage = body.getPages();
                    // Records are appended to knowlist, not replacing it.
                    if (records != null && records.size() > 0) {
                        knowlist.addAll(records);
                    }
                    // setData runs even when no records came back, as long as body is present.
                    knowGyAdapter.setData(knowlist);
                }
            }
        }
    }

}
