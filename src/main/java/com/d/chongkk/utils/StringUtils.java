/*
 * Null-or-empty test for any CharSequence, and one fixed message returned for every failed
 * request.
 */
package com.d.chongkk.utils;

/**
 * String checks and the text shown when a request fails.
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Shown for any failed request.
     */
    public static String getErrorText() {
        return "网络请求失败，请稍后重试";
    }
}
