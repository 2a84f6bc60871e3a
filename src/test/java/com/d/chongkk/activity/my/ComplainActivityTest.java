/*
 * Walks the complaint form's checks in order: the empty-content toast first, then the
 * contact-phone toast. A valid 11-digit phone lets submit thank the user and finish.
 */
package com.d.chongkk.activity.my;

import android.widget.EditText;

import com.d.chongkk.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The complaint form (its first commit sends nothing: submit thanks and closes). */
public class ComplainActivityTest extends MyScreens {

    @Test
    public void feedbackIsAcceptedAfterItsChecks() throws Exception {
        signIn("13800000091");
        SettingActivity settings = openSettings();
        click(settings, R.id.ll_complain);
        ComplainActivity screen = start(ComplainActivity.class, started(ComplainActivity.class));
        EditText content = screen.findViewById(R.id.et_content);
        EditText phone = screen.findViewById(R.id.et_complain_phone);

        click(screen, R.id.btn_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        content.setText("附近的店铺地址不对");
        // The content has 9 characters, so the counter shows 200 - 9 = 191 remaining.
        assertEquals("191/200", text(screen, R.id.tv_font_num));
        // A 7-digit phone is rejected with the same enter-a-phone toast as an empty one, and the
        // screen stays open.
        phone.setText("1380000");
        click(screen, R.id.btn_submit);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        phone.setText("13800000091");
        click(screen, R.id.btn_submit);
        assertEquals("提交成功，谢谢你的反馈！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
