/*
 * Requests first-screen data when opened, then after a 2000 ms delay opens GuangGaoActivity,
 * WelcomeGuideActivity or LoginActivity, finishing itself each time. The reply arrives in handler
 * under what 83. WelcomeGuideActivity is chosen while the isFirst flag in SPUtils is true or
 * absent; otherwise LoginActivity opens.
 */
package com.d.chongkk.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.GuanggaoBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

public class SplashActivity extends BaseActivity {
    /**
     * Held in a field so the delayed Runnable can pass it as the "data" extra.
     */
    GuanggaoBean.BodyBean bodyBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        super.initView();
        getDetail();
    }

    private void getDetail() {
        if (NetworkUtils.isConnected()) {
            HttpUtil.requestGet("http://203.0.113.10:8080/ckk/welcome/firstScreen", handler, 83, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
            if (SPUtils.getInstance().getBoolean("isFirst", true)) {
                startActivity(new Intent(activity, WelcomeGuideActivity.class));
                finish();
            } else {
                startActivity(new Intent(activity, LoginActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 83) {
            Log.i("广告页信息", "广告页信息: " + msg.obj.toString());
            GuanggaoBean bean = JSONObject.parseObject(msg.obj.toString(), GuanggaoBean.class);
            if (bean.getCode() == 200) {
                bodyBean = bean.getBody();
                // GuangGaoActivity opens only when both the image and the external url are
                // present; if either is null, the flow takes the same route as when there is no
                // data.
                if (bodyBean.getImg() == null || bodyBean.getExternalUrl() == null) {
                    // A Handler created here posts to the main thread, so the Runnable runs there
                    // after 2000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (SPUtils.getInstance().getBoolean("isFirst", true)) {
                                startActivity(new Intent(activity, WelcomeGuideActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(activity, LoginActivity.class));
                                finish();
                            }
                        }
                    }, 2000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(activity, GuangGaoActivity.class).putExtra("data", bodyBean));
                            finish();
                        }
                    }, 2000);
                }
            } else {
                // A code other than 200 takes the same guide-or-login route as missing data, after
                // the same delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (SPUtils.getInstance().getBoolean("isFirst", true)) {
                            startActivity(new Intent(activity, WelcomeGuideActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(activity, LoginActivity.class));
                            finish();
                        }
                    }
                }, 2000);
            }
        }
    }
}
