/*
 * Covers the dynamic detail screen as seen by a signed-in viewer. Authors and their dynamics are
 * set up through DynamicFixture and server posts. Each user array holds the user's id at index 0
 * and their token at index 1. The screen is opened with the dynamic's and the author's ids, and
 * the test waits for the post and its comment count to load. Likes, comments, follows, deletes,
 * blacklisting and reports are driven through the UI, and where it matters the result is checked
 * against the server with getOne.
 */
package com.d.chongkk.activity.first;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.BigImgPreviewActivity;
import com.d.chongkk.activity.second.SurfaceViewActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.utils.CollapsibleTextView;
import com.d.chongkk.utils.RoundImage.PileLayout;
import com.d.chongkk.utils.input.FloatEditorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dynamic detail, likes there, comment / reply, delete a comment, the author menu, media. */
public class SearchDetailActivityTest extends DynamicFixture {

    /**
     * The screen is ready only when the post body has loaded and the comment label shows a count,
     * since the post and its comments arrive in separate replies.
     */
    static SearchDetailActivity open(String dynamic, String author) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDetailActivity.class)
                .putExtra("dataId", dynamic).putExtra("dataUserId", author);
        SearchDetailActivity detail = start(SearchDetailActivity.class, intent);
        waitFor(() -> detail.bodyBean != null && text(detail, R.id.tv_more_knowledge).matches("查看全部\\d+条评论"));
        return detail;
    }

    /** Types a text into the floating editor the screen just opened and submits it. */
    static void submit(String text) {
        // Builds the editor from the Intent the detail screen just started, so a tap that opens
        // the editor must come first. The editor finishes on submit even with empty text, and the
        // detail screen then handles the result.
        FloatEditorActivity editor = start(FloatEditorActivity.class, next(FloatEditorActivity.class));
        ((EditText) editor.findViewById(R.id.et_content)).setText(text);
        editor.findViewById(R.id.tv_submit).performClick();
        assertTrue(editor.isFinishing());
    }

    /**
     * IOException is rethrown as an AssertionError, so a failed read fails the test at that spot.
     */
    static JSONObject one(String dynamic, String viewer) {
        try {
            return post("/dynamic/getOne", null, "dynamicId", dynamic, "currentUserId", viewer).getJSONObject("body");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The menu of iv_right_img (report / delete / blacklist). */
    static Dialog menu(SearchDetailActivity detail) {
        // Each call taps the button again and returns the newest dialog, so every menu action
        // works on a fresh menu.
        click(detail, R.id.iv_right_img);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void detailShowsThePostLikesItAndOpensPicturesAndLinks() throws Exception {
        String[] bob = user("13900000702", "小明");
        String[] carol = user("13900000703", "小红");
        // Type 1 is a picture dynamic, here with two pictures, and type 2 is used below for a
        // video.
        String dynamic = publish(bob, "今天带狗狗去公园", 1, "p1.png", "p2.png");
        String other = publish(carol, "晒晒我家猫", 1, "p3.png");
        // Carol's like starts the count at 1, with one avatar in the pile, before the viewer likes
        // it.
        post("/dynamic/zan", carol[1], "dynamicId", dynamic);
        String[] me = me("13900000701", "阿花");
        SearchDetailActivity detail = open(dynamic, bob[0]);
        assertEquals("小明", text(detail, R.id.tv_me_nick));
        CollapsibleTextView content = detail.findViewById(R.id.ctv_content);
        assertEquals("今天带狗狗去公园", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals("#日常", text(detail, R.id.tv_lable));
        assertTrue(text(detail, R.id.tv_create_time).endsWith("发布"));
        // One like from Carol is shown in both the counter and the avatar pile.
        assertEquals("1", text(detail, R.id.tv_like));
        assertEquals(1, ((PileLayout) detail.findViewById(R.id.pile_layout)).getChildCount());
        assertEquals("关注", text(detail, R.id.tv_guanzhu));
        waitFor(() -> text(detail, R.id.tv_more_knowledge).equals("查看全部0条评论"));

        // the post's heart re-reads the post
        click(detail, R.id.ll_like);
        // The viewer's like raises the count to 2 and adds a second avatar to the pile.
        waitFor(() -> "2".equals(text(detail, R.id.tv_like)));
        assertEquals(2, ((PileLayout) detail.findViewById(R.id.pile_layout)).getChildCount());
        // The ll_likes control updates its own tv_likes counter, separately from tv_like.
        click(detail, R.id.ll_likes);
        waitFor(() -> "1".equals(text(detail, R.id.tv_likes)));
        RecyclerView recommend = detail.findViewById(R.id.rv_recommend);
        // The recommendations include Carol's dynamic, whose thumbnail opens another detail for
        // it.
        waitFor(() -> recommend.getAdapter().getItemCount() >= 2);
        assertEquals("晒晒我家猫", text(row(recommend, 0), R.id.tv_item_name));
        row(recommend, 0).findViewById(R.id.iv_item_icon).performClick();
        assertEquals(other, next(SearchDetailActivity.class).getStringExtra("dataId"));

        // each picture opens the preview at itself
        ViewPager pager = detail.findViewById(R.id.viewpager);
        // Two pictures give two pager pages, and both must be created before they are clicked.
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == 2);
        Set<Integer> positions = new HashSet<>();
        // Positions are gathered into a set because the pager's child order need not follow
        // picture order. Both 0 and 1 must appear.
        for (int i = 0; i < 2; i++) {
            pager.getChildAt(i).performClick();
            Intent preview = next(BigImgPreviewActivity.class);
            assertEquals(2, preview.getStringArrayListExtra("imgs").size());
            positions.add(preview.getIntExtra("position", -1));
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList(0, 1)), positions);
        Intent last = new Intent(RuntimeEnvironment.getApplication(), BigImgPreviewActivity.class)
                .putStringArrayListExtra("imgs", new java.util.ArrayList<>(detail.img)).putExtra("position", 1);
        // The preview title is position plus one over the picture count, so position 1 of 2 reads
        // "2/2".
        assertEquals("2/2", text(start(BigImgPreviewActivity.class, last), R.id.tv_title));

        click(detail, R.id.iv_me_headimg);
        assertEquals(bob[0], next(UserHomePagerActivity.class).getStringExtra("userid"));
        click(detail, R.id.ll_comments);
        assertEquals(dynamic, next(CommentListActivity.class).getStringExtra("comment"));
    }

    @Test
    public void recommendationGridLikesAlsoAfterANestedDetail() throws Exception {
        String[] bob = user("13900000782", "小明");
        String first = publish(bob, "第一条", 1, "r1.png");
        String second = publish(bob, "第二条", 1, "r2.png");
        String[] me = me("13900000781", "阿花");
        // The outer detail is built through a controller so it can be stopped while a nested
        // detail opens, and then restarted as if the user came back.
        ActivityController<SearchDetailActivity> outer = Robolectric.buildActivity(SearchDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchDetailActivity.class)
                        .putExtra("dataId", first).putExtra("dataUserId", bob[0])).setup();
        RecyclerView grid = outer.get().findViewById(R.id.rv_recommend);
        waitFor(() -> grid.getAdapter().getItemCount() >= 2);
        assertEquals("第二条", text(row(grid, 0), R.id.tv_item_name));
        row(grid, 0).findViewById(R.id.iv_item_icon).performClick();
        Intent nested = next(SearchDetailActivity.class);
        outer.pause().stop();
        SearchDetailActivity inner = open(nested.getStringExtra("dataId"), nested.getStringExtra("dataUserId"));
        waitFor(() -> ((RecyclerView) inner.findViewById(R.id.rv_recommend)).getAdapter().getItemCount() >= 2);
        inner.finish();
        outer.restart().resume();

        // After the return, the grid row's heart must still toggle the like. The server's zan
        // count confirms each step, 0 to 1 and back to 0.
        row(grid, 0).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "1".equals(text(row(grid, 0), R.id.tv_zan)));
        assertEquals(1, one(second, me[0]).getIntValue("zan"));
        row(grid, 0).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "0".equals(text(row(grid, 0), R.id.tv_zan)));
        assertEquals(0, one(second, me[0]).getIntValue("zan"));
    }

    @Test
    public void videoDynamicOpensThePlayer() throws Exception {
        String[] bob = user("13900000712", "小明");
        String dynamic = publish(bob, "狗狗接飞盘", 2, "v1.mp4");
        me("13900000711", "阿花");
        SearchDetailActivity detail = open(dynamic, bob[0]);
        // A type 2 dynamic shows the video block instead of the picture pager.
        assertTrue(shown(detail, R.id.rl_video));
        assertFalse(shown(detail, R.id.viewpager));
        click(detail, R.id.rl_video);
        Intent play = next(SurfaceViewActivity.class);
        // The player gets the file server's static path joined with the uploaded file name.
        assertEquals("http://127.0.0.1:8083/file/static/v1.mp4", play.getStringExtra("url"));
        SurfaceViewActivity player = start(SurfaceViewActivity.class, play);
        click(player, R.id.surface_view);
        // Tapping the video surface closes the player.
        assertTrue(player.isFinishing());
    }

    @Test
    public void commentAndReplyThroughTheFloatingEditor() throws Exception {
        String[] bob = user("13900000722", "小明");
        String dynamic = publish(bob, "新买的猫爬架", 1, "p4.png");
        me("13900000721", "阿花");
        SearchDetailActivity detail = open(dynamic, bob[0]);
        RecyclerView comments = detail.findViewById(R.id.rv_comment_list);

        click(detail, R.id.tv_comment_go);
        submit("好漂亮😀");
        waitFor(() -> text(detail, R.id.tv_more_knowledge).equals("查看全部1条评论"));
        assertEquals("评论成功", toast());
        assertEquals("1", text(detail, R.id.tv_comments));
        // The server stores the emoji percent-encoded, while the comment row shows it decoded
        // again.
        assertEquals("好漂亮%F0%9F%98%80", post("/dynamic/comment/list", null, "dynamicId", dynamic)
                .getJSONObject("body").getJSONArray("records").getJSONObject(0).getString("content"));
        assertEquals("好漂亮😀", text(row(comments, 0), R.id.tv_content));

        // tapping a comment replies to it
        row(comments, 0).findViewById(R.id.rl_comment).performClick();
        submit("谢谢");
        waitFor(() -> text(detail, R.id.tv_more_knowledge).equals("查看全部2条评论"));
        // The reply is listed first, under the replier's nickname followed by a colon.
        View reply = row(comments, 0);
        assertEquals("谢谢", text(reply, R.id.tv_content));
        assertEquals("阿花:", text(reply, R.id.tv_cnick_name));

        click(detail, R.id.tv_comment_bottom);
        // An empty comment still closes the editor, and the detail screen refuses it with a
        // prompt.
        submit("");
        assertEquals("请先输入评论内容", toast());
    }

    @Test
    public void ownerDeletesACommentByLongPressOthersCannot() throws Exception {
        String[] bob = user("13900000732", "小明");
        String[] me = me("13900000731", "阿花");
        String mine = publish(me, "我的第一条动态", 1, "p5.png");
        String bobs = publish(bob, "小明的动态", 1, "p6.png");
        // Bob comments on the viewer's dynamic and on his own, so the delete menu can be checked
        // on both sides.
        post("/dynamic/comment/add", bob[1], "dynamicId", mine, "content", "沙发", "type", "1");
        post("/dynamic/comment/add", bob[1], "dynamicId", bobs, "content", "自己评论", "type", "1");

        SearchDetailActivity theirs = open(bobs, bob[0]);
        RecyclerView list = theirs.findViewById(R.id.rv_comment_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.rl_comment).performLongClick();
        // On a dynamic the viewer does not own, a long press shows no popup.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        SearchDetailActivity detail = open(mine, me[0]);
        RecyclerView comments = detail.findViewById(R.id.rv_comment_list);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        row(comments, 0).findViewById(R.id.rl_comment).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView items = popup.getContentView().findViewById(R.id.lv_pupu);
        // The popup's first item is built directly from its adapter and must read as the delete
        // option.
        View delete = items.getAdapter().getView(0, null, items);
        assertEquals("删除", text(delete, R.id.tv_deal));
        delete.findViewById(R.id.tv_deal).performClick();
        waitFor(() -> text(detail, R.id.tv_more_knowledge).equals("查看全部0条评论"));
        assertEquals(0, comments.getAdapter().getItemCount());
    }

    @Test
    public void followAndUnfollowTheAuthorButNotOneself() throws Exception {
        String[] bob = user("13900000742", "小明");
        String dynamic = publish(bob, "周末去露营", 1, "p7.png");
        String[] me = me("13900000741", "阿花");
        String mine = publish(me, "我的动态", 1, "p8.png");
        SearchDetailActivity detail = open(dynamic, bob[0]);
        click(detail, R.id.tv_guanzhu);
        waitFor(() -> "已关注".equals(text(detail, R.id.tv_guanzhu)));
        assertEquals("关注成功", toast());
        assertTrue(one(dynamic, me[0]).getBooleanValue("isAttention"));
        click(detail, R.id.tv_guanzhu);
        waitFor(() -> "关注".equals(text(detail, R.id.tv_guanzhu)));
        assertEquals("已取消关注", toast());
        assertFalse(one(dynamic, me[0]).getBooleanValue("isAttention"));

        // one's own dynamic has no follow button, also once the page scrolls
        SearchDetailActivity own = open(mine, me[0]);
        assertFalse(shown(own, R.id.tv_guanzhu));
        // A scroll event from 0 to 1 must not bring back the follow button on the viewer's own
        // dynamic.
        own.onScrollChanged(own.findViewById(R.id.tsv_page), 0, 1, 0, 0);
        assertFalse(shown(own, R.id.tv_guanzhu));
    }

    @Test
    public void ownerDeletesTheDynamic() throws Exception {
        String[] me = me("13900000751", "阿花");
        String mine = publish(me, "要删掉的动态", 1, "p9.png");
        SearchDetailActivity detail = open(mine, me[0]);
        Dialog menu = menu(detail);
        // On the viewer's own dynamic, the menu's delete item reads "删除" and reporting is hidden.
        assertEquals("删除", text(menu.findViewById(R.id.tv_delete_friend), R.id.tv_delete_friend));
        assertFalse(menu.findViewById(R.id.tv_report).getVisibility() == View.VISIBLE);
        menu.findViewById(R.id.tv_delete_friend).performClick();
        // Deleting asks for confirmation in a second dialog, and the screen closes once the server
        // confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(detail::isFinishing);
        assertEquals("删除成功", toast());
        // Once deleted, the dynamic can no longer be read: the server answers code 400.
        assertEquals(400, post("/dynamic/getOne", null, "dynamicId", mine).getIntValue("code"));
    }

    @Test
    public void friendMenuDeletesTheFriendThenBlacklistsTheAuthor() throws Exception {
        String[] bob = user("13900000762", "小明");
        String dynamic = publish(bob, "今天好热", 1, "p10.png");
        String[] me = me("13900000761", "阿花");
        // Mutual follows make the two users friends, so the menu offers deleting the friend.
        post("/attention/attention", me[1], "targetId", bob[0]);
        post("/attention/attention", bob[1], "targetId", me[0]);
        SearchDetailActivity detail = open(dynamic, bob[0]);
        assertEquals("已关注", text(detail, R.id.tv_guanzhu));

        Dialog menu = menu(detail);
        assertEquals("删除好友", text(menu.findViewById(R.id.tv_delete_friend), R.id.tv_delete_friend));
        menu.findViewById(R.id.tv_delete_friend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "删除好友成功".equals(toast()));
        // After the friend is deleted the server reports isFriend 0 for this viewer.
        assertEquals(0, one(dynamic, me[0]).getIntValue("isFriend"));

        menu(detail).findViewById(R.id.tv_add_black_list).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "拉黑好友成功".equals(toast()));
        // Bob is now the first entry of the viewer's blacklist.
        assertEquals(bob[0], post("/blackList/queryBlackList", null, "userId", me[0])
                .getJSONArray("body").getJSONObject(0).getString("id"));
        // A second blacklist request for the same author is refused with a message saying he is
        // already blacklisted.
        menu(detail).findViewById(R.id.tv_add_black_list).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "已在黑名单中".equals(toast()));
    }

    @Test
    public void reportNeedsATypeThenIsSent() throws Exception {
        String[] bob = user("13900000772", "小明");
        String dynamic = publish(bob, "可疑的动态", 1, "p11.png");
        me("13900000771", "阿花");
        SearchDetailActivity detail = open(dynamic, bob[0]);
        menu(detail).findViewById(R.id.tv_report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // Submitting with no report type selected shows a prompt and leaves the dialog open.
        report.findViewById(R.id.tv_submit).performClick();
        assertEquals("请先选择举报类型", toast());
        assertTrue(report.isShowing());
        // Choosing a type lets the report go through, and the dialog closes once it is sent.
        report.findViewById(R.id.rb_2).performClick();
        report.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> !report.isShowing());
    }
}
