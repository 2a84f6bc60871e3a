/*
 * Builds the five-tab home screen. initView wires each bottom-bar TextView to changeFragment,
 * picks up fragments restored under the tags "tab0" to "tab4", shows tab 0, and then acts on any
 * pending push target stored in SPUtils. changeFragment is the only path for switching tabs, and
 * it keeps the fragments, currentIndex and the tab highlights in step. While alive, the activity
 * registers itself in MyApplication.mainActivity, and onDestroy clears that reference only if it
 * still points here.
 */
package com.d.chongkk;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.fragment.FifthFragment;
import com.d.chongkk.fragment.FirstFragment;
import com.d.chongkk.fragment.FourthFragment;
import com.d.chongkk.fragment.SecondFragment;
import com.d.chongkk.fragment.ThirdFragment;
import com.d.chongkk.utils.SPUtils;

import io.rong.imkit.RongIM;

/**
 * 主页 - 五个导航栏：爱宠 / 动态 / 发现 / 消息 / 我的。
 * A tab's fragment is added the first time it is chosen and then only shown or hidden, so each
 * tab loads its data once, when first shown.
 */
public class MainActivity extends BaseActivity {
    /**
     * mTitles, mIconUnselectIds, mTabIds, tabs and fragments are parallel arrays indexed by tab
     * position, so all five must keep the same order and length.
     */
    private String[] mTitles = {"爱宠", "动态", "发现", "消息", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.icon_pet_unselect, R.mipmap.icon_dynacim_unselect,
            R.mipmap.icon_circle_unselect, R.mipmap.icon_message_unselect, R.mipmap.icon_me_unselect};
    private int[] mTabIds = {R.id.tv_tab_pet, R.id.tv_tab_dynamic, R.id.tv_tab_circle, R.id.tv_tab_message, R.id.tv_tab_me};
    private TextView[] tabs = new TextView[5];
    private Fragment[] fragments = new Fragment[5];
    /**
     * Index of the tab shown, -1 before the first one.
     */
    private int currentIndex = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        MyApplication.mainActivity = this;
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each anonymous listener captures its own tab index
            // instead of the changing loop variable.
            final int index = i;
            tabs[i] = findViewById(mTabIds[i]);
            tabs[i].setText(mTitles[i]);
            tabs[i].setCompoundDrawablesWithIntrinsicBounds(0, mIconUnselectIds[i], 0, 0);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeFragment(index);
                }
            });
        }
        // Fragments the system restored keep their tags, so they are picked up again rather than
        // added twice.
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = fm.findFragmentByTag("tab" + i);
        }
        // Runs after the restore loop, so a restored tab 0 is shown rather than created a second
        // time. Because currentIndex is still -1, the repeat check in changeFragment lets this
        // first call through.
        changeFragment(0);
        // a tapped push (SealNotificationReceiver) leaves the chat or page it points at
        SPUtils sp = SPUtils.getInstance();
        if ("1".equals(sp.getString(SpConfig.CONVERSATION))) {
            RongIM.getInstance().startPrivateChat(this, sp.getString(SpConfig.TARGETID), sp.getString(SpConfig.TARGETNAME));
        } else if ("2".equals(sp.getString(SpConfig.CONVERSATION))) {
            startActivity(new Intent(this, BaseWebActivity.class).putExtra("web_url", sp.getString(SpConfig.ContentUrl)));
        }
        // All four keys are removed whichever branch ran, so a pending target is acted on only
        // once.
        sp.remove(SpConfig.CONVERSATION);
        sp.remove(SpConfig.TARGETID);
        sp.remove(SpConfig.TARGETNAME);
        sp.remove(SpConfig.ContentUrl);
    }

    /**
     * Shows the tab at index (0 爱宠, 1 动态, 2 发现, 3 消息, 4 我的) and marks it in the bottom bar.
     */
    public void changeFragment(int index) {
        // An index out of range and a repeat tap on the tab already shown do nothing. For example,
        // tapping 发现 twice commits only one transaction.
        if (index < 0 || index >= fragments.length || index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Only visible fragments are hidden; slots still null have never been added and need
            // no step.
            if (i != index && fragments[i] != null && !fragments[i].isHidden()) {
                transaction.hide(fragments[i]);
            }
        }
        // On the first visit the fragment is created and added under the tag "tab"+index, the same
        // tag initView looks up after a restore. Later visits only show it, so it keeps its state.
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss does not throw when called after the state has been saved, at
        // the cost that this change may be missing from the saved state.
        transaction.commitAllowingStateLoss();
        currentIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            // Every tab is reset on each call, so exactly one is selected and coloured 0xFF333333
            // while the other four get 0xFF999999.
            tabs[i].setTextColor(i == index ? 0xFF333333 : 0xFF999999);
        }
    }

    /**
     * Maps an index to a new fragment. Any index other than 0 to 3 gives FifthFragment, but it is
     * reached only as 4 because changeFragment rejects other values.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new FirstFragment();
            case 1:
                return new SecondFragment();
            case 2:
                return new ThirdFragment();
            case 3:
                return new FourthFragment();
            default:
                return new FifthFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer MainActivity that has already registered itself from being unset
        // when an older instance is destroyed.
        if (MyApplication.mainActivity == this) {
            MyApplication.mainActivity = null;
        }
    }

    @Override
    protected void handler(Message msg) {

    }
}
