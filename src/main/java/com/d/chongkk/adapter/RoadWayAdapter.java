/*
 * Binds road-way route entries into list rows, showing each entry's image, line name and
 * description. A tap on a row reports its position through a listener that is registered
 * statically with onClick. Because that listener is static, every instance shares the one most
 * recently registered, and it must be set before any row is tapped. The class also holds a static
 * half-up rounding helper that other adapters use to format distances.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.RoadWayBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.math.BigDecimal;
import java.util.List;

public class RoadWayAdapter extends BaseRecyclerViewAdapter<RoadWayBean.BodyBean> {

    /**
     * One options object serves the whole adapter, and convert sets the same placeholder, fallback
     * and error image on it before every load.
     */
    RequestOptions options = new RequestOptions();
    static AnJianInter anJianInter;

    public RoadWayAdapter(Context context, int layoutId, List<RoadWayBean.BodyBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        options.placeholder(R.mipmap.icon_road_location);//加载占位图
        options.fallback(R.mipmap.icon_road_location);//url地址为空时要显示的图片
        options.error(R.mipmap.icon_road_location);//当加载失败时，显示errorDrawable
        ImageView iv_way_img = holder.getView(R.id.iv_way_img);
        TextView tv_way_address = holder.getView(R.id.tv_way_address);
        RelativeLayout rl_way = holder.getView(R.id.rl_way);
        TextView tv_distance = holder.getView(R.id.tv_distance);
        TextView tvLineDesc = holder.getView(R.id.tv_line_desc);

        RoadWayBean.BodyBean bodyBean = items.get(position);
        Glide.with(context)
                .load(bodyBean.getShowImg())
                .apply(options)
                .into(iv_way_img);
        tv_way_address.setText(bodyBean.getLineName());
        tvLineDesc.setText(bodyBean.getDescription());
        LatLng latLngwayLatLngStart = new LatLng(bodyBean.getLatitude(), bodyBean.getLongitude());
        rl_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was last bound.
                anJianInter.TextClick(position);
            }
        });
    }

    /**
     * Rounds half-up through the float's decimal string, so round(1.2345f, 2) gives 1.23 and
     * round(0.125f, 2) gives 0.13. A negative scale throws.
     */
    public static float round(float value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Float.toString makes the BigDecimal hold the short decimal form such as "0.125" rather
        // than the float's exact binary value, so half-up applies to the digits as written.
        BigDecimal b = new BigDecimal(Float.toString(value));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static void onClick(AnJianInter anJianInter1) {
        anJianInter = anJianInter1;
    }
}
