/*
 * Exercises the article detail screen against the server: a like count toggled from two controls,
 * a comment thread with new comments, replies and owner-only deletion, and sharing that fetches
 * the cover from a slow local HTTP server. open and write are static so other test classes reuse
 * them; open blocks until both the publish time and the comment count are shown, and write fills
 * and sends the editor the screen last started. Each test prepares data as one user and then signs
 * in a second, so own and others' content differ.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.input.FloatEditorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.row;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Article detail with like, comment / reply / delete, share to the WeChat mini-program. */
public class GyKnowDetailActivityTest extends AppTest {

    /**
     * Reads the article's cover URL from the server first and passes it with the id as extras;
     * returns only once the publish-time text has its suffix and the count text matches the
     * all-comments pattern, meaning both loads finished.
     */
    static GyKnowDetailActivity open(String id) throws Exception {
        String img = post("/WelfareContent/queryById", null, "id", id).getJSONObject("body").getString("imgUrl");
        GyKnowDetailActivity a = start(GyKnowDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GyKnowDetailActivity.class)
                .putExtra("gyId", id).putExtra("img", img));
        waitFor(() -> text(a.findViewById(R.id.tv_publish_time)).endsWith("发布")
                && text(a.findViewById(R.id.tv_more_knowledge)).matches("查看全部\\d+条评论"));
        return a;
    }

    /** The comment editor the screen opened gets the text and is sent. */
    static void write(String content) {
        // Builds the editor from the last started intent, so the caller must tap a comment or
        // reply control just before.
        FloatEditorActivity editor = start(FloatEditorActivity.class, nextStarted());
        ((TextView) editor.findViewById(R.id.et_content)).setText(content);
        click(editor.findViewById(R.id.tv_submit));
    }

    @Test
    public void detailShowsTheArticleAndLikesToggle() throws Exception {
        // A first user likes article 1 through the API, so the second user sees a count of one
        // with the like not yet theirs.
        signIn("13800001201");
        post("/WelfareContent/addThump", SPUtils.getInstance().getString(SpConfig.TOKEN), "welfareContentId", "1");
        String id = signIn("13800001202");
        JSONObject article = post("/WelfareContent/queryById", null, "id", "1").getJSONObject("body");

        GyKnowDetailActivity a = open("1");
        assertEquals(article.getString("createDate") + "发布", text(a.findViewById(R.id.tv_publish_time)));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadData().data.contains(article.getString("content")));
        assertEquals("1", text(a.findViewById(R.id.tv_top_like)));

        // ll_like and rl_like both toggle the same like: the first raises the count from 1 to 2,
        // the second brings it back, and isThump for this user follows each change.
        click(a.findViewById(R.id.ll_like));
        waitFor(() -> text(a.findViewById(R.id.tv_top_like)).equals("2"));
        assertEquals(1, post("/WelfareContent/queryById", null, "id", "1", "userId", id).getJSONObject("body").getIntValue("isThump"));
        click(a.findViewById(R.id.rl_like));
        waitFor(() -> text(a.findViewById(R.id.tv_top_like)).equals("1"));
        assertEquals(0, post("/WelfareContent/queryById", null, "id", "1", "userId", id).getJSONObject("body").getIntValue("isThump"));
    }

    @Test
    public void commentReplyAndDeleteOwnComment() throws Exception {
        signIn("13800001203");
        // The nickname is kept to check the reply's target label later.
        String other = SPUtils.getInstance().getString(SpConfig.NICK);
        post("/WelfareContent/commentAdd", SPUtils.getInstance().getString(SpConfig.TOKEN), "welfareContentId", "2", "content", "别人的评论", "type", "1");
        signIn("13800001204");
        GyKnowDetailActivity a = open("2");
        RecyclerView list = a.findViewById(R.id.rv_comment_list);

        click(a.findViewById(R.id.tv_comment_go));
        write("好文章");
        // One seeded comment plus the new one makes two; the newest is shown in row 0.
        waitFor(() -> text(a.findViewById(R.id.tv_more_knowledge)).equals("查看全部2条评论"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("好文章", text(row(list, 0).findViewById(R.id.tv_content)));

        // reply to the other user's comment (now second)
        click(row(list, 1).findViewById(R.id.rl_comment));
        // Replying to the seeded comment, now in row 1, adds a third entry at the top labelled
        // with that author's nickname and a colon.
        write("同意");
        waitFor(() -> text(a.findViewById(R.id.tv_more_knowledge)).equals("查看全部3条评论"));
        View reply = row(list, 0);
        assertEquals("同意", text(reply.findViewById(R.id.tv_content)));
        assertEquals(other + ":", text(reply.findViewById(R.id.tv_cnick_name)));

        // emoji is refused on the screen
        click(a.findViewById(R.id.tv_comment_go));
        // The toast is checked at once with no wait, so the refusal happens on the screen before
        // any request.
        write("好😀");
        assertEquals("评论暂不支持表情输入", ShadowToast.getTextOfLatestToast());

        // only one's own comment offers "删除", once even after a second visit
        open("2");
        // Row 2 holds the other user's comment, and long-pressing it shows no popup.
        row(list, 2).findViewById(R.id.rl_comment).performLongClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        row(list, 0).findViewById(R.id.rl_comment).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = popup.getContentView().findViewById(R.id.lv_pupu);
        // Own comments offer a single menu entry; tapping it deletes the reply in row 0, the count
        // falls to 2, the first own comment returns to the top and the popup closes.
        assertEquals(1, menu.getAdapter().getCount());
        click(menu.getAdapter().getView(0, null, menu).findViewById(R.id.tv_deal));
        waitFor(() -> text(a.findViewById(R.id.tv_more_knowledge)).equals("查看全部2条评论"));
        assertEquals("好文章", text(row(list, 0).findViewById(R.id.tv_content)));
        assertFalse(popup.isShowing());
    }

    @Test
    public void shareBuildsTheMiniProgramCardFromTheDownloadedImage() throws Exception {
        signIn("13800001205");
        GyKnowDetailActivity a = open("3");
        // the cover comes from a slow server: the tap returns before the download ends
        ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket s = slow.accept()) {
                // Sleeping 1.5 s before answering makes the 1000 ms bound on the tap show that the
                // download does not block the click.
                Thread.sleep(1500);
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
                // A minimal HTTP/1.0 reply: status, content type and exact length, then the PNG
                // bytes.
                s.getOutputStream().write(("HTTP/1.0 200 OK\r\nContent-Type: image/png\r\nContent-Length: " + png.size() + "\r\n\r\n").getBytes());
                s.getOutputStream().write(png.toByteArray());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        // Points the screen's cover field at the local server instead of the article's image.
        a.iamgeKnow = "http://127.0.0.1:" + slow.getLocalPort() + "/cover.png";
        long tapped = System.currentTimeMillis();
        click(a.findViewById(R.id.ll_share));
        assertTrue(System.currentTimeMillis() - tapped < 1000);
        waitFor(() -> a.bitmap != null && a.bitmap.isRecycled()); // scaled into the card
        // Closed once the bitmap has been used; by then the thread has served its one connection.
        slow.close();
        assertFalse(a.isFinishing());
    }
}
