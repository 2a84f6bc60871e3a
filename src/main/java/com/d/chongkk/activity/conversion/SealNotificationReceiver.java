/*
 * Receives push notifications. When one is tapped, it saves routing data through SPUtils and
 * starts LoginActivity in a new task. For PUSH_SERVICE messages, the richMediaUri from the JSON
 * extra is stored under ContentUrl, with CONVERSATION set to "2". For PRIVATE messages,
 * CONVERSATION is "1", and the target id and name are stored when present. The arrival and
 * third-party push-state callbacks only log.
 */
package com.d.chongkk.activity.conversion;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.d.chongkk.activity.login.LoginActivity;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.utils.SPUtils;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class SealNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.i("推送消息", "推送消息1: " + pushNotificationMessage.toString());
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        RecommendFragment.i("推送消息", "推送消息2: " + pushNotificationMessage.getExtra());
        // 如果是系统通知消息
        if (pushNotificationMessage.getConversationType().equals(RongPushClient.ConversationType.PUSH_SERVICE)) {
            // A null extra, or JSON without richMediaUri (getString then throws and the exception
            // is caught), leaves preferences unchanged and starts nothing.
            if (pushNotificationMessage.getExtra() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(pushNotificationMessage.getExtra());
                    String richMediaUri = jsonObject.getString("richMediaUri");

                    SPUtils.getInstance().put("CONVERSATION", "2");
                    SPUtils.getInstance().put("ContentUrl", richMediaUri);
                    // The context here is not an activity, so FLAG_ACTIVITY_NEW_TASK is required
                    // to start one from it.
                    Intent intent = new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (pushNotificationMessage.getConversationType().equals(RongPushClient.ConversationType.PRIVATE)) {
            // CONVERSATION is written before the null checks, so a missing target id or name
            // leaves any earlier TARGETID or TARGETNAME value in place.
            SPUtils.getInstance().put("CONVERSATION", "1");
            if (pushNotificationMessage.getTargetId() != null) {
                SPUtils.getInstance().put("TARGETID", pushNotificationMessage.getTargetId());
            }
            if (pushNotificationMessage.getTargetUserName() != null) {
                SPUtils.getInstance().put("TARGETNAME", pushNotificationMessage.getTargetUserName());
            }

            Intent intent = new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        // Returns true for every tap, including conversation types that neither branch handles.
        return true;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String s, long l) {
        super.onThirdPartyPushState(pushType, s, l);
        Log.i("onThirdPartyPushState推送", "onThirdPartyPushState: " + pushType);
    }

}
