/*
 * Tests for the list of all charity organisations. Organisations the user has joined appear in a
 * strip, the rest in a separate list. Expected counts and names are read from the server's own
 * answers, not fixed in the test. The row, text and click helpers are shared with
 * GyItemDetailActivityTest. Opening any organisation must carry the screen's useNum through to the
 * detail.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.row;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.text;
import static org.junit.Assert.assertEquals;

/** All organisations: joined ones in a strip, the others in a list. */
public class GyAllActivityTest extends AppTest {

    private static GyAllActivity open(int useNum) {
        // useNum, the food the user holds, is taken from the intent and handed on to the detail.
        return start(GyAllActivity.class, new Intent(RuntimeEnvironment.getApplication(), GyAllActivity.class).putExtra("useNum", useNum));
    }

    @Test
    public void joinedAndOtherOrganisationsOpenTheDetailWithTheFood() throws Exception {
        String id = signIn("13800000301");
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        // Joining organisation 2 through the server gives the strip exactly one entry.
        post("/charityMember/addCharity", token, "charityOrganizationId", "2", "userId", id);
        // Asking for up to 100 non-member organisations gives the full count the screen's second
        // list should match.
        JSONArray others = post("/charity/list", token, "size", "100", "isMember", "0", "userId", id).getJSONArray("body");

        GyAllActivity a = open(30);
        RecyclerView joined = a.findViewById(R.id.rv_add_gy);
        RecyclerView rest = a.findViewById(R.id.rv_gy);
        waitFor(() -> joined.getAdapter().getItemCount() == 1 && rest.getAdapter().getItemCount() == others.size());
        View strip = row(joined, 0);
        // The strip row shows the joined organisation's name as the server reports it.
        assertEquals(post("/charity/get", null, "id", "2").getJSONObject("body").getString("name"), text(strip.findViewById(R.id.tv_gy_name)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_already_add).getVisibility());

        // Row 1 of the second list must open the second non-member organisation.
        click(row(rest, 1).findViewById(R.id.tv_come_in));
        Intent next = nextStarted();
        assertEquals(GyItemDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(others.getJSONObject(1).getString("id"), next.getStringExtra("gyId"));
        // The 30 given to this screen reaches the detail unchanged.
        assertEquals(30, next.getIntExtra("useNum", -1));
    }

    @Test
    public void withNothingJoinedTheStripIsHidden() throws Exception {
        signIn("13800000302");
        GyAllActivity a = open(0);
        RecyclerView rest = a.findViewById(R.id.rv_gy);
        // A user who joined nothing gets the others listed and the strip's section hidden.
        waitFor(() -> rest.getAdapter().getItemCount() > 0 && a.findViewById(R.id.ll_already_add).getVisibility() == View.GONE);
    }
}
