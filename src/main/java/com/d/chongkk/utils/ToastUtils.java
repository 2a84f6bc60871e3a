/*
 * Shows a short Toast with the application context, posting it to the main looper when called from
 * another thread; a null context or empty text is dropped without any toast.
 */
package com.d.chongkk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts; callable from any thread (they are shown on the main thread).
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void show(final Context context, final String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps a toast that outlives the calling activity from holding on
        // to that activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showShort(String text) {
        show(Utils.getApp(), text);
    }

    public static void showShort(int resId) {
        // The resource id is resolved on the calling thread before the toast is scheduled.
        show(Utils.getApp(), Utils.getApp().getString(resId));
    }
}
