// Stand-in for RongCloud IM 2.x's io.rong.push.notification.PushNotificationMessage (the push service
// cannot be had here): one pushed notification.
package io.rong.push.notification;

import java.io.Serializable;

import io.rong.push.RongPushClient;

/**
 * Carries only five fields, while the push library's class also holds the sender, title, object
 * name and push data of a notification.
 */
public class PushNotificationMessage implements Serializable {
    private RongPushClient.ConversationType conversationType;
    private String targetId;
    private String targetUserName;
    private String pushContent;
    private String extra;

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(RongPushClient.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "PushNotificationMessage{conversationType=" + conversationType + ", targetId='" + targetId
                + "', targetUserName='" + targetUserName + "', pushContent='" + pushContent + "', extra='" + extra + "'}";
    }
}
