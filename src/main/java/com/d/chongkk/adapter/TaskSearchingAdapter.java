/*
 * Fills each row of the in-progress task list with avatar, pet name and publish time, and wires
 * its end-task button to a callback. The callback is a static field, so one handler set with
 * OverClick serves every instance of the adapter and must be set before any button is pressed.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.MyTaskBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

//进行中任务
public class TaskSearchingAdapter extends BaseRecyclerViewAdapter<MyTaskBean.BodyBean.StartSeekBean> {
    /**
     * Because it is static, a later OverClick call replaces the handler for all instances,
     * including lists already on screen.
     */
    public static AnJianInter anJianInter;

    public TaskSearchingAdapter(Context context, int layoutId, List<MyTaskBean.BodyBean.StartSeekBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        //控件实例化
        ImageView iv_publish = (ImageView) holder.getView(R.id.iv_search_pet_img);
        TextView tv_pub_time = (TextView) holder.getView(R.id.tv_search_pet_name);
        TextView tv_tiem = (TextView) holder.getView(R.id.tv_search_time);
        Button btn_over = (Button) holder.getView(R.id.btn_over_task);

        MyTaskBean.BodyBean.StartSeekBean startSeekBean = items.get(position);
        Utils.setAvatar(context, startSeekBean.getPortrait(), iv_publish);
        tv_pub_time.setText(startSeekBean.getPetName());
        tv_tiem.setText("发布时间 " + startSeekBean.getIssueTime());

        // position is captured when the row is bound, so if items are inserted or removed without
        // rebinding this row, the click reports the old index.
        btn_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(position);
            }
        });

    }

    public static void OverClick(AnJianInter anJianInter) {
        TaskSearchingAdapter.anJianInter = anJianInter;
    }

}
