/*
 * Shows a list of pet types with a single-choice tick: only the row at checkedPosition shows its
 * indicator. A tap moves the choice, reports the position to the static AnJianInter and then
 * redraws every row. The listener is set through TextLick and shared by all instances.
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
import com.d.chongkk.bean.ModifyPetTypeBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

public class ModifyPetTypeAdapter extends BaseRecyclerViewAdapter<ModifyPetTypeBean.BodyBean> {
    public static AnJianInter jianInter;
    /**
     * Starts at 0, so the first type is ticked before any tap; an empty list shows no tick.
     */
    private int checkedPosition = 0;
    public ModifyPetTypeAdapter(Context context, int layoutId, List<ModifyPetTypeBean.BodyBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        LinearLayout llPetType = (LinearLayout) holder.getView(R.id.ll_pet_type);
        TextView tvPetName = holder.getView(R.id.tv_pet_name);
        ImageView ivPetSelect = holder.getView(R.id.iv_pet_select);
        tvPetName.setText(items.get(position).getName());

        llPetType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = position;
                jianInter.TextClick(position);

                // Rebinding every row clears the indicator on the old choice and shows it on the
                // new one.
                notifyDataSetChanged();
            }
        });
        if (position == checkedPosition) {
            ivPetSelect.setVisibility(View.VISIBLE);
        } else {
            ivPetSelect.setVisibility(View.GONE);
        }
    }
    public static void TextLick(AnJianInter jianInter) {
        ModifyPetTypeAdapter.jianInter = jianInter;
    }
}
