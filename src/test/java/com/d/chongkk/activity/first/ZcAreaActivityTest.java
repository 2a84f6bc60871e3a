/*
 * Checks that the recommendation zone splits the server's recommendation list between a three-page
 * banner and a RecyclerView, and that both open ZcAreaDetailActivity with the tapped record's id.
 * The test fetches the same paged list the screen loads, with a page size large enough to hold
 * every record, so that record indexes can be compared directly with what the views show. page()
 * finds a banner page by its title instead of by child index, because the pager's children are
 * searched as they happen to be attached.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.row;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.text;
import static org.junit.Assert.assertEquals;

/** Goods recommendation zone: three banner pages, the rest in a list, each opening its detail. */
public class ZcAreaActivityTest extends AppTest {

    /** The banner page showing the given title. */
    private static View page(ViewPager pager, String title) {
        // A one-element array lets the lambda given to waitFor hand the matching view back out,
        // since a plain local captured by a lambda must be effectively final.
        View[] found = new View[1];
        // The scan is retried until a page with that title is attached, because the adapter
        // creates page views only after the current item changes.
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (title.equals(text(pager.getChildAt(i).findViewById(R.id.tv_content)))) found[0] = pager.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void bannerAndListOpenTheirRecommendation() throws Exception {
        signIn("13800001401");
        JSONArray all = post("/goods/recommend/page", null, "size", "200", "current", "1").getJSONObject("body").getJSONArray("records");

        ZcAreaActivity a = start(ZcAreaActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_list);
        // The first three records go to the banner and the rest to the list. For example, with 10
        // records the banner shows records 0 to 2, the test waits for 7 rows, and row 0 must show
        // record 3.
        waitFor(() -> list.getAdapter().getItemCount() == all.size() - 3);
        View fourth = row(list, 0);
        assertEquals(all.getJSONObject(3).getString("title"), text(fourth.findViewById(R.id.tv_content)));
        // The goods count is drawn with "商品" appended, so a goodsNum of 5 must read "5商品".
        assertEquals(all.getJSONObject(3).getIntValue("goodsNum") + "商品", text(fourth.findViewById(R.id.tv_product_num)));
        assertEquals(all.getJSONObject(3).getString("views"), text(fourth.findViewById(R.id.tv_hot_num)));
        click(fourth.findViewById(R.id.ll_item));
        Intent next = nextStarted();
        assertEquals(ZcAreaDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(all.getJSONObject(3).getString("id"), next.getStringExtra("id"));

        // The banner view wraps its ViewPager as its first child, so the pager is reached through
        // that child.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner_normal)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager jumps to page 1 without animation so that its view gets created. The test then
        // taps the page titled like record 1 and expects record 1's id in the started intent.
        pager.setCurrentItem(1, false);
        click(page(pager, all.getJSONObject(1).getString("title")));
        assertEquals(all.getJSONObject(1).getString("id"), nextStarted().getStringExtra("id"));
    }
}
