/*
 * Supplies a ViewPager with fragments and their tab titles, taken from two parallel collections
 * indexed by page position. The page count comes from the titles array alone, so the fragment list
 * must hold at least that many entries.
 */
package com.d.chongkk.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class DealPageAdapter extends FragmentPagerAdapter {

    private String[] moduleTitles;
    private ArrayList<Fragment> fragments;

    public DealPageAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        moduleTitles = titles;
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        // A null titles array yields zero pages.
        return moduleTitles == null ? 0 : moduleTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return moduleTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Pages are kept; nothing is destroyed when they leave the screen.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is a Fragment, and it owns a view when that view is the fragment's root
        // view.
        return ((Fragment) object).getView() == view;
    }
}
