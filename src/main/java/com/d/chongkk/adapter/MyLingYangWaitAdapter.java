/*
 * Fills each row of an adoption-application list from the record at that position. The base
 * adapter calls convert with a position, and convert reads the record from the inherited items
 * list. It shows the first pet image, breed, age label, gender, giving reason, three health tags,
 * an optional price, the apply date and a status label with an action button. Taps on the action
 * button and on the application area are passed on with the row position to one AddressInter held
 * in a static field, so onClick must have been called before any row is tapped. That field is
 * shared by every instance.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.activity.my.MyLingYangActivity;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.MyLingYangBean;
import com.d.chongkk.interfaces.AddressInter;

import java.util.List;

/**
 * The rows are typed by MyLingYangBean.BodyBean.RecordsBean, and all their contents come from the
 * record at the bound position.
 */
public class MyLingYangWaitAdapter extends BaseRecyclerViewAdapter<MyLingYangBean.BodyBean.RecordsBean> {
    public MyLingYangWaitAdapter(Context context, int layoutId, List<MyLingYangBean.BodyBean.RecordsBean> list) {
        super(context, layoutId, list);
    }

    /**
     * Each health tag and the paid block is set in both of its branches, so a reused holder never
     * keeps the look of the record it showed before.
     */
    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView ivSend = holder.getView(R.id.iv_send);
        TextView tvPetName = holder.getView(R.id.tv_pet_name);
        TextView tvLable1 = holder.getView(R.id.tv_lable1);
        TextView tvLable2 = holder.getView(R.id.tv_lable2);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvChuChong = holder.getView(R.id.tv_chu_chong);
        TextView tvYiMiao = holder.getView(R.id.tv_yi_miao);
        TextView tvJueYu = holder.getView(R.id.tv_jue_yu);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvPublishTime = holder.getView(R.id.tv_publish_time);
        TextView tvPublishType = holder.getView(R.id.tv_publish_type);
        TextView tvLingYangButton = holder.getView(R.id.tv_ling_yang_button);
        LinearLayout llYouchang = holder.getView(R.id.ll_youchang);
        LinearLayout llAdoptApply = holder.getView(R.id.ll_adopt_apply);
        MyLingYangBean.BodyBean.RecordsBean bean = items.get(position);
        List<MyLingYangBean.BodyBean.RecordsBean.TgivePetImgsBean> tgivePetImgs = bean.getTgivePetImgs();
        bean.getTgivePetRequirements();
        RequestOptions options = new RequestOptions();
        RequestOptions.circleCropTransform();
        // Glide takes this radius in pixels, so the pet image gets 15-pixel rounded corners.
        RoundedCorners roundedCorners = new RoundedCorners(15);
        // transforms replaces the transformation set on options, and the rounded corners are the
        // only transform applied to the image.
        options = options.transforms(roundedCorners);
        // Only the first pet image is loaded. With a null or empty list the image view is
        // cleared.
        if (tgivePetImgs != null && tgivePetImgs.size() > 0) {
            Glide.with(context).load(tgivePetImgs.get(0).getImgUrl()).apply(options).into(ivSend);
        } else {
            // Clearing cancels any load still pending for this reused view, so an earlier record's
            // picture cannot arrive after the row has been rebound to a record with no images.
            Glide.with(context).clear(ivSend);
            ivSend.setImageDrawable(null);
        }

        tvPetName.setText(bean.getPetBreed());
        // The age label is whatever MyLingYangActivity.GetAge returns for the raw pet age.
        tvLable1.setText(MyLingYangActivity.GetAge(bean.getPetAge()));

        // Only a gender value of 1 shows GG, and every other value, 0 included, shows MM.
        if (bean.getGender() == 1) {
            //1宠物性别为GG
            tvLable2.setText("GG");
        } else {
            //宠物性别为MM
            tvLable2.setText("MM");
        }

