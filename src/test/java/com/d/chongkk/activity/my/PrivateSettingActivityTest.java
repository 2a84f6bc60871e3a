/*
 * Checks the privacy screen's two switches. Each click sends the change to the server, and the new
 * value is stored in SP only after the server accepts it; both the screen and the next login
 * reflect it. The first test starts with both switches on and toggles them. The second makes the
 * token invalid and shows that a refused change leaves SP without a value.
 */
package com.d.chongkk.activity.my;

import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The privacy switches (share dynamics, share location). */
public class PrivateSettingActivityTest extends MyScreens {

    /** What the stand-in hands the next login of this phone. */
    private static JSONObject nextLogin(String phone) throws Exception {
        // Requesting and then submitting a code performs a fresh login, whose body carries the
        // settings the server holds.
        post("/login/getValidationCode", null, "phone", phone);
        return post("/login/validateSmsCodeAndLogin", null, "phone", phone, "smsCode", server.smsCode(phone)).getJSONObject("body");
    }

    private static boolean checked(PrivateSettingActivity screen, int id) {
        return ((CheckBox) screen.findViewById(id)).isChecked();
    }

    @Test
    public void switchesAreSavedOnTheServer() throws Exception {
        String phone = "13800000061";
        signIn(phone);
        SPUtils sp = SPUtils.getInstance();
        // Both flags are set to 1 in SP before opening, so the screen starts with both switches
        // checked.
        sp.put(SpConfig.SHARE_DYNAMIC, 1);
        sp.put(SpConfig.SHARE_LOCATION, 1);
        SettingActivity settings = openSettings();
        click(settings, R.id.ll_setting_private);
        PrivateSettingActivity screen = start(PrivateSettingActivity.class, started(PrivateSettingActivity.class));
        assertTrue(checked(screen, R.id.rb_dynamic));
        assertTrue(checked(screen, R.id.cb_location));

        click(screen, R.id.rb_dynamic);
        // The stored value changes only after the request completes, so the test waits; -1 is
        // returned while the key is unset.
        waitFor(() -> sp.getInt(SpConfig.SHARE_DYNAMIC, -1) == 0);
        click(screen, R.id.cb_location);
        waitFor(() -> sp.getInt(SpConfig.SHARE_LOCATION, -1) == 0);
        // Location is toggled twice and ends back at 1, while dynamic stays 0.
        click(screen, R.id.cb_location);
        waitFor(() -> sp.getInt(SpConfig.SHARE_LOCATION, -1) == 1);

        PrivateSettingActivity again = start(PrivateSettingActivity.class);
        assertFalse(checked(again, R.id.rb_dynamic));
        assertTrue(checked(again, R.id.cb_location));
        JSONObject login = nextLogin(phone);
        // The server's values match the final switch states.
        assertEquals(0, login.getIntValue("shareDynamic"));
        assertEquals(1, login.getIntValue("shareLocation"));
    }

    @Test
    public void refusedChangeShowsTheMessageAndKeepsTheSetting() throws Exception {
        signIn("13800000062");
        // Replacing the stored token makes the server refuse the change.
        SPUtils.getInstance().put(SpConfig.TOKEN, "expired");
        PrivateSettingActivity screen = start(PrivateSettingActivity.class);
        click(screen, R.id.rb_dynamic);
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // getInt still returns the default -1, so nothing was stored for the refused change.
        assertEquals(-1, SPUtils.getInstance().getInt(SpConfig.SHARE_DYNAMIC, -1));
    }
}
