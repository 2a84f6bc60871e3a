/*
 * Opens a category list with the id and title extras that the categories screen sends. It checks
 * the title and the category's three rows, the last-page toast on load-more, and a refresh that
 * reloads the same three rows. It also checks that tapping a row starts the article screen with
 * its id, title and page URL.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.d.chongkk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Knowledge list of a category: rows, refresh, last page, opening an article. */
public class KnowledgeListActivityTest extends DynamicFixture {

    @Test
    public void listOfACategoryPagesAndOpensAnArticle() throws Exception {
        me("13900000501", "阿花");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeListActivity.class)
                .putExtra("id", "2").putExtra("title", "健康");
        KnowledgeListActivity list = start(KnowledgeListActivity.class, intent);
        assertEquals("健康", text(list, R.id.tv_title));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The category holds three articles, which fit in one page.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("猫咪疫苗时间表", text(row(rows, 0), R.id.tv_knowledge));
        assertEquals("2020-05-04", text(row(rows, 0), R.id.tv_name));

        SmartRefreshLayout refresh = list.findViewById(R.id.refreshlayout);
        // With every row on page one, a load-more gives the last-page toast.
        refresh.autoLoadMore();
        assertEquals("已是最后一页", toast());
        refresh.autoRefresh();
        // The count is 3 again, not 6: a refresh replaces the rows instead of appending.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);

        // Row 2 is the category's third article, with id 6.
        row(rows, 2).findViewById(R.id.ll_knowledge_item).performClick();
        Intent article = next(KnowledgeDetailActivity.class);
        assertEquals("6", article.getStringExtra("contentId"));
        assertEquals("宠物中暑的急救方法", article.getStringExtra("content"));
        // The page URL is built from the content id, the same form
        // KnowledgeDetailActivityTest.open uses.
        assertEquals("http://127.0.0.1:8088/index.html#/knowledgedetail?id=6", article.getStringExtra("url"));
    }
}
