/*
 * Publishes a dynamic, has another user comment on it, and checks that the comments screen lists
 * the commenter, the text and a time line. A row click starts the detail screen for that dynamic.
 */
package com.d.chongkk.activity.conversion;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.second.UserHomePagerActivityTest;

import org.junit.Test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Comments on my dynamics. */
public class MessageCommentActivityTest extends AppTest {

    @Test
    public void listsCommentsAndOpensDynamic() throws Exception {
        String[] other = UserHomePagerActivityTest.otherUser("13900001301", "评论的人", false);
        signIn("13900001302");
        String dynamic = LikeAndConllectActivityTest.publish("4", "晒猫");
        // other[1] goes where the other posts pass a token, so the comment comes from that user.
        post("/dynamic/comment/add", other[1], "dynamicId", dynamic, "content", "好可爱");

        MessageCommentActivity screen = start(MessageCommentActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("评论", UserHomePagerActivityTest.text(screen, R.id.tv_title));
        // Idled so the row is bound before its views are read.
        shadowOf(getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("评论的人", ((TextView) row.findViewById(R.id.tv_like_name)).getText().toString());
        assertEquals("好可爱", ((TextView) row.findViewById(R.id.tv_message_content)).getText().toString());
        // Only the start of the text is compared, since the rest is a time that differs on each
        // run.
        assertTrue(((TextView) row.findViewById(R.id.tv_comment_time)).getText().toString().startsWith("评论了你的动态20"));

        row.findViewById(R.id.rl_item).performClick();
        Intent detail = nextStarted();
        assertEquals(SearchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(dynamic, detail.getStringExtra("dataId"));
    }
}
