/*
 * Shows a list of feeding records. Each row reads as the current user's stored nickname feeding
 * another user an amount in grams, with a time beneath it. getView reuses row views through a
 * Holder, builds that sentence and makes the other user's nickname a clickable span. A tap on the
 * span passes the row's position and that user's id to a static FeedIdInter registered through
 * onCLick.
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
import com.d.chongkk.bean.RecordsBean;
import com.d.chongkk.interfaces.FeedIdInter;
import com.d.chongkk.utils.SPUtils;

import java.util.List;

/**
 * 我的喂食记录Adapter
 */
public class MyFeedRecordListAdapter extends BaseAdapter {

    private Context context;
    private List<RecordsBean> datas;
    public MyFeedRecordListAdapter(Context context, List<RecordsBean> Datas) {
        this.context = context;
        this.datas = Datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public RecordsBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
     /**
      * Record of the row bound most recently; each span keeps its own bean, so clicks don't depend
      * on this field.
      */
     RecordsBean recordBean;
    int anjianPosition;
    class Holder {
        TextView tv_feed_recond, tv_feed_time;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A row is inflated only when there is no recycled view; the Holder kept in its tag spares
        // the findViewById calls on reuse.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.itme_feed_recond, null);

            holder.tv_feed_recond = (TextView) convertView.findViewById(R.id.tv_feed_recond);
            holder.tv_feed_time = (TextView) convertView.findViewById(R.id.tv_feed_time);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        recordBean = getItem(position);
        if (recordBean != null) {
            String ss = SPUtils.getInstance().getString("nick") + "向 " +recordBean.nickName + " 投食 " + recordBean.amount + "g";
            anjianPosition = position;
            SpannableStringBuilder span = new SpannableStringBuilder(ss);
            // The span starts after the nickname plus the two characters "向 " and covers the other
            // user's nickname. Example: nick "Al", nickName "Bo" and amount 5 give "Al向 Bo 投食 5g",
            // and the span runs from 4 to 6, which is exactly "Bo".
            span.setSpan(new TextViewSpan1(position, recordBean), SPUtils.getInstance().getString("nick").length() + 2, SPUtils.getInstance().getString("nick").length() + 2 + recordBean.nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_feed_recond.setText(span);
            holder.tv_feed_time.setText(recordBean.actionTimeHMS);
        }
        return convertView;
    }

    private class TextViewSpan1 extends ClickableSpan {

        // the row this span belongs to, so a click reports that row rather than the last bound one
        private final int spanPosition;
        private final RecordsBean spanBean;

        TextViewSpan1(int position, RecordsBean bean) {
            this.spanPosition = position;
            this.spanBean = bean;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.colorBlack));       //设置显示颜色
            ds.setUnderlineText(false);   //是否显示下划线
        }

        @Override
        public void onClick(View view) {   //处理点击要去掉背景，可以再外部设置setHighlightColor(Color.TRANSPARENT);
            // A listener must be registered through onCLick before the first tap.
            feedIdInter.onClicks(spanPosition,spanBean.getUserId());
        }
    }

    /**
     * Static, so all instances share one listener and the latest registration wins.
     */
    static FeedIdInter feedIdInter;
    public static void onCLick(FeedIdInter onCLick) {
        feedIdInter = onCLick;
    }
}
