/*
 * Binds product cards with a Glide-loaded image, a title, a yen-prefixed price and a
 * struck-through market price. Tapping the buy icon passes the row position to a static
 * AnJianInter that onClickItem sets, and that callback is shared by every instance of this
 * adapter.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.FirstNewKeBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

public class FirstNewKeAdapter extends BaseRecyclerViewAdapter<FirstNewKeBean.BodyBean> {


    static AnJianInter anJianInter;

    public FirstNewKeAdapter(Context context, int layoutId, List<FirstNewKeBean.BodyBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView ivFood = holder.getView(R.id.iv_new_product1);
        TextView tvFoodName = holder.getView(R.id.tv_new_name1);
        TextView tvFoodPrice = holder.getView(R.id.tv_price);
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        ImageView ivMore = holder.getView(R.id.iv_buy_one);

        FirstNewKeBean.BodyBean bodyBean = items.get(position);

        Glide.with(context).load(bodyBean.getGoodsImage()).into(ivFood);
        tvFoodName.setText(bodyBean.getTitle());
        tvFoodPrice.setText("¥"+bodyBean.getPrice());
        tvOldPrice.setText(bodyBean.getMarketPrice());

        //删除线
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, and needs onClickItem to have run
                // first.
                anJianInter.TextClick(position);
            }
        });
    }


    public static void onClickItem(AnJianInter fItemClick) {
        FirstNewKeAdapter.anJianInter = fItemClick;
    }
}
