/*
 * Binds one row of an organisation ranking list, showing its rank, avatar (via Utils.setAvatar),
 * name and total food amount in grams. A tap on the row sends the item's id, not its position, to
 * one static ImageUrlInter. OnCLick installs that listener, every instance of the adapter shares
 * it, and it must be set before any row is tapped.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.GyZzListBean;
import com.d.chongkk.interfaces.ImageUrlInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class GyZzSoftAdapter extends BaseRecyclerViewAdapter<GyZzListBean.BodyBean> {
    /**
     * Because this field is static, the latest OnCLick call replaces the listener for every
     * instance of this adapter at once.
     */
    static ImageUrlInter anJianInter;

    public GyZzSoftAdapter(Context context, int layoutId, List<GyZzListBean.BodyBean> bean) {
        super(context, layoutId, bean);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, int postion) {
        LinearLayout ll_gy_soft_first = holder.getView(R.id.ll_gy_soft_first);
        TextView tv_soft = holder.getView(R.id.tv_soft);
        ImageView iv_gy_soft_first = holder.getView(R.id.iv_gy_soft_first);
        TextView tv_gy_soft_name_first = holder.getView(R.id.tv_gy_soft_name_first);
        TextView tv_gy_soft_num_first = holder.getView(R.id.tv_gy_soft_num_first);
        final GyZzListBean.BodyBean bean = items.get(postion);

        // ranking starts after the top three shown separately
        tv_soft.setText(postion + 4 + "");
        Utils.setAvatar(context, bean.getIcon(), iv_gy_soft_first);
        tv_gy_soft_name_first.setText(bean.getName());
        tv_gy_soft_num_first.setText("已获" + bean.getCharityFoodTotalAmount() + "g");
        // bean is final and captured anew on each bind, so a recycled row reports the id of the
        // item it currently shows.
        ll_gy_soft_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anJianInter.TextClick(bean.getId());
            }
        });
    }

    public static void OnCLick(ImageUrlInter anJianInter) {
        GyZzSoftAdapter.anJianInter = anJianInter;
    }
}
