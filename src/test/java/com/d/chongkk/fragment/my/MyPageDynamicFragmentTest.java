/*
 * Drives another user's home page through its four pager tabs, using seeded records for user 901
 * and one post published in the test. A first account publishes a post, and a second account signs
 * in and opens user 901's page. Each tab's list is then fetched by pager index with MeTab.page,
 * waited on until it holds one row, and checked by reading row 0 through MeTab.row. The like
 * button is clicked twice so the count goes from 0 to 1 and back. Icon and row taps are checked
 * through the intent that nextStarted returns.
 */
package com.d.chongkk.fragment.my;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.my.MeTab;
import com.d.chongkk.activity.second.UserHomePagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

import static android.os.Looper.getMainLooper;
import static com.d.chongkk.activity.my.MeTab.count;
import static com.d.chongkk.activity.my.MeTab.page;
import static com.d.chongkk.activity.my.MeTab.row;
import static com.d.chongkk.activity.my.MeTab.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's home page tabs (posts with like / unlike, rehoming, lost pets, pairing). Seed: 901's records. */
public class MyPageDynamicFragmentTest extends AppTest {

    /**
     * Reads a view's text from the first row only; every list checked here is expected to hold
     * exactly one row.
     */
    private static String text(RecyclerView list, int id) {
        return MeTab.<TextView>row(list, 0, id).getText().toString();
    }

    @Test
    public void homePageTabsShowTheUsersRecords() throws Exception {
        // The first account publishes the post that the posts tab must show; the response body is
        // kept as the post's id and later matched against the detail intent's dataId.
        signIn("13900002201");
        String post = post("/dynamic/add", token(), "content", URLEncoder.encode("晒猫", "UTF-8"), "labelName", "萌宠", "type", "1",
                "url", "[{\"imageUrl\":\"http://127.0.0.1:8083/file/static/d.png\"}]").getString("body");
        // A second sign-in takes over the session, so the home page is viewed by a different
        // account from the one that posted.
        signIn("13900002202");

        UserHomePagerActivity home = start(UserHomePagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserHomePagerActivity.class).putExtra("userid", "901"));
        ViewPager pager = home.findViewById(R.id.viewPager);
        RecyclerView posts = page(pager, 0, R.id.rv_list);
        // The lists load asynchronously, so each page is polled until it holds exactly one row
        // before any row is read.
        waitFor(() -> count(posts) == 1);
        assertEquals("晒猫", text(posts, R.id.tv_item_name));
        assertEquals("0", text(posts, R.id.tv_zan));
        row(posts, 0, R.id.iv_zan).performClick();
        waitFor(() -> "1".equals(text(posts, R.id.tv_zan)));
        // Idling the main looper runs the work the like left queued, so the next click acts on the
        // updated row.
        shadowOf(getMainLooper()).idle();
        // A second click unlikes, so the count must return from 1 to 0.
        row(posts, 0, R.id.iv_zan).performClick();
        waitFor(() -> "0".equals(text(posts, R.id.tv_zan)));
        shadowOf(getMainLooper()).idle();
        row(posts, 0, R.id.iv_item_icon).performClick();
        // The intent started by the icon tap must open the detail screen with the post's id as
        // dataId.
        Intent detail = nextStarted();
        assertEquals(SearchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post, detail.getStringExtra("dataId"));

        // Pager pages 1 to 3 are the rehoming, lost-pet and pairing lists; each is filled from the
        // seeded records and must hold one row.
        RecyclerView rehoming = page(pager, 1, R.id.rv_list);
        waitFor(() -> count(rehoming) == 1);
        assertEquals("出国留学", text(rehoming, R.id.tv_content));
        RecyclerView lost = page(pager, 2, R.id.rv_list);
        waitFor(() -> count(lost) == 1);
        assertEquals("上海市黄浦区人民广场", text(lost, R.id.tv_content));
        RecyclerView pairs = page(pager, 3, R.id.rv_list);
        waitFor(() -> count(pairs) == 1);
        row(pairs, 0, R.id.rl_item).performClick();
        // The pairing row opens a web page; only the tail of its url is checked, which carries
        // record id 1, user 902 and index 1.
        assertTrue(nextStarted().getStringExtra("web_url").endsWith("#/details?id=1&&userId=902&&index=1"));
    }
}
