/*
 * Opens recommendation 4 after another user has added five comments, follows the detail's link to
 * the full comment list, and checks the order, the author links, and that adding and deleting a
 * comment there changes both the server count and the list.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.row;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.text;
import static com.d.chongkk.activity.first.GyKnowDetailActivityTest.write;
import static com.d.chongkk.activity.first.ZcAreaDetailActivityTest.open;
import static com.d.chongkk.activity.first.ZcAreaDetailActivityTest.otherUserComments;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** All comments on a recommendation, handed over by the detail; a new or deleted comment there reaches the server and the list. */
public class ZcCommentListActivityTest extends AppTest {

    /**
     * Counts the comments the server holds for a recommendation; the IOException is rethrown as an
     * AssertionError so the call fits inside a waitFor condition.
     */
    private static int comments(String id) {
        try {
            return post("/goods/recommend/get", null, "recommendId", id).getJSONObject("body").getJSONArray("goodsRecommendCommentDtos").size();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void allCommentsAreShownAndOpenTheirAuthors() throws Exception {
        String other = otherUserComments("4", 5);
        signIn("13800001601");
        ZcAreaDetailActivity detail = open("4");
        click(detail.findViewById(R.id.tv_more_knowledge));
        ZcCommentListActivity a = start(ZcCommentListActivity.class, nextStarted());
        RecyclerView list = a.findViewById(R.id.rv_list);
        assertEquals(5, list.getAdapter().getItemCount());
        // Newest comments come first, so the first of the five seeded comments sits in row 4.
        assertEquals("看评1", text(row(list, 4).findViewById(R.id.tv_content)));

        click(row(list, 0).findViewById(R.id.iv_comment_head));
        Intent next = nextStarted();
        assertEquals(UserHomePagerActivity.class.getName(), next.getComponent().getClassName());
        // The avatar in the top row opens the author's home page with the other user's id as the
        // userid extra.
        assertEquals(other, next.getStringExtra("userid"));

        click(a.findViewById(R.id.tv_comment_bottom));
        write("评论区里发的");
        // Waits for the server to hold six comments; the list must then also grow to six with the
        // new comment on top.
        waitFor(() -> comments("4") == 6);
        // the list shows the new comment, and no longer shows it once deleted
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("评论区里发的", text(row(list, 0).findViewById(R.id.tv_content)));
        row(list, 0).findViewById(R.id.rl_comment).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = popup.getContentView().findViewById(R.id.lv_pupu);
        // The first menu entry of the long-press popup on one's own comment deletes it, and list
        // and server both drop back to five.
        click(menu.getAdapter().getView(0, null, menu).findViewById(R.id.tv_deal));
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(5, comments("4"));
    }
}
