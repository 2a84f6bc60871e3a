/*
 * Tests the nearby-shops page of the discover tab at the fix LAT/LON. openShops sets the fix,
 * signs in and opens page 1. It waits for ten listed shops with the expected nearest one first,
 * then lets the list's other query answer too. The first test reads the markers and narrows the
 * list through the filter drawer by range, type and label, then resets. The second lists the
 * districts of the geocoded city, and the third taps a marker and uses the shop card's buttons.
 */
package com.d.chongkk.fragment.third;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.amap.api.maps.MapTouch;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Marker;
import com.d.chongkk.HostGeocoder;
import com.d.chongkk.R;
import com.d.chongkk.activity.third.ShopStoreDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Nearby-shops map and filter, shop card from a marker (with 's no-map-app branch). */
public class NearShopsFragmentTest extends DiscoverTabSupport {

    /**
     * The order matters: fixAt runs before signIn and openDiscover, so the first query already
     * uses the fix.
     */
    private NearShopsFragment openShops(String phone) throws Exception {
        fixAt(LAT, LON);
        signIn(phone);
        NearShopsFragment shops = openDiscover(1, NearShopsFragment.class);
        RecyclerView list = shops.getView().findViewById(R.id.rv_list);
        // the query around the fix lists the shops nearest first
        waitFor(() -> list.getAdapter().getItemCount() == 10 && row(list, 0) != null
                && text(row(list, 0), R.id.tv_like_name).equals("汪汪宠物生活馆"));
        idleNetwork(); // the list's other query (see fixAt) answered too
        // This is checked again after idleNetwork, so the reply that arrives last must not have
        // changed the order.
        assertEquals("汪汪宠物生活馆", text(row(list, 0), R.id.tv_like_name));
        return shops;
    }

    /**
     * Markers are titled with the shop id; this returns the last match, or null if there is none.
     */
    private static Marker marker(MapView map, String shopId) {
        Marker found = null;
        for (Marker m : MapTouch.markers(map)) {
            if (shopId.equals(m.getTitle())) found = m;
        }
        return found;
    }

    @Test
    public void shopsAroundTheFixAreListedMarkedAndFiltered() throws Exception {
        NearShopsFragment shops = openShops("13800000111");
        View v = shops.getView();
        RecyclerView list = v.findViewById(R.id.rv_list);
        // The sure button starts with the full count of ten shops.
        assertEquals("确定(10家)", text(v, R.id.tv_sure));
        assertTrue(text(row(list, 0), R.id.tv_message_content).endsWith("公里  上海市黄浦区人民大道200号"));
        MapView map = v.findViewById(R.id.map);
        // Shop 2's marker carries 2 as its snippet.
        assertEquals("2", marker(map, "2").getSnippet());

        choose().performClick();
        DrawerLayout drawer = v.findViewById(R.id.drawer_layout);
        // The drawer is slid fully open before its grids are used.
        slide(drawer, true);
        GridView range = v.findViewById(R.id.gv_nearby);
        GridView types = v.findViewById(R.id.gv_store_type);
        RecyclerView labels = v.findViewById(R.id.gv_lable);
        // The type grid's adapter and the five labels arrive asynchronously.
        waitFor(() -> types.getAdapter() != null && labels.getAdapter().getItemCount() == 5);
        // The position picks the range entry; position 3, the 5000米 entry, leaves 3 shops.
        range.performItemClick(null, 3, 3); // 5000米
        waitFor(() -> text(v, R.id.tv_store_num).equals("商家列表（筛选结果3家）"));
        // Filters combine: the type on top of the range leaves one shop.
        types.performItemClick(null, 2, 2); // 宠物店
        waitFor(() -> text(v, R.id.tv_store_num).equals("商家列表（筛选结果1家）"));
        assertEquals("汪汪宠物生活馆", text(row(list, 0), R.id.tv_like_name));
        // Picking a label the remaining shop lacks empties the result, which shows in the sure
        // button.
        row(labels, 1).findViewById(R.id.tv_label).performClick(); // 可寄养: this shop has not got it
        waitFor(() -> text(v, R.id.tv_sure).equals("确定(0家)"));
        // Reset clears every filter, bringing the list back to ten shops.
        v.findViewById(R.id.tv_reset).performClick();
        waitFor(() -> text(v, R.id.tv_store_num).equals("商家列表（筛选结果10家）"));
        v.findViewById(R.id.tv_sure).performClick();
        slide(drawer, false);
    }

    @Test
    public void locatedCityNamesTheDistrictsAndTheShopsListed() throws Exception {
        fixAt(LAT, LON);
        // HostGeocoder is given the city, district and address for the fix, so the page has a
        // located city.
        HostGeocoder.knows("上海市", "黄浦区", "上海市黄浦区人民大道200号");
        signIn("13800000113");
        View v = openDiscover(1, NearShopsFragment.class).getView();
        GridView districts = v.findViewById(R.id.gv_area);
        // The districts of the located city load asynchronously; ten are expected, with the fix's
        // district first.
        waitFor(() -> districts.getAdapter() != null && districts.getAdapter().getCount() == 10);
        assertEquals("黄浦区", districts.getAdapter().getItem(0));
        // 全城: the shops of the located city, without the two in 北京市
        ((GridView) v.findViewById(R.id.gv_nearby)).performItemClick(null, 0, 0);
        waitFor(() -> text(v, R.id.tv_store_num).equals("商家列表（筛选结果8家）"));
    }

    @Test
    public void markerOpensShopCardWithDetailAndNavigation() throws Exception {
        NearShopsFragment shops = openShops("13800000112");
        View v = shops.getView();
        MapView map = v.findViewById(R.id.map);
        Marker tapped = marker(map, "2");
        // The icon before the tap is kept to show that tapping swaps it.
        BitmapDescriptor plain = tapped.getIcon();

        // MapTouch.tap fires the marker's click, and the card opens as a dialog.
        MapTouch.tap(map, tapped);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog card = ShadowDialog.getLatestDialog();
        View c = card.getWindow().getDecorView();
        assertNotSame(plain, tapped.getIcon()); // the tapped marker is highlighted
        // The page's bottom bar is hidden while the card shows.
        assertEquals(View.GONE, v.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("汪汪宠物生活馆", text(c, R.id.tv_person_name));
        assertEquals("营业时间：09:00-21:00", text(c, R.id.tv_watch_home));
        String distance = text(c, R.id.tv_introduce);
        // The shop is under a kilometre from the fix, so only the leading 距您0. is fixed; the whole
        // string is the failure message.
        assertTrue(distance, distance.startsWith("距您0.") && distance.endsWith("公里  上海市黄浦区人民大道200号"));

        c.findViewById(R.id.tv_go).performClick(); // no map app on this host
        assertEquals("请下载地图软件", ShadowToast.getTextOfLatestToast());

        c.findViewById(R.id.tv_detail).performClick();
        Intent detail = nextStarted();
        assertEquals(ShopStoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("storeId"));
        // The shop's coordinates are passed as strings.
        assertEquals("31.2336", detail.getStringExtra("la"));
        assertEquals("121.48", detail.getStringExtra("lo"));
    }
}
