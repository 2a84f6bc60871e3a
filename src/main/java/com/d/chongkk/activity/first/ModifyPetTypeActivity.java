/*
 * Lets the user pick a pet breed from a list loaded from the server and returns that choice.
 * initView first sets up the RecyclerView with an adapter over DataBean, then sends a GET tagged
 * 27 when the network is up. handler appends the reply to DataBean, refreshes the adapter and
 * preselects the first entry. Tapping a row replaces the selected name and id, and the save button
 * returns them as "type" and "petId" with result code 104.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.ModifyPetTypeAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.ModifyPetTypeBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改宠物品种
 */

public class ModifyPetTypeActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_right_text)
    TextView rightText;
    @BindView(R.id.rv_pet_type)
    RecyclerView rv_pet_type;
    /**
     * type and petId are always taken from the same DataBean entry, first by preselection and then
     * by taps.
     */
    ModifyPetTypeAdapter typeAdapter;
    String type;
    int petId;
    /**
     * This is the list instance the adapter was built with, so a position reported by the adapter
     * refers to an entry here.
     */
    List<ModifyPetTypeBean.BodyBean> DataBean = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_pet_type;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("添加爱宠");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");
        // getRecy must run before getType, because handler uses typeAdapter, which stays null
        // until getRecy creates it.
        getRecy();
        getType();
    }

    private void getRecy() {
        rv_pet_type.setLayoutManager(new LinearLayoutManager(this));
        DefaultItemDecoration mDivider = new DefaultItemDecoration(getResources().getColor(R.color.line_color));
        rv_pet_type.addItemDecoration(mDivider);
        typeAdapter = new ModifyPetTypeAdapter(this, R.layout.item_pet_type, DataBean);
        rv_pet_type.setAdapter(typeAdapter);
        // TextLick registers the row callback, and TextClick receives the position that was
        // tapped.
        typeAdapter.TextLick(new AnJianInter() {
            @Override
            public void TextClick(int i) {
                type = DataBean.get(i).getName();
                petId = DataBean.get(i).getId();

            }
        });
    }

    /*
     * 查询类别
     * */

    private void getType() {
        // Without a connection a toast is shown and no list loads, so type stays null and saving
        // is refused.
        if (NetworkUtils.isConnected()) {
            HttpUtil.requestGet("http://203.0.113.1:8080/ckk/pet/getAllPetType", handler, 27, ModifyPetTypeActivity.this, false, this);
        } else {
            ToastUtils.showShort(R.string.NETWORK_IS_NOT_AVAILABLE);
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_right_text})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_text:
                // Saving succeeds once a breed is set, which happens as soon as a non-empty list
                // arrives.
                if (!TextUtils.isEmpty(type)) {
                    Intent intent = new Intent(this, AddPetActivity.class);
                    intent.putExtra("type", type);
                    // petId is put as an int extra, so the caller has to read it as an int.
                    intent.putExtra("petId", petId);
                    setResult(104, intent);
                    finish();
                } else {
                    ToastUtils.show(ModifyPetTypeActivity.this, "宠物昵称不能为空");
                }
                break;
        }
    }

    @Override
    protected void handler(Message msg) {
        /*
         * 获取宠物类别信息
         * */
        if (msg.what == 27) {
            Log.i("", "获取宠物类别信息: " + msg.obj.toString());
            ModifyPetTypeBean typeBean = JSONObject.parseObject(msg.obj.toString(), ModifyPetTypeBean.class);
            if (typeBean.getCode() == 200) {
                List<ModifyPetTypeBean.BodyBean> body = typeBean.getBody();
                if (body != null && body.size() > 0) {
                    // addAll appends, so each further reply adds its entries after the existing
                    // ones.
                    DataBean.addAll(body);
                    typeAdapter.setData(DataBean);
                    // Preselects the first breed, so saving without a tap returns that one.
                    type = DataBean.get(0).getName();
                    petId = DataBean.get(0).getId();
                }
            } else {
                // A non-200 reply shows the server message and leaves the list and selection as
                // they were.
                ToastUtils.show(this, typeBean.getMsg());
            }
        }
    }
}
