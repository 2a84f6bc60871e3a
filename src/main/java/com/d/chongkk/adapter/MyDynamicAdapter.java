/*
 * Feeds a list of dynamic posts from a list it keeps by reference, inflating fruit_item_staggered
 * for each row. Each holder gets its click handlers once, when it is created, and they look up the
 * current adapter position at tap time. onBindViewHolder fills the image, video badge, like state,
 * text, avatar, name and like count. Image taps go to the static AnJianInter from RvClick, and
 * avatar and like taps go to the static AddressInter from CenterClick; all instances share both.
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
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.bean.DynamicListBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class MyDynamicAdapter extends RecyclerView.Adapter<MyDynamicAdapter.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show up after a notify call;
     * getItemCount reads its size.
     */
    private List<DynamicListBean.BodyBean.RecordsBean> mFruitList;
    private Context context;
    public static AnJianInter anJianInter;
    public static AddressInter centerInter;

    /**
     * Shared by every bind; each bind sets the same three placeholder images on it.
     */
    RequestOptions options = new RequestOptions();

    public MyDynamicAdapter(FragmentActivity context, List<DynamicListBean.BodyBean.RecordsBean> mFruitList) {
        this.mFruitList = mFruitList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fruit_item_staggered, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.fruitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition reflects moves and removals made since binding, unlike a
                // position captured in onBindViewHolder. RecyclerView returns NO_POSITION (-1)
                // when the holder has no position at that moment, and that value is passed on as
                // is.
                int position = holder.getAdapterPosition();
                anJianInter.TextClick(position);
            }
        });
        holder.iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Avatar taps call edit and like-icon taps call Item on the same listener.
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        options.placeholder(R.mipmap.icon_dynamic_location);
        options.fallback(R.mipmap.icon_dynamic_location);
        options.error(R.mipmap.icon_dynamic_location);
        DynamicListBean.BodyBean.RecordsBean recordsBean = mFruitList.get(position);
        // Type 1 hides the video badge and shows the first image, and type 2 shows the badge; any
        // other type leaves both as they were.
        if (recordsBean.getType() == 1) {
            holder.iv_video_show.setVisibility(View.GONE);
            JSONArray urlJson = JSONArray.parseArray(recordsBean.getUrl());
            if (urlJson != null && !urlJson.isEmpty()) {
                JSONObject jsonObject1 = urlJson.getJSONObject(0);
                String imgUrl = jsonObject1.getString("imageUrl");
                Log.i("适配器图片地址: ", imgUrl);
                Glide.with(context)
                        .load(imgUrl)
                        .apply(options).into(holder.fruitImage);
            }

        } else if (recordsBean.getType() == 2) {
            holder.iv_video_show.setVisibility(View.VISIBLE);
            JSONArray urlJson = JSONArray.parseArray(recordsBean.getUrl());
            if (urlJson != null) {
                // Each entry is loaded into the same ImageView. Glide cancels the earlier request
                // on a target when a new one starts, so with several entries the last one is what
                // stays.
                for (int i = 0; i < urlJson.size(); i++) {
                    JSONObject jsonObject1 = urlJson.getJSONObject(i);
                    String imgUrl = jsonObject1.getString("imageUrl");
                    Log.i("适配器图片地址: ", imgUrl);
                    Glide.with(context)
                            .load(imgUrl)
                            .apply(options).into(holder.fruitImage);
                }
            }

        }


        // A zan value of 0 shows the unliked icon; any other value shows the liked one.
        if (recordsBean.getZan() == 0) {
            holder.iv_zan.setImageResource(R.mipmap.icon_second_unlike);
        } else {
            holder.iv_zan.setImageResource(R.mipmap.icon_second_like);
        }
        if (recordsBean.getContent() != null) {
            holder.fruitName.setText(SearchDetailActivity.unicode2String(recordsBean.getContent()));
        }

        Utils.setAvatar(context, recordsBean.getPortrait(), holder.iv_header);
        holder.tv_name.setText(recordsBean.getNickName());
        // Appending an empty string turns the like count into a String, so setText shows it as
        // text.
        holder.tv_zan.setText(recordsBean.getLikes() + "");

    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    public static void RvClick(AnJianInter anJianInter) {
        MyDynamicAdapter.anJianInter = anJianInter;
    }

    public static void CenterClick(AddressInter centerInter) {
        MyDynamicAdapter.centerInter = centerInter;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. RecyclerView then reuses a
        // holder only for the same position, so onCreateViewHolder runs for each new position
        // shown.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View fruitView;
        ImageView fruitImage;
        TextView fruitName, tv_name, tv_zan;
        ImageView iv_header, iv_zan, iv_video_show;
        LinearLayout ll_item, ll_info;

        public ViewHolder(View view) {
            super(view);
            fruitView = view;
            fruitImage = (ImageView) view.findViewById(R.id.iv_item_icon);
            fruitName = (TextView) view.findViewById(R.id.tv_item_name);
            iv_header = view.findViewById(R.id.iv_header);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tv_name = view.findViewById(R.id.tv_name);
            tv_zan = view.findViewById(R.id.tv_zan);
            ll_info = view.findViewById(R.id.ll_info);
            iv_zan = view.findViewById(R.id.iv_zan);
            iv_video_show = view.findViewById(R.id.iv_video_show);
        }
    }

}
