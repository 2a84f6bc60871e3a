/*
 * Binds one pet record per row. Each row shows a rounded thumbnail, the name, an age label, a
 * gender tag and a reason, plus three health flags, each styled as done or not done, and a price
 * row only for paid records. A checkbox reflects the bean's isCheck flag and is shown only while
 * the static MyPublishRecordListActivity.tak flag is true. Row taps go to a static AnJianInter,
 * and checkbox taps go to a static deleteInter together with the checkbox. Both listeners are set
 * through static methods, shared by all instances and called without null checks, so both must be
 * registered before the user can tap.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.activity.my.MyLingYangActivity;
import com.d.chongkk.activity.my.MyPublishRecordListActivity;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.SongYangListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.deleteInter;

import java.util.List;

public class SongYangListAdapter extends BaseRecyclerViewAdapter<SongYangListBean.BodyBean.RecordsBean> {

    public SongYangListAdapter(Context context, int layoutId, List<SongYangListBean.BodyBean.RecordsBean> items) {
        super(context, layoutId, items);
    }

    static AnJianInter anJianInter;
    static deleteInter deleteInter;

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView iv_send = holder.getView(R.id.iv_send);
        TextView tv_pet_name = holder.getView(R.id.tv_pet_name);
        TextView tv_lable1 = holder.getView(R.id.tv_lable1);
        TextView tv_lable2 = holder.getView(R.id.tv_lable2);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_chu_chong = holder.getView(R.id.tv_chu_chong);
        TextView tv_yi_miao = holder.getView(R.id.tv_yi_miao);
        TextView tv_jue_yu = holder.getView(R.id.tv_jue_yu);
        TextView tv_price = holder.getView(R.id.tv_price);
        LinearLayout ll_youchang = holder.getView(R.id.ll_youchang);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        CheckBox iv_select = holder.getView(R.id.iv_select);
        SongYangListBean.BodyBean.RecordsBean recordsBean = items.get(position);
        List<SongYangListBean.BodyBean.RecordsBean.TgivePetImgsBean> tgivePetImgs = recordsBean.getTgivePetImgs();
        List<SongYangListBean.BodyBean.RecordsBean.TgivePetRequirementsBean> tgivePetRequirements = recordsBean.getTgivePetRequirements();

        // RoundedCorners takes a radius in pixels, so thumbnails get 15-pixel corners whatever the
        // screen density.
        RequestOptions options = new RequestOptions();
        RequestOptions circleCropTransform = RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(15));

        // The first image of tgivePetImgs is the thumbnail. The list is read with get(0) and no
        // check, so each record must carry at least one image.
        Glide.with(context).load(tgivePetImgs.get(0).getImgUrl()).apply(options).into(iv_send);
        tv_pet_name.setText(recordsBean.getNickName());
        tv_lable1.setText(MyLingYangActivity.GetAge(recordsBean.getPetAge()));
        // Only 1 yields "GG". Any other value, including 0, shows "MM".
        if (recordsBean.getGender() == 1) {
            tv_lable2.setText("GG");
        } else {
            tv_lable2.setText("MM");
        }
        tv_content.setText(recordsBean.getGiveReason());

        // For each health flag only the value 1 counts as done, with the feed colour and the
        // three_circle shape. Any other value shows the grey "not done" text and shape.
        if (recordsBean.getInsectRepellent() == 1) {
            //驱虫  0-未驱虫  1-已驱虫
            tv_chu_chong.setText("已驱虫");
            tv_chu_chong.setTextColor(ContextCompat.getColor(context, R.color.colorfeed));
            tv_chu_chong.setBackgroundResource(R.drawable.shape_three_circle);
        } else {
            tv_chu_chong.setText("未驱虫");
            tv_chu_chong.setTextColor(ContextCompat.getColor(context, R.color.colorGray99));
            tv_chu_chong.setBackgroundResource(R.drawable.shape_three_circle_grey);
        }

        if (recordsBean.getVaccine() == 1) {
            //疫苗  0-未接种疫苗  1-已接种疫苗
            tv_yi_miao.setText("已打疫苗");
            tv_yi_miao.setTextColor(ContextCompat.getColor(context, R.color.colorfeed));
            tv_yi_miao.setBackgroundResource(R.drawable.shape_three_circle);
        } else {
            tv_yi_miao.setText("未打疫苗");
            tv_yi_miao.setTextColor(ContextCompat.getColor(context, R.color.colorGray99));
            tv_yi_miao.setBackgroundResource(R.drawable.shape_three_circle_grey);
        }
        if (recordsBean.getSterilization() == 1) {
            //绝育  0-未绝育1-已绝育
            tv_jue_yu.setText("已绝育");
            tv_jue_yu.setTextColor(ContextCompat.getColor(context, R.color.colorfeed));
            tv_jue_yu.setBackgroundResource(R.drawable.shape_three_circle);
        } else {
            tv_jue_yu.setText("未绝育");
            tv_jue_yu.setTextColor(ContextCompat.getColor(context, R.color.colorGray99));
            tv_jue_yu.setBackgroundResource(R.drawable.shape_three_circle_grey);
        }
        // An isPaid value of 0 hides the price row and lets the reason use two lines. Any other
        // value shows the row and cuts the reason to one line. For example, a paidMoney of 50 is
        // shown as "¥ 50".
        if (recordsBean.getIsPaid() == 0) {
            ll_youchang.setVisibility(View.GONE);
            tv_content.setLines(2);
        }else {
            ll_youchang.setVisibility(View.VISIBLE);
            tv_content.setLines(1);
            tv_price.setText("¥ " +recordsBean.getPaidMoney());
        }
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(position);
            }
        });
        // isCheck is written on every bind, so a reused row does not keep an earlier record's
        // tick. This adapter never writes it back.
        if (recordsBean.isCheck()) {
            iv_select.setChecked(true);
        } else {
            iv_select.setChecked(false);
        }

        // tak is read at bind time, so toggling it takes effect only after the list is rebound.
        if (MyPublishRecordListActivity.tak) {
            iv_select.setVisibility(View.VISIBLE);
        }else {
            iv_select.setVisibility(View.GONE);
        }
        CheckBox iv_select2 = iv_select;
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // CheckBox toggles its own state before the click listener runs, so DeleteItem
                // receives the box already flipped. Updating isCheck is left to the listener.
                deleteInter.DeleteItem(position, iv_select2);

            }
        });
    }


    public static void onClickItem(AnJianInter anJianInter1) {
        anJianInter = anJianInter1;
    }

    /**
     * Replaces the shared static checkbox listener for every instance of this adapter.
     */
    public static void DeleteInter(deleteInter deleteInter1) {
        deleteInter = deleteInter1;
    }
}
