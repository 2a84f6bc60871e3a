/*
 * Shows a titled scan-result screen whose only behaviour is a visible back row that closes it. It
 * sends no requests, so handler ignores every message.
 */
package com.d.chongkk.activity.second;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;

public class ScanResultActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;

    @OnClick({R.id.ll_back})
    public void oncllick(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("扫描结果");
    }

    @Override
    protected void handler(Message msg) {

    }

    @Override
    protected int getContentViewId() {
        // The layout must contain ll_back and tv_title, because the binding requires both.
        return R.layout.activity_scan_result;
    }
}
