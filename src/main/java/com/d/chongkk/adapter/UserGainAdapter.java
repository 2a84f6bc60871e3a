/*
 * Binds each feeding record to a row with the feeder's avatar and nickname, a line naming who was
 * fed, and the time split into an hours-minutes-seconds field and a year-month-day field. Tapping
 * the avatar passes the bind-time position to one static AnJianInter, set through the static
 * onClick method.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.UserGainBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class UserGainAdapter extends BaseRecyclerViewAdapter<UserGainBean.BodyBean> {
    /**
     * Shared by every instance; a later onClick call replaces it for all lists.
     */
    static AnJianInter anJianInter;

    public UserGainAdapter(Context context, int layoutId, List<UserGainBean.BodyBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        //控件实例化
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_like_head);
        TextView tv_other_name = (TextView) holder.getView(R.id.tv_other_name);
        TextView tv_me_name = (TextView) holder.getView(R.id.tv_me_name);
        TextView tv_hour = (TextView) holder.getView(R.id.tv_time_hour);
        TextView tv_year = (TextView) holder.getView(R.id.tv_tiem_year);

        UserGainBean.BodyBean bodyBean = items.get(position);
        Utils.setAvatar(context, bodyBean.getPortrait(), iv_head);
        tv_other_name.setText(bodyBean.getNickName());
        // The name comes from SPUtils under the key "nick", not from the record, so every row
        // shows the same name.
        tv_me_name.setText("向" + SPUtils.getInstance().getString("nick") + "投食");
        tv_hour.setText(bodyBean.getActionHMS());
        tv_year.setText(bodyBean.getActionYMD());

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(position);
            }
        });

    }

    /**
     * A static setter despite its name; it stores the handler and does not handle a click itself.
     */
    public static void onClick(AnJianInter anJianInter) {
        UserGainAdapter.anJianInter = anJianInter;
    }

}
