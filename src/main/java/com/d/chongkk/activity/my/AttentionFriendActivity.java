/*
 * Presents a friend list page and a find-friends page in a ViewPager with a SlidingTabLayout,
 * opening on the second tab. Back is handled by a plain click listener on the image view, set in
 * initView, which finishes the activity. Pages and titles come from mFagments and moduleTitles,
 * which share indices.
 */
package com.d.chongkk.activity.my;

import android.graphics.Typeface;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.fragment.my.FindFriendFragment;
import com.d.chongkk.fragment.my.FriendListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class AttentionFriendActivity extends BaseActivity {
    private String[] moduleTitles = {"好友列表", "发现好友"};
    /**
     * Filled once in initFragment: index 0 is FriendListFragment and index 1 is
     * FindFriendFragment, matching moduleTitles.
     */
    private ArrayList<LazyLoadFragment> mFagments = new ArrayList<>();
    private MyPagerAdapter adapter;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.ll_has_order)
    LinearLayout llHasOrder;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    public void initView() {
        super.initView();
        initFragment();

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initFragment() {

        mFagments.add(new FriendListFragment());
        mFagments.add(new FindFriendFragment());
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, moduleTitles);
        // The page-change listener is registered only after setCurrentTab(1), so switching to tab
        // 1 here triggers no restyling; that is why tab 1's title is styled as active by hand
        // first.
        tabLayout.getTitleView(1).setTextSize(17);
        tabLayout.getTitleView(1).setTypeface(Typeface.DEFAULT_BOLD);
        tabLayout.setCurrentTab(1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The chosen title becomes size 17 and the others 15, and each non-selected pass
                // sets tab 0 to the regular typeface. Example: selecting position 1 gives tab 0
                // size 15 and regular, and tab 1 size 17.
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
        return R.layout.activity_attention_friend;
    }

    @Override
    protected void handler(Message msg) {

    }

    /**
     * Returns the prebuilt fragments by index; getCount follows mFagments, so any page added there
     * also needs a matching moduleTitles entry.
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
