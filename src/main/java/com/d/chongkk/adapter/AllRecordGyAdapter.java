/*
 * Shows feeding records grouped by key: each outer row takes one key of maps as its heading and
 * fills a nested ListView with the list of records stored under that key. Keys are read in the
 * map's iteration order, and a row's position picks the key at that index, so the row order
 * follows that iteration order. Each inner row, built by ItemAdaper, turns one record map into a
 * sentence made of the saved nick, the record's orgName and its amount in grams, with orgName
 * styled through a span. The record's hurlTime is shown beneath it.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.activity.first.GyRecordActivity;
import com.d.chongkk.bean.GyRecordMapBean;
import com.d.chongkk.interfaces.FeedIdInter;
import com.d.chongkk.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AllRecordGyAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> KeyList = new ArrayList<>();
    Map<String,Object> maps = new ArrayMap<>();
    List AllListBean = null;
    List<GyRecordMapBean> recordMapBeans = new ArrayList<>();

    static FeedIdInter feedIdInter;


    public AllRecordGyAdapter(GyRecordActivity gyRecordActivity, Map<String,Object> maps) {
        this.maps = maps;
        this.context = gyRecordActivity;
    }

    @Override
    public int getCount() {
        return maps.size();
    }

    @Override
    public Object getItem(int position) {
        return maps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Standard holder reuse: a new row inflates the layout and keeps its two views in the tag,
        // while a recycled row reads them back.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.list_feed_record_item, null);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.listview = convertView.findViewById(R.id.listview);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        for (Map.Entry<String,Object> entry : maps.entrySet()){
            KeyList.add(entry.getKey().toString());
            Log.i("每条数据单个key信息","每条数据单个key信息: " + entry.getKey().toString());

        }


           holder.tv_time.setText(KeyList.get(position));
           if(maps.entrySet() != null && maps.entrySet().size() > 0) {
               for (String key : KeyList) {
                   AllListBean = (List) maps.get(key);
                   Log.i("每条数据单条信息", "每条数据单条信息: " + AllListBean.toString());
               }
           }
        // records belonging to this row's key
        AllListBean = (List) maps.get(KeyList.get(position));

        // The value is passed as a raw List to ItemAdaper, so every element must be a
        // Map<String,Object> holding orgName, amount and hurlTime; a missing orgName or hurlTime
        // makes toString throw when the inner row is drawn.
        if(AllListBean != null && AllListBean.size() > 0) {
            holder.listview.setAdapter(new ItemAdaper(context,AllListBean));
        }

        return convertView;
    }

    /**
     * Stores the static handler shared by every instance.
     */
    public static void onCLick(FeedIdInter inter) {
        feedIdInter = inter;
    }


    class Holder {
        TextView tv_time;
        ListView listview;
    }

    class Holders {
        TextView tv_feed_recond;
        TextView tv_feed_time;
    }

    class ItemAdaper extends BaseAdapter{
        private Context context;
        int anjianPosition;
        private List<Map<String,Object>> datas = new ArrayList<Map<String,Object>>();
        public ItemAdaper(Context context,List<Map<String,Object>> datas){
            this.context=context;
            this.datas=datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holders holders = null;
            if (convertView == null) {
                holders = new Holders();
                convertView = View.inflate(context, R.layout.item_mingxi_gy, null);
                holders.tv_feed_recond = convertView.findViewById(R.id.tv_feed_recond);
                holders.tv_feed_time = convertView.findViewById(R.id.tv_feed_time);
                convertView.setTag(holders);
            } else {
                holders = (Holders) convertView.getTag();
            }

            String contentStr = SPUtils.getInstance().getString("nick") + "向 " + datas.get(position).get("orgName") +" 投食 "+datas.get(position).get("amount")+"g";

            anjianPosition = position;

            SpannableStringBuilder style = new SpannableStringBuilder(contentStr);
            // The span starts after the nick and the two characters that follow it, and covers
            // exactly orgName. With a nick of length 3 and orgName Zoo, the text has Zoo at
            // indices 5 to 7, so the span runs from start 5 to end 8.
            style.setSpan(new TextViewSpan1(), SPUtils.getInstance().getString("nick").length()+2,
                    SPUtils.getInstance().getString("nick").length()+2+datas.get(position).get("orgName").toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);  //span部分文字点击
            holders.tv_feed_recond.setText(style);

            holders.tv_feed_time.setText(datas.get(position).get("hurlTime").toString());

            return convertView;
        }

        //span部分文字的点击事件
        private class TextViewSpan1 extends ClickableSpan {
            /**
             * Paints the span black with no underline, so orgName looks like the rest of the
             * sentence rather than a default link.
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.colorBlack));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        }

    }
}
