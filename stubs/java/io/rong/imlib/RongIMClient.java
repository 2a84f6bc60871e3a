// Stand-in for RongCloud IM 2.x's io.rong.imlib.RongIMClient (the IM service cannot be had here). It
// keeps the connection's user id, the receive listener, the quiet hours and an in-memory message
// store; every callback is posted to the main thread, as the SDK does. Nothing arrives from a
// server: stored messages are only those sent or inserted on this device.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final List<Message> messages = new ArrayList<>();
    private final List<Runnable> storeObservers = new ArrayList<>();
    private int lastMessageId;
    private String currentUserId;
    private boolean connected;
    private OnReceiveMessageListener receiveMessageListener;
    private String quietStartTime;
    private int quietSpanMinutes;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /**
     * Connects as the user the token names: the text after the token's last ':' (the whole token
     * when it has none). An empty token is refused with onTokenIncorrect.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = getInstance();
        if (token == null || token.trim().isEmpty()) {
            client.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return;
        }
        final String userId = token.substring(token.lastIndexOf(':') + 1).trim();
        synchronized (client) {
            client.currentUserId = userId;
            client.connected = true;
        }
        client.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void disconnect() {
        connected = false;
    }

    public synchronized void logout() {
        connected = false;
        currentUserId = null;
    }

    public synchronized void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /** Stores a new message (SEND when the sender is the current user, else an unread RECEIVE). */
    public Message insertMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        boolean own;
        synchronized (this) {
            own = senderUserId != null && senderUserId.equals(currentUserId);
        }
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(own ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentStatus(own ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED);
        message.setRead(own);
        store(message);
        return message;
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, final ResultCallback<Message> callback) {
        final Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(getCurrentUserId());
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(sentStatus);
        message.setRead(true);
        store(message);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    /**
     * Stores message as sent by the current user: onAttached once stored, then (no server to fail)
     * SENT and onSuccess.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getTargetId() == null || message.getConversationType() == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(message, ErrorCode.PARAMETER_ERROR);
                    }
                }
            });
            return;
        }
        message.setSenderUserId(getCurrentUserId());
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setRead(true);
        store(message);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                }
                message.setSentStatus(Message.SentStatus.SENT);
                notifyStoreChanged();
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    /**
     * Up to count messages of the conversation older than oldestMessageId (the newest ones when it
     * is 0 or less), newest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   final ResultCallback<List<Message>> callback) {
        final List<Message> result = new ArrayList<>();
        synchronized (this) {
            for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
                Message m = messages.get(i);
                if (m.getConversationType() == type && m.getTargetId() != null && m.getTargetId().equals(targetId)
                        && (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId)) {
                    result.add(m);
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    public void deleteMessages(int[] messageIds) {
        synchronized (this) {
            for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
                int id = it.next().getMessageId();
                for (int messageId : messageIds) {
                    if (id == messageId) {
                        it.remove();
                        break;
                    }
                }
            }
        }
        notifyStoreChanged();
    }

    /** Received messages of the conversation not yet marked read, counting only counted types. */
    public void getUnreadCount(Conversation.ConversationType type, String targetId, final ResultCallback<Integer> callback) {
        int unread = 0;
        synchronized (this) {
            for (Message m : messages) {
                if (m.getConversationType() == type && targetId != null && targetId.equals(m.getTargetId())
                        && m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.isRead() && counted(m)) {
                    unread++;
                }
            }
        }
        final int count = unread;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(count);
                }
            }
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        synchronized (this) {
            for (Message m : messages) {
                if (m.getConversationType() == type && targetId != null && targetId.equals(m.getTargetId())) {
                    m.setRead(true);
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }
        });
    }

    /** Quiet hours from startTime ("HH:MM:SS") for spanMinutes (1-1439). */
    public void setNotificationQuietHours(String startTime, int spanMinutes, final OperationCallback callback) {
        final boolean valid = startTime != null && startTime.matches("([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d")
                && spanMinutes > 0 && spanMinutes < 1440;
        if (valid) {
            synchronized (this) {
                quietStartTime = startTime;
                quietSpanMinutes = spanMinutes;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (valid) {
                    callback.onSuccess();
                } else {
                    callback.onError(ErrorCode.PARAMETER_ERROR);
                }
            }
        });
    }

    public void removeNotificationQuietHours(final OperationCallback callback) {
        synchronized (this) {
            quietStartTime = null;
            quietSpanMinutes = 0;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /** Stand-in only: runs observer after every change of the message store (for the conversation screen). */
    public synchronized void addMessageStoreObserver(Runnable observer) {
        storeObservers.add(observer);
    }

    public synchronized void removeMessageStoreObserver(Runnable observer) {
        storeObservers.remove(observer);
    }

    private void store(Message message) {
        synchronized (this) {
            message.setMessageId(++lastMessageId);
            message.setSentTime(System.currentTimeMillis());
            message.setUId(UUID.randomUUID().toString());
            messages.add(message);
        }
        notifyStoreChanged();
    }

    private static boolean counted(Message m) {
        MessageTag tag = m.getContent() == null ? null : m.getContent().getClass().getAnnotation(MessageTag.class);
        return tag == null || (tag.flag() & MessageTag.ISCOUNTED) != 0;
    }

    private void notifyStoreChanged() {
        final List<Runnable> observers;
        synchronized (this) {
            observers = new ArrayList<>(storeObservers);
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (Runnable observer : observers) {
                    observer.run();
                }
            }
        });
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
