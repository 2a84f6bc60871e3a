/*
 * Binds FirstZcListBean records to cards. Each card shows the title and views in the
 * Roboto-Regular font, a circular launcher icon, the first of the comma-separated images with
 * rounded corners, and a goods count. Taps on a card go by position to a static AnJianInter
 * registered through onCLick, which must be set before the first tap.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.FirstZcListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.view.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class ZcAreaAdapter extends BaseRecyclerViewAdapter<FirstZcListBean.BodyBean.RecordsBean> {
    static AnJianInter anJianInter;
    /**
     * Shared scratch list rebuilt on each bind; it holds the split images of the record bound
     * last.
     */
    List<String> iamgList = new ArrayList<>();
    public ZcAreaAdapter(Context context, int layoutId, List<FirstZcListBean.BodyBean.RecordsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        LinearLayout llItem = holder.getView(R.id.ll_item);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvHotNum = holder.getView(R.id.tv_hot_num);
        ImageView ivImage = holder.getView(R.id.iv_iamge);
        ImageView ivGuanfang = holder.getView(R.id.iv_guanfang);
        TextView tvProductNum = holder.getView(R.id.tv_product_num);
        TextView tvGuanfang = holder.getView(R.id.tv_guanfang);


        FirstZcListBean.BodyBean.RecordsBean recordsBean = items.get(position);
        Typeface fontType = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        tvContent.setTypeface(fontType);

        tvGuanfang.setTypeface(fontType);
        tvHotNum.setTypeface(fontType);
        tvContent.setText(recordsBean.getTitle());
        tvHotNum.setText(recordsBean.getViews());
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        // skipMemoryCache makes Glide bypass its memory cache for this icon load.
        options.skipMemoryCache(true);
        options.transform(new GlideCircleTransform(1, context.getResources().getColor(R.color.transparent)));
        Glide.with(context).load(R.mipmap.ic_launcher).apply(options).into(ivGuanfang);
        String images = recordsBean.getImages();
        String[] split = images.split(",");
        // For "a.jpg,b.jpg" the list ends up with two entries, and only a.jpg is shown; clearing
        // first keeps the previous record's entries from being read.
        iamgList.clear();
        for (int i = 0; i < split.length; i++) {
            iamgList.add(split[i]);
        }
        RequestOptions options2 = new RequestOptions();
        RequestOptions.circleCropTransform();
        // RoundedCorners(20) rounds the image corners with a 20 pixel radius.
        options2.transforms(new RoundedCorners(20));
        Glide.with(context).load(iamgList.get(0)).apply(options2).into(ivImage);
        // For goodsNum 12 the text is "12商品".
        tvProductNum.setText(recordsBean.getGoodsNum() + "商品");
        // position is captured at bind time and passed unchanged to TextClick.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(position);
            }
        });

    }

    public static void onCLick(AnJianInter anJianInter) {
        ZcAreaAdapter.anJianInter = anJianInter;
    }
}
