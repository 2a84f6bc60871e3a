/*
 * Walks the two profile-completion screens end to end, then reads the user back from the server.
 * The first screen refuses to continue, one toast at a time, until an avatar is uploaded, a
 * nickname is typed and a sex is picked. It then passes the sex and the uploaded avatar URL to
 * CompleteNextActivity, which needs a birthday before opening MainActivity. The helpers drain the
 * main looper before a click, collect views of one type from a view tree, and tap dialog text by
 * its exact label.
 */
package com.d.chongkk.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.AppTest;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Complete the profile in two steps (avatar upload, nick, sex; birthday), saved on the server. */
public class CompleteInfomationActivityTest extends AppTest {

    /**
     * The main looper is drained first so that work queued by earlier steps has run before the
     * click reaches the screen.
     */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /**
     * The walk is depth-first with the parent before its children, so get(0) is the first match in
     * that order.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /**
     * The whole label must match. The first match is clicked, and a dialog without the label fails
     * the test.
     */
    private static void tapText(Dialog dialog, String text) {
        for (TextView tv : views(dialog.getWindow().getDecorView(), TextView.class)) {
            if (text.equals(tv.getText().toString())) {
                tv.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void completesProfileInTwoSteps() throws Exception {
        String id = signIn("13800001001");
        CompleteInfomationActivity one = start(CompleteInfomationActivity.class);
        click(one, R.id.tv_complete_next);
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());

        click(one, R.id.iv_upload_head);
        // Item 1 of the avatar dialog's first ListView starts a picker activity, whose intent is
        // captured next.
        ListView sheet = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
        sheet.performItemClick(sheet.getChildAt(1), 1, 1);
        Intent pick = nextStarted();
        // A real 40×40 PNG is written to the cache directory so that the result intent points at a
        // readable image.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file comes back as RESULT_OK. The upload finishes asynchronously, so the test waits
        // for headUrl before tapping next.
        shadowOf(one).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> one.headUrl != null);
        click(one, R.id.tv_complete_next);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.et_nick)).setText("小橘");
        click(one, R.id.tv_complete_next);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(one, R.id.ll_sex);
        Dialog sex = ShadowDialog.getLatestDialog();
        // Picker value 1 is shown as "女" and is passed on as sex 2, which the server stores as
        // gender 2.
        views(sex.getWindow().getDecorView(), android.widget.NumberPicker.class).get(0).setValue(1);
        tapText(sex, "确定");
        assertEquals("女", ((TextView) one.findViewById(R.id.tv_sex)).getText().toString());
        click(one, R.id.tv_complete_next);
        Intent toNext = nextStarted();
        assertEquals(CompleteNextActivity.class.getName(), toNext.getComponent().getClassName());
        assertEquals(2, toNext.getIntExtra("sex", 0));

        CompleteNextActivity two = start(CompleteNextActivity.class, toNext);
        click(two, R.id.tv_complete_next);
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        click(two, R.id.ll_data);
        // The date dialog is confirmed with its default date, so only the yyyy-MM-dd shape is
        // checked and not a particular day.
        tapText(ShadowDialog.getLatestDialog(), "确定");
        String birthday = ((TextView) two.findViewById(R.id.tv_data)).getText().toString();
        assertTrue(birthday.matches("\\d{4}-\\d\\d-\\d\\d"));
        click(two, R.id.tv_complete_next);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("小橘", SPUtils.getInstance().getString(SpConfig.NICK));

        // The server must hold each field, and its portrait must equal the headUrl that the first
        // screen passed to the second.
        JSONObject me = post("/user/getOne", null, "userId", id).getJSONObject("body");
        assertEquals("小橘", me.getString("nickName"));
        assertEquals(2, me.getIntValue("gender"));
        assertEquals(birthday, me.getString("birthday"));
        assertEquals(toNext.getStringExtra("headUrl"), me.getString("portrait"));
        assertTrue(me.getString("portrait").startsWith("http://127.0.0.1:8083/file/"));
    }
}
