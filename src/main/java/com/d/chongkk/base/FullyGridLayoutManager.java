/*
 * GridLayoutManager that reports it cannot scroll vertically. A vertical grid therefore lays out
 * its rows and leaves vertical scrolling to its enclosing container. The constructor only passes
 * span count, orientation and reverse flag through.
 */
package com.d.chongkk.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for a photo grid that sits inside a scrolling page; the page scrolls, not
 * the grid.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
