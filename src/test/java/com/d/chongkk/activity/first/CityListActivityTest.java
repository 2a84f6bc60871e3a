/*
 * Tests the city picker, which the home screen opens. The chosen city is written to the "citylist"
 * preference, and the home screen reads it back when it resumes. `gps` switches both location
 * providers together, and the tests use it to choose between the located-city path and the
 * ask-to-enable path. One test also grants location permission, sets a last known fix and tells
 * `HostGeocoder` its address, so the screen can work out the current city.
 */
package com.d.chongkk.activity.first;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.d.chongkk.HostGeocoder;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose the city from the indexed list (with search), the hot cities or the located city. */
public class CityListActivityTest extends PetShopTest {

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Both GPS and network providers are set together, so the screen sees location as fully on or
     * fully off.
     */
    private static void gps(boolean on) {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    @Test
    public void homeCityPickedFromSearchedList() throws Exception {
        signIn("13800006001");
        gps(true);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        click(home.get(), R.id.tv_first_city);
        CityListActivity cities = open(nextStarted(), CityListActivity.class);
        // The index list and the hot-city grid load asynchronously; the test waits until both have
        // their full row counts.
        waitFor(() -> rows(cities, R.id.rv) == 36 && rows(cities, R.id.gv_city) == 9);
        // No city has been chosen yet, and the recent label shows 上海市.
        assertEquals("上海市", text(cities, R.id.tv_zuijin));

        ((EditText) cities.findViewById(R.id.et_search)).setText("广");
        // Searching "广" leaves one row, and the cancel button appears while a search is active.
        assertEquals(1, rows(cities, R.id.rv));
        assertEquals(View.VISIBLE, cities.findViewById(R.id.tv_cancel).getVisibility());
        clickText(cities.findViewById(R.id.rv), "广州市");
        assertTrue(cities.isFinishing());
        assertEquals("广州市", SPUtils.getInstance().getString("citylist"));

        // Pausing and resuming the home screen makes it reread the stored city into its label.
        home.pause().resume();
        assertEquals("广州市", text(home.get(), R.id.tv_first_city));
    }

    @Test
    public void hotCityLocatedCityAndSearchReset() throws Exception {
        signIn("13800006002");
        gps(true);
        CityListActivity cities = start(CityListActivity.class);
        waitFor(() -> rows(cities, R.id.rv) == 36 && rows(cities, R.id.gv_city) == 9);
        ((EditText) cities.findViewById(R.id.et_search)).setText("无此城");
        assertEquals(View.VISIBLE, cities.findViewById(R.id.tv_city_null).getVisibility());
        click(cities, R.id.tv_cancel);
        // Cancel clears the search and brings back all 36 rows.
        assertEquals(36, rows(cities, R.id.rv));
        clickText(cities.findViewById(R.id.gv_city), "北京市");
        assertEquals("北京市", SPUtils.getInstance().getString("citylist"));

        CityListActivity again = start(CityListActivity.class);
        // A fresh screen shows the stored city both as current and as recent.
        assertEquals("当前：北京市", text(again, R.id.tv_now_city));
        assertEquals("北京市", text(again, R.id.tv_zuijin));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The geocoder is told the address for this fix so the screen can turn the coordinates
        // into 上海市.
        HostGeocoder.knows("上海市", "黄浦区", "上海市黄浦区人民大道200号");
        // Clearing the stored city lets the located city appear as the current one.
        SPUtils.getInstance().put("citylist", "");
        CityListActivity located = start(CityListActivity.class);
        // The fix is read asynchronously; a nonzero latitude means it has arrived.
        waitFor(() -> located.currentLat != 0);
        assertEquals("当前：上海市", text(located, R.id.tv_now_city));
        assertEquals(121.4737, located.currentLon, 1e-6);
        click(located, R.id.tv_location_city);
        assertEquals("上海市", SPUtils.getInstance().getString("citylist"));
        assertTrue(located.isFinishing());
    }

    @Test
    public void locationSwitchedOffAsksToTurnItOn() throws Exception {
        signIn("13800006003");
        gps(false);
        CityListActivity cities = start(CityListActivity.class);
        // With location off, the screen shows the retry view instead of the located city and opens
        // a dialog.
        assertEquals(View.VISIBLE, cities.findViewById(R.id.tv_again).getVisibility());
        assertEquals(View.GONE, cities.findViewById(R.id.ll_success).getVisibility());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no));
        // The dialog's `tv_no` button opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());
    }
}
