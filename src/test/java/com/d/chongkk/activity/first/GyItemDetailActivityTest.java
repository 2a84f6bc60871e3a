/*
 * Tests for an organisation's detail screen: its stats and lists, joining with the thank-you
 * dialog, and donating charity food. Helpers here are static and shared by the other organisation
 * tests. donate() signs the app in as the donor, so a caller that wants a different viewer must
 * sign in again afterwards. open() starts the screen with the gyId and useNum extras, where useNum
 * is the food the screen believes the user holds, and it returns only after the name has loaded.
 */
package com.d.chongkk.activity.first;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Organisation detail, join an organisation, donate charity food. */
public class GyItemDetailActivityTest extends AppTest {

    static String text(View v) {
        // The view is assumed to be a TextView.
        return ((TextView) v).getText().toString();
    }

    /** A click, then the main looper runs (ButterKnife's debounce re-arms there). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of an adapter row once the list has scrolled to it and laid it out. */
    static View row(RecyclerView list, int position) {
        // A row gets a view holder only once it is scrolled to and laid out, so the loop polls
        // until that happens.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Another user signs in for charity food and donates some of it to an organisation. */
    static void donate(String phone, String org, int amount) throws Exception {
        String id = signIn(phone);
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        // Signing in to charity gives the user charity food, which the donation then spends.
        post("/charityMember/signIn", token, "userId", id);
        post("/charityMember/charityHurl", token, "charityOrganizationId", org, "hurlAmount", String.valueOf(amount));
    }

    /** The detail screen as its callers open it. */
    static GyItemDetailActivity open(String org, int useNum) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GyItemDetailActivity.class)
                .putExtra("gyId", org).putExtra("useNum", useNum);
        GyItemDetailActivity a = start(GyItemDetailActivity.class, intent);
        // The empty name means the detail has not loaded yet.
        waitFor(() -> !text(a.findViewById(R.id.tv_gy_detial_name)).isEmpty());
        return a;
    }

    @Test
    public void detailShowsStatsContributorsRecordsImagesAndArticles() throws Exception {
        donate("13800000201", "1", 7);
        // A different user views the screen, so they are not yet a member.
        signIn("13800000202");
        JSONObject org = post("/charity/get", null, "id", "1").getJSONObject("body");

        GyItemDetailActivity a = open("1", 0);
        assertEquals(org.getString("name"), text(a.findViewById(R.id.tv_gy_detial_name)));
        JSONObject stat = org.getJSONObject("statInfo");
        // Each stat is shown as the server's number with a unit: 人 for members, g for weights.
        assertEquals(stat.getIntValue("memberNum") + "人", text(a.findViewById(R.id.tv_gy_people_num)));
        assertEquals(stat.getIntValue("hurlTotalAmount") + "g", text(a.findViewById(R.id.tv_ts_weight)));
        assertEquals(stat.getIntValue("cashAmount") + "g", text(a.findViewById(R.id.tv_dh_weight)));
        // A user who has not joined can press join.
        assertTrue(a.findViewById(R.id.tv_add_gy).isEnabled());

        waitFor(() -> text(a.findViewById(R.id.tv_gy_soft_num_first)).equals("已贡粮7g"));
        // With only one contributor, the second ranking slot stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_gy_soft_second).getVisibility());
        RecyclerView images = a.findViewById(R.id.rv_img);
        RecyclerView records = a.findViewById(R.id.rv_gy_record);
        RecyclerView articles = a.findViewById(R.id.rv_item_list);
        waitFor(() -> records.getAdapter().getItemCount() == 2 && articles.getAdapter().getItemCount() > 0);
        assertEquals(org.getJSONArray("organizationImgList").size(), images.getAdapter().getItemCount());

        click(row(articles, 0).findViewById(R.id.ll_knowledge_item));
        Intent next = nextStarted();
        assertEquals(GyKnowDetailActivity.class.getName(), next.getComponent().getClassName());
        // Opening an article passes its picture path along.
        assertTrue(next.getStringExtra("img").endsWith(".png"));
    }

    @Test
    public void joiningThanksTheUserAndOffersTheSharePoster() throws Exception {
        String id = signIn("13800000203");
        // The greeting reads the nickname from local preferences, not from the server.
        SPUtils.getInstance().put(SpConfig.NICK, "小明");
        GyItemDetailActivity a = open("2", 0);
        View join = a.findViewById(R.id.tv_add_gy);
        waitFor(join::isEnabled);

        click(join);
        // A successful join disables the button and shows the thank-you dialog.
        waitFor(() -> !join.isEnabled() && ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("小明，感谢您的加入", text(dialog.findViewById(R.id.tv_user_name)));
        // The server confirms the membership as well as the screen.
        assertEquals(1, post("/charity/get", null, "id", "2", "userId", id).getJSONObject("body").getIntValue("isMember"));

        ((CheckBox) dialog.findViewById(R.id.iv_select_share)).setChecked(true);
        // With sharing checked, submitting opens the share poster.
        click(dialog.findViewById(R.id.tv_submit));
        assertEquals(GyShareActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void donatingSpendsFoodWithinWhatTheUserHolds() throws Exception {
        String id = signIn("13800000204");
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        // The amount granted at sign-in is all the food the user holds.
        int food = post("/charityMember/signIn", token, "userId", id).getJSONObject("body").getIntValue("amount");

        GyItemDetailActivity a = open("3", food);
        click(a.findViewById(R.id.tv_charity_hurl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.et_input_food);
        // Minus at 0 stays at 0, so the amount never goes negative.
        click(dialog.findViewById(R.id.iv_ts_minus));
        assertEquals("0", text(amount));
        amount.setText(String.valueOf(food - 1));
        // Starting from food - 1, the first add reaches food and the second is capped there. For
        // example, with food 10 it goes 9, then 10, then stays 10.
        click(dialog.findViewById(R.id.iv_ts_add));
        click(dialog.findViewById(R.id.iv_ts_add));
        assertEquals(String.valueOf(food), text(amount));
        amount.setText("4");
        click(dialog.findViewById(R.id.tv_sure));
        waitFor(() -> "投食成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's balance is the food held minus the 4 donated.
        assertEquals(food - 4, post("/charityMember/signInDays", null, "userId", id).getJSONObject("body").getIntValue("charityFoodAmount"));

        // the screen now holds food - 4: asking for more is refused without a request
        click(a.findViewById(R.id.tv_charity_hurl));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_food)).setText(String.valueOf(food));
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("您的公益粮不足以进行投食", ShadowToast.getTextOfLatestToast());
        settle(300);
        // The balance after a short wait is unchanged, so the refusal sent nothing to the server.
        assertEquals(food - 4, post("/charityMember/signInDays", null, "userId", id).getJSONObject("body").getIntValue("charityFoodAmount"));

        // no food at all: no dialog
        GyItemDetailActivity empty = open("3", 0);
        // With useNum 0 the button only shows a toast and opens no dialog.
        click(empty.findViewById(R.id.tv_charity_hurl));
        assertEquals("您已没有可用公益粮进行投食", ShadowToast.getTextOfLatestToast());
    }
}
