/*
 * Fills each user row from a UserMoreBean.BodyBean: avatar, nickname in the Roboto-Regular asset
 * font, a line with pet and dynamic counts, and up to three labels parsed from userLabel. Rows are
 * read from the inherited items list, and the constructor passes only the context and layout to
 * the base class. Taps on a row are sent by position to a static AnJianInter that OnUserClick
 * registers, which must be set before the first tap.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.UserMoreBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class UserMoreAdapter extends BaseRecyclerViewAdapter<UserMoreBean.BodyBean> {
    /**
     * Static, so one listener serves every instance; it is null until OnUserClick runs.
     */
    static AnJianInter addressInter;

    public UserMoreAdapter(Context context, int layoutId, List<UserMoreBean.BodyBean> datas) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView ivUserImg = holder.getView(R.id.iv_user_img);
        TextView tvUserName = holder.getView(R.id.tv_user_name);
        TextView tvUserType = holder.getView(R.id.tv_user_type);
        RelativeLayout rlUser = holder.getView(R.id.rl_user);
        LinearLayout llLable = holder.getView(R.id.ll_lable);


        TextView tvLable1 = holder.getView(R.id.tv_lable1);
        TextView tvLable2 = holder.getView(R.id.tv_lable2);
        TextView tvLable3 = holder.getView(R.id.tv_lable3);


        UserMoreBean.BodyBean bodyBean = items.get(position);
        Utils.setAvatar(context,bodyBean.getPortrait(),ivUserImg);
        // The font is loaded from assets again on every bind.
        Typeface fontType = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        tvUserName.setTypeface(fontType);
        tvUserName.setText(bodyBean.getNickName());
        // For petNumber 2 and dynamicNumber 15 the line reads "爱宠 2  动态 15", with two spaces
        // before the second part.
        tvUserType.setText("爱宠 "+ bodyBean.getPetNumber()+"  动态 "+ bodyBean.getDynamicNumber());
        // position is captured at bind time, so the reported index is the one this row had when it
        // was last bound.
        rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.TextClick(position);
            }
        });
        // userLabel is comma-separated, and up to the first three labels fill label views. For
        // "a,b", label 1 shows "a" and label 2 shows "b". An empty or null userLabel hides the
        // label row.
        if (!TextUtils.isEmpty(bodyBean.getUserLabel())){
            String[] split = bodyBean.getUserLabel().split(",");
            // split drops trailing empty strings, so a userLabel made only of commas, such as
            // ",,", yields length 0. That hides the label row while keeping its space.
            if (split.length ==0){
                llLable.setVisibility(View.INVISIBLE);
            }else {
                llLable.setVisibility(View.VISIBLE);
                // All three labels are hidden first because views are recycled; otherwise a row
                // with fewer labels would keep text from an earlier row.
                tvLable1.setVisibility(View.GONE);
                tvLable2.setVisibility(View.GONE);
                tvLable3.setVisibility(View.GONE);
                if (split.length == 1){
                    tvLable1.setText(split[0]);
                    tvLable1.setVisibility(View.VISIBLE);
                }
                if (split.length == 2){
                    tvLable1.setText(split[0]);
                    tvLable2.setText(split[1]);
                    tvLable1.setVisibility(View.VISIBLE);
                    tvLable2.setVisibility(View.VISIBLE);
                }
                // Labels past the third are ignored: "a,b,c,d" shows a, b and c.
                if (split.length >=3){
                    tvLable1.setText(split[0]);
                    tvLable2.setText(split[1]);
                    tvLable3.setText(split[2]);
                    tvLable1.setVisibility(View.VISIBLE);
                    tvLable2.setVisibility(View.VISIBLE);
                    tvLable3.setVisibility(View.VISIBLE);
                }
            }
        }else {
            llLable.setVisibility(View.INVISIBLE);
        }

    }
    public static void OnUserClick(AnJianInter inter){
        addressInter=inter;
    }
}
