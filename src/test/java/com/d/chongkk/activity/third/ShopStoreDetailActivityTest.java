/*
 * Reaches a shop's detail through the discover tab's nearby-shops list. It checks the text shown,
 * the dial intent and the toast given when no map app is present. It checks the recommended-shops
 * list, where choosing a shop replaces the screen with that shop, and the feedback screen's
 * success and unknown-shop paths. openFromShopList fixes the location, signs in and opens tab 1.
 * It then waits for the second row to be the expected shop and starts the detail from the intent
 * its click produced. pager finds the banner's inner ViewPager.
 */
package com.d.chongkk.activity.third;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.d.chongkk.R;
import com.d.chongkk.fragment.third.DiscoverTabSupport;
import com.d.chongkk.fragment.third.NearShopsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop detail (call, banner, recommended shops), navigation without a map app, shop feedback. */
public class ShopStoreDetailActivityTest extends DiscoverTabSupport {

    /** 发现 → 附近店铺 → the list row of 喵星人猫舍 (second nearest to the fix). */
    private ShopStoreDetailActivity openFromShopList(String phone) throws Exception {
        // The fix is set before signing in and opening the tab, so the list is ordered by distance
        // from this point.
        fixAt(LAT, LON);
        signIn(phone);
        NearShopsFragment shops = openDiscover(1, NearShopsFragment.class);
        RecyclerView list = shops.getView().findViewById(R.id.rv_list);
        // The row is null until it is laid out, so its presence is checked before its text is
        // read.
        waitFor(() -> row(list, 1) != null && text(row(list, 1), R.id.tv_like_name).equals("喵星人猫舍"));
        idleNetwork(); // the list's other query (see fixAt) answered too
        // The check is repeated after the second reply, so a reply that reordered the list fails
        // here rather than on the click.
        assertEquals("喵星人猫舍", text(row(list, 1), R.id.tv_like_name));
        row(list, 1).findViewById(R.id.rl_item).performClick();
        Intent intent = nextStarted();
        // The clicked row must hand over storeId "1".
        assertEquals("1", intent.getStringExtra("storeId"));
        return start(ShopStoreDetailActivity.class, intent);
    }

    private static ViewPager pager(View v) {
        // Depth-first search that returns the first ViewPager under v, or null if there is none.
        // The banner's pager is nested inside it, so a direct findViewById would not reach it.
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = pager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void detailShowsShopCallsItAndRecommendsShopsNearIt() throws Exception {
        ShopStoreDetailActivity detail = openFromShopList("13800000121");
        View v = detail.getWindow().getDecorView();
        RecyclerView near = detail.findViewById(R.id.rv_list);
        // The shop's own details and the recommended list arrive separately; waiting for the
        // second row means both are present.
        waitFor(() -> text(v, R.id.tv_person_name).equals("喵星人猫舍") && row(near, 1) != null);
        assertEquals("营业时间：09:00-21:00", text(v, R.id.tv_watch_home));
        assertEquals("猫舍", text(v, R.id.tv_store_type));
        // Only the ending is fixed, a distance in 公里 followed by the address, because the distance
        // depends on the fix.
        assertTrue(text(v, R.id.tv_introduce).endsWith("公里  上海市静安区南京西路1266号"));
        // The banner's adapter must hold two pages.
        assertEquals(2, pager(detail.findViewById(R.id.banner)).getAdapter().getCount());
        // recommended shops are the ones nearest this shop, itself first
        assertEquals("喵星人猫舍", text(row(near, 0), R.id.tv_like_name));
        assertEquals("猫咖·一起晒太阳", text(row(near, 1), R.id.tv_like_name));

        detail.findViewById(R.id.tv_phone).performClick();
        Intent dial = nextStarted();
        // ACTION_DIAL only opens the dialler with the number, so no call permission is needed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-61234567", dial.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tv_go).performClick(); // no map app on this host
        assertEquals("请下载地图软件", ShadowToast.getTextOfLatestToast());

        // Choosing a recommended shop starts a new detail screen and finishes the current one.
        row(near, 1).findViewById(R.id.rl_item).performClick();
        Intent next = nextStarted();
        assertTrue(detail.isFinishing());
        ShopStoreDetailActivity cafe = start(ShopStoreDetailActivity.class, next);
        RecyclerView cafeNear = cafe.findViewById(R.id.rv_list);
        // The new shop's recommended list must begin with itself.
        waitFor(() -> text(cafe.getWindow().getDecorView(), R.id.tv_person_name).equals("猫咖·一起晒太阳")
                && row(cafeNear, 0) != null && text(row(cafeNear, 0), R.id.tv_like_name).equals("猫咖·一起晒太阳"));
    }

    @Test
    public void feedbackSendsTheChosenTypeAndStaysOnAnError() throws Exception {
        ShopStoreDetailActivity detail = openFromShopList("13800000122");
        detail.findViewById(R.id.rl_feed_back).performClick();
        Intent intent = nextStarted();
        assertEquals("1", intent.getStringExtra("storeId"));
        ShopStoreFeedBackActivity feedback = start(ShopStoreFeedBackActivity.class, intent);
        feedback.findViewById(R.id.rb_phone_error).performClick();
        ((EditText) feedback.findViewById(R.id.et_description)).setText("电话打不通");
        // 电话打不通 is five characters, so the counter reads 5/200.
        assertEquals("5/200", text(feedback.getWindow().getDecorView(), R.id.tv_textNum));
        feedback.findViewById(R.id.tv_submit).performClick();
        // A successful submit closes the feedback screen.
        waitFor(feedback::isFinishing);

        ShopStoreFeedBackActivity gone = start(ShopStoreFeedBackActivity.class,
                new Intent(intent).putExtra("storeId", "999"));
        gone.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "商家不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On the error the screen stays open.
        assertFalse(gone.isFinishing());
    }
}
