/*
 * Replaces the contacts provider with a static row table and grants the contact permissions. It
 * then walks from the discover tab to the friend finder and on to the phone-book screen. It checks
 * which contacts are matched to registered users and that following from that list works.
 * PhoneBook.rows must be set before openFromDiscover, which reaches the screen that reads them.
 * The field is static and shared, so each test sets its own rows.
 */
package com.d.chongkk.activity.third;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.d.chongkk.R;
import com.d.chongkk.activity.my.AttentionFriendActivity;
import com.d.chongkk.fragment.my.FindFriendFragment;
import com.d.chongkk.fragment.third.DiscoverTabSupport;
import com.d.chongkk.fragment.third.NearbyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Phone-contact matches: 发现 → 找好友 → 手机通讯录, the phone book matched against the registered users. */
public class TongListActivityTest extends DiscoverTabSupport {

    /** The host's phone book: each row a name and a number. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Static, so every provider instance and every test sees the same table. The default is
         * empty, which gives an empty cursor.
         */
        static String[][] rows = new String[0][];

        @Override
        public boolean onCreate() {
            // Returning true reports a successful creation.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes its columns from the caller's projection, and each row fills them
            // with name and then number. MatrixCursor.addRow throws if the projection does not
            // have exactly two columns.
            MatrixCursor c = new MatrixCursor(projection);
            for (String[] r : rows) c.addRow(new Object[]{r[0], r[1]});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations do nothing, since the screen only reads contacts.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** 发现 → 附近的人 → 找好友 → 手机通讯录, with the contact permissions granted. */
    private TongListActivity openFromDiscover(String phone) throws Exception {
        signIn(phone);
        // Both permissions are granted before the screen starts, so it reads the phone book
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        // Registered under the contacts authority, so any ContactsContract query in the process
        // resolves to PhoneBook.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new PhoneBook());
        NearbyFragment people = openDiscover(0, NearbyFragment.class);
        // This control records the intent for AttentionFriendActivity, which is then started by
        // hand.
        people.getView().findViewById(R.id.tv_find_search).performClick();
        Intent find = nextStarted();
        shadowOf(Looper.getMainLooper()).idle();
        AttentionFriendActivity friends = start(AttentionFriendActivity.class, find);
        // The one-element array lets the lambda below store the fragment it finds.
        FindFriendFragment[] page = new FindFriendFragment[1];
        // The fragments attach after the activity starts, so the loop waits for a
        // FindFriendFragment that already has its view.
        waitFor(() -> {
            for (Fragment f : friends.getSupportFragmentManager().getFragments()) {
                if (f instanceof FindFriendFragment && f.getView() != null) page[0] = (FindFriendFragment) f;
            }
            return page[0] != null;
        });
        page[0].getView().findViewById(R.id.tv_tong_list).performClick();
        Intent tong = nextStarted();
        shadowOf(Looper.getMainLooper()).idle();
        return start(TongListActivity.class, tong);
    }

    @Test
    public void contactsWhoAreUsersAreListedAndFollowed() throws Exception {
        otherUser("13800000231", "小明", 1, LAT, LON, 1, null);
        // Only the first number, written with a country code, spaces and dashes, is expected to
        // match the registered user; the landline is not.
        PhoneBook.rows = new String[][]{{"明哥", "+86 138-0000-0231"}, {"楼下超市", "021-5555 1234"}};
        TongListActivity tong = openFromDiscover("13800000230");
        View root = tong.getWindow().getDecorView();
        RecyclerView rows = tong.findViewById(R.id.rv_list);
        // The friend count appears after the server answers the match, so it is awaited before any
        // row is read.
        waitFor(() -> text(root, R.id.tv_friend_num).equals("已有1位好友加入宠可可"));
        assertEquals("手机通讯录", text(root, R.id.tv_title));
        assertEquals("小明", text(row(rows, 0), R.id.tv_other_name));
        // The row shows the contact's phone-book name with the 名字： prefix, next to the user's
        // nickname.
        assertEquals("名字：明哥", text(row(rows, 0), R.id.tv_me_name));
        assertEquals("关注", text(row(rows, 0), R.id.tv_guanzhu));
        row(rows, 0).findViewById(R.id.tv_guanzhu).performClick();
        // Following from the row turns its button to 已关注 after the server answers.
        waitFor(() -> text(row(rows, 0), R.id.tv_guanzhu).equals("已关注"));
    }

    @Test
    public void noContactIsAUser() throws Exception {
        // With only a non-matching contact, the count reads 0 and the list has no rows.
        PhoneBook.rows = new String[][]{{"楼下超市", "021-5555 1234"}};
        TongListActivity tong = openFromDiscover("13800000232");
        waitFor(() -> text(tong.getWindow().getDecorView(), R.id.tv_friend_num).equals("已有0位好友加入宠可可"));
        assertEquals(0, ((RecyclerView) tong.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
