/*
 * Backs a list of store-type labels with an extra first entry, "全部", so list position p maps to
 * LabelListBean index p - 1. typeState and selectedItem decide which single entry is drawn as
 * selected: with typeState 0 none is, otherwise the entry whose index equals selectedItem.
 * setSelectedItem stores both values, and the new look appears on the next getView calls.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.bean.ShopStoreTypeBean;

import java.util.List;

public class StoreTypeAdapter extends BaseAdapter {
    /**
     * An index into LabelListBean, not a list position. The default -1 matches position 0, so with
     * a non-zero typeState "全部" shows as selected until another index is set.
     */
    private int selectedItem = -1;  //选择的那个item
    private int typeState;   //typeState是0时 所有标签显示为未选中状态
    List<ShopStoreTypeBean.BodyBean> LabelListBean;
    private Context context;

    @Override
    public int getCount() {
        // One more than the label count for the leading "全部" entry; an empty label list still
        // gives a count of 1.
        return LabelListBean.size() + 1;
    }

    public StoreTypeAdapter(FragmentActivity storeListActivity, List<ShopStoreTypeBean.BodyBean> LabelListBean, int typeState) {
        this.context = storeListActivity;
        this.LabelListBean = LabelListBean;
        this.typeState = typeState;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : LabelListBean.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Only stores the values; nothing here asks the list to redraw.
     */
    public void setSelectedItem(int selectedItem, int typeState) {
        this.selectedItem = selectedItem;
        this.typeState = typeState;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_store_type, null);
        }
        TextView tv_label = view.findViewById(R.id.tv_label);
        if (position == 0) {   //第一项是全部
            tv_label.setText("全部");
        } else {
            tv_label.setText(LabelListBean.get(position - 1).getName());
        }

        if (typeState == 0) {  //未选中状态
            tv_label.setBackgroundResource(R.drawable.shape_store_label_unselect);
            tv_label.setTextColor(context.getResources().getColor(R.color.colorUnselect));
        } else {
            if (position - 1 == selectedItem) {   //标签的position是从1开始的
                tv_label.setBackgroundResource(R.drawable.shape_store_label_select);
                tv_label.setTextColor(context.getResources().getColor(R.color.color000));
            } else {
                tv_label.setBackgroundResource(R.drawable.shape_store_label_unselect);
                tv_label.setTextColor(context.getResources().getColor(R.color.colorUnselect));
            }
        }
        return view;
    }


}
