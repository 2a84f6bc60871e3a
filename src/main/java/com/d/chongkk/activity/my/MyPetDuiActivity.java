/*
 * Shows, 20 per page, the pairing records published by the user id passed in the intent. getRec
 * sets up the adapter, item clicks and the refresh and load-more listeners; getList posts a JSON
 * query for the current page. handler parses the reply, replaces the list on page 1 or appends to
 * it, stores maxPage and pushes the list to the adapter. page, maxPage and PetDuiListBean are
 * shared by the listeners and handler.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.d.chongkk.R;
import com.d.chongkk.adapter.PeiDuiPetAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.bean.PeiDuiPetBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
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

public class MyPetDuiActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    /**
     * 1-based page number sent as "current"; refresh resets it and load-more advances it.
     */
    int page = 1;
    String userId;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    PeiDuiPetAdapter adapter;
    /**
     * The same list is handed to the adapter and refilled in place, so clearing it also empties
     * what the adapter holds until setData runs.
     */
    List<PeiDuiPetBean.BodyBean.RecordsBean> PetDuiListBean = new ArrayList<>();
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Taken from the last reply's page count, and 0 before any reply arrives. A load-more at that
     * point moves page to 2, which is above 0, so only the last-page toast shows.
     */
    int maxPage;
    @Override
    public void initView() {
        super.initView();
        userId = getIntent().getStringExtra("userId");
        back.setVisibility(View.VISIBLE);
        title.setText("我的配对");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getRec runs before getList so the adapter exists when handler calls setData.
        getRec();
        getList();
    }

    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PeiDuiPetAdapter(this, R.layout.item_search_pet, PetDuiListBean);
        rv_list.setAdapter(adapter);
        adapter.onClickIten(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                // The detail address combines the tapped record's id, the stored "userid" and a
                // fixed index of 1.
                startActivity(new Intent(MyPetDuiActivity.this, BaseWebActivity.class).putExtra("web_url",
                        "http://203.0.113.1:8088/index.html#/details?id=" + PetDuiListBean.get(position).getId() + "&&userId="
                                + SPUtils.getInstance().getString("userid") + "&&index=1"));
            }
        });
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                PetDuiListBean.clear();
                getList();
                // finishRefresh is called as soon as the request is sent, not when the reply
                // arrives.
                refreshlayout.finishRefresh();
            }
        });
        //加载更多
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page advances even when the request is refused. Example: with maxPage 3 while on
                // page 3, a pull makes page 4, which is above 3, so the toast shows and page stays
                // at 4.
                page++;
                if (page > maxPage) {
                    ToastUtils.show(MyPetDuiActivity.this, "已是最后一页");
                } else {
                    getList();
                }
                refreshlayout.finishLoadMore();
            }
        });
    }

    private void getList() {
        // The body sent is {"current": page, "size": 20, "data": {"publishPerson": userId}}.
        // accumulate on a key that is not yet present stores the nested object as a plain value.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current", page);
            jsonObject.put("size", 20);
            JSONObject data = new JSONObject();
            data.put("publishPerson", userId);
            jsonObject.accumulate("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/findOwner/getFindOwnerList", jsonObject.toString(), handler, 0x72, this, false, this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_pet_dui;
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 0x72) {
            RecommendFragment.i("", "配对数据列表: " + msg.obj.toString());
            PeiDuiPetBean petDuiBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), PeiDuiPetBean.class);
            if (petDuiBean.getCode() == 200) {
                List<PeiDuiPetBean.BodyBean.RecordsBean> records = petDuiBean.getBody().getRecords();
                // A page-1 reply clears any rows left from earlier, so a refresh replaces the list
                // rather than adding to it; later pages append.
                if (page == 1 && PetDuiListBean != null && PetDuiListBean.size() > 0) {
                    PetDuiListBean.clear();
                }
                if (records != null && records != null) {
                    PetDuiListBean.addAll(records);
                }
                // pages from the body sets the load-more limit for later pulls.
                maxPage = petDuiBean.getBody().getPages();
                adapter.setData(PetDuiListBean);
            }
        }
    }
}
