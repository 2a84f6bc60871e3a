/*
 * Shows one organization image per row, loaded with Glide into iv_gy_image with a placeholder
 * image and rounded corners of 15 pixels. Tapping an image passes its bound position to the static
 * AnJianInter set through OnCLick. That setter must be called before the first tap, and every
 * instance shares the latest callback.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.GyItemDetailBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

public class GyItemImageAdapter extends BaseRecyclerViewAdapter<GyItemDetailBean.BodyBean.OrganizationImgListBean> {

    static AnJianInter anJianInter;
    public GyItemImageAdapter(Context context, int layoutId, List<GyItemDetailBean.BodyBean.OrganizationImgListBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        ImageView iv_gy_image = (ImageView) holder.getView(R.id.iv_gy_image);

        GyItemDetailBean.BodyBean.OrganizationImgListBean bodyBean=items.get(position);
        // A new RequestOptions object is built on every bind, so rows never share option state.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_knowledge_location);// 加载时里面是这个图片
        options.fallback(R.mipmap.icon_knowledge_location);//url为空时显示这个图片
        options.error(R.mipmap.icon_knowledge_location);//加载失败显示这个图片
        RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(15));

        // When getImgUrl is null, Glide shows the fallback image set above.
        Glide.with(context).load(bodyBean.getImgUrl()).apply(options).into(iv_gy_image);

        iv_gy_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(position);
            }
        });
    }


    public static void OnCLick(AnJianInter anJianInterde){
        anJianInter=anJianInterde;
    }


}
