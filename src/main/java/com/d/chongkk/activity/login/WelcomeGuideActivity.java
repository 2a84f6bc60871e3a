/*
 * Guide screen with one button. Tapping 立即体验 writes false under "isFirst", opens LoginActivity and
 * finishes, so Back from the login screen does not return here.
 */
package com.d.chongkk.activity.login;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.utils.SPUtils;

/**
 * 引导页 - shown while SP "isFirst" is unset or true (splash, ad page). 立即体验 clears "isFirst",
 * so later starts go straight to the login screen, and opens it.
 */
public class WelcomeGuideActivity extends BaseActivity {
    TextView tv_start;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_welcome_guide;
    }

    @Override
    public void initView() {
        super.initView();
        tv_start = findViewById(R.id.tv_start);
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance().put("isFirst", false);
                startActivity(new Intent(activity, LoginActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void handler(Message msg) {

    }
}
