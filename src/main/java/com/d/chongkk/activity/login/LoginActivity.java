/*
 * Signs the user in one of three ways: phone and password posted to the server, or QQ or WeChat
 * authorized through ShareSDK and then posted with the returned profile. Each request carries a
 * message code (8, 71 or 72), and the reply comes back to handler(), which parses a LoginBean,
 * writes the session fields into SPUtils and connects to RongIM with the returned token. initData
 * refills the saved phone and password and skips this screen when a saved userid, token and RongIM
 * token all exist. The QQ and WeChat profiles stay in fields after authorization because handler()
 * forwards them to SetPswdActivity when the server answers 10404.
 */
package com.d.chongkk.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.AddPetActivity;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.LoginBean;
import com.d.chongkk.bean.QQLoginBean;
import com.d.chongkk.bean.WxLoginBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_msg_login)
    TextView msgLogin;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_visible)
    ImageView iv_visible;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.iv_clear_phone)
    ImageView iv_clear_phone;
    /**
     * Password visibility toggle: 1 means masked, 2 means shown; onClick flips it together with
     * the eye icon.
     */
    int visible = 1;
    /**
     * Refreshed from the two fields at the start of every onClick, so they hold the text as of the
     * latest click.
     */
    String phone, pswd;
    SPUtils spUtils = SPUtils.getInstance();
    /**
     * qq登录
     */
    PlatformActionListener paListener;
    /**
     * Filled by the QQ authorization callback before QQlOGIN runs; handler() passes it on when the
     * server answers 10404.
     */
    QQLoginBean qqLoginBean;
    /**
     * Filled by the WeChat authorization callback before WxLogin runs; handler() passes it on when
     * the server answers 10404.
     */
    WxLoginBean wxLoginBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        super.initData();
        //回填保存的手机和密码，已登录则直接进入主页
        et_phone.setText(spUtils.getString("phone"));
        et_password.setText(spUtils.getString("pswd"));
        // All three saved values must be non-empty to skip login; if any one is missing, for
        // example a stored token but no RongIM token, the user stays on this screen.
        if (!TextUtils.isEmpty(spUtils.getString("userid")) &&
                !TextUtils.isEmpty(spUtils.getString("token")) && !TextUtils.isEmpty(spUtils.getString("rytoken"))) {
            rongCon(spUtils.getString("rytoken"));
            // finish() does not return early, so the rest of initData still runs on the closing
            // activity.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        // Either field being empty dims the button background to 151 of 255, about 59 percent
        // opaque.
        if (TextUtils.isEmpty(et_password.getText().toString()) || TextUtils.isEmpty(et_phone.getText().toString())) {
            btn_login.getBackground().setAlpha(151);//0~255透明度值
        } else {
            btn_login.getBackground().setAlpha(255);//0~255透明度值
        }

        //密码输入监听
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only this field's length is checked: typing a password while the phone is still
                // empty enables the button, and the empty phone is then caught in onClick with a
                // toast.
                if (s.length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                    btn_login.getBackground().setAlpha(255);//0~255透明度值
                    btn_login.setEnabled(true);

                } else {
                    btn_login.getBackground().setAlpha(151);//0~255透明度值
                    iv_clear.setVisibility(View.GONE);
                    btn_login.setEnabled(false);
                }
            }
        });
        //手机号输入监听
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    iv_clear_phone.setVisibility(View.VISIBLE);
                    // Unlike the password watcher, this one changes only the enabled state and the
                    // clear icon, not the background alpha, so the button's enabled state follows
                    // whichever field changed last.
                    btn_login.setEnabled(true);

                } else {
                    iv_clear_phone.setVisibility(View.GONE);
                    btn_login.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.btn_login, R.id.iv_clear, R.id.iv_visible, R.id.tv_xieyi, R.id.tv_yinsi, R.id.tv_forget_pswd, R.id.iv_clear_phone, R.id.tv_msg_login, R.id.ll_qq,R.id.ll_wx})
    public void onClick(View view) {
        // Read before the switch so that the message-login and forgot-password screens receive
        // whatever phone text is typed at the moment of the click.
        phone = et_phone.getText().toString();
        pswd = et_password.getText().toString();

        switch (view.getId()) {
            //点击登录
            case R.id.btn_login:
                // Checked in order, so with both fields empty only the account message is shown.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, "账号不能为空");
                } else if (TextUtils.isEmpty(pswd)) {
                    ToastUtils.show(this, "密码不能为空");
                } else {
                    Login(phone, pswd);
                }
                break;
            //清除密码
            case R.id.iv_clear:
                et_password.setText("");
                break;
            //清除手机号
            case R.id.iv_clear_phone:
                et_phone.setText("");
                break;
            //查看密码以及隐藏密码
            case R.id.iv_visible:
                // HideReturnsTransformationMethod shows the characters as plain text;
                // PasswordTransformationMethod masks them again.
                if (visible == 1) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_visible.setImageResource(R.mipmap.icon_pswd_watch);
                    visible = 2;
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    visible = 1;
                    iv_visible.setImageResource(R.mipmap.icon_login_pswd_visible);
                }
                break;
            //消息登录
            case R.id.tv_msg_login:
                startActivity(new Intent(this, MsgLoginActivity.class).putExtra("phone", phone));
                break;
            //忘记密码
            case R.id.tv_forget_pswd:
                startActivity(new Intent(this, ForgetPswdActivity.class).putExtra("phone", phone));
                break;
            //qq登录
            case R.id.ll_qq:
                loginQq();
                break;
            case R.id.tv_xieyi:
                // Both agreement links open XieYiActivity with a fixed page, passing state 1 for
                // tv_xieyi and 2 for tv_yinsi.
                startActivity(new Intent(this, XieYiActivity.class).putExtra("url", "http://file1.petapp.example/content/2019/11/27/df837cf7ba724809aae2ee4d259d4e5e.html").putExtra("state", "1"));
                break;

            case R.id.tv_yinsi:
                startActivity(new Intent(this, XieYiActivity.class).putExtra("url", "http://file1.petapp.example/content/2019/11/27/0ee5f3e1c1024f1aa97245fb2801805b.html").putExtra("state", "2"));
                break;
            //微信登录
            case R.id.ll_wx:
                loginWX();
                break;
            default:
                break;
        }


    }

    /**
     * 登录
     */

    private void Login(String phone, String pswd) {
        // The credentials are saved before the connectivity check, so initData refills them next
        // time even when this attempt never reaches the server.
        spUtils.put("phone", phone);
        spUtils.put("pswd", pswd);
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("username", phone);
            params.put("password", pswd);
            // The reply is delivered to handler() with what = 8, the branch that parses the
            // password login result.
            HttpUtil.requestPost("http://203.0.113.1:8080/ckk/login/login", params, handler, 8, this, true, this);
        } else {
            ToastUtils.show(this, "网络连接失败，请检查你的网络设置!");
        }

    }

    /**
     * Builds a OnekeyShare panel with the app name as title and fixed sample text, image and
     * links, then shows it on this activity.
     */
    private void showShare() {
        OnekeyShare share = new OnekeyShare();
        share.setTitle(getString(R.string.app_name));
        share.setTitleUrl("http://sharesdk.cn");
        share.setText("我是分享文本");
        share.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
        share.setUrl("http://sharesdk.cn");
        share.setSilent(false);
        share.show(this);
    }


    @Override
    protected void handler(Message msg) {
        // The three checks are separate ifs, each matching one request code: 8 for password, 71
        // for QQ, 72 for WeChat.
        if (msg.what == 8) {
            Log.i("账号密码登录信息",  "账号密码登录信息");
            LoginBean loginBean = JSONObject.parseObject(msg.obj.toString(), LoginBean.class);
            // On 200 the session fields are stored before navigating, so the next start of this
            // screen finds userid, token and rytoken and goes straight to MainActivity.
            if (loginBean.getCode() == 200) {
                spUtils.put("userid", loginBean.getBody().getId());
                spUtils.put("headimg", loginBean.getBody().getPortrait());
                spUtils.put("nick", loginBean.getBody().getNickName());
                spUtils.put("token", loginBean.getBody().getToken());
                spUtils.put("rytoken", loginBean.getBody().getRyToken());
                spUtils.put("shareDynamic", loginBean.getBody().getShareDynamic());
                spUtils.put("shareLocation", loginBean.getBody().getShareLocation());
                // SdtSwitch receives the body's login password value, which also picks the next
                // screen below.
                spUtils.put("SdtSwitch", loginBean.getBody().getLoginPassword());
                spUtils.put("phone", loginBean.getBody().getPhone());
                rongCon(loginBean.getBody().getRyToken());
                // A non-empty login password leads to MainActivity and an empty one to
                // CompleteInfomationActivity; both close this screen.
                if (!TextUtils.isEmpty(loginBean.getBody().getLoginPassword())) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(this, CompleteInfomationActivity.class));
                    finish();
                }
            } else if (loginBean.getCode() == 1004) {
                showJiHuo();
            } else {
                ToastUtils.show(this, loginBean.getMsg());
            }
        }
        if (msg.what == 71) {
            Log.i("qq登录接口信息",  "qq登录接口信息");

            LoginBean loginBean = JSONObject.parseObject(msg.obj.toString(), LoginBean.class);
            // Same storage as the password branch except SdtSwitch, which is not written here, so
            // any earlier value stays.
            if (loginBean.getCode() == 200) {
                spUtils.put("userid", loginBean.getBody().getId());
                spUtils.put("headimg", loginBean.getBody().getPortrait());
                spUtils.put("nick", loginBean.getBody().getNickName());
                spUtils.put("token", loginBean.getBody().getToken());
                spUtils.put("rytoken", loginBean.getBody().getRyToken());
                spUtils.put("shareDynamic", loginBean.getBody().getShareDynamic());
                spUtils.put("shareLocation", loginBean.getBody().getShareLocation());
                spUtils.put("phone", loginBean.getBody().getPhone());

                rongCon(loginBean.getBody().getRyToken());
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else if (loginBean.getCode() == 10404) {
                startActivity(new Intent(this, SetPswdActivity.class).putExtra("login", "1").putExtra("qqLoginBean", qqLoginBean));
            } else {
                ToastUtils.show(this, loginBean.getMsg());
            }
        }
        if (msg.what == 72) {
            Log.i("微信登录接口信息",  "微信登录接口信息");
            LoginBean loginBean = JSONObject.parseObject(msg.obj.toString(), LoginBean.class);
            if (loginBean.getCode() == 200) {
                spUtils.put("userid", loginBean.getBody().getId());
                spUtils.put("headimg", loginBean.getBody().getPortrait());
                spUtils.put("nick", loginBean.getBody().getNickName());
                spUtils.put("token", loginBean.getBody().getToken());
                spUtils.put("rytoken", loginBean.getBody().getRyToken());
                spUtils.put("shareDynamic", loginBean.getBody().getShareDynamic());
                spUtils.put("shareLocation", loginBean.getBody().getShareLocation());
                spUtils.put("phone", loginBean.getBody().getPhone());

                rongCon(loginBean.getBody().getRyToken());
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else if (loginBean.getCode() == 10404) {
                // Same as the QQ branch but with login 2 and the saved WeChat profile.
                startActivity(new Intent(this, SetPswdActivity.class).putExtra("login", "2").putExtra("wxLoginBean", wxLoginBean));
            } else {
                ToastUtils.show(this, loginBean.getMsg());
            }

        }
    }

    /**
     * 微信
     */
    private void loginWX() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // The SDK is pointed at this activity and the listener is set before authorize(), so the
        // result reaches onComplete below.
        ShareSDK.setActivity(this);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //首先获取全部个人信息：   platform.getDb().exportData()
                platform.getDb().exportData();
                Log.i("", "微信登录信息");
                // The stored profile is parsed into the field first, so handler() can still reach
                // it when the server later answers 10404.
                wxLoginBean = JSONObject.parseObject(platform.getDb().exportData(), WxLoginBean.class);
                WxLogin(wxLoginBean);

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        platform.authorize();
    }

    //微信登录
    private void WxLogin(WxLoginBean wxLoginBean) {
        if (NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();
            object.put("gender", wxLoginBean.getGender());
            object.put("icon", wxLoginBean.getIcon());

            object.put("nickName", wxLoginBean.getNickname());
            // userId is whatever id a previous login saved, so a first-time user sends the stored
            // default.
            object.put("userId", spUtils.getString("userid"));
            object.put("wxId", wxLoginBean.getUserID());
            object.put("wxUnionId", wxLoginBean.getUnionid());
            // Sent as a JSON body, unlike the password login's form parameters; the reply returns
            // with what = 72.
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/login/wxLogin", object.toString(), handler, 72, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }

    /**
     * qq登录
     */
    private void loginQq() {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        ShareSDK.setActivity(this);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //首先获取全部个人信息：   platform.getDb().exportData()
                platform.getDb().exportData();
                Log.i("", "QQ登录信息");
                qqLoginBean = JSONObject.parseObject(platform.getDb().exportData(), QQLoginBean.class);
                QQlOGIN(qqLoginBean);
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        platform.authorize();
    }

    /**
     * qq登录
     */
    private void QQlOGIN(QQLoginBean qqLoginBean) {

        if (NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();
            object.put("gender", qqLoginBean.getGender());
            object.put("icon", qqLoginBean.getIcon());
            object.put("nickName", qqLoginBean.getNickname());
            object.put("qqId", qqLoginBean.getUserID());
            object.put("userId", spUtils.getString("userid"));
            // The reply returns with what = 71; unlike the WeChat request, no union id is sent.
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/login/qqLogin", object.toString(), handler, 71, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }

    /**
     * Drops a still-valid QQ authorization and its local cache with removeAccount(true), so the
     * following authorize() asks the user again; results go to paListener.
     */
    private void deleteInfo() {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        ShareSDK.setActivity(this);
        //判定指定平台是否已经完成授权
        if (platform.isAuthValid()) {
            //移除授权状态和本地缓存，下次授权会重新授权
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(paListener); // 设置回调
        platform.authorize();//授权
    }

    /**
     * 表情
     */
    static String stringByUnicode = "";
    static String newString = "";

    /**
     * Walks every code point from 0x1D000 to 0x1F99F, 170,400 passes, replacing each occurrence in
     * the value with a single space and logging the current value on every pass. For example, a
     * value holding the code point 0x1F600 comes back one char shorter, because that code point
     * takes two chars and is replaced by one space.
     */
    public String getEmojiList(String value) {
        String newValue = value;
        for (int i = 0x1D000; i <= 0x1F99F; i++) {
            stringByUnicode = getEmojiStringByUnicode(i);
            newString = SearchDetailActivity.stringToUnicode(stringByUnicode);
            newValue = newValue.replace(stringByUnicode, " ");
            Log.i("", "getEmojiList: " + newValue);
        }
        return newValue;
    }

    private String getEmojiStringByUnicode(int unicode) {
        // Character.toChars returns two chars for any code point above 0xFFFF, so every string
        // built from the loop's range is a surrogate pair.
        return new String(Character.toChars(unicode));
    }

    /**
     * 激活账号
     */
    private void showJiHuo() {
        // Reuses the add-pet dialog layout, replacing its message and confirm text.
        final Dialog dialog = new Dialog(LoginActivity.this, R.style.MyDialog);
        View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.dialog_add_pet, null);
        TextView tv_add = view.findViewById(R.id.tv_add);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_content.setText("该账号已被注销，是否重新激活？");
        tv_add.setText("确定");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming opens AddPetActivity with type 1 and closes the dialog; cancel or a
                // touch outside only closes it.
                startActivity(new Intent(LoginActivity.this, AddPetActivity.class).putExtra("type", "1"));

                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //将属性设置给窗体
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    /**
     * 融云token
     */
    public static void rongCon(String rongToken) {
        // The callbacks only log, and nothing waits for them, so callers navigate on before the
        // connection result is known.
        RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                Log.e("RongIM.connect", "——onSuccess—-" + userId);
            }

            @Override
            public void onTokenIncorrect() {
                Log.e("RongIM.connect", "——ssssssssssss—-");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("RongIM.connectx", "——onError—-" + errorCode);
            }
        });

    }

}
