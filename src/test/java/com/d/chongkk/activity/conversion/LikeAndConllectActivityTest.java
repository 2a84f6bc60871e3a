/*
 * Publishes a dynamic as the signed-in user, has another user like it, and checks that the likes
 * screen shows the liker. Clicking the row starts the detail screen with the dynamic's id and the
 * owner's id, and clicking the avatar starts the liker's page. publish is shared with other tests.
 * With no likes, the empty view shows its text.
 */
package com.d.chongkk.activity.conversion;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.activity.second.UserHomePagerActivityTest;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Likes of my dynamics; a row opens the dynamic, the avatar the liker's page. */
public class LikeAndConllectActivityTest extends AppTest {

    /** Publishes a dynamic with one image as the signed-in user; returns its id. */
    public static String publish(String labelCode, String content) throws Exception {
        // Posts the dynamic with one image entry as a JSON array in the url field and returns the
        // response body, which holds the new id; labelName is fixed whatever labelCode is passed.
        return post("/dynamic/add", SPUtils.getInstance().getString(SpConfig.TOKEN), "labelCode", labelCode, "labelName", "日记",
                "content", content, "type", "1", "url", "[{\"imageUrl\":\"http://127.0.0.1:8083/file/static/d.png\",\"width\":40,\"height\":30}]")
                .getString("body");
    }

    @Test
    public void listsLikesAndOpensDynamicAndLiker() throws Exception {
        String[] liker = UserHomePagerActivityTest.otherUser("13900001201", "点赞的人", false);
        String me = signIn("13900001202");
        String dynamic = publish("4", "我的猫");
        // liker[1] goes where the other posts pass a token, so the like is made as that user.
        post("/dynamic/zan", liker[1], "userId", liker[0], "dynamicId", dynamic);

        LikeAndConllectActivity screen = start(LikeAndConllectActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The idle lets the list bind its row before the holder at position 0 is read.
        shadowOf(getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("点赞的人", ((android.widget.TextView) row.findViewById(R.id.tv_like_name)).getText().toString());

        row.findViewById(R.id.rl_item).performClick();
        Intent detail = nextStarted();
        assertEquals(SearchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(dynamic, detail.getStringExtra("dataId"));
        // dataUserId is the dynamic's owner, the signed-in user, not the liker.
        assertEquals(me, detail.getStringExtra("dataUserId"));
        row.findViewById(R.id.iv_like_head).performClick();
        Intent home = nextStarted();
        assertEquals(UserHomePagerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(liker[0], home.getStringExtra("userid"));
    }

    @Test
    public void noLikesShowsEmptyView() throws Exception {
        signIn("13900001211");
        LikeAndConllectActivity screen = start(LikeAndConllectActivity.class);
        waitFor(() -> screen.findViewById(R.id.no_comment).getVisibility() == View.VISIBLE);
        assertEquals("一个赞也没有呢~", UserHomePagerActivityTest.text(screen, R.id.tv_content));
    }
}
