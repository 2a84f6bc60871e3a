/*
 * Drives the all-comments screen for article 4 against the backend. One account posts 22 comments
 * through the API, then a second account opens the article's detail and follows its comment-count
 * link. Each new screen is started from the intent the previous click fired, taken with
 * nextStarted(). The open and write helpers come from GyKnowDetailActivityTest, and click, row and
 * text from GyItemDetailActivityTest. The test covers paging at 20 rows, the last-page toast,
 * posting from the list, replying back on the detail, and deleting after a load-more.
 */
package com.d.chongkk.activity.first;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.row;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.text;
import static com.d.chongkk.activity.first.GyKnowDetailActivityTest.open;
import static com.d.chongkk.activity.first.GyKnowDetailActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** All comments on an article, paged; replies there and back on the detail go to the right screen. */
public class GyKnowAllCommentActivityTest extends AppTest {

    @Test
    public void allCommentsPageInAndRepliesStayWithTheirScreen() throws Exception {
        signIn("13800001301");
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        // 22 comments fill page one with 20 and leave 2 for page two, so a second load-more finds
        // nothing left.
        for (int i = 1; i <= 22; i++) {
            post("/WelfareContent/commentAdd", token, "welfareContentId", "4", "content", "评论" + i, "type", "1");
        }
        // Signing in as another account makes the 22 comments someone else's; only the comments
        // posted later by this account are its own.
        signIn("13800001302");
        GyKnowDetailActivity detail = open("4");
        click(detail.findViewById(R.id.tv_more_knowledge));
        GyKnowAllCommentActivity a = start(GyKnowAllCommentActivity.class, nextStarted());
        RecyclerView list = a.findViewById(R.id.rv_list);
        // Rows come newest first, so the last one posted, number 22, heads page one.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("评论22", text(row(list, 0).findViewById(R.id.tv_content)));

        ((SmartRefreshLayout) a.findViewById(R.id.refreshlayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        // Index 21 is the oldest comment, the second and last row of page two.
        assertEquals("评论1", text(row(list, 21).findViewById(R.id.tv_content)));
        ((SmartRefreshLayout) a.findViewById(R.id.refreshlayout)).autoLoadMore();
        // A load-more after all 22 of 22 rows are shown must give the last-page toast instead of
        // rows.
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.tv_comment_bottom));
        write("全部评论里发的");
        // Posting from the list brings the count back to 20, not 23: page one is reloaded with the
        // new comment on top rather than appended to.
        waitFor(() -> list.getAdapter().getItemCount() == 20 && text(row(list, 0).findViewById(R.id.tv_content)).equals("全部评论里发的"));

        // back on the detail, a reply goes through the detail and refreshes it
        a.finish();
        RecyclerView shortList = detail.findViewById(R.id.rv_comment_list);
        click(row(shortList, 0).findViewById(R.id.rl_comment));
        write("在详情里回复");
        // 22 seeded + 1 posted from the list + 1 reply = 24 in the detail's count text.
        waitFor(() -> text(detail.findViewById(R.id.tv_more_knowledge)).equals("查看全部24条评论"));
        assertEquals("在详情里回复", text(row(shortList, 0).findViewById(R.id.tv_content)));

        // deleting one's comment after a load-more shows page 1 again, without it
        click(detail.findViewById(R.id.tv_more_knowledge));
        GyKnowAllCommentActivity again = start(GyKnowAllCommentActivity.class, nextStarted());
        RecyclerView all = again.findViewById(R.id.rv_list);
        waitFor(() -> all.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) again.findViewById(R.id.refreshlayout)).autoLoadMore();
        // 24 rows = 20 on page one plus 4 on page two.
        waitFor(() -> all.getAdapter().getItemCount() == 24);
        // Row 0 is the reply just made by the signed-in account, so a long press offers the delete
        // entry at menu index 0.
        row(all, 0).findViewById(R.id.rl_comment).performLongClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_pupu);
        click(menu.getAdapter().getView(0, null, menu).findViewById(R.id.tv_deal));
        // After deleting from a two-page list the count is 20, not 23: page one is loaded again
        // and the deleted reply is gone.
        waitFor(() -> all.getAdapter().getItemCount() == 20);
        assertEquals("全部评论里发的", text(row(all, 0).findViewById(R.id.tv_content)));
    }
}
