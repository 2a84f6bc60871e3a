/*
 * Compares the all-records screen with consumerList for organisation 1. The organisation's detail
 * shows at most two records, and its all-records link opens the full list. The first row's time,
 * amount in grams and first image must match the API's first record, and tapping the image opens
 * BigImgActivity.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.BigImgActivity;

import org.junit.Test;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.open;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.row;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.text;
import static org.junit.Assert.assertEquals;

/** All exchange records of an organisation, handed over by its detail screen. */
public class GyRecordAllActivityTest extends AppTest {

    @Test
    public void recordsShowAmountsAndOpenTheirImages() throws Exception {
        signIn("13800000601");
        // The API's list is the expected content and order for the screen.
        JSONArray records = post("/charity/consumerList", null, "orgId", "1").getJSONArray("body");

        GyItemDetailActivity detail = open("1", 0);
        RecyclerView shortList = detail.findViewById(R.id.rv_gy_record);
        // The detail shows at most two records; min covers an organisation with fewer.
        waitFor(() -> shortList.getAdapter().getItemCount() == Math.min(2, records.size()));
        click(detail.findViewById(R.id.tv_all_record));
        GyRecordAllActivity a = start(GyRecordAllActivity.class, nextStarted());

        RecyclerView list = a.findViewById(R.id.rv_gx_list);
        // Counted without waiting: the records are handed over by the detail, not loaded after
        // start.
        assertEquals(records.size(), list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals(records.getJSONObject(0).getString("consumeTime"), text(first.findViewById(R.id.tv_time_recond)));
        // The amount shows as the integer value followed by "g".
        assertEquals(records.getJSONObject(0).getIntValue("consumeAmount") + "g", text(first.findViewById(R.id.tv_record_num)));
        click(first.findViewById(R.id.iv_first_img));
        Intent next = nextStarted();
        assertEquals(BigImgActivity.class.getName(), next.getComponent().getClassName());
        // The tapped image's URL travels to the big-image screen under the extra "avatar".
        assertEquals(records.getJSONObject(0).getJSONArray("images").getString(0), next.getStringExtra("avatar"));
    }
}
