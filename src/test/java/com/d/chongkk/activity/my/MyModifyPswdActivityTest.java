/*
 * Covers the change-password screen reached from settings. The screen sends an SMS code and checks
 * the code and the twice-typed password; on success it signs the user in again and returns to the
 * main screen. The first test completes a change and proves the new password logs in on the
 * server. The second walks the input checks in the order the screen applies them, then sends a
 * wrong code and shows that the password stays unset.
 */
package com.d.chongkk.activity.my;

import android.widget.EditText;
import android.widget.TextView;

import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** Change the password with an SMS code. */
public class MyModifyPswdActivityTest extends MyScreens {

    /**
     * Fills the code and both password fields in one step; an empty string leaves a field blank so
     * that a single check fails.
     */
    private static void type(MyModifyPswdActivity screen, String code, String first, String again) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        ((EditText) screen.findViewById(R.id.et_new_pswd)).setText(first);
        ((EditText) screen.findViewById(R.id.et_again_pswd)).setText(again);
    }

    /**
     * Clicks submit and returns the latest toast, which carries the failing check's message.
     */
    private static String submit(MyModifyPswdActivity screen) {
        click(screen, R.id.btn_sure);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void newPasswordLogsInAfterSmsCode() throws Exception {
        String phone = "13800000041";
        String id = signIn(phone);
        String oldToken = SPUtils.getInstance().getString(SpConfig.TOKEN);
        SettingActivity settings = openSettings();
        click(settings, R.id.ll_modify_pswd);
        MyModifyPswdActivity screen = start(MyModifyPswdActivity.class, started(MyModifyPswdActivity.class));
        // The phone field is prefilled with the signed-in phone.
        assertEquals(phone, text(screen, R.id.et_phone));

        click(screen, R.id.sb_code);
        assertEquals("60s后重新获取", text(screen, R.id.sb_code)); // counts down while the code is sent
        waitFor(() -> "短信验证码已发送!".equals(ShadowToast.getTextOfLatestToast()));
        // Types the code the server issued for this phone, so the code check passes.
        type(screen, server.smsCode(phone), "newpass1", "newpass1");
        click(screen, R.id.btn_sure);

        // Success starts the main activity, and the screen then finishes.
        started(MainActivity.class);
        waitFor(screen::isFinishing);
        assertEquals(id, SPUtils.getInstance().getString(SpConfig.USERID));
        // The new login issues a new token, while the user id stays the same.
        assertNotEquals(oldToken, SPUtils.getInstance().getString(SpConfig.TOKEN));
        // A login with the new password succeeds with code 200.
        assertEquals(200, post("/login/login", null, "username", phone, "password", "newpass1").getIntValue("code"));
    }

    @Test
    public void inputChecksAndWrongCode() throws Exception {
        String phone = "13800000042";
        signIn(phone);
        MyModifyPswdActivity screen = start(MyModifyPswdActivity.class);
        TextView phoneView = screen.findViewById(R.id.et_phone);

        // Each submit fixes the earlier fault and introduces the next, so each toast names one
        // check: empty phone, malformed phone, empty code, empty password, then mismatched
        // passwords.
        phoneView.setText("");
        click(screen, R.id.sb_code);
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        phoneView.setText("12345");
        assertEquals("请输入正确的手机号!", submit(screen));
        phoneView.setText(phone);
        type(screen, "", "newpass1", "newpass1");
        assertEquals("验证码不能为空!", submit(screen));
        type(screen, "000000", "", "newpass1");
        assertEquals("请输入密码!", submit(screen));
        type(screen, "000000", "newpass1", "newpass2");
        assertEquals("两次密码输入不同!", submit(screen));

        post("/login/getValidationCode", null, "phone", phone);
        // Picks a code that cannot match the one just sent: "111111" if the sent code is "000000",
        // otherwise "000000".
        String wrong = server.smsCode(phone).equals("000000") ? "111111" : "000000";
        type(screen, wrong, "newpass1", "newpass1");
        click(screen, R.id.btn_sure);
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The login message shows the account still has no password, so the failed change stored
        // nothing.
        assertEquals("该账号还没有设置密码，请用验证码登录",
                post("/login/login", null, "username", phone, "password", "newpass1").getString("msg"));
    }
}
