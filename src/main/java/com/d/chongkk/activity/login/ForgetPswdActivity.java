/*
 * First step of the password reset. It takes a phone number, prefilled from the "phone" extra, and
 * enables Next only while the field is non-empty. On Next it checks the number's format and
 * requests an SMS code. The reply arrives in handler as message 1. On code 200 it opens
 * ForgetPswdTwoActivity with the number; otherwise it shows the server's message.
 */
package com.d.chongkk.activity.login;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.utils.CheckUtil;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

public class ForgetPswdActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    /**
     * Refreshed from the edit text on every handled click. handler forwards whatever value it
     * holds when the reply arrives, which is the text as of the latest click.
     */
    String PHONE;
    String telephone;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_pswd;
    }

    @Override
    public void initView() {
        super.initView();
        ll_back.setVisibility(View.VISIBLE);
        title.setText("忘记密码");
        // Alpha 151 of 255 gives the dimmed look. The watcher is attached only after setText, so
        // the prefilled number does not run it and the button stays dimmed until the first edit.
        btn_next.getBackground().setAlpha(151);
        telephone = getIntent().getStringExtra("phone");

        et_phone.setText(telephone);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any non-empty text enables Next; the format is checked only when Next is
                // clicked.
                if (s.length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                    btn_next.getBackground().setAlpha(255);
                    btn_next.setEnabled(true);
                } else {
                    btn_next.getBackground().setAlpha(151);
                    iv_clear.setVisibility(View.GONE);
                    btn_next.setEnabled(false);
                }
            }
        });

    }


    @OnClick({R.id.iv_clear, R.id.btn_next, R.id.ll_back})
    public void onclick(View view) {
        PHONE = et_phone.getText().toString();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_clear:
                et_phone.setText("");
                break;
            case R.id.btn_next:
                // A number that fails the check stops here, before any network request.
                if (!CheckUtil.isMobileNO(PHONE)) {
                    ToastUtils.show(this, "请输入正确的手机号!");
                } else {
                    getCode(PHONE);
                }
                break;
        }
    }

    private void getCode(String tel) {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("phone", tel);
            // What code 1 ties this request to the case in handler below.
            HttpUtil.requestPost("http://203.0.113.1:8080/ckk/login/getValidationCode", params, handler, 1, ForgetPswdActivity.this, false, this);
        } else {
            ToastUtils.showShort(activity.getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }

    @Override
    protected void handler(Message msg) {

        switch (msg.what) {
            case 1://获取短信验证码
                Log.d("", "获取短信验证码信息: " + msg.obj.toString());
                MsgLoginBean msgLoginBean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
                // Only code 200 moves on; any other code shows the server's message and leaves the
                // user on this screen.
                if(msgLoginBean.getCode()==200){
                    ToastUtils.show(this, "短信验证码已发送!");
                    startActivity(new Intent(this, ForgetPswdTwoActivity.class).putExtra("phone", PHONE));
                }else{
                    ToastUtils.show(this, msgLoginBean.getMsg());

                }
                break;
        }
    }

}
