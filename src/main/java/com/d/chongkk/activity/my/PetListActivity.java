/*
 * Lists the logged-in user's pets with their device state and routes taps by the screen's type.
 * onResume calls getList, which posts the user id and asks for the reply on the base handler with
 * what 95. handler parses that reply into databean, the same list the adapter was built on, and
 * shows the empty note when it has no rows. Both click hooks look rows up in databean by position,
 * so they always act on the last loaded list.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.LookForMoreActivity;
import com.d.chongkk.activity.first.PetSuccessActivity;
import com.d.chongkk.activity.third.WeiLanActivity;
import com.d.chongkk.adapter.PetListAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.BindPetListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.DeviceInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's pets with their tracker devices. Extra "type": "1" (宠物管家: a bound pet opens its
 * step data) or "3" (电子围栏: opens the pet's fence). An unbound pet's 绑定设备 opens the scan
 * page that binds a device to it. The list is read again on every return to this screen.
 */
public class PetListActivity extends BaseActivity {
    LinearLayout back;
    TextView title;
    RecyclerView rv_list;
    TextView tv_empty;
    PetListAdapter adapter;
    List<BindPetListBean.BodyBean> databean = new ArrayList<>();
    String type;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pet_list;
    }

    @Override
    public void initView() {
        super.initView();
        back = findViewById(R.id.ll_back);
        title = findViewById(R.id.tv_title);
        rv_list = findViewById(R.id.rv_list);
        tv_empty = findViewById(R.id.tv_empty);
        type = getIntent().getStringExtra("type");
        // A missing extra counts as "1"; any value other than "3" gets the 宠物管家 title and
        // behaviour.
        if (type == null) {
            type = "1";
        }
        back.setVisibility(View.VISIBLE);
        title.setText(type.equals("3") ? "电子围栏" : "宠物管家");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PetListAdapter(this, R.layout.item_pet_list, databean, type);
        rv_list.setAdapter(adapter);
        //绑定设备
        PetListAdapter.OnClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                startActivity(new Intent(PetListActivity.this, PetSuccessActivity.class)
                        .putExtra("petId", databean.get(position).getPetId()));
            }
        });
        //查看爱宠数据 / 电子围栏
        PetListAdapter.CenterClick(new DeviceInter() {
            @Override
            public void DeviceItem(int position, String fenceStatus, int batteryLevel) {
                BindPetListBean.BodyBean bodyBean = databean.get(position);
                if (type.equals("3")) {
                    startActivity(new Intent(PetListActivity.this, WeiLanActivity.class)
                            .putExtra("data", bodyBean).putExtra("fence", fenceStatus));
                } else if ("1".equals(bodyBean.getBindStatus())) {
                    startActivity(new Intent(PetListActivity.this, LookForMoreActivity.class)
                            .putExtra("petId", bodyBean.getPetId()).putExtra("deviceId", bodyBean.getDeviceNodeId()));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on each resume shows a device bound on the scan page as soon as the user comes
        // back.
        super.onResume();
        getList();
    }

    private void getList() {
        if (NetworkUtils.isConnected()) {
            JSONObject params = new JSONObject();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            // what 95 is the key handler checks to recognise this reply.
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/device/queryPet", params.toString(), handler, 95, this, false, this);
        } else {
            // Offline, nothing is requested and the list keeps its previous rows.
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 95) {
            Log.i("", "设备绑定的宠物: " + msg.obj.toString());
            BindPetListBean bean = JSONObject.parseObject(msg.obj.toString(), BindPetListBean.class);
            if (bean.getCode() == 200) {
                // Cleared and refilled in place rather than replaced, so the adapter and the click
                // hooks keep pointing at the same list; a null body leaves it empty, e.g. a user
                // with no pets sees the empty note.
                databean.clear();
                if (bean.getBody() != null) {
                    databean.addAll(bean.getBody());
                }
                adapter.setData(databean);
                tv_empty.setVisibility(databean.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                // On a code other than 200 the old rows stay on screen and the server's message is
                // shown.
                ToastUtils.show(this, bean.getMsg());
            }
        }
    }
}
