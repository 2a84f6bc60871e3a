/*
 * Binds organization rows showing the name, icon and description, plus a status badge chosen from
 * the creator and member flags. Taps on the enter button pass the bound position to a static
 * AnJianInter set through onClick. That callback is shared by all instances and must be set before
 * the first tap.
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

public class GyZzAdapter extends BaseRecyclerViewAdapter<GyZzListBean.BodyBean> {

    static AnJianInter addressInter;

    public GyZzAdapter(Context context, int layoutId, List<GyZzListBean.BodyBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        TextView tv_gy_name = (TextView) holder.getView(R.id.tv_gy_name);

        TextView tv_describe = (TextView) holder.getView(R.id.tv_describe);

        TextView comeIn = (TextView) holder.getView(R.id.tv_come_in);

        ImageView iv_gd = (ImageView) holder.getView(R.id.iv_add_already);

        ImageView iv_zz_headimg = (ImageView) holder.getView(R.id.iv_zz_headimg);

        GyZzListBean.BodyBean bodyBean = items.get(position);

        tv_gy_name.setText(bodyBean.getName());

        // A non-zero isCreator shows the creator icon whatever isMember is. Otherwise, a non-zero
        // isMember shows the already-added icon, and when both are zero the badge is hidden. For
        // example, isCreator 0 and isMember 1 give the already-added icon.
        if (bodyBean.getIsCreator() == 0){

                if (bodyBean.getIsMember() == 0){
                    iv_gd.setVisibility(View.GONE);
                }else {
                    iv_gd.setVisibility(View.VISIBLE);
                    iv_gd.setImageResource(R.mipmap.icon_alread_add);
                }

        }else {
            iv_gd.setVisibility(View.VISIBLE);
            iv_gd.setImageResource(R.mipmap.icon_gy_circle_person);
        }

        Utils.setAvatar(context,bodyBean.getIcon(),iv_zz_headimg);

        tv_describe.setText(bodyBean.getDescription());

        comeIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.TextClick(position);
            }
        });


    }

    /**
     * Each call replaces the callback for every instance.
     */
    public static void onClick(AnJianInter anJianInterde){
        addressInter=anJianInterde;
    }

}
