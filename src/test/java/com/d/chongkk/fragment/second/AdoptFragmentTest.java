/*
 * Checks that two like taps on the adoption page, both made before either request answers, each
 * raise the count on their own row.
 */
package com.d.chongkk.fragment.second;

import android.support.v7.widget.RecyclerView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.conversion.LikeAndConllectActivityTest;
import com.d.chongkk.activity.second.UserHomePagerActivityTest;

import org.junit.Test;

import static com.d.chongkk.fragment.second.RecommendFragmentTest.openDynamicsTab;
import static com.d.chongkk.fragment.second.RecommendFragmentTest.page;
import static com.d.chongkk.fragment.second.RecommendFragmentTest.row;
import static com.d.chongkk.fragment.second.RecommendFragmentTest.text;
import static org.junit.Assert.assertEquals;

/** Likes on the 领养 page of the 动态 tab. */
public class AdoptFragmentTest extends AppTest {

    @Test
    public void likesTappedBeforeTheRepliesEachReachTheirOwnPost() throws Exception {
        // One author publishes two posts and a different account then signs in, so the likes come
        // from someone other than the author.
        UserHomePagerActivityTest.otherUser("13900001413", "领养作者", false);
        LikeAndConllectActivityTest.publish("1", "领养一");
        LikeAndConllectActivityTest.publish("1", "领养二");
        signIn("13900001414");

        RecyclerView grid = page(openDynamicsTab(), 1, AdoptFragment.class, 2);
        // Both taps go out back to back; if a reply were applied to the wrong row, one count would
        // stay unchanged.
        row(grid, 0).findViewById(R.id.iv_zan).performClick();
        row(grid, 1).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "1".equals(text(row(grid, 0), R.id.tv_zan)));
        // Once the first row shows its like, the second row is read without waiting again.
        assertEquals("1", text(row(grid, 1), R.id.tv_zan));
    }
}
