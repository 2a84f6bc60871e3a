/*
 * Renders the same knowledge card as KnowDetailGyAdapter, except the second line shows "#" plus
 * the charity organisation instead of a date. The constructor copies the given elements into items
 * instead of adopting the caller's list. Titles use a Roboto font from assets, and Glide loads a
 * rounded thumbnail. A card tap forwards the position to the static AnJianInter that onClick
 * installs, shared by every instance.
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

public class KnowGyAdapter extends BaseRecyclerViewAdapter<GyKnowListBean.BodyBean.RecordsBean> {
    static AnJianInter anJianInter;

    public KnowGyAdapter(Context context, int layoutId, List<GyKnowListBean.BodyBean.RecordsBean> bean) {
        super(context, layoutId);
        // A null list leaves items as the super constructor set it up. Otherwise the elements are
        // copied, so later edits to the caller's list do not reach this adapter.
        if (bean != null) {
            items.addAll(bean);
        }
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        LinearLayout ll_knowledge_item = holder.getView(R.id.ll_knowledge_item);
        TextView tv_knowledge = holder.getView(R.id.tv_knowledge);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_img = holder.getView(R.id.iv_img);

        GyKnowListBean.BodyBean.RecordsBean bean = items.get(position);

        tv_knowledge.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"));
        tv_knowledge.setText(bean.getTitle());
        tv_name.setText("#" + bean.getCharityOrganization());
        // The options are rebuilt on every bind: one drawable for loading, null URL and failure,
        // plus a 15-pixel corner radius.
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
        KnowGyAdapter.anJianInter = anJianInter;
    }
}
