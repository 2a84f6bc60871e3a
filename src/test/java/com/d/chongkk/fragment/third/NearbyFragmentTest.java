/*
 * Tests the nearby-people page of the discover tab. openPeople registers two other users near a
 * given place, sets the fix there and signs the test's user in, keeping the two ids in near and
 * far. Each test uses its own place, so users registered earlier in the class are out of range.
 * Markers are titled with user ids, which titles and marker use to find them. The tests cover
 * marker replacement on a camera stop, the filter drawer's live count and results, the need for a
 * fix, the person card behind a pet check, and the fence button.
 */
package com.d.chongkk.fragment.third;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.amap.api.maps.MapTouch;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.first.AddPetActivity;
import com.d.chongkk.activity.my.PetListActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.activity.third.PetDetailActivity;
import com.d.chongkk.activity.third.SearchUserListActivity;
import com.d.chongkk.bean.SearchUserBean;
import com.d.chongkk.fragment.FirstFragment;
import com.d.chongkk.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Nearby-people map, nearby-people filter, person card from a marker, my pets for the fence. */
public class NearbyFragmentTest extends DiscoverTabSupport {
    /**
     * Ids of the two users that openPeople registers, overwritten on each call.
     */
    private String near, far;

    /**
     * My fix at lat/lon (each test its own place, far from the others: the stand-in keeps its users for the whole
     * class), 小明 (man, 暹罗猫) 70 m away, 小红 (woman, 柯基) about 370 m away; then I (phone + "0") sign in.
     */
    private NearbyFragment openPeople(String phone, double lat, double lon) throws Exception {
        // +0.0006° latitude and +0.0003° longitude at about 31° north come to roughly 67 m north
        // and 29 m east, about 72 m in all.
        near = otherUser(phone + "1", "小明", 1, lat + 0.0006, lon + 0.0003, 1, "暹罗猫");
        // −0.002° latitude and −0.003° longitude come to roughly 222 m south and 286 m west, about
        // 362 m in all.
        far = otherUser(phone + "2", "小红", 2, lat - 0.002, lon - 0.003, 2, "柯基");
        // The fix is set after both registrations and before the viewer signs in, the same order
        // openShops uses.
        fixAt(lat, lon);
        signIn(phone + "0");
        return openDiscover(0, NearbyFragment.class);
    }

    /**
     * Collects the marker titles, which are user ids, so they can be compared regardless of order.
     */
    private static Set<String> titles(MapView map) {
        Set<String> out = new HashSet<>();
        for (Marker m : MapTouch.markers(map)) out.add(m.getTitle());
        return out;
    }

    private static Marker marker(MapView map, String id) {
        for (Marker m : MapTouch.markers(map)) if (id.equals(m.getTitle())) return m;
        return null;
    }

