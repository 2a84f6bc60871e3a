/*
 * Measures and places the visible children left to right in one row, each after the first pulled
 * left by a third of its own measured width, so it covers part of the one before; children later
 * in the order draw on top. onMeasure and onLayout apply the same overlap rule, which keeps the
 * measured width equal to the space the children really take. GONE children take no room, and
 * every child is top-aligned under the top padding.
 */
package com.d.chongkk.utils.RoundImage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (portraits) out in one row, each one overlapping the one before by a third
 * of its width.
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Three 90px children give 90 + 60 + 60 = 210 plus padding; with integer division a
            // 100px child overlaps by 33.
            width += first ? w : w - w / 3;
            first = false;
            height = Math.max(height, child.getMeasuredHeight());
        }
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize lets an EXACTLY or AT_MOST spec from the parent override or cap the content
        // size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (!first) {
                // The overlap uses the current child's width, not the width of the child before
                // it.
                left -= w / 3;
            }
            child.layout(left, top, left + w, top + child.getMeasuredHeight());
            left += w;
            first = false;
        }
    }
}
