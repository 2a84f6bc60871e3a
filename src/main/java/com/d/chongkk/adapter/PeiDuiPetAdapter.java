/*
 * Fills rows of pet records with an image, variety, cat or dog label, gender, location, time since
 * publishing and distance from the current position kept in FirstFragment. A checkbox restores
 * each record's check flag, and it is shown only while MyPublishRecordListActivity.tak is true. A
 * row tap goes to anJianInter.TextClick. A checkbox tap goes to deleteInter.DeleteItem with the
 * position and the checkbox. Both listeners are static fields set through onClickIten and
 * DeleteInter, and they are shared by all instances.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.activity.my.MyPublishRecordListActivity;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.PeiDuiPetBean;
import com.d.chongkk.fragment.FirstFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.deleteInter;
import com.d.chongkk.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class PeiDuiPetAdapter extends BaseRecyclerViewAdapter<PeiDuiPetBean.BodyBean.RecordsBean> {
    public PeiDuiPetAdapter(Context context, int layoutId, List<PeiDuiPetBean.BodyBean.RecordsBean> list) {
        super(context, layoutId, list);
    }

    /**
     * Both listeners are static, so the most recent setter call decides where taps from every
     * PeiDuiPetAdapter go.
     */
    static AnJianInter anJianInter;
    static deleteInter deleteInter;

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView ivSend = holder.getView(R.id.iv_send);
        TextView tvPetName = holder.getView(R.id.tv_pet_name);
        TextView tvLable1 = holder.getView(R.id.tv_lable1);
        TextView tvLable2 = holder.getView(R.id.tv_lable2);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvSearchTime = holder.getView(R.id.tv_search_time);
        TextView tvDistance = holder.getView(R.id.tv_distance);
        LinearLayout llYouchang = holder.getView(R.id.ll_youchang);
        RelativeLayout rlItem = holder.getView(R.id.rl_item);
        final CheckBox ivSelect = holder.getView(R.id.iv_select);
        PeiDuiPetBean.BodyBean.RecordsBean bean = items.get(position);
        RequestOptions options = new RequestOptions();
        RequestOptions.circleCropTransform();
        RoundedCorners roundedCorners = new RoundedCorners(15);
        options = options.transforms(roundedCorners);
        // The image is loaded with the same 15-pixel rounded corners as the other list adapters.
        Glide.with(context).load(bean.getImg()).apply(options).into(ivSend);
        tvPetName.setText(bean.getVariety());
        // A category of 1 shows 猫, and any other value shows 狗.
        if (bean.getCategory() == 1) {
            tvLable1.setText("猫");
        } else {
            tvLable1.setText("狗");
        }
        if (bean.getGender() == 1) {
            tvLable2.setText("GG");
        } else {
            tvLable2.setText("MM");
        }
        tvContent.setText(bean.getLocation());
        // The publish time must match the pattern, for example year-month-day followed by
        // hours:minutes:seconds. DateUtil.getTimeFormatText turns the parsed Date into the shown
        // text.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            tvSearchTime.setText(DateUtil.getTimeFormatText(formatter.parse(bean.getPublishTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LatLng latLng1 = new LatLng(bean.getLatitude(), bean.getLongitude());
        // FirstFragment.currentLat and currentLon are read at bind time, so a location update only
        // shows in rows bound after it.
        LatLng   latLlatLng2 = new LatLng(FirstFragment.currentLat, FirstFragment.currentLon);
        float distance = AMapUtils.calculateLineDistance(latLlatLng2, latLng1);
        // The distance in metres is divided by 1000 and rounded to two places, so 2345 m is shown
        // from 2.345 km.
        tvDistance.setText("距您" + RoadWayAdapter.round(distance / 1000, 2) + "km");
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(position);
            }
        });

        // The checkbox is restored from the record, because this view may have shown another
        // record before. This adapter never writes isCheck back.
        if (bean.isCheck()){
            ivSelect.setChecked(true);
        }else {
            ivSelect.setChecked(false);
        }
        // tak is read only when a row binds, so flipping it shows or hides the checkboxes only
        // after the rows are bound again.
        if (MyPublishRecordListActivity.tak){
            ivSelect.setVisibility(View.VISIBLE);
        }else {
            ivSelect.setVisibility(View.GONE);
        }

        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time DeleteItem runs, the CheckBox has already toggled its own checked
                // state, and it is passed along with the position.
                deleteInter.DeleteItem(position,ivSelect);
            }
        });

    }

    public static void onClickIten(AnJianInter addressInter) {
        PeiDuiPetAdapter.anJianInter = addressInter;
    }
    public static void DeleteInter(deleteInter inter) {
        PeiDuiPetAdapter.deleteInter = inter;
    }


}
