/*
 * Drives the forgot-password flow from the login screen through three screens, then shows that the
 * new password logs in. The SMS code is read from the test server. It is used up by a direct login
 * request, which leaves the server without a code, so the code screen's resend button must produce
 * a new one.
 */
package com.d.chongkk.activity.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password over three screens; the resend button sends a new code; the new password signs in. */
public class ForgetPswdActivityTest extends AppTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resetsPasswordOverThreeScreens() throws Exception {
        String phone = "13800000901";
        signIn(phone);
        // Dropping USERID keeps the login form up instead of taking the stored-session path.
        SPUtils.getInstance().remove(SpConfig.USERID);
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("");
        idle();
        login.findViewById(R.id.tv_forget_pswd).performClick();
        ForgetPswdActivity one = start(ForgetPswdActivity.class, nextStarted());
        one.findViewById(R.id.btn_next).performClick();
        Intent toTwo = nextStarted();
        assertEquals(ForgetPswdTwoActivity.class.getName(), toTwo.getComponent().getClassName());

        ForgetPswdTwoActivity two = start(ForgetPswdTwoActivity.class, toTwo);
        // The masked number keeps the first three and last four digits.
        assertEquals("138****0901", ((TextView) two.findViewById(R.id.tv_phone)).getText().toString());
        // Logging in with the code consumes it, as the next assertion shows.
        post("/login/validateSmsCodeAndLogin", null, "phone", phone, "smsCode", server.smsCode(phone));
        assertNull(server.smsCode(phone));
        // The main looper clock is moved ahead before the resend tap, and the wait then holds
        // until the server has a fresh code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        two.findViewById(R.id.sb_code).performClick();
        waitFor(() -> server.smsCode(phone) != null);

        ((EditText) two.findViewById(R.id.et_phone)).setText("000000".equals(server.smsCode(phone)) ? "111111" : "000000");
        idle();
        // The value typed just above is whichever of "000000" and "111111" differs from the real
        // code, so the first attempt must fail. On this screen the code goes into the field with
        // id et_phone.
        two.findViewById(R.id.btn_next).performClick();
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) two.findViewById(R.id.et_phone)).setText(server.smsCode(phone));
        idle();
        two.findViewById(R.id.btn_next).performClick();
        Intent toTour = nextStarted();
        assertEquals(ForgetPswdTourActivity.class.getName(), toTour.getComponent().getClassName());

        ForgetPswdTourActivity tour = start(ForgetPswdTourActivity.class, toTour);
        ((EditText) tour.findViewById(R.id.et_password)).setText("abc12");
        // Five characters is below the six-character minimum, so no screen change follows, only
        // the toast.
        tour.findViewById(R.id.btn_next).performClick();
        assertEquals("密码长度不能小于六位", ShadowToast.getTextOfLatestToast());
        ((EditText) tour.findViewById(R.id.et_password)).setText("abc12345");
        idle();
        tour.findViewById(R.id.btn_next).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A non-null login body shows that the server accepts the new password.
        assertNotNull(post("/login/login", null, "username", phone, "password", "abc12345").getJSONObject("body"));
    }
}
