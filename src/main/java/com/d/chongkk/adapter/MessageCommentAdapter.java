/*
 * Binds comment notifications to rows: the commenter's avatar and nickname, the first image of the
 * commented post, the decoded comment text and the time after a fixed label. Row and avatar taps
 * pass their position to one static AddressInter, which is set through onClick and shared by all
 * instances. A row tap calls Item and an avatar tap calls edit.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.MessageCommentBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.GlideRoundTransform;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class MessageCommentAdapter extends BaseRecyclerViewAdapter<MessageCommentBean.BodyBean.RecordsBean> {
    static AddressInter addressInter;
    /**
     * One RequestOptions is kept per adapter, and every bind gives it the same settings before it
     * is applied.
     */
    RequestOptions options=new RequestOptions();
    public MessageCommentAdapter(Context context, int layoutId, List<MessageCommentBean.BodyBean.RecordsBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView ivLikeHead = (ImageView) holder.getView(R.id.iv_like_head);
        ImageView ivDynamicImg = (ImageView) holder.getView(R.id.iv_dynamic_img);
        TextView tvLikeName = holder.getView(R.id.tv_like_name);
        TextView tvMessageContent = holder.getView(R.id.tv_message_content);
        TextView tvCommentTime = holder.getView(R.id.tv_comment_time);
        RelativeLayout rlItem = holder.getView(R.id.rl_item);

        options.placeholder(R.mipmap.icon_dynamic_location);
        options.fallback(R.mipmap.icon_dynamic_location);
        options.error(R.mipmap.icon_dynamic_location);
        options.centerCrop();
        // Adds the project's GlideRoundTransform, built from the adapter context, after the center
        // crop.
        options.transform(new GlideRoundTransform(context));
        MessageCommentBean.BodyBean.RecordsBean recordsBean=items.get(position);
        Utils.setAvatar(context,recordsBean.getPortrait(),ivLikeHead);
        // The url field holds a JSON array of objects with an "imageUrl" key. A null or
        // unparsable-to-null value skips the load. An empty array also skips the load, and
        // only the first entry is shown.
        JSONArray urlJson=JSONArray.parseArray(recordsBean.getUrl());
        if(urlJson!=null && !urlJson.isEmpty()) {
            JSONObject jsonObject1 = urlJson.getJSONObject(0);
            String imgUrl = jsonObject1.getString("imageUrl");
            Log.i("适配器图片地址: ",imgUrl);
            Glide.with(context)
                    .load(imgUrl)
                    .apply(options).into(ivDynamicImg);
        }


        tvLikeName.setText(recordsBean.getNickName());
        if(recordsBean.getContent()!=null) {
            // Content is run through SearchDetailActivity.unicode2String before display; null
            // content leaves the text view unchanged.
            tvMessageContent.setText(SearchDetailActivity.unicode2String(recordsBean.getContent()));
        }
        // The praise time is appended directly to a fixed label, with no separator.
        tvCommentTime.setText("评论了你的动态"+recordsBean.getPraiseTime());


        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row reports Item, and a tap on the avatar below reports
                // edit, both with the bound position.
                addressInter.Item(position);
            }
        });

        ivLikeHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.edit(position);
            }
        });
    }
    /**
     * Replaces the static listener for every MessageCommentAdapter, so the most recent caller
     * receives all clicks.
     */
    public static void onClick(AddressInter addressInter) {
        MessageCommentAdapter.addressInter = addressInter;
    }
}
