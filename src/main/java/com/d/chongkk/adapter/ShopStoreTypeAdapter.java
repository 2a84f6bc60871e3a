/*
 * Binds ShopStoreTypeBean entries as text rows, labelling row 0 "全部" and every other row with its
 * bean's name. The stored selectedItem is not read while binding, so rows are not styled by
 * selection here.
 */
package com.d.chongkk.adapter;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.ShopStoreTypeBean;

import java.util.List;

public class ShopStoreTypeAdapter extends BaseRecyclerViewAdapter<ShopStoreTypeBean.BodyBean> {

    public ShopStoreTypeAdapter(FragmentActivity shoppingStoreActivity, int layoutId, List<ShopStoreTypeBean.BodyBean> items) {
        super(shoppingStoreActivity, layoutId, items);
    }

    private int selectedItem = -1;
    public void setSelectedItem(int i) {
        selectedItem = i;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        TextView tv_label = holder.getView(R.id.tv_label);
        // Position 0 still needs a bean in the list, although its name is replaced.
        ShopStoreTypeBean.BodyBean bodyBean = items.get(position);

        if (position == 0) {
            tv_label.setText("全部");
        } else {
            tv_label.setText(bodyBean.getName());
        }

    }

}
