/*
 * Fills each row of a people list with the person's avatar, nickname and pet name, taken from the
 * item at the bound position.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.RoadWayPeopleBean;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class RoadWayDetailAdapter extends BaseRecyclerViewAdapter<RoadWayPeopleBean.BodyBean> {

    public RoadWayDetailAdapter(Context context, int layoutId, List<RoadWayPeopleBean.BodyBean> data) {
        super(context, layoutId, data);

    }

    @Override
    protected void convert(BaseRecyclerHolder holder, int position) {

        ImageView iv_way_detail_head = holder.getView(R.id.iv_way_detail_head);
        TextView tv_way_detail_name = holder.getView(R.id.tv_way_detail_name);
        TextView tv_pet_name = holder.getView(R.id.tv_pet_name);
        TextView tv_creat_time = holder.getView(R.id.tv_creat_time);

        // The items list is the one handed to the constructor through the base class.
        RoadWayPeopleBean.BodyBean bodyBean = items.get(position);
        // Avatar loading goes to Utils.setAvatar with this adapter's context.
        Utils.setAvatar(context,bodyBean.getPortrait(),iv_way_detail_head);
        tv_way_detail_name.setText(bodyBean.getNickName());
        tv_pet_name.setText(bodyBean.getPetName());
    }

}
