/*
 * Covers the "more users" page reached from search. Two users whose nicknames match the query are
 * created. The search screen's "more users" link opens UserMoreActivity, which must list both
 * matches. Typing into its own search box narrows the list at once, and tapping a row opens that
 * user's home page with their id.
 */
package com.d.chongkk.activity.first;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Search: more users (the list, its local filter, opening a user). */
public class UserMoreActivityTest extends DynamicFixture {

    @Test
    public void moreUsersListsEveryMatchAndOpensTheFilteredOne() throws Exception {
        user("13900000102", "猫奴小明");
        String[] kitty = user("13900000103", "猫咪控");
        me("13900000101", "阿花");
        FirstSearchActivity search = start(FirstSearchActivity.class);
        // The query "猫" matches both nicknames, so the summary shows its "more users" link.
        FirstSearchActivityTest.search(search, "猫");
        waitFor(() -> shown(search, R.id.ll_detail) && shown(search, R.id.tv_user_more));
        click(search, R.id.tv_user_more);
        UserMoreActivity more = start(UserMoreActivity.class, next(UserMoreActivity.class));
        RecyclerView list = more.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("猫奴小明", text(row(list, 0), R.id.tv_user_name));
        // New users have no pets and no dynamics, so both counts in the summary line are 0.
        assertEquals("爱宠 0  动态 0", text(row(list, 0), R.id.tv_user_type));

        ((EditText) more.findViewById(R.id.et_search)).setText("控");
        // The filter runs on the loaded list as the text changes, with no server call or wait, so
        // the count can be checked right away.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("猫咪控", text(row(list, 0), R.id.tv_user_name));
        row(list, 0).findViewById(R.id.rl_user).performClick();
        // The filtered row leads to Kitty's home page, passing her id as userid.
        assertEquals(kitty[0], next(UserHomePagerActivity.class).getStringExtra("userid"));
    }
}
