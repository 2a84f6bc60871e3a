/*
 * Lists feeding records in a ListView. Each row shows a sentence built from the stored nick, the
 * record's orgName and amount, plus its hurl time. The orgName part of the sentence is a clickable
 * span that reports the row position and record id to a static FeedIdInter registered through
 * onCLick. Row views are recycled through a Holder stored in the view tag.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.bean.GyRecordListBean;
import com.d.chongkk.interfaces.FeedIdInter;
import com.d.chongkk.utils.SPUtils;

import java.util.List;

public class UserRecordDetailAdapter extends BaseAdapter {
    private List<GyRecordListBean> datas;

    private Context context;
    /**
     * Static, so it is shared by all instances; onCLick sets it, and every span click calls it.
     */
    static FeedIdInter feedIdInter;


    public UserRecordDetailAdapter(Context context, List<GyRecordListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public GyRecordListBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * These fields are overwritten by each getView call and hold only the most recently bound row.
     */
    GyRecordListBean recordBean;
    int anjianPosition;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder viewHolder = null;
        // A new row is inflated only when no recycled view is offered; otherwise the Holder saved
        // in its tag supplies the text views.
        if (convertView == null) {
            viewHolder = new Holder();
            convertView = View.inflate(context, R.layout.itme_feed_recond, null);
            viewHolder.tv_feed_recond = (TextView) convertView.findViewById(R.id.tv_feed_recond);
            viewHolder.tv_feed_time = (TextView) convertView.findViewById(R.id.tv_feed_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }
        recordBean = getItem(position);
        if (recordBean != null) {
            String string = SPUtils.getInstance().getString("nick");
            // With nick "Amy", orgName "Cat" and amount 5, the text is "Amy向 Cat 投食 5g".
            String s = string + "向 " + recordBean.getOrgName() + " 投食 " + recordBean.getAmount() + "g";
            anjianPosition=position;
            SpannableStringBuilder builder = new SpannableStringBuilder(s);
            // The span starts after the nick and the two characters "向 ", so for "Amy" it covers
            // indices 5 to 8, exactly "Cat". INCLUSIVE_EXCLUSIVE lets text inserted at the start
            // join the span, but not text inserted at the end.
            builder.setSpan(new TextViewSpan1(position, recordBean), SPUtils.getInstance().getString("nick").length() + 2, SPUtils.getInstance().getString("nick").length() + 2 + recordBean.getOrgName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder. tv_feed_recond.setText(builder);
            viewHolder.tv_feed_time.setText(recordBean.getHurlTime());
        }
        return convertView;
    }

    public static void onCLick(FeedIdInter inter) {
        feedIdInter=inter;
    }
    private class TextViewSpan1 extends ClickableSpan {
        // the row this span belongs to
        private final int position;
        /**
         * The record is kept so its id can be reported on click.
         */
        private final GyRecordListBean bean;

        TextViewSpan1(int position, GyRecordListBean bean) {
            this.position = position;
            this.bean = bean;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Drawing the span in colorBlack without an underline makes the clickable name match
            // the surrounding text.
            ds.setColor(context.getResources().getColor(R.color.colorBlack)); // 设置文本颜色
            ds.setUnderlineText(false); // 去掉下划线
        }

        @Override
        public void onClick(View widget) {
            // 处理点击事件
            feedIdInter.onClicks(position,bean.getId());
        }
    }

    /**
     * Cached per row view through setTag, so findViewById runs once per inflated view.
     */
    class Holder {
        TextView tv_feed_recond;
        TextView tv_feed_time;
    }
}
