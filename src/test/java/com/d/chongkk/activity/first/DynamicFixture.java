/*
 * Shared helpers for the search, knowledge and dynamic tests. They create accounts and dynamics by
 * posting to the server, and they read and drive the app's views under Robolectric. user() makes a
 * second account while the app stays on whatever session it has. me() signs the app itself in and
 * also writes the nickname into SPUtils, so screens that read it locally agree with the server.
 * publish() takes the {id, token} pair from either of these. The view readers cast to TextView, so
 * the ids they are given must point at text views.
 */
package com.d.chongkk.activity.first;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.AppTest;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the search / knowledge / dynamic tests: users and their dynamics on the stand-in. */
public abstract class DynamicFixture extends AppTest {

    /** Registers a user with a nickname on the stand-in without touching the app's session; returns {id, token}. */
    static String[] user(String phone, String nick) throws IOException {
        // A code has to be requested before logging in, and server.smsCode(phone) reads that code
        // back from the server.
        post("/login/getValidationCode", null, "phone", phone);
        // The login body carries both the new user's id and token, which the method returns as a
        // pair.
        JSONObject body = post("/login/validateSmsCodeAndLogin", null, "phone", phone, "smsCode", server.smsCode(phone))
                .getJSONObject("body");
        // The nickname is set with the new user's own token, so the app's stored token is never
        // used or changed.
        post("/user/updateTUser", body.getString("token"), "nickName", nick);
        return new String[]{body.getString("id"), body.getString("token")};
    }

    /** Signs the app in as a user with a nickname; returns {id, token}. */
    static String[] me(String phone, String nick) throws IOException {
        String id = signIn(phone);
        // signIn has just stored the session, so the token is read back from preferences rather
        // than taken from a response.
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        post("/user/updateTUser", token, "nickName", nick);
        // The nickname is also kept in SpConfig.NICK, so screens that read it locally show the
        // same name as the server.
        SPUtils.getInstance().put(SpConfig.NICK, nick);
        return new String[]{id, token};
    }

    /** Publishes a dynamic (type 1 pictures, 2 video) as that user; returns its id. */
    static String publish(String[] user, String content, int type, String... files) throws IOException {
        JSONArray url = new JSONArray();
        for (String f : files) {
            // Each file becomes one object with an imageUrl entry; the "{files}" prefix is passed
            // on unchanged.
            url.add(new JSONObject().fluentPut("imageUrl", "{files}/static/" + f));
        }
        // The url array goes as a JSON string inside the form, and the response body is the new
        // dynamic's id.
        return post("/dynamic/add", user[1], "content", content, "labelName", "日常", "labelCode", "1",
                "type", String.valueOf(type), "url", url.toJSONString()).getString("body");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        // This is null while no toast has been shown yet, so callers can compare it with equals
        // without a check.
        return t == null ? null : t.toString();
    }

    /** Clicks a view and lets the click debouncer of ButterKnife reset. */
    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The row view at a position of a list, after laying the list out. */
    static View row(RecyclerView list, int position) {
        // The width is exactly 1080 and the height is at most 20000, so every row of a short list
        // is laid out; a position that is not laid out still gives null here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The next started activity, checked to be of that class. */
    static Intent next(Class<?> cls) {
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }
}
