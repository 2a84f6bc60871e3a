/*
 * Checks the launch flow. The splash fetches the ad, then after a fixed delay starts
 * GuangGaoActivity with the ad body as the serializable "data" extra. The first-run guide's start
 * button leads to LoginActivity and clears the "isFirst" flag. adFromSplash is shared at package
 * level so other tests can reach the ad screen the same way.
 */
package com.d.chongkk.activity.login;

import android.content.Intent;
import android.os.Looper;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.bean.GuanggaoBean;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash asks for the launch ad and opens it; the guide on first run leads to the login screen once. */
public class SplashActivityTest extends AppTest {

    /** The splash's ad screen: after the ad reply the splash waits 2 s of the main looper's clock, moved there at once. */
    static Intent adFromSplash() {
        // Robolectric does not launch started activities. nextStarted only hands back the intent
        // the splash fired.
        SplashActivity splash = start(SplashActivity.class);
        // A non-null bodyBean means the ad reply has arrived, so the delay has begun.
        waitFor(() -> splash.bodyBean != null);
        // 2100 ms moves the main looper's clock past the 2 s wait with 100 ms to spare, running
        // the delayed start at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return nextStarted();
    }

    @Test
    public void splashOpensAdAndGuideLeadsToLoginOnce() {
        Intent ad = adFromSplash();
        assertEquals(GuangGaoActivity.class.getName(), ad.getComponent().getClassName());
        GuanggaoBean.BodyBean body = (GuanggaoBean.BodyBean) ad.getSerializableExtra("data");
        // The image and external link must both point at the local test servers' prefixes.
        assertTrue(body.getImg().startsWith("http://127.0.0.1:8083/file/"));
        assertTrue(body.getExternalUrl().startsWith("http://127.0.0.1:8088/"));

        // The guide is started directly rather than reached from the splash.
        WelcomeGuideActivity guide = start(WelcomeGuideActivity.class);
        guide.findViewById(R.id.tv_start).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The default of true means this passes only if a false was actually written.
        assertFalse(SPUtils.getInstance().getBoolean("isFirst", true));
    }
}
