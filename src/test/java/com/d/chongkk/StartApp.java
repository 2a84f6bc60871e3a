/*
 * Runs the app under Robolectric outside the test suite. main hands the one JUnit method to
 * JUnitCore, and start keeps taking the next activity the app asked for, builds it and prints its
 * visible view tree through dump. Failures print their traces and set the exit code to 1.
 */
package com.d.chongkk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.d.chongkk.utils.SPUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test (no Surefire name pattern matches it): the host's part of starting the app, with Robolectric as the
 * host. It points the "server" setting at this machine (-Dserver=HOST, default 127.0.0.1), starts the manifest's
 * launcher activity, lets the main looper run, starts each activity the app asks for, and prints each screen;
 * it stops when no new screen has come for -Dseconds=N (default 8).
 * Run: mvn -q test-compile exec:exec@start-app (with the stand-in server running, see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // Going through JUnitCore lets RobolectricTestRunner set up the Android environment that a
        // bare main would not have.
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before any activity is built, so it is already in place when the launcher activity
        // is created.
        SPUtils.getInstance().put(SpConfig.SERVER, System.getProperty("server", "127.0.0.1"));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // end 0 means no deadline yet. Each started screen pushes the deadline out: with
        // seconds=8, a screen started at time t keeps the loop running until t + 8000 ms unless
        // another screen comes first.
        long end = 0;
        while (intent != null || System.currentTimeMillis() < end) {
            if (intent != null) {
                end = System.currentTimeMillis() + Long.getLong("seconds", 8) * 1000;
                // The intent must name a component whose class is an Activity; otherwise
                // getComponent or asSubclass throws and the run fails.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                System.out.println("Screen: " + cls.getName());
                dump(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
            }
            // The real sleep gives work on other threads time to run. idleFor then runs
            // main-looper tasks due within the next 100 ms of Robolectric's clock, so either kind
            // of work can lead to the next started activity.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Prints one line per visible view, adding two spaces of indent per level; a view that is not
     * visible is left out along with its whole subtree.
     */
    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            line.append(" (").append(((RecyclerView) view).getAdapter().getItemCount()).append(" items)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
