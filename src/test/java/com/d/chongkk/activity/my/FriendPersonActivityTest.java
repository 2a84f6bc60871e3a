/*
 * Tests the fans and follows tabs of FriendPersonActivity. One fan follows the signed-in user.
 * Following back turns the row's button into the mutual label and moves the counts. The follows
 * tab then lists that user, opens their home page, and an unfollow there empties the tab and
 * resets its count.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;

import static android.os.Looper.getMainLooper;
import static com.d.chongkk.activity.my.MeTab.count;
import static com.d.chongkk.activity.my.MeTab.row;
import static com.d.chongkk.activity.my.MeTab.token;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Follows / fans list with follow back and unfollow. */
public class FriendPersonActivityTest extends AppTest {

    @Test
    public void followBackAFanThenUnfollowOnTheFollowsTab() throws Exception {
        String me = signIn("13800001601");
        post("/user/updateTUser", token(), "nickName", "小明");
        String fan = signIn("13800001602");
        post("/user/updateTUser", token(), "nickName", "豆豆");
        // The fan follows me under the fan's token, before the test switches back to me.
        post("/attention/attention", token(), "sourceId", fan, "targetId", me, "path", "站内动态");
        signIn("13800001601");
        // The screen title is the locally stored nickname.
        SPUtils.getInstance().put(SpConfig.NICK, "小明");

        FriendPersonActivity a = MeTab.open(FriendPersonActivity.class, MeTab.tap(R.id.ll_my_fans));
        RecyclerView list = a.findViewById(R.id.rv_list);
        TextView fans = a.findViewById(R.id.tv_select_fans);
        TextView follows = a.findViewById(R.id.tv_select_attention);
        assertEquals("小明", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> count(list) == 1);
        assertEquals("粉丝 1", fans.getText().toString());
        assertEquals("关注 0", follows.getText().toString());
        assertEquals("豆豆", MeTab.<TextView>row(list, 0, R.id.tv_name).getText().toString());
        TextView button = row(list, 0, R.id.tv_add_friend);
        // A fan not yet followed back shows the plain follow label.
        assertEquals("关注", button.getText().toString());

        button.performClick();
        waitFor(() -> "互相关注".equals(MeTab.<TextView>row(list, 0, R.id.tv_add_friend).getText().toString()));

        a.findViewById(R.id.ll_my_attention).performClick();
        // Switching tabs reloads the list, so the wait covers both the count label and the row.
        waitFor(() -> "关注 1".equals(follows.getText().toString()) && count(list) == 1);
        assertEquals("互相关注", MeTab.<TextView>row(list, 0, R.id.tv_add_friend).getText().toString());
        row(list, 0, R.id.iv_friend_header).performClick();
        Intent home = nextStarted();
        assertEquals(UserHomePagerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(fan, home.getStringExtra("userid"));

        shadowOf(getMainLooper()).idle();
        // Tapping the mutual label on the follows tab unfollows. The count drops to 0 and the row
        // goes away.
        row(list, 0, R.id.tv_add_friend).performClick();
        waitFor(() -> "关注 0".equals(follows.getText().toString()) && count(list) == 0);
    }
}
