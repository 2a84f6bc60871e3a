/*
 * Tests the other-user home page and supplies static helpers that other test classes reuse.
 * otherUser creates a profile, and optionally a pet, through server posts. open starts the page
 * and waits for its data, text reads a TextView, and click performs a click and drains the main
 * looper. Each test creates the target user first and then signs in as another account, because
 * the token read from SPUtils after a signIn belongs to that account. The tests cover follow and
 * unfollow, feeding once a day and its refusals, the more dialog's actions, and the avatar and pet
 * links.
 */
package com.d.chongkk.activity.second;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.third.PetDetailActivity;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** User home page, follow/unfollow, feeding a pet, blacklist, big image. */
public class UserHomePagerActivityTest extends AppTest {

    /** Another user, signed in on the stand-in (with a dog when asked); returns {id, token}. Leaves SP to the caller. */
    public static String[] otherUser(String phone, String nick, boolean withPet) throws Exception {
        // signIn returns the new user's id, which the page takes as its "userid" extra.
        String id = signIn(phone);
        // The token is read right after signIn, so the posts below change this new user and not
        // whoever was signed in before.
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        // showsProfileAndFollowsThenUnfollows expects the nickname from here. avatarOpensBigImage
        // expects the portrait path to come back as a full URL ending in
        // ":8083/file/static/a.png".
        post("/user/updateTUser", token, "nickName", nick, "gender", "2", "signature", "爱狗人士", "portrait", "{files}/static/a.png");
        if (withPet) {
            // With these values the page shows 旺财, breed 柯基, and gender "1" rendered as "GG".
            post("/pet/save", token, "petName", "旺财", "petTypeId", "2", "breedName", "柯基", "gender", "1");
        }
        // SPUtils still holds this user's token on return, so a caller acting as someone else must
        // sign in again.
        return new String[]{id, token};
    }

