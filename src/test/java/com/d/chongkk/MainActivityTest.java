/*
 * Signs in, starts MainActivity and checks that the bar switches between fragments tagged "tab0"
 * to "tab4". The chosen tab's fragment is added on first use and shown, the previous one is hidden
 * rather than removed, and the chosen tab view is selected. changeFragment on
 * MyApplication.mainActivity goes the same way, which needs start to have set that static first.
 */
package com.d.chongkk;

import android.support.v4.app.Fragment;

import com.d.chongkk.fragment.FifthFragment;
import com.d.chongkk.fragment.FirstFragment;
import com.d.chongkk.fragment.FourthFragment;
import com.d.chongkk.fragment.SecondFragment;

import org.junit.Test;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The main shell opens on 爱宠 and switches tabs from its bar and from other screens (changeFragment). */
public class MainActivityTest extends AppTest {

    @Test
    public void tabsSwitchFromBarAndFromElsewhere() throws Exception {
        signIn("13800001201");
        MainActivity main = start(MainActivity.class);
        assertSame(main, MyApplication.mainActivity);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab0");
        assertTrue(home instanceof FirstFragment && home.isVisible());
        assertTrue(main.findViewById(R.id.tv_tab_pet).isSelected());

        main.findViewById(R.id.tv_tab_me).performClick();
        // The fragment exists only after its transaction runs, so the test waits for its tag
        // instead of reading it right after the click.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tab4") != null);
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("tab4");
        assertTrue(me instanceof FifthFragment && me.isVisible());
        assertTrue(home.isHidden());
        assertTrue(main.findViewById(R.id.tv_tab_me).isSelected());

        MyApplication.mainActivity.changeFragment(1);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tab1") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab1") instanceof SecondFragment);
        // The same FifthFragment instance is still in the manager, only hidden, after switching
        // away from it.
        assertTrue(me.isHidden());

        main.findViewById(R.id.tv_tab_message).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tab3") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab3") instanceof FourthFragment);
    }
}
