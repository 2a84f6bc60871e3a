/*
 * Shows one address per row from AllAddressListBean.BodyBean (contact, phone, address) and reports
 * two kinds of tap by position: the row area goes to AddressInter.Item and the edit icon to
 * AddressInter.edit. The handler lives in a static field set by ItemClick, so all instances share
 * it and it must be set before the first tap.
 */
package com.d.chongkk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.activity.first.AddressListActivity;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.AllAddressListBean;
import com.d.chongkk.interfaces.AddressInter;

import java.util.List;

public class AddressListAdapter extends BaseRecyclerViewAdapter<AllAddressListBean.BodyBean> {


    static AddressInter addressInter;

    public AddressListAdapter(AddressListActivity context, int itemLayoutId, List<AllAddressListBean.BodyBean> datas) {
        super(context, itemLayoutId, datas);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        RelativeLayout rl_choice = (RelativeLayout) holder.getView(R.id.rl_choice);
        TextView tv_name = (TextView) holder.getView(R.id.tv_address_name);
        TextView tv_phone = (TextView) holder.getView(R.id.tv_address_phone);
        TextView tv_content = (TextView) holder.getView(R.id.tv_address_content);
        ImageView iv_edit = (ImageView) holder.getView(R.id.iv_edit);
        View view11 = (View) holder.getView(R.id.view11);
        // Hides view11 on the last row only; for a list of 4 items that is position 3.
        if(position == items.size()-1){
            view11.setVisibility(View.GONE);
        }

        AllAddressListBean.BodyBean bodyBean = items.get(position);
        tv_name.setText(bodyBean.getContacts());
        tv_phone.setText(bodyBean.getPhone());
        tv_content.setText(bodyBean.getAddress());

        // Both listeners close over position, so each tap reports the index the row had when it
        // was bound.
        rl_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.Item(position);
            }
        });
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.edit(position);
            }
        });

    }

    /**
     * Replaces the handler for every AddressListAdapter at once.
     */
    public static void ItemClick(AddressInter addressInter1){
        addressInter = addressInter1;
    }

}
