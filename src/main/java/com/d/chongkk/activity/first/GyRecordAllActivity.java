/*
 * Lists an organization's exchange records that the caller supplies. initView reads the list from
 * the "dataBean" intent extra and shows it in a vertical RecyclerView through GyRecordAdapter.
 * When the adapter reports a url through its ImageUrlInter callback, the screen opens
 * BigImgActivity with that url as "avatar". No request is made, so handler does nothing, and the
 * back view just finishes.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.second.BigImgActivity;
import com.d.chongkk.adapter.GyRecordAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.GyRecordBean;
import com.d.chongkk.interfaces.ImageUrlInter;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织兑换记录页面
 */
public class GyRecordAllActivity extends BaseActivity {
    @BindView(R.id.ll_back) LinearLayout back;
    @BindView(R.id.tv_title) TextView title;
    @BindView(R.id.rv_gx_list) RecyclerView rv_gx_list;
    /**
     * Replaced in initView by the list from the intent.
     */
    List<GyRecordBean.BodyBean> dataBean=new ArrayList<>();
    GyRecordAdapter gyRecordAdapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_gy_gx_list;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("组织兑换记录");
        // The extra must be a serialized List of BodyBean; this is an unchecked cast, and a
        // missing extra leaves dataBean null.
        dataBean = (List<GyRecordBean.BodyBean>) getIntent().getSerializableExtra("dataBean");
        rv_gx_list.setLayoutManager(new LinearLayoutManager(this));
        gyRecordAdapter = new GyRecordAdapter(this, R.layout.item_gy_record, dataBean);
        rv_gx_list.setAdapter(gyRecordAdapter);
        // Registers the callback on the adapter; a url reported through it becomes the "avatar"
        // extra of BigImgActivity.
        gyRecordAdapter.onCLick(new ImageUrlInter() {
            @Override
            public void TextClick(String url) {
                startActivity(new Intent(GyRecordAllActivity.this,BigImgActivity.class).putExtra("avatar",url));
            }
        });
    }
    /**
     * This screen sends no messages, so there is nothing to handle.
     */
    @Override
    protected void handler(Message msg) {

    }
    @OnClick(R.id.ll_back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_back: finish();break;
        }
    }
}
