/*
 * Shows knowledge categories in a three-column grid and opens KnowledgeListActivity for the tapped
 * one. initView sets the title and back button, builds the adapter over dataBean, then requests
 * all categories. The reply comes back to handler as message code 16 and its entries are appended
 * to dataBean. The no_network and no_souce overlays replace the grid when there is no connection
 * or the server reports failure.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.KnowledgeTypeAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.KnowledgeTypeBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeTypeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.rv_knowledge_list)
    RecyclerView rv_knowledge_list;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;

    KnowledgeTypeAdapter adapter;

    /**
     * Backing list shared with the adapter; the click listener indexes into it by adapter
     * position.
     */
    List<KnowledgeTypeBean.BodyBean> dataBean = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_knowledge_type;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("知识类目");
        back.setVisibility(View.VISIBLE);
        getRec();
        getType();
    }

    //RecyclerView占位及适配
    private void getRec() {
        // Three items per row.
        rv_knowledge_list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new KnowledgeTypeAdapter(this, R.layout.item_knowledge_type, dataBean);
        rv_knowledge_list.setAdapter(adapter);
        adapter.ONcLICKtEXT(new AnJianInter() {
            @Override
            public void TextClick(int pos) {
                // Passes the tapped category's id and name as the "id" and "title" extras.
                startActivity(new Intent(KnowledgeTypeActivity.this, KnowledgeListActivity.class)
                        .putExtra("id", dataBean.get(pos).getId())
                        .putExtra("title", dataBean.get(pos).getName()));
            }
        });

    }

    //请求知识类别信息
    private void getType() {
        if (NetworkUtils.isConnected()) {
            // Grid is shown and the no-network overlay hidden before the request is sent.
            rv_knowledge_list.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);
            // No query parameters; the reply is handled under code 16.
            HttpUtil.requestGet("http://203.0.113.1:8080/ckk/contentType/getAll", handler, 16, this, false,this);
        }else {
            // Without a connection the grid is hidden, the overlay shown and no request is sent.
            rv_knowledge_list.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void handler(Message message) {
        //知识类别
        if (message.what == 16) {
            Log.i("", "知识类别信息: " + message.obj.toString());
            KnowledgeTypeBean knowledgeTypeBean = JSONObject.parseObject(message.obj.toString(), KnowledgeTypeBean.class);
            if (knowledgeTypeBean.getCode() == 200) {
                List<KnowledgeTypeBean.BodyBean> body = knowledgeTypeBean.getBody();
                // A null or empty body leaves the list and adapter unchanged, yet no_souce is
                // still hidden, leaving an empty grid.
                if (body != null && body.size() > 0) {
                    // Entries are appended to whatever dataBean already holds.
                    dataBean.addAll(body);
                    adapter.setData(dataBean);
                }
                no_souce.setVisibility(View.GONE);
            } else {
                // On a non-200 code the grid is hidden, the no-source overlay shown and the
                // server's msg toasted.
                rv_knowledge_list.setVisibility(View.GONE);
                no_souce.setVisibility(View.VISIBLE);
                ToastUtils.show(this, knowledgeTypeBean.getMsg());
            }
        }
    }

}
