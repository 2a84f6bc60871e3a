/*
 * Reaches the more-knowledge screen from search results. It searches through
 * FirstSearchActivityTest.search and waits for the results and the more link. It then checks the
 * six matches, the filter applied as text is typed, and that opening the filtered row starts the
 * article screen with its id and title.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.d.chongkk.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Search: more knowledge (the list, its local filter, opening an article). */
public class KnowledgeMoreActivityTest extends DynamicFixture {

    @Test
    public void moreKnowledgeListsEveryMatchAndOpensTheFilteredOne() throws Exception {
        me("13900000201", "阿花");
        FirstSearchActivity search = start(FirstSearchActivity.class);
        FirstSearchActivityTest.search(search, "猫");
        // The more link is clicked only once both the results area and the link are shown.
        waitFor(() -> shown(search, R.id.ll_detail) && shown(search, R.id.tv_knowledge_more));
        click(search, R.id.tv_knowledge_more);
        KnowledgeMoreActivity more = start(KnowledgeMoreActivity.class, next(KnowledgeMoreActivity.class));
        RecyclerView list = more.findViewById(R.id.rv_list);
        // The search word matches six articles, all listed on the more screen.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("幼猫每天该喂几顿？", text(row(list, 0), R.id.tv_knowledge));
        assertEquals("2020-05-01", text(row(list, 0), R.id.tv_name));

        ((EditText) more.findViewById(R.id.et_search)).setText("洗澡");
        // No wait: the filter runs locally as soon as the text changes and leaves the single
        // matching article.
        assertEquals(1, list.getAdapter().getItemCount());
        // Row 0 of the filtered list is that match, id 9, not the first row of the unfiltered
        // list.
        row(list, 0).findViewById(R.id.ll_knowledge_item).performClick();
        Intent article = next(KnowledgeDetailActivity.class);
        assertEquals("9", article.getStringExtra("contentId"));
        assertEquals("给猫咪洗澡的正确方法", article.getStringExtra("content"));
    }
}
