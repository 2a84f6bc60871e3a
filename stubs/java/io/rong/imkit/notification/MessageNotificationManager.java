// Stand-in for RongCloud IM 2.x's io.rong.imkit.notification.MessageNotificationManager (the IM kit is
// not served here): keeps the quiet hours during which the kit would not sound notifications.
package io.rong.imkit.notification;

public class MessageNotificationManager {
    private static final MessageNotificationManager INSTANCE = new MessageNotificationManager();

    private String startTime;
    private int spanMinutes;

    public static MessageNotificationManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setNotificationQuietHours(String startTime, int spanMinutes) {
        this.startTime = startTime;
        this.spanMinutes = spanMinutes;
    }
}
