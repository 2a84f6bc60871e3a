/*
 * Binds a list of post records to staggered grid cells, each showing a cover image, text, author
 * avatar, nickname and like count. onCreateViewHolder attaches three click listeners that read the
 * holder's current position and forward it to anJianInter or centerInter. onBindViewHolder then
 * fills the views from the record at that position. Every bind reconfigures the one RequestOptions
 * object the adapter holds and uses for all its Glide loads.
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

/**
 * Staggered grid of dynamic posts. Each instance has its own click callbacks anJianInter and
 * centerInter. Set them with RvClick and CenterClick before any click arrives.
 */
public class StaggeredGridAdapter extends RecyclerView.Adapter<StaggeredGridAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder read the caller's list;
     * changes to it show only after the adapter is notified.
     */
    private List<DynamicListBean.BodyBean.RecordsBean> mFruitList;
    public AnJianInter anJianInter;
    public AddressInter centerInter;

    /**
     * Shared by every bind; onBindViewHolder sets the same placeholder, fallback and error image
     * on it each time before loading.
     */
    RequestOptions options = new RequestOptions();

    static class ViewHolder extends RecyclerView.ViewHolder {
        View fruitView;
        ImageView fruitImage;
        TextView fruitName, tv_name, tv_zan;
        ImageView iv_header, iv_zan;
        LinearLayout ll_item;
        LinearLayout ll_info;
        ImageView iv_video_show;   //视频显示按钮图标


        public ViewHolder(View view) {
            super(view);
            fruitView = view;
            fruitImage = view.findViewById(R.id.iv_item_icon);
            fruitName = view.findViewById(R.id.tv_item_name);
            iv_header = view.findViewById(R.id.iv_header);
            ll_item = view.findViewById(R.id.ll_item);
            tv_name = view.findViewById(R.id.tv_name);
            tv_zan = view.findViewById(R.id.tv_zan);
            ll_info = view.findViewById(R.id.ll_info);
            iv_zan = view.findViewById(R.id.iv_zan);
            iv_video_show = view.findViewById(R.id.iv_video_show);

        }
    }

    public StaggeredGridAdapter(FragmentActivity activity, List<DynamicListBean.BodyBean.RecordsBean> fruitList) {
        mFruitList = fruitList;
        context = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fruit_item_staggered, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.fruitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind time,
                // so it reflects moves since binding; it is -1 (RecyclerView.NO_POSITION) when the
                // holder is no longer tied to an item, and that value is passed on as is.
                int position = holder.getAdapterPosition();
                anJianInter.TextClick(position);
            }
        });
        // Avatar taps go to centerInter.edit and like-icon taps to centerInter.Item, while image
        // taps go to anJianInter.TextClick.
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
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView reuses a holder only for the
        // same position; for example, the holder made for position 3 is never recycled into
        // position 4.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        options.placeholder(R.mipmap.icon_dynamic_location);
        options.fallback(R.mipmap.icon_dynamic_location);//url为空的时候,显示的图片
        options.error(R.mipmap.icon_dynamic_location);//图片加载失败后，显示的图片

        DynamicListBean.BodyBean.RecordsBean fruit = mFruitList.get(position);
        // Type 1 hides the iv_video_show icon and type 2 shows it; any other type value changes
        // neither the icon nor the image.
        if (fruit.getType() == 1) {
            holder.iv_video_show.setVisibility(View.GONE);
            // url is read as a JSON array of objects with an imageUrl key. A null or empty parse
            // result skips the load.
            JSONArray t = JSONArray.parseArray(fruit.getUrl());
            if (t!=null && !t.isEmpty()){
                JSONObject object = t.getJSONObject(0);
                String imageUrl = object.getString("imageUrl");
                Log.i("适配器图片地址: ", imageUrl);
                Glide.with(context).load(imageUrl).apply(options).into(holder.fruitImage);
            }
        }else if (fruit.getType()==2){
            holder.iv_video_show.setVisibility(View.VISIBLE);
            JSONArray t = JSONArray.parseArray(fruit.getUrl());
            if (t!=null){
                // Unlike type 1, an empty array is allowed here and the loop runs zero times. Each
                // URL targets the same fruitImage, and Glide drops the earlier request when a new
                // one targets that view, so the last entry is the one that stays shown.
                for (int i = 0; i < t.size(); i++) {
                    JSONObject object = t.getJSONObject(i);
                    String imageUrl = object.getString("imageUrl");
                    Log.i("适配器图片地址: ", imageUrl);
                    Glide.with(context).load(imageUrl).apply(options).into(holder.fruitImage);
                }
            }
        }

        // Zan 0 shows the unliked icon; any other value, such as 1, shows the liked one.
        if (fruit.getZan() == 0) {
            holder.iv_zan.setImageResource(R.mipmap.icon_second_unlike);
        } else {
            holder.iv_zan.setImageResource(R.mipmap.icon_second_like);
        }

        // A null content leaves whatever text the view already had.
        if (fruit.getContent() != null) {
            holder.fruitName.setText(SearchDetailActivity.unicode2String(fruit.getContent()));
        }
        Utils.setAvatar(context, fruit.getPortrait(), holder.iv_header);
        holder.tv_name.setText(fruit.getNickName());
        // Appending an empty string turns the count into text; passing the int to setText directly
        // would be read as a string resource id.
        holder.tv_zan.setText(fruit.getLikes() + "");
    }


    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    public void RvClick(AnJianInter anJianInter) {
        this.anJianInter = anJianInter;
    }
    public void CenterClick(AddressInter centerInter) {
        this.centerInter = centerInter;
    }

}
