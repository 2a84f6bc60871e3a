/*
 * Binds RecommendContentsBean items to product cards with the content text hidden. Each card shows
 * the goods image loaded without transforms, the title, a price prefixed with "新人价¥" and a
 * struck-through market price. The buy icon reports its bind-time position to a static AnJianInter
 * set through OnItemClick.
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
import com.d.chongkk.bean.ZcAreaDetailBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.ArrayList;
import java.util.List;

public class ZcAreaDetailMoreAdapter extends BaseRecyclerViewAdapter<ZcAreaDetailBean.BodyBean.RecommendContentsBean> {
    static AnJianInter anJianInter;
    List<String> iamg = new ArrayList<>();

    public ZcAreaDetailMoreAdapter(Context context, int layoutId, List<ZcAreaDetailBean.BodyBean.RecommendContentsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {


        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView ivImage = holder.getView(R.id.iv_iamge);
        ImageView nowBuy = holder.getView(R.id.iv_now_buy);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        ZcAreaDetailBean.BodyBean.RecommendContentsBean recommendContentsBean = items.get(position);
        // The content view is hidden on every bind, so this card shows only the goods fields.
        tvContent.setVisibility(View.GONE);
        String content = recommendContentsBean.getImage();
        String[] split = content.split(",");
        for (int i = 0; i < split.length; i++) {
            iamg.add(split[i]);
        }

        // Unlike ZcAreaDetailAdapter, no rounded-corner options are applied to this load.
        Glide.with(context).load(recommendContentsBean.getGoodsImage()).into(ivImage);
        tvTitle.setText(recommendContentsBean.getGoodsTitle());
        // For price 9.9 the text reads "新人价¥9.9".
        tvPrice.setText("新人价¥"+recommendContentsBean.getPrice());
        // The strike-through flag marks the market price shown on the next line as the former
        // price.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.setText(recommendContentsBean.getMarketPrice());
        // Tapping the buy icon sends the position to TextClick; anJianInter must be registered
        // first.
        nowBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(position);
            }
        });

    }

    public static void OnItemClick(AnJianInter inter) {
        anJianInter = inter;
    }

}
