/*
 * Drives the charity-circle application screen from the publish-benefit home through each submit
 * check in turn, asserting the toast that every missing or wrong field produces. Helpers make PNG
 * files in the app cache, find the list inside the action-sheet dialog, and answer the screen's
 * pending picker request with a multi-item ClipData. Once the screen closes on success, the
 * server's list and detail calls confirm the creator flag, the uploaded avatar URL and that
 * exactly one photo was kept.
 */
package com.d.chongkk.activity.first;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create a charity circle: avatar and photos uploaded, fields checked in order, then the application is sent. */
public class ApplyCircleUserActivityTest extends AppTest {

    /**
     * Writes a 40x30 blank PNG into the cache directory under the given name, replacing any
     * earlier file of that name, and returns it for use as a picker result.
     */
    private static File picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Depth-first search of a view tree that returns the first ListView found, or null when there
     * is none; it reaches the rows of the dialog's sheet.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** The picker the screen started answers with the given pictures. */
    private static void pick(Activity a, File... files) {
        // Takes the most recent startActivityForResult request so the reply matches its request
        // code; the first file opens the ClipData and each further file is added as an item, so
        // files needs at least one entry.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    /**
     * Each call taps submit once and expects the latest toast to name the next unmet check, so the
     * calls must follow the screen's check order.
     */
    private static void submitExpecting(ApplyCircleUserActivity a, String toast) {
        click(a.findViewById(R.id.tv_submit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void circleIsCreatedWithUploadedAvatarAndPhotosAfterTheChecks() throws Exception {
        String id = signIn("13800001001");
        PublishBenefitActivity home = start(PublishBenefitActivity.class);
        click(home.findViewById(R.id.tv_apply_user));
        ApplyCircleUserActivity a = start(ApplyCircleUserActivity.class, nextStarted());

        submitExpecting(a, "请上传组织头像");
        click(a.findViewById(R.id.iv_user_img));
        ListView sheet = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        sheet.performItemClick(null, 1, 1); // 相册
        pick(a, picture("head.png"));
        // The avatar upload finishes after the click returns; headUrl is later compared with the
        // created circle's icon.
        waitFor(() -> a.headUrl != null);

        submitExpecting(a, "请输入组织名称");
        // Borrows the name of the existing charity with id 1 so that the first full submit is
        // refused as a duplicate.
        String taken = post("/charity/get", null, "id", "1").getJSONObject("body").getString("name");
        ((TextView) a.findViewById(R.id.tv_gy_name)).setText(taken);
        submitExpecting(a, "请输入签名");
        ((TextView) a.findViewById(R.id.tv_remark)).setText("一起照顾小区里的猫");
        submitExpecting(a, "请先上传照片或视频");

        RecyclerView grid = a.findViewById(R.id.recycler);
        click(row(grid, 0));
        // Three photos are picked and the middle file is deleted after the picker answers, so only
        // the first and third reach ImaList.
        File lost = picture("p2.png");
        pick(a, picture("p1.png"), lost, picture("p3.png"));
        assertTrue(lost.delete()); // the second photo's upload fails
        waitFor(() -> a.ImaList.size() == 2 && "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        click(row(grid, 1).findViewById(R.id.tv_del)); // taking out the failed photo keeps both uploads
        assertEquals(2, a.ImaList.size());
        click(row(grid, 0).findViewById(R.id.tv_del)); // the first photo is taken out again, the third stays
        submitExpecting(a, "请输入姓名");
        ((TextView) a.findViewById(R.id.tv_user_name)).setText("王五");
        ((TextView) a.findViewById(R.id.tv_gy_contact)).setText("1380000");
        submitExpecting(a, "请输入正确的手机号!");
        ((TextView) a.findViewById(R.id.tv_gy_contact)).setText("13800001001");

        // the server refuses a name in use; the screen stays
        click(a.findViewById(R.id.tv_submit));
        waitFor(() -> "该组织名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        ((TextView) a.findViewById(R.id.tv_gy_name)).setText("小区猫咪互助会");
        click(a.findViewById(R.id.tv_submit));
        waitFor(a::isFinishing);
        // Looks through up to 100 of the signed-in user's circles for the new name; if several
        // match, the last one wins.
        JSONObject created = null;
        JSONArray all = post("/charity/list", null, "size", "100", "userId", id).getJSONArray("body");
        for (int i = 0; i < all.size(); i++) {
            if (all.getJSONObject(i).getString("name").equals("小区猫咪互助会")) created = all.getJSONObject(i);
        }
        assertEquals(1, created.getIntValue("isCreator"));
        assertEquals(a.headUrl, created.getString("icon"));
        // Only the third photo is left after the two deletions, hence a single image in the
        // detail.
        JSONArray photos = post("/charity/get", null, "id", created.getString("id")).getJSONObject("body").getJSONArray("organizationImgList");
        assertEquals(1, photos.size());
        assertTrue(photos.getJSONObject(0).getString("imgUrl").startsWith("http://media.example/"));
    }
}
