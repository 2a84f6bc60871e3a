/*
 * Hosts two swipeable pages, the attention list and the fans list, in a ViewPager with a
 * SlidingTabLayout strip titled from moduleTitles. initView shows back, titles the screen with the
 * nickname stored in SPUtils under "nick", reads the "userId" extra, then builds the pages. The
 * adapter serves fragments from mFagments by index, so mFagments and moduleTitles must stay the
 * same length and order.
 */
package com.d.chongkk.activity.my;

import android.graphics.Typeface;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.fragment.my.MyAttentionFragment;
import com.d.chongkk.fragment.my.MyFansFragment;
import com.d.chongkk.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class AttentionAndFansActivty extends BaseActivity {
    private String[] moduleTitles = {"关注","粉丝"};
    /**
     * Index-aligned with moduleTitles once initFragment runs: position 0 is MyAttentionFragment,
     * position 1 is MyFansFragment.
     */
    private ArrayList<LazyLoadFragment> mFagments = new ArrayList<>();
    private AttentionAndFansActivty.MyPagerAdapter adapters;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.ll_has_order)
    LinearLayout llHasOrder;
    String UserId;

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText(SPUtils.getInstance().getString("nick"));
        UserId=getIntent().getStringExtra("userId");
        initFragment();
    }

    private void initFragment() {
        mFagments.add(new MyAttentionFragment());
        mFagments.add(new MyFansFragment());
        // The adapter reads mFagments on every getCount and getItem call, so both fragments are
        // added before it is attached to the pager.
        adapters = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapters);
        tabLayout.setViewPager(viewPager, moduleTitles);
        // Page 0 starts selected and no page-change callback has fired yet, so its title is styled
        // as active (size 17, bold) by hand.
        tabLayout.getTitleView(0).setTextSize(17);
        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The chosen tab's title becomes size 17 and every other tab's becomes 15; each
                // non-selected pass also sets tab 0's typeface to regular. Example: selecting
                // position 1 sets tab 0 to 15 and regular, and tab 1 to 17.
                for (int a = 0; a < tabLayout.getTabCount(); a++) {
                    if (position == a) {
                        tabLayout.getTitleView(position).setTextSize(17);
                    } else {
                        tabLayout.getTitleView(a).setTextSize(15);
                        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_ling_yang;
    }

    @Override
    protected void handler(Message msg) {

    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

        }
    }
    /**
     * Returns the prebuilt fragments by position, with the title at the same index of
     * moduleTitles; a position beyond moduleTitles' two entries would throw.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return moduleTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFagments.get(position);
        }
    }
}
