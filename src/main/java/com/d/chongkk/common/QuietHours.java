/*
 * Plain holder with public mutable fields and no checks on either value.
 */
package com.d.chongkk.common;

/**
 * A do-not-disturb period: start time "HH:MM:SS" and length in minutes.
 */
public class QuietHours {

    public String startTime;
    public int spanMinutes;
}
