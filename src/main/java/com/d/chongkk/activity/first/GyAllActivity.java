/*
 * Shows the user's charity organizations in two lists: joined ones in a horizontal strip and
 * not-joined ones in a vertical list. initView attaches each adapter to one of this activity's
 * lists, then sends two POST requests. The requests differ only in isMember and in the message
 * code used to route the reply: 137 for joined, 1370 for not joined. handler picks the branch by
 * code, parses the JSON into GyZzListBean and, on code 200, replaces that list's contents in
 * place. Tapping an item in either list opens GyItemDetailActivity with the item's id and the
 * useNum value this screen was started with.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.GyAddAdapter;
import com.d.chongkk.adapter.GyNoAddAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.GyZzListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GyAllActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.ll_already_add)
    LinearLayout ll_already_add;

    @BindView(R.id.rv_add_gy)
    RecyclerView rv_add_gy;

    @BindView(R.id.rv_gy)
    RecyclerView rv_gy;

    /**
     * Each adapter is built over one of the list fields below, and handler clears and refills that
     * same list object. Reassigning a list field would detach it from its adapter.
     */
    GyAddAdapter gyAddAdapter;

    List<GyZzListBean.BodyBean> addList = new ArrayList<>();

    GyNoAddAdapter noAddAdapter;

    List<GyZzListBean.BodyBean> NoAddList = new ArrayList<>();

    /**
     * Count read from the launching intent and forwarded unchanged to every detail screen opened
     * from here.
     */
    int userNum;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_gy_all;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("公益组织");

        // The extra key is "useNum"; if the extra is missing, the value is 0.
        userNum = getIntent().getIntExtra("useNum",0);


        // A GridLayoutManager with span count 1 and horizontal orientation lays the joined
        // organizations out in a single scrolling row.
        rv_add_gy.setLayoutManager(new GridLayoutManager(this,1,LinearLayoutManager.HORIZONTAL,false));
        gyAddAdapter = new GyAddAdapter(this, R.layout.item_gy_zz, addList);
        rv_add_gy.setAdapter(gyAddAdapter);
        gyAddAdapter.onClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                // position indexes addList directly, so it must stay in step with what the adapter
                // is displaying.
                startActivity(
                        new Intent(GyAllActivity.this, GyItemDetailActivity.class)
                                .putExtra("gyId",addList.get(position).getId())
                                .putExtra("useNum",userNum)
                );
            }
        });

        // The reply to this request comes back through handler with code 137 and only touches
        // addList.
        getAddList();



        rv_gy.setLayoutManager(new LinearLayoutManager(this));
        noAddAdapter = new GyNoAddAdapter(this, R.layout.item_gy_zz_all, NoAddList);
        rv_gy.setAdapter(noAddAdapter);
        noAddAdapter.onClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                startActivity(
                        new Intent(GyAllActivity.this, GyItemDetailActivity.class)
                                .putExtra("gyId",NoAddList.get(position).getId())
                                .putExtra("useNum",userNum)
                );
            }
        });


        getNoAddList();

    }


    /**
     * 获取未加入的公益组织列表
     */
    private void getNoAddList() {
        JSONObject object = new JSONObject();
        // Requests a page size of 100 (the list request at 342 does the same). This screen never
        // requests a second page.
        object.put("size", 100);
        object.put("isMember", 0);
        // The current user's id comes from the "userid" key in SPUtils.
        object.put("userId", SPUtils.getInstance().getString("userid"));
        // Code 1370 routes the reply to the not-joined branch of handler.
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/charity/list", object.toString(),handler, 1370,this,false,this);
    }

    /**
     * 获取已加入的公益组织列表
     */
    private void getAddList() {
        JSONObject object = new JSONObject();
        object.put("size", 100);
        object.put("isMember", 1);
        object.put("userId", SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/charity/list", object.toString(),handler, 137,this,false,this);
    }



    @OnClick({R.id.ll_back})
    public void onCLick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void handler(Message msg) {
        // The two codes are checked with separate ifs, so a message carrying any other code is
        // ignored.
        if (msg.what == 1370){
            Log.i("未加入的公益组织列表数据","未加入的公益组织列表数据: " + msg.obj.toString());
            GyZzListBean zzListBean = JSONObject.parseObject(msg.obj.toString(), GyZzListBean.class);
            // A response with any code other than 200 leaves the list and the adapter exactly as
            // they were.
            if (zzListBean.getCode() == 200){
                List<GyZzListBean.BodyBean> body = zzListBean.getBody();
                if (NoAddList.size() > 0 || NoAddList != null){
                    NoAddList.clear();
                }
                // A null or empty body leaves the list empty, so the adapter shows no rows.
                if (body != null && body.size() > 0){
                    NoAddList.addAll(body);
                }
                noAddAdapter.setData(NoAddList);
            }
        }


        if (msg.what == 137){
            Log.i("已加入的公益组织列表数据","已加入的公益组织列表数据: " + msg.obj.toString());
            GyZzListBean zzListBean = JSONObject.parseObject(msg.obj.toString(), GyZzListBean.class);
            if (zzListBean.getCode() == 200){
                List<GyZzListBean.BodyBean> body = zzListBean.getBody();
                if (addList.size() > 0 || addList != null){
                    addList.clear();
                }
                if (body != null && body.size() > 0){
                    addList.addAll(body);
                }else {
                    // An empty joined list hides the whole joined section. Nothing in this class
                    // sets the section visible again.
                    ll_already_add.setVisibility(View.GONE);
                }
                gyAddAdapter.setData(addList);
            }
        }
    }
}
