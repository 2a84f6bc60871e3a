/*
 * Builds a six-page tabbed pager of child feeds under this fragment. initView fills mFagments,
 * hands them to a FragmentPagerAdapter on the child fragment manager, links the tab strip to the
 * pager with moduleTitles and makes the search icon open SearchCircleActivity. lazyLoad and
 * handler are empty, so all the work happens in initView.
 */
package com.d.chongkk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.d.chongkk.R;
import com.d.chongkk.activity.circle.SearchCircleActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.fragment.second.AdoptFragment;
import com.d.chongkk.fragment.second.DiaryFragment;
import com.d.chongkk.fragment.second.GoodFriendFragment;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.fragment.second.SearchPetFragment;
import com.d.chongkk.fragment.second.VLOGFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 第二个导航栏 - 动态：推荐、领养、寻宠、Vlog、日记 (the first five pages in labelCode order 0 to 4)
 * and the friends' feed, with the way into the circle search.
 */
public class SecondFragment extends LazyLoadFragment {
    /**
     * Found in initView and null until then.
     */
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    ImageView iv_search;
    /**
     * Titles line up with mFagments by index.
     */
    private String[] moduleTitles = new String[]{"推荐", "领养", "寻宠", "Vlog", "日记", "好友"};
    /**
     * The adapter reads this list live, so its size is the page count; only initView fills it.
     */
    private ArrayList<LazyLoadFragment> mFagments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.viewPager);
        iv_search = view.findViewById(R.id.iv_search);
        // Cleared so that a repeat initView does not append a second set of six pages; without it
        // the count would be 12 while the titles stay at 6, and the title for page 6 would be out
        // of bounds.
        mFagments.clear();
        mFagments.add(new RecommendFragment());
        mFagments.add(new AdoptFragment());
        mFagments.add(new SearchPetFragment());
        mFagments.add(new VLOGFragment());
        mFagments.add(new DiaryFragment());
        mFagments.add(new GoodFriendFragment());
        // The child fragment manager keeps the pages nested under this fragment;
        // FragmentPagerAdapter reuses a page it already holds for a position rather than calling
        // getItem again.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // FlycoTabLayout checks the titles against the page count, so moduleTitles and mFagments
        // must have the same length.
        tabLayout.setViewPager(viewPager, moduleTitles);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchCircleActivity.class));
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void handler(Message msg) {

    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance each time; the adapter asks only for positions it has not
            // created yet.
            return mFagments.get(position);
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must be below 6; moduleTitles and mFagments are kept in step by hand.
            return moduleTitles[position];
        }
    }
}
