/*
 * Tests the full comment list of a dynamic. Comments are posted from a second user, and the list
 * is opened through the detail screen's "view all" link. The list shows ten comments a page,
 * newest first. Loading more adds the rest, and a further load shows the last-page message. A new
 * comment posted from the bottom bar reloads the first page.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** All comments of a dynamic: pages, commenting there, empty list. */
public class CommentListActivityTest extends DynamicFixture {

    @Test
    public void allCommentsPageOnAndTakeANewOne() throws Exception {
        // `user` returns an array whose first entry is the user id and whose second is used as the
        // token for posting.
        String[] bob = user("13900000802", "小明");
        String[] carol = user("13900000803", "小红");
        String dynamic = publish(bob, "猫咪生日快乐", 1, "c1.png");
        // Twelve comments make two pages: ten, then two.
        for (int i = 1; i <= 12; i++) {
            post("/dynamic/comment/add", carol[1], "dynamicId", dynamic, "content", "祝福" + i, "type", "1");
        }
        me("13900000801", "阿花");
        SearchDetailActivity detail = SearchDetailActivityTest.open(dynamic, bob[0]);
        waitFor(() -> text(detail, R.id.tv_more_knowledge).equals("查看全部12条评论"));
        click(detail, R.id.tv_more_knowledge);
        CommentListActivity all = start(CommentListActivity.class, next(CommentListActivity.class));
        RecyclerView list = all.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Newest first: the last comment posted is at the top.
        assertEquals("祝福12", text(row(list, 0), R.id.tv_content));
        assertEquals("小红", text(row(list, 0), R.id.tv_comment_name));

        SmartRefreshLayout refresh = all.findViewById(R.id.refreshlayout);
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("祝福12", text(row(list, 0), R.id.tv_content));
        assertEquals("祝福1", text(row(list, 11), R.id.tv_content));
        refresh.autoLoadMore();
        // Loading past the last page adds nothing and shows this message.
        assertEquals("已是最后一页", toast());

        row(list, 0).findViewById(R.id.iv_comment_head).performClick();
        // Tapping a commenter's avatar opens that user's home page with their id.
        assertEquals(carol[0], next(UserHomePagerActivity.class).getStringExtra("userid"));

        click(all, R.id.tv_comment_bottom);
        SearchDetailActivityTest.submit("");
        // An empty comment is rejected before anything is sent.
        assertEquals("请先输入评论内容", toast());
        click(all, R.id.tv_comment_bottom);
        SearchDetailActivityTest.submit("我也来");
        waitFor(() -> "我也来".equals(text(row(list, 0), R.id.tv_content)));
        assertEquals("评论成功", toast());
        // After posting, the list reloads the first page, so it is back to ten rows with the new
        // comment on top.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void dynamicWithoutCommentsShowsTheEmptyView() throws Exception {
        String[] bob = user("13900000812", "小明");
        String dynamic = publish(bob, "还没人评论", 1, "c2.png");
        me("13900000811", "阿花");
        CommentListActivity all = start(CommentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class).putExtra("comment", dynamic));
        waitFor(() -> shown(all, R.id.no_comment));
        assertEquals("评论", text(all, R.id.tv_title));
        assertTrue(((RecyclerView) all.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 0);
    }
}
