/*
 * Binds comment records with the same row logic as CommentAdapter: avatar, nickname, time, an
 * optional reply target shown as the name plus a colon, and content passed through
 * SearchDetailActivity.unicode2String. Only the avatar reacts to taps, reporting the row position
 * to edit on the AddressInter registered through OnClick. That receiver lives in this class's own
 * static field, separate from CommentAdapter's, so each adapter class needs its own registration.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.CommentListBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class CommentListAdapter extends BaseRecyclerViewAdapter<CommentListBean.BodyBean.RecordsBean> {

    public CommentListAdapter(Context context, int layoutId, List<CommentListBean.BodyBean.RecordsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView iv_head = holder.getView(R.id.iv_comment_head);
        TextView tv_comment_name = holder.getView(R.id.tv_comment_name);
        TextView tv_comment_time = holder.getView(R.id.tv_comment_time);
        TextView tv_huifu = holder.getView(R.id.tv_huifu);
        TextView tv_cnick_name = holder.getView(R.id.tv_cnick_name);
        TextView tv_content = holder.getView(R.id.tv_content);
        RelativeLayout rl_comment = holder.getView(R.id.rl_comment);
        final CommentListBean.BodyBean.RecordsBean recordsBean = this.items.get(position);
        Utils.setAvatar(context,recordsBean.getPortrait(),iv_head);
        tv_comment_name.setText(recordsBean.getNickName());
        tv_comment_time.setText(recordsBean.getCreateTime());
        if (recordsBean.getCnickName()!=null){
            tv_huifu.setVisibility(View.VISIBLE);
            tv_cnick_name.setVisibility(View.VISIBLE);
            tv_cnick_name.setText(recordsBean.getCnickName()+":");
        }else {
            tv_cnick_name.setVisibility(View.GONE);
            tv_huifu.setVisibility(View.GONE);
            // With no reply target, the reply views are removed from the layout and the content
            // gets a 14 pixel left padding instead.
            tv_content.setPadding(14,0,0,0);
        }
        if (recordsBean.getContent()!=null){
            tv_content.setText(SearchDetailActivity.unicode2String(recordsBean.getContent()));
        }

        // The listener captures the bind-time position, so it is set again on each bind to keep
        // recycled holders reporting their current row.
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.edit(position);
            }
        });

    }

    static AddressInter addressInter;

    public static void OnClick(AddressInter boyfriendClickinter) {
        addressInter = boyfriendClickinter;
    }

}
