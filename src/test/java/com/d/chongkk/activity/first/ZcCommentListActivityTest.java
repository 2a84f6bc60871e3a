/*
 * Checks that the full comment list handed over from the detail screen shows every comment, opens
 * an author's home page, and posts a new comment to the server. comments() reads the server's
 * comment count for a recommendation and rethrows an IOException as an AssertionError. This lets
 * it sit inside the waitFor lambda without a checked exception.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;

import org.junit.Test;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.row;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.text;
import static com.d.chongkk.activity.first.GyKnowDetailActivityTest.write;
import static com.d.chongkk.activity.first.ZcAreaDetailActivityTest.open;
import static com.d.chongkk.activity.first.ZcAreaDetailActivityTest.otherUserComments;
import static org.junit.Assert.assertEquals;

/** All comments on a recommendation, handed over by the detail; a new comment there reaches the server. */
public class ZcCommentListActivityTest extends AppTest {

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
        // The intent the detail screen started is fed directly to the list screen, so the list
        // shows exactly the data the detail passed on.
        ZcCommentListActivity a = start(ZcCommentListActivity.class, nextStarted());
        RecyclerView list = a.findViewById(R.id.rv_list);
        assertEquals(5, list.getAdapter().getItemCount());
        // The list is newest first: of five comments, row 4 holds the first one posted, "看评1".
        assertEquals("看评1", text(row(list, 4).findViewById(R.id.tv_content)));

        click(row(list, 0).findViewById(R.id.iv_comment_head));
        Intent next = nextStarted();
        assertEquals(UserHomePagerActivity.class.getName(), next.getComponent().getClassName());
        // Row 0's author is the other account, the only commenter so far, so its avatar must open
        // that user's home page.
        assertEquals(other, next.getStringExtra("userid"));

        click(a.findViewById(R.id.tv_comment_bottom));
        write("评论区里发的");
        // Only the server's count is checked, going from 5 to 6 once the new comment is saved.
        waitFor(() -> comments("4") == 6);
    }
}
