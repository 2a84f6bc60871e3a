/*
 * Shows search-result posts in a staggered grid. Each cell gets a cover image parsed from the
 * post's JSON url field, a video badge for video posts, the content text, the author's avatar and
 * name, and a like count with a liked or unliked icon. Click listeners are attached once per
 * holder when it is created and read the holder's current adapter position at tap time. Image taps
 * go to anJianInter, and avatar and like taps go to centerInter. Both are static, shared by every
 * instance, and must be registered through RvClick and CenterClick before any tap.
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

public class SearchGridAdapter extends RecyclerView.Adapter<SearchGridAdapter.ViewHolder> {
    private List<DynamicListBean.BodyBean.RecordsBean> mFruitList;
    private Context context;
    /**
     * Every bind shares this object, and onBindViewHolder resets the same placeholder, fallback
     * and error images on it before loading.
     */
    RequestOptions options = new RequestOptions();
    public static AddressInter centerInter;
    public static AnJianInter anJianInter;


    /**
     * Caches the views of one fruit_item_staggered cell so binding does not search the layout
     * again.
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
            iv_video_show=view.findViewById(R.id.iv_video_show);
        }
    }

    /**
     * The activity is kept as the context for Glide and avatar loading. The list is held as given,
     * so changes to it show only after the caller notifies the adapter.
     */
    public SearchGridAdapter(FragmentActivity activity, List<DynamicListBean.BodyBean.RecordsBean> fruitList) {
        mFruitList = fruitList;
        context=activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fruit_item_staggered, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.fruitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind. It is
                // RecyclerView.NO_POSITION (-1) if the item was removed before the layout updated.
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        options.placeholder(R.mipmap.icon_dynamic_location);//加载占位图
        options.fallback(R.mipmap.icon_dynamic_location);//url地址为空时要显示的图片
        options.error(R.mipmap.icon_dynamic_location);//当加载失败时，显示errorDrawable
        DynamicListBean.BodyBean.RecordsBean recordsBean = mFruitList.get(position);
        // Type 1 is an image post, so the badge is hidden and only the first array entry's
        // imageUrl is loaded. A null or empty array leaves the image view untouched.
        if (recordsBean.getType() == 1) {
            holder.iv_video_show.setVisibility(View.GONE);
            JSONArray jsonArray = JSONArray.parseArray(recordsBean.getUrl());
            if (jsonArray != null && !jsonArray.isEmpty()) {
                JSONObject jsonObjek = jsonArray.getJSONObject(0);
                String imageUrl = jsonObjek.getString("imageUrl");
                Log.i("适配器图片地址: ", imageUrl);
                Glide.with(context)
                        .load(imageUrl)
                        .apply(options)
                        .into(holder.fruitImage);
            }
        } else if (recordsBean.getType() == 2) {
            // Type 2 shows the video badge, and each array entry's imageUrl is loaded into the
            // same image view in order. Posts of any other type change neither the image nor the
            // badge.
            holder.iv_video_show.setVisibility(View.VISIBLE);
            JSONArray jsonArray = JSONArray.parseArray(recordsBean.getUrl());
//            在此做圈子中视频的显示
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObjek = jsonArray.getJSONObject(i);
                    String imageUrl = jsonObjek.getString("imageUrl");
                    Log.i("适配器图片地址: ", imageUrl);
                    Glide.with(context)
                            .load(imageUrl)
                            .apply(options)
                            .into(holder.fruitImage);
                }
            }
        }
        // Zero means not liked, and any other value shows the liked icon.
        if (recordsBean.getZan() == 0) {
            holder.iv_zan.setImageResource(R.mipmap.icon_second_unlike);
        } else {
            holder.iv_zan.setImageResource(R.mipmap.icon_second_like);
        }
        // Content goes through unicode2String before display. A null content leaves the text view
        // unchanged.
        if (recordsBean.getContent() != null) {
            holder.fruitName.setText(SearchDetailActivity.unicode2String(recordsBean.getContent()));
        }
        Utils.setAvatar(context,recordsBean.getPortrait(),holder.iv_header);
        holder.tv_name.setText(recordsBean.getNickName());
        holder.tv_zan.setText("" + recordsBean.getLikes());
    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    public static void RvClick(AnJianInter anJianInter1) {
        anJianInter = anJianInter1;
    }

    //头像
    public static void CenterClick(AddressInter centerInter1) {
        centerInter = centerInter1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
