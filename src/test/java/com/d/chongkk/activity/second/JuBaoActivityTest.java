/*
 * Tests the report screen for a user: photos are picked through a GET_CONTENT request answered
 * with ClipData, uploaded and kept in a list the screen holds, and a report type and at least one
 * upload are required before submit. photo, pick and takeOutFailedUpload are public static so the
 * publish tests reuse the same upload flow. A failed upload is produced by deleting a picked file
 * right after the picker answers.
 */
package com.d.chongkk.activity.second;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.fragment.second.RecommendFragmentTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reporting a user with a type and photos uploaded through the VOD stand-in. */
public class JuBaoActivityTest extends AppTest {

    /** A small JPEG in the app's cache, as a gallery would hand over. */
    public static File photo(String name) throws Exception {
        // Writes a 40x30 blank bitmap as a JPEG at quality 90, overwriting any file of the same
        // name.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Taps the grid's "add" cell and answers the picker with the given files. */
    public static void pick(Activity screen, File... files) {
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // Idles the main looper so the grid is laid out; its last child is then taken as the add
        // cell.
        shadowOf(getMainLooper()).idle();
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The screen must ask through GET_CONTENT; the reply carries the first file as the clip's
        // first item and each further one after it, so files may not be empty.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        data.setClipData(clip);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    /** Picks three photos whose second upload fails, then takes the failed one out and then the third. */
    public static void takeOutFailedUpload(Activity screen, java.util.List<?> uploads) throws Exception {
        File lost = photo("lost");
        pick(screen, photo("one"), lost, photo("three"));
        assertTrue(lost.delete());
        // Of the three picks only the first and third upload; the grid still shows the failed one
        // in row 1.
        waitFor(() -> uploads.size() == 2 && "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView grid = screen.findViewById(R.id.recycler);
        RecommendFragmentTest.row(grid, 1).findViewById(R.id.tv_del).performClick();
        assertEquals(2, uploads.size()); // taking out the failed photo keeps both uploads
        // With the failed entry gone, the third photo has moved up to row 1, so the same row is
        // deleted again and the upload list drops to one.
        RecommendFragmentTest.row(grid, 1).findViewById(R.id.tv_del).performClick();
        assertEquals(1, uploads.size());
    }

    static JuBaoActivity open(String target) {
        return start(JuBaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JuBaoActivity.class).putExtra("dataId", target));
    }

    @Test
    public void reportsUserWithTypeAndPhotos() throws Exception {
        // The first sign-in only supplies the target's id; the second makes another user the
        // reporter.
        String target = signIn("13900000101");
        signIn("13900000102");
        JuBaoActivity screen = open(target);
        pick(screen, photo("a"));
        waitFor(() -> screen.ArrayList.size() == 1);
        // The picker returns the earlier photo with the new one; each is sent once.
        pick(screen, photo("b"));
        waitFor(() -> screen.ArrayList.size() == 2);
        // Settling after both uploads lets any late duplicate upload land, and the count must
        // still be 2.
        settle(300);
        assertEquals(2, screen.ArrayList.size());
        assertTrue(screen.ArrayList.get(0).startsWith("http://file.example/image/default/"));
        // a photo whose upload failed is taken out: the other uploads stay
        File lost = photo("c");
        pick(screen, lost, photo("d"));
        assertTrue(lost.delete());
        // Photos a, b and d upload, giving three; c sits in grid row 2 and deleting it leaves the
        // three uploads.
        waitFor(() -> screen.ArrayList.size() == 3 && "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        RecommendFragmentTest.row(screen.findViewById(R.id.recycler), 2).findViewById(R.id.tv_del).performClick();
        assertEquals(3, screen.ArrayList.size());

        // Picks the third report type, then sends the report; the screen closes with the success
        // toast.
        screen.findViewById(R.id.rb_3).performClick();
        UserHomePagerActivityTest.click(screen, R.id.tv_ju_bao);
        waitFor(screen::isFinishing);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksForTypeAndPhotoFirstAndClosesAfterWrittenReason() throws Exception {
        String target = signIn("13900000111");
        signIn("13900000112");
        JuBaoActivity screen = open(target);
        // Checks run type first, then photos, and each tap that fails one only shows a toast.
        UserHomePagerActivityTest.click(screen, R.id.tv_ju_bao);
        assertEquals("请先选择举报类型", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.rb_1).performClick();
        UserHomePagerActivityTest.click(screen, R.id.tv_ju_bao);
        assertEquals("请先上传照片或视频", ShadowToast.getTextOfLatestToast());

        UserHomePagerActivityTest.click(screen, R.id.tv_new_reason);
        ShadowActivity.IntentForResult reason = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ReasonNewInfo.class.getName(), reason.intent.getComponent().getClassName());
        assertEquals(target, reason.intent.getStringExtra("dataId"));
        // Answering the reason screen with result code 8989 and no data is what closes the report
        // screen.
        shadowOf(screen).receiveResult(reason.intent, 8989, null);
        assertTrue(screen.isFinishing());
    }
}
