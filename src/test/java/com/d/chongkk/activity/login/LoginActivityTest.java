/*
 * Covers the login screen's paths: phone and password, a stored session that skips the form, input
 * checks and server refusals, a cancelled account offered reactivation, and external-account
 * logins found through the shadow AccountManager. Sessions are made with signIn and then partly
 * cleared from SPUtils, so the screen must log in again instead of reusing them. Each successful
 * path is checked through the next started intent and the user id left in SPUtils.
 */
package com.d.chongkk.activity.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.first.AddPetActivity;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login and auto-login, QQ login, WeChat login. */
public class LoginActivityTest extends AppTest {

    @Test
    public void passwordLoginOpensMainShell() throws Exception {
        String id = signIn("13800000001");
        // Sets a password for the new user, then removes token and user id so the screen started
        // below finds no session.
        post("/login/setPassword", SPUtils.getInstance().getString(SpConfig.TOKEN), "id", id, "password", "abc123");
        SPUtils.getInstance().remove(SpConfig.TOKEN);
        SPUtils.getInstance().remove(SpConfig.USERID);

        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        // this build is not debuggable: requests are not written to the log
        StringBuilder logged = new StringBuilder();
        // Collects every message logged to the OkGo logger while the login request runs; the test
        // expects nothing to be collected.
        Handler log = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.append(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler is removed in finally so later tests do not keep appending to this test's
        // buffer.
        Logger.getLogger("OkGo").addHandler(log);
        try {
            login.findViewById(R.id.btn_login).performClick();

            Intent next = nextStarted();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            Logger.getLogger("OkGo").removeHandler(log);
        }
        // The login stored the same user id that the sign-in returned.
        assertEquals(id, SPUtils.getInstance().getString(SpConfig.USERID));
        assertEquals("", logged.toString());
    }

    /**
     * Starts a fresh login screen for each attempt and idles the main looper so pending work from
     * the text changes has run before the click.
     */
    private static void typeAndLogin(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void storedSessionLogsInAtOnce() throws Exception {
        String id = signIn("13800000002");
        // signIn left a token and user id in SPUtils, so the screen forwards to the main shell and
        // finishes without any input.
        LoginActivity login = start(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(id, SPUtils.getInstance().getString(SpConfig.USERID));
    }

    @Test
    public void emptyFieldsWrongPasswordAndCancelledAccount() throws Exception {
        // An empty phone is checked before an empty password; both toasts appear without waiting.
        typeAndLogin("", "abc123");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        typeAndLogin("13800000003", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        signIn("13800000003");
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        post("/login/setPassword", token, "id", SPUtils.getInstance().getString(SpConfig.USERID), "password", "abc123");
        // Only the token is removed; the user id stays, and the old token is kept for the cancel
        // call below.
        SPUtils.getInstance().remove(SpConfig.TOKEN);
        typeAndLogin("13800000003", "wrong1");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // After cancelling, the right password brings up a dialog offering reactivation, whose
        // confirm button opens the add-pet screen with type 1.
        post("/user/cancel", token);
        typeAndLogin("13800000003", "abc123");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该账号已被注销，是否重新激活？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_add).performClick();
        Intent next = nextStarted();
        assertEquals(AddPetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void qqLoginOfBoundAccountOpensMainShell() throws Exception {
        String id = signIn("13800000004");
        // Binds an open id to the user on the server, then clears the session so only the device
        // account can lead back to this user.
        post("/login/qqBind", SPUtils.getInstance().getString(SpConfig.TOKEN), "qqId", "qq-openid-4");
        SPUtils.getInstance().remove(SpConfig.USERID);
        SPUtils.getInstance().remove(SpConfig.TOKEN);
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("qq-openid-4", "com.tencent.mobileqq.account"));

        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.ll_qq).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(id, SPUtils.getInstance().getString(SpConfig.USERID));
    }

    @Test
    public void wechatLoginOfUnboundAccountAsksToBindPhone() {
        // No bind is made for this id, so the login ends on the set-password screen with login set
        // to 2 and a bean carrying the id.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("wx-openid-5", "com.tencent.mm.account"));
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.ll_wx).performClick();
        Intent next = nextStarted();
        assertEquals(SetPswdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("login"));
        assertEquals("wx-openid-5", ((com.d.chongkk.bean.WxLoginBean) next.getSerializableExtra("wxLoginBean")).getUserID());
    }
}
