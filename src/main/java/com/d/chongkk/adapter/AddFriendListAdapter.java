/*
 * Fills each friend-request row from an AddFriendListBean.BodyBean: the avatar through
 * Utils.setAvatar, plus the initiator name and remark. A tap on the add button goes to a handler
 * shared by every instance. AddFriendClick stores that handler in a static field, so it must be
 * called before any button is tapped, and the last call wins for all lists.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.AddFriendListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class AddFriendListAdapter extends BaseRecyclerViewAdapter<AddFriendListBean.BodyBean> {

    static AnJianInter anJianInter;

    public AddFriendListAdapter(Context context, int itemLayoutId, List<AddFriendListBean.BodyBean> datas) {
        super(context, itemLayoutId, datas);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView iv_friend_header = (ImageView) holder.getView(R.id.iv_friend_header);
        TextView tv_friend_name = (TextView) holder.getView(R.id.tv_friend_name);
        TextView tv_friend_content = (TextView) holder.getView(R.id.tv_friend_content);
        TextView tv_add_friend = (TextView) holder.getView(R.id.tv_add_friend);
        AddFriendListBean.BodyBean bodyBean = items.get(position);
        Utils.setAvatar(context,bodyBean.getInitiatorPortrait(),iv_friend_header);
        tv_friend_name.setText(bodyBean.getInitiatorName());
        tv_friend_content.setText(bodyBean.getRemark());

        // The listener captures the bind position, so the handler receives the index into items
        // that this row had when it was bound.
        tv_add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(position);
            }
        });

    }

    public static void AddFriendClick(AnJianInter anJianInter1) {
        anJianInter = anJianInter1;
    }

}
