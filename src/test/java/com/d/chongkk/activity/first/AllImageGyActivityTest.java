/*
 * Checks that the full image grid of organisation 1 has one cell per server image, and that
 * tapping a cell opens the preview at that index with the whole image list.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.BigImgPreviewActivity;

import org.junit.Test;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.open;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.row;
import static org.junit.Assert.assertEquals;

/** Image gallery of an organisation: a tap previews the images from the tapped one. */
public class AllImageGyActivityTest extends AppTest {

    @Test
    public void galleryPreviewsFromTheTappedImage() throws Exception {
        signIn("13800000701");
        // The server's image list is the expected content of both the grid and the preview's image
        // list.
        JSONArray images = post("/charity/get", null, "id", "1").getJSONObject("body").getJSONArray("organizationImgList");

        GyItemDetailActivity detail = open("1", 0);
        click(detail.findViewById(R.id.tv_all_image));
        // The gallery is started with the exact intent the detail screen produced.
        AllImageGyActivity a = start(AllImageGyActivity.class, nextStarted());
        RecyclerView grid = a.findViewById(R.id.rv_img);
        assertEquals(images.size(), grid.getAdapter().getItemCount());

        click(row(grid, 1).findViewById(R.id.iv_gy_image));
        Intent next = nextStarted();
        assertEquals(BigImgPreviewActivity.class.getName(), next.getComponent().getClassName());
        // The preview receives the tapped index, -1 here if the extra is missing, and the full
        // list, so item 1 must match the server's second image.
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(images.getJSONObject(1).getString("imgUrl"), next.getStringArrayListExtra("imgs").get(1));
    }
}
