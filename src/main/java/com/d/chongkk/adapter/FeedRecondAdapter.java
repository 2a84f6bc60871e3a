/*
 * Binds day groups of feed records. Each item is a map whose key is shown as the date and whose
 * record list fills an inner ListView through MyFeedRecordListAdapter. Clicking an inner entry
 * reports its index and that record's user id to the static FeedIdInter set by onCLicks.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.RecordsBean;
import com.d.chongkk.interfaces.FeedIdInter;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class FeedRecondAdapter extends BaseRecyclerViewAdapter<Map<String, List<RecordsBean>>> {


    static FeedIdInter feedIdInter;

    public FeedRecondAdapter(Context context, int layoutId, List<Map<String, List<RecordsBean>>> results) {
        super(context, layoutId, results);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, int position) {
        Map<String, List<RecordsBean>> map = items.get(position);
        TextView tv_time = holder.getView(R.id.tv_time);
        ListView listView = holder.getView(R.id.listview);

        List<RecordsBean> records = null;
        if (map != null && map.size() > 0) {
            Set<String> set = map.keySet();
            // Each pass overwrites both the date and the list, so a map with several keys shows
            // only the last key its iteration yields.
            for (String s : set) {
                //显示日期
                tv_time.setText(s);
                records = map.get(s);
            }
        }

        // With no records, the inner list is cleared.
        if (records != null && records.size() > 0) {
            listView.setAdapter(new MyFeedRecordListAdapter(context, records));
        } else {
            listView.setAdapter(null);
        }

        // A final copy is needed for the anonymous listener. When records is null the inner list
        // has no adapter, so it has no entries to click.
        final List<RecordsBean> finalRecords = records;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                feedIdInter.onClicks(position,finalRecords.get(position).getUserId() );
            }
        });
    }


    public static void onCLicks(FeedIdInter fItemClick) {
        FeedRecondAdapter.feedIdInter = fItemClick;
    }
}
