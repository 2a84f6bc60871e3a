/*
 * Shows a full-screen ad image passed in as a serializable BodyBean and counts down three seconds
 * on a skip label. It then opens the welcome guide on first launch, or login otherwise. Tapping
 * the label skips early; tapping the image opens its external link in BaseWebActivity when one is
 * set. If a user id is stored, an activity ping is posted and its reply is only logged. The single
 * timer is created in initView and then restarted, cancelled or stopped by onResume, the click
 * handler and onDestroy.
 */
package com.d.chongkk.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.bean.GuanggaoBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

public class GuangGaoActivity extends BaseActivity {

    @BindView(R.id.webview)
    ImageView webview;
    GuanggaoBean.BodyBean bodyBean;

    CountDownTimer timer;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guang_gao;
    }

    @Override
    public void initView() {
        super.initView();
        // A "data" extra of this type must be present, since its image url is read on the next
        // line.
        bodyBean = (GuanggaoBean.BodyBean) getIntent().getSerializableExtra("data");
        //广告图片信息
        Glide.with(this).load(bodyBean.getHdImg()).into(webview);
        //广告时间倒计时
        tv_time.setVisibility(View.VISIBLE);
        // The interval is 1000 ms within 3000 ms, and the label uses integer division, so 2999 ms
        // left shows as "跳过 2".
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_time.setText("跳过 " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // "isFirst" defaults to true when never stored, so a fresh install goes to
                // WelcomeGuideActivity. The skip click repeats this same choice.
                if (SPUtils.getInstance().getBoolean("isFirst", true)) {
                    startActivity(new Intent(activity, WelcomeGuideActivity.class));
                    GuangGaoActivity.this.finish();
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                    GuangGaoActivity.this.finish();
                }
            }
        };
        timer.start();

        // The activity ping is sent only when a non-empty "userid" is stored.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("userid"))){
            getActive();//用户活跃度增加
        }

    }

    /**
     *  用户活跃度增加
     */
    private void getActive() {
        if (NetworkUtils.isConnected()) {
            JSONObject jsonObject = new JSONObject();
            // Sent as a JSON body rather than form parameters, with platform fixed at 2.
            jsonObject.put("platform", 2);
            jsonObject.put("userId", SPUtils.getInstance().getString("userid"));
            HttpUtil.requestJsonPost("http://203.0.113.1:8085/ckk/active/add", jsonObject.toString(), handler, 102, GuangGaoActivity.this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancelling before start keeps only one countdown running. Each resume restarts the full
        // three seconds.
        timer.cancel();
        timer.start();
    }

    @OnClick({R.id.webview, R.id.tv_time})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                if (SPUtils.getInstance().getBoolean("isFirst", true)) {
                    startActivity(new Intent(activity, WelcomeGuideActivity.class));
                    GuangGaoActivity.this.finish();
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                    GuangGaoActivity.this.finish();
                }

                // Cancelled so that onFinish cannot fire afterwards and start a second screen.
                timer.cancel();
                break;
            case R.id.webview:
                // Without an external url, the tap only cancels the timer below, which leaves the
                // skip label as the way forward.
                if (bodyBean.getExternalUrl() != null) {
                    startActivity(new Intent(this, BaseWebActivity.class).putExtra("web_url", bodyBean.getExternalUrl()).putExtra("type", "1"));
                    finish();
                }
                timer.cancel();
                break;

        }

    }

    @Override
    protected void handler(Message message) {
        // The ping reply is logged only and never changes where the screen goes.
        if (message.what == 102) {
            Log.i("用户活跃度", "用户活跃度: " + message.obj.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending onFinish from opening another screen after this one is destroyed.
        timer.cancel();
    }
}
