/*
 * Tests profile editing. The editor opens from the settings screen, and the avatar is picked from
 * the album via a generated PNG. Sex, birthday and address are set through wheel dialogs, and
 * saving is checked against /user/getOne and the SPUtils cache. A second test checks the order of
 * the save checks, then shows that a profile written on the server fills every field of a fresh
 * editor.
 */
package com.d.chongkk.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit profile (avatar upload, sex, birthday, address wheel, save). */
public class EditorInfoActivityTest extends MyScreens {

    /**
     * Reads the profile by id without a token.
     */
    private static JSONObject profile(String id) throws Exception {
        return post("/user/getOne", null, "userId", id).getJSONObject("body");
    }

    /**
     * Reaches the editor through the settings row so it starts from the intent settings builds.
     */
    private static EditorInfoActivity open() {
        SettingActivity settings = openSettings();
        click(settings, R.id.ll_editor_info);
        return start(EditorInfoActivity.class, started(EditorInfoActivity.class));
    }

    /** Picks a picture from the album through the avatar sheet. */
    private static void pickAvatar(EditorInfoActivity editor) throws Exception {
        // Inside the editor, ll_editor_info opens the avatar sheet. List item 1 is the entry that
        // fires ACTION_GET_CONTENT.
        click(editor, R.id.ll_editor_info);
        ListView sheet = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
        sheet.performItemClick(sheet.getChildAt(1), 1, 1);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void editedProfileIsSavedOnTheServer() throws Exception {
        String id = signIn("13800000021");
        EditorInfoActivity editor = open();
        idleNetwork(); // the profile reply has filled the fields

        pickAvatar(editor);
        ((EditText) editor.findViewById(R.id.tv_user_name)).setText("小橘");

        click(editor, R.id.ll_sex);
        Dialog sex = ShadowDialog.getLatestDialog();
        // Index 1 shows 女, and the server later stores gender 2 for it.
        wheels(sex).get(0).setValue(1);
        tapText(sex, "确定");
        assertEquals("女", text(editor, R.id.tv_sex));

        click(editor, R.id.ll_data);
        Dialog date = ShadowDialog.getLatestDialog();
        wheels(date).get(0).setValue(1990);
        // The wheels are read back after the year is set. The expected birthday uses whatever
        // month and day they show, so it does not depend on their defaults.
        List<NumberPicker> ymd = wheels(date);
        // %02d pads each part, for example month 3, day 7 gives "1990-03-07".
        String birthday = String.format("1990-%02d-%02d", ymd.get(1).getValue(), ymd.get(2).getValue());
        tapText(date, "确定");
        assertEquals(birthday, text(editor, R.id.tv_data));

        click(editor, R.id.ll_address);
        Dialog wheel = ShadowDialog.getLatestDialog();
        // Only the third wheel is moved. The first two stay where they open, and the assertion
        // below fixes the combined text.
        wheels(wheel).get(2).setValue(1);
        tapText(wheel, "确定");
        assertEquals("上海市 上海市 徐汇区", text(editor, R.id.tv_address));

        click(editor, R.id.tv_right_text);
        // Saving waits on the upload and update replies, so the test waits for finish before
        // reading the toast.
        waitFor(editor::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = profile(id);
        assertEquals("小橘", saved.getString("nickName"));
        assertEquals(2, saved.getIntValue("gender"));
        assertEquals(birthday, saved.getString("birthday"));
        assertEquals("上海市 上海市 徐汇区", saved.getString("address"));
        // The city is stored apart from the joined address string.
        assertEquals("上海市", saved.getString("city"));
        assertTrue(saved.getString("portrait").contains(":8083/file/upload/"));
        // The uploaded portrait URL and the nickname are also cached locally.
        assertEquals(saved.getString("portrait"), SPUtils.getInstance().getString(SpConfig.HEADIMG));
        assertEquals("小橘", SPUtils.getInstance().getString(SpConfig.NICK));
    }

    @Test
    public void savedProfileIsShownAgainAndChecksComeInOrder() throws Exception {
        signIn("13800000022");
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        EditorInfoActivity empty = open();
        idleNetwork(); // the profile reply has filled the fields
        EditText name = empty.findViewById(R.id.tv_user_name);
        click(empty, R.id.tv_right_text);
        // The checks fire in the order empty nickname, then emoji in the nickname, then missing
        // sex. Each one blocks the save.
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        // The escape is a surrogate pair appended to the name, which trips the emoji check.
        name.setText("猫\uD83D\uDE00");
        click(empty, R.id.tv_right_text);
        assertEquals("昵称暂不支持表情输入", ShadowToast.getTextOfLatestToast());
        name.setText("阿黄");
        click(empty, R.id.tv_right_text);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        // The profile is written on the server, then read by a fresh editor. Gender "1" must show
        // 男.
        post("/user/updateTUser", token, "nickName", "阿黄", "gender", "1", "birthday", "2001-02-03",
                "address", "北京市 北京市 东城区", "signature", "爱散步");
        EditorInfoActivity editor = start(EditorInfoActivity.class);
        // The fields fill only after the profile reply, so the wait is on the name.
        waitFor(() -> "阿黄".equals(text(editor, R.id.tv_user_name)));
        assertEquals("男", text(editor, R.id.tv_sex));
        assertEquals("2001-02-03", text(editor, R.id.tv_data));
        assertEquals("北京市 北京市 东城区", text(editor, R.id.tv_address));
        assertEquals("爱散步", text(editor, R.id.tv_person_indruce));
    }
}
