/*
 * Checks the adoption-application screen reached from the me tab. It is a pager of four lists
 * (all, waiting, agreed, refused, by the asserts) showing the signed-in user's applications, each
 * row with status text and an action button. The first test reads the seeded rows field by field
 * and opens a row's web detail. The second cancels and then deletes one application through the
 * row button, and shows that a cancel from a list left stale on another tab fails. Each list fills
 * asynchronously, so every read waits on the row count first.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static com.d.chongkk.activity.my.MeTab.count;
import static com.d.chongkk.activity.my.MeTab.page;
import static com.d.chongkk.activity.my.MeTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My adoption applications in four tabs; cancel and delete one. Seed: user 901 applied thrice, 902 once. */
public class MyLingYangActivityTest extends AppTest {

    /**
     * Reads a row's text through MeTab.row, which scrolls the row into view if needed.
     */
    private static String text(RecyclerView list, int position, int id) {
        return MeTab.<TextView>row(list, position, id).getText().toString();
    }

    @Test
    public void tabsShowMyApplicationsByStatus() throws Exception {
        signIn("13900002201");
        MyLingYangActivity a = MeTab.open(MyLingYangActivity.class, MeTab.tap(R.id.tv_my_ling_yang));
        ViewPager pager = a.findViewById(R.id.viewPager);
        RecyclerView all = page(pager, 0, R.id.rv_list);
        // The seeded user has three applications, and page 0 lists them whatever their status.
        waitFor(() -> count(all) == 3);
        assertEquals("英国短毛猫", text(all, 0, R.id.tv_pet_name));
        assertEquals("1岁", text(all, 0, R.id.tv_lable1));
        assertEquals("GG", text(all, 0, R.id.tv_lable2));
        assertEquals("申请时间2026-11-24 10:00:00", text(all, 0, R.id.tv_publish_time));
        assertEquals("待审核", text(all, 0, R.id.tv_publish_type));
        // The row button depends on status: pending rows offer cancel, refused rows offer delete,
        // and the agreed row hides the button and shows a price instead.
        assertEquals("取消申请", text(all, 0, R.id.tv_ling_yang_button));
        assertEquals("已同意", text(all, 1, R.id.tv_publish_type));
        assertEquals("¥ 200", text(all, 1, R.id.tv_price));
        assertEquals(View.GONE, row(all, 1, R.id.tv_ling_yang_button).getVisibility());
        assertEquals("被拒绝", text(all, 2, R.id.tv_publish_type));
        assertEquals("删除记录", text(all, 2, R.id.tv_ling_yang_button));

        row(all, 0, R.id.ll_adopt_apply).performClick();
        Intent web = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // The URL is the assert message, so a failure prints it; the query carries the user id and
        // the pet id of row 0.
        assertTrue(web.getStringExtra("web_url"), web.getStringExtra("web_url").contains("#/adoptionDetails?userId=901&&petId=1"));

        // Tabs 1, 2 and 3 each hold one row: the pending, the agreed and the refused application.
        RecyclerView wait = page(pager, 1, R.id.rv_list);
        waitFor(() -> count(wait) == 1);
        assertEquals("英国短毛猫", text(wait, 0, R.id.tv_pet_name));
        RecyclerView success = page(pager, 2, R.id.rv_list);
        waitFor(() -> count(success) == 1);
        assertEquals("金毛寻回犬", text(success, 0, R.id.tv_pet_name));
        RecyclerView failed = page(pager, 3, R.id.rv_list);
        waitFor(() -> count(failed) == 1);
        assertEquals("柯基", text(failed, 0, R.id.tv_pet_name));
    }

    @Test
    public void cancelThenDeleteAnApplicationAndAStaleCancelFails() throws Exception {
        signIn("13900002202");
        MyLingYangActivity a = MeTab.open(MyLingYangActivity.class, MeTab.tap(R.id.tv_my_ling_yang));
        ViewPager pager = a.findViewById(R.id.viewPager);
        // The waiting tab is loaded before anything changes, so its single row still shows the
        // pending application after tab 0 cancels it.
        RecyclerView wait = page(pager, 1, R.id.rv_list);
        waitFor(() -> count(wait) == 1);
        RecyclerView all = page(pager, 0, R.id.rv_list);
        waitFor(() -> count(all) == 1);
        assertEquals("布偶猫", text(all, 0, R.id.tv_pet_name));

        // The first click cancels; the status text changes and the same button then deletes the
        // record.
        row(all, 0, R.id.tv_ling_yang_button).performClick();
        waitFor(() -> "已取消".equals(text(all, 0, R.id.tv_publish_type)));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Lets main-thread work left from the cancel finish before the second click.
        shadowOf(getMainLooper()).idle();
        row(all, 0, R.id.tv_ling_yang_button).performClick();
        // Deleting the only row empties the list and shows the page's empty view.
        View empty = page(pager, 0, R.id.no_dynamic);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(all));

        // Moves the pager back to tab 1 so its stale row is laid out; the returned view is not
        // needed because wait already points at that list.
        page(pager, 1, R.id.rv_list);
        row(wait, 0, R.id.tv_ling_yang_button).performClick();
        // The server no longer has a pending application to cancel, so the stale row's cancel
        // reports failure.
        waitFor(() -> "取消失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
