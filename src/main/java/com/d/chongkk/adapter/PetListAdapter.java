/*
 * Fills rows of pets with their tracking devices: avatar, name, device node id, battery level with
 * a low-power marker, age from birthday, and a bound or unbound layout. The type given to the
 * constructor decides the link text. With "3" the link is about the electronic fence, and
 * otherwise it is a pet-data link for bound pets. A bind-device tap goes to anJianInter.TextClick
 * with the position. A link tap goes to centerInter.DeviceItem with the position, fence status and
 * battery level. Both listeners are static and set through OnClick and CenterClick.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.BindPetListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.DeviceInter;
import com.d.chongkk.utils.BirthdayToAgeUtil;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class PetListAdapter extends BaseRecyclerViewAdapter<BindPetListBean.BodyBean> {

    /**
     * type is compared with equals on every bind, so it must not be null.
     */
    String type;
    public PetListAdapter(Context context, int layoutId, List<BindPetListBean.BodyBean> list,String type) {
        super(context, layoutId, list);
        this.type =type;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        LinearLayout llItem = holder.getView(R.id.ll_item);
        RelativeLayout rlBind = holder.getView(R.id.rl_bind);
        RelativeLayout rlUnBind = holder.getView(R.id.rl_unBind);
        ImageView ivPetImg = holder.getView(R.id.iv_pet_img);
        TextView tvPetName = holder.getView(R.id.tv_pet_name);
        TextView tvPetAge = holder.getView(R.id.tv_pet_age);
        ImageView ivLowPower= holder.getView(R.id.iv_low_power);
        TextView tvDeviceNums = holder.getView(R.id.tv_device_nums);
        TextView tvData = holder.getView(R.id.tv_data);
        TextView tvPower = holder.getView(R.id.tv_power);
        TextView tvBindDevice = holder.getView(R.id.tv_bind_device);
        TextView tvClick = holder.getView(R.id.tv_click);
        // The record is final so that the link listener can pass its fence status and battery
        // level.
        final BindPetListBean.BodyBean  bodyBean = items.get(position);
        Utils.setAvatar(context, bodyBean.getPortrait(), ivPetImg);
        tvPetName.setText(bodyBean.getPetName());
        tvDeviceNums.setText(bodyBean.getDeviceNodeId());
        // The check includes 20 itself. A level of 20 shows the low-power icon in colorfeed, and
        // 21 hides the icon and uses white.
        if(bodyBean.getBatteryLevel()<=20){
            ivLowPower.setVisibility(View.VISIBLE);
            tvPower.setTextColor(ContextCompat.getColor(context, R.color.colorfeed));

        }else {
            ivLowPower.setVisibility(View.GONE);
            tvPower.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

        }
        // The level is shown as a bare percentage, so 35 reads "35%".
        tvPower.setText(bodyBean.getBatteryLevel()+"%");
        tvPetAge.setText(BirthdayToAgeUtil.BirthdayToAge(bodyBean.getBirthday()));

        //type为3时显示电子围栏，否则已绑定时显示查看爱宠数据
        if (type.equals("3")) {
            // A null fence status hides the link. "0" offers to set a fence, and any other value
            // offers to view it.
            if(bodyBean.getFenceStatus()!=null){
                tvClick.setVisibility(View.VISIBLE);
                if (bodyBean.getFenceStatus().equals("0")) {
                    tvClick.setText("设置电子围栏 >");
                } else {
                    tvClick.setText("查看电子围栏 >");
                }
            }else{
                tvClick.setVisibility(View.GONE);
            }

        } else {
            // equals is called on bindStatus, so a null bind status throws here. The same holds
            // for the later check.
            if (bodyBean.getBindStatus().equals("1")) {
                tvClick.setText("查看爱宠数据 >");
            }

        }

        // Only "0" counts as unbound and gets the yellow background. Every other value gets the
        // bound layout on blue.
        if (bodyBean.getBindStatus().equals("0")) {
            //未绑定
            rlUnBind.setVisibility(View.VISIBLE);
            rlBind.setVisibility(View.GONE);
            llItem.setBackgroundResource(R.mipmap.icon_device_yellow);
        } else {
            //已绑定
            rlUnBind.setVisibility(View.GONE);
            rlBind.setVisibility(View.VISIBLE);
            llItem.setBackgroundResource(R.mipmap.icon_device_blue);
        }
        tvBindDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(position);
            }
        });
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fence status may be null here when type is not "3".
                centerInter.DeviceItem(position,bodyBean.getFenceStatus(),bodyBean.getBatteryLevel());
            }
        });
    }


    /**
     * This static field is shared by all instances and is only filled by OnClick.
     */
    static AnJianInter anJianInter;

    public static void OnClick(AnJianInter addressInter) {
        PetListAdapter.anJianInter = addressInter;
    }

    /**
     * This static field is only filled by CenterClick, and it receives every link tap.
     */
    static DeviceInter centerInter;

    public static void CenterClick(DeviceInter addressInter) {
        PetListAdapter.centerInter = addressInter;
    }
}
