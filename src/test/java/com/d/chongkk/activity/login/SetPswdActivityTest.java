/*
 * Drives the bind-phone-and-password screen through Robolectric. A shadow AccountManager account
 * of type com.tencent.mm.account makes the login screen's ll_wx tap start SetPswdActivity with the
 * login extra "2". The test then trips each validation toast in the order the checks fire, and
 * finally submits valid input, which reaches MainActivity. A second ll_wx login after the stored
 * USERID is cleared shows that the now-bound account goes straight in and gets the same id back.
 * SPUtils is the shared state that carries the id and tokens across both logins.
 */
package com.d.chongkk.activity.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.d.chongkk.AppTest;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A WeChat account with no phone yet binds a phone and password, then WeChat login goes straight in. */
public class SetPswdActivityTest extends AppTest {

    /**
     * setText replaces the whole field. A later call on the same id therefore overrides the
     * earlier text instead of appending, which the retyped password further down relies on.
     */
    private static void type(SetPswdActivity s, int id, String text) {
        ((EditText) s.findViewById(id)).setText(text);
    }

    private static void click(SetPswdActivity s, int id) {
        // Runs whatever is pending on the main looper before the tap, so work posted by the
        // previous step has finished first.
        shadowOf(Looper.getMainLooper()).idle();
        s.findViewById(id).performClick();
    }

    @Test
    public void newWechatAccountBindsPhoneAndPassword() throws Exception {
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        Account wx = new Account("wx-openid-801", "com.tencent.mm.account");
        shadowOf(accounts).addAccount(wx);
        accounts.setUserData(wx, "nickname", "微信用户");
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.ll_wx).performClick();
        Intent bind = nextStarted();
        assertEquals(SetPswdActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("2", bind.getStringExtra("login"));

        SetPswdActivity s = start(SetPswdActivity.class, bind);
        // The phone is checked first on submit. The 6-digit "138000" is then rejected by the code
        // button as malformed. With a valid 11-digit phone, submit moves on to the empty-code
        // check.
        click(s, R.id.btn_sure);
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        type(s, R.id.et_phone, "138000");
        click(s, R.id.sb_code);
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        type(s, R.id.et_phone, "13800000801");
        click(s, R.id.btn_sure);
        assertEquals("验证码不能为空!", ShadowToast.getTextOfLatestToast());
        click(s, R.id.sb_code);
        // The code request is asynchronous. Only after its confirmation toast can server.smsCode
        // return the code sent to this phone.
        waitFor(() -> "短信验证码已发送!".equals(ShadowToast.getTextOfLatestToast()));
        type(s, R.id.et_code, server.smsCode("13800000801"));
        type(s, R.id.et_new_pswd, "abc123");
        // The two passwords differ only in their last character, so only the mismatch check can
        // fail here.
        type(s, R.id.et_again_pswd, "abc124");
        click(s, R.id.btn_sure);
        assertEquals("两次密码输入不同!", ShadowToast.getTextOfLatestToast());
        type(s, R.id.et_again_pswd, "abc123");
        click(s, R.id.btn_sure);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A non-empty RYTOKEN shows that the successful submit stored a token.
        assertFalse(SPUtils.getInstance().getString(SpConfig.RYTOKEN).isEmpty());

        String id = SPUtils.getInstance().getString(SpConfig.USERID);
        // Removing USERID first means the assertion at the end can only pass if the second login
        // writes the id again.
        SPUtils.getInstance().remove(SpConfig.USERID);
        LoginActivity again = start(LoginActivity.class);
        again.findViewById(R.id.ll_wx).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(id, SPUtils.getInstance().getString(SpConfig.USERID));
    }
}
