/*
 * Drives SMS-code login: the login screen passes the typed number to MsgLoginActivity, whose next
 * button sends a code and opens SecurityCodeActivity. codeScreen() returns that screen once the
 * sent toast and the "+86" number line appear. A right code for a new number stores a session and
 * asks for a password, while a short number or a wrong code is refused.
 */
package com.d.chongkk.activity.login;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** SMS-code login from the login screen's 验证码登录: a new number gets an account and sets a password next. */
public class SecurityCodeActivityTest extends AppTest {

    private static SecurityCodeActivity codeScreen(String phone) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_msg_login).performClick();
        MsgLoginActivity msg = start(MsgLoginActivity.class, nextStarted());
        msg.findViewById(R.id.btn_next).performClick();
        SecurityCodeActivity code = start(SecurityCodeActivity.class, nextStarted());
        waitFor(() -> "短信验证码已发送!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码已发送至 +86 " + phone, ((TextView) code.findViewById(R.id.tv_phone)).getText().toString());
        return code;
    }

    /**
     * The whole code goes into the code view's second child, an EditText; no button is pressed
     * afterwards.
     */
    private static void type(SecurityCodeActivity code, String digits) {
        ((EditText) ((ViewGroup) code.findViewById(R.id.verify_code_view)).getChildAt(1)).setText(digits);
    }

    @Test
    public void codeLoginOfNewNumberStoresSessionAndAsksForPassword() {
        SecurityCodeActivity code = codeScreen("13800000601");
        // Typing the full code is enough to submit it and open SetMsgPswdActivity.
        type(code, server.smsCode("13800000601"));
        Intent next = nextStarted();
        assertEquals(SetMsgPswdActivity.class.getName(), next.getComponent().getClassName());
        SPUtils sp = SPUtils.getInstance();
        // USERID, RYTOKEN and PHONE are all stored. That is why starting LoginActivity again skips
        // straight to MainActivity.
        assertFalse(sp.getString(SpConfig.USERID).isEmpty());
        assertFalse(sp.getString(SpConfig.RYTOKEN).isEmpty());
        assertEquals("13800000601", sp.getString(SpConfig.PHONE));

        LoginActivity again = start(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNotNull(again);
    }

    @Test
    public void badNumberAndWrongCodeAreRefused() {
        // A seven-digit number is refused by toast on MsgLoginActivity itself.
        MsgLoginActivity msg = start(MsgLoginActivity.class, new Intent().putExtra("phone", "1380000"));
        msg.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());

        SecurityCodeActivity code = codeScreen("13800000602");
        String right = server.smsCode("13800000602");
        // Whichever of "000000" and "111111" differs from the real code is typed. The login is
        // refused and USERID stays empty.
        type(code, right.equals("000000") ? "111111" : "000000");
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SPUtils.getInstance().getString(SpConfig.USERID));
    }
}
