/*
 * Opens the report screen aimed at one account while signed in as another. Submitting is refused
 * first for a missing reason, then for missing media, and a complete report closes the screen with
 * a success toast and a result code.
 */
package com.d.chongkk.activity.second;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reporting a user with a written reason and photos. */
public class ReasonNewInfoTest extends AppTest {

    @Test
    public void reportsWithWrittenReason() throws Exception {
        // The first account only supplies the dataId of the reported user; the second sign-in
        // comes later, so the screen runs as that account.
        String target = signIn("13900000301");
        signIn("13900000302");
        ReasonNewInfo screen = start(ReasonNewInfo.class,
                new Intent(RuntimeEnvironment.getApplication(), ReasonNewInfo.class).putExtra("dataId", target));
        UserHomePagerActivityTest.click(screen, R.id.tv_ju_btn);
        assertEquals("请先输入举报信息", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_content)).setText("他一直发广告");
        // Six characters typed against a limit of 50 leaves 44.
        assertEquals("44/50", ((TextView) screen.findViewById(R.id.tv_font_num)).getText().toString());
        UserHomePagerActivityTest.click(screen, R.id.tv_ju_btn);
        assertEquals("请先上传照片或视频", ShadowToast.getTextOfLatestToast());

        JuBaoActivityTest.takeOutFailedUpload(screen, screen.imageList);
        UserHomePagerActivityTest.click(screen, R.id.tv_ju_btn);
        // Submission completes asynchronously, so the toast, result code and image entry are read
        // only once the screen is finishing.
        waitFor(screen::isFinishing);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertEquals(8989, shadowOf(screen).getResultCode());
        assertTrue(screen.imageList.get(0).startsWith("http://file.example/"));
    }
}
