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
import com.d.chongkk.bean.KnowledgeListBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

/**
 * Binds knowledge article cards: title, publish time, like count, and a rounded thumbnail from
 * getShowImg. The list goes straight to the super constructor. A tap on a card forwards its
 * position to the static AnJianInter that OnClick sets, and every instance shares that listener.
 */
public class KnowledgeListAdapter extends BaseRecyclerViewAdapter<KnowledgeListBean.BodyBean.RecordsBean> {
    static AnJianInter anJianInter;

    public KnowledgeListAdapter(Context context, int layoutId, List<KnowledgeListBean.BodyBean.RecordsBean> beans) {
        super(context, layoutId, beans);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        LinearLayout ll_knowledge_item = holder.getView(R.id.ll_knowledge_item);
        TextView tv_knowledge = holder.getView(R.id.tv_knowledge);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_num = holder.getView(R.id.tv_num);
        ImageView iv_img = holder.getView(R.id.iv_img);
        KnowledgeListBean.BodyBean.RecordsBean bean = items.get(position);
        tv_knowledge.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"));
        // This call replaces the asset font set just above, so the title ends up in the default
        // bold face, not Roboto.
        tv_knowledge.setTypeface(Typeface.DEFAULT_BOLD);
        tv_knowledge.setText(bean.getTitle());
        tv_name.setText(bean.getPublishTime());
        // Joining with "" yields a String, so setText shows the number itself and never treats it
        // as a resource id.
        tv_num.setText(bean.getLikes() + "");
        // Glide shows the same drawable while loading, when getShowImg is null and when loading
        // fails, and rounds corners with a 15-pixel radius.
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
        KnowledgeListAdapter.anJianInter = anJianInter;
    }
}
