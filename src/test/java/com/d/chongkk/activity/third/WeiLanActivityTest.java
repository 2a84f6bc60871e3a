/*
 * Drives the fence screen end to end. openFence signs a user in, saves a pet and binds a tracker
 * to it through the server API, and can preset a distant fence. It then walks from the discover
 * tab's nearby page through the pet list into WeiLanActivity. Each test acts on the map and
 * buttons, then reads the stored pet back with myPet. The fence controller is kept in a field so
 * the @After hook can tear the activity down however the test ends.
 */
package com.d.chongkk.activity.third;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapTouch;
import com.amap.api.maps.MapView;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.my.PetListActivity;
import com.d.chongkk.fragment.third.DiscoverTabSupport;
import com.d.chongkk.fragment.third.NearbyFragment;
import com.d.chongkk.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pet e-fence: set it around where I am, see the pet's track, close it (发现 → 电子围栏 → a pet). */
public class WeiLanActivityTest extends DiscoverTabSupport {
    /**
     * openFence fills these and myPet reuses them, so myPet only works after openFence.
     */
    private String token, me;
    private ActivityController<WeiLanActivity> fence;

    /** I sign in with a pet wearing a tracker; farFence: its fence is already set 1° north, so the pet is outside. */
    private WeiLanActivity openFence(String phone, boolean farFence, String action) throws Exception {
        me = signIn(phone);
        token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        // The body of the save reply is taken as the new pet's id, which is then used both for the
        // bind and for the preset fence.
        String pet = post("/pet/save", token, "petName", "团子", "petTypeId", "2", "breedName", "柴犬").getString("body");
        post("/device/bind", token, "deviceNodeId", "DEV" + phone, "petId", pet);
        // With farFence the centre is LAT + 1 degree at the same LON with radius 100, so a pet
        // near LAT, LON lies outside it.
        if (farFence) {
            post("/device/setElectronicFence", token, "nodeId", "DEV" + phone, "petId", pet,
                    "latitude", String.valueOf(LAT + 1), "longitude", String.valueOf(LON), "radius", "100");
        }
        // The fix is set before the tab opens; the first test later finds the stored fence
        // latitude equal to LAT.
        fixAt(LAT, LON);
        NearbyFragment people = openDiscover(0, NearbyFragment.class);
        people.getView().findViewById(R.id.iv_wei_lai).performClick();
        Intent pets = nextStarted();
        // The looper is drained before starting the list so the work queued by the click has run.
        shadowOf(Looper.getMainLooper()).idle();
        PetListActivity list = start(PetListActivity.class, pets);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The row's action text differs with and without a fence, so waiting for the expected text
        // also shows this pet's data has loaded.
        waitFor(() -> row(rows, 0) != null && text(row(rows, 0), R.id.tv_click).equals(action));
        row(rows, 0).findViewById(R.id.tv_click).performClick();
        // Built with a controller rather than start so stopPolling can pause, stop and destroy it.
        fence = Robolectric.buildActivity(WeiLanActivity.class, nextStarted()).setup();
        return fence.get();
    }

    private JSONObject myPet() throws Exception {
        // Each test's user has exactly one pet, so index 0 is the one made in openFence.
        return post("/device/queryPet", token, "userId", me).getJSONArray("body").getJSONObject(0);
    }

    @After
    public void stopPolling() {
        // Null when openFence failed before the activity was built.
        if (fence != null) fence.pause().stop().destroy();
    }

    @Test
    public void setFenceAroundMeAndSeeThePet() throws Exception {
        WeiLanActivity weiLan = openFence("13800000240", false, "设置电子围栏 >");
        View root = weiLan.getWindow().getDecorView();
        MapView map = weiLan.findViewById(R.id.map);
        assertEquals("团子", text(root, R.id.tv_pet_name));
        assertEquals("确定", text(root, R.id.tv_set_weilan));
        waitFor(() -> MapTouch.markers(map).size() >= 1); // the pet where its tracker last was

        ((SeekBar) weiLan.findViewById(R.id.seekBar)).setProgress(100);
        assertEquals("150", text(root, R.id.seek_text));
        // A drag of -100 in x shifts the map so the centre, and the fence with it, moves east; the
        // check only needs it past LON + 0.0005.
        MapTouch.drag(map, -100, 0); // the fence's centre follows the map: now east of where I am
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, MapTouch.circles(map).size());
        double east = MapTouch.circles(map).get(0).getOptions().getCenter().longitude;
        assertTrue(east > LON + 0.0005);
        weiLan.findViewById(R.id.tv_set_weilan).performClick();
        // The text turns to 关闭电子围栏 only after the save, so the dialog and server reads below see
        // the saved fence.
        waitFor(() -> text(root, R.id.tv_set_weilan).equals("关闭电子围栏"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("您的爱宠将在150m范围内活动，若超出范围会给您发送预警信息。", text(done.getWindow().getDecorView(), R.id.tv_content));
        JSONObject pet = myPet();
        assertEquals("1", pet.getString("fenceStatus"));
        assertEquals(150, pet.getIntValue("radius"));
        // A horizontal drag leaves latitude at LAT, while longitude is the dragged centre, both
        // within 1e-6.
        assertEquals(LAT, pet.getDoubleValue("latitude"), 1e-6);
        assertEquals(east, pet.getDoubleValue("longitude"), 1e-6);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void petOutsideItsFenceShowsItsTrackAndTheFenceCanBeClosed() throws Exception {
        WeiLanActivity weiLan = openFence("13800000241", true, "查看电子围栏 >");
        View root = weiLan.getWindow().getDecorView();
        MapView map = weiLan.findViewById(R.id.map);
        assertEquals("关闭电子围栏", text(root, R.id.tv_set_weilan));
        waitFor(() -> MapTouch.polylines(map).size() >= 1);

        weiLan.findViewById(R.id.tv_set_weilan).performClick();
        Dialog close = ShadowDialog.getLatestDialog();
        // Confirming closes the fence and finishes the screen, after which fenceStatus reads 0.
        close.findViewById(R.id.tv_sure).performClick();
        waitFor(weiLan::isFinishing);
        assertEquals("0", myPet().getString("fenceStatus"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
