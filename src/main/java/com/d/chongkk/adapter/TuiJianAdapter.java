/*
 * Binds user records to rows with avatar, gender icon, nickname, a follow button and up to three
 * labels taken from a comma-separated string; the distance and content views are always hidden.
 * The follow button and the row forward their bind-time position to one static AddressInter, set
 * with OnClickItem, through edit and Item.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.SearchUserBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class TuiJianAdapter extends BaseRecyclerViewAdapter<SearchUserBean.BodyBean.RecordsBean> {
    /**
     * Static and shared by every instance; the last OnClickItem call wins, and it must be set
     * before a tap.
     */
    static AddressInter addressInter;

    public TuiJianAdapter(Context context, int layoutId, List<SearchUserBean.BodyBean.RecordsBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        //控件实例化
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_send);
        ImageView iv_sex = (ImageView) holder.getView(R.id.iv_sex);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_distance = (TextView) holder.getView(R.id.tv_distance);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);

        LinearLayout ll_name_lable = (LinearLayout) holder.getView(R.id.ll_name_lable);
        TextView tv_lable1 = (TextView) holder.getView(R.id.tv_lable1);
        TextView tv_lable2 = (TextView) holder.getView(R.id.tv_lable2);
        TextView tv_lable3 = (TextView) holder.getView(R.id.tv_lable3);
        TextView tv_guanzhu = (TextView) holder.getView(R.id.tv_guanzhu);
        RelativeLayout rl_item = (RelativeLayout) holder.getView(R.id.rl_item);

        // items and context come from BaseRecyclerViewAdapter, and position indexes items
        // directly.
        SearchUserBean.BodyBean.RecordsBean recordsBean = items.get(position);
        Utils.setAvatar(context, recordsBean.getPortrait(), iv_head);

        // Made visible first so that a row recycled from a user with a hidden icon shows it again;
        // genders other than 1 or 2 hide it once more.
        iv_sex.setVisibility(View.VISIBLE);
        if (recordsBean.getGender() == 1) {
            iv_sex.setImageResource(R.mipmap.icon_bottom_man);
        } else if (recordsBean.getGender() == 2) {
            iv_sex.setImageResource(R.mipmap.icon_bottom_women);
        } else {
            iv_sex.setVisibility(View.GONE);
        }
        tv_name.setText(recordsBean.getNickName());
        tv_distance.setVisibility(View.GONE);
        tv_content.setVisibility(View.GONE);
        // Same three states as the follow button in TongListAdatper: isFriend 0 with isAttention 1
        // gives "已关注", isFriend 0 otherwise gives "关注", and any non-zero isFriend gives "互相关注".
        if (recordsBean.getIsFriend() == 0) {  //未互相关注
            //isAttention 是否关注 1 已关注

            if (recordsBean.getIsAttention() == 1) {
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

        String label = recordsBean.getLabel();
        // A null or empty label hides the label row but keeps its space.
        if (!TextUtils.isEmpty(label)) {
            // String.split drops trailing empty parts, so "a," gives one label and "," or ",,"
            // gives an empty array, which the next check hides. A leading comma keeps an empty
            // part, so ",a" gives two labels with the first one blank.
            String[] lable = label.split(",");
            if (lable.length == 0) {
                ll_name_lable.setVisibility(View.INVISIBLE);
            } else {
                ll_name_lable.setVisibility(View.VISIBLE);
                // Each count from one to three sets the text and visibility of all three label
                // views; for example, "cat,dog" fills the first two and hides the third. Four or
                // more parts match none of these checks, so the label views keep the text and
                // visibility from their previous binding.
                if (lable.length == 1) {
                    tv_lable1.setText(lable[0]);
                    tv_lable1.setVisibility(View.VISIBLE);
                    tv_lable2.setVisibility(View.GONE);
                    tv_lable3.setVisibility(View.GONE);
                }

                if (lable.length == 2) {
                    tv_lable1.setText(lable[0]);
                    tv_lable2.setText(lable[1]);
                    tv_lable1.setVisibility(View.VISIBLE);
                    tv_lable2.setVisibility(View.VISIBLE);
                    tv_lable3.setVisibility(View.GONE);
                }

                if (lable.length == 3) {
                    tv_lable1.setText(lable[0]);
                    tv_lable2.setText(lable[1]);
                    tv_lable3.setText(lable[2]);
                    tv_lable1.setVisibility(View.VISIBLE);
                    tv_lable2.setVisibility(View.VISIBLE);
                    tv_lable3.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ll_name_lable.setVisibility(View.INVISIBLE);
        }


        // position is fixed at bind time, and both listeners are replaced on each bind.
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.edit(position);
            }
        });

        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInter.Item(position);
            }
        });


    }

    public static void OnClickItem(AddressInter addressInter) {
        TuiJianAdapter.addressInter = addressInter;
    }

}
