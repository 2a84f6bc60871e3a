/*
 * Binds "more" knowledge cards from KnowledgeMoreBean: title in a Roboto font from assets,
 * creation time, like count, and a rounded Glide thumbnail from getShowImg. The constructor copies
 * the given list into items and skips a null list. A tap on a card passes its position to the
 * static AnJianInter that OnClick stores, shared by all instances.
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
import com.d.chongkk.bean.KnowledgeMoreBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

public class KnowledgeMoreAdapter extends BaseRecyclerViewAdapter<KnowledgeMoreBean.BodyBean> {
    static AnJianInter anJianInter;

    public KnowledgeMoreAdapter(Context context, int layoutId, List<KnowledgeMoreBean.BodyBean> data) {
        super(context, layoutId);
        // With a null list the adapter starts with whatever items the super constructor created.
        // Otherwise elements are copied, so later changes to the caller's list do not show up
        // here.
        if (data != null) {
            items.addAll(data);
        }
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        LinearLayout ll_knowledge_item = holder.getView(R.id.ll_knowledge_item);
        TextView tv_knowledge = holder.getView(R.id.tv_knowledge);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_num = holder.getView(R.id.tv_num);
        ImageView iv_img = holder.getView(R.id.iv_img);
        KnowledgeMoreBean.BodyBean bean = items.get(position);
        tv_knowledge.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"));
        tv_knowledge.setText(bean.getTitle());
        tv_name.setText(bean.getCreateTime());
        // The "" concatenation turns the count into text, so setText does not read a number as a
        // resource id.
        tv_num.setText(bean.getLikes() + "");
        // One drawable covers loading, a null image URL and a failed load. The 15-pixel radius
        // rounds the thumbnail's corners.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_knowledge_location);
        options.fallback(R.mipmap.icon_knowledge_location);
        options.error(R.mipmap.icon_knowledge_location);
        RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(15));
        Glide.with(context).load(bean.getShowImg()).apply(options).into(iv_img);
        ll_knowledge_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anJianInter.TextClick(position);
            }
        });
    }

    public static void OnClick(AnJianInter anJianInter) {
        KnowledgeMoreAdapter.anJianInter = anJianInter;
    }
}
