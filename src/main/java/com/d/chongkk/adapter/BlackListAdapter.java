/*
 * Lists blocked friends from FriendListBean.BodyBean, showing nick name, avatar and up to three
 * labels split from userLabel. Two static handlers, shared by all instances, receive taps.
 * OnClickBlack sets the one that is told about the clear button by adapter position. textContactLi
 * sets the one that is given the row's name and avatar views plus its bind position. Both must be
 * registered before a row is tapped. setDatas swaps the list reference and returns the adapter for
 * chaining; the RecyclerView sees the new rows after a notify call.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.bean.FriendListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.ContactListInter;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    List<FriendListBean.BodyBean> mDatas;

    SPUtils spUtils = SPUtils.getInstance();


    static AnJianInter anJianInter;
    /**
     * Starts at -1 and is overwritten by each tap handled through the listeners set in
     * onCreateViewHolder.
     */
    int index = -1;
    static ContactListInter contactListInter;

    public BlackListAdapter(Context context, List<FriendListBean.BodyBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<FriendListBean.BodyBean> getDatas() {
        return mDatas;
    }

    public BlackListAdapter setDatas(List<FriendListBean.BodyBean> datas) {
        this.mDatas = datas;
        return this;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_black, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        holder.rl_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });

        // getAdapterPosition is read at tap time rather than at creation, since one holder serves
        // many positions over its life. It can be RecyclerView.NO_POSITION (-1) while a change is
        // pending.
        holder.tv_clear_black_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = holder.getAdapterPosition();
                anJianInter.TextClick(index);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        FriendListBean.BodyBean bodyBean = mDatas.get(position);


        holder.tvCity.setText(bodyBean.getNickName());

        Utils.setAvatar(mContext, bodyBean.getPortrait(), holder.iv_friend_header);
        // Set on every bind, so the captured position and views match the current item.
        holder.rl_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactListInter.ContactClick(holder.tvCity, holder.iv_friend_header, position);
            }
        });


        // Reset all label views first, because holders are recycled and would otherwise keep the
        // labels of the item they showed before.
        holder.ll_lable.setVisibility(View.INVISIBLE);
        holder.tv_lable1.setVisibility(View.GONE);
        holder.tv_lable2.setVisibility(View.GONE);
        holder.tv_lable3.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bodyBean.getUserLabel())) {
            // split drops trailing empty strings, so a userLabel made only of commas, such as
            // ",,", yields length 0 and hides the container, while "a,b" fills the first two
            // labels.
            String[] s1 = bodyBean.getUserLabel().split(",");
            if (s1.length == 0) {
                holder.ll_lable.setVisibility(View.INVISIBLE);
            } else {
                holder.ll_lable.setVisibility(View.VISIBLE);
                // Only lengths 1 to 3 fill labels; with four or more parts the container shows but
                // all three labels stay hidden.
                if (s1.length == 1) {
                    holder.tv_lable1.setText(s1[0]);
                    holder.tv_lable1.setVisibility(View.VISIBLE);
                }
                if (s1.length == 2) {
                    holder.tv_lable1.setText(s1[0]);
                    holder.tv_lable2.setText(s1[1]);
                    holder.tv_lable1.setVisibility(View.VISIBLE);
                    holder.tv_lable2.setVisibility(View.VISIBLE);
                }
                if (s1.length == 3) {
                    holder.tv_lable1.setText(s1[0]);
                    holder.tv_lable2.setText(s1[1]);
                    holder.tv_lable3.setText(s1[2]);
                    holder.tv_lable1.setVisibility(View.VISIBLE);
                    holder.tv_lable2.setVisibility(View.VISIBLE);
                    holder.tv_lable3.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public static void textContactLi(ContactListInter inter) {
        contactListInter = inter;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCity;
        View content;
        RelativeLayout rl_friend;
        LinearLayout ll_lable;
        TextView tv_lable1, tv_lable2, tv_lable3;
        TextView tv_clear_black_list;
        ImageView iv_friend_header;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tvCity);
            iv_friend_header = (ImageView) itemView.findViewById(R.id.iv_friend_header);
            content = itemView.findViewById(R.id.content);
            rl_friend = itemView.findViewById(R.id.rl_friend);
            ll_lable = itemView.findViewById(R.id.ll_lable);
            tv_lable1 = itemView.findViewById(R.id.tv_lable1);
            tv_lable2 = itemView.findViewById(R.id.tv_lable2);
            tv_lable3 = itemView.findViewById(R.id.tv_lable3);
            tv_clear_black_list = (TextView) itemView.findViewById(R.id.tv_clear_black_list);
        }
    }

    public static void OnClickBlack(AnJianInter inter) {
        anJianInter = inter;
    }

}
