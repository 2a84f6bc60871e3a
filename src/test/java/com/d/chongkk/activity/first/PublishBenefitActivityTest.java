/*
 * Covers the charity home screen and its daily sign-in. The home screen loads three replies,
 * covering the ranked organisations, the user's sign-in record and the articles, and the test
 * waits for all of them before comparing with the server's own organisation list. Tapping an
 * organisation opens its detail, passing its id and the user's current food. Signing in awards
 * food once: the screen shows a dialog, updates the counter, disables the button, and the dialog's
 * confirm opens the full organisation list.
 */
package com.d.chongkk.activity.first;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Charity home, daily sign-in. */
public class PublishBenefitActivityTest extends AppTest {

    @Test
    public void homeShowsTopOrganisationsFoodAndArticles() throws Exception {
        String id = signIn("13800000101");
        // The same organisation list the screen ranks is fetched directly, so entries 0, 1 and 2
        // give the expected first, second and third places.
        JSONArray orgs = post("/charity/list", SPUtils.getInstance().getString(SpConfig.TOKEN), "size", "100", "userId", id)
                .getJSONArray("body");

        PublishBenefitActivity a = start(PublishBenefitActivity.class);
        RecyclerView articles = a.findViewById(R.id.rv_list);
        // "0g" is also the layout's text: bodyBean tells the sign-in reply (whose food the taps pass on) has come
        waitFor(() -> !text(a.findViewById(R.id.tv_gy_first_name)).isEmpty() && a.bodyBean != null
                && text(a.findViewById(R.id.tv_my_food)).equals("0g") && articles.getAdapter().getItemCount() > 0);

        assertEquals(orgs.getJSONObject(0).getString("name"), text(a.findViewById(R.id.tv_gy_first_name)));
        // The third-place label is built as a prefix, the organisation's charityFoodTotalAmount,
        // and "g".
        assertEquals("获得投食" + orgs.getJSONObject(2).getIntValue("charityFoodTotalAmount") + "g",
                text(a.findViewById(R.id.tv_third_food)));
        // The home screen shows exactly five articles.
        assertEquals(5, articles.getAdapter().getItemCount());

        click(a.findViewById(R.id.rl_second_gy));
        Intent next = nextStarted();
        assertEquals(GyItemDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orgs.getJSONObject(1).getString("id"), next.getStringExtra("gyId"));
        // useNum carries the food currently held, which is 0 before any sign-in.
        assertEquals(0, next.getIntExtra("useNum", -1));
    }

    @Test
    public void dailySignInAddsFoodOnceAndOffersOrganisations() throws Exception {
        String id = signIn("13800000102");
        PublishBenefitActivity a = start(PublishBenefitActivity.class);
        // Waiting for bodyBean makes sure the sign-in record has loaded before the button is
        // tapped.
        waitFor(() -> a.bodyBean != null && text(a.findViewById(R.id.tv_my_food)).equals("0g"));

        click(a.findViewById(R.id.tv_qian_dao));
        // The dialog appearing and the button turning disabled together show that the sign-in
        // reply was handled.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !a.findViewById(R.id.tv_qian_dao).isEnabled());
        // The awarded amount is read back from the server, and the dialog, the counter and the
        // next screen's extra must all agree with it.
        int food = post("/charityMember/signInDays", null, "userId", id).getJSONObject("body").getIntValue("charityFoodAmount");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您已获得" + food + "g公益粮", text(dialog.findViewById(R.id.tv_get_num)));
        waitFor(() -> text(a.findViewById(R.id.tv_my_food)).equals(food + "g"));
        // The button stays disabled after the reply, so a second sign-in on the same day cannot be
        // started.
        assertFalse(a.findViewById(R.id.tv_qian_dao).isEnabled());

        click(dialog.findViewById(R.id.tv_sure));
        Intent next = nextStarted();
        assertEquals(GyAllActivity.class.getName(), next.getComponent().getClassName());
        // The organisation list receives the food just earned as useNum, so it can be spent there.
        assertEquals(food, next.getIntExtra("useNum", -1));
    }
}
