// Stand-in for RongCloud IM 2.x's io.rong.push.notification.PushMessageReceiver (the push service
// cannot be had here, so only a broadcast sent on this device reaches it). The broadcast's action
// picks the call: ACTION_ARRIVED / ACTION_CLICKED with the PushNotificationMessage under EXTRA_MESSAGE
// (and the PushType name under EXTRA_PUSH_TYPE, default RONG), or ACTION_THIRD_PARTY_PUSH_STATE
// with EXTRA_ACTION and EXTRA_RESULT_CODE.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_PUSH_TYPE = "pushType";
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_RESULT_CODE = "resultCode";

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        PushType pushType = PushType.RONG;
        String typeName = intent.getStringExtra(EXTRA_PUSH_TYPE);
        if (typeName != null) {
            try {
                pushType = PushType.valueOf(typeName);
            } catch (IllegalArgumentException e) {
                pushType = PushType.RONG;
            }
        }
        if (ACTION_THIRD_PARTY_PUSH_STATE.equals(action)) {
            onThirdPartyPushState(pushType, intent.getStringExtra(EXTRA_ACTION), intent.getLongExtra(EXTRA_RESULT_CODE, 0));
            return;
        }
        Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (!(message instanceof PushNotificationMessage)) {
            return;
        }
        // The boolean returned by either callback is ignored here. In the RongCloud SDK, returning
        // false lets the SDK show its default notification or open its default screen, and
        // returning true means the app handles it itself.
        if (ACTION_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, pushType, (PushNotificationMessage) message);
        } else if (ACTION_CLICKED.equals(action)) {
            onNotificationMessageClicked(context, pushType, (PushNotificationMessage) message);
        }
    }
}
