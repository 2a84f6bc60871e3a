// Stand-in for RongCloud IM 2.x's io.rong.push.RongPushClient (the push service cannot be had here):
// keeps the push configuration; its ConversationType names the kind of a pushed notification.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;

    /**
     * This stub has only three kinds, while RongCloud's enum also lists GROUP, DISCUSSION and
     * others.
     */
    public enum ConversationType {
        PRIVATE,
        SYSTEM,
        PUSH_SERVICE
    }

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    /** Stand-in only: the configuration given to setPushConfig. */
    public static PushConfig getPushConfig() {
        return pushConfig;
    }
}
