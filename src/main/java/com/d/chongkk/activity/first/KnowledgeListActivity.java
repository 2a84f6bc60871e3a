/*
 * Lists the knowledge entries of one category, whose id comes from the Intent, in a RecyclerView.
 * Entries load 20 at a time, with pull-to-refresh and load-more. The list dataBean is shared with
 * the adapter; each tag-17 reply appends its records to it and sets maxPage from the body's page
 * count. Tapping an entry opens KnowledgeDetailActivity with that entry's url, id, title and
 * image.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.adapter.KnowledgeListAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.KnowledgeListBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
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
 * 描述：知识列表
 */
public class KnowledgeListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Category id, sent as "data" in every page request.
     */
    String id;
    String titleName;
    /**
     * 0 until the first reply, so load-more before then only shows the last-page toast (pagess 1
     * is not below 0).
     */
    int maxPage;
    /**
     * Page number of the last request, starting at 1.
     */
    int pagess = 1;
    KnowledgeListAdapter adapter;
    /**
     * The same list instance is handed to the adapter. It is cleared on refresh and appended on
     * each reply.
     */
    List<KnowledgeListBean.BodyBean.RecordsBean> dataBean = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        titleName = getIntent().getStringExtra("title");
        title.setText(titleName);
        back.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
        // The adapter is created first because handler calls adapter.setData when the reply
        // arrives.
        getRec();
        getList(pagess);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_knowledge_list;
    }

    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KnowledgeListAdapter(this, R.layout.item_knowledge_list, dataBean);
        rv_list.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets to page 1 and empties the list before requesting. finishRefresh runs at
                // once and does not wait for the reply.
                pagess = 1;
                dataBean.clear();
                adapter.notifyDataSetChanged();
                getList(pagess);
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter grows only when the next page is requested and stops at maxPage.
                // Past that, each step only shows the toast until a refresh resets it.
                if (pagess < maxPage) {
                    // When offline the counter is not advanced, and getList shows the no-network
                    // view instead. With maxPage 3, load-more requests pages 2 and 3 and then only
                    // shows the toast.
                    if (NetworkUtils.isConnected()) {
                        pagess++;
                    }
                    getList(pagess);
                } else {
                    ToastUtils.show(KnowledgeListActivity.this, "已是最后一页");
                }
                refreshlayout.finishLoadMore();
            }
        });

        // The listener is registered through a static method on the adapter class. The position
        // indexes dataBean, the list the adapter shows.
        KnowledgeListAdapter.OnClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                startActivity(new Intent(KnowledgeListActivity.this, KnowledgeDetailActivity.class)
                        .putExtra("url", dataBean.get(position).getUrl())
                        .putExtra("contentId", dataBean.get(position).getId())
                        .putExtra("content", dataBean.get(position).getTitle())
                        .putExtra("picture", dataBean.get(position).getShowImg()));
            }
        });
    }

    /**
     * Posts page number, page size 20 and the category id; the reply reaches handler under tag 17.
     * Online, it shows the list before sending; offline, it shows no_network with a toast.
     */
    private void getList(int pages) {
        if (NetworkUtils.isConnected()) {
            rv_list.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);
            JSONObject object = new JSONObject();
            try {
                object.put("current", pages);
                object.put("size", 20);
                object.put("data", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.1:8085/ckk/content/page", object.toString(), handler,
                    17, this, false, this);
        } else {
            rv_list.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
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
    protected void handler(android.os.Message msg) {
        if (msg.what == 17) {
            RecommendFragment.i("知识列表信息", "知识列表信息: " + msg.obj.toString());
            KnowledgeListBean knowledgeListBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),
                    KnowledgeListBean.class);
            if (knowledgeListBean.getCode() == 200) {
                KnowledgeListBean.BodyBean bodyBean = knowledgeListBean.getBody();
                if (bodyBean != null) {
                    // maxPage is overwritten by every successful reply.
                    maxPage = bodyBean.getPages();
                    List<KnowledgeListBean.BodyBean.RecordsBean> recordsBean = bodyBean.getRecords();
                    // Null or empty records leave the list as it is, but the no-source view is
                    // still hidden.
                    if (recordsBean != null && recordsBean.size() > 0) {
                        dataBean.addAll(recordsBean);
                        adapter.setData(dataBean);
                    }
                    no_souce.setVisibility(View.GONE);
                }
            } else {
                // Any code other than 200 hides the list, shows the no-source view and uses the
                // network-unavailable text for the toast.
                rv_list.setVisibility(View.GONE);
                no_souce.setVisibility(View.VISIBLE);
                ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
            }
        }
    }
}
