/*
 * Tests the blacklist. Two other users are blocked on the server, and the list is reached from
 * PrivateSettingActivity. Rows appear in the order the users were added. A row's rl_friend opens
 * that user's home page, and tv_clear_black_list unblocks the user both on screen and on the
 * server, which blocked checks without a token.
 */
package com.d.chongkk.activity.my;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The blacklist, opened from the privacy settings; a row opens the user, 移除 unblocks. */
public class BlackListListActivityTest extends MyScreens {

    /**
     * -1 when no adapter is set yet keeps "not loaded" apart from an empty list, so a wait on a
     * count cannot pass early.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static JSONArray blocked(String me) throws Exception {
        return post("/blackList/queryBlackList", null, "userId", me).getJSONArray("body");
    }

    @Test
    public void blockedUsersAreListedOpenedAndUnblocked() throws Exception {
        String[] cat = otherUser("13800000072", "橘猫");
        String[] dog = otherUser("13800000073", "柴犬");
        // The signing-in user is created after the others, so the token and screen belong to me.
        String me = signIn("13800000071");
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        post("/blackList/addBlackList", token, "acceptor", cat[0]);
        post("/blackList/addBlackList", token, "acceptor", dog[0]);

        PrivateSettingActivity privacy = start(PrivateSettingActivity.class);
        click(privacy, R.id.ll_black_list);
        BlackListListActivity screen = start(BlackListListActivity.class, started(BlackListListActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv);
        waitFor(() -> rows(list) == 2);
        assertEquals("黑名单", text(screen, R.id.tv_title));
        assertEquals("橘猫", text(list.getChildAt(0), R.id.tvCity));

        list.getChildAt(1).findViewById(R.id.rl_friend).performClick();
        assertEquals(dog[0], started(UserHomePagerActivity.class).getStringExtra("userid"));

        list.getChildAt(0).findViewById(R.id.tv_clear_black_list).performClick();
        // The wait covers both the adapter count and the child views, because removing the row's
        // view can lag behind the data change.
        waitFor(() -> rows(list) == 1 && list.getChildCount() == 1);
        assertEquals("柴犬", text(list.getChildAt(0), R.id.tvCity));
        assertEquals(1, blocked(me).size());
        // Only the second blocked user is left on the server.
        assertEquals(dog[0], blocked(me).getJSONObject(0).getString("id"));
    }
}
