/*
 * Base class for the discover-tab tests, holding the fix, user setup and navigation they share.
 * fixAt must run before the tab opens, so the permission and last known fix are in place.
 * otherUser must run before the test's own signIn. openDiscover then starts the main screen, opens
 * the tab tagged tab2 and returns the requested page once it is visible; it keeps the activity in
 * main and the tab fragment in third for later lookups. slide and row do the scrolling and layout
 * the host never runs on its own.
 */
package com.d.chongkk.fragment.third;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the 发现 tab tests (not a test itself): the host's fix, other users, opening the tab. */
public abstract class DiscoverTabSupport extends AppTest {
    /** The host's fix in the tests: 人民广场, Shanghai. */
    protected static final double LAT = 31.2304, LON = 121.4737;

    /**
     * Set by openDiscover and replaced on each call; it stays null until openDiscover first runs.
     */
    protected MainActivity main;
    /**
     * The discover tab's fragment; choose and the page lookups go through it.
     */
    protected Fragment third;

    /**
     * Grants the location permission and gives the host's location service a fix. The shop list's first query is
     * made from the app's last fix (static, left by any earlier test) while the query at this fix is under way, and
     * the later reply wins: that last fix is set to this one so both replies list the same shops.
     */
    protected static void fixAt(double lat, double lon) {
        // Setting NearShopsFragment's static coordinates too keeps its first query at the same
        // place as the fix.
        NearShopsFragment.Latitude = lat;
        NearShopsFragment.Longitude = lon;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is registered for the GPS provider only.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Registers another user (before the test's own sign-in, which then takes over the session) with a nickname,
     * gender, a located position and, when breed is given, one pet; returns the user's id.
     */
    protected static String otherUser(String phone, String nick, int gender, double lat, double lon, int petType, String breed) throws Exception {
        // signIn returns the new user's id; the token it stores is read back for the posts below.
        String id = signIn(phone);
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        post("/user/updateTUser", token, "nickName", nick, "gender", String.valueOf(gender), "signature", nick + "的签名");
        if (breed != null) {
            // Without a breed no pet is saved, and petType goes unused.
            post("/pet/save", token, "petName", nick + "的宠物", "petTypeId", String.valueOf(petType), "breedName", breed, "gender", "1");
        }
        // The position saved is the user's own, separate from the fix that fixAt gives the host.
        post("/user/saveUserLocation", token, "latitude", String.valueOf(lat), "longitude", String.valueOf(lon));
        return id;
    }

    /** Starts the app's main screen and opens the 发现 tab on the given page (0 附近的人, 1 附近店铺). */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T openDiscover(int page, Class<T> pageClass) {
        main = start(MainActivity.class);
        main.findViewById(R.id.tv_tab_circle).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tab2") != null
                && main.getSupportFragmentManager().findFragmentByTag("tab2").getView() != null);
        third = main.getSupportFragmentManager().findFragmentByTag("tab2");
        SlidingTabLayout tabs = third.getView().findViewById(R.id.tablayout);
        tabs.getTitleView(page).performClick();
        // A Fragment[] is created and cast to T[], hence the unchecked warning; it only carries
        // the found page out of the lambda.
        T[] found = (T[]) new Fragment[1];
        waitFor(() -> {
            for (Fragment f : third.getChildFragmentManager().getFragments()) {
                // Only a page the pager marks as visible counts, so a page that is created but
                // hidden is not returned.
                if (pageClass.isInstance(f) && f.getView() != null && f.getUserVisibleHint()) found[0] = pageClass.cast(f);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The 筛选 button of the tab host. */
    protected View choose() {
        return third.getView().findViewById(R.id.tv_choose);
    }

    /** Lets a drawer's slide run to its end (the host draws no frames, so the frames' scroll steps are run here). */
    protected static void slide(DrawerLayout drawer, boolean open) {
        waitFor(() -> {
            // Each computeScroll runs one step of the slide, repeated until the END drawer's open
            // state matches open.
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.END) == open;
        });
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A row of a list, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        // The list is laid out at 480 by 4000 px; findViewByPosition returns null for a position
        // outside that area, which some callers test for.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
