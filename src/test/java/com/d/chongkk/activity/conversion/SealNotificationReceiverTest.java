/*
 * Checks that tapping a push notification goes through the login screen and then the main screen
 * to the chat or web page the push names. `tapped` broadcasts the click to the app's own package
 * and returns the first activity it starts. `afterLogin` then starts each screen with the intent
 * the previous screen produced, so whatever the tap carried passes along the chain. The test ends
 * by checking that a later plain start of the main screen launches nothing.
 */
package com.d.chongkk.activity.conversion;

import android.content.Intent;

import com.d.chongkk.AppTest;
import com.d.chongkk.MainActivity;
import com.d.chongkk.activity.login.LoginActivity;
import com.d.chongkk.base.BaseWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tapping a push notification opens the login screen, then its chat or page. */
public class SealNotificationReceiverTest extends AppTest {

    static Intent tapped(PushNotificationMessage message) {
        // `setPackage` limits the click broadcast to receivers in this app.
        Intent click = new Intent(PushMessageReceiver.ACTION_CLICKED).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        RuntimeEnvironment.getApplication().sendBroadcast(click);
        // Broadcasts go through the main looper, so it must be idled before the started activity
        // can be read.
        shadowOf(getMainLooper()).idle();
        return nextStarted();
    }

    /** The tap opens the login screen (in a new task), whose main shell goes on to what the push points at. */
    private static Intent afterLogin(PushNotificationMessage message) {
        Intent login = tapped(message);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Login is started with the exact intent the receiver built, so the push data it holds
        // reaches the main shell.
        start(LoginActivity.class, login);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        start(MainActivity.class, main);
        return nextStarted();
    }

    @Test
    public void signedInUserLandsOnTheChatOrPageOfTheTappedPush() throws Exception {
        // A signed-in user is needed for the login screen to forward straight to the main screen.
        signIn("13800003101");
        PushNotificationMessage chat = new PushNotificationMessage();
        chat.setConversationType(RongPushClient.ConversationType.PRIVATE);
        chat.setTargetId("1234");
        chat.setTargetUserName("小明");
        Intent conversation = afterLogin(chat);
        assertEquals(ConversationActivity.class.getName(), conversation.getComponent().getClassName());
        assertEquals("1234", conversation.getData().getQueryParameter("targetId"));
        assertEquals("小明", conversation.getData().getQueryParameter("title"));

        PushNotificationMessage system = new PushNotificationMessage();
        system.setConversationType(RongPushClient.ConversationType.PUSH_SERVICE);
        system.setExtra("{\"richMediaUri\":\"http://127.0.0.1:8088/index.html#/news\"}");
        Intent page = afterLogin(system);
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8088/index.html#/news", page.getStringExtra("web_url"));

        // After both pushes have been handled, a plain launch must not replay either target;
        // `settle(300)` gives delayed work time to run before the check.
        start(MainActivity.class);
        settle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
