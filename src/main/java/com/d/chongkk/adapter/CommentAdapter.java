/*
 * Binds comment records, each showing the author's avatar, nickname and time, an optional reply
 * target and the comment text. Three gestures are reported by row position: tapping the row calls
 * Item, tapping the avatar calls edit, and a long press calls Delete together with the content
 * view. The two receivers sit in static fields set through OnClick and OnLongClick. They are
 * shared by every instance and must be registered before the user touches a row.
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
import com.d.chongkk.interfaces.DeleteCommentInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class CommentAdapter extends BaseRecyclerViewAdapter<CommentListBean.BodyBean.RecordsBean> {

    public CommentAdapter(Context context, int layoutId, List<CommentListBean.BodyBean.RecordsBean> datas) {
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
        // A non-null cnickName marks a reply. In that case the reply label is shown, along with
        // the target's name followed by a colon, so abc is shown as abc:.
        if (recordsBean.getCnickName()!=null){
            tv_huifu.setVisibility(View.VISIBLE);
            tv_cnick_name.setVisibility(View.VISIBLE);
            tv_cnick_name.setText(recordsBean.getCnickName()+":");
        }else {
            tv_cnick_name.setVisibility(View.GONE);
            tv_huifu.setVisibility(View.GONE);
            // Without the reply prefix, the content gets a left padding of 14, counted in pixels
            // as View.setPadding takes them, and no top, right or bottom padding.
            tv_content.setPadding(14,0,0,0);
        }
        if (recordsBean.getContent()!=null){
            // Content is passed through SearchDetailActivity.unicode2String before display, and
            // only non-null content is set.
            tv_content.setText(SearchDetailActivity.unicode2String(recordsBean.getContent()));
        }
        rl_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.Item(position);
            }
        });

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.edit(position);
            }
        });

        rl_comment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                anJianInter.Delete(position,tv_content);
                // Returning true consumes the long press, so releasing the finger does not also
                // fire the row click and call Item.
                return true;
            }
        });
    }

    static AddressInter addressInter;

    public static void OnClick(AddressInter boyfriendClickinter) {
        addressInter = boyfriendClickinter;
    }

    static DeleteCommentInter anJianInter;

    public static void OnLongClick(DeleteCommentInter boyfriendClickinter) {
        anJianInter = boyfriendClickinter;
    }

}
