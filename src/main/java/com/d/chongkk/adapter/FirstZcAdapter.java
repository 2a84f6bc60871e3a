/*
 * Fills each collection card from a record: the title in a bundled font, the first of its
 * comma-separated images with rounded corners, a round badge icon, the goods count and the view
 * count. A tap on the detail area passes the row position to a static callback set through
 * onCLick, which every instance shares.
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

public class FirstZcAdapter extends BaseRecyclerViewAdapter<FirstZcListBean.BodyBean.RecordsBean> {
    static AnJianInter anJianInter;
    /**
     * Scratch list reused by every bind. It is cleared each time, so it only ever holds the
     * current record's images.
     */
    List<String> iamg = new ArrayList<>();

    public FirstZcAdapter(Context context, int layoutResId, List<FirstZcListBean.BodyBean.RecordsBean> items) {
        super(context, layoutResId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        TextView tv_content = holder.getView(R.id.tv_content);//标题
        TextView tv_views = holder.getView(R.id.tv_views);//看过
        TextView tv_gaunfang = holder.getView(R.id.tv_gaunfang);//官方
        ImageView detail_image = holder.getView(R.id.iv_detail);//图片
        ImageView auth_pic_url = holder.getView(R.id.iv_guanfang);//官方图标
        TextView tv_product_num = holder.getView(R.id.tv_product_num);//商品数量
        LinearLayout ll_detail = holder.getView(R.id.ll_detail);//点击事件
        FirstZcListBean.BodyBean.RecordsBean userDynamicsBean = items.get(position);
        if (userDynamicsBean.getTitle() != null) {
            // The font is read from assets on each bind that has a title. Without a title, the
            // three text views keep whatever font and text they had.
            Typeface type = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
            tv_gaunfang.setTypeface(type);
            tv_views.setTypeface(type);
            tv_content.setTypeface(type);
            tv_content.setText(userDynamicsBean.getTitle());
        }
        String image = userDynamicsBean.getImages();
        // Images are comma-separated and only the first one is shown. For example, "a.jpg,b.jpg"
        // displays a.jpg.
        String[] split = image.split(",");
        iamg.clear();
        for (int i = 0; i < split.length; i++) {
            iamg.add(split[i]);
        }
        // The badge is the launcher icon, drawn as a circle with a transparent border and kept out
        // of the memory cache.
        RequestOptions requestOption1 = new RequestOptions();
        requestOption1.centerCrop();
        requestOption1.skipMemoryCache(true);
        requestOption1.transform(new GlideCircleTransform(1, context.getResources().getColor(R.color.transparent)));
        Glide.with(context).load(R.mipmap.ic_launcher).apply(requestOption1).into(auth_pic_url);
        RequestOptions requestOptions = new RequestOptions();
        RequestOptions.circleCropTransform();
        // Corners are rounded with a radius of 15 pixels.
        requestOptions.transforms(new RoundedCorners(15));
        Glide.with(context).load(iamg.get(0)).apply(requestOptions).into(detail_image);
        // Appends the word for goods to the count, so 3 gives "3商品".
        tv_product_num.setText(userDynamicsBean.getGoodsNum() + "商品");
        tv_views.setText(userDynamicsBean.getViews());
        // The listener captures the position from this bind, not the holder's position at tap
        // time.
        ll_detail.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                anJianInter.TextClick(position);

            }
        });

    }

    /**
     * Installs the detail-tap callback for every instance at once.
     */
    public static void onCLick(AnJianInter anj) {
        anJianInter = anj;
    }

}
