/*
 * Binds organization list rows showing the name, the icon through Utils.setAvatar, and a line with
 * the total charity food amount in grams. The already-added marker is always hidden here. Taps on
 * the enter button pass the bound position to a static AnJianInter set through onClick, which must
 * be called before the first tap.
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

public class GyAddAdapter extends BaseRecyclerViewAdapter<GyZzListBean.BodyBean> {

    static AnJianInter addressInter;

    public GyAddAdapter(Context context, int layoutId, List<GyZzListBean.BodyBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        TextView tv_gy_name = (TextView) holder.getView(R.id.tv_gy_name);

        TextView tv_describe = (TextView) holder.getView(R.id.tv_describe);

        TextView comeIn = (TextView) holder.getView(R.id.tv_come_in);

        ImageView iv_zz_headimg = (ImageView) holder.getView(R.id.iv_zz_headimg);

        ImageView iv_add = (ImageView) holder.getView(R.id.iv_add_already);

        GyZzListBean.BodyBean bodyBean = items.get(position);

        iv_add.setVisibility(View.GONE);

        tv_gy_name.setText(bodyBean.getName());

        Utils.setAvatar(context,bodyBean.getIcon(),iv_zz_headimg);

        // The text is built by concatenation; for example, an amount of 120 shows the prefix
        // followed by "120g".
        tv_describe.setText("已投食"+bodyBean.getCharityFoodTotalAmount()+"g");

        comeIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.TextClick(position);
            }
        });


    }

    /**
     * Static: all instances share the last callback passed in.
     */
    public static void onClick(AnJianInter anJianInterde){
        addressInter=anJianInterde;
    }

}
