/*
 * Binds user search results: avatar, a gender icon, nickname, fan and pet counts, and a follow
 * button whose label and style come from the friend and attention flags. Tapping the button calls
 * edit, and tapping the row calls Item, on a static AddressInter set through OnClickItem. Both
 * pass the position captured at bind time. The listener is shared by all instances and must be set
 * before any tap.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.SearchMoreFriendBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class SearchMoreFriendAdapter extends BaseRecyclerViewAdapter<SearchMoreFriendBean.BodyBean> {

    public SearchMoreFriendAdapter(Context context, int layoutId, List<SearchMoreFriendBean.BodyBean> data) {
        super(context,layoutId, data);
    }

    static AddressInter addressInter;

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        ImageView iv_send = holder.getView(R.id.iv_send);
        ImageView iv_sex = holder.getView(R.id.iv_sex);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_guanzhu = holder.getView(R.id.tv_guanzhu);
        TextView tv_pet_num = holder.getView(R.id.tv_pet_num);
        TextView tv_fans_num = holder.getView(R.id.tv_fans_num);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);



        SearchMoreFriendBean.BodyBean dataBean = items.get(position);
        Utils.setAvatar(context,dataBean.getPortrait(),iv_send);
        // Gender 1 shows the male icon and 2 the female icon. Any other value hides the icon, so a
        // recycled row never keeps a stale one.
        if (dataBean.getGender()==1){
            iv_sex.setVisibility(View.VISIBLE);
            iv_sex.setImageResource(R.mipmap.icon_bottom_man);
        }else if (dataBean.getGender()==2){
            iv_sex.setVisibility(View.VISIBLE);
            iv_sex.setImageResource(R.mipmap.icon_bottom_women);
        }else {
            iv_sex.setVisibility(View.GONE);
        }
        tv_name.setText(dataBean.getNickName());
        // Concatenating with an empty string hands the counts to setText as text.
        tv_fans_num.setText(""+dataBean.getFanceNum());
        tv_pet_num.setText(""+dataBean.getPets());
        // The button has three states. A non-zero isFriend shows "互相关注" in grey. Otherwise,
        // isAttention 1 shows "已关注" in grey, and any other value shows "关注" in black on the add
        // style. The button is visible and enabled in all three.
        if (dataBean.getIsFriend()==0){
            if (dataBean.getIsAttention()==1){
                tv_guanzhu.setVisibility(View.VISIBLE);
                tv_guanzhu.setText("已关注");
                tv_guanzhu.setEnabled(true);
                tv_guanzhu.setBackgroundResource(R.drawable.shape_user_alread_friend);
                tv_guanzhu.setTextColor(ContextCompat.getColor(context,R.color.colorGray66));
            }else {
                tv_guanzhu.setVisibility(View.VISIBLE);
                tv_guanzhu.setBackgroundResource(R.drawable.shape_user_add_friend);
                tv_guanzhu.setText("关注");
                tv_guanzhu.setTextColor(ContextCompat.getColor(context,R.color.color000));
                tv_guanzhu.setEnabled(true);
            }
        }else {
            tv_guanzhu.setVisibility(View.VISIBLE);
            tv_guanzhu.setBackgroundResource(R.drawable.shape_user_alread_friend);
            tv_guanzhu.setText("互相关注");
            tv_guanzhu.setTextColor(ContextCompat.getColor(context,R.color.colorGray66));
            tv_guanzhu.setEnabled(true);
        }
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listeners are replaced on every bind, so the position they report always
                // matches the item last bound to this row.
                addressInter.edit(position);

            }
        });


        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressInter.Item(position);
            }
        });
    }

    public static void OnClickItem(AddressInter addressInter1) {
        addressInter = addressInter1;
    }
}
