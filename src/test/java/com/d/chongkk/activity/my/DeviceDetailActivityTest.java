/*
 * Tests a device bound on the server. It shows up in DeviceListActivity, and its row opens
 * DeviceDetailActivity with the device id and a battery percentage. The relation row opens the pet
 * chooser. The delete dialog's cancel closes it, and its other button starts RemoveBindActivity
 * with the pet and device ids.
 */
package com.d.chongkk.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static com.d.chongkk.activity.my.MeTab.count;
import static com.d.chongkk.activity.my.MeTab.row;
import static com.d.chongkk.activity.my.MeTab.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My devices, a device's detail, its pet chooser and the delete dialog leading to the unbind check. */
public class DeviceDetailActivityTest extends AppTest {

    @Test
    public void detailShowsTheDeviceAndItsDeleteLeadsToUnbind() throws Exception {
        signIn("13800003301");
        String pet = post("/pet/save", token(), "petName", "旺财", "petTypeId", "1").getString("body");
        // The bind is done directly through the server, so the device list has exactly one row.
        post("/device/bind", token(), "deviceNodeId", "865000000000002", "petId", pet);

        DeviceListActivity devices = MeTab.open(DeviceListActivity.class, MeTab.tap(R.id.rl_my_device));
        RecyclerView list = devices.findViewById(R.id.rv_list);
        waitFor(() -> count(list) == 1);
        assertEquals("旺财", MeTab.<TextView>row(list, 0, R.id.tv_pet_name).getText().toString());
        row(list, 0, R.id.rl_item).performClick();

        DeviceDetailActivity detail = MeTab.open(DeviceDetailActivity.class, nextStarted());
        assertEquals("865000000000002", ((TextView) detail.findViewById(R.id.tv_device_id)).getText().toString());
        // The battery value is not fixed, so only its digits-and-percent form is checked.
        assertTrue(((TextView) detail.findViewById(R.id.tv_dian)).getText().toString().matches("\\d+%"));

        detail.findViewById(R.id.rl_relation).performClick();
        RelationPetActivity relation = MeTab.open(RelationPetActivity.class, nextStarted());
        assertEquals("选择宠物", ((TextView) relation.findViewById(R.id.tv_title)).getText().toString());

        // Flushes main-looper work left by the relation screen before the delete tap.
        shadowOf(getMainLooper()).idle();
        detail.findViewById(R.id.tv_delete_device).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_bind_cancel).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(getMainLooper()).idle();
        detail.findViewById(R.id.tv_delete_device).performClick();
        // The dialog is opened a second time because the cancel above dismissed the first one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_bind).performClick();
        Intent unbind = nextStarted();
        assertEquals(RemoveBindActivity.class.getName(), unbind.getComponent().getClassName());
        assertEquals(pet, unbind.getStringExtra("petId"));
        assertEquals("865000000000002", unbind.getStringExtra("deviceId"));
    }
}
