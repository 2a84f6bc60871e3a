/*
 * Collects a phone number, an SMS code and a password typed twice, then posts them to set or
 * change the account password; the "login" extra picks the title and what follows success. Every
 * click goes through onclick, which reads all four fields first and then branches on the view id.
 * Server replies return to handler, keyed by the number passed with each request: 1 for the code
 * request, 3 for the password update, 71 and 73 for the qqBind and wxBind requests. A successful
 * update stores the returned user data in SPUtils before any bind request starts, because the bind
 * body reads userid back from that store.
 */
package com.d.chongkk.activity.login;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.LoginBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.QQLoginBean;
import com.d.chongkk.bean.WxLoginBean;
import com.d.chongkk.utils.CheckUtil;
import com.d.chongkk.utils.CountDownUtiles;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

public class SetPswdActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.iv_visible)
    ImageView iv_visible;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.sb_code)
    SuperButton sb_code;
    @BindView(R.id.et_new_pswd)
    EditText et_new_pswd;
    @BindView(R.id.et_again_pswd)
    EditText et_again_pswd;
    CountDownUtiles countDownUtiles;
    /**
     * Intent extra read in initView and again in handler. "3" goes straight to MainActivity after
     * success, while "1" and "2" also carry a QQLoginBean or WxLoginBean that is bound after
     * success.
     */
    String login;
    QQLoginBean qqLoginBean;
    /**
     * Snapshots of the phone, both password and code fields, refreshed at the top of every onclick
     * call.
     */
    String PHONE, OnePswd, TwoPswd, Code;
    WxLoginBean wxLoginBean;
    SPUtils spUtils;

    @Override
    public void initView() {
        super.initView();
        spUtils = SPUtils.getInstance();
        back.setVisibility(View.VISIBLE);
        login = getIntent().getStringExtra("login");
        // Only "1" and "2" load a bean. For "3" both beans stay null, and the bind methods that
        // read them are only reached for "1" and "2".
        if (login.equals("3")) {
            title.setText("修改密码");
        } else if (login.equals("1")) {
            title.setText("设置密码");
            qqLoginBean = (QQLoginBean) getIntent().getSerializableExtra("qqLoginBean");
        } else if (login.equals("2")) {
            title.setText("设置密码");
            wxLoginBean = (WxLoginBean) getIntent().getSerializableExtra("wxLoginBean");
        }
        // CountDownUtiles drives sb_code. onclick starts a new countdown only while its time field
        // is 0.
        countDownUtiles = new CountDownUtiles(sb_code);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    iv_visible.setVisibility(View.GONE);
                } else {
                    iv_visible.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_pswd;
    }


    @OnClick({R.id.ll_back, R.id.btn_sure, R.id.sb_code, R.id.iv_visible})
    public void onclick(View view) {
        // All four fields are read on every click, even for back or clear, so the checks below see
        // the text as of this tap.
        PHONE = et_phone.getText().toString();
        OnePswd = et_new_pswd.getText().toString();
        TwoPswd = et_again_pswd.getText().toString();
        Code = et_code.getText().toString();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // The clear icon empties the phone field only.
            case R.id.iv_visible:
                et_phone.setText("");
                break;
            case R.id.btn_sure:
                // Checks run in a fixed order: phone empty, phone format, code empty, first
                // password, second password, match. The first failure shows one toast and stops,
                // so an empty code with mismatched passwords reports only the code.
                if (TextUtils.isEmpty(PHONE)) {
                    ToastUtils.show(SetPswdActivity.this, "手机号不能为空!");
                } else if (!CheckUtil.isMobileNO(PHONE)) {
                    ToastUtils.show(SetPswdActivity.this, "请输入正确的手机号!");
                } else {
                    if (TextUtils.isEmpty(Code)) {
                        ToastUtils.show(SetPswdActivity.this, "验证码不能为空!");
                    } else {
                        if (TextUtils.isEmpty(OnePswd)) {
                            ToastUtils.show(SetPswdActivity.this, "请输入密码!");
                        } else if (TextUtils.isEmpty(TwoPswd)) {
                            ToastUtils.show(SetPswdActivity.this, "请输入密码!");
                        } else if (!OnePswd.equals(TwoPswd)) {
                            ToastUtils.show(SetPswdActivity.this, "两次密码输入不同!");
                        } else {
                            // At this point TwoPswd equals OnePswd, so the value sent is the
                            // confirmed password.
                            setpswd(PHONE, Code, TwoPswd);
                        }
                    }
                }
                break;
            case R.id.sb_code:
                if (TextUtils.isEmpty(PHONE)) {
                    ToastUtils.show(SetPswdActivity.this, "手机号不能为空!");
                } else if (!CheckUtil.isMobileNO(PHONE)) {
                    ToastUtils.show(SetPswdActivity.this, "请输入正确的手机号!");
                } else {
                    // A tap during a running countdown does nothing, so only one SMS request is
                    // sent per countdown. Otherwise the button is greyed, the countdown starts,
                    // and then the code is requested.
                    if (countDownUtiles.time == 0) {
                        sb_code.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E7));
                        sb_code.setTextColor(ContextCompat.getColor(this, R.color.coloragain));
                        countDownUtiles.startCountDown();
                        getCode(PHONE);
                    }
                }
                break;
        }
    }

    /**
     * Sends phone, password and smsCode as form parameters. The reply is handled in handler under
     * what 3. Without a network it only shows a toast.
     */
    private void setpswd(String phone, String smsCode, String twoPswd) {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("phone", phone);
            params.put("password", twoPswd);
            params.put("smsCode", smsCode);
            HttpUtil.requestPost("http://203.0.113.10:8080/ckk/login/updatePassword", params, handler, 3, SetPswdActivity.this, false, SetPswdActivity.this);
        } else {
            ToastUtils.showShort(R.string.NETWORK_IS_NOT_AVAILABLE);
        }
    }

    /**
     * The parameter holds the phone number and is sent as "phone". The countdown has already
     * started when this runs, so it keeps running even when the network check fails.
     */
    private void getCode(String code) {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("phone", code);
            HttpUtil.requestPost("http://203.0.113.10:8080/ckk/login/getValidationCode", params, handler, 1, SetPswdActivity.this, false, SetPswdActivity.this);
        } else {
            ToastUtils.showShort(activity.getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }


    @Override
    protected void handler(Message msg) {
        if (msg.what == 1) {
            Log.d("", "获取短信验证码信息: " + msg.obj.toString());
            // In each branch a code of 200 means success; any other code shows the server's msg as
            // a toast and leaves the user on this screen.
            MsgLoginBean bean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200) {
                ToastUtils.show(SetPswdActivity.this, "短信验证码已发送!");
            } else {
                ToastUtils.show(SetPswdActivity.this, bean.getMsg());
            }
        }
        if (msg.what == 3) {
            // The response carries the login tokens, so only the event is logged
            Log.d("", "设置密码信息");
            LoginBean bean = JSONObject.parseObject(msg.obj.toString(), LoginBean.class);
            if (bean.getCode() == 200) {
                // Id, portrait, nickname, token and ryToken are saved first, since bindQQ and
                // bingWx read userid back from spUtils when building their bodies.
                spUtils.put("userid", bean.getBody().getId());
                spUtils.put("headimg", bean.getBody().getPortrait());
                spUtils.put("nick", bean.getBody().getNickName());
                spUtils.put("token", bean.getBody().getToken());
                spUtils.put("rytoken", bean.getBody().getRyToken());
                // Only "3" navigates here. For "1" and "2" the screen stays open until the bind
                // reply arrives under what 71 or 73.
                if (login.equals("3")) {
                    startActivity(new Intent(SetPswdActivity.this, MainActivity.class));
                    finish();
                } else if (login.equals("1")) {
                    bindQQ();
                } else if (login.equals("2")) {
                    bingWx();
                }
                // Runs on every successful update, after navigation or the bind request has
                // already been started.
                LoginActivity.rongCon(bean.getBody().getRyToken());
            } else {
                ToastUtils.show(SetPswdActivity.this, bean.getMsg());
            }
        }
        // The 71 and 73 branches act the same: 200 opens MainActivity and closes this screen.
        if (msg.what == 71) {
            Log.d("", "绑定qq信息: " + msg.obj.toString());
            MsgLoginBean bean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200) {
                startActivity(new Intent(SetPswdActivity.this, MainActivity.class));
                finish();
            } else {
                ToastUtils.show(SetPswdActivity.this, bean.getMsg());
            }
        }
        if (msg.what == 73) {
            Log.d("", "绑定wx信息: " + msg.obj.toString());
            MsgLoginBean bean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200) {
                startActivity(new Intent(SetPswdActivity.this, MainActivity.class));
                finish();
            } else {
                ToastUtils.show(SetPswdActivity.this, bean.getMsg());
            }
        }
    }

    /**
     * Builds a JSON body from the WxLoginBean profile plus the stored userid and posts it as JSON;
     * the reply comes back under what 73. It is called only when login is "2", the case that loads
     * wxLoginBean.
     */
    private void bingWx() {
        if (NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();
            object.put("gender", wxLoginBean.getGender());
            object.put("icon", wxLoginBean.getIcon());
            object.put("nickName", wxLoginBean.getNickname());
            object.put("userId", spUtils.getString("userid"));
            object.put("wxId", wxLoginBean.getUserID());
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/login/wxBind", object.toString(), handler, 73, SetPswdActivity.this, false, SetPswdActivity.this);
        } else {
            ToastUtils.show(SetPswdActivity.this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * Same as bingWx but with the QQLoginBean and a qqId key; the reply comes back under what 71.
     * It is called only when login is "1".
     */
    private void bindQQ() {
        if (NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();
            object.put("gender", qqLoginBean.getGender());
            object.put("icon", qqLoginBean.getIcon());
            object.put("nickName", qqLoginBean.getNickname());
            object.put("qqId", qqLoginBean.getUserID());
            object.put("userId", spUtils.getString("userid"));
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/login/qqBind", object.toString(), handler, 71, SetPswdActivity.this, false, SetPswdActivity.this);
        } else {
            ToastUtils.show(SetPswdActivity.this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }
}
