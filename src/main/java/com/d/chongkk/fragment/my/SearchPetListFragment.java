/*
 * Shows the find-pet posts published by one user. Loading starts in initView rather than lazyLoad:
 * it reads userId from the arguments, sets the empty-state texts, builds the adapter and sends a
 * GET whose reply arrives under what 113. There is no paging and no refresh listener. lazyLoad
 * only stores SELECTTYPE "2" through SPUtils.
 */
package com.d.chongkk.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.SearchPetListAdapter;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.SearchPetListBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.deleteInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 寻宠列表
 */
public class SearchPetListFragment extends LazyLoadFragment {
    /**
     * Set by getInstance and then overwritten in initView from the "userId" argument.
     */
    private String UserId;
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
     * Static, so it is shared by every instance and points at whichever adapter getRec created
     * last.
     */
    public static SearchPetListAdapter searchPetListAdapter;
    List<SearchPetListBean.BodyBean> PetListBean = new ArrayList<>();

    public static SearchPetListFragment getInstance(String userId) {
        SearchPetListFragment fragment = new SearchPetListFragment();
        fragment.UserId = userId;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_song_yang_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Rereading the arguments restores UserId even when only the arguments survived recreation
        // of the fragment.
        if (getArguments() != null) {
            UserId = getArguments().getString("userId");
        }
        tv_content.setText("您还没有发布寻宠信息");
        tv_content_two.setText("主人TA好懒，什么都没有留下");
        getRec();
        getList();
    }
    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        searchPetListAdapter = new SearchPetListAdapter(getActivity(), R.layout.item_search_pet, PetListBean);
        rv_list.setAdapter(searchPetListAdapter);
        //单选框
        searchPetListAdapter.DeleteInter(new deleteInter() {
            @Override
            public void DeleteItem(int pos, CheckBox isCheck) {
                ToastUtils.show(getActivity(),PetListBean.get(pos).getPetBreed());
            }
        });
        //点击整条
        searchPetListAdapter.onItemClick(new AnJianInter() {
            @Override
            public void TextClick(int pos) {
                startActivity(new Intent(getActivity(), BaseWebActivity.class)
                        .putExtra("web_url", "http://203.0.113.10:8088/index.html#/petsdetail?id=" +PetListBean.get(pos).getId()
                                +"&&currentUserId="+PetListBean.get(pos).getCreateUserId()+"&&islist="+100)
                );
            }
        });

    }
    /**
     * A single GET with a userId parameter. A null UserId is passed to HttpParams as it is.
     */
    private void getList() {
        HttpParams httpParams=new HttpParams();
        httpParams.put("userId",UserId);
        HttpUtil.requestGets("http://203.0.113.10:8080/ckk/findPet/queryPublishFindPetByUserId",httpParams,handler,113,getActivity(),false,this);
    }

    @Override
    protected void lazyLoad() {
        // Records "2" as the selected type each time this page is lazily shown.
        SPUtils.getInstance().put("SELECTTYPE","2");
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what ==113){
            RecommendFragment.i("LazyLoadFragment","寻宠数据列表: "+msg.obj.toString());
            SearchPetListBean searchPetListBean = JSONObject.parseObject(msg.obj.toString(), SearchPetListBean.class);
            if (searchPetListBean.getCode()==200){
                List<SearchPetListBean.BodyBean> body = searchPetListBean.getBody();
                // The old items are cleared only when the reply has items. An empty reply keeps
                // the previous PetListBean contents but hides the list.
                if (body !=null && body.size()>0){
                    PetListBean.clear();
                }
                if (body!=null && body.size()>0){
                    PetListBean.addAll(body);
                }else{
                    rv_list.setVisibility(View.GONE);
                    no_dynamic.setVisibility(View.VISIBLE);
                }
                searchPetListAdapter.setData(PetListBean);
            }
        }
    }
}
