/*
 * Draws group headers for a RecyclerView from the list it is given. getItemOffsets opens a gap
 * above each row that starts a group, onDraw paints the header into that gap beneath the rows, and
 * onDrawOver paints the first visible row's header across the top edge. All three rely on tags
 * compared with the row before, so the list must be sorted by tag, and setmDatas must be called
 * whenever the adapter's list is replaced, or positions will index the old list.
 */
package com.d.chongkk.interfaces;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Letter headers for a grouped list: a title bar above the first row of each letter, and the
 * current letter's bar held at the top while the list scrolls. Row positions are indexes into the
 * data list.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * ARGB values: an opaque light grey background and mid-grey text.
     */
    private static final int COLOR_TITLE_BG = 0xFFF5F5F5;
    private static final int COLOR_TITLE_FONT = 0xFF999999;

    /**
     * Meant to be the same list the adapter shows, since layout positions are used as indexes into
     * it.
     */
    private List<? extends ISuspensionInterface> mDatas;
    /**
     * One Paint serves both background and text, and its colour is switched before each draw.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mTextLeft;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        // 28dp and 15dp are turned into pixels once; at density 3 the bar is 84px high and the
        // text inset is 45px.
        mTitleHeight = (int) (28 * density);
        mTextLeft = (int) (15 * density);
        // scaledDensity makes the text follow the user's font scale; 14sp at scaledDensity 3 gives
        // 42px.
        mPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Returns this so the call can be chained.
     */
    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    private boolean hasTitle(int position) {
        // Positions outside the list, including RecyclerView's -1 for no position, get no header.
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return false;
        }
        ISuspensionInterface item = mDatas.get(position);
        if (!item.isShowSuspension() || item.getSuspensionTag() == null) {
            return false;
        }
        // A header marks the first row of a group: row 0, or any row whose tag differs from the
        // row above. Tags A, A, B give headers at 0 and 2. The row above is compared even if it
        // hides its own header, and a null tag above counts as different.
        return position == 0 || !item.getSuspensionTag().equals(mDatas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout position is the row's place in the current layout pass, and it is used
        // directly as the data index.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Only the top gets an offset, which leaves room for onDraw to paint the header.
        outRect.set(0, hasTitle(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (hasTitle(position)) {
                // The header fills the gap just above the row's top margin, from bottom -
                // mTitleHeight down to bottom.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, bottom, mDatas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // There is nothing to pin when no rows are laid out or no list was given.
        if (parent.getChildCount() == 0 || mDatas == null) {
            return;
        }
        // Child 0 is taken as the topmost visible row.
        View first = parent.getChildAt(0);
        int position = ((RecyclerView.LayoutParams) first.getLayoutParams()).getViewLayoutPosition();
        // The pinned header follows the first visible row's tag even when that row is not the
        // start of a group.
        if (position < 0 || position >= mDatas.size() || !mDatas.get(position).isShowSuspension()) {
            return;
        }
        String tag = mDatas.get(position).getSuspensionTag();
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // the next letter's bar pushes the held one up
        if (position + 1 < mDatas.size() && !tag.equals(mDatas.get(position + 1).getSuspensionTag())
                && first.getBottom() < top + mTitleHeight) {
            // With top padding 0, a height of 84 and the first row's bottom at 50, the bar is
            // drawn from -34 to 50 and slides out as the next group's header reaches it.
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, top + mTitleHeight, tag);
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String tag) {
        mPaint.setColor(COLOR_TITLE_BG);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // The baseline centres the text's bound height in the bar: with a bar of 84 and text
        // bounds 30 high, the baseline is bottom - 27. The calculation uses mTitleHeight, which
        // holds because every caller passes a span of exactly that height.
        c.drawText(tag, left + mTextLeft, bottom - (mTitleHeight - mBounds.height()) / 2f, mPaint);
    }
}
