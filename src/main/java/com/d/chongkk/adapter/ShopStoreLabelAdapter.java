/*
 * Binds store labels as text chips, with row 0 always shown as "全部" instead of its own name.
 * Highlighting compares the row with selectedItem offset by one. Row n is highlighted when
 * selectedItem is n − 1, so the default of −1 highlights row 0. setSelectedItem only stores the
 * value, and the list must be rebound to show it.
 */
package com.d.chongkk.adapter;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.ShopStoreLabelBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

public class ShopStoreLabelAdapter extends BaseRecyclerViewAdapter<ShopStoreLabelBean.BodyBean> {

    public ShopStoreLabelAdapter(FragmentActivity shoppingStoreActivity, int layoutId, List<ShopStoreLabelBean.BodyBean> items) {
        super(shoppingStoreActivity, layoutId, items);
    }

    /**
     * Index among the named labels, not among rows: −1 means the "全部" row, and 0 means row 1.
     */
    private int selectedItem = - 1;


    public void setSelectedItem(int i) {
        selectedItem = i;
    }

    static AnJianInter anJianInter;

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        TextView tv_label = holder.getView(R.id.tv_label);
        ShopStoreLabelBean.BodyBean bodyBean = items.get(position);

        // The bean at position 0 is still fetched, so the list must hold an entry there even
        // though only its slot is used.
        if (position == 0) {
            tv_label.setText("全部");
        } else {
            tv_label.setText(bodyBean.getName());
        }
        // Example: after setSelectedItem(2), only row 3 gets the unselect drawable with red text.
        // Every other row gets the select drawable with black text.
        if (position - 1  == selectedItem) {
            tv_label.setBackgroundResource(R.drawable.shape_store_label_unselect);
            tv_label.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            tv_label.setBackgroundResource(R.drawable.shape_store_label_select);
            tv_label.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    public static void onClick(AnJianInter anJianInter1) {
        anJianInter = anJianInter1;
    }

}
