/*
 * Hosts two map pages in a pager. initView first removes any child fragments left from an earlier
 * view of this fragment. It then creates both pages, handing each this host's tab bar and 筛选 view,
 * attaches the adapter and tab strip, and listens for page changes so that 筛选 opens the drawer of
 * whichever page is showing.
 */
package com.d.chongkk.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.fragment.third.NearShopsFragment;
import com.d.chongkk.fragment.third.NearbyFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 第三个导航栏 - 发现：附近的人 and 附近店铺 (both maps). The tab bar and the 筛选 button belong to
 * this host; each page hides and shows them itself and hooks 筛选 to its own drawer when first shown
 * (the host hooks it again when the user returns to a page).
 */
public class ThirdFragment extends LazyLoadFragment {
    /**
     * Found in initView; the pages keep references to tabLayout and tv_choose, so these views must
     * exist before the pages are made.
     */
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    TextView tv_choose;
    private String[] moduleTitles = new String[]{"附近的人", "附近店铺"};
    private ArrayList<LazyLoadFragment> mFagments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.viewPager);
        tv_choose = view.findViewById(R.id.tv_choose);
        // Child fragments stay in the child manager when this fragment's view is rebuilt; removing
        // them first stops the adapter from reusing old pages that still hold the previous
        // tabLayout and tv_choose.
        if (!getChildFragmentManager().getFragments().isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment old : getChildFragmentManager().getFragments()) {
                transaction.remove(old);
            }
            // The removal runs at once, before the adapter below looks for pages, and does not
            // throw if state was already saved; in that case the removal may not be kept on
            // restore.
            transaction.commitNowAllowingStateLoss();
        }
        // Cleared so that a repeat initView holds exactly two pages, matching the two titles.
        mFagments.clear();
        // The pages keep these two views, so they are made after the host's view exists.
        mFagments.add(NearbyFragment.getInstance(tabLayout, tv_choose));
        mFagments.add(NearShopsFragment.getInstance(tabLayout, tv_choose));
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager, moduleTitles);
        // A page hooks 筛选 only when first shown, so on a return to a page it is hooked here again.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // getView is null while a page's view is not yet created or has been destroyed;
                // then nothing is rebound and 筛选 keeps its previous listener.
                View page = mFagments.get(position).getView();
                if (page == null) {
                    return;
                }
                // The pages use different drawer ids: position 0 looks up drawer_layouts and any
                // other position looks up drawer_layout, so each id must exist in its page's
                // layout.
                final DrawerLayout drawer = page.findViewById(position == 0 ? R.id.drawer_layouts : R.id.drawer_layout);
                // Each page change replaces the previous listener, so 筛选 opens only the current
                // page's drawer.
                tv_choose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // GravityCompat.END opens the drawer from the trailing edge, which is the
                        // right side in left-to-right layouts.
                        drawer.openDrawer(GravityCompat.END);
                    }
                });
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
            // Returns the pre-built instance; it is used only for positions the adapter has not
            // created yet.
            return mFagments.get(position);
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position is 0 or 1, indexing the two titles.
            return moduleTitles[position];
        }
    }
}
