/*
 * Test helpers that reach "my" screens the way a user does and then read their lists and pager
 * pages under Robolectric. tap returns the Intent that a me-tab entry starts, and open builds the
 * named activity from it. row, page and count then read that activity's RecyclerView and ViewPager
 * content. Each helper drives the main looper itself, so callers need no idling between steps.
 */
package com.d.chongkk.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.d.chongkk.MainActivity;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Not a test: shared steps of the "my" job tests (the me tab as the user reaches it, list rows). */
public final class MeTab {

    private MeTab() {
    }

    /** Opens the main shell on the me tab and taps the view until the app starts a screen; returns its intent. */
    public static Intent tap(int viewId) {
        // setup creates, starts and resumes the activity; idling after the tab switch lets the
        // fragment transaction run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeFragment(4);
        shadowOf(Looper.getMainLooper()).idle();
        Intent[] next = new Intent[1];
        // Wall-clock deadline of ten seconds; once it passes with nothing started, the assert
        // below fails the test.
        long end = System.currentTimeMillis() + 10000;
        while ((next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
            assertTrue("nothing started", System.currentTimeMillis() < end);
            // The view can be absent at first, so the click is retried every round until an
            // activity start is recorded and the loop exits.
            if (main.findViewById(viewId) != null) {
                main.findViewById(viewId).performClick();
            }
            // The sleep gives background work real time, while idleFor advances the paused main
            // looper by the same 50 ms so that delayed posts run.
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return next[0];
    }

    /** Starts the screen the intent names (failing if it names another). */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails when the intent names another activity, for example when the tapped view opened an
        // unexpected screen.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A view of the row at the adapter position (laid out on screen). */
    public static <V extends View> V row(RecyclerView list, int position, int id) {
        // A RecyclerView only binds holders for rows it has laid out, so an unbound position is
        // scrolled to and the looper idled; if the row still has no holder, the next line throws
        // NullPointerException.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** A view of the page fragment at the pager position (the pager is moved there first). */
    public static <V extends View> V page(ViewPager pager, int position, int id) {
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager is moved and the looper idled first, so the page's fragment has been attached
        // and has a view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(id);
    }

    public static int count(RecyclerView list) {
        // Returns -1 while no adapter is set, so a wait for 0 rows cannot pass before an adapter
        // is attached.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * The token that sign-in stored in SP, used to call the server as the current user.
     */
    public static String token() {
        return SPUtils.getInstance().getString(SpConfig.TOKEN);
    }
}
