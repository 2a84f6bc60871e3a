/*
 * Checks the friends page, pager index 5 of the dynamics tab, using helpers from
 * RecommendFragmentTest. openDynamicsTab reaches the tab, page waits for a grid of a given size,
 * and row lays the grid out and fetches a row. Other users are registered and their dynamics
 * published before the viewer signs in; the viewer then follows an author through
 * /attention/attention so that author's dynamics appear. The second test also covers the empty
 * view and paging: ten rows first, one more on load-more, then a last-page toast.
 */
package com.d.chongkk.fragment.second;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.conversion.LikeAndConllectActivityTest;
import com.d.chongkk.activity.second.UserHomePagerActivityTest;
import com.d.chongkk.fragment.SecondFragment;
import com.d.chongkk.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.d.chongkk.fragment.second.RecommendFragmentTest.openDynamicsTab;
import static com.d.chongkk.fragment.second.RecommendFragmentTest.page;
import static com.d.chongkk.fragment.second.RecommendFragmentTest.row;
import static org.junit.Assert.assertEquals;

/** Friends' dynamics (the 好友 page of the 动态 tab), likes there, paging. */
public class GoodFriendFragmentTest extends AppTest {

    /**
     * Reads the text of a view inside a row that has already been fetched.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFollowedUsersDynamicsWithLikeCount() throws Exception {
        // As used below, otherUser's array holds the user id at [0] and a token usable with post
        // at [1].
        String[] fan = UserHomePagerActivityTest.otherUser("13900001501", "路人", false);
        String[] friend = UserHomePagerActivityTest.otherUser("13900001502", "好友", false);
        // This is the dynamic the friends page must show; its row is expected to carry the name
        // 好友.
        String dynamic = LikeAndConllectActivityTest.publish("4", "好友的日记");
        // The fan likes it first, so the viewer sees a count of 1 before clicking.
        post("/dynamic/zan", fan[1], "userId", fan[0], "dynamicId", dynamic);
        signIn("13900001503");
        // The viewer follows only friend, not fan, so the grid holds one row.
        post("/attention/attention", SPUtils.getInstance().getString(SpConfig.TOKEN), "targetId", friend[0]);

        SecondFragment tab = openDynamicsTab();
        // Index 5 is the friends page; page waits until its grid holds exactly 1 row.
        RecyclerView grid = page(tab, 5, GoodFriendFragment.class, 1);
        assertEquals("好友", text(row(grid, 0), R.id.tv_name));
        assertEquals("1", text(row(grid, 0), R.id.tv_zan));
        row(grid, 0).findViewById(R.id.iv_zan).performClick();
        // The viewer's like adds to fan's, so 1 becomes 2; the second click takes it back to 1.
        waitFor(() -> "2".equals(text(row(grid, 0), R.id.tv_zan)));
        row(grid, 0).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "1".equals(text(row(grid, 0), R.id.tv_zan)));
    }

    @Test
    public void pagesAndShowsEmptyView() throws Exception {
        UserHomePagerActivityTest.otherUser("13900001511", "多产", false);
        // The id of the user just registered is read from the stored prefs and kept for following
        // later.
        String author = SPUtils.getInstance().getString(SpConfig.USERID);
        // Eleven dynamics are published, one more than the first page of ten, so a single
        // load-more brings the count to 11.
        for (int i = 0; i < 11; i++) {
            LikeAndConllectActivityTest.publish("4", "第" + i + "篇");
        }
        signIn("13900001512");
        SecondFragment empty = openDynamicsTab();
        // Before the viewer follows anyone the grid must hold 0 rows; after that, the empty view
        // must become visible.
        page(empty, 5, GoodFriendFragment.class, 0);
        View none = fragment(empty).getView();
        waitFor(() -> none.findViewById(R.id.no_dynamic).getVisibility() == View.VISIBLE);

        post("/attention/attention", SPUtils.getInstance().getString(SpConfig.TOKEN), "targetId", author);
        // The tab is opened again after following, so the page loads afresh with the author's
        // dynamics.
        SecondFragment tab = openDynamicsTab();
        RecyclerView grid = page(tab, 5, GoodFriendFragment.class, 10);
        SmartRefreshLayout refresh = fragment(tab).getView().findViewById(R.id.refreshlayout);
        // The first load-more fetches the eleventh dynamic. The second finds nothing more: it must
        // show the last-page toast, and the count stays at 11.
        refresh.autoLoadMore();
        waitFor(() -> grid.getAdapter().getItemCount() == 11);
        refresh.autoLoadMore();
        waitFor(() -> "已是最后一页".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, grid.getAdapter().getItemCount());
    }

    /**
     * Finds the friends page among the tab's child fragments; returns null if none is there.
     */
    static Fragment fragment(SecondFragment tab) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof GoodFriendFragment) {
                return f;
            }
        }
        return null;
    }
}
