/*
 * Checks how BaseWebActivity picks hosts: a followed link is loaded with the host from the server
 * setting, and once that setting is removed a starting URL loads exactly as given.
 */
package com.d.chongkk.base;

import android.content.Intent;
import android.webkit.WebView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Links followed in an H5 page go to the "server" setting's host too; without the setting the code's own host stands. */
public class BaseWebActivityTest extends AppTest {

    /**
     * The URL goes in the web_url extra, and the WebView is returned so its shadow can report the
     * last loaded URL.
     */
    private static WebView open(String url) {
        BaseWebActivity page = start(BaseWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class).putExtra("web_url", url));
        return page.findViewById(R.id.web_view);
    }

    @Test
    public void linksFollowTheServerSettingAndWithoutItUrlsStand() {
        WebView web = open("http://203.0.113.10:8088/index.html#/petslist?userId=1");
        ShadowWebView shadow = shadowOf(web);
        // The client's override is called directly as a tapped link would; only the host changes,
        // with port, path and fragment kept.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://203.0.113.1:8088/index.html#/details?id=2");
        assertEquals("http://127.0.0.1:8088/index.html#/details?id=2", shadow.getLastLoadedUrl());

        // Removed before the second open so that page's load finds no server value.
        SPUtils.getInstance().remove(SpConfig.SERVER);
        assertEquals("http://203.0.113.1:8088/index.html#/knowledge", shadowOf(open("http://203.0.113.1:8088/index.html#/knowledge")).getLastLoadedUrl());
    }
}
