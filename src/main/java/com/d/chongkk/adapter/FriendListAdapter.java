/*
 * Lists followed users with nickname, avatar and up to three labels. Holders are created with a
 * listener that records the tapped row in index and redraws the list. However, each bind replaces
 * that listener with one that hands the name view, avatar view and position to the static
 * ContactListInter set by textContactLi. Data can be swapped with setDatas and read back with
 * getDatas, and a null list shows no rows.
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
import com.d.chongkk.bean.MyAttentionBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.ContactListInter;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.Utils;

import java.util.List;

/**
 * 用户列表
 */
public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.ViewHolder> {

    protected LayoutInflater mInflater;
    SPUtils spUtils = SPUtils.getInstance();

    protected Context mContext;
    List<MyAttentionBean.BodyBean> mDatas;
    static AnJianInter anJianInter;
    /**
     * Position of the last row tapped through the creation-time listener; -1 means none.
     */
    int index = -1;

    /**
     * Static, so every instance shares the contact-tap callback.
     */
    static ContactListInter contactListInter;

    public FriendListAdapter(Context context, List<MyAttentionBean.BodyBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public List<MyAttentionBean.BodyBean> getDatas() {
        return mDatas;
    }

    /**
     * Only swaps the reference and returns this for chaining. The caller must notify the adapter
     * for the rows to change.
     */
    public FriendListAdapter setDatas(List<MyAttentionBean.BodyBean> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_friend, parent, false);

        //item 的监听事件
        final ViewHolder holder = new ViewHolder(view);
        holder.rl_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, then redraws every row.
                index = holder.getAdapterPosition();
                notifyDataSetChanged();

            }
        });
        return holder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MyAttentionBean.BodyBean myFriendListBean = mDatas.get(position);
        holder.tvCity.setText(myFriendListBean.getNickName());
        Utils.setAvatar(mContext, myFriendListBean.getPortrait(), holder.iv_friend_header);
        // Replaces the listener set in onCreateViewHolder. After binding, a row tap goes to
        // contactListInter instead of updating index, using the position from this bind.
        holder.rl_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactListInter.ContactClick(holder.tvCity, holder.iv_friend_header, position);
            }
        });


        // Reset before each bind because holders are recycled. Each branch below then shows only
        // the labels it fills.
        holder.tv_lable1.setVisibility(View.GONE);
        holder.tv_lable2.setVisibility(View.GONE);
        holder.tv_lable3.setVisibility(View.GONE);
        if (TextUtils.isEmpty(myFriendListBean.getLabel())) {
            // INVISIBLE keeps the label row's space in the layout.
            holder.ll_lable.setVisibility(View.INVISIBLE);
        } else {
            // Labels are comma-separated, and at most three are shown. Trailing empty strings are
            // dropped, so ",," yields zero labels and hides the container. Counts of 3 or more
            // show the first three labels.
            String label = myFriendListBean.getLabel();
            String[] split = label.split(",");
            if (split.length == 0) {
                holder.ll_lable.setVisibility(View.INVISIBLE);

            } else {
                holder.ll_lable.setVisibility(View.VISIBLE);
                if (split.length == 1) {
                    holder.tv_lable1.setText(split[0]);
                    holder.tv_lable1.setVisibility(View.VISIBLE);
                }
                if (split.length == 2) {
                    holder.tv_lable1.setText(split[0]);
                    holder.tv_lable2.setText(split[1]);

                    holder.tv_lable1.setVisibility(View.VISIBLE);
                    holder.tv_lable2.setVisibility(View.VISIBLE);


                }
                if (split.length >= 3) {
                    holder.tv_lable1.setText(split[0]);
                    holder.tv_lable2.setText(split[1]);
                    holder.tv_lable3.setText(split[2]);

                    holder.tv_lable1.setVisibility(View.VISIBLE);
                    holder.tv_lable2.setVisibility(View.VISIBLE);
                    holder.tv_lable3.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    /**
     * Installs the contact-tap callback for every instance.
     */
    public static void textContactLi(ContactListInter ccl) {
        contactListInter = ccl;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (mDatas != null) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the views of item_friend once per holder. tvCity holds the nickname.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        RelativeLayout rl_friend;
        ImageView iv_friend_header;
        View content;
        LinearLayout ll_lable;
        TextView tv_lable1, tv_lable2, tv_lable3;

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

        }
    }

    /**
     * Sets the static anJianInter for every instance.
     */
    public static void OnClickBlack(AnJianInter anj) {
        anJianInter = anj;
    }

}
