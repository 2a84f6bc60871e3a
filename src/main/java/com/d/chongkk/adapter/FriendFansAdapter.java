/*
 * Shows a user's fans with avatar, nickname, up to three labels and a follow button. The button's
 * text and background depend on whether the fan is already followed back. Taps on the button and
 * on the avatar report the bound position to two static callbacks, set through OnItemClick and
 * onImageClick and shared by every instance.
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
import com.d.chongkk.bean.MyFansBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.FeedIdInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

/**
 * 用户页面，我的粉丝点击加好友页面
 */
public class FriendFansAdapter extends BaseRecyclerViewAdapter<MyFansBean.BodyBean> {

    /**
     * Receives follow-button taps. It is set by OnItemClick.
     */
    static AnJianInter addressInter;
    /**
     * Receives avatar taps. It is set by onImageClick.
     */
    static FeedIdInter feedIdInter;

    public FriendFansAdapter(Context context, int layoutResId, List<MyFansBean.BodyBean> items) {
        super(context, layoutResId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        RelativeLayout rlFriend = holder.getView(R.id.rl_friend);
        ImageView iv_friend_header = holder.getView(R.id.iv_friend_header);//头像

        TextView tv_name = holder.getView(R.id.tv_name);//昵称
        //加好友
        TextView tvAddFriend = holder.getView(R.id.tv_add_friend);

        LinearLayout ll_lable = holder.getView(R.id.ll_lable);//标签
        TextView tv_lable1 = holder.getView(R.id.tv_lable1);//标签
        TextView tv_lable2 = holder.getView(R.id.tv_lable2);//标签
        TextView tv_lable3 = holder.getView(R.id.tv_lable3);//标签
        MyFansBean.BodyBean myFriendListBean = items.get(position);
        Utils.setAvatar(context, myFriendListBean.getPortrait(), iv_friend_header);
        tv_name.setText(myFriendListBean.getNickName());
        /**最多只能添加三个标签*/
        if (TextUtils.isEmpty(myFriendListBean.getLabel())) {
            // INVISIBLE rather than GONE keeps the label row's space in the layout.
            ll_lable.setVisibility(View.INVISIBLE);
        } else {
            // Labels are comma-separated. split drops trailing empty strings, so "a,b," gives two
            // labels and ",," gives none, which takes the INVISIBLE branch. Only the first three
            // labels are shown.
            String label = myFriendListBean.getLabel();
            String[] split = label.split(",");
            if (split.length == 0) {
                ll_lable.setVisibility(View.INVISIBLE);

            } else {
                ll_lable.setVisibility(View.VISIBLE);
                // All three labels are hidden first because holders are recycled. Without this
                // reset, a row with fewer labels would still show labels from an earlier user.
                tv_lable1.setVisibility(View.GONE);
                tv_lable2.setVisibility(View.GONE);
                tv_lable3.setVisibility(View.GONE);
                if (split.length == 1) {
                    tv_lable1.setText(split[0]);
                    tv_lable1.setVisibility(View.VISIBLE);
                }
                if (split.length == 2) {
                    tv_lable1.setText(split[0]);
                    tv_lable2.setText(split[1]);

                    tv_lable1.setVisibility(View.VISIBLE);
                    tv_lable2.setVisibility(View.VISIBLE);


                }
                if (split.length >= 3) {
                    tv_lable1.setText(split[0]);
                    tv_lable2.setText(split[1]);
                    tv_lable3.setText(split[2]);

                    tv_lable1.setVisibility(View.VISIBLE);
                    tv_lable2.setVisibility(View.VISIBLE);
                    tv_lable3.setVisibility(View.VISIBLE);

                }
            }
        }
        // Type 1 means the fan is not yet followed back and shows the follow style. Any other type
        // shows mutual following.
        if (myFriendListBean.getType() == 1) {//尚未关注对方
            tvAddFriend.setText("关注");
            tvAddFriend.setBackgroundResource(R.drawable.shape_user_add_friend);
        } else {
            tvAddFriend.setText("互相关注");
            tvAddFriend.setBackgroundResource(R.drawable.shape_user_is_friend);

        }
        // The listeners capture the position from this bind rather than reading it at tap time.
        tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.TextClick(position);
            }
        });


        iv_friend_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument is always the fixed string "1".
                feedIdInter.onClicks(position, "1");

            }
        });
    }

    /**
     * Installs the follow-button callback for every instance.
     */
    public static void OnItemClick(AnJianInter anj) {
        addressInter = anj;
    }

    /**
     * Installs the avatar callback for every instance.
     */
    public static void onImageClick(FeedIdInter anj) {
        feedIdInter = anj;
    }
}
