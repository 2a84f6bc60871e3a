/*
 * Screen that unbinds a device from a pet after an SMS check. On opening it asks the server to
 * send a code to the saved phone number (reply 1) and starts the resend countdown. When the code
 * entry is full, the code is checked against the login endpoint (reply 2). Only a 200 from that
 * check sends the unbind request with petId, deviceId and userid (reply 94). A 200 from the unbind
 * closes the screen. Every reply arrives in handler, told apart by msg.what.
 */
package com.d.chongkk.activity.my;

import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.SecurityCodeLoginBean;
import com.d.chongkk.utils.CountBindDeviceUtils;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.LogUtils;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.view.VerifyCodeView;
import com.lzy.okgo.model.HttpParams;

public class RemoveBindActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.verify_code_view)
    VerifyCodeView codeView;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    String textPswd;
    /**
     * Holds the last code read from the input view when entry completed.
     */
    String te;
    SPUtils spUtils;
    String petId;
    String deviceId;
    CountBindDeviceUtils countDownUtiles;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_remove_bind;
    }
    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("手机号");
        spUtils=SPUtils.getInstance();
        // Both ids come from the starting Intent's extras and are null if the caller did not
        // supply them.
        petId=getIntent().getStringExtra("petId");
        deviceId=getIntent().getStringExtra("deviceId");
        tv_phone.setText("设备绑定账号："+SPUtils.getInstance().getString("phone"));
        countDownUtiles=new CountBindDeviceUtils(tv_get_code);
        // The countdown starts and the resend button is disabled before the first code request is
        // even sent.
        countDownUtiles.startCountDown();
        tv_get_code.setClickable(false);
        getCode();
        // inputComplete fires once the code view is full; invalid content is ignored, so nothing
        // is sent for it.
        codeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                te=codeView.getEditContent();
                MsgLogin(te);
            }

            @Override
            public void invalidContent() {
            }
        });
    }

    /**
     * 短信验证码登录
     */
    private void MsgLogin(String str) {
        // Sends phone and smsCode as form parameters; the reply is tagged 2. With no connection,
        // only a toast is shown.
        if (NetworkUtils.isConnected()) {
            HttpParams params=new HttpParams();
            params.put("phone",SPUtils.getInstance().getString("phone"));
            params.put("smsCode", str);
            HttpUtil.requestPost("http://203.0.113.10:8080/ckk/login/validateSmsCodeAndLogin",
                    params, handler, 2, this, false,this);

        } else {
            ToastUtils.showShort(activity.getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_get_code:
                //重新获取验证码操作
                countDownUtiles.startCountDown();
                tv_get_code.setClickable(false);
                getCode();
                break;
            default:
                break;
        }
    }
    /**
     * Asks the server to send an SMS code to the saved phone number; the reply is tagged 1.
     */
    private void getCode(){
        if (NetworkUtils.isConnected()){
            HttpParams params=new HttpParams();
            params.put("phone",SPUtils.getInstance().getString("phone"));
            HttpUtil.requestPost("http://203.0.113.10:8080/ckk/login/getValidationCode",
                    params, handler, 1, this, false,this);
        }else {
            ToastUtils.showShort(activity.getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what==2){
            LogUtils.i( "验证验证码: "+msg.obj.toString());
            SecurityCodeLoginBean bean=com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),SecurityCodeLoginBean.class);
            // The unbind request is sent only from here, so it always follows a code the server
            // accepted.
            if (bean.getCode()==200){
                removeBind();
            }else {
                ToastUtils.show(this,bean.getMsg());
            }
        }
        if (msg.what==1){
            Log.d("", "获取短信验证码信息: "+msg.obj.toString());
            MsgLoginBean bean=com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),MsgLoginBean.class);
            if (bean.getCode()==200){
                // On a 200 the countdown is started again and the button is styled as already
                // sent.
                countDownUtiles.startCountDown();
                tv_get_code.setBackgroundResource(R.drawable.shape_code_sended);
                tv_get_code.setTextColor(ContextCompat.getColor(RemoveBindActivity.this,R.color.colorGray99));
                ToastUtils.show(RemoveBindActivity.this,"短信验证码已发送!");
            }else {
                ToastUtils.show(RemoveBindActivity.this,bean.getMsg());
            }
        }
        if (msg.what==94){
            Log.i("", "接触绑定信息: "+msg.obj.toString());
            MsgLoginBean bean= JSONObject.parseObject(msg.obj.toString(),MsgLoginBean.class);
            if (bean.getCode()==200){
                // Closing the screen is the only sign of success; no toast is shown.
                finish();
            }else {
                ToastUtils.show(this,bean.getMsg());
            }
        }
    }


    /**
     * Uses fastjson's JSONObject, whose put throws no checked exception, so no try block is
     * needed. The reply is tagged 94. Unlike the other requests, no connectivity check is made
     * first.
     */
    private void removeBind(){
        JSONObject object=new JSONObject();
        object.put("petId",petId);
        object.put("deviceNodeId",deviceId);
        object.put("userId",SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/device/unbind",
                object.toString(), handler, 94, this, false,this);
    }
}
