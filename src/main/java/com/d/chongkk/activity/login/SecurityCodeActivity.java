/*
 * Second step of SMS login: it takes the phone number passed in the Intent, asks the server to
 * send a code the first time the screen resumes, and submits the code as soon as the
 * VerifyCodeView reports it is full. Both requests go through HttpUtil with the shared handler.
 * Their replies return to handler(Message), told apart by what codes 1 (code sent) and 2 (login
 * result). A successful login saves the session fields in SPUtils and opens SetMsgPswdActivity
 * when the account has no password, or MainActivity otherwise; result code 1004 offers
 * reactivation instead.
 */
package com.d.chongkk.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.AddPetActivity;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.SecurityCodeLoginBean;
import com.d.chongkk.utils.CountDownUtiles;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.LogUtils;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.view.VerifyCodeView;
import com.lzy.okgo.model.HttpParams;

public class SecurityCodeActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.verify_code_view)
    VerifyCodeView codeView;
    @BindView(R.id.tv_again_code)
    TextView tv_again_code;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * smsCode holds the last full entry from codeView; phone comes from the launching Intent's
     * "phone" extra and is reused for every request and saved on login.
     */
    String smsCode, phone,textPswd;
    SPUtils spUtils;
    CountDownUtiles countDownUtiles;
    /**
     * Guards the automatic code request so it runs only on the first onResume; coming back from
     * another screen or a dialog does not send a second SMS.
     */
    private boolean codeRequested;

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("手机号");
        spUtils = SPUtils.getInstance();
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText("验证码已发送至 +86 " + phone + "");
        countDownUtiles = new CountDownUtiles(tv_again_code);
        // The resend link starts unclickable while the automatic first request is pending.
        tv_again_code.setClickable(false);
        // Fires once every box of the code view is filled, so the login is submitted without a
        // button press.
        codeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                smsCode = codeView.getEditContent();
                MsgLogin(smsCode);
            }

            @Override
            public void invalidContent() {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!codeRequested) {
            codeRequested = true;
            getCode(phone);
        }
    }

    /**
     * Posts phone and code to the login endpoint; the 2 given to requestPost is the what value
     * handler() matches to parse a SecurityCodeLoginBean. When offline, only a toast is shown and
     * nothing is sent.
     */
    private void MsgLogin(String smsCode) {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("phone", phone);
            params.put("smsCode", smsCode);

            HttpUtil.requestPost("http://203.0.113.10:8080/ckk/login/validateSmsCodeAndLogin", params, handler, 2, this, false, this);

        } else {
            ToastUtils.showShort(activity.getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_again_code})
    public void onClick(View view) {
        codeView.getEditContent();

        switch (view.getId()) {

            case R.id.ll_back:
                finish();
                break;
            // Resending starts the countdown on tv_again_code at once and asks for a new code for
            // the same phone.
            case R.id.tv_again_code:
                countDownUtiles.startCountDown();
                getCode(phone);
                break;
        }
    }

    /**
     * Requests an SMS code for the phone; the reply arrives in handler() as what 1 and is parsed
     * into a MsgLoginBean.
     */
    private void getCode(String phone) {
        if (NetworkUtils.isConnected()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("phone", phone);
            HttpUtil.requestPost("http://203.0.113.10:8080/ckk/login/getValidationCode", httpParams, handler, 1, this, false, this);
        } else {
            ToastUtils.showShort(activity.getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }

    @Override
    protected void handler(Message message) {

        // Login result. On 200 the body's id, portrait, nickname, token, sharing flags and ry
        // token are stored under fixed keys that other screens read (SetMsgPswdActivity reads
        // "userid"), then LoginActivity.rongCon is called with the ry token.
        if (message.what == 2) {
            LogUtils.i("验证码登录: " + message.obj.toString());
            SecurityCodeLoginBean loginBean = JSONObject.parseObject(message.obj.toString(), SecurityCodeLoginBean.class);
            if (loginBean.getCode() == 200) {
                SPUtils instance = SPUtils.getInstance();
                instance.put("userid", loginBean.getBody().getId());
                instance.put("headimg", loginBean.getBody().getPortrait());
                instance.put("nick", loginBean.getBody().getNickName());
                instance.put("token", loginBean.getBody().getToken());
                instance.put("shareDynamic",loginBean.getBody().getShareDynamic());
                instance.put("shareLocation",loginBean.getBody().getShareLocation());
                instance.put("rytoken", loginBean.getBody().getRyToken());
                instance.put("phone", phone);
                LoginActivity.rongCon(loginBean.getBody().getRyToken());

                // A null or empty login password sends the user to SetMsgPswdActivity with the
                // phone to create one; otherwise the user goes straight to MainActivity. Both
                // paths finish this screen, so Back does not return to code entry.
                if(TextUtils.isEmpty(loginBean.getBody().getLoginPassword())){
                    startActivity(new Intent(this,SetMsgPswdActivity.class).putExtra("phone",phone));
                    finish();
                }else{
                    startActivity(new Intent(this,MainActivity.class));
                    finish();
                }
            }else if(loginBean.getCode() == 1004){
                showJiHuo();
            }else{
                ToastUtils.showShort(loginBean.getMsg());
            }
        }

        // On a successful send the countdown starts on the resend link; any other result code
        // shows the server's message and leaves the link as it is.
        if (message.what == 1) {
            Log.d("", "获取短信验证码信息: " + message.obj.toString());
            MsgLoginBean msgLoginBean = JSONObject.parseObject(message.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                countDownUtiles.startCountDown();
                ToastUtils.show(SecurityCodeActivity.this, "短信验证码已发送!");
            } else {
                ToastUtils.show(SecurityCodeActivity.this, msgLoginBean.getMsg());
            }
        }
    }
    /**
     * Shows a centred confirm dialog built from the dialog_add_pet layout. Confirm opens
     * AddPetActivity with type "1" and closes the dialog; Cancel or a touch outside only dismisses
     * it.
     */
    private void showJiHuo() {
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_add_pet, null);
        TextView tv_add = (TextView) inflate.findViewById(R.id.tv_add);
        TextView content = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        content.setText("该账号已被注销，是否重新激活？");
        tv_add.setText("确定");
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        tv_add.setOnClickListener(v -> {
                startActivity(new Intent(this, AddPetActivity.class).putExtra("type","1"));
                dialog.dismiss();
        });

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The window is sized after show(): full screen width, with the height wrapping the
        // content.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_security_code;
    }


}
