/*
 * Starts from the pet success screen, whose bind button opens a scanner for a result, and feeds it
 * a URL that is not a device code. The pet screen must then start ScanResultActivity. That
 * activity is started from the intent and checked for its title before backing out.
 */
package com.d.chongkk.activity.second;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.PetSuccessActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A scanned code that is not a device card opens the scan result screen. */
public class ScanResultActivityTest extends AppTest {

    @Test
    public void foreignCodeOpensScanResult() throws Exception {
        signIn("13900000501");
        PetSuccessActivity pet = start(PetSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetSuccessActivity.class).putExtra("petId", "1"));
        // Camera permission is granted before the tap so the bind button goes straight to the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pet.findViewById(R.id.tv_bind).performClick();
        // Runs the main looper so the scanner request is queued before it is read.
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult scan = shadowOf(pet).getNextStartedActivityForResult();
        // Any URL that is not a device card takes this path.
        shadowOf(pet).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "https://example.org/x"));
        Intent next = nextStarted();
        assertEquals(ScanResultActivity.class.getName(), next.getComponent().getClassName());
        ScanResultActivity shown = start(ScanResultActivity.class, next);
        assertEquals("扫描结果", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        UserHomePagerActivityTest.click(shown, R.id.ll_back);
    }
}
