/*
 * A single test covering the "more dynamics" grid reached from the search screen. Another user
 * publishes three 猫咪 dynamics, and the app is signed in as 阿花. The test checks the grid's order,
 * filtering through the search box, a like and unlike that the server's count confirms, and
 * opening the detail and the author's home page from a row.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Search: more dynamics (grid, local filter, opening one), like / unlike in that grid. */
public class DynamicMoreActivityTest extends DynamicFixture {

    @Test
    public void moreDynamicsFilterLikeAndOpen() throws Exception {
        String[] bob = user("13900000302", "小明");
        String first = publish(bob, "猫咪第一次洗澡", 1, "a.png");
        publish(bob, "猫咪睡午觉", 1, "b.png");
        publish(bob, "猫咪玩逗猫棒", 2, "c.png");
        me("13900000301", "阿花");
        FirstSearchActivity search = start(FirstSearchActivity.class);
        FirstSearchActivityTest.search(search, "猫咪");
        // The "more" link only appears once the search results have loaded.
        waitFor(() -> shown(search, R.id.ll_detail) && shown(search, R.id.tv_dynacims_more));
        click(search, R.id.tv_dynacims_more);
        DynamicMoreActivity more = start(DynamicMoreActivity.class, next(DynamicMoreActivity.class));
        RecyclerView grid = more.findViewById(R.id.rv_list);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // The last dynamic published, of type 2, comes first, so the grid is ordered newest first.
        assertEquals("猫咪玩逗猫棒", text(row(grid, 0), R.id.tv_item_name));
        assertEquals("小明", text(row(grid, 0), R.id.tv_name));

        ((EditText) more.findViewById(R.id.et_search)).setText("洗澡");
        // Typing into the box filters with no new request. Only "猫咪第一次洗澡" contains 洗澡, so row 0 is
        // now the dynamic `first`.
        RecyclerView.Adapter<?> filtered = grid.getAdapter();
        assertEquals(1, filtered.getItemCount());
        row(grid, 0).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "1".equals(text(row(grid, 0), R.id.tv_zan)));
        // The server's like count confirms that the click was sent, not just drawn on screen.
        assertEquals(1, post("/dynamic/getOne", null, "dynamicId", first).getJSONObject("body").getIntValue("likes"));
        row(grid, 0).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "0".equals(text(row(grid, 0), R.id.tv_zan)));
        assertEquals(0, post("/dynamic/getOne", null, "dynamicId", first).getJSONObject("body").getIntValue("likes"));

        // Tapping the picture opens the detail with the dynamic id, and tapping the avatar opens
        // the author's home page with bob's id.
        row(grid, 0).findViewById(R.id.iv_item_icon).performClick();
        Intent detail = next(SearchDetailActivity.class);
        assertEquals(first, detail.getStringExtra("dataId"));
        row(grid, 0).findViewById(R.id.iv_header).performClick();
        assertEquals(bob[0], next(UserHomePagerActivity.class).getStringExtra("userid"));
    }
}
