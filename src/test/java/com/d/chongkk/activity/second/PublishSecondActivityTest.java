/*
 * Tests the publish chooser and the dynamic publish screen end to end. The chooser reads the
 * static location in FirstFragment to refuse or to build a web address, so the first test sets and
 * then resets those fields. The publish tests choose a topic by running the label list for result
 * and handing its result to the publish screen, upload through JuBaoActivityTest's helpers,
 * submit, and then query the server by label code to check the stored dynamic's type, label,
 * location and media URLs.
 */
package com.d.chongkk.activity.second;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.circle.LableListActivity;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.fragment.FirstFragment;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish chooser, choose topic, publish a dynamic (photo via the VOD stand-in, topic, location). */
public class PublishSecondActivityTest extends AppTest {

    @Test
    public void chooserOpensPublishScreenOrWebPages() throws Exception {
        String me = signIn("13900000201");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishEnterActivity.class).putExtra("userid", me);
        // A zero longitude counts as no location, so the search entry only shows the permission
        // toast.
        FirstFragment.currentLon = 0;
        PublishEnterActivity chooser = start(PublishEnterActivity.class, intent);
        UserHomePagerActivityTest.click(chooser, R.id.ll_publish_search);
        assertEquals("请开启定位权限", ShadowToast.getTextOfLatestToast());
        FirstFragment.currentLat = 31.2;
        FirstFragment.currentLon = 121.5;
        UserHomePagerActivityTest.click(chooser, R.id.ll_publish_search);
        Intent web = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // The web page gets the user id and both coordinates in its query, and the chooser closes
        // after starting it.
        assertTrue(web.getStringExtra("web_url").startsWith("http://203.0.113.10:8088/index.html#/releasepet?userId=" + me + "&&latitude=31.2&&longitude=121.5"));
        assertTrue(chooser.isFinishing());

        PublishEnterActivity again = start(PublishEnterActivity.class, intent);
        UserHomePagerActivityTest.click(again, R.id.rl_enter);
        assertEquals(PublishSecondActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Resets the shared static location so later tests start without one.
        FirstFragment.currentLat = 0;
        FirstFragment.currentLon = 0;
    }

    @Test
    public void publishesPhotoWithTopicAndLocation() throws Exception {
        String me = signIn("13900000211");
        // Grants fine location and seeds a GPS last-known fix of 30.25, 120.16; the latitude is
        // checked on the stored dynamic.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        PublishSecondActivity screen = start(PublishSecondActivity.class);
        // Submitting without a topic is refused before the photo check.
        UserHomePagerActivityTest.click(screen, R.id.tv_right_text);
        assertEquals("请添加话题", ShadowToast.getTextOfLatestToast());

        UserHomePagerActivityTest.click(screen, R.id.ll_add_tiopc);
        ShadowActivity.IntentForResult topic = shadowOf(screen).getNextStartedActivityForResult();
        // The topic list is started with request code 108; picking Vlog finishes it with result
        // 101, and that result intent is handed back to the publish screen by hand.
        assertEquals(108, topic.requestCode);
        LableListActivity list = start(LableListActivity.class, topic.intent);
        UserHomePagerActivityTest.click(list, R.id.ll_vlog);
        assertTrue(list.isFinishing());
        assertEquals(101, shadowOf(list).getResultCode());
        shadowOf(screen).receiveResult(topic.intent, 101, shadowOf(list).getResultIntent());
        assertEquals("Vlog", ((TextView) screen.findViewById(R.id.tv_add_title)).getText().toString());

        UserHomePagerActivityTest.click(screen, R.id.tv_right_text);
        assertEquals("请先上传照片或视频", ShadowToast.getTextOfLatestToast());

        // Leaves exactly one upload in jsonArray, which becomes the single URL checked at the end.
        JuBaoActivityTest.takeOutFailedUpload(screen, screen.jsonArray);
        ((EditText) screen.findViewById(R.id.et_content)).setText("今天去公园");
        // Five characters typed against a 200-character limit leave 195.
        assertEquals("剩余195字", ((TextView) screen.findViewById(R.id.tv_font_num)).getText().toString());

        // A failed send (session expired) leaves the button working for the next try.
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        // An invalid token makes the send fail with the session toast; with the real token
        // restored the next tap must succeed, so the button stays usable.
        SPUtils.getInstance().put(SpConfig.TOKEN, "expired");
        UserHomePagerActivityTest.click(screen, R.id.tv_right_text);
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        SPUtils.getInstance().put(SpConfig.TOKEN, token);
        UserHomePagerActivityTest.click(screen, R.id.tv_right_text);
        waitFor(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Querying label code 3 returns the new dynamic with label Vlog; type 1 marks a photo
        // post.
        JSONObject d = post("/dynamic/queryListByTag", null, "labelCode", "3", "currentUserId", me)
                .getJSONObject("body").getJSONArray("records").getJSONObject(0);
        assertEquals("Vlog", d.getString("labelName"));
        assertEquals(me, d.getString("userId"));
        assertEquals(1, d.getIntValue("type"));
        assertEquals("30.25", d.getString("latitude"));
        JSONArray urls = JSON.parseArray(d.getString("url"));
        assertEquals(1, urls.size());
        assertTrue(urls.getJSONObject(0).getString("imageUrl").startsWith("http://media.example/image/default/"));
    }

    @Test
    public void publishesVideo() throws Exception {
        String me = signIn("13900000221");
        PublishSecondActivity screen = start(PublishSecondActivity.class);
        UserHomePagerActivityTest.click(screen, R.id.ll_add_tiopc);
        ShadowActivity.IntentForResult topic = shadowOf(screen).getNextStartedActivityForResult();
        LableListActivity list = start(LableListActivity.class, topic.intent);
        // The diary topic is chosen here, and the query below finds the post under label code 4.
        UserHomePagerActivityTest.click(list, R.id.ll_diary);
        shadowOf(screen).receiveResult(topic.intent, 101, shadowOf(list).getResultIntent());

        java.io.File clip = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // A short file named clip.mp4 with fixed header bytes is picked like a photo; the stored
        // dynamic gets type 2 and a video URL.
        java.nio.file.Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        JuBaoActivityTest.pick(screen, clip);
        waitFor(() -> screen.jsonArray.size() == 1);
        UserHomePagerActivityTest.click(screen, R.id.tv_right_text);
        waitFor(screen::isFinishing);
        JSONObject d = post("/dynamic/queryListByTag", null, "labelCode", "4", "currentUserId", me)
                .getJSONObject("body").getJSONArray("records").getJSONObject(0);
        assertEquals(2, d.getIntValue("type"));
        assertTrue(JSON.parseArray(d.getString("url")).getJSONObject(0).getString("imageUrl").startsWith("http://media.example/video/"));
    }
}
