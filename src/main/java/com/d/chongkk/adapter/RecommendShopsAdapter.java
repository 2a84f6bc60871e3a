/*
 * Binds recommended shop records into RecyclerView rows, showing image, name, distance plus
 * address, business hours and type. Tapping a row sends its position to one AnJianInter held
 * statically and set by OnClick.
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

/**
 * 推荐店铺
 */
public class RecommendShopsAdapter extends BaseRecyclerViewAdapter<ShopStoreInfoBean.BodyBean.RecordsBean> {

    /**
     * Every instance shares this static field, and OnClick must set it before any row is tapped.
     */
    static AnJianInter addressInter;

    public RecommendShopsAdapter(Context _context, int layoutId, List<ShopStoreInfoBean.BodyBean.RecordsBean> listData) {
        super(_context, layoutId, listData);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView ivLikeHead = holder.getView(R.id.iv_like_head);
        TextView tvLikeName = holder.getView(R.id.tv_like_name);
        TextView tvMessageContent = holder.getView(R.id.tv_message_content);
        TextView tvCommentTime = holder.getView(R.id.tv_comment_time);
        TextView tvType = holder.getView(R.id.tv_type);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        ShopStoreInfoBean.BodyBean.RecordsBean data = items.get(position);
        Glide.with(context).load(data.getImage()).into(ivLikeHead);
        tvLikeName.setText(data.getName());
        // calculateLineDistance gives the distance in metres from the position in
        // NearShopsFragment's static Latitude and Longitude to the shop. Dividing by 1000 turns,
        // for example, 2350 into 2.35, which is passed with 2 to RoadWayAdapter.round before
        // display.
        LatLng latLng = new LatLng(data.getLatitude(), data.getLongitude());
        tvMessageContent.setText("距您" + RoadWayAdapter.round(AMapUtils.calculateLineDistance(new LatLng(NearShopsFragment.Latitude, NearShopsFragment.Longitude), latLng) / 1000, 2) + "公里  " + data.getAddress());
        tvCommentTime.setText("营业时间：" + data.getBussinessHour());
        tvType.setText(data.getType());
        // The listener is replaced on each bind so that it reports this row's position.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.TextClick(position);
            }
        });
    }

    public static void OnClick(AnJianInter addressInter1) {
        addressInter = addressInter1;
    }
}
