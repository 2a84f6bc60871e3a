/*
 * Shared helpers for the pet, shop and address screen tests, built on AppTest. They drive
 * Robolectric screens: click a view and drain the main looper, find a visible TextView by its
 * text, lay out lists so their rows exist, and press dialog buttons. They also check which screen
 * was started and build it, and pass a finished screen's result back to its caller. Most helpers
 * idle the main looper after acting, so callers can assert right away, and a few arrange data with
 * server posts that use the stored sign-in token.
 */
package com.d.chongkk.activity.first;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.AppTest;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the pet / food shop / address tests: clicking through screens and arranging data on the stand-in. */
public abstract class PetShopTest extends AppTest {

    /**
     * Reads the token stored under SpConfig.TOKEN, which requests made as the signed-in user pass
     * along.
     */
    static String token() {
        return SPUtils.getInstance().getString(SpConfig.TOKEN);
    }

    /** A click on a view, letting ButterKnife's debouncing and the main looper settle. */
    static void click(View v) {
        v.performClick();
        // Runs the work the click posted to the main looper, such as handlers and debounced
        // listeners, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        // The cast assumes the id belongs to a TextView or a subclass of it, or a
        // ClassCastException follows.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        // This is null when no toast has been shown yet, so callers comparing with equals on a
        // literal still work.
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** Clicks a view showing the text (or its first clickable ancestor, or its list row) under root, waiting for it to show. */
    static void clickText(View root, String text) {
        // A one-slot array lets the polling lambda hand back the view it found, because a lambda
        // cannot assign a local variable.
        View[] found = new View[1];
        // Lists are laid out again on every poll, so rows bound after the reply arrives become
        // findable.
        waitFor(() -> (found[0] = find(laidOut(root), text)) != null);
        View v = found[0];
        // The loop climbs from the matched text to the nearest ancestor that has a click listener,
        // and stops at the root, whose parent is not a View.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            // Rows of an AdapterView are clicked through the list's item-click path with their
            // position and id, not through a listener of their own.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            v = (View) v.getParent();
        }
        // If no ancestor has a listener, the top-most view reached is clicked anyway.
        click(v);
        // Lays out again so that lists changed by the click show their new rows to the next
        // lookup.
        laidOut(root);
    }

    static void clickText(Activity a, String text) {
        clickText(a.getWindow().getDecorView(), text);
    }

    static boolean shows(Activity a, String text) {
        return find(laidOut(a.getWindow().getDecorView()), text) != null;
    }

    /** Lays out the lists under root so their rows exist. */
    static View laidOut(View root) {
        if (root instanceof RecyclerView || root instanceof AbsListView) {
            // Measures 1080 px wide with at most 20000 px of height, so the rows of a long list
            // can be laid out offscreen.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                laidOut(((ViewGroup) root).getChildAt(i));
            }
        }
        return root;
    }

    static View find(View v, String text) {
        // An invisible or gone view hides its whole subtree, so matching text inside a hidden
        // container is never returned.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match in full. The search is depth-first in child order, so the first
        // match wins when several views show the same text.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static int rows(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        // A list with no adapter yet counts as zero rows instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Presses "确定" (or another text) in the dialog shown last. */
    static void inDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails the test at once when no dialog was ever shown.
        assertNotNull(d);
        clickText(d.getWindow().getDecorView(), text);
    }

    /** Builds the screen the app asked to start (its Intent checked against the class). */
    static <T extends Activity> T open(Intent started, Class<T> cls) {
        // Checks that the Intent is an explicit one aimed at cls before building it. An Intent
        // with no component makes getComponent() null and throws here.
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void answer(Activity caller, Intent started, Activity callee) {
        // The result code and data that the callee set are delivered to the caller's
        // onActivityResult. The looper is then drained so the caller's reaction runs.
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a pet for the signed-in user on the stand-in; returns its id. */
    static String addPet(String name) throws IOException {
        // The reply's body is the new pet's id, which later calls such as pet(id) and the device
        // bind use.
        return post("/pet/save", token(), "petName", name, "petTypeId", "1", "petTypeName", "猫", "breedId", "1",
                "breedName", "暹罗猫", "portrait", "{files}/static/pet.png", "birthday", "2020-01-02",
                "adoptDate", "2020-03-04", "gender", "2").getString("body");
    }

    static JSONObject pet(String id) throws IOException {
        // Reads the pet back from the server, for example to check the nodeId of its bound device.
        return post("/pet/getById", null, "id", id).getJSONObject("body");
    }
}
