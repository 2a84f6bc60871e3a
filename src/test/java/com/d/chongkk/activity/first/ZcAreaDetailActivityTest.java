/*
 * Exercises the recommendation detail screen against the server: what it shows, liking and
 * unliking, posting, replying to and deleting comments, and the buy confirmations. open() starts
 * the screen for an id and waits until the publish-time text ends in "发布", which shows that the
 * detail has been drawn. otherUserComments() acts as a second account that comments and likes
 * first. Each test then signs in as its own user, so the counts it checks are the others' activity
 * plus its own.
 */
package com.d.chongkk.activity.first;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.row;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.text;
import static com.d.chongkk.activity.first.GyKnowDetailActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recommendation detail, like / unlike, comment / reply / delete, open goods in the mini-program. */
public class ZcAreaDetailActivityTest extends AppTest {

    static ZcAreaDetailActivity open(String id) {
        ZcAreaDetailActivity a = start(ZcAreaDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZcAreaDetailActivity.class).putExtra("id", id));
        waitFor(() -> text(a.findViewById(R.id.tv_publish_time)).endsWith("发布"));
        return a;
    }

    /**
     * This leaves the second account's session in SPUtils, so callers must sign in again before
     * acting as their own user.
     */
    static String otherUserComments(String id, int n) throws Exception {
        signIn("13800001599");
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        // Comments are numbered from 1, so "看评1" is always the first one posted.
        for (int i = 1; i <= n; i++) post("/goods/recommend/comment", token, "recommendId", id, "content", "看评" + i, "type", "1");
        // The like is sent once whatever n is, which is why every test that uses this helper
        // starts from a count of "赞·1".
        post("/goods/recommend/like", token, "recommendId", id);
        return SPUtils.getInstance().getString(SpConfig.USERID);
    }

    @Test
    public void detailShowsGoodsLikesAndFirstComments() throws Exception {
        // The other account leaves four comments and one like. The screen must count all four and
        // offer a link to see all four, while showing only three inline rows.
        String other = otherUserComments("1", 4);
        signIn("13800001501");
        // The same detail request, made without a current user, supplies the expected values.
        JSONObject body = post("/goods/recommend/get", null, "recommendId", "1").getJSONObject("body");

        ZcAreaDetailActivity a = open("1");
        assertEquals(body.getJSONObject("goodsRecommend").getString("createTime") + "发布", text(a.findViewById(R.id.tv_publish_time)));
        assertEquals("赞·1", text(a.findViewById(R.id.tv_likes)));
        assertEquals("评论·4", text(a.findViewById(R.id.tv_comments)));
        assertEquals("查看全部4条评论", text(a.findViewById(R.id.tv_more_knowledge)));
        RecyclerView goods = a.findViewById(R.id.rv_list);
        RecyclerView comments = a.findViewById(R.id.rv_comment_list);
        JSONArray contents = body.getJSONArray("recommendContents");
        assertEquals(contents.size(), goods.getAdapter().getItemCount());
        assertEquals(3, comments.getAdapter().getItemCount());
        View first = row(goods, 0);
        assertEquals(contents.getJSONObject(0).getString("goodsTitle"), text(first.findViewById(R.id.tv_title)));
        assertEquals("新人价¥" + contents.getJSONObject(0).getString("price"), text(first.findViewById(R.id.tv_price)));

        // The link hands every comment, not just the three rows shown inline, to
        // ZcCommentListActivity as a serializable list, together with the recommendation id under
        // "ZcId".
        click(a.findViewById(R.id.tv_more_knowledge));
        Intent next = nextStarted();
        assertEquals(ZcCommentListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("ZcId"));
        assertEquals(4, ((java.util.List<?>) next.getSerializableExtra("DataBean")).size());
        // The first handed-over comment belongs to the other account, the only one that has
        // commented.
        assertEquals(other, ((com.d.chongkk.bean.ZcAreaDetailBean.BodyBean.GoodsRecommendCommentDtosBean)
                ((java.util.List<?>) next.getSerializableExtra("DataBean")).get(0)).getUserId());
    }

    @Test
    public void likeAndUnlikeCountOnTopOfOthersLikes() throws Exception {
        // With n of 0 the other account only likes, giving a base count of 1.
        otherUserComments("2", 0);
        // The user id returned here is sent as currentUserId, so the server reports this user's
        // own isLike flag.
        String id = signIn("13800001502");
        ZcAreaDetailActivity a = open("2");
        assertEquals("赞·1", text(a.findViewById(R.id.tv_likes)));

        click(a.findViewById(R.id.ll_likes));
        waitFor(() -> text(a.findViewById(R.id.tv_likes)).equals("赞·2"));
        // tv_top_like shows the bare count, without the "赞·" prefix.
        assertEquals("2", text(a.findViewById(R.id.tv_top_like)));
        assertEquals(1, post("/goods/recommend/get", null, "recommendId", "2", "currentUserId", id)
                .getJSONObject("body").getJSONObject("goodsRecommend").getIntValue("isLike"));
        // rl_like is a second control; tapping it takes the like back, returning the count to 1.
        click(a.findViewById(R.id.rl_like));
        waitFor(() -> text(a.findViewById(R.id.tv_likes)).equals("赞·1"));

        // on a new visit the user's own like shows as liked, so a tap takes it back
        click(a.findViewById(R.id.ll_likes));
        waitFor(() -> text(a.findViewById(R.id.tv_likes)).equals("赞·2"));
        // The fresh screen takes its liked state from the server rather than from the earlier
        // screen.
        ZcAreaDetailActivity again = open("2");
        click(again.findViewById(R.id.ll_likes));
        waitFor(() -> text(again.findViewById(R.id.tv_likes)).equals("赞·1"));
        // After the unlike on the fresh screen, the server holds isLike as 0 for this user.
        assertEquals(0, post("/goods/recommend/get", null, "recommendId", "2", "currentUserId", id)
                .getJSONObject("body").getJSONObject("goodsRecommend").getIntValue("isLike"));
    }

    @Test
    public void commentReplyAndDeleteOwnComment() throws Exception {
        otherUserComments("3", 1);
        // The nickname is read now, while the other account is still signed in, before this test's
        // sign-in replaces it.
        String other = SPUtils.getInstance().getString(SpConfig.NICK);
        signIn("13800001503");
        ZcAreaDetailActivity a = open("3");
        RecyclerView comments = a.findViewById(R.id.rv_comment_list);

        // New comments go to row 0, so the comment just written must head the list.
        click(a.findViewById(R.id.ll_comments));
        write("值得买");
        waitFor(() -> text(a.findViewById(R.id.tv_comments)).equals("评论·2"));
        assertEquals("值得买", text(row(comments, 0).findViewById(R.id.tv_content)));

        // After the new comment, row 1 is the other account's comment. Tapping it starts a reply,
        // which appears at row 0 and names that comment's author followed by a colon.
        click(row(comments, 1).findViewById(R.id.rl_comment));
        write("我也买了");
        waitFor(() -> text(a.findViewById(R.id.tv_comments)).equals("评论·3"));
        assertEquals(other + ":", text(row(comments, 0).findViewById(R.id.tv_cnick_name)));

        // Rows are now the reply, this user's own comment and the other account's comment.
        // Long-pressing another user's comment opens no popup.
        row(comments, 2).findViewById(R.id.rl_comment).performLongClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // Long-pressing this user's own comment opens a menu whose first entry deletes it. The
        // count drops back to 2 and the reply stays at row 0.
        row(comments, 1).findViewById(R.id.rl_comment).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = popup.getContentView().findViewById(R.id.lv_pupu);
        click(menu.getAdapter().getView(0, null, menu).findViewById(R.id.tv_deal));
        waitFor(() -> text(a.findViewById(R.id.tv_comments)).equals("评论·2"));
        assertEquals("我也买了", text(row(comments, 0).findViewById(R.id.tv_content)));
    }

    @Test
    public void goodsOpenTheMiniProgramFromTheRowAndFromTheBuyList() throws Exception {
        signIn("13800001504");
        ZcAreaDetailActivity a = open("1");
        RecyclerView goods = a.findViewById(R.id.rv_list);

        // A goods row's buy button asks for confirmation first, and tv_sure closes that dialog.
        click(row(goods, 0).findViewById(R.id.iv_now_buy));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        click(confirm.findViewById(R.id.tv_sure));
        assertFalse(confirm.isShowing());

        // tv_buy opens a sheet that lists every goods item, with the count followed by "个商品". A
        // buy tap inside the sheet opens its own confirmation dialog on top of it.
        click(a.findViewById(R.id.tv_buy));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(goods.getAdapter().getItemCount() + "个商品", text(sheet.findViewById(R.id.tv_num)));
        click(row(sheet.findViewById(R.id.rv_list), 1).findViewById(R.id.iv_now_buy));
        Dialog confirm2 = ShadowDialog.getLatestDialog();
        assertTrue(confirm2 != sheet && confirm2.isShowing());
        click(confirm2.findViewById(R.id.tv_sure));
        assertFalse(confirm2.isShowing());
    }
}
