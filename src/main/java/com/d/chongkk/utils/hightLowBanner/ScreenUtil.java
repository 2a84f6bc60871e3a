/*
 * Static helper that reads the display's width in pixels from the given context's resources.
 */
package com.d.chongkk.utils.hightLowBanner;

import android.content.Context;

/**
 * Screen size.
 */
public class ScreenUtil {

    /**
     * The private constructor means the class is never instantiated.
     */
    private ScreenUtil() {
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
