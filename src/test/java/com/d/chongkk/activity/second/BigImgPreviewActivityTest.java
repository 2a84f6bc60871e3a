/*
 * Opens the image preview with three URLs and position 1, then checks that the pager and the title
 * stay in step. The title shows the one-based page over the count, so position 1 reads 2/3 and
 * moving to position 2 reads 3/3. Tapping back finishes the screen.
 */
package com.d.chongkk.activity.second;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Swiping through a dynamic's images from the given position; back closes. */
public class BigImgPreviewActivityTest extends AppTest {

    @Test
    public void pagesThroughImages() {
        ArrayList<String> imgs = new ArrayList<>(Arrays.asList(
                "http://127.0.0.1:8083/file/static/1.png", "http://127.0.0.1:8083/file/static/2.png", "http://127.0.0.1:8083/file/static/3.png"));
        BigImgPreviewActivity screen = start(BigImgPreviewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BigImgPreviewActivity.class).putStringArrayListExtra("imgs", imgs).putExtra("position", 1));
        TextView title = screen.findViewById(R.id.tv_title);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", title.getText().toString());
        // Setting the page in code still updates the title.
        pager.setCurrentItem(2);
        assertEquals("3/3", title.getText().toString());
        // Reuses the click helper from UserHomePagerActivityTest for the back row.
        UserHomePagerActivityTest.click(screen, R.id.ll_back);
        assertTrue(screen.isFinishing());
    }
}
