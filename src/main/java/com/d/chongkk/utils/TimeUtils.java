/*
 * Formats the current moment as a date or as date and time, building a new SimpleDateFormat on
 * each call and using the device's default time zone.
 */
package com.d.chongkk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date as text.
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getNowDateShort() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Now as yyyy-MM-dd HH:mm:ss.
     */
    public static String getStringToday() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
