/*
 * Binds each followed-user record to a row: avatar through Utils.setAvatar, nickname, up to three
 * labels split from one string, and a follow-state badge. Taps on the badge and on the avatar are
 * forwarded, with the row's position, to two static callbacks that callers install through
 * OnItemClick and onImageClick. Both callbacks must be installed before a row is tapped, because
 * the click handlers call them without a null check. Because the callbacks are static, every
 * instance of this adapter shares them, and the latest registration replaces any earlier one.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.MyAttentionBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.FeedIdInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class FriendPersonAdapter extends BaseRecyclerViewAdapter<MyAttentionBean.BodyBean> {

    static AnJianInter anJianInter;

    static FeedIdInter feedIdInter;

    public FriendPersonAdapter(Context context, int layoutId, List<MyAttentionBean.BodyBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        RelativeLayout rl_record = (RelativeLayout) holder.getView(R.id.rl_friend);

        ImageView iv_friend_header = (ImageView) holder.getView(R.id.iv_friend_header);

        TextView tv_add_friend = (TextView) holder.getView(R.id.tv_add_friend);

        TextView tv_name = (TextView) holder.getView(R.id.tv_name);

        LinearLayout ll_lable = (LinearLayout) holder.getView(R.id.ll_lable);

        TextView tv_lable1 = (TextView) holder.getView(R.id.tv_lable1);

        TextView tv_lable2 = (TextView) holder.getView(R.id.tv_lable2);

        TextView tv_lable3 = (TextView) holder.getView(R.id.tv_lable3);

        MyAttentionBean.BodyBean bodyBean = (MyAttentionBean.BodyBean) items.get(position);

        Utils.setAvatar(context, bodyBean.getPortrait(), iv_friend_header);

        tv_name.setText(bodyBean.getNickName());

        // Label comes as one comma-separated string, e.g. "a,b" fills tv_lable1 and tv_lable2. A
        // null or empty label hides the label row.
        if (!TextUtils.isEmpty(bodyBean.getLabel())){
            // String.split drops trailing empty strings, so a label made only of commas, such as
            // ",,", yields an empty array and takes the INVISIBLE branch below.
            String[] profession = bodyBean.getLabel().split(",");
            if (profession.length == 0){
                // INVISIBLE rather than GONE keeps the space of the label row in the layout.
                ll_lable.setVisibility(View.INVISIBLE);
            }else {
                ll_lable.setVisibility(View.VISIBLE);
                // All three slots are hidden first so a recycled row never keeps labels from its
                // previous item. The length checks then reveal only the filled slots; for example,
                // "x" shows tv_lable1 alone and leaves the other two GONE.
                tv_lable1.setVisibility(View.GONE);
                tv_lable2.setVisibility(View.GONE);
                tv_lable3.setVisibility(View.GONE);
                if (profession.length == 1){
                    tv_lable1.setText(profession[0]);
                    tv_lable1.setVisibility(View.VISIBLE);
                }if (profession.length == 2){
                    tv_lable1.setText(profession[0]);
                    tv_lable2.setText(profession[1]);
                    tv_lable1.setVisibility(View.VISIBLE);
                    tv_lable2.setVisibility(View.VISIBLE);
                }if (profession.length == 3){
                    tv_lable1.setText(profession[0]);
                    tv_lable2.setText(profession[1]);
                    tv_lable3.setText(profession[2]);
                    tv_lable1.setVisibility(View.VISIBLE);
                    tv_lable2.setVisibility(View.VISIBLE);
                    tv_lable3.setVisibility(View.VISIBLE);
                }
            }

        }else {
            ll_lable.setVisibility(View.INVISIBLE);
        }
        /**
         * 1: 关注  2 : 互关
         */
        if (bodyBean.getType() == 1){
            tv_add_friend.setText("已关注");
            tv_add_friend.setBackgroundResource(R.drawable.shape_user_is_friend);
        }else {
            tv_add_friend.setText("互相关注");
            tv_add_friend.setBackgroundResource(R.drawable.shape_user_is_friend);
        }


        // position is the value captured when convert last bound this row, and the callback
        // receives that index.
        tv_add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               anJianInter.TextClick(position);
            }
        });

        iv_friend_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedIdInter.onClicks(position,"1");
            }
        });


    }

    /**
     * Installs the badge-tap callback for every instance of this adapter; a later call replaces
     * it.
     */
    public static void OnItemClick(AnJianInter anJianInterde){
        anJianInter=anJianInterde;
    }

    /**
     * Installs the avatar-tap callback, which is shared across instances in the same way as the
     * badge callback.
     */
    public static void onImageClick(FeedIdInter feedIdInterd){
        feedIdInter=feedIdInterd;
    }
}
