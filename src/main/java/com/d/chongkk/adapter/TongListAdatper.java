/*
 * Binds each user record to a row with avatar, nickname, name, gender icon and a follow button
 * whose look depends on the follow state. Taps go to one static AddressInter set with OnClickItem:
 * the follow button calls edit and the whole row calls Item, both with the position captured at
 * bind time.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.TongListBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class TongListAdatper extends BaseRecyclerViewAdapter<TongListBean.BodyBean> {
    /**
     * Shared by all instances and replaced by any later OnClickItem call; it must be set before
     * the first tap.
     */
    static AddressInter addressInter;

    public TongListAdatper(Context context, int layoutId, List<TongListBean.BodyBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        //控件实例化
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_like_head);
        ImageView iv_sex = (ImageView) holder.getView(R.id.iv_sex);
        TextView tv_other_name = (TextView) holder.getView(R.id.tv_other_name);
        TextView tv_me_name = (TextView) holder.getView(R.id.tv_me_name);
        TextView tv_guanzhu = (TextView) holder.getView(R.id.tv_guanzhu);
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);

        TongListBean.BodyBean bodyBean = items.get(position);
        Utils.setAvatar(context, bodyBean.getPortrait(), iv_head);
        tv_other_name.setText(bodyBean.getNickName());
        tv_me_name.setText("名字：" + bodyBean.getName());
        // Gender 1 shows the male icon, 2 the female icon, and any other value, such as 0, hides
        // the icon. Each branch sets visibility, so a recycled row never keeps the previous icon.
        if (bodyBean.getGender() == 1) {
            iv_sex.setVisibility(View.VISIBLE);
            iv_sex.setImageResource(R.mipmap.icon_bottom_man);
        } else if (bodyBean.getGender() == 2) {
            iv_sex.setVisibility(View.VISIBLE);
            iv_sex.setImageResource(R.mipmap.icon_bottom_women);
        } else {
            iv_sex.setVisibility(View.GONE);
        }

        // When isfriend is 0, the button depends on isAttention: 1 gives "已关注" in gray, and
        // anything else gives "关注" in black. Any non-zero isfriend gives "互相关注" in gray, whatever
        // isAttention is. Every branch sets visibility, background, text, color and enabled, so no
        // state carries over from a recycled row.
        if (bodyBean.getIsfriend() == 0) {  //未互相关注
            //isAttention 是否关注 1 已关注

            if (bodyBean.getIsAttention() == 1) {
                tv_guanzhu.setVisibility(View.VISIBLE);
                tv_guanzhu.setText("已关注");
                tv_guanzhu.setEnabled(true);
                tv_guanzhu.setBackgroundResource(R.drawable.shape_user_alread_friend);
                tv_guanzhu.setTextColor(ContextCompat.getColor(context, R.color.colorGray66));
            } else {
                tv_guanzhu.setVisibility(View.VISIBLE);
                tv_guanzhu.setBackgroundResource(R.drawable.shape_user_add_friend);
                tv_guanzhu.setText("关注");
                tv_guanzhu.setTextColor(ContextCompat.getColor(context, R.color.color000));
                tv_guanzhu.setEnabled(true);
            }
        } else {
            tv_guanzhu.setVisibility(View.VISIBLE);
            tv_guanzhu.setBackgroundResource(R.drawable.shape_user_alread_friend);
            tv_guanzhu.setText("互相关注");
            tv_guanzhu.setTextColor(ContextCompat.getColor(context, R.color.colorGray66));
            tv_guanzhu.setEnabled(true);
        }


        // Listeners are set again on each bind, replacing those of the row's previous item.
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.edit(position);
            }
        });
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.Item(position);
            }
        });


    }


    public static void OnClickItem(AddressInter addressInter) {
        TongListAdatper.addressInter = addressInter;
    }

}
