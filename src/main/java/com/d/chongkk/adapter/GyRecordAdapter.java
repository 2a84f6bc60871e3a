/*
 * Binds consumption records: the time, the amount with a "g" suffix, and up to three thumbnails
 * from the record's image list. Each thumbnail slot is shown only if the list has an entry for it,
 * and it is loaded with Glide using a placeholder and rounded corners of 15 pixels. Tapping a
 * thumbnail passes that image's URL string, not a position, to the static ImageUrlInter set
 * through onCLick, which must be set before the first tap. getImages() must return a non-null list
 * whose entries are Strings, because each entry is cast.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.GyRecordBean;
import com.d.chongkk.interfaces.ImageUrlInter;

import java.util.List;

public class GyRecordAdapter extends BaseRecyclerViewAdapter<GyRecordBean.BodyBean> {

    static ImageUrlInter imageUrlInter;

    public GyRecordAdapter(Context context, int layoutId, List<GyRecordBean.BodyBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        TextView tv_time_recond = (TextView) holder.getView(R.id.tv_time_recond);
        TextView tv_record_num = (TextView) holder.getView(R.id.tv_record_num);
        ImageView iv_first_img = (ImageView) holder.getView(R.id.iv_first_img);
        ImageView iv_second_img = (ImageView) holder.getView(R.id.iv_second_img);
        ImageView iv_third_img = (ImageView) holder.getView(R.id.iv_third_img);
        RecyclerView iv_record = (RecyclerView) holder.getView(R.id.iv_record);

        // The field is final so the click listeners below read the record bound here.
        final GyRecordBean.BodyBean bodyBean=items.get(position);
        tv_time_recond.setText(bodyBean.getConsumeTime());
        // For example, an amount of 50 is shown as "50g".
        tv_record_num.setText(bodyBean.getConsumeAmount()+"g");
        iv_record.setLayoutManager(new LinearLayoutManager(context));
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_knowledge_location);// 加载时里面是这个图片
        options.fallback(R.mipmap.icon_knowledge_location);//url为空时显示这个图片
        options.error(R.mipmap.icon_knowledge_location);//加载失败显示这个图片
        RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(15));
        // Each slot is checked against the list size on its own; for example, two images show the
        // first two slots and set the third to GONE.
        if (bodyBean.getImages().size() > 0){
            iv_first_img.setVisibility(View.VISIBLE);
            Glide.with(context).load((String) bodyBean.getImages().get(0)).apply(options).into(iv_first_img);
        }else {
            iv_first_img.setVisibility(View.GONE);
        }

        if (bodyBean.getImages().size() > 1){
            iv_second_img.setVisibility(View.VISIBLE);
            Glide.with(context).load((String) bodyBean.getImages().get(1)).apply(options).into(iv_second_img);
        }else {
            iv_second_img.setVisibility(View.GONE);
        }

        if (bodyBean.getImages().size() > 2){
            iv_third_img.setVisibility(View.VISIBLE);
            Glide.with(context).load((String) bodyBean.getImages().get(2)).apply(options).into(iv_third_img);
        }else {
            iv_third_img.setVisibility(View.GONE);
        }

        iv_first_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size is checked again at tap time against the same bodyBean, so a tap on a
                // slot with no image sends nothing.
                if (bodyBean.getImages().size() > 0){
                    imageUrlInter.TextClick((String) bodyBean.getImages().get(0));
                }
            }
        });

        iv_second_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bodyBean.getImages().size() > 1){
                    imageUrlInter.TextClick((String) bodyBean.getImages().get(1));
                }
            }
        });

        iv_third_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bodyBean.getImages().size() > 2){
                    imageUrlInter.TextClick((String) bodyBean.getImages().get(2));
                }
            }
        });

    }


    /**
     * Static: every GyRecordAdapter shares the last callback passed in.
     */
    public static void onCLick(ImageUrlInter imageUrlInterde){
        imageUrlInter=imageUrlInterde;
    }
}
