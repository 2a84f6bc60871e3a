/*
 * Static helpers that look up the system Vibrator on every call and quietly do nothing when the
 * service is absent; start also skips devices without vibration hardware.
 */
package com.d.chongkk.common;

import android.content.Context;
import android.os.Vibrator;

/**
 * Starts and stops the phone's vibration.
 */
public class VibratorUtils {

    /**
     * Private constructor, so no instance can be made outside this class.
     */
    private VibratorUtils() {
    }

    /**
     * Vibrates in the pattern (off/on millis); repeat is the index to loop from, -1 for once.
     */
    public static void startVibrator(Context context, long[] pattern, int repeat) {
        // The pattern begins with an off period: {0, 200, 100, 200} with repeat -1 buzzes 200 ms,
        // pauses 100 ms, buzzes 200 ms and stops.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(pattern, repeat);
        }
    }

    public static void cancelVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A pattern started with repeat 0 or more loops until this cancel runs.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
