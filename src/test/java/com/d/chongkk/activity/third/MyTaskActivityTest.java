/*
 * Restarts the shared server once for this class with two seek tasks added to its seed. It then
 * signs up a user expected to receive id 1001, the owner of those tasks. The test checks the
 * running list and the ended list, then ends the running task through its dialog. The seed must be
 * in place before the first signIn, hence @BeforeClass, and the assertion on the returned id
 * guards that the owner matches.
 */
package com.d.chongkk.activity.third;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My seek-pet tasks (running and ended) and ending one. */
public class MyTaskActivityTest extends AppTest {

    /**
     * Seek tasks are made by the H5 "releasepet" page, outside the app; the stand-in is restarted with two tasks
     * of the first user that signs up (id 1001) added to its seed, one running and one ended.
     */
    @BeforeClass
    public static void seedTasks() throws IOException {
        // The class-wide server is stopped first, so the new one can be started with the changed
        // seed.
        server.stop();
        // The seed is read from a path relative to the working directory; a missing file fails the
        // whole class with IOException.
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        // Task 1 has no endTime and is expected in the running list. Task 2 has one and is
        // expected in the ended list. Both belong to user 1001.
        seed.put("seeks", JSON.parseArray("[{\"id\":\"1\",\"userId\":\"1001\",\"petName\":\"豆豆\",\"portrait\":\"{files}/static/dd.png\","
                + "\"issueTime\":\"2026-12-01 10:00:00\"},{\"id\":\"2\",\"userId\":\"1001\",\"petName\":\"花花\","
                + "\"portrait\":\"{files}/static/hh.png\",\"issueTime\":\"2026-11-01 09:00:00\",\"endTime\":\"2026-11-03 18:00:00\"}]"));
        // The changed seed goes to a temporary file, deleted when the JVM exits, so the
        // repository's seed is never rewritten.
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        server = new StubServer(file);
        server.start();
    }

    static String row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null until the row has been laid out, so
        // callers idle the looper first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTasksAndEndsOne() throws Exception {
        // If another sign-up took id 1001 first, the seeded tasks would not be this user's and
        // both lists would stay empty.
        assertEquals("1001", signIn("13900000701"));
        MyTaskActivity screen = start(MyTaskActivity.class);
        RecyclerView running = screen.findViewById(R.id.rv_searching);
        RecyclerView ended = screen.findViewById(R.id.rv_outTime);
        // Both lists load from the server asynchronously, so each is awaited until it holds one
        // item.
        waitFor(() -> running.getAdapter().getItemCount() == 1 && ended.getAdapter().getItemCount() == 1);
        // Idling lays out the rows, so the view holders read below exist.
        shadowOf(getMainLooper()).idle();
        assertEquals("豆豆", row(running, 0, R.id.tv_search_pet_name));
        assertEquals("发布时间 2026-12-01 10:00:00", row(running, 0, R.id.tv_search_time));
        assertEquals("花花", row(ended, 0, R.id.tv_end_name));
        // Each time is shown with its label prefix, the issue time for running tasks and the end
        // time for ended ones.
        assertEquals("结束时间 2026-11-03 18:00:00", row(ended, 0, R.id.tv_over_tiem));

        // "继续寻找" keeps the task; the dialog's other button ends it.
        running.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_over_task).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_going_search).performClick();
        running.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_over_task).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // Ending the task moves it from the running list to the ended one, which goes from 1 to 2
        // items.
        waitFor(() -> running.getAdapter().getItemCount() == 0 && ended.getAdapter().getItemCount() == 2);
        assertEquals("寻宠任务已结束", ShadowToast.getTextOfLatestToast());
        // With no running task left, the running section's header is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_searching).getVisibility());
        // The back click uses the helper, which resets ButterKnife's click gate first.
        UserHomePagerActivityTest.click(screen, R.id.ll_back);
    }
}
