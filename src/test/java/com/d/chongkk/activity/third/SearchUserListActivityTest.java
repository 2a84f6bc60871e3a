/*
 * Reaches the results screen through the discover tab's nearby-people filter and passes it the
 * intent after a parcel round trip, as the system would. It then checks a found user's row, follow
 * toggling and the row click, and in a second test the empty-results note. filterAndOpen places
 * one other user next to a location fix and signs in a fresh user there. It waits for the filter's
 * count before confirming.
 */
package com.d.chongkk.activity.third;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.fragment.FirstFragment;
import com.d.chongkk.fragment.third.DiscoverTabSupport;
import com.d.chongkk.fragment.third.NearbyFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Filtered user results: the list the nearby-people filter opens, following from it. */
public class SearchUserListActivityTest extends DiscoverTabSupport {

    /** 发现 → 附近的人 → 筛选 (optionally 女) → 确定: the results screen. */
    private SearchUserListActivity filterAndOpen(String phone, double lat, double lon, boolean women, String count) throws Exception {
        // The neighbour is phone+"1" and the viewer phone+"0". Offsets of 0.0006° latitude and
        // 0.0003° longitude near latitude 31 are about 67 m and 29 m, roughly 0.07 km apart.
        otherUser(phone + "1", "小明", 1, lat + 0.0006, lon + 0.0003, 1, "暹罗猫");
        fixAt(lat, lon);
        // The wait below compares currentLat with lat, so a leftover value is cleared first.
        // Without that, the wait could pass before this test's fix arrives.
        FirstFragment.currentLat = 0; // the home tab's fix of an earlier test
        signIn(phone + "0");
        NearbyFragment people = openDiscover(0, NearbyFragment.class);
        View v = people.getView();
        waitFor(() -> FirstFragment.currentLat == lat);
        choose().performClick();
        // Opening the drawer starts a count query, and 确定(1)个 means the neighbour matched.
        slide(v.findViewById(R.id.drawer_layouts), true);
        waitFor(() -> text(v, R.id.tv_sure).equals("确定(1)个"));
        if (women) {
            shadowOf(Looper.getMainLooper()).idle();
            v.findViewById(R.id.tv_sex_women).performClick();
            // The caller passes the expected label after choosing 女, for example 确定(0)个 when
            // nobody matches.
            waitFor(() -> text(v, R.id.tv_sure).equals(count));
        }
        shadowOf(Looper.getMainLooper()).idle();
        v.findViewById(R.id.tv_sure).performClick();
        // the system hands the list over parcelled, a copy: the filter's list in the page may change afterwards
        Parcel parcel = Parcel.obtain();
        nextStarted().writeToParcel(parcel, 0);
        // The parcel is rewound before reading, since writing left its position at the end.
        // recycle then returns it to the pool.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        shadowOf(Looper.getMainLooper()).idle();
        return start(SearchUserListActivity.class, intent);
    }

    @Test
    public void resultsShowThePeopleFoundAndFollowThem() throws Exception {
        // count can be null because it is read only when women is true.
        SearchUserListActivity list = filterAndOpen("1380000019", LAT, LON, false, null);
        View root = list.getWindow().getDecorView();
        assertEquals("发现筛选", text(root, R.id.tv_title));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        View row = row(rows, 0);
        assertEquals("小明", text(row, R.id.tv_name));
        // The failure message shows the actual text. A distance of about 0.07 km, as placed above,
        // gives 距您0.07KM, which fits the pattern.
        assertTrue(text(row, R.id.tv_distance), text(row, R.id.tv_distance).matches("距您0\\.0\\dKM"));
        assertEquals("小明的签名", text(row, R.id.tv_content));
        assertEquals("暹罗猫", text(row, R.id.tv_lable1));
        assertEquals("关注", text(row, R.id.tv_guanzhu));

        row.findViewById(R.id.tv_guanzhu).performClick();
        // Follow and unfollow each wait on a freshly fetched row, since the row is rebound after
        // the server answers.
        waitFor(() -> text(row(rows, 0), R.id.tv_guanzhu).equals("已关注"));
        row(rows, 0).findViewById(R.id.tv_guanzhu).performClick();
        waitFor(() -> text(row(rows, 0), R.id.tv_guanzhu).equals("关注"));

        // Clicking the row opens the user's home page with a non-null "userid".
        row(rows, 0).findViewById(R.id.rl_item).performClick();
        Intent home = nextStarted();
        assertEquals(UserHomePagerActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getStringExtra("userid") != null);
    }

    @Test
    public void noMatchShowsTheEmptyNote() throws Exception {
        // A location away from LAT/LON is used and only women are kept, so the filter counts 0 and
        // the results screen shows its empty note.
        SearchUserListActivity list = filterAndOpen("1380000018", 31.10, 121.30, true, "确定(0)个");
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_souce).getVisibility());
        assertEquals("符合搜索条件的用户为空", text(list.getWindow().getDecorView(), R.id.tv_content));
    }
}
