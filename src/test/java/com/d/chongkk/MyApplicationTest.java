/*
 * Checks the app's IM receive listener. A SYSTEM message from target "3" to "8" posts a
 * notification whose id is that number, with the app's title, the message text and an intent for
 * one screen per id. A PRIVATE message adds no notification but records its sender in
 * ConversationActivity.sendid.
 */
package com.d.chongkk;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.d.chongkk.activity.conversion.ConversationActivity;
import com.d.chongkk.activity.conversion.UserGainActivity;
import com.d.chongkk.activity.my.MyReceiveApplyActivity;
import com.d.chongkk.activity.conversion.AddFriendListActivity;
import com.d.chongkk.activity.conversion.LikeAndConllectActivity;
import com.d.chongkk.activity.conversion.MessageCommentActivity;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** System messages from IM targets "3".."8" become notifications that open their screens. */
public class MyApplicationTest extends AppTest {

    /** Hands a message to the app's receive listener, as the IM SDK does when one arrives. */
    private static void arrive(Message message) throws Exception {
        // The listener sits in a private field of RongIMClient and is read by reflection, so this
        // depends on that field name; onReceived is then called as the SDK would, with 0 as the
        // second argument.
        Field f = RongIMClient.class.getDeclaredField("receiveMessageListener");
        f.setAccessible(true);
        ((RongIMClient.OnReceiveMessageListener) f.get(RongIMClient.getInstance())).onReceived(message, 0);
    }

    @Test
    public void systemMessagesNotifyAndOpenTheirScreens() throws Exception {
        signIn("13800002701");
        // Indexed by id - 3: id 3 maps to MainActivity, and ids 4 to 8 map to the following
        // screens in order.
        Class<?>[] screens = {MainActivity.class, LikeAndConllectActivity.class, MessageCommentActivity.class,
                UserGainActivity.class, AddFriendListActivity.class, MyReceiveApplyActivity.class};
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (int id = 3; id <= 8; id++) {
            arrive(Message.obtain(String.valueOf(id), Conversation.ConversationType.SYSTEM, TextMessage.obtain("消息" + id)));
            Notification n = shadowOf(nm).getNotification(id);
            assertEquals("宠可可", shadowOf(n).getContentTitle().toString());
            assertEquals("消息" + id, shadowOf(n).getContentText().toString());
            Intent open = shadowOf(n.contentIntent).getSavedIntent();
            assertEquals(screens[id - 3].getName(), open.getComponent().getClassName());
            // The intent is sent from a notification, which has no activity task of its own, so it
            // has to carry NEW_TASK.
            assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            if (id > 3) {
                // Screens for ids 4 to 8 are built from the saved intent to show that each one
                // starts from it; id 3's MainActivity is not started here.
                Robolectric.buildActivity(screens[id - 3].asSubclass(android.app.Activity.class), open).setup();
            }
        }
        assertEquals("3", SPUtils.getInstance().getString(SpConfig.DIALOGINFO));

        arrive(Message.obtain("1234", Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好")));
        assertTrue(ConversationActivity.sendid.contains("1234"));
        // Six notifications: one for each system id from 3 to 8, and none for the private message.
        assertEquals(6, shadowOf(nm).getAllNotifications().size());
    }
}
