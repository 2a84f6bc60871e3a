/*
 * Binds LableListBean entries as rows showing a label name and an image loaded by Glide. A tap on
 * a row sends its position to a static AnJianInter registered through TextOnClick, which every
 * instance shares. That listener is called without a null check, so TextOnClick must run before
 * rows are tapped.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.LableListBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

public class ShopRightAdapter extends BaseRecyclerViewAdapter<LableListBean.BodyBean> {

    public ShopRightAdapter(Context context, int layoutId, List<LableListBean.BodyBean> items) {

        super(context, layoutId, items);

    }

    private int checkedPosition = 0;

    static AnJianInter face;

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        ImageView iv_line = holder.getView(R.id.iv_line);
        TextView tv_left = holder.getView(R.id.tv_left);
        LinearLayout ll_shop_left = holder.getView(R.id.ll_shop_left);
        LableListBean.BodyBean bodyBean = items.get(position);
        tv_left.setText(bodyBean.getLabelName());
        // Glide loads showImg asynchronously into the iv_line view, which here holds the label's
        // picture rather than a divider.
        Glide.with(context).load(bodyBean.getShowImg()).into(iv_line);
        ll_shop_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                face.TextClick(position);
            }
        });
    }

    public void setPosition(int position) {
        this.checkedPosition = position;
    }

    /**
     * Replaces the static listener for every instance. Registering a new one overrides the
     * previous one.
     */
    public static void TextOnClick(AnJianInter face) {
        ShopRightAdapter.face = face;
    }
}
