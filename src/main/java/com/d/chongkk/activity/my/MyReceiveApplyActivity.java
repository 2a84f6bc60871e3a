/*
 * Shows the adoption applications received, as four pages of one ViewPager under a sliding tab
 * strip. initView settles the user id once, builds one fragment per tab with it, and gives the
 * list to a FragmentPagerAdapter that reads fragments and titles by the same index. Opening the
 * screen also marks the system conversation of target "8" as read, so its unread count drops.
 */
package com.d.chongkk.activity.my;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.fragment.my.ReceiveApplyAllFragment;
import com.d.chongkk.fragment.my.ReceiveApplyFailFragment;
import com.d.chongkk.fragment.my.ReceiveApplySuccessFragment;
import com.d.chongkk.fragment.my.ReceiveApplyWaitFragment;
import com.d.chongkk.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/**
 * 收到的申请 - adoption applications for the user's pets, in four tabs. The "userId" extra (the me
 * tab passes it; the system message of target "8" does not, and then the logged-in user is meant)
 * goes to every tab.
 */
public class MyReceiveApplyActivity extends BaseActivity {
    LinearLayout back;
    TextView title;
    ViewPager viewPager;
    SlidingTabLayout tabLayout;
    /**
     * Titles line up with mFagments by index.
     */
    private String[] moduleTitles = new String[]{"全部", "待审核", "已同意", "已失效"};
    /**
     * Filled once in initView; the pager adapter serves these very instances, so their order must
     * match moduleTitles.
     */
    private ArrayList<LazyLoadFragment> mFagments = new ArrayList<>();
    String UserId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_receive_apply;
    }

    @Override
    public void initView() {
        super.initView();
        back = findViewById(R.id.ll_back);
        title = findViewById(R.id.tv_title);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tablayout);
        back.setVisibility(View.VISIBLE);
        title.setText("收到的申请");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        UserId = getIntent().getStringExtra("userId");
        // An empty or missing extra falls back to the stored login id, e.g. a start with no
        // "userId" loads the logged-in user's applications.
        if (TextUtils.isEmpty(UserId)) {
            UserId = SPUtils.getInstance().getString("userid");
        }
        mFagments.add(ReceiveApplyAllFragment.getInstance(UserId));
        mFagments.add(ReceiveApplyWaitFragment.getInstance(UserId));
        mFagments.add(ReceiveApplySuccessFragment.getInstance(UserId));
        mFagments.add(ReceiveApplyFailFragment.getInstance(UserId));
        // The adapter is set first so the tab strip finds pages to match its four titles.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager, moduleTitles);
        // The me tab's badge counts the unread system messages of target "8".
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "8", new RongIMClient.ResultCallback<Boolean>() {
            // Both outcomes are ignored; a failure just leaves the messages marked unread.
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the prebuilt instance for the index rather than making a new fragment, so each
         * tab keeps the user id it was built with.
         */
        @Override
        public Fragment getItem(int arg0) {
            return mFagments.get(arg0);
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions run 0 to 3, since the adapter has exactly as many pages as there are
            // titles.
            return moduleTitles[position];
        }
    }

    /**
     * This screen sends no requests, so there is nothing to handle.
     */
    @Override
    protected void handler(Message msg) {

    }
}
