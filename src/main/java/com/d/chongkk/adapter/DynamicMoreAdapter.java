/*
 * Shows a grid of posts, each with one cover image, an optional video mark, a like icon and like
 * count, the author's avatar and name, and the post text decoded by
 * SearchDetailActivity.unicode2String. Click listeners are attached once per holder in
 * onCreateViewHolder and look up the row with getAdapterPosition at click time. Cover clicks go to
 * anJianInter, avatar clicks to centerInter.edit and like clicks to centerInter.Item. Both
 * callbacks are static fields set through RvClick and CenterClick, so they are shared by every
 * instance and must be set before the first click.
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
import com.d.chongkk.activity.first.DynamicMoreActivity;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.bean.DynamicMoreBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DynamicMoreAdapter extends RecyclerView.Adapter<DynamicMoreAdapter.ViewHolder> {
    private Context context;
    List<DynamicMoreBean.BodyBean> bean = new ArrayList<>();
    public static AnJianInter anJianInter;
    public static AddressInter centerInter;

    /**
     * Looks each child view up once per inflated row, so binds do not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View fruitView;
        ImageView fruitImage;
        TextView fruitName;
        ImageView iv_header;
        LinearLayout ll_item;
        TextView tv_name;
        TextView tv_zan;
        LinearLayout ll_info;
        ImageView iv_zan;

        ImageView iv_video_show;


        public ViewHolder(View fruitView) {
            super(fruitView);
            this.fruitView = fruitView;
            fruitImage = fruitView.findViewById(R.id.iv_item_icon);
            fruitName = fruitView.findViewById(R.id.tv_item_name);
            iv_header = fruitView.findViewById(R.id.iv_header);

            ll_item = fruitView.findViewById(R.id.ll_item);
            tv_name = fruitView.findViewById(R.id.tv_name);
            tv_zan = fruitView.findViewById(R.id.tv_zan);
            ll_info = fruitView.findViewById(R.id.ll_info);
            iv_zan = fruitView.findViewById(R.id.iv_zan);

            iv_video_show = fruitView.findViewById(R.id.iv_video_show);


        }
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show after a notify call.
     */
    public DynamicMoreAdapter(DynamicMoreActivity context, List<DynamicMoreBean.BodyBean> bean) {
        this.context = context;
        this.bean = bean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fruit_item_staggered, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.fruitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This can be RecyclerView.NO_POSITION (-1) while the row is being removed, and
                // the value is passed on as is.
                int position = holder.getAdapterPosition();
                anJianInter.TextClick(position);
            }
        });

        holder.iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                centerInter.edit(position);
            }
        });


        holder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                centerInter.Item(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DynamicMoreBean.BodyBean bean1 = bean.get(position);
        // Both types load into fruitImage, and only type 2 shows the video mark. Each load targets
        // the same view, so the last array entry is the image that remains.
        if (bean1.getType() == 1) {
            holder.iv_video_show.setVisibility(View.GONE);
            JSONArray json = JSONArray.parseArray(bean1.getUrl());
            if (json != null) {
                for (int i = 0; i < json.size(); i++) {
                    String imgUrl = json.getJSONObject(i).getString("imageUrl");
                    Log.i("适配器图片地址: ", imgUrl);
                    Glide.with(context).load(imgUrl).into(holder.fruitImage);
                }
            }

        } else if (bean1.getType() == 2) {
            holder.iv_video_show.setVisibility(View.VISIBLE);
            JSONArray json = JSONArray.parseArray(bean1.getUrl());
            if (json != null) {
                for (int i = 0; i < json.size(); i++) {
                    String imgUrl = json.getJSONObject(i).getString("imageUrl");
                    Log.i("适配器图片地址: ", imgUrl);
                    Glide.with(context).load(imgUrl).into(holder.fruitImage);
                }
            }
        }


        if (bean1.getZan() == 0) {
            holder.iv_zan.setImageResource(R.mipmap.icon_second_unlike);
        } else {
            holder.iv_zan.setImageResource(R.mipmap.icon_second_like);
        }


        // A null content leaves whatever text the view already had.
        if (bean1.getContent() != null) {
            holder.fruitName.setText(SearchDetailActivity.unicode2String(bean1.getContent()));
        }

        Utils.setAvatar(context, bean1.getPortrait(), holder.iv_header);
        holder.tv_name.setText(bean1.getNickName());
        // The count is turned into a String first, because setText(int) would treat it as a
        // resource id.
        holder.tv_zan.setText(bean1.getLikes() + "");
    }

    /**
     * 返回item总数
     */
    @Override
    public int getItemCount() {
        return bean.size();
    }

    public static void RvClick(AnJianInter anjianInter) {
        DynamicMoreAdapter.anJianInter = anjianInter;
    }

    public static void CenterClick(AddressInter centerInter) {
        DynamicMoreAdapter.centerInter = centerInter;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. RecyclerView then never reuses
        // a holder at another position, so onCreateViewHolder runs once per position.
        return position;
    }


}
