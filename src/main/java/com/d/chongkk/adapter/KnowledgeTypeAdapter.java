/*
 * Shows knowledge categories as an icon plus a name, with the icon loaded by Glide from
 * getTypeImg. The constructor accepts only a KnowledgeTypeActivity as its context. Tapping a
 * category passes its position to the static AnJianInter that ONcLICKtEXT stores, and every
 * instance shares it.
 */
package com.d.chongkk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.KnowledgeTypeActivity;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.KnowledgeTypeBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

public class KnowledgeTypeAdapter extends BaseRecyclerViewAdapter<KnowledgeTypeBean.BodyBean> {

    public KnowledgeTypeAdapter(KnowledgeTypeActivity context, int layoutId, List<KnowledgeTypeBean.BodyBean> body) {
        super(context, layoutId, body);
    }

    public static AnJianInter anJianInter;

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        LinearLayout ll_knowledge = holder.getView(R.id.ll_knowledge);
        ImageView iv_knowledge = holder.getView(R.id.iv_knowledge);
        TextView tv_knowledge = holder.getView(R.id.tv_knowledge);
        KnowledgeTypeBean.BodyBean bean = items.get(position);
        // No placeholder or error drawable is set here, unlike the knowledge card adapters.
        Glide.with(context).load(bean.getTypeImg()).into(iv_knowledge);
        tv_knowledge.setText(bean.getName());
        // The listener is replaced on each bind, so a recycled view reports the position it
        // currently shows.
        ll_knowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anJianInter.TextClick(position);
            }
        });
    }

    public static void ONcLICKtEXT(AnJianInter anJianInter) {
        KnowledgeTypeAdapter.anJianInter = anJianInter;
    }
}
