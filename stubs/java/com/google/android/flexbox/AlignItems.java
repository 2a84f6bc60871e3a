// Stand-in for flexbox's com.google.android.flexbox.AlignItems (only an AndroidX build is served
// here): cross-axis placement of the items in a line. The same numbers serve LayoutParams.setAlignSelf.
package com.google.android.flexbox;

public final class AlignItems {
    public static final int FLEX_START = 0;
    public static final int FLEX_END = 1;
    public static final int CENTER = 2;
    /**
     * Lacks the library's BASELINE value.
     */
    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
