/*
 * Shows one picture full screen. initView turns on the title bar and the back button, and initData
 * loads the picture whose location arrives in the "avatar" intent extra. Tapping back only
 * finishes the activity.
 */
package com.d.chongkk.activity.second;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;

/**
 * 查看大图
 */

public class BigImgActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initView() {
        super.initView();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("查看大图");
        llBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        String avatar = getIntent().getStringExtra("avatar");
        // With the memory cache skipped, each opening of this screen decodes the picture again
        // instead of reusing a bitmap already held in memory.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true);  //禁用掉Glide的内存缓存功能
        Glide.with(activity)
                .load(avatar)
                .apply(options)
                .into(ivImg);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * This screen posts no messages itself and handles no message codes, so any message that
     * reaches it is ignored.
     */
    @Override
    protected void handler(Message msg) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_big_img;
    }
}
