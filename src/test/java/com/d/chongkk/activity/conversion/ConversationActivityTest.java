/*
 * Opens a private chat from a user page and checks the limit applied when the other user does not
 * follow: notice rows appear, a fourth message is shown with "(!) ", and an incoming message lifts
 * the limit. A follower gets no limit. openChat clears the IM history for the target before the
 * chat starts. send types into the first EditText and presses the first Button of the conversation
 * fragment, and rows reads each list row as text.
 */
package com.d.chongkk.activity.conversion;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.activity.second.UserHomePagerActivityTest;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Private chat from a user page; without the other's follow only three messages go out until a reply. */
public class ConversationActivityTest extends AppTest {
    /**
     * Depth-first with children in order, returning the root itself if it matches; null when
     * nothing matches, so callers depend on the fragment holding such a view.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static ConversationActivity openChat(String target) {
        UserHomePagerActivity page = start(UserHomePagerActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UserHomePagerActivity.class).putExtra("userid", target));
        // Waits until the page has loaded the user: the chat icon is visible and the name is
        // filled in.
        waitFor(() -> page.findViewById(R.id.iv_chat).getVisibility() == View.VISIBLE
                && ((TextView) page.findViewById(R.id.tv_center_name)).length() > 0);
        page.findViewById(R.id.iv_chat).performClick();
        shadowOf(getMainLooper()).idle();
        Intent chat = nextStarted();
        // The IM stand-in keeps its messages for the whole run and user ids restart with each test class's server.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, target, 0, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // Collects every message id so that one deleteMessages call removes them
                        // all; onError leaves the history as it is.
                        int[] ids = new int[messages.size()];
                        for (int i = 0; i < ids.length; i++) {
                            ids[i] = messages.get(i).getMessageId();
                        }
                        RongIMClient.getInstance().deleteMessages(ids);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // Idled so the delete has run before the chat screen loads its history.
        shadowOf(getMainLooper()).idle();
        ConversationActivity screen = start(ConversationActivity.class, chat);
        idleNetwork();
        return screen;
    }

    static void send(ConversationActivity screen, String text) {
        View fragment = screen.findViewById(R.id.conversation);
        find(fragment, EditText.class).setText(text);
        find(fragment, Button.class).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static List<String> rows(ConversationActivity screen) {
        ListView list = find(screen.findViewById(R.id.conversation), ListView.class);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built fresh from the adapter with no convert view and read as a
            // TextView, so every row gives its text whether it is on screen or not.
            out.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return out;
    }

    @Test
    public void onlyThreeMessagesUntilTheOtherReplies() throws Exception {
        String target = UserHomePagerActivityTest.otherUser("13900000601", "聊天对象", false)[0];
        signIn("13900000602");
        // The chat needs an IM connection under the new user's token; no callback is passed for
        // the connect.
        RongIM.connect(SPUtils.getInstance().getString(SpConfig.RYTOKEN), null);
        ConversationActivity screen = openChat(target);
        assertEquals("聊天对象", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        send(screen, "你好");
        send(screen, "在吗");
        send(screen, "你的狗好可爱");
        send(screen, "第四条");
        List<String> rows = rows(screen);
        assertEquals("你好", rows.get(0));
        // The two notices are rows of their own, and the fourth message appears as the last row
        // with the "(!) " prefix.
        assertTrue(rows.contains("对方没有关注你，在收到回复前只能发送3条消息"));
        assertTrue(rows.contains("你已发送3条消息，需对方关注或回复后才能正常聊天"));
        assertEquals("(!) 第四条", rows.get(rows.size() - 1));

        // A reply opens the chat again.
        RongIMClient.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, target, target, TextMessage.obtain("谢谢"));
        // insertMessage puts a message from target into the local conversation; the idle lets the
        // screen see it before the next send.
        shadowOf(getMainLooper()).idle();
        send(screen, "不客气");
        send(screen, "再聊");
        rows = rows(screen);
        assertEquals("再聊", rows.get(rows.size() - 1));
        // After the reply, messages go out normally, so the last one has no "(!) " mark.
        assertFalse(rows.contains("(!) 再聊"));

        screen.findViewById(R.id.iv_message_friend_list).performClick();
        Intent home = nextStarted();
        assertEquals(UserHomePagerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(target, home.getStringExtra("userid"));
    }

    @Test
    public void followerChatsFreely() throws Exception {
        String me = signIn("13900000612");
        String[] target = UserHomePagerActivityTest.otherUser("13900000611", "关注我的人", false);
        // target[1] goes where the other posts pass a token, so the target follows the signed-in
        // user. That lifts the limit, and four sends give exactly four plain rows with no notice
        // rows.
        post("/attention/attention", target[1], "targetId", me);
        signIn("13900000612");
        RongIM.connect(SPUtils.getInstance().getString(SpConfig.RYTOKEN), null);
        ConversationActivity screen = openChat(target[0]);
        for (int i = 1; i <= 4; i++) {
            send(screen, "消息" + i);
        }
        List<String> rows = rows(screen);
        assertEquals(4, rows.size());
        assertEquals("消息4", rows.get(3));
    }
}
