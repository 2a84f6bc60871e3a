/*
 * Has another user follow the signed-in user with a path label, then checks the fans list row. Its
 * button toggles between following back and cancelling, each with its toast. row idles the main
 * looper before reading, so the holder shows the latest bind.
 */
package com.d.chongkk.activity.conversion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The fans list; following a fan back and cancelling. */
public class AddFriendListActivityTest extends AppTest {

    static String row(RecyclerView list, int position, int id) {
        shadowOf(getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void followsFanBackAndCancels() throws Exception {
        String me = signIn("13900000901");
        String[] fan = UserHomePagerActivityTest.otherUser("13900000902", "粉丝甲", false);
        // fan[1] goes where the other posts pass a token, so the follow is made as the fan; the
        // path value turns up in the row's content text checked below.
        post("/attention/attention", fan[1], "targetId", me, "path", "附近的人");
        signIn("13900000901");

        AddFriendListActivity screen = start(AddFriendListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("粉丝", UserHomePagerActivityTest.text(screen, R.id.tv_title));
        assertEquals("粉丝甲", row(list, 0, R.id.tv_friend_name));
        assertEquals("通过附近的人关注了你", row(list, 0, R.id.tv_friend_content));
        assertEquals("关注", row(list, 0, R.id.tv_add_friend));

        View button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_friend);
        button.performClick();
        waitFor(() -> "互相关注".equals(row(list, 0, R.id.tv_add_friend)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // Looked up again instead of reusing button, since the holder at position 0 may be a
        // different one after the rebind.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_friend).performClick();
        waitFor(() -> "关注".equals(row(list, 0, R.id.tv_add_friend)));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }
}