        tvContent.setText(bean.getGiveReason());
        // The three health flags follow one rule: a value of 1 gives the colorfeed text on the
        // bordered shape, and any other value gives grey text on the grey shape.
        if (bean.getInsectRepellent() == 1) {
            //已驱虫
            tvChuChong.setText("已驱虫");
            tvChuChong.setTextColor(ContextCompat.getColor(context,R.color.colorfeed));
            tvChuChong.setBackgroundResource(R.drawable.shape_three_circle);
        } else {
            //未驱虫
            tvChuChong.setText("未驱虫");
            tvChuChong.setTextColor(ContextCompat.getColor(context,R.color.colorGray99));
            tvChuChong.setBackgroundResource(R.drawable.shape_three_circle_grey);
        }
        if (bean.getVaccine() == 1) {
            //已打疫苗
            tvYiMiao.setText("已打疫苗");
            tvYiMiao.setTextColor(ContextCompat.getColor(context,R.color.colorfeed));
            tvYiMiao.setBackgroundResource(R.drawable.shape_three_circle);
        } else {
            //未打疫苗
            tvYiMiao.setText("未打疫苗");
            tvYiMiao.setTextColor(ContextCompat.getColor(context,R.color.colorGray99));
            tvYiMiao.setBackgroundResource( R.drawable.shape_three_circle_grey);

        }
        if (bean.getSterilization() == 1) {
            //已绝育
            tvJueYu.setText("已绝育");
            tvJueYu.setTextColor(ContextCompat.getColor(context,R.color.colorfeed));
            tvJueYu.setBackgroundResource(R.drawable.shape_three_circle);
        } else {
            //未绝育
            tvJueYu.setText("未绝育");
            tvJueYu.setTextColor(ContextCompat.getColor(context,R.color.colorGray99));
            tvJueYu.setBackgroundResource( R.drawable.shape_three_circle_grey);
        }

        // A value of 0 hides the price block and lets the reason take two lines. Any other value
        // shows the price and limits the reason to one line, so a paidMoney of 200 reads "¥ 200".
        if (bean.getIsPaid() == 0) {
            //不是有偿转让
            llYouchang.setVisibility(View.GONE);
            tvContent.setLines(2);
        } else {
            llYouchang.setVisibility(View.VISIBLE);
            tvContent.setLines(1);
            tvPrice.setText("¥ " + bean.getPaidMoney());
        }
        // The date is appended straight after the label with no separator.
        tvPublishTime.setText("申请时间" + bean.getApplyDate());
        // Statuses 1 and 4 offer record deletion and status 3 offers cancelling the application.
        // Status 2 hides the button.
        if (bean.getCheckStatus() == 1) {
            //被拒绝
            tvPublishType.setText("被拒绝");
            tvLingYangButton.setVisibility(View.VISIBLE);
            tvLingYangButton.setText("删除记录");
        } else if (bean.getCheckStatus() == 2) {
            //已同意
            tvPublishType.setText("已同意");
            tvLingYangButton.setVisibility(View.GONE);
        } else if (bean.getCheckStatus() == 3) {
            //待审核
            tvPublishType.setText("待审核");
            tvLingYangButton.setVisibility(View.VISIBLE);
            tvLingYangButton.setText("取消申请");
        } else if (bean.getCheckStatus() == 4) {
            //已取消
            tvPublishType.setText("已取消");
            tvLingYangButton.setVisibility(View.VISIBLE);
            tvLingYangButton.setText("删除记录");
        }
        //删除记录或取消申请
        tvLingYangButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final value captured at bind time, so this listener reports the
                // row it was bound for.
                addressInter.edit(position);
            }
        });

        //领养申请详情
        llAdoptApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.Item(position);
            }
        });
    }

    /**
     * The field is static, so a listener set through onClick serves every MyLingYangWaitAdapter at
     * once.
     */
    static AddressInter addressInter;

    public static void onClick(AddressInter addressInter) {
        MyLingYangWaitAdapter.addressInter = addressInter;
    }
}
