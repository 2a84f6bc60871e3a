/*
 * Shows the pet give-away posts published by one user, always as a single first page of up to 20
 * items. initView reads userId from the arguments, sets the empty texts, builds the adapter and
 * posts the query. The reply arrives under what 110 and replaces the list. lazyLoad only stores
 * SELECTTYPE "4" through SPUtils.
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

import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.adapter.SongYangListAdapter;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.SongYangListBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.deleteInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 送样列表
 */
public class SongYangListFragment extends LazyLoadFragment {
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
     * Static and shared by all instances; each getRec call replaces it with a new adapter.
     */
    public static SongYangListAdapter songYangListAdapter;
    /**
     * The adapter is built over this list, and handler refills it in place.
     */
    List<SongYangListBean.BodyBean.RecordsBean> songListBean=new ArrayList<>();

    public static SongYangListFragment getInstance(String userId) {
        SongYangListFragment fragment = new SongYangListFragment();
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
        // Arguments are used so UserId is still known after the fragment is recreated.
        if (getArguments() != null) {
            UserId = getArguments().getString("userId");
        }
        tv_content.setText("您还没有发布宠物送养信息");
        tv_content_two.setText("主人TA好懒，什么都没有留下");
        getRec();
        getList();


    }
    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        songYangListAdapter = new SongYangListAdapter(getActivity(), R.layout.item_song_yang, songListBean);
        rv_list.setAdapter(songYangListAdapter);
        //单选框
        songYangListAdapter.DeleteInter(new deleteInter() {
            @Override
            public void DeleteItem(int pos, CheckBox isCheck) {
                ToastUtils.show(getActivity(),songListBean.get(pos).getCreateTime());
            }
        });
        //点击整条
        songYangListAdapter.onClickItem(new AnJianInter() {
            @Override
            public void TextClick(int pos) {
                //网页跳转
                startActivity(new Intent(getActivity(), BaseWebActivity.class)
                        .putExtra("web_url", "http://203.0.113.10:8088/index.html#/adoptiondetail?id="+songListBean.get(pos).getId()+
                                "&&userId="+SPUtils.getInstance().getString("userid") +
                                "&&city="+SearchDetailActivity.stringToUnicode(SPUtils.getInstance().getString("citylist"))+
                                "&&ado=1")
                );
            }
        });
    }
    /**
     * Sends {"current": 1, "size": 20, "data": {"userId": UserId, "currentUserId": stored
     * userid}}. Only the first 20 posts are ever requested.
     */
    private void getList() {
        JSONObject object = new JSONObject();
        try {
            object.put("current",1);
            object.put("size",20);
            JSONObject object1=new JSONObject();
            object1.put("userId",UserId);
            object1.put("currentUserId", SPUtils.getInstance().getString("userid"));
            object.accumulate("data",object1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/givePet/queryGivePetList",object.toString(),handler,110,getActivity(),false,this);
    }

    @Override
    protected void lazyLoad() {
        // Records "4" as the selected type each time this page is lazily shown.
        SPUtils.getInstance().put("SELECTTYPE","4");
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what ==110){
            RecommendFragment.i("LazyLoadFragment","送样数据列表: "+msg.obj.toString());
            SongYangListBean songYangListBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), SongYangListBean.class);
            if (songYangListBean.getCode()==200){
                // getBody() is dereferenced directly, so a 200 reply is expected to carry a body.
                List<SongYangListBean.BodyBean.RecordsBean> records = songYangListBean.getBody().getRecords();
                // songListBean is created non-null and never reassigned, so this condition always
                // holds and every successful reply replaces the list.
                if (songListBean !=null || songListBean.size()>0){
                    songListBean.clear();
                }
                if (records!=null && records.size()>0){
                    songListBean.addAll(records);
                }else{
                    // Only this branch changes visibility. After a non-empty reply, rv_list and
                    // no_dynamic keep whatever state they had.
                    rv_list.setVisibility(View.GONE);
                    no_dynamic.setVisibility(View.VISIBLE);
                }
                // Passes the refilled shared list back to the static adapter.
                songYangListAdapter.setData(songListBean);
            }
        }
    }
}
