/*
 * Tests the published-records screen, which has one RecyclerView whose content switches between
 * four kinds: posts, and three kinds opened as web pages. Posts are created on the server through
 * dynamic before the screen opens. The first test likes and unlikes a post, then visits each other
 * kind. The second selects rows in edit mode and deletes one, then deletes a whole tab with
 * select-all and confirms the server count drops to zero.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static android.os.Looper.getMainLooper;
import static com.d.chongkk.activity.my.MeTab.count;
import static com.d.chongkk.activity.my.MeTab.row;
import static com.d.chongkk.activity.my.MeTab.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My published records of four kinds, batch delete, like / unlike. Seed: 901 has one of each H5 kind, 902 three rehomings. */
public class MyPublishRecordListActivityTest extends AppTest {

    /**
     * Creates a post as the signed-in user through the server API and returns the body string,
     * which the first test compares with the dataId a post detail opens with. The content is
     * URL-encoded, and the image list is sent as a JSON array string.
     */
    private static String dynamic(String content) throws Exception {
        return post("/dynamic/add", token(), "content", URLEncoder.encode(content, "UTF-8"), "labelName", "遛狗", "type", "1",
                "url", "[{\"imageUrl\":\"http://127.0.0.1:8083/file/static/d.png\"}]").getString("body");
    }

    private static String text(RecyclerView list, int position, int id) {
        return MeTab.<TextView>row(list, position, id).getText().toString();
    }

    /**
     * Idles first so earlier clicks settle, then clicks row 0 and returns the web URL carried by
     * the started activity.
     */
    private static String webUrlOfRow(RecyclerView list, int id) {
        shadowOf(getMainLooper()).idle();
        row(list, 0, id).performClick();
        return nextStarted().getStringExtra("web_url");
    }

    @Test
    public void listsFourKindsAndLikesAPost() throws Exception {
        signIn("13900002201");
        String post = dynamic("今天遛狗");
        MyPublishRecordListActivity a = MeTab.open(MyPublishRecordListActivity.class, MeTab.tap(R.id.tv_my_record_publish));
        RecyclerView list = a.findViewById(R.id.rv_list);
        waitFor(() -> count(list) == 1);
        assertEquals("今天遛狗", text(list, 0, R.id.tv_item_name));
        // The like count starts at 0; the first click raises it to 1 and the second brings it back
        // to 0.
        assertEquals("0", text(list, 0, R.id.tv_zan));
        row(list, 0, R.id.iv_zan).performClick();
        waitFor(() -> "1".equals(text(list, 0, R.id.tv_zan)));
        shadowOf(getMainLooper()).idle();
        row(list, 0, R.id.iv_zan).performClick();
        waitFor(() -> "0".equals(text(list, 0, R.id.tv_zan)));
        shadowOf(getMainLooper()).idle();
        row(list, 0, R.id.iv_send).performClick();
        Intent detail = nextStarted();
        assertEquals(SearchDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail opens with the id returned when the post was created.
        assertEquals(post, detail.getStringExtra("dataId"));

        // One list serves every kind, so each wait also checks a field of the new kind; a count of
        // 1 alone would already hold for the previous tab.
        a.findViewById(R.id.ll_my_search).performClick();
        waitFor(() -> count(list) == 1 && "上海市黄浦区人民广场".equals(text(list, 0, R.id.tv_content)));
        assertTrue(webUrlOfRow(list, R.id.rl_item).endsWith("#/petsdetail?id=1&&currentUserId=901&&islist=100"));

        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.ll_my_peidui).performClick();
        waitFor(() -> count(list) == 1 && "柴犬".equals(text(list, 0, R.id.tv_pet_name)));
        assertTrue(webUrlOfRow(list, R.id.rl_item).endsWith("#/details?id=1&&userId=901&&index=1"));

        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.ll_my_songyang).performClick();
        waitFor(() -> count(list) == 1 && "出国留学".equals(text(list, 0, R.id.tv_content)));
        assertTrue(webUrlOfRow(list, R.id.rl_item).contains("#/adoptiondetail?id=4&&userId=901"));
    }

    @Test
    public void batchDeletesSelectedOrAllRecords() throws Exception {
        signIn("13900002202");
        dynamic("第一条");
        dynamic("第二条");
        MyPublishRecordListActivity a = MeTab.open(MyPublishRecordListActivity.class, MeTab.tap(R.id.tv_my_record_publish));
        RecyclerView list = a.findViewById(R.id.rv_list);
        TextView edit = a.findViewById(R.id.tv_right_text);
        waitFor(() -> count(list) == 2);
        // Edit mode relabels the button and shows the bottom delete bar and a select box on each
        // row.
        edit.performClick();
        assertEquals("取消", edit.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0, R.id.iv_select).getVisibility());
        // Row 1 is selected, then edit mode is left and entered again; the delete that follows
        // finds nothing selected, so leaving edit mode clears the selection.
        row(list, 1, R.id.iv_select).performClick();
        edit.performClick();
        edit.performClick();
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择要删除的动态", ShadowToast.getTextOfLatestToast());

        // Row 1's text is captured so the survivor of deleting row 0 can be identified.
        String kept = text(list, 1, R.id.tv_item_name);
        row(list, 0, R.id.iv_select).performClick();
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> count(list) == 1 && kept.equals(text(list, 0, R.id.tv_item_name)));
        // A successful delete leaves edit mode.
        assertEquals("编辑", edit.getText().toString());

        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.ll_my_songyang).performClick();
        // The rehoming tab holds the three seeded for this user.
        waitFor(() -> count(list) == 3);
        edit.performClick();
        shadowOf(getMainLooper()).idle();
        // Select-all marks every row, so the delete removes all three and the empty view appears.
        a.findViewById(R.id.cb_all).performClick();
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.tv_delete).performClick();
        View empty = a.findViewById(R.id.no_dynamic);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, count(list));
        // The server's own list for this user has no rehoming left, so the delete took effect on
        // the server.
        assertEquals(0, post("/givePet/queryGivePetList", null, "userId", "902").getJSONObject("body").getIntValue("total"));
    }
}
