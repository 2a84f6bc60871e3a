/*
 * Tests for the home search: results, history and liking from the results. search() types a
 * keyword and fires the keyboard's search action the way a user would. history() reads the stored
 * history straight from the app's "searchHistory" preferences. Each test makes another user with a
 * dynamic through the server, then signs the app in as someone else, so results belong to a
 * different author than the viewer.
 */
package com.d.chongkk.activity.first;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home search with history, like / unlike a dynamic from the search. */
public class FirstSearchActivityTest extends DynamicFixture {

    static void search(FirstSearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.et_search);
        // The box is made the current focus before the action, as it would be while a user types.
        shadowOf(search).setCurrentFocus(box);
        box.setText(keyword);
        // The IME search action is what starts a search, not any text change.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static String history() {
        // The history is one stored string, and it is "" when nothing has been saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("searchHistory", Context.MODE_PRIVATE)
                .getString("searchHistory", "");
    }

    @Test
    public void searchFromHomeShowsResultsOpensThemAndKeepsHistory() throws Exception {
        String[] bob = user("13900000002", "猫奴小明");
        String dynamic = publish(bob, "家里的猫咪在晒太阳", 1, "d1.png");
        me("13900000001", "阿花");

        MainActivity main = start(MainActivity.class);
        // Tapping the home search box starts the search screen; next() checks that intent, which
        // is then used to start it.
        main.findViewById(R.id.et_search).performClick();
        FirstSearchActivity search = start(FirstSearchActivity.class, next(FirstSearchActivity.class));
        search(search, "猫");
        waitFor(() -> text(search, R.id.tv_user_name).length() > 0);
        assertTrue(shown(search, R.id.ll_detail));
        // The matching user has no pets and the one dynamic published above.
        assertEquals("爱宠 0 动态 1", text(search, R.id.tv_pet_num));
        assertEquals("幼猫每天该喂几顿？", text(search, R.id.tv_knowledge_content1));
        assertEquals("猫咪疫苗时间表", text(search, R.id.tv_knowledge_content2));
        RecyclerView grid = search.findViewById(R.id.rv_list);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("家里的猫咪在晒太阳", text(row(grid, 0), R.id.tv_item_name));

        click(search, R.id.ll_search_user);
        assertEquals(bob[0], next(UserHomePagerActivity.class).getStringExtra("userid"));
        click(search, R.id.ll_knowledge_item2);
        Intent article = next(KnowledgeDetailActivity.class);
        // The second knowledge item passes its id "4" and its title to the article screen.
        assertEquals("4", article.getStringExtra("contentId"));
        assertEquals("猫咪疫苗时间表", article.getStringExtra("content"));
        row(grid, 0).findViewById(R.id.iv_item_icon).performClick();
        Intent detail = next(SearchDetailActivity.class);
        assertEquals(dynamic, detail.getStringExtra("dataId"));
        assertEquals(bob[0], detail.getStringExtra("dataUserId"));
        // The keyword is saved once the search has run.
        assertTrue(history().contains("猫"));

        // the next visit offers the keyword as a chip; tapping it searches again; the bin wipes the history
        FirstSearchActivity again = start(FirstSearchActivity.class);
        RecyclerView chips = again.findViewById(R.id.rv_history_search);
        assertEquals("猫", text(row(chips, 0), R.id.tv_search_item));
        // Tapping a chip searches again and puts its keyword back into the box.
        row(chips, 0).findViewById(R.id.tv_search_item).performClick();
        waitFor(() -> "猫奴小明".equals(text(again, R.id.tv_user_name)));
        assertEquals("猫", text(again, R.id.et_search));
        // The bin empties both the chip list and the stored string.
        click(again, R.id.iv_clear);
        assertEquals(0, chips.getAdapter().getItemCount());
        assertEquals("", history());
    }

    @Test
    public void likeAndUnlikeFromTheResults() throws Exception {
        String[] bob = user("13900000012", "狗狗达人");
        String dynamic = publish(bob, "狗狗学会握手了", 1, "d2.png");
        String[] me = me("13900000011", "小李");
        FirstSearchActivity search = start(FirstSearchActivity.class);
        search(search, "握手");
        RecyclerView grid = search.findViewById(R.id.rv_list);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("0", text(row(grid, 0), R.id.tv_zan));

        row(grid, 0).findViewById(R.id.iv_zan).performClick();
        // The row is checked for null because the list rebinds while the count updates.
        waitFor(() -> row(grid, 0) != null && "1".equals(text(row(grid, 0), R.id.tv_zan)));
        row(grid, 0).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> row(grid, 0) != null && "0".equals(text(row(grid, 0), R.id.tv_zan)));

        // liked meanwhile elsewhere: the server refuses a second like and the screen says so
        post("/dynamic/zan", me[1], "dynamicId", dynamic);
        // The screen still shows 0 likes, so this click sends a like, and the server refuses it
        // because one was already posted with the same token.
        row(grid, 0).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "已经点过赞了".equals(toast()));
    }

    @Test
    public void emptyKeywordNoMatchAndTheHistoryRules() throws Exception {
        me("13900000021", "小王");
        FirstSearchActivity search = start(FirstSearchActivity.class);
        // An empty keyword searches nothing: the history panel stays, no results show and nothing
        // is stored.
        search(search, "");
        settle(300);
        assertTrue(shown(search, R.id.ll_history));
        assertFalse(shown(search, R.id.ll_detail));
        assertEquals("", history());

        search(search, "没有这种东西");
        waitFor(() -> shown(search, R.id.no_road_way));
        assertFalse(shown(search, R.id.ll_detail));

        // a keyword searched again moves to the front; at most eight chips are offered
        for (String k : new String[]{"狗", "猫", "狗"}) {
            // History is "没有这种东西" and then 狗 and 猫. Searching 狗 again moves it to the front,
            // giving 狗, 猫, "没有这种东西", so there are 3 chips and the empty search added none.
            search(search, k);
        }
        RecyclerView chips = start(FirstSearchActivity.class).findViewById(R.id.rv_history_search);
        assertEquals(3, chips.getAdapter().getItemCount());
        assertEquals("狗", text(row(chips, 0), R.id.tv_search_item));
        assertEquals("猫", text(row(chips, 1), R.id.tv_search_item));
        // Nine more keywords make twelve distinct ones, so the cap of 8 applies, with the newest,
        // 词9, first.
        for (int i = 1; i <= 9; i++) {
            search(search, "词" + i);
        }
        settle(300);
        RecyclerView most = start(FirstSearchActivity.class).findViewById(R.id.rv_history_search);
        assertEquals(8, most.getAdapter().getItemCount());
        assertEquals("词9", text(row(most, 0), R.id.tv_search_item));
    }
}
