/*
 * Shows the friend list with nickname, avatar and up to three labels. A tap on the chat icon calls
 * edit, and a tap on the row calls Item, on the static AddressInter set through onChatClick. Both
 * pass the bound position, and every instance shares that callback.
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
import com.d.chongkk.bean.FriendListFragBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class FriendListFragAdapter extends BaseRecyclerViewAdapter<FriendListFragBean.BodyBean> {

    /**
     * Receives both chat taps and row taps. It is static, so onChatClick sets it once for all
     * instances.
     */
    static AddressInter addressInter;
    static AnJianInter anJianInter;

    public FriendListFragAdapter(Context context, int layoutResId, List<FriendListFragBean.BodyBean> items) {
        super(context, layoutResId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        TextView tvCity = holder.getView(R.id.tvCity);
        ImageView iv_friend_header = holder.getView(R.id.iv_friend_header);
        LinearLayout content = holder.getView(R.id.content);
        RelativeLayout rl_friend = holder.getView(R.id.rl_friend);

        LinearLayout ll_lable = holder.getView(R.id.ll_lable);
        TextView tv_lable1 = holder.getView(R.id.tv_lable1);
        TextView tv_lable2 = holder.getView(R.id.tv_lable2);
        TextView tv_lable3 = holder.getView(R.id.tv_lable3);


        ImageView iv_chat = holder.getView(R.id.iv_chat);

        final FriendListFragBean.BodyBean myFriendListBean = items.get(position);
        tvCity.setText(myFriendListBean.getNickName());


        Utils.setAvatar(context, myFriendListBean.getPortrait(), iv_friend_header);
        // The listeners capture the position from this bind rather than reading it at tap time.
        iv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.edit(position);
            }
        });

        rl_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.Item(position);
            }
        });

        /**
         * 设置标签
         */
        if (TextUtils.isEmpty(myFriendListBean.getLabel())) {
            // INVISIBLE keeps the label row's space in the layout.
            ll_lable.setVisibility(View.INVISIBLE);
        } else {
            String label = myFriendListBean.getLabel();
            // Labels are comma-separated, and trailing empty entries are dropped. So "a,b," gives
            // two labels and ",," gives none, which hides the row.
            String[] split = label.split(",");
            if (split.length == 0) {
                ll_lable.setVisibility(View.INVISIBLE);

            } else {
                ll_lable.setVisibility(View.VISIBLE);
                // No reset runs before these branches, so each branch sets the visibility of all
                // three label views itself. For example, one label shows the first view and hides
                // the other two.
                if (split.length == 1) {
                    tv_lable1.setText(split[0]);
                    tv_lable1.setVisibility(View.VISIBLE);
                    tv_lable2.setVisibility(View.GONE);
                    tv_lable3.setVisibility(View.GONE);
                }
                if (split.length == 2) {
                    tv_lable1.setText(split[0]);
                    tv_lable2.setText(split[1]);

                    tv_lable1.setVisibility(View.VISIBLE);
                    tv_lable2.setVisibility(View.VISIBLE);
                    tv_lable3.setVisibility(View.GONE);


                }
                // Exactly three labels fill all three views.
                if (split.length == 3) {
                    tv_lable1.setText(split[0]);
                    tv_lable2.setText(split[1]);
                    tv_lable3.setText(split[2]);

                    tv_lable1.setVisibility(View.VISIBLE);
                    tv_lable2.setVisibility(View.VISIBLE);
                    tv_lable3.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    public static void onChatClick(AddressInter anj) {
        addressInter = anj;
    }
}