    /**
     * Runs the main looper's pending tasks so nothing from the test stays queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void peopleAroundTheFixAreMarkedAndReplacedOnEachCameraStop() throws Exception {
        NearbyFragment people = openPeople("1380000013", LAT, LON);
        MapView map = people.getView().findViewById(R.id.map);
        Set<String> both = new HashSet<>();
        both.add(near);
        both.add(far);
        // Both users are within the first search's range, so exactly their two markers appear.
        waitFor(() -> MapTouch.markers(map).size() == 2 && titles(map).equals(both));
        idleNetwork(); // the search at the fix and the one at the camera's stop both answered
        // zoom 17: the search range is the map's width, about 330 m; the people markers are replaced
        people.getView().findViewById(R.id.iv_watch_pet).performClick();
        // Only near, about 72 m away, is inside the narrower range, while far at about 362 m drops
        // out; this shows the markers are replaced, not added to.
        waitFor(() -> MapTouch.markers(map).size() == 1 && titles(map).contains(near));
        idle();
    }

    @Test
    public void filterCountsMatchingPeopleAndOpensTheResults() throws Exception {
        FirstFragment.currentLat = 0; // the home tab's fix of an earlier test
        NearbyFragment people = openPeople("1380000014", 31.10, 121.30);
        View v = people.getView();
        // A non-zero currentLat shows the fix has arrived; without one the filter only toasts, as
        // filterNeedsTheLocationFirst checks.
        waitFor(() -> FirstFragment.currentLat != 0);
        // to 附近店铺 and back: 筛选 opens this page's drawer again
        SlidingTabLayout tabs = third.getView().findViewById(R.id.tablayout);
        tabs.getTitleView(1).performClick();
        // The shops page is taken as the second child fragment; waiting for its visible hint
        // confirms the switch happened before switching back.
        NearShopsFragment shops = (NearShopsFragment) third.getChildFragmentManager().getFragments().get(1);
        waitFor(shops::getUserVisibleHint);
        tabs.getTitleView(0).performClick();
        choose().performClick();
        slide(v.findViewById(R.id.drawer_layouts), true);
        waitFor(() -> text(v, R.id.tv_sure).equals("确定(1)个")); // man, 暹罗猫, within 1 km: 小明
        // Dogs with a man matches nobody, since 小明's pet is a cat.
        v.findViewById(R.id.tv_type_dog).performClick();
        waitFor(() -> text(v, R.id.tv_sure).equals("确定(0)个"));
        // Each filter change sends a count query, and idleNetwork lets it answer before the next
        // change.
        idleNetwork();
        v.findViewById(R.id.tv_sex_women).performClick();
        ((GridView) v.findViewById(R.id.gv_pet_greed)).performItemClick(null, 5, 5); // 柯基
        waitFor(() -> text(v, R.id.tv_sure).equals("确定(1)个")); // 小红
        idleNetwork();
        // Switching back to men while 柯基 is still picked matches nobody.
        v.findViewById(R.id.tv_sex_man).performClick();
        waitFor(() -> text(v, R.id.tv_sure).equals("确定(0)个"));
        idleNetwork();
        v.findViewById(R.id.tv_reset).performClick(); // back to man, cat, 暹罗猫
        idleNetwork();
        v.findViewById(R.id.tv_sex_man).performClick();
        // After the reset to man, cat and 暹罗猫, the count matches 小明 again.
        waitFor(() -> text(v, R.id.tv_sure).equals("确定(1)个"));
        idleNetwork();

        // The sure button opens the result list and passes the found users as a serializable
        // extra.
        v.findViewById(R.id.tv_sure).performClick();
        Intent results = nextStarted();
        assertEquals(SearchUserListActivity.class.getName(), results.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<SearchUserBean.BodyBean.RecordsBean> found = (List<SearchUserBean.BodyBean.RecordsBean>) results.getSerializableExtra("SearchUser");
        assertEquals(1, found.size());
        assertEquals("小明", found.get(0).getNickName());
        // Lets any outstanding query answer before the test ends.
        idleNetwork();
    }

    @Test
    public void filterNeedsTheLocationFirst() throws Exception {
        // fixAt is not called, so no location permission is granted.
        signIn("13800000150");
        FirstFragment.currentLat = 0; // no location permission: no fix in this test
        NearbyFragment people = openDiscover(0, NearbyFragment.class);
        people.getView().findViewById(R.id.tv_sex_women).performClick();
        // The toast is read right after the click with no wait, so it must be shown synchronously.
        assertEquals("请先开启定位权限", ShadowToast.getTextOfLatestToast());
        idle();
    }

    @Test
    public void markerOpensPersonCardOnceIHaveAPet() throws Exception {
        NearbyFragment people = openPeople("1380000016", 31.40, 121.60);
        MapView map = people.getView().findViewById(R.id.map);
        waitFor(() -> marker(map, near) != null);
        idleNetwork(); // every search answered: the markers stay as they are

        MapTouch.tap(map, marker(map, near)); // I have no pet yet: the add-pet dialog
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_add) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add).performClick();
        Intent add = nextStarted();
        assertEquals(AddPetActivity.class.getName(), add.getComponent().getClassName());
        // The add-pet screen gets type 1 from this dialog; the fence button's pet list below gets
        // 3.
        assertEquals("1", add.getStringExtra("type"));

        // The pet is saved directly on the server, so the next tap passes the pet check.
        post("/pet/save", SPUtils.getInstance().getString(SpConfig.TOKEN), "petName", "团子", "petTypeId", "2", "breedName", "柴犬");
        MapTouch.tap(map, marker(map, near));
        // The card is told apart from the add-pet dialog by its detail button.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_watch_detail) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        View c = card.getWindow().getDecorView();
        assertEquals("小明", text(c, R.id.tv_person_name));
        assertEquals("小明的签名", text(c, R.id.tv_introduce));
        assertEquals("小明的宠物", text(c, R.id.tv_pet_names));
        // Gender 1, given to 小明 in openPeople, shows as GG.
        assertEquals("GG", text(c, R.id.tv_type));
        assertEquals("暹罗猫", text(c, R.id.tv_pet_type));
        c.findViewById(R.id.tv_watch_detail).performClick();
        Intent pet = nextStarted();
        assertEquals(PetDetailActivity.class.getName(), pet.getComponent().getClassName());
        // Only checks that pet data is passed, not what it contains.
        assertNotNull(pet.getStringExtra("data"));
        c.findViewById(R.id.tv_watch_home).performClick();
        Intent home = nextStarted();
        assertEquals(UserHomePagerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(near, home.getStringExtra("userid"));
    }

    @Test
    public void fenceButtonListsMyPetsOrOffersToAddOne() throws Exception {
        signIn("13800000170");
        NearbyFragment people = openDiscover(0, NearbyFragment.class);
        // With no pet, the fence button opens the add dialog, and cancel must close it.
        people.getView().findViewById(R.id.iv_wei_lai).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel) != null);
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.tv_cancel).performClick();
        assertFalse(add.isShowing());

        post("/pet/save", SPUtils.getInstance().getString(SpConfig.TOKEN), "petName", "团子", "petTypeId", "2", "breedName", "柴犬");
        idle();
        // Once a pet exists, the same button opens the pet list with type 3 instead.
        people.getView().findViewById(R.id.iv_wei_lai).performClick();
        Intent list = nextStarted();
        assertEquals(PetListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("3", list.getStringExtra("type"));
        idle();
    }
}
