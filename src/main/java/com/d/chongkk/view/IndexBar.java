/*
 * Vertical index strip for a RecyclerView grouped by ISuspensionInterface tags. The letters drawn
 * come either from the fixed A-Z plus "#" list or, with setNeedRealIndex(true), from the distinct
 * tags of the source list, and both setters rebuild them. onDraw and onTouchEvent share the same
 * geometry: itemHeight divides the padded height evenly, capped at 20dp per letter, and topOffset
 * centres the column. A touch maps its y to a letter, shows it in the optional hint TextView and
 * scrolls the layout manager to the first row carrying that tag. Lifting the finger hides the
 * hint.
 */
package com.d.chongkk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.d.chongkk.interfaces.ISuspensionInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The A-Z bar beside a letter-grouped list. Touching a letter shows it in the hint TextView and
 * scrolls the list to the first row of that letter.
 */
public class IndexBar extends View {

    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    /**
     * The letters currently drawn, in top-to-bottom order; the default holds 27 entries.
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private boolean isNeedRealIndex = false;
    /**
     * Only read here: a row's position in this list is the position passed to the layout manager.
     */
    private List<? extends ISuspensionInterface> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * -1 means no letter is pressed, so every letter is drawn in the normal colour.
     */
    private int mPressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // The 11 is scaled by scaledDensity, so the text follows the user's font-size setting like
        // an 11sp size.
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(0xFF666666);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    /**
     * true: show only the letters that occur in the list.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        // Both this setter and setmSourceDatas rebuild the letters, so they can be called in
        // either order.
        isNeedRealIndex = needRealIndex;
        initIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends ISuspensionInterface> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        initIndexDatas();
        // requestLayout alone does not redraw; the new letters appear on the next draw pass.
        requestLayout();
        return this;
    }

    private void initIndexDatas() {
        if (!isNeedRealIndex) {
            mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
            return;
        }
        // Duplicate tags keep their first occurrence and null tags are skipped. With no source
        // list the result is empty, which draws nothing and makes touches do nothing.
        List<String> tags = new ArrayList<>();
        if (mSourceDatas != null) {
            for (ISuspensionInterface item : mSourceDatas) {
                String tag = item.getSuspensionTag();
                if (tag != null && !tags.contains(tag)) {
                    tags.add(tag);
                }
            }
        }
        // letters in order, "#" last
        Collections.sort(tags, (a, b) -> {
            if ("#".equals(a)) {
                return "#".equals(b) ? 0 : 1;
            }
            if ("#".equals(b)) {
                return -1;
            }
            return a.compareTo(b);
        });
        mIndexDatas = tags;
    }

    private float itemHeight() {
        if (mIndexDatas.isEmpty()) {
            return 0;
        }
        // Example: 600 px of padded height with 27 letters gives 22.2 px each. At density 3 the
        // cap is 60 px, so with 5 letters each gets 60 px instead of 120.
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(available / mIndexDatas.size(), 20 * density);
    }

    private float topOffset() {
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the column in the free space. Example: 600 px available and 5 letters of 60 px
        // leave 300 px, so the first letter starts 150 px below the top padding.
        return getPaddingTop() + (available - itemHeight() * mIndexDatas.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float top = topOffset();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // fm.top is negative and fm.bottom positive, so (h - bottom - top) / 2 puts the middle
            // of the glyph box on the middle of the cell.
            float baseline = top + h * i + (h - fm.bottom - fm.top) / 2;
            mPaint.setColor(i == mPressedIndex ? 0xFF00BA73 : 0xFF666666);
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float h = itemHeight();
                // With no letters h is 0, and this return avoids dividing by zero; the event is
                // still consumed.
                if (h <= 0) {
                    return true;
                }
                // Example: h = 60 and top = 150 with y = 275 gives 125 / 60 = 2, the third letter.
                // The clamp maps drags above or below the column to the first or last letter.
                int index = (int) ((event.getY() - topOffset()) / h);
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                // During a drag the hint and the scroll update only when the finger crosses into
                // another letter, not on every move event.
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    onIndexPressed(mIndexDatas.get(index));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Every other action, including multi-touch ones, is treated like a release: the press
            // is cleared and the hint hidden.
            default:
                mPressedIndex = -1;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                invalidate();
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        // Scans linearly for the first row whose tag equals the letter.
        // scrollToPositionWithOffset(i, 0) puts that row at the top. On the full A-Z list a letter
        // with no rows leaves the list where it is.
        if (mLayoutManager != null && mSourceDatas != null) {
            for (int i = 0; i < mSourceDatas.size(); i++) {
                if (text.equals(mSourceDatas.get(i).getSuspensionTag())) {
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }
}
