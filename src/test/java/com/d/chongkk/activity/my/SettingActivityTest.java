/*
 * Exercises the settings screen reached through openSettings after signing in. It covers each menu
 * row's target and extras, the version row and update dialog, logging out, closing the account and
 * the about screen. Navigation is checked by reading started intents. Server effects are checked
 * by calling an endpoint with the saved token, and each test signs in with its own phone number.
 */
package com.d.chongkk.activity.my;

import android.app.Application;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.first.AddressListActivity;
import com.d.chongkk.activity.login.LoginActivity;
import com.d.chongkk.activity.login.XieYiActivity;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings menu, the update check, log out, close account and about. */
public class SettingActivityTest extends MyScreens {

    /**
     * Clicks a row and returns the class name of the component in the next started intent, so each
     * tap can be compared with the expected activity.
     */
    private static String tap(SettingActivity settings, int id) {
        click(settings, id);
        return nextStarted().getComponent().getClassName();
    }

    /** The update dialog when it is the latest dialog shown, else null. */
    private static Dialog updateDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog that contains the version-check commit button counts, so a
        // dismissed or unrelated latest dialog yields null.
        return d != null && d.isShowing() && d.findViewById(R.id.versionchecklib_version_dialog_commit) != null ? d : null;
    }

    @Test
    public void menuOpensEachScreenAndVersionIsCurrent() throws Exception {
        signIn("13800000011");
        SettingActivity settings = openSettings();
        // The version check finishes asynchronously, so the test waits for the version text to
        // report that it is current. With no newer version the indicator stays gone and tapping
        // the check row only toasts.
        waitFor(() -> "已是最新版本".equals(text(settings, R.id.tv_updata_version)));
        assertEquals(View.GONE, settings.findViewById(R.id.tv_version_indcator).getVisibility());
        click(settings, R.id.ll_check);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        assertEquals(EditorInfoActivity.class.getName(), tap(settings, R.id.ll_editor_info));
        assertEquals(MyModifyPswdActivity.class.getName(), tap(settings, R.id.ll_modify_pswd));
        assertEquals(InfoNotifyActivity.class.getName(), tap(settings, R.id.ll_info_notify));
        assertEquals(PrivateSettingActivity.class.getName(), tap(settings, R.id.ll_setting_private));
        assertEquals(ComplainActivity.class.getName(), tap(settings, R.id.ll_complain));
        assertEquals(AboutActivity.class.getName(), tap(settings, R.id.ll_about));
        assertEquals(DeviceListActivity.class.getName(), tap(settings, R.id.ll_my_devices));
        click(settings, R.id.ll_address_list);
        // The address list and the two agreement pages are told apart by extras: type 1 for the
        // address list, state 1 for the user agreement row and state 2 for the privacy row.
        assertEquals("1", started(AddressListActivity.class).getStringExtra("type"));
        click(settings, R.id.ll_user_xieyi);
        assertEquals("1", started(XieYiActivity.class).getStringExtra("state"));
        click(settings, R.id.ll_private_zhengce);
        assertEquals("2", started(XieYiActivity.class).getStringExtra("state"));
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadsIt() throws Exception {
        signIn("13800000012");
        Application app = RuntimeEnvironment.getApplication();
        // Lowers the installed versionName to 0.9 in the shadow package manager so the server's
        // version counts as newer. The row then shows the installed 0.9 and the indicator becomes
        // visible.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        SettingActivity settings = openSettings();
        waitFor(() -> settings.findViewById(R.id.tv_version_indcator).getVisibility() == View.VISIBLE);
        assertEquals("0.9", text(settings, R.id.tv_updata_version));
        // Opening settings alone must not pop the update dialog; it appears only after the check
        // row is tapped.
        assertNull(updateDialog());

        click(settings, R.id.ll_check);
        waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("1. 首页改版\n2. 修复已知问题", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        // The dialog shows the server's release notes line by line, and the cancel button stays
        // visible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());

        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        // Confirming starts a download; the test waits for the apk to appear at this path under
        // external storage and expects the dialog to be closed by then.
        File apk = new File(Environment.getExternalStorageDirectory() + "/ALLEN/AllenVersionPath2/chongkk-1.0.apk");
        waitFor(apk::isFile);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        signIn("13800000013");
        // Connects the IM client with the saved token first, so that logging out has a live
        // connection to drop.
        RongIMClient.connect(SPUtils.getInstance().getString(SpConfig.RYTOKEN), null);
        SettingActivity settings = openSettings();
        click(settings, R.id.tv_exit);

        started(LoginActivity.class);
        assertTrue(settings.isFinishing());
        // Logging out clears the stored user id to an empty string, and the IM client must no
        // longer be connected.
        assertEquals("", SPUtils.getInstance().getString(SpConfig.USERID));
        assertFalse(RongIMClient.getInstance().isConnected());
    }

    @Test
    public void closeAccountCancelsItOnTheServer() throws Exception {
        signIn("13800000014");
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        SettingActivity settings = openSettings();

        click(settings, R.id.tv_close_account);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancelling the confirm dialog closes it without closing the account, so the old token
        // still gets code 200.
        ask.findViewById(R.id.tv_cancel).performClick();
        assertFalse(ask.isShowing());
        assertEquals(200, post("/user/updateUserShareDynamicStatus", token, "shareDynamic", "1").getIntValue("code"));

        click(settings, R.id.tv_close_account);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        started(LoginActivity.class);
        assertEquals("", SPUtils.getInstance().getString(SpConfig.USERID));
        // After confirming, the same token is refused with 401, showing the server closed the
        // account, and the local user id is cleared.
        assertEquals(401, post("/user/updateUserShareDynamicStatus", token, "shareDynamic", "1").getIntValue("code"));
    }

    @Test
    public void closeAccountRefusedKeepsTheSession() throws Exception {
        String id = signIn("13800000015");
        // A replaced token makes the server refuse the close request. The screen must then stay
        // open and the stored user id must survive.
        SPUtils.getInstance().put(SpConfig.TOKEN, "expired");
        SettingActivity settings = openSettings();

        click(settings, R.id.tv_close_account);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        idleNetwork(); // the refusal has been handled
        assertFalse(settings.isFinishing());
        assertEquals(id, SPUtils.getInstance().getString(SpConfig.USERID));
    }

    @Test
    public void aboutShowsInstalledVersion() throws Exception {
        signIn("13800000016");
        SettingActivity settings = openSettings();
        click(settings, R.id.ll_about);
        // Starts the about screen from the intent the row started, then checks its title and the
        // installed version 1.0.
        AboutActivity about = start(AboutActivity.class, started(AboutActivity.class));
        assertEquals("关于宠可可", text(about, R.id.tv_title));
        assertEquals("1.0", text(about, R.id.tv_version_code));
    }
}
