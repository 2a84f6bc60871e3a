/*
 * A ListView adapter that builds one feeding-record line per map. Each line joins the stored
 * "nick" preference, the map's "orgName" and "amount", and the map's "hurlTime" on a second
 * TextView. getView inflates item_mingxi_gy only when no recycled view is passed in, keeps the two
 * TextViews in a Holder tag, and rewrites both texts on every call. A ClickableSpan draws the
 * organisation name in black without an underline.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.interfaces.FeedIdInter;
import com.d.chongkk.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemRecordAdapter extends BaseAdapter {
    private List<Map<String, Object>> datas = new ArrayList<>();
    private Context context;

    public ItemRecordAdapter(Context context, List<Map<String, Object>> listNong) {
        this.context = context;
        this.datas = listNong;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row, not once per bind.
     */
    class Holder {
        TextView tv_feed_recond, tv_feed_time;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.item_mingxi_gy, null);
            holder.tv_feed_recond = convertView.findViewById(R.id.tv_feed_recond);
            holder.tv_feed_time = convertView.findViewById(R.id.tv_feed_time);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Map<String, Object> map = datas.get(position);
        String nick = SPUtils.getInstance().getString("nick");
        // Map values go through string concatenation here. Further down, toString is called on
        // "orgName" and "hurlTime", so both keys must be present in every map.
        String str = nick + "向 " + datas.get(position).get("orgName") + " 投食 " + datas.get(position).get("amount") + "g";
        anjianPosition = position;
        // Span range example: nick "Amy" (3 chars) gives start 3 + 2 = 5, skipping "向 ", and
        // orgName "Org" gives end 8. With SPAN_INCLUSIVE_EXCLUSIVE the span covers characters 5 to
        // 7, exactly "Org".
        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
        // style the organisation name that follows "<nick>向 "
        spannableString.setSpan(new TextViewSpan1(), SPUtils.getInstance().getString("nick").length() + 2, (SPUtils.getInstance().getString("nick").length() + 2 + datas.get(position).get("orgName").toString().length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tv_feed_recond.setText(spannableString);
        holder.tv_feed_time.setText(datas.get(position).get("hurlTime").toString());
        return convertView;
    }

    int anjianPosition;
    static FeedIdInter feedIdInter;

    public static void onCLick(FeedIdInter feedIdInter) {
        ItemRecordAdapter.feedIdInter = feedIdInter;
    }

    private class TextViewSpan1 extends ClickableSpan {
        @Override
        public void onClick(View view) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.colorBlack));
            ds.setUnderlineText(false);
        }
    }
}
