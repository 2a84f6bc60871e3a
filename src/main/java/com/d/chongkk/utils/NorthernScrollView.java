/*
 * Forwards every change of the scroll position to one optional listener, passing the view itself
 * with the new and old offsets; all of the scrolling itself stays with ScrollView.
 */
package com.d.chongkk.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling, so a screen can fade its title bar in as the page moves.
 */
public class NorthernScrollView extends ScrollView {

    public interface NorthernScrollViewListener {
        void onScrollChanged(NorthernScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private NorthernScrollViewListener scrollViewListener;

    public NorthernScrollView(Context context) {
        super(context);
    }

    public NorthernScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NorthernScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(NorthernScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scrolling still works but goes unreported. y is the vertical
        // offset in pixels, so a screen can map it to a title bar alpha.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
