/*
 * Covers the screen shown after a pet is added, whose bind button starts a QR scan. A scanned code
 * is typed into CaptureActivity and handed back as a result. A code with the device prefix leads
 * to BindDeviceActivity and a bind on the server. Any other code leads to ScanResultActivity. A
 * camera permission that is denied leads to the app's settings page instead.
 */
package com.d.chongkk.activity.first;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.d.chongkk.R;
import com.d.chongkk.activity.my.BindDeviceActivity;
import com.d.chongkk.activity.my.PetListActivity;
import com.d.chongkk.activity.second.ScanResultActivity;
import com.d.chongkk.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** After adding a pet, scan the device's QR code and bind it to the pet. */
public class PetSuccessActivityTest extends PetShopTest {

    /**
     * The pet id extra tells the screen which pet a bound device should belong to.
     */
    private static PetSuccessActivity success(String petId) {
        return start(PetSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetSuccessActivity.class).putExtra("petId", petId));
    }

    /**
     * The scan runs as a result round trip. The bind button starts the capture screen, the code is
     * entered by hand and confirmed, and answer() passes the result back to the success page.
     */
    private static void scan(PetSuccessActivity page, String code) {
        click(page, R.id.tv_bind);
        Intent started = nextStarted();
        CaptureActivity capture = open(started, CaptureActivity.class);
        ((EditText) capture.findViewById(R.id.et_code)).setText(code);
        click(capture, R.id.tv_sure);
        answer(page, started, capture);
    }

    @Test
    public void scannedDeviceCodeBindsToNewPet() throws Exception {
        signIn("13800002001");
        String petId = addPet("豆豆");
        // The camera permission must be granted before the bind button opens the scanner. Without
        // it the test would take the denied path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PetSuccessActivity page = success(petId);
        scan(page, "ckk_86020001");
        BindDeviceActivity bind = open(nextStarted(), BindDeviceActivity.class);
        assertEquals(petId, bind.getIntent().getStringExtra("petId"));
        // The scanned "ckk_86020001" shows up as "86020001", so the prefix is removed before the
        // bind screen gets the device number.
        assertEquals("86020001", text(bind, R.id.tv_number));
        click(bind, R.id.tv_bind);
        assertEquals(PetListActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("绑定成功", toast());
        // The pet read back from the server now carries the bound device as its nodeId.
        assertEquals("86020001", pet(petId).getString("nodeId"));
    }

    @Test
    public void otherCodeOrNoCameraPermission() throws Exception {
        signIn("13800002002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PetSuccessActivity page = success(addPet("球球"));
        // A code without the device prefix ends on ScanResultActivity rather than the bind screen.
        scan(page, "http://example.com/x");
        assertEquals(ScanResultActivity.class.getName(), nextStarted().getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(page, R.id.tv_bind);
        // The request goes through the fragment that RxPermissions adds under this tag, so the
        // denial is delivered to it by hand.
        Fragment asker = page.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // A denied permission opens the app's details page in system settings and shows a toast.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        assertEquals("没有权限无法扫描", toast());
    }
}
