/*
 * Checks that the pairings screen reached from the me tab lists only the signed-in user's
 * pairings. It also checks that a row opens a web page whose URL carries that pairing and user,
 * and that back closes the screen. A second user with no pairings gets an empty list.
 */
package com.d.chongkk.activity.my;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;

import static com.d.chongkk.activity.my.MeTab.count;
import static com.d.chongkk.activity.my.MeTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My pairings list only mine; a row opens its page; back closes. Seed: 901 published one pairing. */
public class MyPetDuiActivityTest extends AppTest {

    @Test
    public void listsOnlyMyPairings() throws Exception {
        signIn("13900002201");
        MyPetDuiActivity a = MeTab.open(MyPetDuiActivity.class, MeTab.tap(R.id.tv_my_pet_dui));
        assertEquals("我的配对", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.rv_list);
        // The seeded user has exactly one pairing.
        waitFor(() -> count(list) == 1);
        assertEquals("柴犬", MeTab.<TextView>row(list, 0, R.id.tv_pet_name).getText().toString());
        row(list, 0, R.id.rl_item).performClick();
        assertTrue(nextStarted().getStringExtra("web_url").endsWith("#/details?id=1&&userId=901&&index=1"));
        a.findViewById(R.id.ll_back).performClick();
        // The back view finishes the activity.
        assertTrue(a.isFinishing());

        signIn("13900002202");
        MyPetDuiActivity other = MeTab.open(MyPetDuiActivity.class, MeTab.tap(R.id.tv_my_pet_dui));
        RecyclerView none = other.findViewById(R.id.rv_list);
        idleNetwork(); // the list's reply has been handled
        // Zero rather than -1 shows that an adapter was attached and holds no rows.
        assertEquals(0, count(none));
    }
}
