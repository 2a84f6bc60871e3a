/*
 * Backs an AdapterView of store area labels, drawing each string from area in either the selected
 * or the unselected style. areaState decides the mode: 0 draws every label unselected whatever
 * selectedItem is, and any other value highlights only the label at selectedItem. setSelectedItem
 * changes both values together, and rows pick them up the next time they are drawn.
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

import java.util.List;

public class AreaStoreAdapter extends BaseAdapter {


    List<String> area;
    private int areaState;
    /**
     * Starts at 0, so with a non-zero areaState the first label is highlighted until
     * setSelectedItem is called.
     */
    private int selectedItem = 0;
    Context context;

    public AreaStoreAdapter(FragmentActivity context, List<String> area, int areaState) {
        this.area = area;
        this.context = context;
        this.areaState = areaState;
    }

    @Override
    public int getCount() {
        return area.size();
    }

    @Override
    public Object getItem(int position) {
        return area.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedItem(int selectedItem, int areaState) {
        this.selectedItem = selectedItem;
        this.areaState = areaState;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_store_type, null);
        }
        TextView tv_label = convertView.findViewById(R.id.tv_label);
        tv_label.setText(area.get(position));
        if (areaState == 0) {
            tv_label.setBackgroundResource(R.drawable.shape_store_label_unselect);
            tv_label.setTextColor(context.getResources().getColor(R.color.colorUnselect));
        } else {
            // For example, areaState 1 and selectedItem 2 highlight the third label only.
            if (position == selectedItem) {
                tv_label.setBackgroundResource(R.drawable.shape_store_label_select);
                tv_label.setTextColor(context.getResources().getColor(R.color.color000));
            } else {
                tv_label.setBackgroundResource(R.drawable.shape_store_label_unselect);
                tv_label.setTextColor(context.getResources().getColor(R.color.colorUnselect));
            }
        }
        return convertView;
    }
}
