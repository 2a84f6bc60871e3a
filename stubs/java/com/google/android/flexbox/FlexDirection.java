// Stand-in for flexbox's com.google.android.flexbox.FlexDirection (only an AndroidX build is served
// here): the direction constant the app passes to FlexboxLayoutManager.
package com.google.android.flexbox;

public final class FlexDirection {
    /**
     * The library also defines reverse and column directions.
     */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
