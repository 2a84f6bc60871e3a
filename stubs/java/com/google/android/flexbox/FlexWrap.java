// Stand-in for flexbox's com.google.android.flexbox.FlexWrap (only an AndroidX build is served here).
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int NOWRAP = 0;
    /**
     * No WRAP_REVERSE, unlike the library.
     */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
