/*
 * Checks the me tab, FifthFragment, inside MainActivity against data seeded through the server
 * API. meTab opens the tab and keeps the fragment in the me field, which text and click read, so
 * both must follow meTab. The first test seeds a profile, a pet and follows, then checks the shown
 * counts and the screens the tab opens; the others cover an empty signature and the
 * customer-service chat.
 */
package com.d.chongkk.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.AppTest;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.my.FriendPersonActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The me tab (我的) shows my profile and counts from the server; its customer-service chat. */
public class FifthFragmentTest extends AppTest {

    private FifthFragment me;

    /**
     * The fragment is looked up by tag tab4 only after the click and a looper drain, so the tab
     * switch has run.
     */
    private FifthFragment meTab() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tv_tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        me = (FifthFragment) main.getSupportFragmentManager().findFragmentByTag("tab4");
        return me;
    }

    private String text(int id) {
        return ((TextView) me.getView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        // Drained first so views bound from earlier replies are in place before the click.
        shadowOf(Looper.getMainLooper()).idle();
        me.getView().findViewById(id).performClick();
    }

    @Test
    public void s23ShowsProfileCountsAndOpensMyScreens() throws Exception {
        signIn("13800002302");
        // The other user's token and id are read before signing in again, because the second
        // signIn replaces the stored values.
        String otherToken = SPUtils.getInstance().getString(SpConfig.TOKEN);
        String other = SPUtils.getInstance().getString(SpConfig.USERID);
        String id = signIn("13800002301");
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        post("/user/updateTUser", token, "nickName", "小明", "signature", "爱猫人士");
        post("/pet/save", token, "petName", "咪咪", "petTypeId", "1");
        post("/attention/attention", otherToken, "targetId", id);
        post("/attention/attention", token, "targetId", other);
        post("/attention/attention", otherToken, "targetId", other);
        // The label is read without a token; the tab shows its first comma-separated entry, and
        // the check is skipped when it is null or empty.
        String label = post("/user/getOne", null, "userId", id).getJSONObject("body").getString("userLabel");

        meTab();
        // Nickname and both counts are waited for together so the profile and count replies have
        // both arrived.
        waitFor(() -> text(R.id.tv_me_pet_name).equals("小明") && text(R.id.tv_fans_num).equals("1") && text(R.id.tv_guanzhu_num).equals("1"));
        assertEquals("爱猫人士", text(R.id.tv_intrduce));
        if (label != null && !label.isEmpty()) {
            assertEquals(label.split(",")[0], text(R.id.tv_lable1));
            assertEquals(View.VISIBLE, me.getView().findViewById(R.id.tv_lable1).getVisibility());
        }

        click(R.id.ll_my_fans);
        Intent fans = nextStarted();
        assertEquals(FriendPersonActivity.class.getName(), fans.getComponent().getClassName());
        // frr is "2" and FANS carries my fan count, 1.
        assertEquals("2", fans.getStringExtra("frr"));
        assertEquals(1, fans.getIntExtra("FANS", 0));
        // tv_eidor opens my own home page with my id as userid.
        click(R.id.tv_eidor);
        Intent home = nextStarted();
        assertEquals(UserHomePagerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(id, home.getStringExtra("userid"));
    }

    @Test
    public void s23EmptySignatureShowsHint() throws Exception {
        signIn("13800002303");
        post("/user/updateTUser", SPUtils.getInstance().getString(SpConfig.TOKEN), "nickName", "小红");
        meTab();
        // the hint is also the layout's: the nickname tells the profile reply has come
        waitFor(() -> text(R.id.tv_me_pet_name).equals("小红") && "0".equals(text(R.id.tv_fans_num)));
        assertEquals("主人，你还没有填写个人简介...", String.valueOf(((TextView) me.getView().findViewById(R.id.tv_intrduce)).getHint()));
        // Empty text with the hint showing means the signature was never set.
        assertEquals("", text(R.id.tv_intrduce));
    }

    @Test
    public void s24CustomerServiceOpensChatWithHelper() throws Exception {
        signIn("13800002401");
        meTab();
        click(R.id.tv_call_center);
        Intent chat = nextStarted();
        // Customer service opens a chat with user 10, titled 宠可可小助手.
        assertEquals("10", chat.getData().getQueryParameter("targetId"));
        assertEquals("宠可可小助手", chat.getData().getQueryParameter("title"));
        assertEquals("com.d.chongkk.activity.conversion.ConversationActivity", chat.getComponent().getClassName());
    }
}
