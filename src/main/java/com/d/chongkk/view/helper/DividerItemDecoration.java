/*
 * RecyclerView decoration that reserves space after each item and draws the theme's listDivider
 * drawable there. When the theme has no divider, a 1 px solid ColorDrawable is used instead. The
 * constructor fixes the orientation and the thickness. getItemOffsets makes room below each row or
 * to the right of each column, and onDraw paints the drawable into that room for every attached
 * child.
 */
package com.d.chongkk.view.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin line between list rows (the theme's list divider); orientation 0 draws vertical lines
 * between columns, 1 horizontal lines between rows.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only these two values exist internally; the constructor maps every other argument to
     * VERTICAL_LIST.
     */
    private static final int HORIZONTAL_LIST = 0;
    private static final int VERTICAL_LIST = 1;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable mDivider;
    private final int mOrientation;
    private final int mSize;

    public DividerItemDecoration(Context context, int orientation) {
        // The TypedArray is recycled right after the drawable is read, as obtainStyledAttributes
        // requires.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        Drawable divider = a.getDrawable(0);
        a.recycle();
        // The thickness defaults to 1 px and stays 1 px for the ColorDrawable fallback, since a
        // ColorDrawable reports no intrinsic size.
        int size = 1;
        if (divider == null) {
            divider = new ColorDrawable(0xFFE5E5E5);
        } else {
            // Row lines use the drawable's intrinsic height and column lines its width; a
            // non-positive value keeps the 1 px default.
            int intrinsic = orientation == VERTICAL_LIST ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
            if (intrinsic > 0) {
                size = intrinsic;
            }
        }
        mDivider = divider;
        mOrientation = orientation == HORIZONTAL_LIST ? HORIZONTAL_LIST : VERTICAL_LIST;
        mSize = size;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            // Row lines span the list's padded width and start just below each child's bottom
            // margin.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + mSize);
                mDivider.draw(c);
            }
        } else {
            // Column lines span the padded height and start just right of each child's right
            // margin.
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, top, left + mSize, bottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            // Every item reserves mSize below itself, the last item included, so each line drawn
            // in onDraw has room.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }
}
