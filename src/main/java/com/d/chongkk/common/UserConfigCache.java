/*
 * Wraps one app-private SharedPreferences file and builds each key from a fixed prefix followed by
 * the user id, so several users' settings sit side by side in it.
 */
package com.d.chongkk.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-user message settings kept on the device (SharedPreferences "user_config").
 */
public class UserConfigCache {

    private static final String SP_NAME = "user_config";
    private static final String KEY_NEW_MESSAGE_REMIND = "new_message_remind_";
    private static final String KEY_DONOT_DISTRAB = "donot_distrab_";

    private final SharedPreferences sp;

    public UserConfigCache(Context context) {
        // The file is opened once here and shared by both methods; MODE_PRIVATE limits it to this
        // app.
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Whether do-not-disturb is cached as on for the user (false when never stored).
     */
    public boolean getNotifiDonotDistrabStatus(String userId) {
        // The key for user "42" is "donot_distrab_42"; a null userId turns into the text "null" in
        // the key.
        return sp.getBoolean(KEY_DONOT_DISTRAB + userId, false);
    }

    /**
     * Stores whether the user wants new messages announced.
     */
    public void setNewMessageRemind(String userId, boolean remind) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the value but no success result comes back.
        sp.edit().putBoolean(KEY_NEW_MESSAGE_REMIND + userId, remind).apply();
    }
}
