/*
 * One test: two users donate 3 g and 8 g to organisation "4", and a third user, who gave nothing,
 * opens its contribution ranking from the detail screen. The ranking must list the two donors by
 * amount, largest first.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.donate;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.open;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.row;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.text;
import static org.junit.Assert.assertEquals;

/** Contribution ranking of one organisation, opened from its detail. */
public class GyGxListActivityTest extends AppTest {

    @Test
    public void rankingListsDonorsByAmount() throws Exception {
        donate("13800000501", "4", 3);
        donate("13800000502", "4", 8);
        // NICK is read right after the 8 g donor's sign-in, so it holds that donor's name.
        String big = SPUtils.getInstance().getString(SpConfig.NICK);
        // The viewer signs in last and gave nothing, so only the two donors are ranked.
        signIn("13800000503");

        GyItemDetailActivity detail = open("4", 0);
        click(detail.findViewById(R.id.tv_gx_list));
        Intent next = nextStarted();
        // The ranking is started with exactly the intent the detail produced.
        GyGxListActivity a = start(GyGxListActivity.class, next);
        RecyclerView list = a.findViewById(R.id.rv_gx_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        // Rank 1 goes to the larger donation, 8g, ahead of 3g.
        assertEquals("1", text(first.findViewById(R.id.tv_soft)));
        assertEquals(big, text(first.findViewById(R.id.tv_gy_soft_name_first)));
        assertEquals("已贡粮8g", text(first.findViewById(R.id.tv_gy_soft_num_first)));
        assertEquals("已贡粮3g", text(row(list, 1).findViewById(R.id.tv_gy_soft_num_first)));
    }
}
