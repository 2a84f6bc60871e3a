/*
 * Tests the feeding record. The signed-in user feeds another user, who has a nickname and a pet.
 * FeedRecondActivity then lists one day group whose inner ListView row describes that feed, shows
 * the feeds left, and opens the fed user's home page on tap.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;

import static com.d.chongkk.activity.my.MeTab.count;
import static com.d.chongkk.activity.my.MeTab.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The feeding record lists, by day, what I fed to whom, with my feeds left today. */
public class FeedRecondActivityTest extends AppTest {

    @Test
    public void listsMyFeedsByDayAndOpensTheFedUser() throws Exception {
        // The fed user is created first. The feeder signs in last, so the screen runs as the
        // feeder.
        String other = signIn("13800001502");
        post("/user/updateTUser", token(), "nickName", "豆豆");
        post("/pet/save", token(), "petName", "旺财", "petTypeId", "1");
        signIn("13800001501");
        post("/user/updateTUser", token(), "nickName", "小明");
        // The feeder's nickname is stored locally as well as on the server.
        SPUtils.getInstance().put(SpConfig.NICK, "小明");
        // Exactly one feed, so there is one day group with one record.
        post("/hurlFood/hurl", token(), "userId", other);

        FeedRecondActivity feed = MeTab.open(FeedRecondActivity.class, MeTab.tap(R.id.iv_feed_recond));
        RecyclerView days = feed.findViewById(R.id.rv_list);
        TextView left = feed.findViewById(R.id.tv_feed_num);
        waitFor(() -> count(days) == 1 && "4".equals(left.getText().toString())); // the layout shows "0" until its reply
        assertEquals("4", left.getText().toString());

        ListView records = days.getChildAt(0).findViewById(R.id.listview);
        // A null convertView makes the adapter build the row fresh, independent of what the inner
        // ListView has laid out.
        TextView row = records.getAdapter().getView(0, null, records).findViewById(R.id.tv_feed_recond);
        assertEquals("小明向 豆豆 投食 10g", row.getText().toString());
        assertTrue(((TextView) days.getChildAt(0).findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d"));

        // A null view is enough, because only the position is used to pick the fed user.
        records.performItemClick(null, 0, 0);
        Intent next = nextStarted();
        assertEquals(UserHomePagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(other, next.getStringExtra("userid"));
    }
}
