/*
 * Renders bill records from HurlPageListBean.BodyBean.RecordsBean, choosing avatar, name and type
 * text by the record's action code and coloring the amount by its sign. Action 1 shows the
 * record's nick name and portrait; action 2 shows fixed text and a fixed icon; any other code
 * leaves those views as they were. A tap on the avatar is sent by position to the handler stored
 * through onClick, which must be registered first.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.HurlPageListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class AllBillAdapter extends BaseRecyclerViewAdapter<HurlPageListBean.BodyBean.RecordsBean> {

    static AnJianInter anJianInter;

    public AllBillAdapter(Context mContext, int item_rl_allbill_view, List<HurlPageListBean.BodyBean.RecordsBean> records) {

        super(mContext, item_rl_allbill_view, records);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        ImageView iv_bill_headimg = (ImageView) holder.getView(R.id.iv_bill_headimg);
        TextView tv_bill_name = (TextView) holder.getView(R.id.tv_bill_name);
        TextView tv_bill_time = (TextView) holder.getView(R.id.tv_bill_time);
        TextView tv_bill_type = (TextView) holder.getView(R.id.tv_bill_type);
        TextView tv_bill_weight = (TextView) holder.getView(R.id.tv_bill_weight);

        HurlPageListBean.BodyBean.RecordsBean recordsBean = items.get(position);

        tv_bill_time.setText(recordsBean.getActionTime());
        if(recordsBean.getAction() == 1){
            tv_bill_name.setText(recordsBean.getNickName());
            tv_bill_type.setText("投食");
        }else if (recordsBean.getAction() == 2){
            tv_bill_name.setText("食物兑换");
            tv_bill_type.setText("兑换");
        }
        // The amount is shown with a g suffix, so 25 becomes 25g and -10 becomes -10g.
        tv_bill_weight.setText(recordsBean.getAmount() + "g");
        // Zero counts as non-negative: amounts of 0 or more use colorfeed, and only negative
        // amounts use colorGray99.
        if(recordsBean.getAmount() >= 0){
            tv_bill_weight.setTextColor(ContextCompat.getColor(context, R.color.colorfeed));
        }else {
            tv_bill_weight.setTextColor(ContextCompat.getColor(context, R.color.colorGray99));
        }
        if (recordsBean.getAction() == 1){
            Utils.setAvatar(context,recordsBean.getPortrait(),iv_bill_headimg);
        }else if (recordsBean.getAction() == 2){
            iv_bill_headimg.setImageResource(R.mipmap.icon_convert_persent);
        }
        iv_bill_headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(position);
            }
        });
    }

    /**
     * Despite its name, this only stores the static handler shared by all instances; it handles no
     * click itself.
     */
    public static void onClick(AnJianInter anJianInter1) {
        anJianInter = anJianInter1;
    }

}
