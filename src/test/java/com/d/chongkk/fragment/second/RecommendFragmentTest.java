/*
 * Holds shared steps for the dynamics-tab tests and the test of the tab's first page.
 * openDynamicsTab starts the main screen, taps the dynamics tab and waits for the fragment tagged
 * tab1 to have a view. page switches that tab's pager and waits until a fragment of the wanted
 * class has a grid with the expected row count. row lays the grid out by hand so a view holder
 * exists for a position. The test publishes a vlog and a diary as another user, then checks the
 * listing, toggles a like and confirms it on the server, and finally follows the header and icon
 * taps.
 */
package com.d.chongkk.fragment.second;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.AppTest;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.activity.conversion.LikeAndConllectActivityTest;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.activity.second.UserHomePagerActivityTest;
import com.d.chongkk.fragment.SecondFragment;

import org.junit.Test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Dynamics by topic in the 动态 tab, like/unlike in the grid. */
public class RecommendFragmentTest extends AppTest {

    /** Starts the main screen and opens the 动态 tab. */
    public static SecondFragment openDynamicsTab() {
        MainActivity main = start(MainActivity.class);
        UserHomePagerActivityTest.click(main, R.id.tv_tab_dynamic);
        // The fragment is added asynchronously after the tab click, and its view must exist before
        // callers look up child views in it.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tab1") != null
                && main.getSupportFragmentManager().findFragmentByTag("tab1").getView() != null);
        return (SecondFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
    }

    /** Shows the tab's page and returns its grid once it holds count rows. */
    public static RecyclerView page(SecondFragment tab, int index, Class<? extends Fragment> type, int count) {
        ((ViewPager) tab.getView().findViewById(R.id.viewPager)).setCurrentItem(index);
        // Idling runs the pager's queued work so the page fragment is created before polling
        // starts.
        shadowOf(getMainLooper()).idle();
        // A one-element array lets the lambda hand back the fragment it finds, since a lambda
        // cannot assign a local variable.
        Fragment[] page = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                // If more than one fragment matches, the last one with a view wins.
                if (type.isInstance(f) && f.getView() != null) {
                    page[0] = f;
                }
            }
            // The count must match exactly, so passing 0 waits for an empty adapter rather than
            // accepting any adapter.
            return page[0] != null && ((RecyclerView) page[0].getView().findViewById(R.id.rv_list)).getAdapter() != null
                    && ((RecyclerView) page[0].getView().findViewById(R.id.rv_list)).getAdapter().getItemCount() == count;
        });
        // A second idle lets the list settle after its data arrives, before the grid is returned.
        shadowOf(getMainLooper()).idle();
        return page[0].getView().findViewById(R.id.rv_list);
    }

    public static View row(RecyclerView grid, int position) {
        // Robolectric draws no frames, so the grid is measured and laid out by hand at 1080 by
        // 4000 px; without this no holders are bound. Rows below that height still get no holder.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition returns null for an unbound position, so this line
        // would throw for a row outside the laid-out area.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void recommendShowsAllAndTogglesLike() throws Exception {
        String[] author = UserHomePagerActivityTest.otherUser("13900001401", "作者", false);
        // The diary is published after the vlog and is expected at position 0, with the vlog at
        // position 1.
        String vlog = LikeAndConllectActivityTest.publish("3", "vlog一则");
        String diary = LikeAndConllectActivityTest.publish("4", "日记一则");
        String me = signIn("13900001402");

        SecondFragment tab = openDynamicsTab();
        RecyclerView grid = page(tab, 0, RecommendFragment.class, 2);
        assertEquals("日记一则", text(row(grid, 0), R.id.tv_item_name));
        assertEquals("作者", text(row(grid, 0), R.id.tv_name));
        assertEquals("0", text(row(grid, 0), R.id.tv_zan));

        row(grid, 0).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "1".equals(text(row(grid, 0), R.id.tv_zan)));
        // The server's list for label 4, requested as the viewer, must show one like on the diary,
        // so the click is confirmed beyond the view.
        JSONObject liked = post("/dynamic/queryListByTag", null, "labelCode", "4", "currentUserId", me)
                .getJSONObject("body").getJSONArray("records").getJSONObject(0);
        assertEquals(1, liked.getIntValue("zan"));
        assertEquals(diary, liked.getString("id"));
        row(grid, 0).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "0".equals(text(row(grid, 0), R.id.tv_zan)));

        // The header and icon taps on the vlog row must open the author's home page and the vlog's
        // detail.
        row(grid, 1).findViewById(R.id.iv_header).performClick();
        Intent home = nextStarted();
        assertEquals(UserHomePagerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(author[0], home.getStringExtra("userid"));
        row(grid, 1).findViewById(R.id.iv_item_icon).performClick();
        Intent detail = nextStarted();
        assertEquals(SearchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(vlog, detail.getStringExtra("dataId"));
    }

}
