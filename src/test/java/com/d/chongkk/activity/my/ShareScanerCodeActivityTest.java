/*
 * Tests the QR card screen and the two scanners that read user codes. The card is opened through
 * the main screen's me tab and checked for the nickname and encoded content; saving is checked
 * through the content resolver's recorded insert. Scans are simulated in two ways. One types a
 * code into CaptureActivity and feeds its result back; the other calls receiveResult directly with
 * a codedContent extra. Only a user's code opens that user's home page, and anything else starts
 * nothing or toasts a refusal.
 */
package com.d.chongkk.activity.my;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.android.CaptureActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My QR card (show, save) and scanning a user's QR through the app's CaptureActivity. */
public class ShareScanerCodeActivityTest extends MyScreens {

    /**
     * Reaches the card the way a user would: main screen, then the me tab, then the QR icon. The
     * card is started from the intent that icon started.
     */
    private static ShareScanerCodeActivity openCard() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tv_tab_me).performClick();
        click(main, R.id.iv_scaner_code);
        return start(ShareScanerCodeActivity.class, started(ShareScanerCodeActivity.class));
    }

    @Test
    public void cardShowsMyCodeAndSavesIt() throws Exception {
        String me = signIn("13800000081");
        post("/user/updateTUser", SPUtils.getInstance().getString(SpConfig.TOKEN), "nickName", "豆豆");
        ShareScanerCodeActivity card = openCard();
        waitFor(() -> "豆豆的旅行二维码".equals(text(card, R.id.tv_share_name)));
        // The card's url encodes ckk_ followed by the user id; qrText reads the text back out of
        // it.
        assertEquals("ckk_" + me, qrText(card.url));

        click(card, R.id.ll_download);
        // Saving finishes asynchronously, so the test waits for any toast with the same leading
        // characters as the save messages before checking the exact success text.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片"));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // The first insert into the media store is the saved picture: a PNG under
        // Pictures/chongkk.
        ContentValues saved = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Pictures/chongkk", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    }

    @Test
    public void scannedUserCodeOpensTheirHomePage() throws Exception {
        String[] friend = otherUser("13800000083", "旺财");
        signIn("13800000082");
        // Camera permission is granted up front so the scan row goes straight to CaptureActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShareScanerCodeActivity card = start(ShareScanerCodeActivity.class);

        click(card, R.id.ll_sca);
        Intent scan = started(CaptureActivity.class);
        assertEquals("second", scan.getStringExtra("location"));
        CaptureActivity capture = start(CaptureActivity.class, scan);
        // Asks the server for the friend's QR content and turns it into text to type, as a camera
        // would read it.
        String friendCard = post("/qr/code", null, "userId", friend[0]).getJSONObject("body").getString("qrCode");
        ((EditText) capture.findViewById(R.id.et_code)).setText(qrText(friendCard));
        capture.findViewById(R.id.tv_sure).performClick();
        // Robolectric does not deliver results between activities on its own, so the capture
        // screen's result code and intent are passed back to the card by hand.
        shadowOf(card).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals(friend[0], started(UserHomePagerActivity.class).getStringExtra("userid"));

        // A foreign URL starts nothing, and a result with no data intent shows the refusal toast.
        shadowOf(card).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "http://example.invalid"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(card).receiveResult(scan, Activity.RESULT_OK, null);
        assertEquals("请扫描宠可可二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findFriendsScannerOpensUsersAndRefusesOtherCodes() throws Exception {
        String[] friend = otherUser("13800000086", "来福");
        signIn("13800000085");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AttentionFriendActivity friends = start(AttentionFriendActivity.class);
        // Lets the recommendations request finish first so its toast cannot be mistaken for the
        // scanner's refusal.
        idleNetwork(); // its recommendations' toast comes before the scans

        click(friends, R.id.tv_scanner);
        Intent scan = started(CaptureActivity.class);
        String code = qrText(post("/qr/code", null, "userId", friend[0]).getJSONObject("body").getString("qrCode"));
        // Here the scan result is fed straight in with a codedContent extra, without starting the
        // capture screen.
        shadowOf(friends).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        assertEquals(friend[0], started(UserHomePagerActivity.class).getStringExtra("userid"));

        click(friends, R.id.tv_scanner);
        Intent again = started(CaptureActivity.class);
        // A second scan with a code that is not a user's only toasts the refusal.
        shadowOf(friends).receiveResult(again, Activity.RESULT_OK, new Intent().putExtra("codedContent", "http://example.invalid"));
        assertEquals("请扫描宠可可二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedCameraLeadsToAppSettings() throws Exception {
        signIn("13800000084");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ShareScanerCodeActivity card = start(ShareScanerCodeActivity.class);
        click(card, R.id.ll_sca);
        // Runs the main looper so the permission fragment is attached before it is looked up by
        // its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment asker = card.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        // Answers the fragment's request with a camera denial; the screen must then open the app
        // details settings and toast.
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        assertEquals("没有权限无法扫描", ShadowToast.getTextOfLatestToast());
    }
}
