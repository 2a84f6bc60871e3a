/*
 * Thin wrapper over one private SharedPreferences file, obtained through the application held by
 * Utils. Every getInstance call builds a new wrapper, and writes use apply, so they show in memory
 * at once and reach disk in the background.
 */
package com.d.chongkk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings kept in the SharedPreferences file "spUtils". A missing string reads as "".
 */
public class SPUtils {

    private SharedPreferences sp;

    /**
     * The file is looked up through the current application each time (the context keeps one
     * SharedPreferences per file, so this is cheap).
     */
    public static SPUtils getInstance() {
        // Utils.init must already have run, or getApp throws before the file is opened.
        return new SPUtils("spUtils");
    }

    private SPUtils(String spName) {
        sp = Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply returns immediately, and a read right after it already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * -1 when the key is missing.
     */
    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        // Removing a key that isn't there does nothing.
        sp.edit().remove(key).apply();
    }
}
