/*
 * Checks the organisation ranking against /charity/list in the server's order. The first three
 * organisations fill fixed slots above the list, and the list starts at rank 4, so its row count
 * is the total minus 3. Each tap must start that organisation's detail with its id as gyId and
 * pass on the int useNum the screen was started with.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.row;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.text;
import static org.junit.Assert.assertEquals;

/** Organisation ranking: the top three above, rank 4 on in the list; each opens its own detail with the food. */
public class GyZzPhActivityTest extends AppTest {

    @Test
    public void rankingOpensTheTappedOrganisationWithTheUsersFood() throws Exception {
        String id = signIn("13800000401");
        // A size of 100 brings every organisation in one response, matching what the screen shows.
        JSONArray orgs = post("/charity/list", null, "size", "100", "userId", id).getJSONArray("body");

        // the charity home passes the food as an int
        GyZzPhActivity a = start(GyZzPhActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GyZzPhActivity.class).putExtra("useNum", 25));
        RecyclerView list = a.findViewById(R.id.rv_gy_ph);
        // Waits until the top slots and the list are both filled.
        waitFor(() -> !text(a.findViewById(R.id.tv_gy_name_first)).isEmpty() && list.getAdapter().getItemCount() == orgs.size() - 3);
        assertEquals(orgs.getJSONObject(1).getString("name"), text(a.findViewById(R.id.tv_gy_name_second)));

        click(a.findViewById(R.id.iv_firsts));
        Intent next = nextStarted();
        assertEquals(orgs.getJSONObject(0).getString("id"), next.getStringExtra("gyId"));
        // Read with getIntExtra and a -1 default: a missing extra, or one passed as another type,
        // gives -1 and fails.
        assertEquals(25, next.getIntExtra("useNum", -1));
        // The third slot opens the organisation at index 2.
        click(a.findViewById(R.id.iv_thirds));
        assertEquals(orgs.getJSONObject(2).getString("id"), nextStarted().getStringExtra("gyId"));

        View fourth = row(list, 0);
        // List position 0 shows rank 4, so ranks run from position + 4.
        assertEquals("4", text(fourth.findViewById(R.id.tv_soft)));
        assertEquals(orgs.getJSONObject(3).getString("name"), text(fourth.findViewById(R.id.tv_gy_soft_name_first)));
        click(fourth.findViewById(R.id.ll_gy_soft_first));
        next = nextStarted();
        assertEquals(orgs.getJSONObject(3).getString("id"), next.getStringExtra("gyId"));
        assertEquals(25, next.getIntExtra("useNum", -1));
    }
}
