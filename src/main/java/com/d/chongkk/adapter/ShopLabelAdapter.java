/*
 * Shows each ShopStoreLabelBean entry as a text chip whose style depends on the entry's
 * isNearClick flag. Taps report the position to one static AnJianInter set through onClick. That
 * listener is shared by all instances and is not null-checked, so it must be registered before the
 * first tap.
 */
package com.d.chongkk.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.ShopStoreLabelBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

public class ShopLabelAdapter extends BaseRecyclerViewAdapter<ShopStoreLabelBean.BodyBean> {

    public ShopLabelAdapter(FragmentActivity shoppingStoreActivity, int layoutId, List<ShopStoreLabelBean.BodyBean> items) {
        super(shoppingStoreActivity, layoutId, items);
    }

    static AnJianInter anJianInter;

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        TextView tv_label = holder.getView(R.id.tv_label);
        ShopStoreLabelBean.BodyBean bodyBean = items.get(position);
        // The selected or unselected look comes only from the bean's flag, not from any field of
        // this adapter. To move the selection, the caller changes isNearClick on the beans and
        // then rebinds the rows.
        if (bodyBean.isNearClick()) {
            tv_label.setBackgroundResource(R.drawable.shape_store_label_select);
            tv_label.setTextColor(context.getResources().getColor(R.color.color000));
        } else if (!bodyBean.isNearClick()) {
            tv_label.setBackgroundResource(R.drawable.shape_store_label_unselect);
            tv_label.setTextColor(context.getResources().getColor(R.color.colorUnselect));
        }

        tv_label.setText(bodyBean.getName());
        tv_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed. Flipping isNearClick and refreshing the list is
                // left to the listener.
                anJianInter.TextClick(position);
            }
        });
    }

    /**
     * Replaces the shared static listener used by every instance's chips.
     */
    public static void onClick(AnJianInter anJianInter1) {
        anJianInter = anJianInter1;
    }

}
