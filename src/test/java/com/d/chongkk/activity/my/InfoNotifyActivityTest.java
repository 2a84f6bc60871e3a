/*
 * Drives the notification settings screen from settings and checks that each switch writes its SP
 * key, and that a freshly started copy of the screen reads the switch back. Quiet-hours and
 * do-not-disturb changes finish later, so the test waits on the SP value. The sound switch is
 * asserted right after the click. Vibration is checked through Robolectric's shadow vibrator.
 */
package com.d.chongkk.activity.my;

import android.content.Context;
import android.os.Vibrator;
import android.widget.CheckBox;

import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notification settings (IM quiet hours, sound, vibration). */
public class InfoNotifyActivityTest extends MyScreens {

    /**
     * Reads a string from the app's SPUtils store; the asserts show a switch stored as "1" when on
     * and "2" when off.
     */
    private static String sp(String key) {
        return SPUtils.getInstance().getString(key);
    }

    private static boolean checked(InfoNotifyActivity screen, int id) {
        return ((CheckBox) screen.findViewById(id)).isChecked();
    }

    @Test
    public void quietHoursAreSetAndShownOnReopen() throws Exception {
        signIn("13800000051");
        // The IM client is connected with the token kept under RYTOKEN before the quiet-hours
        // switches are used, with no callback passed.
        RongIMClient.connect(sp(SpConfig.RYTOKEN), null);
        SettingActivity settings = openSettings();
        click(settings, R.id.ll_info_notify);
        InfoNotifyActivity screen = start(InfoNotifyActivity.class, started(InfoNotifyActivity.class));
        assertFalse(checked(screen, R.id.rb_night_excuse));

        click(screen, R.id.rb_night_excuse);
        waitFor(() -> "1".equals(sp(SpConfig.NIGHTEXCUSE)));
        // A second instance is started so the checked state is read fresh rather than from the
        // view just clicked.
        InfoNotifyActivity reopened = start(InfoNotifyActivity.class);
        assertTrue(checked(reopened, R.id.rb_night_excuse));
        assertFalse(checked(reopened, R.id.rb_no_excuse));

        // Clicks still go to the first instance, which is still alive; clicking again turns quiet
        // hours off, so the stored value becomes "2".
        click(screen, R.id.rb_night_excuse);
        waitFor(() -> "2".equals(sp(SpConfig.NIGHTEXCUSE)));
        assertFalse(checked(start(InfoNotifyActivity.class), R.id.rb_night_excuse));

        click(screen, R.id.rb_no_excuse);
        waitFor(() -> "1".equals(sp(SpConfig.EXCUSE)));
        assertTrue(checked(start(InfoNotifyActivity.class), R.id.rb_no_excuse));
    }

    @Test
    public void soundAndVibrationSwitches() throws Exception {
        signIn("13800000052");
        InfoNotifyActivity screen = start(InfoNotifyActivity.class);

        // The sound value is asserted without waiting, so it is written during the click itself.
        click(screen, R.id.rb_voice);
        assertEquals("1", sp(SpConfig.VOICE));
        click(screen, R.id.rb_voice);
        assertEquals("2", sp(SpConfig.VOICE));
        waitFor(() -> "1".equals(sp(SpConfig.EXCUSE)));
        assertFalse(checked(start(InfoNotifyActivity.class), R.id.rb_voice));

        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        click(screen, R.id.rb_vibrate);
        assertTrue(shadowOf(vibrator).isVibrating());
        // A vibrate pattern alternates off and on durations in milliseconds, and a repeat index of
        // -1 plays it once.
        assertArrayEquals(new long[]{100, 400, 100, 400}, shadowOf(vibrator).getPattern());
        assertEquals(-1, shadowOf(vibrator).getRepeat());
        // The second click turns vibration off and stops the running vibration.
        click(screen, R.id.rb_vibrate);
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
