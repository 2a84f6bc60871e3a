/*
 * Draws a line chart: a grey baseline, then one green dot per value joined by a green line, each
 * labelled with the date at the same index below the baseline. updateTime swaps in new lists and
 * asks for a redraw. onDraw scales every point against the largest value, so the highest count
 * touches the top padding and 0 sits on the baseline. Null values count as 0, and a missing date
 * leaves its point unlabelled.
 */
package com.d.chongkk.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Line chart of step counts: one point per value, evenly spaced, the dates under the x axis.
 */
public class StudyBendLine extends View {

    /**
     * Replaced whole by updateTime and held as given, so changes the caller later makes to its
     * lists appear on the next redraw.
     */
    private ArrayList<Integer> values = new ArrayList<>();
    private ArrayList<String> dates = new ArrayList<>();

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public StudyBendLine(Context context) {
        this(context, null);
    }

    public StudyBendLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFF00BA73);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(0xFF00BA73);
        axisPaint.setColor(0xFFE5E5E5);
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the given counts, labelled with the dates at the same positions.
     */
    public void updateTime(ArrayList<Integer> values, ArrayList<String> dates) {
        this.values = values == null ? new ArrayList<Integer>() : values;
        this.dates = dates == null ? new ArrayList<String>() : dates;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float padding = 20 * density;
        float left = padding;
        float right = getWidth() - padding;
        float top = padding;
        // Leaves room under the axis for one line of date text plus 10dp.
        float bottom = getHeight() - textPaint.getTextSize() - 10 * density;
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        int n = values.size();
        // The axis is still drawn when there is no data or the view is too short to plot in.
        if (n == 0 || bottom <= top) {
            return;
        }
        // Null entries are skipped; when every value is 0, max stays 0 and all points lie on the
        // baseline.
        int max = 0;
        for (Integer v : values) {
            if (v != null && v > max) {
                max = v;
            }
        }
        // Points spread evenly between the left and right padding; a single point is centred
        // instead.
        float stepX = n > 1 ? (right - left) / (n - 1) : 0;
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            int v = values.get(i) == null ? 0 : values.get(i);
            float x = n > 1 ? left + i * stepX : (left + right) / 2;
            // With top 40, bottom 240, max 8000 and v 2000: y = 240 - 200 * 2000 / 8000 = 190.
            float y = max == 0 ? bottom : bottom - (bottom - top) * v / max;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 3 * density, pointPaint);
            // Dates beyond the end of the values list are never drawn.
            if (i < dates.size() && dates.get(i) != null) {
                canvas.drawText(dates.get(i), x, getHeight() - 4 * density, textPaint);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
