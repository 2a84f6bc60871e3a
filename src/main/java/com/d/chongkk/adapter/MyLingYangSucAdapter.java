/*
 * Fills one RecyclerView row with an adoption application record, which convert takes by position
 * from the inherited item list. The row gets the first pet image with rounded corners through
 * Glide, the breed, an age text from MyLingYangActivity.GetAge and a gender label. It also gets
 * three health tags, an optional price, the application date and a status. The status also
 * controls whether the action button shows and what it says. The button and the row's apply area
 * both send the bound position to a static AddressInter, which must be registered through onClick
 * before a tap.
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

public class MyLingYangSucAdapter extends BaseRecyclerViewAdapter<MyLingYangBean.BodyBean.RecordsBean> {

    public MyLingYangSucAdapter(Context context, int layoutId, List<MyLingYangBean.BodyBean.RecordsBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView ivSend = (ImageView) holder.getView(R.id.iv_send);
        TextView tvPetName = (TextView) holder.getView(R.id.tv_pet_name);
        TextView tvLable1 = (TextView) holder.getView(R.id.tv_lable1);
        TextView tvLable2 = (TextView) holder.getView(R.id.tv_lable2);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        TextView tvChuChong = (TextView) holder.getView(R.id.tv_chu_chong);
        TextView tvYiMiao = (TextView) holder.getView(R.id.tv_yi_miao);
        TextView tvJueYu = (TextView) holder.getView(R.id.tv_jue_yu);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        TextView tvPublishTime = (TextView) holder.getView(R.id.tv_publish_time);
        TextView tvPublishType = (TextView) holder.getView(R.id.tv_publish_type);
        TextView tvLingYangButton = (TextView) holder.getView(R.id.tv_ling_yang_button);
        LinearLayout llYouchang = (LinearLayout) holder.getView(R.id.ll_youchang);
        LinearLayout llAdoptApply = (LinearLayout) holder.getView(R.id.ll_adopt_apply);

        // The record for this row, read by position from the list the base adapter holds.
        MyLingYangBean.BodyBean.RecordsBean messageModel = items.get(position);
        List<MyLingYangBean.BodyBean.RecordsBean.TgivePetImgsBean> tgivePetImgs = messageModel.getTgivePetImgs();
        messageModel.getTgivePetRequirements();

        RequestOptions requestOptions = new RequestOptions();
        RequestOptions.circleCropTransform();
        // Only the 15-pixel rounded-corner transform is applied through these options.
        requestOptions.transforms(new RoundedCorners(15));
        // Clearing the pending load and the drawable keeps a recycled row from showing the
        // previous record's image, or from receiving a load that completes late.
        Glide.with(context).clear(ivSend);
        ivSend.setImageDrawable(null);
        // Only the first image is loaded; a null or empty list leaves the view blank.
        if (tgivePetImgs != null) {
            if (tgivePetImgs.size() > 0) {
                Glide.with(context).load(tgivePetImgs.get(0).getImgUrl()).apply(requestOptions).into(ivSend);
            }
        }
        tvPetName.setText(messageModel.getPetBreed());
        tvLable1.setText(MyLingYangActivity.GetAge(messageModel.getPetAge()));

        // A gender of 1 shows "GG"; every other value shows "MM".
        if (messageModel.getGender() == 1) {
            tvLable2.setText("GG");
        } else {
            tvLable2.setText("MM");
        }

        tvContent.setText(messageModel.getGiveReason());
        // Each health flag counts as done only when it equals exactly 1, which gives colorfeed
        // text on shape_three_circle; any other value gives grey text on the grey shape. Both
        // branches set text, colour and background, so a reused row keeps nothing from its last
        // record.
        if (messageModel.getInsectRepellent() == 1) {
            tvChuChong.setText("已驱虫");
            tvChuChong.setTextColor(ContextCompat.getColor(context, R.color.colorfeed));
            tvChuChong.setBackgroundResource(R.drawable.shape_three_circle);
        } else {
            tvChuChong.setText("未驱虫");
            tvChuChong.setTextColor(ContextCompat.getColor(context, R.color.colorGray99));
            tvChuChong.setBackgroundResource(R.drawable.shape_three_circle_grey);
        }

        if (messageModel.getVaccine() == 1) {
            tvYiMiao.setText("已打疫苗");
            tvYiMiao.setTextColor(ContextCompat.getColor(context, R.color.colorfeed));
            tvYiMiao.setBackgroundResource(R.drawable.shape_three_circle);
        } else {
            tvYiMiao.setText("未打疫苗");
            tvYiMiao.setTextColor(ContextCompat.getColor(context, R.color.colorGray99));
            tvYiMiao.setBackgroundResource(R.drawable.shape_three_circle_grey);
        }

        if (messageModel.getSterilization() == 1) {
            tvJueYu.setText("已绝育");
            tvJueYu.setTextColor(ContextCompat.getColor(context, R.color.colorfeed));
            tvJueYu.setBackgroundResource(R.drawable.shape_three_circle);
        } else {
            tvJueYu.setText("未绝育");
            tvJueYu.setTextColor(ContextCompat.getColor(context, R.color.colorGray99));
            tvJueYu.setBackgroundResource(R.drawable.shape_three_circle_grey);
        }

        // An unpaid record hides the price row and gives the reason two lines. A paid one shows
        // the price and cuts the reason to one line; for example, a paid money of 200 shows "¥
        // 200".
        if (messageModel.getIsPaid() == 0) {
            llYouchang.setVisibility(View.GONE);
            tvContent.setLines(2);
        } else {
            llYouchang.setVisibility(View.VISIBLE);
            tvContent.setLines(1);
            tvPrice.setText("¥ " + messageModel.getPaidMoney());
        }

        tvPublishTime.setText("申请时间"+messageModel.getApplyDate());
        // Status 1 is rejected and 4 is cancelled, and both offer deleting the record. Status 3 is
        // pending and offers cancelling, and status 2 is approved and hides the button. Any other
        // value leaves the status text and button as the recycled view last had them.
        if (messageModel.getCheckStatus() == 1) {
            tvPublishType.setText("被拒绝");
            tvLingYangButton.setVisibility(View.VISIBLE);
            tvLingYangButton.setText("删除记录");
        } else if (messageModel.getCheckStatus() == 2) {
            tvPublishType.setText("已同意");
            tvLingYangButton.setVisibility(View.GONE);
        } else if (messageModel.getCheckStatus() == 3) {
            tvPublishType.setText("待审核");
            tvLingYangButton.setVisibility(View.VISIBLE);
            tvLingYangButton.setText("取消申请");
        } else if (messageModel.getCheckStatus() == 4) {
            tvPublishType.setText("已取消");
            tvLingYangButton.setVisibility(View.VISIBLE);
            tvLingYangButton.setText("删除记录");
        }

        // Listeners are set anew on each bind, so each carries the position it was bound with.
        // edit is called for the button and Item for the apply area.
        tvLingYangButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressInter.edit(position);
            }
        });
        llAdoptApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressInter.Item(position);
            }
        });


    }

    /**
     * Static, so all instances of this adapter share one listener and the latest registration
     * wins.
     */
    static AddressInter addressInter;
    public static void onClick(AddressInter onClick) {
        addressInter = onClick;
    }
}
