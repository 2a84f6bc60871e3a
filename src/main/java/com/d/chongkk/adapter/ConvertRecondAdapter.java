/*
 * Binds each record's commodity image, commodity name, time and consumed amount. A tap anywhere on
 * the row is reported as TextClick with that row's position. The receiver is a static AnJianInter
 * set through onClick and shared by all instances of this adapter.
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
import com.d.chongkk.bean.ConvertRecondBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class ConvertRecondAdapter extends BaseRecyclerViewAdapter<ConvertRecondBean.BodyBean> {

    public ConvertRecondAdapter(Context context, int layoutId, List<ConvertRecondBean.BodyBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView iv_bill_headimg = holder.getView(R.id.iv_bill_headimg);
        TextView tv_bill_name = holder.getView(R.id.tv_bill_name);
        TextView tv_bill_time = holder.getView(R.id.tv_bill_time);
        TextView tv_bill_weight = holder.getView(R.id.tv_bill_weight);
        RelativeLayout rl_dyna = holder.getView(R.id.rl_dyna);
        ConvertRecondBean.BodyBean bodyBean = this.items.get(position);
        Utils.setAvatar(context,bodyBean.getCommodityImg(),iv_bill_headimg);
        tv_bill_name.setText(bodyBean.getCommodityName());
        tv_bill_time.setText(bodyBean.getTime());
        // The amount is shown with a gram suffix, so a consume value of 25 is shown as 25g.
        tv_bill_weight.setText(bodyBean.getConsume()+"g");

        rl_dyna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this row was last bound.
                addressInter.TextClick(position);
            }
        });
    }

    static AnJianInter addressInter;

    public static void onClick(AnJianInter boyfriendClickinter) {
        addressInter = boyfriendClickinter;
    }
}
