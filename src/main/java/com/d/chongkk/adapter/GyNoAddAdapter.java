/*
 * Binds organization rows showing the name, the icon through Utils.setAvatar, and the description
 * text. Taps on the enter button pass the bound position to a static AnJianInter, which is shared
 * by all instances and set through onClick. onClick must run before the first tap.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.GyZzListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class GyNoAddAdapter extends BaseRecyclerViewAdapter<GyZzListBean.BodyBean> {

    static AnJianInter addressInter;

    public GyNoAddAdapter(Context context, int layoutId, List<GyZzListBean.BodyBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        TextView tv_gy_name = (TextView) holder.getView(R.id.tv_gy_name);

        TextView tv_describe = (TextView) holder.getView(R.id.tv_describe);

        TextView comeIn = (TextView) holder.getView(R.id.tv_come_in);

        ImageView iv_zz_headimg = (ImageView) holder.getView(R.id.iv_zz_headimg);

        GyZzListBean.BodyBean bodyBean = items.get(position);

        tv_gy_name.setText(bodyBean.getName());

        Utils.setAvatar(context,bodyBean.getIcon(),iv_zz_headimg);

        // Unlike GyAddAdapter, the second line shows the description rather than a food total.
        tv_describe.setText(bodyBean.getDescription());

        comeIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when convert bound this row.
                addressInter.TextClick(position);
            }
        });


    }

    public static void onClick(AnJianInter anJianInterde){
        addressInter=anJianInterde;
    }

}
