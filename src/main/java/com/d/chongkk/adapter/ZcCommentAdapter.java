/*
 * Binds comments on a recommended item: avatar, nickname, time, an optional reply target, and
 * content run through unicode2String. Three gestures are routed by bind-time position to static
 * listeners. A row tap calls Item and an avatar tap calls edit, both on the AddressInter set by
 * OnClick. A long press calls Delete on the DeleteCommentInter set by OnLongClick, which also
 * receives the content view.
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

public class ZcCommentAdapter extends BaseRecyclerViewAdapter<ZcAreaDetailBean.BodyBean.GoodsRecommendCommentDtosBean> {
    /**
     * Both listeners are static, so they are shared by every instance and must be registered
     * before the matching gesture.
     */
    static AddressInter addressInter;
    static DeleteCommentInter anJianInter;

    public ZcCommentAdapter(Context context, int layoutId, List<ZcAreaDetailBean.BodyBean.GoodsRecommendCommentDtosBean> datas) {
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
        // A non-null cnickName shows the reply marker and the target name with a trailing colon,
        // for example "Bob:"; a null one hides both.
        if (bean.getCnickName() != null) {
            tvHuifu.setVisibility(View.VISIBLE);
            tvCnickName.setVisibility(View.VISIBLE);
            tvCnickName.setText(bean.getCnickName() + ":");
        } else {
            tvCnickName.setVisibility(View.GONE);
            tvHuifu.setVisibility(View.GONE);
            // With the reply views gone, 14 pixels of left padding set the content off from the
            // start of the line.
            tv_content.setPadding(14, 0, 0, 0);
        }
        // A null content leaves whatever the recycled view last displayed.
        if (bean.getContent() != null) {
            tv_content.setText(SearchDetailActivity.unicode2String(bean.getContent()));
        }
        rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.Item(position);
            }
        });
        // Avatar taps go to edit while row taps go to Item, and both send the same position.
        ivCommentHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.edit(position);
            }
        });
        // Returning true consumes the long press. Lifting the finger then does not run the
        // click listener on rlComment, so Item does not follow Delete.
        rlComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // tv_content is passed along with the position so the listener gets the view of
                // the comment being pressed.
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
