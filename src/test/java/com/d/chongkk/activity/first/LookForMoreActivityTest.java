/*
 * Checks the pet step-statistics screen end to end. A signed-in user adds a pet and binds a device
 * to it through the server. The home screen's "look for more" link must then start
 * LookForMoreActivity carrying that pet and device. The screen's today, week and month figures are
 * compared with the server's own week and month replies, and an unknown device must surface the
 * server's message.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.utils.ScoreView;
import com.d.chongkk.utils.StudyBendLine;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Step statistics (today, week bars, month curve) of the pet with a bound device, from the home screen. */
public class LookForMoreActivityTest extends PetShopTest {

    @Test
    public void homeOpensStepStatsOfBoundPet() throws Exception {
        String me = signIn("13800003001");
        String petId = addPet("步步");
        // The bind is posted straight to the server before MainActivity starts, so the home screen
        // already finds a bound pet on its first load.
        post("/device/bind", token(), "deviceNodeId", "86030001", "petId", petId, "userId", me);

        MainActivity main = start(MainActivity.class);
        View more = main.findViewById(R.id.tv_look_for_more);
        // The link is shown only once the home screen's data has come back, so clicking any
        // earlier would hit a hidden view.
        waitFor(() -> more.getVisibility() == View.VISIBLE);
        click(more);
        Intent started = nextStarted();
        assertEquals(petId, started.getStringExtra("petId"));
        assertEquals("86030001", started.getStringExtra("deviceId"));
        LookForMoreActivity stats = open(started, LookForMoreActivity.class);

        // The test fetches the same week and month replies the screen uses, so the expected bar
        // and curve values come from the server rather than from constants.
        JSONArray week = post("/device/getStepNumByWeek", null, "deviceNodeId", "86030001").getJSONArray("body");
        JSONArray month = post("/device/getStepNumByMonth", null, "deviceNodeId", "86030001").getJSONArray("body");
        StudyBendLine curve = stats.findViewById(R.id.StudyBendLine);
        int[] bars = {R.id.scoreview1, R.id.scoreview2, R.id.scoreview3, R.id.scoreview4, R.id.scoreview5, R.id.scoreview6, R.id.scoreview7};
        // today, week and month come in three replies: wait for each
        waitFor(() -> text(stats, R.id.tv_distance).contains(".") && !((List<?>) ReflectionHelpers.getField(curve, "values")).isEmpty()
                && !"".equals(ReflectionHelpers.getField(stats.findViewById(bars[6]), "date")));
        // Parsing and re-printing the step count only round-trips for a plain integer: "123"
        // passes, while "0123", "123.0" or an empty text fail.
        assertEquals(text(stats, R.id.tv_paobu), Integer.parseInt(text(stats, R.id.tv_paobu)) + "");

        for (int i = 0; i < 7; i++) {
            ScoreView bar = stats.findViewById(bars[i]);
            assertEquals(week.getJSONObject(i).getIntValue("stepNumCount"), (int) ReflectionHelpers.getField(bar, "value"));
            assertEquals(week.getJSONObject(i).getString("date"), ReflectionHelpers.getField(bar, "date"));
        }
        List<Integer> points = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        // The curve holds six samples of the month reply, at entries 0, 7, 14, 21, 28 and 34, so
        // the reply must have at least 35 entries for this loop.
        for (int i : Arrays.asList(0, 7, 14, 21, 28, 34)) {
            points.add(month.getJSONObject(i).getIntValue("stepNumCount"));
            dates.add(month.getJSONObject(i).getString("date"));
        }
        assertEquals(points, ReflectionHelpers.getField(curve, "values"));
        assertEquals(dates, ReflectionHelpers.getField(curve, "dates"));
    }

    @Test
    public void unknownDeviceShowsServerMessage() throws Exception {
        signIn("13800003002");
        LookForMoreActivity stats = start(LookForMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookForMoreActivity.class).putExtra("petId", "1").putExtra("deviceId", "nope"));
        // The device "nope" is unknown to the server, so the screen's only visible result is the
        // error toast.
        waitFor(() -> "设备不存在".equals(toast()));
        // The step count keeps its initial "0" because no data reply ever arrives.
        assertEquals("0", text(stats, R.id.tv_paobu));
    }
}