    public static UserHomePagerActivity open(String userid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomePagerActivity.class).putExtra("userid", userid);
        UserHomePagerActivity page = start(UserHomePagerActivity.class, intent);
        // bodyBean and the pet name arrive asynchronously, so both are awaited. A user without a
        // pet never fills the pet name, which is why feedingRefusedForOwnProfileAndPetlessUser
        // starts its page by hand.
        waitFor(() -> page.bodyBean != null && text(page, R.id.tv_center_pet_name).length() > 0);
        return page;
    }

    public static String text(android.app.Activity a, int id) {
        // The id must name a TextView in the activity, or the cast fails.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A click, then the main looper runs. ButterKnife lets a click through only after the one before was re-enabled
     * on the main looper, and a test that ended right after a click leaves that switch off; it is opened first.
     */
    public static void click(android.app.Activity a, int id) {
        // findViewById returns null for an id missing from the layout, and the overload below then
        // fails on performClick.
        click(a.findViewById(id));
    }

    public static void click(android.view.View view) {
        try {
            // The flag is static, hence setBoolean(null, ...). One flag gates every ButterKnife
            // click in the process, across views and tests.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // If the field is renamed or removed, the test fails here rather than having its
            // clicks silently dropped.
            throw new AssertionError(e);
        }
        view.performClick();
        // Idling runs what the click posted to the main looper, including ButterKnife's re-enable
        // and any UI updates from the click.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showsProfileAndFollowsThenUnfollows() throws Exception {
        String[] b = otherUser("13900000011", "小红", true);
        signIn("13900000012");
        UserHomePagerActivity page = open(b[0]);
        assertEquals("小红", text(page, R.id.tv_center_name));
        assertEquals("旺财", text(page, R.id.tv_center_pet_name));
        assertEquals("柯基", text(page, R.id.tv_pet_type));
        assertEquals("GG", text(page, R.id.tv_pet_sex));
        assertEquals("关注", text(page, R.id.tv_add_friend));

        // The same button toggles: the first click follows and the second unfollows. Each waits
        // for the label because the change follows a server reply.
        click(page, R.id.tv_add_friend);
        waitFor(() -> "已关注".equals(text(page, R.id.tv_add_friend)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        click(page, R.id.tv_add_friend);
        waitFor(() -> "关注".equals(text(page, R.id.tv_add_friend)));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedsTheUsersPetOncePerDay() throws Exception {
        String[] b = otherUser("13900000021", "阿黄", true);
        signIn("13900000022");
        UserHomePagerActivity page = open(b[0]);
        click(page, R.id.tv_hurl_feed_type);
        // The feeding dialog appears only after the server answers, so it is awaited before its
        // views are read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView num = ShadowDialog.getLatestDialog().findViewById(R.id.tv_num);
        // Only the form of the count is fixed, digits followed by 次, since the total is not set by
        // this test.
        assertTrue(num.getText().toString().matches("\\d+次"));
        assertEquals("已投食", text(page, R.id.tv_hurl_feed_type));
        ShadowDialog.getLatestDialog().dismiss();

        // A second feed on the same day is refused by a toast, and no dialog is opened.
        click(page, R.id.tv_hurl_feed_type);
        waitFor(() -> "今天已经给TA的宠物投过食了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedingRefusedForOwnProfileAndPetlessUser() throws Exception {
        String[] b = otherUser("13900000031", "无宠", false);
        signIn("13900000032");
        // The page is started directly because open would wait forever for a pet name this user
        // lacks.
        UserHomePagerActivity page = start(UserHomePagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserHomePagerActivity.class).putExtra("userid", b[0]));
        waitFor(() -> page.bodyBean != null && page.findViewById(R.id.tv_pet_detail).getVisibility() == android.view.View.GONE); // no pet
        click(page, R.id.tv_hurl_feed_type);
        assertEquals("该用户没有宠物，不能进行投食", ShadowToast.getTextOfLatestToast());

        // otherUser leaves this new account signed in, so opening its own id shows the viewer's
        // own profile, with a pet.
        String[] me = otherUser("13900000033", "自己", true);
        UserHomePagerActivity own = open(me[0]);
        click(own, R.id.tv_hurl_feed_type);
        assertEquals("不能给自己宠物进行投食", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreDialogBlacklistsAndOpensRemarkAndReport() throws Exception {
        String[] b = otherUser("13900000041", "拉黑我", true);
        String me = signIn("13900000042");
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        // Following first through the server gives the page its 已关注 state before the dialog is
        // used.
        post("/attention/attention", token, "targetId", b[0]);
        UserHomePagerActivity page = open(b[0]);
        waitFor(() -> "已关注".equals(text(page, R.id.tv_add_friend)));

        click(page, R.id.iv_more_operatore);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getNextStartedActivity pops started intents in order, so each check reads the intent of
        // the click just before it.
        dialog.findViewById(R.id.tv_setting_remark_name).performClick();
        Intent remark = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingRemarkNameActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals(b[0], remark.getStringExtra("id"));

        // The dialog is reopened for each action, and its newest instance is taken from
        // ShadowDialog each time.
        click(page, R.id.iv_more_operatore);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ju_bao).performClick();
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JuBaoActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(b[0], report.getStringExtra("dataId"));

        click(page, R.id.iv_more_operatore);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_la_hei).performClick();
        waitFor(() -> "拉黑好友成功".equals(ShadowToast.getTextOfLatestToast()));
        // The blacklist is queried for the viewer's id without a token, and the blocked user must
        // be its first entry.
        JSONArray black = post("/blackList/queryBlackList", null, "userId", me).getJSONArray("body");
        assertEquals(b[0], black.getJSONObject(0).getString("id"));
    }

    @Test
    public void avatarOpensBigImageAndPetRowOpensPetDetail() throws Exception {
        String[] b = otherUser("13900000051", "头像", true);
        signIn("13900000052");
        UserHomePagerActivity page = open(b[0]);
        click(page, R.id.iv_center_person_img);
        // Started activities are only recorded, so the big-image screen is started by hand from
        // the recorded intent.
        Intent big = nextStarted();
        assertEquals(BigImgActivity.class.getName(), big.getComponent().getClassName());
        assertTrue(big.getStringExtra("avatar").endsWith(":8083/file/static/a.png"));
        BigImgActivity shown = start(BigImgActivity.class, big);
        assertEquals("查看大图", text(shown, R.id.tv_title));
        // The back control must finish the big-image screen.
        click(shown, R.id.ll_back);
        assertTrue(shown.isFinishing());

        click(page, R.id.tv_pet_detail);
        // The pet row's intent carries the pet in "data"; only its presence is checked here.
        Intent pet = nextStarted();
        assertEquals(PetDetailActivity.class.getName(), pet.getComponent().getClassName());
        assertNotNull(pet.getStringExtra("data"));
    }
}
