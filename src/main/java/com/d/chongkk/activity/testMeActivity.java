/*
 * Activity that lays out fragment_me_new_version and ignores messages sent to handler(). It holds
 * five tab titles and five unselected icon ids, paired by array index.
 */
package com.d.chongkk.activity;

import android.os.Message;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;

public class testMeActivity extends BaseActivity {
    private String[] mTitles = {"爱宠", "动态", "发现", "消息", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.icon_pet_unselect, R.mipmap.icon_dynacim_unselect,
            R.mipmap.icon_circle_unselect, R.mipmap.icon_message_unselect, R.mipmap.icon_me_unselect};

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_me_new_version;
    }


    @Override
    protected void handler(Message msg) {

    }
}
