/*
 * Checks that the signed-in account's donation records show up grouped by day. donate from
 * GyItemDetailActivityTest makes one record and a direct charityHurl call makes a second, both
 * today. The charity home's record link then opens the screen. Its outer ListView holds one view
 * per day, and each day view has an inner ListView with one row per record.
 */
package com.d.chongkk.activity.first;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.donate;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.text;
import static org.junit.Assert.assertEquals;

/** My donation records, grouped by day, from the charity home. */
public class GyRecordActivityTest extends AppTest {

    @Test
    public void donationsAreListedUnderTheirDay() throws Exception {
        donate("13800000901", "2", 3);
        // donate leaves its account signed in, so the stored token and nickname belong to the
        // donor.
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        post("/charityMember/charityHurl", token, "charityOrganizationId", "1", "hurlAmount", "5");
        String nick = SPUtils.getInstance().getString(SpConfig.NICK);
        String firstOrg = post("/charity/get", null, "id", "1").getJSONObject("body").getString("name");

        PublishBenefitActivity home = start(PublishBenefitActivity.class);
        click(home.findViewById(R.id.tv_gy_record));
        GyRecordActivity a = start(GyRecordActivity.class, nextStarted());
        ListView days = a.findViewById(R.id.rv_list);
        waitFor(() -> days.getAdapter() != null);

        // Both records fall on the same day, so they form a single group.
        assertEquals(1, days.getAdapter().getCount());
        View day = days.getAdapter().getView(0, null, days);
        // The day header uses yyyy-MM-dd for the device's current date.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), text(day.findViewById(R.id.tv_time)));
        ListAdapter rows = ((ListView) day.findViewById(R.id.listview)).getAdapter();
        assertEquals(2, rows.getCount());
        // Row 0 is the later direct call (5g to organisation 1), so records inside a day come
        // newest first.
        assertEquals(nick + "向 " + firstOrg + " 投食 5g", text(rows.getView(0, null, days).findViewById(R.id.tv_feed_recond)));
        // the day's row in the screen shows both records, not one
        waitFor(() -> days.getChildCount() > 0);
        assertEquals(2, ((ListView) days.getChildAt(0).findViewById(R.id.listview)).getChildCount());
    }
}
