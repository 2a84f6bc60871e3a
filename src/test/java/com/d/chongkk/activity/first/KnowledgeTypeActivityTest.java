/*
 * Opens the categories grid from the home screen's knowledge entry. It checks that the second
 * category opens its list with its id and title as extras, the same extras
 * KnowledgeListActivityTest starts with.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.d.chongkk.MainActivity;
import com.d.chongkk.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Knowledge categories, from the home screen. */
public class KnowledgeTypeActivityTest extends DynamicFixture {

    @Test
    public void categoriesFromHomeOpenTheirList() throws Exception {
        me("13900000401", "阿花");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tv_text).performClick();
        KnowledgeTypeActivity types = start(KnowledgeTypeActivity.class, next(KnowledgeTypeActivity.class));
        assertEquals("知识类目", text(types, R.id.tv_title));
        RecyclerView grid = types.findViewById(R.id.rv_knowledge_list);
        // The fixture has six categories, filled in once loaded.
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        assertEquals("健康", text(row(grid, 1), R.id.tv_knowledge));

        // The tap starts the list screen with the category id and its title.
        row(grid, 1).findViewById(R.id.ll_knowledge).performClick();
        Intent list = next(KnowledgeListActivity.class);
        assertEquals("2", list.getStringExtra("id"));
        assertEquals("健康", list.getStringExtra("title"));
    }
}
