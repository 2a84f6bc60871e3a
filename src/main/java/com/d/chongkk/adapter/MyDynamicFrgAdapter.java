/*
 * Binds the user's own published posts much like MyDynamicAdapter, but through
 * BaseRecyclerViewAdapter, and adds a select checkbox for deletion. The checkbox is shown only
 * while MyPublishRecordListActivity.tak is true, and its state follows each record's check flag.
 * Taps go to three static listeners set by RvClick, CenterClick and DeleteInter. Image taps go to
 * AnJianInter, avatar and like taps go to AddressInter, and checkbox taps go to deleteInter along
 * with the view itself.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.my.MyPublishRecordListActivity;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.DynamicListBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.deleteInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class MyDynamicFrgAdapter extends BaseRecyclerViewAdapter<DynamicListBean.BodyBean.RecordsBean> {
    public static AnJianInter anJianInter;
    public static AddressInter centerInter;
    /**
     * The field and its type share the name deleteInter, so inside this class a plain deleteInter
     * in an expression, such as the call in the checkbox handler, names the field.
     */
    public static deleteInter deleteInter;

    public MyDynamicFrgAdapter(Context context, int layoutId, List<DynamicListBean.BodyBean.RecordsBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView ivSend = (ImageView) holder.getView(R.id.iv_send);
        ImageView ivHeader = holder.getView(R.id.iv_header);
        ImageView ivVideoShow = holder.getView(R.id.iv_video_show);
        ImageView ivZan = holder.getView(R.id.iv_zan);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvItemName = holder.getView(R.id.tv_item_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvZan = holder.getView(R.id.tv_zan);
        final CheckBox ivSelect = holder.getView(R.id.iv_select);

        DynamicListBean.BodyBean.RecordsBean recordsBean = items.get(position);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_dynamic_location);
        options.fallback(R.mipmap.icon_dynamic_location);
        options.error(R.mipmap.icon_dynamic_location);
        // Only the first entry of an image post is shown, and an empty array skips the load.
        // Entries are objects with "imageUrl".
        if (recordsBean.getType() == 1) {//1是图片
            ivVideoShow.setVisibility(View.GONE);
            JSONArray urlJson = JSONArray.parseArray(recordsBean.getUrl());
            if (urlJson != null && !urlJson.isEmpty()) {
                JSONObject jsonObject1 = urlJson.getJSONObject(0);
                String imgUrl = jsonObject1.getString("imageUrl");
                Log.i("适配器图片地址: ", imgUrl);
                Glide.with(context)
                        .load(imgUrl)
                        .into(ivSend);
            }

        } else if (recordsBean.getType() == 2) {
            // Video posts show the badge and load every entry in turn into ivSend. Glide keeps
            // only the latest request on a target, so the last entry's image stays.
            ivVideoShow.setVisibility(View.VISIBLE);
            JSONArray urlJson = JSONArray.parseArray(recordsBean.getUrl());
            if (urlJson != null) {
                for (int i = 0; i < urlJson.size(); i++) {
                    JSONObject jsonObject1 = urlJson.getJSONObject(i);
                    String imgUrl = jsonObject1.getString("imageUrl");
                    Log.i("适配器图片地址: ", imgUrl);
                    Glide.with(context)
                            .load(imgUrl)
                            .into(ivSend);
                }
            }

        }

        tvName.setText(recordsBean.getNickName());
        // Zero means not liked and shows the unliked icon; any other value shows the liked icon.
        if (recordsBean.getZan() == 0) {
            ivZan.setImageResource(R.mipmap.icon_second_unlike);
        } else {
            ivZan.setImageResource(R.mipmap.icon_second_like);
        }
        if (recordsBean.getContent() != null) {
            tvItemName.setText(SearchDetailActivity.unicode2String(recordsBean.getContent()));
        }
        Utils.setAvatar(context, recordsBean.getPortrait(), ivHeader);
        tvZan.setText(recordsBean.getLikes() + "");
        // The creation time is appended directly after a fixed label.
        tvTime.setText("发布时间：" + recordsBean.getCreateTime());

        // Both states are set because a reused row still carries the check state of the record it
        // showed before.
        if (recordsBean.isCheck()) {
            ivSelect.setChecked(true);
        } else {
            ivSelect.setChecked(false);
        }

        // The static flag from MyPublishRecordListActivity switches every bound row between normal
        // and selecting mode; rows already on screen change only when they are bound again.
        if (MyPublishRecordListActivity.tak) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }

        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and the checkbox view are passed together; this handler does not
                // change the record's check flag itself.
                deleteInter.DeleteItem(position,ivSelect);

            }
        });


        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps call edit and like taps call Item, each with the position captured
                // at bind time.
                centerInter.edit(position);
            }
        });
        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerInter.Item(position);
            }
        });
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(position);
            }
        });
    }

    public static void RvClick(AnJianInter anJianInter) {
        MyDynamicFrgAdapter.anJianInter = anJianInter;
    }

    public static void CenterClick(AddressInter centerInter) {
        MyDynamicFrgAdapter.centerInter = centerInter;
    }


    /**
     * The parameter is named deleteInter1 so that the plain name on the left refers to the static
     * field.
     */
    public static void DeleteInter(deleteInter deleteInter1) {
        deleteInter = deleteInter1;
    }
}
