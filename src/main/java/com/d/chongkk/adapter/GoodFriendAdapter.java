/*
 * Shows feed records as cards: a cover image loaded with Glide from the JSON url field, a video
 * marker for type 2, content text, the author's avatar and name, and a like icon with its count.
 * Click listeners are attached once per holder in onCreateViewHolder. Each listener reads the
 * holder's current adapter position at tap time and calls a static callback set through RvClick or
 * CenterClick. Cover taps go to AnJianInter, while avatar and like taps go to the edit and Item
 * methods of AddressInter. Both callbacks must be set before any tap.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.bean.GoodFriendBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class GoodFriendAdapter extends RecyclerView.Adapter<GoodFriendAdapter.ViewHolder> {

    private Context context;

    public static AnJianInter anJianInter;

    public static AddressInter centerInter;

    /**
     * One RequestOptions object is shared by every bind, and onBindViewHolder sets the same
     * placeholder, fallback, error and corner options on it each time.
     */
    RequestOptions options = new RequestOptions();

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

            iv_video_show = view.findViewById(R.id.iv_video_show);

        }

    }

    private List<GoodFriendBean.BodyBean.RecordsBean> mFruitList;

    public GoodFriendAdapter(FragmentActivity activity, List<GoodFriendBean.BodyBean.RecordsBean> fruitList) {
        mFruitList = fruitList;
        context = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fruit_item_staggered, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.fruitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder's
                // position is pending a layout pass, and that value is passed on unchanged.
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
    public void onBindViewHolder(ViewHolder holder, int position) {

        options.placeholder(R.mipmap.icon_dynamic_location);// 加载时里面是这个图片
        options.fallback(R.mipmap.icon_dynamic_location);//url为空时显示这个图片
        options.error(R.mipmap.icon_dynamic_location);//加载失败显示这个图片
        // The corner radius is 15 pixels and applies to every image loaded with these options.
        options.transforms(new RoundedCorners(15));

        GoodFriendBean.BodyBean.RecordsBean data = mFruitList.get(position);
        if (data.getType() == 1){
            holder.iv_video_show.setVisibility(View.GONE);
            holder.iv_video_show.setVisibility(View.GONE);
            // url holds a JSON array of objects, each with an imageUrl key. For type 1 only the
            // first entry is shown, and a null or empty array leaves fruitImage untouched.
            JSONArray data1 = JSONArray.parseArray(data.getUrl());
            if (data1 != null && !data1.isEmpty()){
                String imgUrl = data1.getJSONObject(0).getString("imageUrl");

                Log.i("适配器图片地址: ",imgUrl);

                Glide.with(context).load(imgUrl).apply(options).into(holder.fruitImage);
            }
        }else if(data.getType() == 2){
            holder.iv_video_show.setVisibility(View.VISIBLE);
            JSONArray data2 = JSONArray.parseArray(data.getUrl());
            if (data2 != null){
                // Each imageUrl is loaded in turn into the same fruitImage. Glide replaces an
                // earlier request on the same target, so the image that remains is the last
                // entry's.
                for (int i = 0; i <data2.size() ; i++) {
                    String imgUrl = data2.getJSONObject(i).getString("imageUrl");

                    Log.i("适配器图片地址: ",imgUrl);

                    Glide.with(context).load(imgUrl).apply(options).into(holder.fruitImage);

                }
            }
        }

        // A zan value of 0 shows the unliked icon, and any other value shows the liked icon.
        if (data.getZan() == 0){
            holder.iv_zan.setImageResource(R.mipmap.icon_second_unlike);
        }else {
            holder.iv_zan.setImageResource(R.mipmap.icon_second_like);
        }

        if (data.getContent() != null){
            holder.fruitName.setText(SearchDetailActivity.unicode2String(data.getContent()));
        }

        Utils.setAvatar(context,data.getPortrait(),holder.iv_header);

        holder.tv_name.setText(data.getNickName());

        // Appending "" passes setText a String, whereas setText(int) would look the value up as a
        // string resource id.
        holder.tv_zan.setText(data.getLikes()+"");

    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    /**
     * Static setter: the callback is shared by every GoodFriendAdapter and is replaced by each
     * later call.
     */
    public static void RvClick(AnJianInter anJianInterde) {
        anJianInter = anJianInterde;
    }

    public static void CenterClick(AddressInter centerInterde) {
        centerInter = centerInterde;
    }

    /**
     * Each position is its own view type, so RecyclerView keeps separate recycled holders per
     * position and only reuses a holder for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
