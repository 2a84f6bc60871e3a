/*
 * Drives the device-unbind screen end to end against the server. It signs in, creates a pet, binds
 * a device to it, and opens the screen with the pet and device ids as extras. The screen's SMS
 * request is observed through its toast, and the code it sent is read back from the server. A
 * wrong code is typed into the code view and then the right one, with the server's bind count
 * checked after each.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.d.chongkk.activity.my.MeTab.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Unbinding a device asks for the SMS code sent to my phone; a wrong code is refused. */
public class RemoveBindActivityTest extends AppTest {

    /**
     * Finds the first EditText child of the verify-code view group, since the code is typed there
     * rather than into the group itself. It fails the test when the group holds no EditText.
     */
    private static EditText codeBox(RemoveBindActivity a) {
        ViewGroup code = a.findViewById(R.id.verify_code_view);
        for (int i = 0; i < code.getChildCount(); i++) {
            View v = code.getChildAt(i);
            if (v instanceof EditText) {
                return (EditText) v;
            }
        }
        throw new AssertionError("no input");
    }

    /**
     * Counts the user's bound devices by the size of the body array returned by the bind query,
     * which is sent without a token.
     */
    private static int devices(String userId) throws Exception {
        return post("/device/queryBind", null, "userId", userId).getJSONArray("body").size();
    }

    @Test
    public void theSmsCodeUnbindsTheDevice() throws Exception {
        String me = signIn("13800003401");
        String pet = post("/pet/save", token(), "petName", "旺财", "petTypeId", "1").getString("body");
        post("/device/bind", token(), "deviceNodeId", "865000000000003", "petId", pet);

        RemoveBindActivity a = start(RemoveBindActivity.class, new Intent(RuntimeEnvironment.getApplication(), RemoveBindActivity.class)
                .putExtra("petId", pet).putExtra("deviceId", "865000000000003"));
        assertEquals("设备绑定账号：13800003401", ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        waitFor(() -> "短信验证码已发送!".equals(ShadowToast.getTextOfLatestToast()));

        String code = server.smsCode("13800003401");
        // Picks a wrong code that cannot equal the real one: if the sent code is 000000 the wrong
        // one is 111111, otherwise it is 000000.
        codeBox(a).setText(code.equals("000000") ? "111111" : "000000");
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must leave the screen open and the device still bound, so the count stays
        // at 1.
        assertFalse(a.isFinishing());
        assertEquals(1, devices(me));

        codeBox(a).setText(code);
        waitFor(a::isFinishing);
        assertEquals(0, devices(me));
        // After unbinding, the pet record no longer carries a node id.
        assertNull(post("/pet/getById", null, "id", pet).getJSONObject("body").getString("nodeId"));
    }
}
