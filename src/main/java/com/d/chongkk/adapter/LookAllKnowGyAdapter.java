/*
 * Binds each knowledge record to a row. The row shows the title in a font loaded from the app
 * assets, the organization name after a "#", and the record's image, loaded through Glide with
 * rounded corners. Row taps pass their position to one AnJianInter held in a static field, which
 * every instance shares and which is set through onClick.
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

public class LookAllKnowGyAdapter extends BaseRecyclerViewAdapter<GyKnowListBean.BodyBean.RecordsBean> {
    /**
     * Static, so the last listener passed to onClick serves every instance of this adapter; it has
     * to be set before a row is tapped.
     */
    static AnJianInter anJianInter;
    public LookAllKnowGyAdapter(Context context, int layoutId, List<GyKnowListBean.BodyBean.RecordsBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        LinearLayout llKnowledgeItem = (LinearLayout) holder.getView(R.id.ll_knowledge_item);
        TextView tvKnowledge = holder.getView(R.id.tv_knowledge);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivImg = holder.getView(R.id.iv_img);
        GyKnowListBean.BodyBean.RecordsBean recordsBean=items.get(position);
        Typeface mtypeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        tvKnowledge.setTypeface(mtypeface);
        tvKnowledge.setText(recordsBean.getTitle());
        tvName.setText("#"+recordsBean.getCharityOrganization());
        RequestOptions options = new RequestOptions();
        // The same icon covers all three Glide cases: while the image loads, when the URL is null,
        // and when the load fails.
        options.placeholder(R.mipmap.icon_knowledge_location);
        options.fallback(R.mipmap.icon_knowledge_location);
        options.error(R.mipmap.icon_knowledge_location);
        RequestOptions.circleCropTransform();
        // Rounds the corners with a 15-pixel radius.
        options.transforms(new RoundedCorners(15));
        Glide.with(context)
                .load(recordsBean.getImgUrl())
                .apply(options).into(ivImg);
        llKnowledgeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                anJianInter.TextClick(position);
            }
        });

    }
    public static void onClick(AnJianInter anJianInter) {
        LookAllKnowGyAdapter.anJianInter = anJianInter;
    }
}
