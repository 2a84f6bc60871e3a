/*
 * Shows a list of strings as labels, with at most one label highlighted. When nearState is 0,
 * every label is drawn unselected. When nearState is anything else, only the label at selectedItem
 * is highlighted. setSelectedItem only stores the two values, so the labels change only after the
 * caller makes the list redraw, for example through notifyDataSetChanged.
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

import java.util.ArrayList;
import java.util.List;

public class NearStoreAdapter extends BaseAdapter{

    Context context;
    /**
     * The constructor replaces this empty list with the caller's list by reference, so later
     * changes the caller makes to that list appear on the next redraw.
     */
    List<String> near = new ArrayList<>();
    /**
     * selectedItem starts at 0, so the first label is highlighted as soon as nearState is
     * non-zero.
     */
    private int selectedItem = 0;
    private int nearState;

    public NearStoreAdapter(FragmentActivity activity, List<String> near,int nearState) {
        this.context =activity;
        this.near = near;
        this.nearState = nearState;
    }

    @Override
    public int getCount() {
        return near.size();
    }

    @Override
    public Object getItem(int position) {
        return near.get(position);
    }

    /**
     * Both values are stored together, and no redraw is triggered from here.
     */
    public void setSelectedItem(int selectedItem,int nearState) {
        this.selectedItem = selectedItem;
        this.nearState = nearState;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when there is none to reuse, and it is inflated with no parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_store_type, null);
        }
        TextView tvLabel = convertView.findViewById(R.id.tv_label);
        tvLabel.setText(near.get(position));
        // With nearState 0 and selectedItem 2, all labels look unselected. With nearState 1 and
        // selectedItem 2, only position 2 gets the select shape and color000.
        if (nearState==0){
            tvLabel.setBackgroundResource(R.drawable.shape_store_label_unselect);
            tvLabel.setTextColor(context.getResources().getColor(R.color.colorUnselect));
        }else {
            if (position == selectedItem) {
                tvLabel.setBackgroundResource(R.drawable.shape_store_label_select);
                tvLabel.setTextColor(context.getResources().getColor(R.color.color000));
            } else {
                tvLabel.setBackgroundResource(R.drawable.shape_store_label_unselect);
                tvLabel.setTextColor(context.getResources().getColor(R.color.colorUnselect));
            }
        }
        return convertView;
    }
}
