/*
 * Test helpers that sit in the map library's package. They read the map's markers, circles and
 * polylines lists directly and feed synthetic touch sequences to a MapView through
 * dispatchTouchEvent. drag sends a down, two moves and an up from the view's centre, and tap sends
 * a down and an up on one point just above a marker.
 */
package com.amap.api.maps;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/** Test access to the map stand-in: what it holds, and a finger's tap on a marker. */
public final class MapTouch {
    private MapTouch() {
    }

    public static List<Marker> markers(MapView view) {
        // Returns a copy, so tests cannot change the map's list and later map changes do not alter
        // the returned list.
        return new ArrayList<>(view.getMap().markers);
    }

    public static List<Circle> circles(MapView view) {
        return new ArrayList<>(view.getMap().circles);
    }

    public static List<Polyline> polylines(MapView view) {
        return new ArrayList<>(view.getMap().polylines);
    }

    /** Drags the map by dx, dy pixels from its middle and lets go. */
    public static void drag(MapView view, float dx, float dy) {
        // The drag starts at the view's centre. For example, a 1000x800 view with dx = 100 starts
        // at (500, 400) and moves to 550, then to 600.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent[] moves = {
                MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0),
                MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0),
                MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0),
                MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0)};
        // The events are spaced 20 ms apart and each is recycled after dispatch, returning it to
        // MotionEvent's pool.
        for (MotionEvent e : moves) {
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Touches the map just above the marker's point (inside its icon) and lifts the finger. */
    public static void tap(MapView view, Marker marker) {
        // Converts the marker's position to pixels in the view, so the touch follows the current
        // camera.
        PointF p = view.toScreen(marker.getPosition());
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 4, 0);
        // Down and up fall on the same point 50 ms apart, so the sequence reads as a tap rather
        // than a drag.
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 4, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
