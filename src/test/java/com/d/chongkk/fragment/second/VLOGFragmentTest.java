/*
 * Publishes one dynamic on each of labels 1 to 4 as another user. It then visits the topic pages
 * at pager indexes 1 to 4 and waits for each to hold one row. Next it returns to the Vlog, 寻宠 and
 * 领养 pages and taps each row's icon; the detail intent must carry that page's own dynamic id.
 * Showing the diary page last, before the taps, checks that a page kept by the pager still answers
 * with its own data.
 */
package com.d.chongkk.fragment.second;

import android.support.v7.widget.RecyclerView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.conversion.LikeAndConllectActivityTest;
import com.d.chongkk.activity.second.UserHomePagerActivityTest;
import com.d.chongkk.fragment.SecondFragment;

import org.junit.Test;

import static com.d.chongkk.fragment.second.RecommendFragmentTest.openDynamicsTab;
import static com.d.chongkk.fragment.second.RecommendFragmentTest.page;
import static com.d.chongkk.fragment.second.RecommendFragmentTest.row;
import static org.junit.Assert.assertEquals;

/** The topic pages 领养, 寻宠, Vlog and 日记 of the 动态 tab, each showing and opening its own dynamics. */
public class VLOGFragmentTest extends AppTest {

    @Test
    public void eachTopicPageKeepsItsOwnTaps() throws Exception {
        UserHomePagerActivityTest.otherUser("13900001411", "话题作者", false);
        String adopt = LikeAndConllectActivityTest.publish("1", "领养");
        String search = LikeAndConllectActivityTest.publish("2", "寻宠");
        String vlog = LikeAndConllectActivityTest.publish("3", "vlog");
        // The diary's id is not kept, because only that page's row count is checked.
        LikeAndConllectActivityTest.publish("4", "日记");
        signIn("13900001412");

        SecondFragment tab = openDynamicsTab();
        page(tab, 1, AdoptFragment.class, 1);
        page(tab, 2, SearchPetFragment.class, 1);
        // This grid reference is fetched again below, after the diary page has been shown.
        RecyclerView vlogGrid = page(tab, 3, VLOGFragment.class, 1);
        page(tab, 4, DiaryFragment.class, 1);
        // Back on the Vlog page (its view kept by the pager), a tap opens the Vlog dynamic, not the diary's.
        vlogGrid = page(tab, 3, VLOGFragment.class, 1);
        row(vlogGrid, 0).findViewById(R.id.iv_item_icon).performClick();
        assertEquals(vlog, nextStarted().getStringExtra("dataId"));
        // Each page is shown again before its tap, so the tap lands on the visible page's own
        // grid.
        RecyclerView searchGrid = page(tab, 2, SearchPetFragment.class, 1);
        row(searchGrid, 0).findViewById(R.id.iv_item_icon).performClick();
        assertEquals(search, nextStarted().getStringExtra("dataId"));
        RecyclerView adoptGrid = page(tab, 1, AdoptFragment.class, 1);
        row(adoptGrid, 0).findViewById(R.id.iv_item_icon).performClick();
        assertEquals(adopt, nextStarted().getStringExtra("dataId"));
    }
}
