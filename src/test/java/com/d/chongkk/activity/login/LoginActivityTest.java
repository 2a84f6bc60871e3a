package com.d.chongkk.activity.login;

import android.content.Intent;
import android.widget.EditText;

import com.d.chongkk.AppTest;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** S3: password login stores the session and opens the main shell. */
public class LoginActivityTest extends AppTest {

    @Test
    public void passwordLoginOpensMainShell() throws Exception {
        String id = signIn("13800000001");
        post("/login/setPassword", SPUtils.getInstance().getString(SpConfig.TOKEN), "id", id, "password", "abc123");
        SPUtils.getInstance().remove(SpConfig.TOKEN);
        SPUtils.getInstance().remove(SpConfig.USERID);

        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        login.findViewById(R.id.btn_login).performClick();

        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, SPUtils.getInstance().getString(SpConfig.USERID));
    }
}
