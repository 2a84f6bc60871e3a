package com.d.chongkk.activity.login;

import android.content.Intent;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.bean.GuanggaoBean;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** S1: the splash asks for the launch ad and opens it; the guide on first run leads to the login screen once. */
public class SplashActivityTest extends AppTest {

    @Test
    public void splashOpensAdAndGuideLeadsToLoginOnce() {
        start(SplashActivity.class);
        Intent ad = nextStarted();
        assertEquals(GuangGaoActivity.class.getName(), ad.getComponent().getClassName());
        GuanggaoBean.BodyBean body = (GuanggaoBean.BodyBean) ad.getSerializableExtra("data");
        assertTrue(body.getImg().startsWith("http://127.0.0.1:8083/file/"));
        assertTrue(body.getExternalUrl().startsWith("http://127.0.0.1:8088/"));

        WelcomeGuideActivity guide = start(WelcomeGuideActivity.class);
        guide.findViewById(R.id.tv_start).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SPUtils.getInstance().getBoolean("isFirst", true));
    }
}
