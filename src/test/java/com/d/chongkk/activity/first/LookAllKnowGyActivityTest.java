/*
 * Compares the latest-articles screen with queryPage fetched in one large page. The screen must
 * list every article, and its last row must open GyKnowDetailActivity with the gyId and img extras
 * that GyKnowDetailActivityTest.open also supplies.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.d.chongkk.AppTest;
import com.d.chongkk.R;

import org.junit.Test;

import static com.d.chongkk.activity.first.GyItemDetailActivityTest.click;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.row;
import static com.d.chongkk.activity.first.GyItemDetailActivityTest.text;
import static org.junit.Assert.assertEquals;

/** Latest charity articles, from the charity home. */
public class LookAllKnowGyActivityTest extends AppTest {

    @Test
    public void allArticlesAreListedAndOpenTheirDetail() throws Exception {
        signIn("13800001101");
        // A page size of 1000 brings back every article in one response, the count the screen must
        // reach.
        JSONArray articles = post("/WelfareContent/queryPage", null, "current", "1", "size", "1000").getJSONObject("body").getJSONArray("records");

        PublishBenefitActivity home = start(PublishBenefitActivity.class);
        click(home.findViewById(R.id.tv_look_all_know));
        LookAllKnowGyActivity a = start(LookAllKnowGyActivity.class, nextStarted());
        RecyclerView list = a.findViewById(R.id.rv_gx_list);
        waitFor(() -> list.getAdapter().getItemCount() == articles.size());

        // The last row is checked so that the order must match the API down to the end of the
        // list.
        View last = row(list, articles.size() - 1);
        assertEquals(articles.getJSONObject(articles.size() - 1).getString("title"), text(last.findViewById(R.id.tv_knowledge)));
        click(last.findViewById(R.id.ll_knowledge_item));
        Intent next = nextStarted();
        assertEquals(GyKnowDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(articles.getJSONObject(articles.size() - 1).getString("id"), next.getStringExtra("gyId"));
        // The image URL travels with the intent as img.
        assertEquals(articles.getJSONObject(articles.size() - 1).getString("imgUrl"), next.getStringExtra("img"));
    }
}
