/*
 * Binds rows of a contributor ranking: rank number, avatar, nickname, and contributed amount with
 * a "g" suffix. No click listener is attached, so the rows only display data.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.activity.login.GyHurlSoftBean;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class HurlSoftAdapter extends BaseRecyclerViewAdapter<GyHurlSoftBean.BodyBean> {

    public HurlSoftAdapter(Context context, int layoutId, List<GyHurlSoftBean.BodyBean> hurlSoftBeen) {
        super(context, layoutId, hurlSoftBeen);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, int postion) {
        TextView tv_soft = holder.getView(R.id.tv_soft);
        ImageView iv_gy_soft_first = holder.getView(R.id.iv_gy_soft_first);
        TextView tv_gy_soft_name_first = holder.getView(R.id.tv_gy_soft_name_first);
        TextView tv_gy_soft_num_first = holder.getView(R.id.tv_gy_soft_num_first);
        GyHurlSoftBean.BodyBean bean = items.get(postion);
        // Ranks count from one here, so position 0 shows "1" and position 9 shows "10". The ""
        // turns the sum into a String before setText.
        tv_soft.setText(postion + 1 + "");
        Utils.setAvatar(context, bean.getIcon(), iv_gy_soft_first);
        tv_gy_soft_name_first.setText(bean.getNickName());
        tv_gy_soft_num_first.setText("已贡粮" + bean.getHurlAmount() + "g");
    }
}
