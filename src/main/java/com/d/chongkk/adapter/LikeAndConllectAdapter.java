/*
 * Binds liked and collected posts: the author's avatar and nickname, plus a thumbnail taken from
 * the first image of the post's image list. The post's url field holds JSON text that fastjson
 * parses on each bind. Two separate taps reach one static AddressInter installed by OnClick: the
 * row calls Item and the avatar calls edit, both with the row position.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.LikeAndConllectBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.GlideRoundTransform;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class LikeAndConllectAdapter extends BaseRecyclerViewAdapter<LikeAndConllectBean.BodyBean.RecordsBean> {

    /**
     * One RequestOptions object is shared by every row of this adapter, and convert applies the
     * same settings to it on each bind.
     */
    RequestOptions options = new RequestOptions();

    public LikeAndConllectAdapter(Context context, int layoutId, List<LikeAndConllectBean.BodyBean.RecordsBean> data) {
        super(context, layoutId, data);
    }

    static AddressInter addressInter;

    @Override
    protected void convert(BaseRecyclerHolder holder, final int postion) {
        ImageView iv_like_head = holder.getView(R.id.iv_like_head);
        ImageView iv_dynamic_img = holder.getView(R.id.iv_dynamic_img);
        TextView tv_like_name = holder.getView(R.id.tv_like_name);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        options.placeholder(R.mipmap.icon_dynamic_location);
        options.fallback(R.mipmap.icon_dynamic_location);
        options.error(R.mipmap.icon_dynamic_location);
        options.centerCrop();
        // GlideRoundTransform rounds the thumbnail after centerCrop fills the view. The
        // placeholder drawable covers loading, a null URL and a failed load.
        options.transform(new GlideRoundTransform(context));

        final LikeAndConllectBean.BodyBean.RecordsBean bean = items.get(postion);
        Utils.setAvatar(context,bean.getPortrait(),iv_like_head);
        tv_like_name.setText(bean.getNickName());
        // the first image of the post is shown as its thumbnail
        JSONArray jsonArray = JSONArray.parseArray(bean.getUrl());
        // For example, [{"imageUrl":"a"},{"imageUrl":"b"}] loads only "a". A missing or empty
        // array falls to the else branch.
        if (jsonArray != null && !jsonArray.isEmpty()) {
            String imagePath = jsonArray.getJSONObject(0).getString("imageUrl");
            Log.i("适配器图片地址: ", imagePath);
            Glide.with(context).load(imagePath).apply(options).into(iv_dynamic_img);
        } else {
            // Clearing the pending request and the drawable stops a recycled row from showing an
            // earlier post's image, or from having that image arrive late.
            Glide.with(context).clear(iv_dynamic_img);
            iv_dynamic_img.setImageDrawable(null);
        }
        // The row tap and the avatar tap both pass the bind-time position, but to different
        // AddressInter methods, so the receiver can tell opening the post apart from the avatar
        // action.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressInter.Item(postion);
            }
        });
        iv_like_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressInter.edit(postion);
            }
        });
    }

    public static void OnClick(AddressInter addressInter) {
        LikeAndConllectAdapter.addressInter = addressInter;
    }
}
