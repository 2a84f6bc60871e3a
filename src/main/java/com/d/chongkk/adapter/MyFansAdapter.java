/*
 * Binds follower entries: avatar, nickname, a sentence built around the path through which each
 * one followed, and a button whose label and background depend on type. Button taps send the
 * position to the static AnJianInter, which is set through AddFriendClick and shared by all
 * instances.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.MyFansBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class MyFansAdapter extends BaseRecyclerViewAdapter<MyFansBean.BodyBean> {
    static AnJianInter anJianInter;

    public MyFansAdapter(Context context, int layoutId, List<MyFansBean.BodyBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView ivFriendHeader=(ImageView)holder.getView(R.id.iv_friend_header);
        TextView tvFriendName=holder.getView(R.id.tv_friend_name);
        TextView tvFriendContent=holder.getView(R.id.tv_friend_content);
        TextView tvAddFriend=holder.getView(R.id.tv_add_friend);

        MyFansBean.BodyBean bodyBean=items.get(position);
        Utils.setAvatar(context,bodyBean.getPortrait(),ivFriendHeader);
        tvFriendName.setText(bodyBean.getNickName());
        // getPath is inserted between two fixed fragments; a null path is appended as "null".
        tvFriendContent.setText("通过"+bodyBean.getPath()+"关注了你");
        // Type 1 shows the follow label with the add background; any other type shows the mutual
        // label with the friend background.
        if(bodyBean.getType()==1){
            tvAddFriend.setText("关注");
            tvAddFriend.setBackgroundResource(R.drawable.shape_user_add_friend);
        }else {
            tvAddFriend.setText("互相关注");
            tvAddFriend.setBackgroundResource(R.drawable.shape_user_is_friend);
        }

        tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the button reports a tap, with the position captured when the row was
                // bound.
                anJianInter.TextClick(position);
            }
        });
        
        
    }
    public static void AddFriendClick(AnJianInter anJianInter){
        MyFansAdapter.anJianInter=anJianInter;
    }
}
