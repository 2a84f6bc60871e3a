/*
 * Shared base for the settings, profile, account and QR-card tests. It keeps ButterKnife's click
 * debounce open across tests and offers helpers that open screens the way a user would, read
 * texts, check started intents, walk dialog view trees and decode a QR image. The click helper
 * idles the main looper before each click, so a pending re-enable from the previous click runs
 * first. openSettings chains clicks to the Intent they produce, checks it with started, and builds
 * that screen.
 */
package com.d.chongkk.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.AppTest;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Not a test: helpers shared by the tests of (settings, profile, account, QR card). */
abstract class MyScreens extends AppTest {

    /**
     * ButterKnife shuts its click debounce until a posted runnable runs; a test that ended before that left it shut
     * (the runnable died with that test's looper), so open it.
     */
    @Before
    public void openClickDebounce() throws Exception {
        // enabled is static, which is why setBoolean takes a null target; setAccessible is needed
        // because the field is not public.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** ButterKnife re-enables clicks in a posted runnable; let it run so the next test's clicks count. */
    @After
    public void idleMainLooper() {
        shadowOf(getMainLooper()).idle();
    }

    /** Registers another user on the stand-in (SP untouched) with this nickname; returns {id, token}. */
    static String[] otherUser(String phone, String nickName) throws Exception {
        // A code is requested first so the server has one to hand back for this phone.
        post("/login/getValidationCode", null, "phone", phone);
        JSONObject body = post("/login/validateSmsCodeAndLogin", null, "phone", phone, "smsCode", server.smsCode(phone))
                .getJSONObject("body");
        // The token from the code login authorizes the nickname update; the returned pair is held
        // only by the caller.
        String token = body.getString("token");
        post("/user/updateTUser", token, "nickName", nickName);
        return new String[]{body.getString("id"), token};
    }

    /** The text of the QR code in the PNG at url (read the way a scanner would). */
    static String qrText(String url) throws Exception {
        // try-with-resources closes the HTTP response once the image has been read.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            BufferedImage image = ImageIO.read(response.body().byteStream());
            int w = image.getWidth(), h = image.getHeight();
            // Pixels are read as packed ARGB ints, row by row with stride w, the form
            // RGBLuminanceSource takes.
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            // HybridBinarizer turns luminance into black and white; decode throws if no QR code is
            // found.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searching from the decor view also covers views outside the content area.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Clicks a view of the screen (after letting an earlier ButterKnife click settle). */
    static void click(Activity activity, int id) {
        // Idling first lets the previous click's posted debounce reset run; without it, this click
        // could be dropped.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Opens settings as a user does: the 我的 tab, then its settings icon. */
    static SettingActivity openSettings() {
        MainActivity main = start(MainActivity.class);
        // The tab is clicked directly and the settings icon through click, so the second click
        // waits for the first to settle.
        main.findViewById(R.id.tv_tab_me).performClick();
        click(main, R.id.iv_me_setting);
        return start(SettingActivity.class, started(SettingActivity.class));
    }

    /** The next started Intent, checked to be for the given screen. */
    static Intent started(Class<?> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Depth-first with the parent before its children in child order, so results follow layout
     * order; a matching ViewGroup is included along with matching descendants.
     */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The wheels of a picker dialog, left to right. */
    static List<NumberPicker> wheels(Dialog dialog) {
        return views(dialog.getWindow().getDecorView(), NumberPicker.class);
    }

    /** Taps the view of the dialog showing this text. */
    static void tapText(Dialog dialog, String label) {
        // Takes the first match in that order; contentEquals compares against any CharSequence,
        // including styled text.
        for (TextView v : views(dialog.getWindow().getDecorView(), TextView.class)) {
            if (label.contentEquals(v.getText())) {
                v.performClick();
                return;
            }
        }
        // The error names the label, so a missing option is easy to spot.
        throw new AssertionError("no \"" + label + "\" in the dialog");
    }
}
