/*
 * Binds feed products to rows with their image, their name and their weight threshold in grams of
 * food. Only the convert button reacts, sending the row's position to the static AnJianInter set
 * through ONcLICK and shared by all instances.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.FeedListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class MoreProductAdapter extends BaseRecyclerViewAdapter<FeedListBean.BodyBean> {

    static AnJianInter addressInter;

    public MoreProductAdapter(Context context, int layoutId, List<FeedListBean.BodyBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView ivFoodConvert1 = (ImageView) holder.getView(R.id.iv_food_convert1);
        TextView tvFoodConvertName1 = holder.getView(R.id.tv_food_convert_name1);
        TextView tvFoodWeight1 = holder.getView(R.id.tv_food_weight1);
        TextView tvConvert1 = holder.getView(R.id.tv_convert1);

        FeedListBean.BodyBean bodyBean=items.get(position);
        Utils.setAvatar(context,bodyBean.getImg(),ivFoodConvert1);
        tvFoodConvertName1.setText(bodyBean.getName());
        // The threshold is joined to a fixed gram label, so a threshold of 500 reads as "500g"
        // followed by that label.
        tvFoodWeight1.setText(bodyBean.getThreshold()+"g食物");

        tvConvert1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row itself has no click handler; only this button reports the position.
                addressInter.TextClick(position);
            }
        });
    }
    public static void ONcLICK(AnJianInter addressInter) {
        MoreProductAdapter.addressInter = addressInter;
    }
}
