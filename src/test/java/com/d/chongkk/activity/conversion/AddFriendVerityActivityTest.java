/*
 * Opens the friend request screen through open, which passes the target's id and nickname as
 * extras. A sent request finishes the screen and stores its note as the request's remark on the
 * server. A request to oneself only shows a toast and leaves the screen open.
 */
package com.d.chongkk.activity.conversion;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A friend request with a note. */
public class AddFriendVerityActivityTest extends AppTest {

    static AddFriendVerityActivity open(String id, String nick) {
        return start(AddFriendVerityActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddFriendVerityActivity.class)
                .putExtra("friendId", id).putExtra("friendNick", nick));
    }

    @Test
    public void sendsRequestWithNote() throws Exception {
        String[] target = UserHomePagerActivityTest.otherUser("13900001001", "小李", false);
        signIn("13900001002");
        AddFriendVerityActivity screen = open(target[0], "小李");
        ((EditText) screen.findViewById(R.id.et_content)).setText("我是楼下遛狗的");
        UserHomePagerActivityTest.click(screen, R.id.tv_add_friend);
        waitFor(screen::isFinishing);
        assertEquals("添加好友请求已发送", ShadowToast.getTextOfLatestToast());
        // Read back through the target's incoming request list; index 0 holds this request because
        // this test sends the only one to that user.
        JSONObject request = post("/friend/queryAddFriendList", null, "userId", target[0]).getJSONArray("body").getJSONObject(0);
        assertEquals("我是楼下遛狗的", request.getString("remark"));
    }

    @Test
    public void refusedRequestStaysOnScreen() throws Exception {
        String me = signIn("13900001011");
        AddFriendVerityActivity screen = open(me, "自己");
        UserHomePagerActivityTest.click(screen, R.id.tv_add_friend);
        // Waits on the toast rather than on the screen, since a refused request never finishes it.
        waitFor(() -> "不能添加自己为好友".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
