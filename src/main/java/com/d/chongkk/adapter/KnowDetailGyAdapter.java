/*
 * Binds knowledge entries into cards: a title in a Roboto font from assets, "#" plus the creation
 * date, and a thumbnail loaded with Glide. The constructor makes items the same list object the
 * caller passed in, so the caller's later changes to that list are changes to this adapter's data.
 * A tap on the card passes its position to the static AnJianInter that onClick stores for all
 * instances.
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
import com.d.chongkk.bean.GyKnowListBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

public class KnowDetailGyAdapter extends BaseRecyclerViewAdapter<GyKnowListBean.BodyBean.RecordsBean> {
    static AnJianInter anJianInter;

    public KnowDetailGyAdapter(Context context, int layoutId, List<GyKnowListBean.BodyBean.RecordsBean> beans) {
        super(context, layoutId);
        this.items = beans;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        LinearLayout ll_knowledge_item = holder.getView(R.id.ll_knowledge_item);
        TextView tv_knowledge = holder.getView(R.id.tv_knowledge);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_img = holder.getView(R.id.iv_img);
        GyKnowListBean.BodyBean.RecordsBean bean = items.get(position);
        // The font is read from assets on every bind; nothing here keeps the Typeface between
        // rows.
        tv_knowledge.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"));
        tv_knowledge.setText(bean.getTitle());
        tv_name.setText("#" + bean.getCreateDate());
        // A single drawable serves three cases: placeholder while loading, fallback when the URL
        // is null, and error when loading fails. Corners are rounded with a 15-pixel radius.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_knowledge_location);
        options.fallback(R.mipmap.icon_knowledge_location);
        options.error(R.mipmap.icon_knowledge_location);
        RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(15));
        Glide.with(context).load(bean.getImgUrl()).apply(options).into(iv_img);
        ll_knowledge_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anJianInter.TextClick(position);
            }
        });
    }

    public static void onClick(AnJianInter anJianInter) {
        KnowDetailGyAdapter.anJianInter = anJianInter;
    }
}
