/*
 * Lets a user who logged in by SMS code set a password. The two entries must be non-empty and
 * equal before setpswd posts the user id that SecurityCodeActivity saved under "userid", together
 * with the password. The reply comes back to handler() as what 4. On success the server message is
 * shown and the user moves on to CompleteInfomationActivity, and this screen finishes.
 */
package com.d.chongkk.activity.login;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

public class SetMsgPswdActivity extends BaseActivity {

    @BindView(R.id.et_new_pswd)
    EditText et_new_pswd;
    @BindView(R.id.et_again_pswd)
    EditText et_again_pswd;

    /**
     * phone comes from the "phone" Intent extra; OnePswd and TwoPswd are re-read from the two
     * fields on every button click.
     */
    String phone, code, OnePswd, TwoPswd;

    SPUtils spUtils;

    @Override
    public void initView() {
        super.initView();
        spUtils = SPUtils.getInstance();
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.btn_sure})
    public void onclixk(View view) {
        OnePswd = et_new_pswd.getText().toString();
        TwoPswd = et_again_pswd.getText().toString();
        if (view.getId() == R.id.btn_sure) {
            // Checks run in order and stop at the first failure: empty first field, empty second
            // field, then mismatch. For example, "abc" and "abd" show the mismatch toast and send
            // nothing.
            if (TextUtils.isEmpty(OnePswd)) {
                ToastUtils.show(this, "请输入密码!");
            } else if (TextUtils.isEmpty(TwoPswd)) {
                ToastUtils.show(this, "请输入密码!");
            } else {
                if (OnePswd.equals(TwoPswd)) {
                    setpswd(phone, code, TwoPswd);
                } else {
                    ToastUtils.show(this, "两次密码输入不同!");
                }
            }
        }
    }

    //设置密码
    private void setpswd(String phone, String code, String TwoPswd) {
        // The user id is read from SPUtils, so this screen relies on the login having stored it
        // before launch.
        if (NetworkUtils.isConnected()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("id", spUtils.getString("userid"));
            httpParams.put("password", TwoPswd);

            HttpUtil.requestPost("http://203.0.113.10:8080/ckk/login/setPassword", httpParams, handler, 4, this, false, this);
        } else {
            ToastUtils.showShort(R.string.NETWORK_IS_NOT_AVAILABLE);
        }
    }

    @Override
    protected void handler(Message message) {
        if (message.what == 4) {
            Log.i("", "验证码密码信息: " + message.obj.toString());
            MsgLoginBean msgLoginBean = JSONObject.parseObject(message.obj.toString(), MsgLoginBean.class);
            // Both outcomes toast the server's msg; only result code 200 leaves this screen, so
            // after a failure the user can edit the fields and retry.
            if (msgLoginBean.getCode() == 200) {
                ToastUtils.show(SetMsgPswdActivity.this, msgLoginBean.getMsg());
                startActivity(new Intent(this, CompleteInfomationActivity.class));
                finish();
            } else {
                ToastUtils.show(SetMsgPswdActivity.this, msgLoginBean.getMsg());
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_msg_pswd;
    }
}
