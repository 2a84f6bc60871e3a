/*
 * Checks the launch ad screen built from the splash screen's intent: its "跳过 " skip label, where
 * its countdown leads, that it leads there only once, and that a tap opens the ad page in
 * BaseWebActivity and finishes the ad. The "isFirst" flag in SPUtils chooses between the welcome
 * guide and login.
 */
package com.d.chongkk.activity.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch ad counts down and moves on once (guide on first run, else login); a tap opens its page. */
public class GuangGaoActivityTest extends AppTest {

    /** The ad's 3 s countdown, on the main looper's clock (waitFor would move it only 20 ms a turn). */
    private static void countdown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
    }

    @Test
    public void countdownRoutesByFirstRun() {
        Intent ad = SplashActivityTest.adFromSplash();
        GuangGaoActivity page = start(GuangGaoActivity.class, ad);
        assertTrue(((TextView) page.findViewById(R.id.tv_time)).getText().toString().startsWith("跳过 "));
        // On a first run the countdown opens the guide. settle then lets more time pass to show
        // that no second activity is started.
        countdown();
        assertEquals(WelcomeGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        settle(1500);
        assertNull("routes once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Setting "isFirst" to false makes the same countdown lead to LoginActivity.
        SPUtils.getInstance().put("isFirst", false);
        start(GuangGaoActivity.class, ad);
        countdown();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tapOpensTheAdPage() {
        Intent ad = SplashActivityTest.adFromSplash();
        GuangGaoActivity page = start(GuangGaoActivity.class, ad);
        // The webview tap starts BaseWebActivity with the ad page's address under "web_url", and
        // the ad screen finishes itself.
        page.findViewById(R.id.webview).performClick();
        Intent web = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8088/index.html#/activity", web.getStringExtra("web_url"));
        assertTrue(page.isFinishing());
    }
}
