/*
 * Fills one row of the ended-task list from the EndSeekBean at that position: avatar, pet name,
 * and publish and end times, each after a fixed Chinese prefix. The context and items it reads
 * come from BaseRecyclerViewAdapter.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.MyTaskBean;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class TaskOutTimeAdapter extends BaseRecyclerViewAdapter<MyTaskBean.BodyBean.EndSeekBean> {

    public TaskOutTimeAdapter(Context context, int layoutId, List<MyTaskBean.BodyBean.EndSeekBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, int  position) {
        //控件实例化
        ImageView iv_publish = (ImageView) holder.getView(R.id.iv_end_img);
        TextView tv_pub_time = (TextView) holder.getView(R.id.tv_end_name);
        TextView tv_tiem = (TextView) holder.getView(R.id.tv_publish_time);
        TextView tv_end_ti = (TextView) holder.getView(R.id.tv_over_tiem);

        MyTaskBean.BodyBean.EndSeekBean endSeekBean = items.get(position);
        Utils.setAvatar(context,endSeekBean.getPortrait(),iv_publish);
        tv_pub_time.setText(endSeekBean.getPetName());
        // String concatenation turns a null time into the text "null" after the prefix.
        tv_tiem.setText("发布时间 "+endSeekBean.getIssueTime());
        tv_end_ti.setText("结束时间 "+endSeekBean.getEndTime());

    }


}
