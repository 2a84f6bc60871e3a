/*
 * Binds a list of search-result posts into staggered cards, each showing a thumbnail, an optional
 * video badge, a like icon and count, text, an avatar and a nickname. Click handlers are attached
 * once per holder in onCreateViewHolder. They look up the row's position only when tapped, then
 * forward it to the static callbacks installed through RvClick and CenterClick. Because those
 * callbacks are static, every instance of the adapter shares them, and they must be set before the
 * first tap reaches a row.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.FirstSearchActivity;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.bean.FirstSearchBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class FirstSearchDynamicsAdapter extends RecyclerView.Adapter<FirstSearchDynamicsAdapter.ViewHolder> {

    private Context context;
    /**
     * Receives thumbnail taps. It is set by RvClick and shared across all instances.
     */
    public static AnJianInter anJianInter;
    /**
     * Receives avatar taps through edit and like-icon taps through Item. It is set by CenterClick.
     */
    public static AddressInter addressInter;
    List<FirstSearchBean.BodyBean.UserDynamicsBean> dynamicsBeans;

    /**
     * Keeps a reference to the list passed in rather than a copy, so later changes to that list
     * appear once the adapter is notified.
     */
    public FirstSearchDynamicsAdapter(FirstSearchActivity context, List<FirstSearchBean.BodyBean.UserDynamicsBean> userDynamics) {
        this.context = context;
        this.dynamicsBeans = userDynamics;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fruit_item_staggered, parent, false);

        final ViewHolder holder = new ViewHolder(view);

        // getAdapterPosition is read at tap time, not at creation, because one holder is reused
        // for many rows.
        holder.fruitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                anJianInter.TextClick(position);
            }
        });
        holder.iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                addressInter.edit(position);

            }
        });
        holder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                addressInter.Item(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FirstSearchBean.BodyBean.UserDynamicsBean userDynamicsBean = dynamicsBeans.get(position);
        // Type 1 is handled as an image post and type 2 as a video post. Both take their thumbnail
        // from the url field and differ only in the video badge.
        if (userDynamicsBean.getType() == 1) {
            //隐藏视频图标
            holder.iv_video_show.setVisibility(View.GONE);
            // url holds a JSON array of objects, each with an imageUrl key. A null parse result
            // skips loading.
            JSONArray array = JSONArray.parseArray(userDynamicsBean.getUrl());
            if (array != null) {
                // Every entry is loaded into the same view, and each new Glide request on a view
                // replaces the one before it. So the last entry's image is the one shown: entries
                // a and b leave b displayed.
                for (int i = 0; i < array.size(); i++) {
                    String thumbnailUrl = array.getJSONObject(i).getString("imageUrl");
                    Log.i("适配器图片地址: ", thumbnailUrl);
                    Glide.with(context).load(thumbnailUrl).into(holder.fruitImage);
                }
            }
        } else if (userDynamicsBean.getType() == 2) {
            //显示视频图标
            holder.iv_video_show.setVisibility(View.VISIBLE);
            //获取视频缩略图
            JSONArray array = JSONArray.parseArray(userDynamicsBean.getUrl());
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    String thumbnailUrl = array.getJSONObject(i).getString("imageUrl");
                    Log.i("适配器图片地址: ", thumbnailUrl);
                    Glide.with(context).load(thumbnailUrl).into(holder.fruitImage);
                }

            }
        }

        // A zan of 0 shows the unliked icon; any other value shows the liked one.
        if (userDynamicsBean.getZan() == 0) {
            holder.iv_zan.setImageResource(R.mipmap.icon_second_unlike);
        } else {
            holder.iv_zan.setImageResource(R.mipmap.icon_second_like);
        }

        if (userDynamicsBean.getContent() != null) {
            // The content is passed through unicode2String before display.
            holder.fruitName.setText(SearchDetailActivity.unicode2String(userDynamicsBean.getContent()));
        }

        /**
         * 设置头像
         */
        Utils.setAvatar(context, userDynamicsBean.getPortrait(), holder.iv_header);

        /**
         * 设置名字
         */
        holder.tv_name.setText(userDynamicsBean.getNickName());
        /**
         * 设置点赞总数
         */
        holder.tv_zan.setText("" + userDynamicsBean.getLikes());

    }

    @Override
    public int getItemCount() {
        // The count always follows the list given to the constructor.
        return dynamicsBeans.size();
    }

    /**
     * Finds the views of fruit_item_staggered once per holder, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View fruitView;
        ImageView fruitImage, iv_header, iv_zan,iv_video_show;
        TextView fruitName, tv_name, tv_zan;
        LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
            fruitView = itemView;
            fruitImage = itemView.findViewById(R.id.iv_item_icon);
            iv_video_show = itemView.findViewById(R.id.iv_video_show);
            fruitName = itemView.findViewById(R.id.tv_item_name);
            iv_header = itemView.findViewById(R.id.iv_header);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_zan = itemView.findViewById(R.id.iv_zan);
            tv_zan = itemView.findViewById(R.id.tv_zan);

        }
    }

    /**
     * Installs the thumbnail-tap callback for every instance at once.
     */
    public static void RvClick(AnJianInter anj) {
        anJianInter = anj;
    }

    /**
     * Installs the avatar and like-icon callback for every instance at once.
     */
    public static void CenterClick(AddressInter anj) {
        addressInter = anj;
    }


}
