/*
 * Shows a paged list of pairing posts published by one user, fetched as JSON and shown in a
 * RecyclerView with pull-to-refresh and load-more. initView sets up the adapter and listeners
 * through getRec and then requests page 1. getList posts the request, and the reply comes back to
 * handler under code 114, which merges the records into PetDuiListBean and passes that list to the
 * adapter. page and maxPage are shared by the listeners and handler and decide whether a reply
 * replaces the list, extends it, or whether loading stops.
 */
package com.d.chongkk.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.d.chongkk.R;
import com.d.chongkk.adapter.PeiDuiPetAdapter;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.PeiDuiPetBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.deleteInter;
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

/**
 * 配对列表
 */

public class PeiDuiPetFragment extends LazyLoadFragment {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.no_dynamic)
    LinearLayout no_dynamic;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_two)
    TextView tv_content_two;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;


    /**
     * Id of the user whose posts are listed. getInstance sets it, and initView reads it back from
     * the arguments, so the id survives when the fragment is recreated.
     */
    private String UserId;

    /**
     * Backing list shared with the adapter; each reply adds up to one page of 20 records.
     */
    List<PeiDuiPetBean.BodyBean.RecordsBean> PetDuiListBean = new ArrayList<>();
    /**
     * One-based page number sent as current; it is reset to 1 before every fresh load.
     */
    int page = 1;

    /**
     * Total page count from the last reply. It is zero until the first reply arrives, so a
     * load-more before then goes to the last-page toast.
     */
    int maxPage;

    /**
     * Static, so it is shared by all instances and holds whichever adapter getRec created last.
     */
    public static PeiDuiPetAdapter peiDuiPetAdapter;

    /**
     * The id is stored in the field and also in the arguments under "userId", the key initView
     * reads.
     */
    public static PeiDuiPetFragment getInstance(String title) {
        PeiDuiPetFragment sf = new PeiDuiPetFragment();
        sf.UserId = title;
        Bundle args = new Bundle();
        args.putString("userId", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected void handler(Message msg) {
        // 114 is the code getList passes with its request, so only that reply is handled here;
        // other codes leave the list unchanged.
        if (msg.what == 114) {
            RecommendFragment.i("LazyLoadFragment", "配对数据列表: " + msg.obj.toString());
            PeiDuiPetBean mResult = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), PeiDuiPetBean.class);
            if (mResult.getCode() == 200) {
                PeiDuiPetBean.BodyBean body = mResult.getBody();
                maxPage = body.getPages();
                List<PeiDuiPetBean.BodyBean.RecordsBean> records = body.getRecords();
                // On page 1 the old items are dropped before new ones are added, so a reply
                // replaces the list; on later pages it is appended.
                if (page == 1 && PetDuiListBean != null && PetDuiListBean.size() > 0) {
                    PetDuiListBean.clear();
                }
                // Whenever a reply carries no records, the list is hidden and the no_dynamic
                // placeholder is shown, whatever page was requested.
                if (records != null && records.size() > 0) {
                    PetDuiListBean.addAll(records);
                    rv_list.setVisibility(View.VISIBLE);
                    no_dynamic.setVisibility(View.GONE);
                } else {
                    rv_list.setVisibility(View.GONE);
                    no_dynamic.setVisibility(View.VISIBLE);
                }
                // The same list instance is handed to the adapter on every reply.
                peiDuiPetAdapter.setData(PetDuiListBean);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_song_yang_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Arguments take precedence over the field, so the id is also present after the system
            // recreates the fragment.
            UserId = getArguments().getString("userId");
        }
        tv_content.setText("您还没有发布宠物配对信息");
        tv_content_two.setText("主人TA好懒，什么都没有留下");
        // getRec must run before getList, so the adapter exists by the time the reply reaches
        // handler.
        getRec();
        page = 1;
        getList();
    }

    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        peiDuiPetAdapter = new PeiDuiPetAdapter(getActivity(),
                R.layout.item_search_pet, PetDuiListBean);
        rv_list.setAdapter(peiDuiPetAdapter);

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list at once, so old items disappear
                // before the new reply comes in. finishRefresh runs right away, not when the reply
                // arrives.
                page = 1;
                PetDuiListBean.clear();
                peiDuiPetAdapter.notifyDataSetChanged();
                getList();
                refreshLayout.finishRefresh();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the check. With maxPage 3, a load-more from page 3
                // moves page to 4, fails the check and shows the last-page toast, so no request is
                // sent.
                page++;
                if (page <= maxPage) {
                    getList();
                } else {
                    ToastUtils.show(getActivity(), "已是最后一页");
                }
                refreshLayout.finishLoadMore();
            }
        });

        peiDuiPetAdapter.DeleteInter(new deleteInter() {
            @Override
            public void DeleteItem(int position, CheckBox checkBox) {
                // The delete callback only shows the item's variety in a toast; it removes
                // nothing.
                ToastUtils.show(getActivity(), PetDuiListBean.get(position).getVariety());
            }
        });

        // 打开配对详情网页
        peiDuiPetAdapter.onClickIten(new AnJianInter() {
            @Override
            public void TextClick(int post) {
                // The adapter position indexes PetDuiListBean directly. The record id and the
                // current user id from SPUtils go into the page address as query parameters.
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("web_url",
                        "http://203.0.113.1:8088/index.html#/details?id=" + PetDuiListBean.get(post).getId() + "&&userId="
                                + SPUtils.getInstance().getString("userid") + "&&index=1"));
            }
        });
    }


    private void getList() {


        /**
         * 查询所有数据
         */
        JSONObject obj = new JSONObject();
        // Body layout for page 2: current 2, size 20, with the filters publishPerson and
        // currentUserId nested under data.
        try {
            obj.put("current",page);
            obj.put("size",20);
            JSONObject obj2 = new JSONObject();
            obj2.put("publishPerson",UserId);
            obj2.put("currentUserId",SPUtils.getInstance().getString("userid"));
            // accumulate on a key not yet present acts like put, so data holds the single nested
            // object.
            obj.accumulate("data",obj2);
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with whatever fields were
            // built.
            e.printStackTrace();
        }
        // The reply is delivered to handler under code 114.
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/findOwner/getFindOwnerList" ,obj.toString(), handler, 114,
                getActivity(), false, this);
    }

    @Override
    protected void lazyLoad() {
        // lazyLoad only stores "3" under SELECTTYPE; the data itself is loaded in initView.
        SPUtils.getInstance().put("SELECTTYPE","3");
    }

}
