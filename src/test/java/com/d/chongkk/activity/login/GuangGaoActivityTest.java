package com.d.chongkk.activity.login;

import android.content.Intent;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S2: the launch ad counts down and moves on once (guide on first run, else login); a tap opens its page. */
public class GuangGaoActivityTest extends AppTest {

    private static Intent adFromSplash() {
        start(SplashActivity.class);
        return nextStarted();
    }

    @Test
    public void countdownRoutesByFirstRun() {
        Intent ad = adFromSplash();
        GuangGaoActivity page = start(GuangGaoActivity.class, ad);
        assertTrue(((TextView) page.findViewById(R.id.tv_time)).getText().toString().startsWith("跳过 "));
        assertEquals(WelcomeGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        settle(1500);
        assertNull("routes once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        SPUtils.getInstance().put("isFirst", false);
        start(GuangGaoActivity.class, ad);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tapOpensTheAdPage() {
        Intent ad = adFromSplash();
        GuangGaoActivity page = start(GuangGaoActivity.class, ad);
        page.findViewById(R.id.webview).performClick();
        Intent web = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8088/index.html#/activity", web.getStringExtra("web_url"));
        assertTrue(page.isFinishing());
    }
}
