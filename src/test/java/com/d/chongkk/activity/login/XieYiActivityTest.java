/*
 * Opens each of the login screen's two links and starts XieYiActivity from the captured intent. It
 * then checks the title, that the WebView loaded exactly the intent's "url" extra with JavaScript
 * on, and that the back row finishes the page.
 */
package com.d.chongkk.activity.login;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's agreement and privacy links open their pages under the right title. */
public class XieYiActivityTest extends AppTest {

    /**
     * A fresh LoginActivity is started for each link. The intent it fires is replayed into
     * XieYiActivity, because Robolectric never starts it on its own.
     */
    private static XieYiActivity open(int link) {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(link).performClick();
        Intent page = nextStarted();
        return start(XieYiActivity.class, page);
    }

    @Test
    public void agreementAndPrivacyPages() {
        XieYiActivity agreement = open(R.id.tv_xieyi);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        WebView web = agreement.findViewById(R.id.webview);
        // The URL is taken from the intent rather than written out, so this only checks that the
        // extra is loaded unchanged.
        assertEquals(agreement.getIntent().getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Flushes the first page's pending main-looper work before the second login screen starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        XieYiActivity privacy = open(R.id.tv_yinsi);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        privacy.findViewById(R.id.ll_back).performClick();
        assertTrue(privacy.isFinishing());
    }
}
