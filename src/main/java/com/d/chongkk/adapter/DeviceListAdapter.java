/*
 * Binds each device record to a row showing the pet's avatar and name, the device node id and the
 * battery level. Tapping the row reports Item, and tapping the tv_watch_line view reports edit,
 * each with the row position. Both go to an AddressInter held in a static field, set through
 * onClick and shared by all instances.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.DeviceListBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class DeviceListAdapter extends BaseRecyclerViewAdapter<DeviceListBean.BodyBean> {

    public DeviceListAdapter(Context context, int layoutId, List<DeviceListBean.BodyBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        ImageView iv_pet_img = holder.getView(R.id.iv_pet_img);
        TextView tv_pet_name = holder.getView(R.id.tv_pet_name);
        TextView tv_device_nums = holder.getView(R.id.tv_device_nums);
        TextView tv_power = holder.getView(R.id.tv_power);
        TextView tv_data = holder.getView(R.id.tv_data);
        TextView tv_watch_line = holder.getView(R.id.tv_watch_line);
        DeviceListBean.BodyBean bean = this.items.get(position);
        Utils.setAvatar(context,bean.getPortrait(),iv_pet_img);
        tv_pet_name.setText(bean.getPetName());
        tv_device_nums.setText(bean.getDeviceNodeId());
        // Battery level is shown with a percent sign, so 80 becomes 80%. A null level is shown as
        // 0% instead of the null% that string concatenation would produce.
        if (bean.getBatteryLevel()!=null){
            tv_power.setText(bean.getBatteryLevel()+"%");
        }else {
            tv_power.setText("0%");
        }

        // Both listeners are set on every bind so they capture the row's current position.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.Item(position);
            }
        });
        tv_watch_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.edit(position);
            }
        });
    }

    static AddressInter addressInter;

    public static void onClick(AddressInter boyfriendClickinter) {
        addressInter = boyfriendClickinter;
    }


}
