/*
 * Follows a device bind from the pet-created screen. The camera permission is granted up front, so
 * tv_bind goes straight to the scanner. The scanned code is fed back as an activity result, and
 * BindDeviceActivity shows the device number. Binding opens PetListActivity with type "1", toasts
 * and finishes. Replaying the same bind intent shows that a device bound already is refused and
 * the screen stays open.
 */
package com.d.chongkk.activity.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.PetSuccessActivity;
import com.d.chongkk.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.d.chongkk.activity.my.MeTab.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A scanned tracker code is bound to the new pet; a device bound already is refused. */
public class BindDeviceActivityTest extends AppTest {

    @Test
    public void scannedDeviceIsBoundToThePet() throws Exception {
        signIn("13800003201");
        // The body of /pet/save is the new pet's id. It is handed to PetSuccessActivity as
        // "petId".
        String pet = post("/pet/save", token(), "petName", "旺财", "petTypeId", "1").getString("body");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PetSuccessActivity success = start(PetSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetSuccessActivity.class).putExtra("petId", pet));
        success.findViewById(R.id.tv_bind).performClick();
        Intent scan = nextStarted();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The result carries "ckk_865000000000001". The screen shows "865000000000001", so the
        // prefix is stripped on the way.
        shadowOf(success).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "ckk_865000000000001"));

        Intent next = nextStarted();
        // next is kept, because the same intent opens a second bind screen for the same device
        // further down.
        BindDeviceActivity bind = MeTab.open(BindDeviceActivity.class, next);
        assertEquals("865000000000001", ((TextView) bind.findViewById(R.id.tv_number)).getText().toString());
        bind.findViewById(R.id.tv_bind).performClick();
        Intent list = nextStarted();
        assertEquals(PetListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("type"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());

        BindDeviceActivity again = start(BindDeviceActivity.class, next);
        again.findViewById(R.id.tv_bind).performClick();
        // The refusal arrives with the server reply, so the test waits for the toast rather than
        // checking at once.
        waitFor(() -> "该设备已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }
}
