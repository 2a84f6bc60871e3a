/*
 * Lists the user's pets with avatar, name and add date, and keeps one selected row marked with a
 * select icon. Tapping a row records it as checked and reports the position through the static
 * jianInter set with TextLick. It then redraws the whole list so the old selection loses its mark.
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
import com.d.chongkk.bean.PetListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class SearchPetListApdater extends BaseRecyclerViewAdapter<PetListBean.BodyBean> {
    /**
     * This starts at 0, so the first pet shows as selected before any tap and before any click is
     * reported.
     */
    private int checkedPosition = 0;
    public SearchPetListApdater(Context context,int layoutId,List<PetListBean.BodyBean> data) {
        // The base constructor without data is used, and items is then pointed at the given list
        // directly.
        super(context,layoutId);
        this.items = data;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        ImageView iv_search_pet_img = holder.getView(R.id.iv_search_pet_img);
        TextView tv_search_pet_name = holder.getView(R.id.tv_search_pet_name);
        TextView tv_search_pet_age = holder.getView(R.id.tv_search_pet_age);
        ImageView iv_search_pet_select = holder.getView(R.id.iv_search_pet_select);
        LinearLayout ll_pet_type = holder.getView(R.id.ll_pet_type);

        PetListBean.BodyBean bodyBean = items.get(position);
        Utils.setAvatar(context,bodyBean.getPortrait(),iv_search_pet_img);
        tv_search_pet_name.setText(bodyBean.getPetName());
        tv_search_pet_age.setText(bodyBean.getAddDate());
        ll_pet_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedPosition = position;
                jianInter.TextClick(position);
                // Rebinding every row is what swaps the icons. Without it, no row's icon would
                // change until that row was bound again.
                notifyDataSetChanged();
            }
        });
        if (position == checkedPosition){
            iv_search_pet_select.setImageResource(R.mipmap.icon_search_pet_select);
        }else {
            iv_search_pet_select.setImageResource(R.mipmap.icon_search_pet_unselect);
        }


    }

    public static AnJianInter jianInter;

    public static void TextLick(AnJianInter anJianInter1){
        jianInter = anJianInter1;
    }
}
