/*
 * Binds each ShopStoreLabelBean.BodyBean in the base adapter's list to one row of the given layout
 * by writing its name into tv_label. The list is the base class's items, which is never null, so a
 * null list simply shows no rows.
 */
package com.d.chongkk.base;

import android.content.Context;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.bean.ShopStoreLabelBean;

import java.util.List;

/**
 * Shows the name of each store label in the row's tv_label.
 */
public class StoreLabelAdapter extends BaseRecyclerViewAdapter<ShopStoreLabelBean.BodyBean> {

    public StoreLabelAdapter(Context context, int layoutId, List<ShopStoreLabelBean.BodyBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, int position) {
        TextView tv_label = holder.getView(R.id.tv_label);
        tv_label.setText(items.get(position).getName());
    }
}
