/*
 * Tests the friend hub. user seeds accounts on the server: each gets a nickname, a pet of a chosen
 * type and a location. Mutual follows make a friend whose row opens chat or the home page. The
 * signed-in user's recommendations, search and follow toggles are checked against the server
 * through follows. A user without a pet gets a toast and no recommendations. The contacts entry
 * asks for READ_CONTACTS, shows a hint dialog when refused and opens TongListActivity when
 * granted.
 */
package com.d.chongkk.activity.my;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.activity.third.TongListActivity;
import com.d.chongkk.fragment.FirstFragment;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static com.d.chongkk.activity.my.MeTab.count;
import static com.d.chongkk.activity.my.MeTab.row;
import static com.d.chongkk.activity.my.MeTab.token;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Friend list and chat, find friends (recommended, search, follow), contacts entry, face to face. */
public class AttentionFriendActivityTest extends AppTest {

    /**
     * user signs in as the given phone, so whichever user was created last stays signed in. Its
     * pet is named nick plus "的猫", and its location is fixed at 31.2304, 121.4737. It returns the
     * new user's id.
     */
    private static String user(String phone, String nick, String petType) throws Exception {
        String id = signIn(phone);
        post("/user/updateTUser", token(), "nickName", nick);
        post("/pet/save", token(), "petName", nick + "的猫", "petTypeId", petType);
        post("/user/saveUserLocation", token(), "latitude", "31.2304", "longitude", "121.4737");
        return id;
    }

    /**
     * Counts the server's follow list for the userid stored in SPUtils, that is, the signed-in
     * user.
     */
    private static int follows() throws Exception {
        return post("/attention/myAttention", null, "userId", SPUtils.getInstance().getString("userid")).getJSONArray("body").size();
    }

    @Test
    public void friendListOpensChatAndHomePage() throws Exception {
        String friend = user("13800001802", "豆豆", "1");
        String me = user("13800001801", "小明", "1");
        // A friend needs follows both ways. me follows friend under me's token, the test switches
        // to friend to follow back, then signs in as me again so the screen runs as me.
        post("/attention/attention", token(), "sourceId", me, "targetId", friend);
        signIn("13800001802");
        post("/attention/attention", token(), "sourceId", friend, "targetId", me);
        signIn("13800001801");

        AttentionFriendActivity a = MeTab.open(AttentionFriendActivity.class, MeTab.tap(R.id.tv_friend));
        RecyclerView friends = a.findViewById(R.id.rv);
        waitFor(() -> count(friends) == 1);
        assertEquals("豆豆", MeTab.<TextView>row(friends, 0, R.id.tvCity).getText().toString());
        row(friends, 0, R.id.iv_chat).performClick();
        Intent chat = nextStarted();
        // The chat intent carries the target id and title as query parameters of its data Uri, not
        // as extras.
        assertEquals(friend, chat.getData().getQueryParameter("targetId"));
        assertEquals("豆豆", chat.getData().getQueryParameter("title"));
        row(friends, 0, R.id.rl_friend).performClick();
        assertEquals(friend, nextStarted().getStringExtra("userid"));
    }

    @Test
    public void findFriendsRecommendsSearchesAndFollows() throws Exception {
        // Two type-3 users and one type-2 user are created, with 雪碧 last and so signed in. The
        // single recommended row must be the other type-3 user, 可乐, not the type-2 user and not
        // self.
        String cat = user("13800001902", "可乐", "3");
        user("13800001903", "阿黄", "2");
        user("13800001901", "雪碧", "3");
        // The current position is set 0.0001 degrees from the seeded location before the screen
        // starts, so it is already in place when the screen loads.
        FirstFragment.currentLat = 31.2305;
        FirstFragment.currentLon = 121.4738;

        AttentionFriendActivity a = start(AttentionFriendActivity.class);
        RecyclerView recommended = a.findViewById(R.id.rv_list);
        waitFor(() -> count(recommended) == 1);
        assertEquals("可乐", MeTab.<TextView>row(recommended, 0, R.id.tv_name).getText().toString());
        row(recommended, 0, R.id.tv_guanzhu).performClick();
        // The label flips only after the follow reply arrives. follows then confirms the server
        // recorded exactly one.
        waitFor(() -> "已关注".equals(MeTab.<TextView>row(recommended, 0, R.id.tv_guanzhu).getText().toString()));
        assertEquals(1, follows());

        EditText search = a.findViewById(R.id.et_search);
        RecyclerView found = a.findViewById(R.id.rv_search_list);
        shadowOf(a).setCurrentFocus(search);
        // With an empty query nothing should arrive. waitFor has no condition to wait on, so a
        // fixed 300 ms settle checks that the list stays empty.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(300);
        assertEquals(0, count(found));
        search.setText("可");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(found) == 1);
        // The fan count of 1 and the followed label come from the follow made above. Tapping again
        // unfollows, which brings the server count back to 0.
        assertEquals("1", MeTab.<TextView>row(found, 0, R.id.tv_fans_num).getText().toString());
        assertEquals("已关注", MeTab.<TextView>row(found, 0, R.id.tv_guanzhu).getText().toString());
        row(found, 0, R.id.tv_guanzhu).performClick();
        waitFor(() -> "关注".equals(MeTab.<TextView>row(found, 0, R.id.tv_guanzhu).getText().toString()));
        assertEquals(0, follows());
        row(found, 0, R.id.rl_item).performClick();
        Intent home = nextStarted();
        assertEquals(UserHomePagerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(cat, home.getStringExtra("userid"));

        a.findViewById(R.id.tv_cancel).performClick();
        // Cancel must empty the search box.
        assertEquals("", search.getText().toString());
    }

    @Test
    public void noPetMeansNoRecommendations() throws Exception {
        // A fresh account with no pet.
        signIn("13800001904");
        AttentionFriendActivity a = start(AttentionFriendActivity.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("还没有添加宠物", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(a.findViewById(R.id.rv_list)));
    }

    @Test
    public void contactsAskPermissionThenOpenAndFaceToFaceOpens() throws Exception {
        signIn("13800002001");
        AttentionFriendActivity a = start(AttentionFriendActivity.class);
        ShadowActivity shadow = shadowOf(a);
        a.findViewById(R.id.tv_tong_list).performClick();
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED for every requested permission, and that refusal
        // brings up the hint dialog. Further down, 0 is PERMISSION_GRANTED.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertEquals("操作提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Flushes the dialog's pending main-looper work before the entry is tapped again.
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.tv_tong_list).performClick();
        asked = shadow.getLastRequestedPermission();
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertEquals(TongListActivity.class.getName(), nextStarted().getComponent().getClassName());

        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.tv_face_and_face).performClick();
        // Starting the face-to-face screen from its intent only checks that it opens without
        // throwing.
        start(FaceAndFaceActivity.class, nextStarted());
    }
}
