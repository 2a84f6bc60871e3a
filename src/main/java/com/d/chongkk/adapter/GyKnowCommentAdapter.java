/*
 * Binds each comment record to its avatar, nickname, creation time and content. When a reply
 * target name exists, the row also shows the reply marker with that name. The row tap, the avatar
 * tap and the row long-press each pass the bound position to callbacks kept on this instance.
 * Callers must register these callbacks with OnClick and OnLongClick before the list can be
 * touched. The long-press also passes the content TextView along with the position.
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
import com.d.chongkk.bean.GyKnowCommentBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.DeleteCommentInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

/**
 * Comment list: author, time, optional reply target and content. Tap and long-press go to the
 * callbacks of this instance.
 */
public class GyKnowCommentAdapter extends BaseRecyclerViewAdapter<GyKnowCommentBean.BodyBean.RecordsBean> {

    /**
     * Receives row taps through Item and avatar taps through edit. This field belongs to each
     * instance, unlike the static callbacks in the other adapters here.
     */
    AddressInter addressInter;

    DeleteCommentInter anJianInter;

    public GyKnowCommentAdapter(Context context, int layoutId, List<GyKnowCommentBean.BodyBean.RecordsBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        ImageView iv_comment_head = (ImageView) holder.getView(R.id.iv_comment_head);
        TextView tv_comment_name = (TextView) holder.getView(R.id.tv_comment_name);
        TextView tv_comment_time = (TextView) holder.getView(R.id.tv_comment_time);
        TextView tv_huifu = (TextView) holder.getView(R.id.tv_huifu);
        TextView tv_cnick_name = (TextView) holder.getView(R.id.tv_cnick_name);
        // The field is final so the long-press listener can pass this view to the delete callback.
        final TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        RelativeLayout tv_comment = (RelativeLayout) holder.getView(R.id.rl_comment);

        GyKnowCommentBean.BodyBean.RecordsBean bodyBean = items.get(position);

        Utils.setAvatar(context,bodyBean.getPortrait(),iv_comment_head);

        tv_comment_name.setText(bodyBean.getNickName());

        tv_comment_time.setText(bodyBean.getCreateTime());

        // A non-null cnickName marks a reply, so the marker and the name with a trailing colon are
        // shown. Otherwise both are GONE.
        if (bodyBean.getCnickName() != null){
            tv_huifu.setVisibility(View.VISIBLE);
            tv_cnick_name.setVisibility(View.VISIBLE);
            tv_cnick_name.setText(bodyBean.getCnickName()+":");
        }else {
            tv_cnick_name.setVisibility(View.GONE);
            tv_huifu.setVisibility(View.GONE);
            // setPadding takes pixels, so this value of 14 is not scaled by screen density.
            tv_content.setPadding(14,0,0,0);
        }

        // Null content leaves the previous text in place; non-null content goes through
        // SearchDetailActivity.unicode2String before it is shown.
        if (bodyBean.getContent() != null){
            tv_content.setText(SearchDetailActivity.unicode2String(bodyBean.getContent()));
        }

        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.Item(position);
            }
        });
        iv_comment_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               addressInter.edit(position);
            }
        });

        tv_comment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Returning true consumes the long press, so lifting the finger does not
                // fire the row's click listener.
                anJianInter.Delete(position,tv_content);

                return true;
            }
        });
    }

    /**
     * Registers the tap callback for this adapter instance only.
     */
    public void OnClick(AddressInter addressInterde){
        addressInter=addressInterde;
    }

    public void OnLongClick(DeleteCommentInter anJianInterde){
        anJianInter=anJianInterde;
    }

}
