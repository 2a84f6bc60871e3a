/*
 * Drives the remark-name screen in two tests. The first creates a target user through otherUser
 * and then signs in as a second account. It saves a remark for the target and waits for the screen
 * to close. It then follows the target and checks that the remark shows in the more-options dialog
 * of the target's page. The second test checks the two refusals, an empty name and an emoji, which
 * both leave the screen open. Clicks and page opening go through the static helpers in
 * UserHomePagerActivityTest.
 */
package com.d.chongkk.activity.second;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Setting a remark name for a user; the user page's dialog then shows it. */
public class SettingRemarkNameActivityTest extends AppTest {

    @Test
    public void setsRemarkNameShownOnUserPage() throws Exception {
        // b holds {id, token} of the target; only the id is used here, as the "id" extra the
        // screen edits.
        String[] b = UserHomePagerActivityTest.otherUser("13900000401", "小白", true);
        // This sign-in must come after otherUser, so that the screen and the later follow act for
        // this second account rather than for the target.
        signIn("13900000402");
        SettingRemarkNameActivity screen = start(SettingRemarkNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingRemarkNameActivity.class).putExtra("id", b[0]));
        ((EditText) screen.findViewById(R.id.et_content)).setText("楼下邻居");
        // setText fires the screen's text watcher synchronously, so the counter can be asserted
        // without idling the main looper.
        assertEquals("6/10", ((TextView) screen.findViewById(R.id.tv_textNum)).getText().toString());
        UserHomePagerActivityTest.click(screen, R.id.tv_right_text);
        // A successful save closes the screen, so the success toast is read only once it is
        // finishing.
        waitFor(screen::isFinishing);
        assertEquals("备注设置成功", ShadowToast.getTextOfLatestToast());

        // The follow goes straight to the server with this account's current token. The page is
        // then awaited until it shows 已关注, and only then is its more dialog opened.
        post("/attention/attention", com.d.chongkk.utils.SPUtils.getInstance().getString(com.d.chongkk.SpConfig.TOKEN), "targetId", b[0]);
        UserHomePagerActivity page = UserHomePagerActivityTest.open(b[0]);
        waitFor(() -> "已关注".equals(UserHomePagerActivityTest.text(page, R.id.tv_add_friend)));
        UserHomePagerActivityTest.click(page, R.id.iv_more_operatore);
        // The dialog's remark row must carry the remark saved above, read back from the server
        // when the page loaded.
        TextView remark = ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting_remark_name);
        assertEquals("楼下邻居", remark.getText().toString());
    }

    @Test
    public void refusesEmptyNameAndEmoji() throws Exception {
        // The target here needs no profile, so the id returned by signIn is enough.
        String b = signIn("13900000411");
        signIn("13900000412");
        SettingRemarkNameActivity screen = start(SettingRemarkNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingRemarkNameActivity.class).putExtra("id", b));
        // Saving with the field never filled gives the empty-name toast.
        UserHomePagerActivityTest.click(screen, R.id.tv_right_text);
        assertEquals("请输入备注名称", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_content)).setText("猫\uD83D\uDE00");
        UserHomePagerActivityTest.click(screen, R.id.tv_right_text);
        assertEquals("暂不支持表情输入", ShadowToast.getTextOfLatestToast());
    }
}
