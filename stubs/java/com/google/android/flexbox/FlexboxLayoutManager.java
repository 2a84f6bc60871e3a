// Stand-in for flexbox's com.google.android.flexbox.FlexboxLayoutManager, support-library flavour
// (only an AndroidX build is served here). A RecyclerView layout manager that places the items left
// to right in rows, starting a new row when an item does not fit (FlexWrap.WRAP), hands spare row
// width to items with a flex grow, aligns items in their row (AlignItems / LayoutParams.setAlignSelf)
// and scrolls vertically when the rows are taller than the view.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int alignItems = AlignItems.STRETCH;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        // This value is stored but never read. Layout here is always left-to-right rows, while the
        // library also lays out reversed rows and columns.
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        boolean wrap = flexWrap != FlexWrap.NOWRAP && available > 0;

        // Measure every item and break them into rows.
        List<List<View>> lines = new ArrayList<>();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < count; i++) {
            // Every item is bound, attached and measured on each layout pass, including items far
            // off screen. The library's manager keeps only the views near the visible area and
            // recycles the rest. Scrolling here just shifts the views that are already attached.
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child);
            if (wrap && !line.isEmpty() && lineWidth + w > available) {
                lines.add(line);
                line = new ArrayList<>();
                lineWidth = 0;
            }
            line.add(child);
            lineWidth += w;
        }
        lines.add(line);

        int top = getPaddingTop();
        for (List<View> row : lines) {
            growRow(row, available);
            int rowHeight = 0;
            for (View child : row) {
                rowHeight = Math.max(rowHeight, outerHeight(child));
            }
            int x = left;
            for (View child : row) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int align = lp.alignSelf == LayoutParams.ALIGN_SELF_AUTO ? alignItems : lp.alignSelf;
                if (align == AlignItems.STRETCH && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT
                        && outerHeight(child) < rowHeight) {
                    measureExactly(child, getDecoratedMeasuredWidth(child), rowHeight - lp.topMargin - lp.bottomMargin);
                }
                int free = rowHeight - outerHeight(child);
                int y = top;
                if (align == AlignItems.FLEX_END) {
                    y += free;
                } else if (align == AlignItems.CENTER) {
                    y += free / 2;
                }
                y -= scrollOffset;
                layoutDecoratedWithMargins(child, x, y, x + outerWidth(child), y + outerHeight(child));
                x += outerWidth(child);
            }
            top += rowHeight;
        }
        contentHeight = top + getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - getHeight());
        if (scrollOffset > maxOffset) {
            offsetChildrenVertical(scrollOffset - maxOffset);
            scrollOffset = maxOffset;
        }
    }

    /** Shares the row's spare width among the items with a flex grow, in proportion to it. */
    private void growRow(List<View> row, int available) {
        float totalGrow = 0;
        int used = 0;
        for (View child : row) {
            totalGrow += ((LayoutParams) child.getLayoutParams()).flexGrow;
            used += outerWidth(child);
        }
        int spare = available - used;
        if (totalGrow <= 0 || spare <= 0) {
            return;
        }
        for (View child : row) {
            float grow = ((LayoutParams) child.getLayoutParams()).flexGrow;
            if (grow > 0) {
                int extra = (int) (spare * grow / totalGrow);
                measureExactly(child, getDecoratedMeasuredWidth(child) + extra, -1);
            }
        }
    }

    /** Re-measures child at a fixed decorated width and (when height >= 0) a fixed height. */
    private void measureExactly(View child, int decoratedWidth, int height) {
        int decorW = getDecoratedMeasuredWidth(child) - child.getMeasuredWidth();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, decoratedWidth - decorW), View.MeasureSpec.EXACTLY);
        int heightSpec;
        if (height >= 0) {
            int decorH = getDecoratedMeasuredHeight(child) - child.getMeasuredHeight();
            heightSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, height - decorH), View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        }
        child.measure(widthSpec, heightSpec);
    }

    private int outerWidth(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return contentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    /** Item layout params carrying the item's flex grow and its own cross-axis alignment. */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        static final int ALIGN_SELF_AUTO = -1;
        float flexGrow;
        int alignSelf = ALIGN_SELF_AUTO;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFlexGrow(float flexGrow) {
            this.flexGrow = flexGrow;
        }

        public void setAlignSelf(int alignSelf) {
            this.alignSelf = alignSelf;
        }
    }
}
