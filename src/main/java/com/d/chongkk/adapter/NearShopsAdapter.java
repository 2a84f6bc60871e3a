/*
 * Fills rows of nearby shops with an image, name, straight-line distance, address, opening hours
 * and type. The user's location comes from the static Latitude and Longitude in NearShopsFragment,
 * read each time a row is bound. A tap on a row passes its position to the static AnJianInter set
 * through OnClick.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.ShopStoreInfoBean;
import com.d.chongkk.fragment.third.NearShopsFragment;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

public class NearShopsAdapter extends BaseRecyclerViewAdapter<ShopStoreInfoBean.BodyBean.RecordsBean> {
    public NearShopsAdapter(Context context, int layoutId, List<ShopStoreInfoBean.BodyBean.RecordsBean> list) {
        super(context, layoutId, list);
    }


    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView ivLikeHead = holder.getView(R.id.iv_like_head);
        TextView tvLikeName = holder.getView(R.id.tv_like_name);
        TextView tvMessageContent = holder.getView(R.id.tv_message_content);
        TextView tvCommentTime = holder.getView(R.id.tv_comment_time);
        TextView tvType = holder.getView(R.id.tv_type);
        RelativeLayout rlItem = holder.getView(R.id.rl_item);
        ShopStoreInfoBean.BodyBean.RecordsBean bean = items.get(position);
        Glide.with(context).load(bean.getImage()).into(ivLikeHead);
        tvLikeName.setText(bean.getName());
        // The shop's latitude and longitude become the far end of the distance measurement.
        LatLng latLng1 = new LatLng(bean.getLatitude(), bean.getLongitude());
        LatLng latLlatLng2 = new LatLng(NearShopsFragment.Latitude, NearShopsFragment.Longitude);
        // AMapUtils.calculateLineDistance returns metres between the two points.
        float distance = AMapUtils.calculateLineDistance(latLlatLng2, latLng1);
        // Metres are divided by 1000 before RoundedWayAdapter-style rounding to two places through
        // RoadWayAdapter.round, so 1500 m becomes 1.5 before rounding and is shown in kilometres
        // before the address.
        tvMessageContent.setText("距您" + RoadWayAdapter.round(distance / 1000, 2) + "公里" + "  " + bean.getAddress());
        tvCommentTime.setText("营业时间：" + bean.getBussinessHour());
        tvType.setText(bean.getType());
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row passes only its captured position, and the listener looks up the shop
                // itself.
                addressInter.TextClick(position);
            }
        });
    }

    /**
     * This static field is shared by every instance and stays null until OnClick is called.
     */
    static AnJianInter addressInter;

    public static void OnClick(AnJianInter addressInter) {
        NearShopsAdapter.addressInter = addressInter;
    }
}
