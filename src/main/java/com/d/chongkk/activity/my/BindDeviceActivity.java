/*
 * Binds a device to a pet: initView takes the device number from the "content" extra and the pet
 * id from "petId", and shows the number. Tapping bind posts deviceNodeId, petId and the saved user
 * id as JSON, with the reply expected on handler as what 92. Code 200 shows the message, opens
 * PetListActivity with type "1" and closes; any other code only shows the message.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.BindDeviceBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindDeviceActivity extends BaseActivity {
    @BindView(R.id.tv_number)
    TextView tv_number;
    String content;
    String petId;


    @Override
    public void initView() {
        super.initView();
        content=getIntent().getStringExtra("content");
        petId=getIntent().getStringExtra("petId");
        // A null or empty extra leaves tv_number's layout text in place.
        if (!TextUtils.isEmpty(content)){
            tv_number.setText(content);
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_device;
    }

    @OnClick({R.id.tv_bind,R.id.ll_back})
    public void onClick(View view) {
        // Read before the switch so the request sends whatever tv_number currently shows, not only
        // the intent extra.
        content=tv_number.getText().toString();
        switch (view.getId()){
            case R.id.tv_bind:
                bindDevice(content);
                break;
            case R.id.ll_back:
                finish();
                break;
        }

    }

    private void bindDevice(String deviceNodeId) {
        JSONObject jb=new JSONObject();
        try {
            jb.put("deviceNodeId",deviceNodeId);
            jb.put("petId",petId);
            // With org.json, putting a null value removes the key, so a missing petId or user id
            // is left out of the body rather than sent as null.
            jb.put("userId", SPUtils.getInstance().getString( "userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/device/bind", jb.toString(), handler, 92, this,false,BindDeviceActivity.class);

    }

    @Override
    protected void handler(Message message) {
        switch (message.what) {
            case 92:
                //绑定设备信息
                Log.i("", "绑定设备信息: " + (message.obj.toString()));
                BindDeviceBean  bindDeviceBean =
                        com.alibaba.fastjson.JSONObject.parseObject(message.obj.toString(),
                                BindDeviceBean .class);
                if (bindDeviceBean.getCode()==200){
                    ToastUtils.show(BindDeviceActivity.this,bindDeviceBean.getMsg());
                    startActivity(new Intent(BindDeviceActivity.this,PetListActivity.class).putExtra("type","1"));
                    finish();

                }else {
                    ToastUtils.show(BindDeviceActivity.this,bindDeviceBean.getMsg());
                }

                break;

        }
    }
}
