/*
 * Checks the screen that lists applications other users made for the signed-in user's rehomed
 * pets, split into four pager tabs by review status. The seeded application is read in the all tab
 * and opened. It is then marked through the server API with checkStatus "2". After that, the
 * agreed tab lists it, and the refused and waiting tabs show their empty views.
 */
package com.d.chongkk.activity.my;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;

import static com.d.chongkk.activity.my.MeTab.count;
import static com.d.chongkk.activity.my.MeTab.page;
import static com.d.chongkk.activity.my.MeTab.row;
import static com.d.chongkk.activity.my.MeTab.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Applications received for my rehomed pets, by status. Seed: 902 applied for 901's pet (apply 4). */
public class MyReceiveApplyActivityTest extends AppTest {

    @Test
    public void receivedApplicationsByStatus() throws Exception {
        signIn("13900002201");
        MyReceiveApplyActivity a = MeTab.open(MyReceiveApplyActivity.class, MeTab.tap(R.id.tv_receive_apply));
        ViewPager pager = a.findViewById(R.id.viewPager);
        RecyclerView all = page(pager, 0, R.id.rv_list);
        waitFor(() -> count(all) == 1);
        assertEquals("小李", MeTab.<TextView>row(all, 0, R.id.tv_user_name).getText().toString());
        assertEquals("布偶猫", MeTab.<TextView>row(all, 0, R.id.tv_pet_name).getText().toString());
        assertEquals("待审核", MeTab.<TextView>row(all, 0, R.id.tv_check_status).getText().toString());
        assertEquals("¥500", MeTab.<TextView>row(all, 0, R.id.tv_price).getText().toString());
        row(all, 0, R.id.ll_item).performClick();
        // The row opens the web page of that application by its id.
        assertTrue(nextStarted().getStringExtra("web_url").endsWith("#/apply?id=4"));

        // The check is made directly on the server as the signed-in owner, not through the screen,
        // so the tabs must pick up the change when they load.
        post("/givePet/checkAdoptApply", token(), "applyId", "4", "checkStatus", "2");
        RecyclerView agreed = page(pager, 2, R.id.rv_list);
        waitFor(() -> count(agreed) == 1);
        assertEquals("已同意", MeTab.<TextView>row(agreed, 0, R.id.tv_check_status).getText().toString());
        // Tab 3 stays empty because the only application was agreed, and tab 1 is now empty
        // because it is no longer waiting.
        View noneFailed = page(pager, 3, R.id.no_dynamic);
        waitFor(() -> noneFailed.getVisibility() == View.VISIBLE);
        View noneWaiting = page(pager, 1, R.id.no_dynamic);
        waitFor(() -> noneWaiting.getVisibility() == View.VISIBLE);
    }
}
