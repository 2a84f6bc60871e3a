/*
 * Opens organisation 1's share poster from its detail and saves it, checking that the file named
 * in the toast exists and is not empty. It then taps both share buttons, which reach a share
 * service that is unavailable here, and checks the screen stays open.
 */
package com.d.chongkk.activity.first;

import android.os.Environment;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.open;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Share poster: saving draws the poster into a picture file; sharing goes to the (unavailable) share service. */
public class GyShareActivityTest extends AppTest {

    @Test
    public void posterIsSavedAndSharingDoesNotBreakTheScreen() throws Exception {
        signIn("13800000801");
        GyItemDetailActivity detail = open("1", 0);
        click(detail.findViewById(R.id.iv_gy_share));
        GyShareActivity a = start(GyShareActivity.class, nextStarted());
        // The save draws the poster from the screen, so the header must be laid out with a
        // non-zero height first.
        waitFor(() -> a.findViewById(R.id.ll_top_img).getHeight() > 0);

        click(a.findViewById(R.id.tv_save));
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast message is the saved path, expected under the external storage directory's
        // doutu folder; the toast itself is passed as the failure message.
        assertTrue(toast, toast.startsWith("保存到：" + Environment.getExternalStorageDirectory().getPath() + "/doutu/"));
        // The file path is everything after the toast's prefix.
        File saved = new File(toast.substring("保存到：".length()));
        assertTrue(saved.length() > 0);

        click(a.findViewById(R.id.tv_share_weixin));
        click(a.findViewById(R.id.tv_share_qq));
        // settle lets the share calls run their asynchronous work before the screen is checked.
        settle(100);
        assertFalse(a.isFinishing());
    }
}
