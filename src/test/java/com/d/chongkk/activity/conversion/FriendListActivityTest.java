/*
 * Has the signed-in user follow two others and checks the friend list. It loads both users, typing
 * in the search box narrows the list at once, a row click starts the user's page with that row's
 * id, and the clear button brings back the full list. With nobody followed, the empty view shows
 * and the list frame is gone.
 */
package com.d.chongkk.activity.conversion;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.activity.second.UserHomePagerActivityTest;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Followed users ("开始聊天"), filtered by nickname; a row opens the user's page. */
public class FriendListActivityTest extends AppTest {

    @Test
    public void listsFiltersAndOpensFollowedUser() throws Exception {
        String a = UserHomePagerActivityTest.otherUser("13900001101", "Alice", false)[0];
        String b = UserHomePagerActivityTest.otherUser("13900001102", "bob", false)[0];
        signIn("13900001103");
        // The signed-in user's token from settings authenticates both follow posts.
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        post("/attention/attention", token, "targetId", a);
        post("/attention/attention", token, "targetId", b);

        FriendListActivity screen = start(FriendListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("开始聊天", UserHomePagerActivityTest.text(screen, R.id.tv_title));

        ((EditText) screen.findViewById(R.id.et_search)).setText("bo");
        // The count is read before any idle, so the filtering has to happen during setText itself;
        // "bo" keeps bob and drops Alice.
        assertEquals(1, list.getAdapter().getItemCount());
        // The idle lets the list bind its filtered row, so a holder exists at position 0.
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_friend).performClick();
        Intent home = nextStarted();
        assertEquals(UserHomePagerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(b, home.getStringExtra("userid"));

        // Clearing the box brings the count back to both followed users.
        UserHomePagerActivityTest.click(screen, R.id.iv_clear);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void nobodyFollowedShowsEmptyView() throws Exception {
        signIn("13900001111");
        FriendListActivity screen = start(FriendListActivity.class);
        waitFor(() -> screen.findViewById(R.id.no_comment).getVisibility() == View.VISIBLE);
        assertEquals("嗯~我的小伙伴呢", UserHomePagerActivityTest.text(screen, R.id.tv_content));
        assertEquals(View.GONE, screen.findViewById(R.id.fl_friend).getVisibility());
    }
}
