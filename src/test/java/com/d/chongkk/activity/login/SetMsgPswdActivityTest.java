/*
 * Checks SetMsgPswdActivity's password form. An empty first field and mismatched fields are
 * refused by toast, while matching fields open CompleteInfomationActivity with a success toast.
 * The server then accepts the new password for the number.
 */
package com.d.chongkk.activity.login;

import android.os.Looper;
import android.widget.EditText;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** After an SMS login the new password is set, then it signs in on the password form. */
public class SetMsgPswdActivityTest extends AppTest {

    /**
     * The main looper is drained between typing and the tap.
     */
    private static void typeAndSure(SetMsgPswdActivity screen, String one, String two) {
        ((EditText) screen.findViewById(R.id.et_new_pswd)).setText(one);
        ((EditText) screen.findViewById(R.id.et_again_pswd)).setText(two);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_sure).performClick();
    }

    @Test
    public void setsPasswordThenCompletesProfile() throws Exception {
        signIn("13800000701");
        SetMsgPswdActivity screen = start(SetMsgPswdActivity.class);
        // An empty first field is refused even when the second one is filled.
        typeAndSure(screen, "", "abc123");
        assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast());
        typeAndSure(screen, "abc123", "abc124");
        assertEquals("两次密码输入不同!", ShadowToast.getTextOfLatestToast());
        typeAndSure(screen, "abc123", "abc123");
        assertEquals(CompleteInfomationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());

        // A code of 200 from the login endpoint shows that the password set through the screen
        // reached the server.
        assertEquals(200, post("/login/login", null, "username", "13800000701", "password", "abc123").getIntValue("code"));
    }
}
