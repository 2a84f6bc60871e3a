package com.d.chongkk.activity.conversion;

import android.content.Intent;

import com.d.chongkk.AppTest;
import com.d.chongkk.MainActivity;
import com.d.chongkk.activity.login.LoginActivity;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.utils.SPUtils;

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

/** O31: tapping a push notification stores what it points at and opens the login screen, then its chat or page. */
public class SealNotificationReceiverTest extends AppTest {

    static Intent tapped(PushNotificationMessage message) {
        Intent click = new Intent(PushMessageReceiver.ACTION_CLICKED).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        RuntimeEnvironment.getApplication().sendBroadcast(click);
        shadowOf(getMainLooper()).idle();
        return nextStarted();
    }

    @Test
    public void privateAndSystemPushesOpenLogin() {
        PushNotificationMessage chat = new PushNotificationMessage();
        chat.setConversationType(RongPushClient.ConversationType.PRIVATE);
        chat.setTargetId("1234");
        chat.setTargetUserName("小明");
        Intent next = tapped(chat);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("1", SPUtils.getInstance().getString("CONVERSATION"));
        assertEquals("1234", SPUtils.getInstance().getString("TARGETID"));
        assertEquals("小明", SPUtils.getInstance().getString("TARGETNAME"));

        PushNotificationMessage system = new PushNotificationMessage();
        system.setConversationType(RongPushClient.ConversationType.PUSH_SERVICE);
        system.setExtra("{\"richMediaUri\":\"http://127.0.0.1:8088/index.html#/news\"}");
        assertEquals(LoginActivity.class.getName(), tapped(system).getComponent().getClassName());
        assertEquals("2", SPUtils.getInstance().getString("CONVERSATION"));
        assertEquals("http://127.0.0.1:8088/index.html#/news", SPUtils.getInstance().getString("ContentUrl"));
    }

    /** The main shell that the login opens goes on to what the tapped push points at, once. */
    private static Intent afterLogin(PushNotificationMessage message) {
        start(LoginActivity.class, tapped(message));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        start(MainActivity.class, main);
        return nextStarted();
    }

    @Test
    public void signedInUserLandsOnTheChatOrPageOfTheTappedPush() throws Exception {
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

        start(MainActivity.class);
        settle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
