/*
 * Turns JSON text into an object of the given class with Gson, so that callers receive null rather
 * than an exception for empty or malformed text.
 */
package com.d.chongkk.view;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON text to an object.
 */
public class JsonUtil {

    private JsonUtil() {
    }

    /**
     * The object, or null for empty or unreadable text.
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Input that is exactly the JSON literal null also yields null.
            return new Gson().fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
