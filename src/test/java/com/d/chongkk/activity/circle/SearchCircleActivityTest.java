/*
 * Opens the search screen from the dynamics tab. An empty search keeps the screen open, while a
 * search finishes it and leaves its text under the "search" setting. Later screens list past
 * searches. The helpers type into the box and fire the search editor action, and they lay out the
 * history list so its rows exist.
 */
package com.d.chongkk.activity.circle;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.fragment.SecondFragment;
import com.d.chongkk.fragment.second.RecommendFragmentTest;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle search from the 动态 tab, with its search history. */
public class SearchCircleActivityTest extends AppTest {

    /**
     * Ends with an idle so any work the search posts to the main looper has run before the caller
     * checks.
     */
    static void search(SearchCircleActivity screen, String text) {
        EditText box = screen.findViewById(R.id.et_search);
        box.requestFocus();
        // Robolectric's activity reports the focused view only when told (a device's window tracks it).
        shadowOf(screen).setCurrentFocus(box);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(getMainLooper()).idle();
    }

    static View chip(SearchCircleActivity screen, int position) {
        RecyclerView history = screen.findViewById(R.id.rv_history_search);
        // Rows get bound only once the list is measured and laid out, which is done here with an
        // exact size. findViewHolderForAdapterPosition then returns them; a row with no holder
        // would give null.
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1080, 1000);
        return history.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_search_item);
    }

    @Test
    public void searchesAndKeepsHistory() throws Exception {
        signIn("13900001601");
        SecondFragment tab = RecommendFragmentTest.openDynamicsTab();
        tab.getView().findViewById(R.id.iv_search).performClick();
        Intent intent = nextStarted();
        assertEquals(SearchCircleActivity.class.getName(), intent.getComponent().getClassName());

        SearchCircleActivity screen = start(SearchCircleActivity.class, intent);
        search(screen, "");
        assertFalse(screen.isFinishing());
        search(screen, "柯基");
        assertTrue(screen.isFinishing());
        assertEquals("柯基", SPUtils.getInstance().getString("search"));

        // Two more searches, 泰迪 and then 柯基 again. The history ends with two entries, newest
        // first, so the repeated 柯基 moved to the front instead of being added twice.
        search(start(SearchCircleActivity.class, intent), "泰迪");
        search(start(SearchCircleActivity.class, intent), "柯基");
        SearchCircleActivity again = start(SearchCircleActivity.class, intent);
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rv_history_search)).getAdapter().getItemCount());
        assertEquals("柯基", ((TextView) chip(again, 0)).getText().toString());
        chip(again, 1).performClick();
        assertTrue(again.isFinishing());
        assertEquals("泰迪", SPUtils.getInstance().getString("search"));
    }
}
