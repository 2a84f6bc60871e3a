/*
 * Hosts four list fragments in a ViewPager linked to a SlidingTabLayout, each fragment created for
 * the user id passed in the launching intent, and enlarges the selected tab's title. Tapping the
 * right-hand title text switches an edit mode held in the static taks flag, shows or hides the
 * bottom bar, and asks each fragment's static adapter to redraw. The delete button reads the
 * SELECTTYPE preference and, when it is "1", posts the ids held by MyDynamicFragment; the reply
 * comes back through handler(Message), which only logs it. initView sets UserId before it calls
 * initFragment, because every fragment factory needs it.
 */
package com.d.chongkk.activity.my;

import android.graphics.Typeface;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.fragment.my.MyDynamicFragment;
import com.d.chongkk.fragment.my.PeiDuiPetFragment;
import com.d.chongkk.fragment.my.SearchPetListFragment;
import com.d.chongkk.fragment.my.SongYangListFragment;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPublishRecordActivity extends BaseActivity {

    /**
     * Static, so other classes can read it without holding this activity. Each new instance of the
     * screen resets it to false in initView.
     */
    public static boolean taks = false;

    /**
     * Read from the "userId" intent extra, so it is null when the extra is absent; the same value
     * is handed to all four fragment factories.
     */
    String UserId;
    @BindView(R.id.ll_has_order)
    LinearLayout llHasOrder;
    private MyPagerAdapter adapters;
    private boolean isAllChoose;

    /**
     * One title per entry of mFagments, in the same order; setViewPager and getPageTitle index
     * into this array, so a new tab needs both a fragment and a title here.
     */
    private String[] moduleTitles = new String[]{"动态", "寻宠", "配对", "送养"};
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.cb_all)
    CheckBox cb_all;

    /**
     * Pages in tab order, filled once in initFragment; MyPagerAdapter takes its page count and
     * pages from this list.
     */
    private ArrayList<LazyLoadFragment> mFagments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_ling_yang;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("发布记录");

        UserId = getIntent().getStringExtra("userId");

        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("编辑");
        taks = false;
        initFragment();
    }

    private void initFragment() {
        mFagments.add(MyDynamicFragment.getInstance(UserId));
        mFagments.add(SearchPetListFragment.getInstance(UserId));
        mFagments.add(PeiDuiPetFragment.getInstance(UserId));
        mFagments.add(SongYangListFragment.getInstance(UserId));

        // Created only after all four fragments are added, because the adapter reads mFagments for
        // its count and pages.
        adapters = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapters);
        tabLayout.setViewPager(viewPager, moduleTitles);
        // Tab 0 is the page shown on open, so it starts in the selected style of 17 sp bold;
        // onPageSelected uses 17 for the selected title and 15 for the others.
        tabLayout.getTitleView(0).setTextSize(17);
        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Visits every tab; for example, selecting position 2 of 4 sets title 2 to 17 and
                // titles 0, 1 and 3 to 15.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (position == i) {
                        tabLayout.getTitleView(position).setTextSize(17);
                    } else {
                        tabLayout.getTitleView(i).setTextSize(15);
                        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Back, edit, select-all and delete all share this handler, which dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.ll_back, R.id.tv_right_text, R.id.cb_all, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_text:
                // The flag is flipped first, so the branch below takes the new state.
                taks = !taks;
                if (taks) {
                    tv_right_text.setText("取消");
                    ll_bottom.setVisibility(View.VISIBLE);
                    // Adds 90 px of bottom padding to the content while ll_bottom is visible; the
                    // other branch sets it back to 0.
                    llHasOrder.setPadding(0, 0, 0, 90);
                    // Redraws each tab's list through its static adapter; the other three adapters
                    // are skipped while null.
                    MyDynamicFragment.adapter.notifyDataSetChanged();
                    if (SearchPetListFragment.searchPetListAdapter != null) {
                        SearchPetListFragment.searchPetListAdapter.notifyDataSetChanged();
                    }
                    if (PeiDuiPetFragment.peiDuiPetAdapter != null) {
                        PeiDuiPetFragment.peiDuiPetAdapter.notifyDataSetChanged();
                    }
                    if (SongYangListFragment.songYangListAdapter != null) {
                        SongYangListFragment.songYangListAdapter.notifyDataSetChanged();
                    }

                } else {
                    tv_right_text.setText("编辑");
                    ll_bottom.setVisibility(View.GONE);
                    llHasOrder.setPadding(0, 0, 0, 0);
                    MyDynamicFragment.adapter.notifyDataSetChanged();
                    if (SearchPetListFragment.searchPetListAdapter != null) {
                        SearchPetListFragment.searchPetListAdapter.notifyDataSetChanged();
                    }
                    if (PeiDuiPetFragment.peiDuiPetAdapter != null) {
                        PeiDuiPetFragment.peiDuiPetAdapter.notifyDataSetChanged();
                    }
                    if (SongYangListFragment.songYangListAdapter != null) {
                        SongYangListFragment.songYangListAdapter.notifyDataSetChanged();
                    }

                }

                break;
            case R.id.tv_delete:
                // Only the stored value "1" leads to a server delete; any other value just shows
                // the toast.
                String s = SPUtils.getInstance().getString("SELECTTYPE");
                if (s.equals("1")) {
                    DeleteDynamic();
                }
                // Shown on every delete tap, echoing the stored SELECTTYPE value.
                Toast.makeText(activity, "选择了" + SPUtils.getInstance().getString("SELECTTYPE"), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Builds {"ids": MyDynamicFragment.DynamicIds} and posts it as JSON; nothing is returned here,
     * and the result arrives later in handler(Message).
     */
    private void DeleteDynamic() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ids", MyDynamicFragment.DynamicIds); //动态ids
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/dynamic/delBatchByIds", jsonObject.toString(), handler, 118,
                this, false, this);
    }

    /**
     * Receives the delete result and only logs msg.obj; the lists are not refreshed here.
     */
    @Override
    protected void handler(Message msg) {
        Log.i("", "删除动态数据: " + msg.obj.toString());
    }

    /**
     * 滑动切换适配器
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Four pages once initFragment has run.
         */
        @Override
        public int getCount() {
            return mFagments.size();
        }


        /**
         * Indexes moduleTitles directly, so position must be below its length of four.
         */
        @Override
        public CharSequence getPageTitle(int position) {

            return moduleTitles[position];
        }

        /**
         * Returns the instances built in initFragment rather than new ones, so each page keeps the
         * fragment that was created with UserId.
         */
        @Override
        public Fragment getItem(int position) {
            return mFagments.get(position);
        }

    }
}
