/*
 * Binds each DynamicListBean record to an inflated fruit_item_staggered row. The row shows one
 * image taken from the record's JSON url field, an icon chosen by zan, and the content text run
 * through unicode2String. It also shows the avatar, nickname and like count. Clicks are forwarded
 * by adapter position to two static listeners that callers register through RvClick and
 * CenterClick. Both must be set before a row is tapped, because every click handler calls them
 * without a null check. The list passed in is held by reference, so changes to it reach the screen
 * only after a notify call.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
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
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.bean.DynamicListBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class UserHomePageAdapter extends RecyclerView.Adapter<UserHomePageAdapter.ViewHolder> {
    /**
     * Backing list shared with the caller: its size is the item count, and get(position) feeds
     * each bind.
     */
    private List<DynamicListBean.BodyBean.RecordsBean> mFruitList;
    RequestOptions options = new RequestOptions();
    /**
     * Static, so one registration is shared by every instance of this adapter; RvClick sets it,
     * and image clicks call TextClick on it.
     */
    public static AnJianInter anJianInter;
    private Context context;

    /**
     * Static receiver for avatar taps (edit) and zan icon taps (Item), set through CenterClick.
     */
    public static AddressInter centerInter;
    static class ViewHolder extends RecyclerView.ViewHolder {
        View fruitView;
        ImageView fruitImage;
        TextView fruitName,tv_zan,tv_name;
        ImageView iv_header;
        LinearLayout ll_info,ll_item;
        ImageView iv_zan,iv_video_show;

        public ViewHolder(View view) {
            super(view);
            fruitView = view;
            fruitImage = (ImageView) view.findViewById(R.id.iv_item_icon);
            fruitName = (TextView) view.findViewById(R.id.tv_item_name);
            iv_header=view.findViewById(R.id.iv_header);
            ll_item=view.findViewById(R.id.ll_item);
            tv_name=view.findViewById(R.id.tv_name);
            tv_zan=view.findViewById(R.id.tv_zan);
            ll_info=view.findViewById(R.id.ll_info);
            iv_zan=view.findViewById(R.id.iv_zan);
            iv_video_show=view.findViewById(R.id.iv_video_show);

        }
    }
    public UserHomePageAdapter(FragmentActivity activity, List<DynamicListBean.BodyBean.RecordsBean> mFruitList) {
        this.mFruitList=mFruitList;
        this.context=activity;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fruit_item_staggered, parent, false);

        final  ViewHolder holder = new ViewHolder(view);
        // Listeners are attached once per holder and read the position at click time through
        // getAdapterPosition, so they stay correct after items move; that value can be -1
        // (NO_POSITION) once the holder is no longer bound.
        holder.fruitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                anJianInter.TextClick(position);
            }
        });
        holder.iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                centerInter.edit(position);
            }
        });
        holder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                centerInter.Item(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        options.placeholder(R.mipmap.icon_dynamic_location);
        options.fallback(R.mipmap.icon_dynamic_location);
        options.error(R.mipmap.icon_dynamic_location);
        DynamicListBean.BodyBean.RecordsBean fruit = mFruitList.get(position);
        // Type 1 hides the video marker and shows the first image, and type 2 shows the marker;
        // any other type leaves the image and marker as the recycled view last had them.
        if (fruit.getType() == 1) {
            holder.iv_video_show.setVisibility(View.GONE);
            // url holds a JSON array of objects keyed by imageUrl. A null or empty parse result
            // skips the image load.
            JSONArray jsonArray = JSONArray.parseArray(fruit.getUrl());
            if (jsonArray != null && !jsonArray.isEmpty()) {
                String imageUrl = jsonArray.getJSONObject(0).getString("imageUrl");
                Log.i("适配器图片地址: ", imageUrl);
                Glide.with(context).load(imageUrl).into(holder.fruitImage);
            }
        } else if (fruit.getType() == 2) {
            holder.iv_video_show.setVisibility(View.VISIBLE);
            JSONArray jsonArray = JSONArray.parseArray(fruit.getUrl());
            if (jsonArray != null) {
                // Each load targets the same ImageView, and Glide cancels the earlier request on
                // that target, so for an array of three entries only the third image stays.
                for (int i = 0; i < jsonArray.size(); i++) {
                    String imageUrl = jsonArray.getJSONObject(i).getString("imageUrl");
                    Log.i("适配器图片地址: ", imageUrl);
                    Glide.with(context).load(imageUrl).into(holder.fruitImage);
                }
            }
        }
        // A zan of 0 selects the icon_second_unlike drawable; any other value, negatives included,
        // selects icon_second_like.
        if (fruit.getZan() == 0) {
            holder.iv_zan.setImageResource(R.mipmap.icon_second_unlike);
        } else {
            holder.iv_zan.setImageResource(R.mipmap.icon_second_like);
        }
        // When content is null, the text view keeps whatever a recycled row last held.
        if (fruit.getContent() != null) {
            holder. fruitName.setText(SearchDetailActivity.unicode2String(fruit.getContent()));
        }

        Utils.setAvatar(context, fruit.getPortrait(), holder.iv_header);

        holder. tv_name.setText(fruit.getNickName());
        // Appending "" turns the like count into a String, so setText receives text whatever type
        // getLikes returns.
        holder. tv_zan.setText(fruit.getLikes()+"");

    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }
    public static void RvClick(AnJianInter inter){
        anJianInter=inter;
    }
    public static void CenterClick(AddressInter inter){
        centerInter=inter;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position, and onCreateViewHolder runs once per position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
