/*
 * Shows the user's adoption records in four swipeable tabs: all, pending review, successful and
 * expired. initView reads the user id from the launching intent and passes it to one fragment per
 * tab. The pager adapter serves fragments and titles from two parallel lists by position, and a
 * page listener enlarges the selected tab's title. GetAge separately maps an age code to a display
 * label.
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
import com.d.chongkk.fragment.my.LingYangAllFragment;
import com.d.chongkk.fragment.my.LingYangFailFragment;
import com.d.chongkk.fragment.my.LingYangSuccessFragment;
import com.d.chongkk.fragment.my.LingYangWaitFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MyLingYangActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_has_order)
    LinearLayout llHasOrder;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    private MyPagerAdapter adapters;
    /**
     * Titles and fragments are paired by index, so this order must match the order in which
     * initFragment adds the fragments.
     */
    private String[] moduleTitles = new String[]{"全部", "待审核", "领养成功", "已失效"};
    private ArrayList<LazyLoadFragment> mFagments = new ArrayList<>();
    String UserId;

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("我的领养");
        // getStringExtra gives null when the intent has no "userId" extra, and that null is then
        // passed to every fragment.
        UserId = getIntent().getStringExtra("userId");
        initFragment();
    }

    private void initFragment() {
        mFagments.add(LingYangAllFragment.getInstance(UserId));
        mFagments.add(LingYangWaitFragment.getInstance(UserId));
        mFagments.add(LingYangSuccessFragment.getInstance(UserId));
        mFagments.add(LingYangFailFragment.getInstance(UserId));

        adapters = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapters);
        tabLayout.setViewPager(viewPager, moduleTitles);
        //设置粗体
        tabLayout.getTitleView(0).setTextSize(17);
        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example with four tabs and i = 2: tab 2's title becomes 17 and tabs 0, 1 and 3
                // become 15. Only tab 0 has its typeface changed, and it turns regular whenever
                // another page is selected.
                for (int j = 0; j < tabLayout.getTabCount(); j++) {
                    if (i == j) {
                        tabLayout.getTitleView(i).setTextSize(17);
                    } else {
                        tabLayout.getTitleView(j).setTextSize(15);
                        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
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
     * Backs the ViewPager with the activity's fragment list, so pages exist only after
     * initFragment has filled it.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            // The position runs from 0 to size minus 1 and indexes both mFagments here and
            // moduleTitles in getPageTitle.
            return mFagments.get(arg0);
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return moduleTitles[position];
        }

    }

    public static String GetAge(String age) {
        String petAge = null;
        // A switch on a null age throws NullPointerException, and any code outside "1" to "13"
        // falls through and returns null. Codes 1 to 4 are three-month bands under a year, 5 to 11
        // are single years from 1 to 7, then come "8~20岁" and "20岁以上". For example, "6" gives
        // "2岁".
        switch (age) {
            case "1":
                petAge = "0~3个月";
                break;
            case "2":
                petAge = "4~6个月";
                break;
            case "3":
                petAge = "7~9个月";
                break;
            case "4":
                petAge = "10~12个月";
                break;
            case "5":
                petAge = "1岁";
                break;
            case "6":
                petAge = "2岁";
                break;
            case "7":
                petAge = "3岁";
                break;
            case "8":
                petAge = "4岁";
                break;
            case "9":
                petAge = "5岁";
                break;
            case "10":
                petAge = "6岁";
                break;
            case "11":
                petAge = "7岁";
                break;
            case "12":
                petAge = "8~20岁";
                break;
            case "13":
                petAge = "20岁以上";
                break;
        }
        return petAge;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_ling_yang;
    }

    @Override
    protected void handler(Message msg) {

    }
}
