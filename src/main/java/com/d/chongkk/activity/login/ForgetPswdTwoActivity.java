/*
 * This is the second step of password recovery. It shows a masked form of the phone number passed
 * in, runs a resend countdown, and lets the user request another SMS code and type the one
 * received. The next button asks the server to validate the code; the reply returns to handler
 * under what code 68. On success, the phone and the typed code are passed to
 * ForgetPswdTourActivity. countDownUtiles.time acts as the shared gate, both at start-up and on
 * the code button.
 */
package com.d.chongkk.activity.login;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperButton;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.utils.CountDownUtiles;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

public class ForgetPswdTwoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.sb_code)
    SuperButton sb_code;

    /**
     * phone comes from the intent, phonePSWD is its masked form for display, and codeNum is the
     * text last read from et_phone.
     */
    String phone, phonePSWD, codeNum;
    CountDownUtiles countDownUtiles;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_pswd_two;
    }

    @Override
    public void initView() {
        super.initView();
        // Created first in initView, because both the start-up check and the sb_code click read
        // its time field.
        countDownUtiles = new CountDownUtiles(sb_code);
        ll_back.setVisibility(View.VISIBLE);
        title.setText("忘记密码");
        phone = getIntent().getStringExtra("phone");
        // Needs at least 11 characters or substring throws. "12345678901" becomes "123****8901",
        // keeping the first 3 and last 4 digits.
        phonePSWD = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        tv_phone.setText(phonePSWD);
        //设置button的透明度
        btn_next.getBackground().setAlpha(151);
        sb_code.getBackground().setAlpha(151);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code button follows the same empty or non-empty rule as next, so while the
                // field is empty no new code can be requested.
                if (s.length() > 0) {
                    btn_next.getBackground().setAlpha(255);
                    sb_code.getBackground().setAlpha(255);
                    btn_next.setEnabled(true);
                    sb_code.setEnabled(true);
                } else {
                    btn_next.getBackground().setAlpha(151);
                    sb_code.getBackground().setAlpha(151);
                    btn_next.setEnabled(false);
                    sb_code.setEnabled(false);
                }

            }
        });
        //判断是否重新请求验证码
        if (countDownUtiles.time == 0) {
            sb_code.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E7));//修改颜色
            sb_code.setTextColor(ContextCompat.getColor(this, R.color.coloragain));
            countDownUtiles.startCountDown();

        }

    }

    @OnClick({R.id.sb_code, R.id.ll_back, R.id.btn_next})
    public void onclick(View view) {
        // Read on every click, so codeNum holds the field's text at the moment of the latest tap;
        // the success branch in handler forwards this value.
        codeNum = et_phone.getText().toString();
        switch (view.getId()) {

            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_next:
                SecurityCode(codeNum);
                break;
            case R.id.sb_code:
                // Taps while time is not 0 do nothing, so a code can be requested again only after
                // the countdown has run out.
                if (countDownUtiles.time == 0) {
                    sb_code.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E7));//修改颜色
                    sb_code.setTextColor(ContextCompat.getColor(this, R.color.coloragain));
                    countDownUtiles.startCountDown();
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("phone", phone);
                    // The reply is tagged with what code 1, which handler does not act on, so the
                    // outcome of a resend is never shown.
                    HttpUtil.requestPost("http://203.0.113.1:8080/ckk/login/getValidationCode", httpParams, handler, 1, ForgetPswdTwoActivity.this, false, this);
                }
                break;
        }
    }

    /**
     * 发送验证码验证
     *
     * @param code 验证码
     */
    private void SecurityCode(String code) {
        if (NetworkUtils.isConnected()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("phone", phone);
            httpParams.put("smsCode", code);
            // What code 68 ties the reply to the validation branch in handler.
            HttpUtil.requestPost("http://203.0.113.1:8080/ckk/login/validateSmsCode", httpParams, handler, 68, ForgetPswdTwoActivity.this, false, this);

        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }


    }


    @Override
    protected void handler(Message message) {
        if (message.what == 68) {
            //验证验证码
            Log.i("", "验证验证码信息: " + message.obj.toString());
            //解析数据整理数据
            MsgLoginBean msgBean = JSONObject.parseObject(message.obj.toString(), MsgLoginBean.class);
            // This screen is not finished on success, so pressing back on the next step returns
            // here.
            if (msgBean.getCode() == 200) {

                // Forwards codeNum as read at the latest click. The next step sends it as smsCode
                // together with the new password.
                startActivity(new Intent(this, ForgetPswdTourActivity.class).putExtra("phone", phone).putExtra("codeNum", codeNum));
            } else {
                ToastUtils.show(this, msgBean.getMsg());
            }
        }
    }

}
