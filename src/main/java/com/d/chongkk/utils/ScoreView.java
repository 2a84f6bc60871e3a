/*
 * Draws one column: the date at the bottom, a green rounded bar standing on the line above it, and
 * the count just above the bar's top. SetData stores the values and asks for a redraw, and onDraw
 * sizes the bar as value/max of scale dp, capped at full height and at the room left above the two
 * text lines.
 */
package com.d.chongkk.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * One bar of the week's step chart: the day's count as a bar, the count above it and the date
 * below.
 */
public class ScoreView extends View {

    private int value;
    /**
     * Always at least 1, so the division in onDraw can't divide by zero.
     */
    private int max = 1;
    private int scale;
    private String date = "";

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(0xFF00BA73);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param value the day's count
     * @param max   the highest count of the week (the bar of that day is the full height)
     * @param scale the full bar height in dp; 0 draws no bar
     * @param date  the label under the bar
     */
    public void SetData(int value, int max, int scale, String date) {
        this.value = value;
        this.max = max <= 0 ? 1 : max;
        this.scale = scale;
        this.date = date == null ? "" : date;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // One text line plus 4dp; the same amount is kept free again above the bar for the count.
        float textHeight = textPaint.getTextSize() + 4 * density;
        float bottom = height - textHeight;
        canvas.drawText(date, width / 2, height - 2 * density, textPaint);

        float room = Math.max(0, bottom - textHeight);
        // At density 2 with value 5000, max 10000 and scale 100 the bar is 100 * 2 * 0.5 = 100px
        // unless room is smaller. A value above max is capped at ratio 1, and a negative value
        // gives a height below 0, so no bar is drawn.
        float barHeight = Math.min(room, scale * density * Math.min(1f, (float) value / max));
        if (barHeight > 0) {
            // Half the view width, but never more than 16dp.
            float barWidth = Math.min(width * 0.5f, 16 * density);
            RectF bar = new RectF(width / 2 - barWidth / 2, bottom - barHeight, width / 2 + barWidth / 2, bottom);
            canvas.drawRoundRect(bar, barWidth / 4, barWidth / 4, barPaint);
        }
        // The count is drawn even when there is no bar, then sitting 4dp above the bar's base
        // line.
        canvas.drawText(String.valueOf(value), width / 2, bottom - barHeight - 4 * density, textPaint);
    }
}
