/*
 * Lets the user set a new password after confirming an SMS code sent to their phone. initView
 * fills the phone from shared preferences and ties a countdown to the code button. On every click,
 * onclick reads all four inputs, validates them, then calls getCode or setpswd. Those post form
 * parameters through HttpUtil and tag the reply with 0x01 or 0x03, which is how handler tells them
 * apart. A successful 0x03 reply is treated as a login: the user id, avatar, nickname and token
 * are saved to SPUtils, MainActivity opens and LoginActivity.rongCon is called with the returned
 * ryToken.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperButton;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.activity.login.LoginActivity;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.LoginBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.utils.CheckUtil;
import com.d.chongkk.utils.CountDownUtiles;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

public class MyModifyPswdActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    String login;
    @BindView(R.id.iv_visible)
    ImageView iv_visible;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.sb_code)
    SuperButton sb_code;
    @BindView(R.id.et_new_pswd)
    EditText et_new_pswd;
    @BindView(R.id.et_again_pswd)
    EditText et_again_pswd;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * onclick only requests a new code while this object's time field is 0, so taps during a
     * running countdown send nothing.
     */
    CountDownUtiles countDownUtiles;
    SPUtils spUtils;
    /**
     * Snapshots of the inputs, overwritten at the start of every click, including back and icon
     * taps.
     */
    String PHONE, OnePswd, TwoPswd, Code;

    @Override
    public void initView() {
        super.initView();
        spUtils = SPUtils.getInstance();
        back.setVisibility(View.VISIBLE);
        login = getIntent().getStringExtra("login");
        title.setText("修改密码");
        // Built here because it wraps the bound sb_code button, which must already be bound.
        countDownUtiles = new CountDownUtiles(sb_code);
        // Shows the value saved under key "phone"; if that is empty, both actions stop at the
        // empty-phone toast.
        et_phone.setText(SPUtils.getInstance().getString("phone"));
    }

    @OnClick({R.id.ll_back, R.id.btn_sure, R.id.sb_code, R.id.iv_visible})
    public void onclick(View view) {
        // Every input is read before the switch, so each branch works from the current text.
        PHONE = et_phone.getText().toString();
        OnePswd = et_new_pswd.getText().toString();
        TwoPswd = et_again_pswd.getText().toString();
        Code = et_code.getText().toString();

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.sb_code:
                if (TextUtils.isEmpty(PHONE)) {
                    ToastUtils.show(this, "手机号不能为空!");
                    return;
                }
                if (!CheckUtil.isMobileNO(PHONE)) {
                    ToastUtils.show(this, "请输入正确的手机号!");
                    return;
                }
                // The button is greyed and the countdown starts before the request is sent, so it
                // stays locked for the full countdown even when getCode only shows the offline
                // toast.
                if (countDownUtiles.time == 0) {
                    sb_code.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E7));
                    sb_code.setTextColor(ContextCompat.getColor(this, R.color.coloragain));
                    countDownUtiles.startCountDown();
                    getCode(PHONE);
                }
                break;

            case R.id.btn_sure:
                // Checks run in a fixed order: phone present, phone format, code, both passwords,
                // match. The first failure shows a toast and returns without a request; for
                // example "abc123" against "abc124" passes every check up to the mismatch toast.
                if (TextUtils.isEmpty(PHONE)) {
                    ToastUtils.show(this, "手机号不能为空!");
                    return;
                }
                if (!CheckUtil.isMobileNO(PHONE)) {
                    ToastUtils.show(this, "请输入正确的手机号!");
                    return;
                }
                if (TextUtils.isEmpty(Code)) {
                    ToastUtils.show(this, "验证码不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(OnePswd)) {
                    ToastUtils.show(this, "请输入密码!");
                    return;
                }
                if (TextUtils.isEmpty(TwoPswd)) {
                    ToastUtils.show(this, "请输入密码!");
                    return;
                }
                if (!OnePswd.equals(TwoPswd)) {
                    ToastUtils.show(this, "两次密码输入不同!");
                    return;
                }
                // TwoPswd is sent, which equals OnePswd once the check above has passed.
                setpswd(PHONE, Code, TwoPswd);
                break;

        }
    }


    /**
     * Posts phone, password and smsCode as form fields, and handler receives the reply under 0x03.
     * When offline only a toast is shown and no request is made.
     */
    private void setpswd(String phone, String code, String pswd) {
        if (NetworkUtils.isConnected()) {
            HttpParams Params = new HttpParams();
            Params.put("phone", phone);
            Params.put("password", pswd);
            Params.put("smsCode", code);
            HttpUtil.requestPost("http://203.0.113.10:8080/ckk/login/updatePassword", Params, handler, 0x03, this, false, this);
        } else {
            ToastUtils.showShort(R.string.NETWORK_IS_NOT_AVAILABLE);
        }
    }

    /**
     * Posts the phone number to request an SMS code, and handler receives the reply under 0x01.
     */
    private void getCode(String phone) {
        if (NetworkUtils.isConnected()) {
            HttpParams Params = new HttpParams();
            Params.put("phone", phone);
            HttpUtil.requestPost("http://203.0.113.10:8080/ckk/login/getValidationCode", Params, handler, 0x01, this, false, this);
        } else {
            ToastUtils.showShort(activity.getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_pswd;
    }

    /**
     * msg.obj holds the response body as text and is parsed by fastjson into a bean chosen by
     * msg.what.
     */
    @Override
    protected void handler(Message msg) {
        if (msg.what == 0x01) {
            Log.d("", "获取短信验证码信息: " + msg.obj.toString());
            MsgLoginBean bean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            // 200 means the code was sent; any other code shows the server's msg text instead.
            if (bean.getCode() == 200) {
                ToastUtils.show(this, "短信验证码已发送!");
            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        }
        if (msg.what == 0x03) {
            LoginBean al = JSONObject.parseObject(msg.obj.toString(), LoginBean.class);
            // The response carries login tokens, so only the result code is logged
            Log.d("", "设置密码信息: " + al.getCode());
            // The session fields are stored before MainActivity starts, so the main screen can
            // read the new token and user id from SPUtils.
            if (al.getCode() == 200) {
                spUtils.put("userid", al.getBody().getId());
                spUtils.put("headimg", al.getBody().getPortrait());
                spUtils.put("nick", al.getBody().getNickName());
                spUtils.put("token", al.getBody().getToken());
                startActivity(new Intent(this, MainActivity.class));
                finish();
                LoginActivity.rongCon(al.getBody().getRyToken());
            } else {
                ToastUtils.show(this, al.getMsg());
            }
        }
    }

}
