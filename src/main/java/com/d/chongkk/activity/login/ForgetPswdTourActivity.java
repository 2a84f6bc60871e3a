/*
 * This is the last step of password recovery. It takes the phone number and SMS code passed in by
 * the previous screen, lets the user type a new password and show or hide it, and checks its
 * length. It then posts phone, password and code to the server's password update endpoint. The
 * reply returns through handler under what code 3. On code 200 the login screen opens and this one
 * closes; otherwise the server message is shown.
 */
package com.d.chongkk.activity.login;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

public class ForgetPswdTourActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.iv_visible)
    ImageView iv_visible;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.et_password)
    EditText et_password;

    /**
     * Holds the visibility toggle state: 1 means the password is masked and 2 means it is shown.
     * Each tap on iv_visible flips it.
     */
    int visible = 1;
    String password;
    /**
     * Copied from the intent in initView and sent unchanged as smsCode. It is null when the caller
     * put no "codeNum" extra.
     */
    String codeNum;
    String phone;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_pswd_four;
    }

    @Override
    public void initView() {
        super.initView();
        ll_back.setVisibility(View.VISIBLE);
        title.setText("忘记密码");
        phone = getIntent().getStringExtra("phone");
        codeNum = getIntent().getStringExtra("codeNum");
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any typed character enables the button and makes it fully opaque. An empty field
                // dims its background to alpha 151 of 255 and disables it.
                if (s.length() > 0) {
                    btn_next.getBackground().setAlpha(255);
                    btn_next.setEnabled(true);
                } else {
                    btn_next.getBackground().setAlpha(151);
                    btn_next.setEnabled(false);
                }

            }
        });


    }

    @OnClick({R.id.ll_back, R.id.iv_visible, R.id.btn_next})
    public void onclick(View view) {
        // Read on every click, including back and the eye icon, so password always holds the
        // current field text when btn_next is handled.
        password = et_password.getText().toString();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_next:
                // Accepts 6 to 16 characters inclusive. "abc12" (5 characters) and any
                // 17-character entry get a toast; "abc123" (6 characters) goes on to setpswd.
                if (password.length() < 6) {
                    ToastUtils.show(this, "密码长度不能小于六位");
                } else if (password.length() > 16) {
                    ToastUtils.show(this, "密码长度不能大于十六位");
                } else {

                    setpswd(phone, password);


                }
                break;
            case R.id.iv_visible:
                if (visible == 1) {
                    // HideReturnsTransformationMethod shows the plain text,
                    // PasswordTransformationMethod masks it again, and the icon is swapped to
                    // match each state.
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_visible.setImageResource(R.mipmap.icon_pswd_watch);
                    visible = 2;
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    visible = 1;
                    iv_visible.setImageResource(R.mipmap.icon_login_pswd_visible);

                }

                break;
        }


    }

    /**
     * 修改密码
     * @param phoneNum 电话
     * @param pswd 密码
     */
    private void setpswd(String phoneNum, String pswd) {
        // When offline, nothing is sent and only a toast appears, so the user stays on this screen
        // and can tap next again.
        if (NetworkUtils.isConnected()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("phone", phoneNum);
            httpParams.put("password", pswd);
            httpParams.put("smsCode", codeNum);
            // The 3 passed here comes back as message.what, which is how handler recognises this
            // reply.
            HttpUtil.requestPost("http://203.0.113.1:8080/ckk/login/updatePassword", httpParams, handler, 3, ForgetPswdTourActivity.this, false, this);
        } else {
            ToastUtils.showShort(R.string.NETWORK_IS_NOT_AVAILABLE);
        }
    }

    @Override
    protected void handler(Message message) {
        if (message.what == 3) {
            Log.i("验证码密码信息", "验证码密码信息: " + message.obj.toString());
            //解析数据整理数据
            MsgLoginBean msgBean = JSONObject.parseObject(message.obj.toString(), MsgLoginBean.class);
            // Parsing expects message.obj to be JSON that maps onto MsgLoginBean. Only 200 counts
            // as success, and both branches show the server's msg text.
            if (msgBean.getCode() == 200) {
                ToastUtils.show(ForgetPswdTourActivity.this, msgBean.getMsg());
                Intent intent = new Intent(ForgetPswdTourActivity.this, LoginActivity.class);
                // Finishing removes this form from the back stack, so pressing back on the login
                // screen does not return to it.
                startActivity(intent);
                finish();
            } else {
                ToastUtils.show(ForgetPswdTourActivity.this, msgBean.getMsg());
            }
        }
    }

}
