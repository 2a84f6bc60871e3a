/*
 * Binds one comment row per item of a 种草 detail's comment list. convert fills avatar, name, time
 * and content, shows the 回复 marker and target name only for replies, and wires the row tap, avatar
 * tap and long press to listeners set through the static OnClick and OnLongClick methods. Both
 * must be registered before the first tap or long press, since the handlers call them directly.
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
import com.d.chongkk.bean.ZcAreaDetailBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.DeleteCommentInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

/**
 * All comments of a 种草 recommendation (ZcCommentListActivity). Rows as in ZcCommentAdapter: a
 * comment with a cnickName is a reply. Row tap calls Item, avatar tap edit, long press Delete; the
 * listeners are this adapter's own, so the detail screen's comment list keeps its listeners.
 */
public class ZcCommentListAdapter extends BaseRecyclerViewAdapter<ZcAreaDetailBean.BodyBean.GoodsRecommendCommentDtosBean> {
    /**
     * Static, so the listener set last receives the taps of every list this adapter shows.
     */
    static AddressInter addressInter;
    static DeleteCommentInter anJianInter;

    public ZcCommentListAdapter(Context context, int layoutId, List<ZcAreaDetailBean.BodyBean.GoodsRecommendCommentDtosBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView ivCommentHead = holder.getView(R.id.iv_comment_head);
        TextView tvCommentName = holder.getView(R.id.tv_comment_name);
        TextView tvCommentTime = holder.getView(R.id.tv_comment_time);
        TextView tvHuifu = holder.getView(R.id.tv_huifu);
        TextView tvCnickName = holder.getView(R.id.tv_cnick_name);
        final TextView tv_content = holder.getView(R.id.tv_content);
        RelativeLayout rlComment = holder.getView(R.id.rl_comment);

        ZcAreaDetailBean.BodyBean.GoodsRecommendCommentDtosBean bean = items.get(position);
        Utils.setAvatar(context, bean.getPortrait(), ivCommentHead);
        tvCommentName.setText(bean.getNickName());
        tvCommentTime.setText(bean.getCreateTime());
        // Any non-null cnickName, even an empty one, gets the reply layout, with the target name
        // followed by a colon.
        if (bean.getCnickName() != null) {
            tvHuifu.setVisibility(View.VISIBLE);
            tvCnickName.setVisibility(View.VISIBLE);
            tvCnickName.setText(bean.getCnickName() + ":");
        } else {
            tvCnickName.setVisibility(View.GONE);
            tvHuifu.setVisibility(View.GONE);
        }
        if (bean.getContent() != null) {
            // Content goes through SearchDetailActivity.unicode2String before display; a null
            // content clears the text so a recycled row does not keep the previous comment.
            tv_content.setText(SearchDetailActivity.unicode2String(bean.getContent()));
        } else {
            tv_content.setText("");
        }
        rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.Item(position);
            }
        });
        ivCommentHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.edit(position);
            }
        });
        // Consumed, so a long press does not also count as a tap.
        rlComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The row's content view is passed along with the position, so the listener has it
                // at hand.
                anJianInter.Delete(position, tv_content);
                return true;
            }
        });
    }

    public static void OnClick(AddressInter inter) {
        addressInter = inter;
    }

    public static void OnLongClick(DeleteCommentInter inter) {
        anJianInter = inter;
    }
}
