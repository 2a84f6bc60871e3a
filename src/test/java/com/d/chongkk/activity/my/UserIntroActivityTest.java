/*
 * Checks the intro editor in both directions. Launched for a result from the profile editor, its
 * text comes back with result code 102 and the editor shows it. Launched directly with a
 * percent-encoded intro extra, it shows the decoded text and refuses to save an empty intro.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.widget.EditText;

import com.d.chongkk.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The personal intro is edited on its own screen and handed back to the profile editor. */
public class UserIntroActivityTest extends MyScreens {

    @Test
    public void introIsHandedBackToTheProfile() throws Exception {
        signIn("13800000031");
        EditorInfoActivity editor = start(EditorInfoActivity.class);
        idleNetwork(); // the profile reply has filled the intro
        click(editor, R.id.ll_intro);
        // The intro screen is started for a result, so its intent is taken from the for-result
        // queue and reused later to deliver the answer.
        Intent ask = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(UserIntroActivity.class.getName(), ask.getComponent().getClassName());

        UserIntroActivity intro = start(UserIntroActivity.class, ask);
        // A new account's intro starts empty.
        assertEquals("", text(intro, R.id.et_user_intro));
        ((EditText) intro.findViewById(R.id.et_user_intro)).setText("喜欢晒太阳");
        click(intro, R.id.tv_right_text);
        // Saving sets result code 102, the code handed back to the editor below.
        assertEquals(102, shadowOf(intro).getResultCode());

        shadowOf(editor).receiveResult(ask, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        assertEquals("喜欢晒太阳", text(editor, R.id.tv_person_indruce));
    }

    @Test
    public void emptyIntroIsRefused() throws Exception {
        signIn("13800000032");
        UserIntroActivity intro = start(UserIntroActivity.class,
                new Intent().setClassName("com.d.chongkk", UserIntroActivity.class.getName()).putExtra("tv_person_indruce", "%E7%8C%AB"));
        assertEquals("猫", text(intro, R.id.et_user_intro));
        ((EditText) intro.findViewById(R.id.et_user_intro)).setText("");
        click(intro, R.id.tv_right_text);
        assertEquals("个人简介不能为空", ShadowToast.getTextOfLatestToast());
        // An empty intro only toasts and keeps the screen open.
        assertFalse(intro.isFinishing());
    }
}
