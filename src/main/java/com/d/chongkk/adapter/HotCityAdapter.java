/*
 * Shows hot city names as tappable text. A tap passes the row index to a static AnJianInter that
 * onCLICK stores and that every instance shares.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.HotCityBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

public class HotCityAdapter extends BaseRecyclerViewAdapter<HotCityBean.BodyBean> {
    public static AnJianInter anJianInter;

    public HotCityAdapter(Context context, int layoutId, List<HotCityBean.BodyBean> hotCityList) {
        super(context, layoutId, hotCityList);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int i) {
        TextView tvCity = holder.getView(R.id.tvCity);
        HotCityBean.BodyBean bean = items.get(i);
        tvCity.setText(bean.getName());
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anJianInter.TextClick(i);
            }
        });
    }

    public static void onCLICK(AnJianInter anJianInter) {
        HotCityAdapter.anJianInter = anJianInter;
    }
}
