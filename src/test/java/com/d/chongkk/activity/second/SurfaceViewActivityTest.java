/*
 * Starts the video screen with a local URL and lets it run briefly. It then taps the surface and
 * expects the activity to be finishing.
 */
package com.d.chongkk.activity.second;

import android.content.Intent;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The video screen plays the given URL; a tap on the picture stops it and closes the screen. */
public class SurfaceViewActivityTest extends AppTest {

    @Test
    public void tapStopsAndCloses() {
        SurfaceViewActivity screen = start(SurfaceViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SurfaceViewActivity.class).putExtra("url", "http://127.0.0.1:8082/vod/video/a.mp4"));
        // The screen must still be open after settle(100), so closing can only come from the tap.
        settle(100);
        assertFalse(screen.isFinishing());
        UserHomePagerActivityTest.click(screen, R.id.surface_view);
        assertTrue(screen.isFinishing());
    }
}
