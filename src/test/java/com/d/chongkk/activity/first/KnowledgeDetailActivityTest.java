/*
 * Tests the knowledge article screen on the DynamicFixture data. open builds the intent the list
 * screens send: page URL, contentId, title and picture. icon reads which drawable resource an
 * ImageView was set from, and status reads an account's like state for an article from
 * /content/getContent. The tests check the heart's like-then-dislike cycle against both server and
 * screen, the server's message for an unknown id, and that the share sheet closes after the share
 * service logs that it is unavailable.
 */
package com.d.chongkk.activity.first;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.d.chongkk.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Knowledge article and its like / dislike, sharing it (the share service is not available here). */
public class KnowledgeDetailActivityTest extends DynamicFixture {

    static KnowledgeDetailActivity open(String id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeDetailActivity.class)
                .putExtra("url", "http://127.0.0.1:8088/index.html#/knowledgedetail?id=" + id)
                .putExtra("contentId", id).putExtra("content", title)
                .putExtra("picture", "http://127.0.0.1:8083/file/static/know_" + id + ".png");
        return start(KnowledgeDetailActivity.class, intent);
    }

    /**
     * Compares by the resource id the drawable was created from, so assertions can name mipmap
     * icons directly.
     */
    static int icon(KnowledgeDetailActivity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Turns an IOException into an AssertionError, so callers such as the waitFor conditions below
     * need not declare it.
     */
    static int status(String user, String id) {
        try {
            // The state is read under the field name as the server sends it: 1 after a like, 2
            // after a dislike.
            return post("/content/getContent", null, "userId", user, "contentId", id).getJSONObject("body").getIntValue("satatus");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void articleLoadsAndTheHeartLikesThenDislikes() throws Exception {
        String[] me = me("13900000601", "阿花");
        KnowledgeDetailActivity article = open("4", "猫咪疫苗时间表");
        assertEquals("http://127.0.0.1:8088/index.html#/knowledgedetail?id=4",
                shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadedUrl());
        // isLike starts at 1 with the plain heart; the test waits for it because it is set after
        // the screen's own request.
        waitFor(() -> article.isLike == 1);
        assertEquals(R.mipmap.icon_give_like, icon(article, R.id.iv_like));

        click(article, R.id.ll_like);
        // Waits on both the server state and the field, since the request and the screen update
        // happen asynchronously.
        waitFor(() -> status(me[0], "4") == 1 && article.isLike == 2);
        assertEquals(R.mipmap.icon_second_like, icon(article, R.id.iv_like));
        // a liked article's heart sends "dislike" (likes 2): the thumbs-down lights up
        click(article, R.id.ll_like);
        waitFor(() -> status(me[0], "4") == 2 && article.isLike == 1);
        // After the second tap the server stores 2, the thumbs-down icon lights up and the heart
        // goes back to plain.
        assertEquals(R.mipmap.icon_unlike, icon(article, R.id.iv_unLike));
        assertEquals(R.mipmap.icon_give_like, icon(article, R.id.iv_like));
    }

    @Test
    public void unknownArticleShowsTheServerMessage() throws Exception {
        me("13900000603", "阿花");
        // Id 99 has no article, so the screen shows the server's message as a toast.
        open("99", "不存在的文章");
        waitFor(() -> "文章不存在".equals(toast()));
    }

    @Test
    public void shareSheetReachesTheShareServiceWhichIsNotAvailable() throws Exception {
        me("13900000602", "阿花");
        KnowledgeDetailActivity article = open("9", "给猫咪洗澡的正确方法");
        click(article, R.id.ll_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Cleared so that the first share-service log entry comes from this tap.
        ShadowLog.clear();
        sheet.findViewById(R.id.tv_share_weixin).performClick();
        assertFalse(sheet.isShowing());
        // settle gives the share call time to write its log entry.
        settle(100);
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").get(0).msg.contains("not available"));
    }
}
