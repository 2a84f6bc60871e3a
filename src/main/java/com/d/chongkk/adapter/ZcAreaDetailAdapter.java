/*
 * Binds RecommendContentsBean items to product cards. Each card shows the content text in the
 * Roboto-Regular font, the goods image with rounded corners, the title, a price prefixed with
 * "新人价¥" and a struck-through market price. The buy icon reports its position to a static
 * AnJianInter set through OnItemClick, which must be registered before the first tap.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.ZcAreaDetailBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.ArrayList;
import java.util.List;

public class ZcAreaDetailAdapter extends BaseRecyclerViewAdapter<ZcAreaDetailBean.BodyBean.RecommendContentsBean> {
    /**
     * Static, so it is shared by every instance and replaced by each OnItemClick call.
     */
    static AnJianInter anJianInter;
    List<String> iamg = new ArrayList<>();

    public ZcAreaDetailAdapter(Context context, int layoutId, List<ZcAreaDetailBean.BodyBean.RecommendContentsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {


        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView ivImage = holder.getView(R.id.iv_iamge);
        ImageView nowBuy= holder.getView(R.id.iv_now_buy);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        ZcAreaDetailBean.BodyBean.RecommendContentsBean recommendContentsBean = items.get(position);
        Typeface fontType = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        tvContent.setTypeface(fontType);
        tvContent.setText(recommendContentsBean.getContent());

        RequestOptions options = new RequestOptions();
        RequestOptions.circleCropTransform();

        // RoundedCorners(10) gives a 10 pixel corner radius, half that of the ZcAreaAdapter cards.
        options.transforms(new RoundedCorners(10));
        Glide.with(context).load(recommendContentsBean.getGoodsImage()).apply(options).into(ivImage);

        tvTitle.setText(recommendContentsBean.getGoodsTitle());
        // For price 9.9 the text reads "新人价¥9.9".
        tvPrice.setText("新人价¥"+recommendContentsBean.getPrice());
        // STRIKE_THRU_TEXT_FLAG draws a line through the market price.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.setText(recommendContentsBean.getMarketPrice());
        // Only the buy icon is clickable here, and it sends the position captured at bind time.
        nowBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(position);
            }
        });

    }

    public static void OnItemClick(AnJianInter inter){
        anJianInter=inter;
    }

}
