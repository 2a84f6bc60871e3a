/*
 * Shows a list of strings as labels using the same item layout and highlight rule as the store
 * labels. A typeSelects of 0 draws every label unselected. Any other value highlights only the
 * label at selectedItem. setSelectedItem stores both values without redrawing, so the caller has
 * to refresh the list to see the change.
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
import com.d.chongkk.interfaces.AnJianInter;

import java.util.ArrayList;
import java.util.List;

public class PetTypeAdapter extends BaseAdapter{

    Context context;
    /**
     * The constructor replaces this empty list with the caller's list by reference.
     */
    List<String> dog = new ArrayList<>();
    /**
     * The first label is the default selection once typeSelects is non-zero.
     */
    private int selectedItem = 0;
    int typeSelects;

    public PetTypeAdapter(FragmentActivity activity, List<String> dog,int typeSelect) {
        this.dog = dog;
        this.context =activity;
        typeSelects = typeSelect;
    }

    @Override
    public int getCount() {
        return dog.size();
    }

    @Override
    public Object getItem(int position) {
        return dog.get(position);
    }

    /**
     * The selection and the mode are updated together, and only the next getView reflects them.
     */
    public void setSelectedItem(int selectedItem,int typeSelect) {
        this.selectedItem = selectedItem;
        typeSelects = typeSelect;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A view is inflated only when there is none to reuse, and it is inflated with no
            // parent.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_store_type, null);
        }
        TextView tvLabel = convertView.findViewById(R.id.tv_label);
        tvLabel.setText(dog.get(position));
        // With typeSelects 1 and selectedItem 0, position 0 gets the select shape and color000,
        // and every other position stays unselected.
        if (typeSelects==0){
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
    static AnJianInter anJianInter;

}
