/*
 * Fills one row of a user search result list from a SearchUserBean record. It shows the avatar, a
 * gender icon, the nickname, the straight-line distance from a stored position, the signature, a
 * follow-state button and up to three labels. Button and row clicks go, with the row's position,
 * to one AddressInter held in a static field. OnClickItem sets that field, so it applies to every
 * instance of this adapter and must be called before the first click.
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

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.SearchUserBean;
import com.d.chongkk.fragment.third.NearShopsFragment;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class SearchUserAdapter extends BaseRecyclerViewAdapter<SearchUserBean.BodyBean.RecordsBean> {

    public SearchUserAdapter(Context context, int layoutId, List<SearchUserBean.BodyBean.RecordsBean> items) {
        super(context, layoutId, items);
    }

    /**
     * Static, so one listener serves all instances, and each OnClickItem call replaces it. The
     * click handlers call it without a null check, so it must be set before any row or button is
     * tapped.
     */
    static AddressInter addressInter;

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView iv_send = holder.getView(R.id.iv_send);
        ImageView iv_sex = holder.getView(R.id.iv_sex);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_distance = holder.getView(R.id.tv_distance);
        TextView tv_content = holder.getView(R.id.tv_content);
        LinearLayout ll_name_lable = holder.getView(R.id.ll_name_lable);
        TextView tv_lable1 = holder.getView(R.id.tv_lable1);
        TextView tv_lable2 = holder.getView(R.id.tv_lable2);
        TextView tv_lable3 = holder.getView(R.id.tv_lable3);
        TextView tv_guanzhu = holder.getView(R.id.tv_guanzhu);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        SearchUserBean.BodyBean.RecordsBean recordsBean = items.get(position);
        Utils.setAvatar(context, recordsBean.getPortrait(), iv_send);
        // Only 1 and 2 show an icon. Any other gender value, such as 0, hides it with GONE, so a
        // reused row never keeps an earlier icon.
        if (recordsBean.getGender() == 1) {
            //乐友性别 1=男
            iv_sex.setVisibility(View.VISIBLE);
            iv_sex.setImageResource(R.mipmap.icon_bottom_man);
        } else if (recordsBean.getGender() == 2) {
            //乐友性别 ,2=女
            iv_sex.setVisibility(View.VISIBLE);
            iv_sex.setImageResource(R.mipmap.icon_bottom_women);
        }else {
            iv_sex.setVisibility(View.GONE);
        }
        tv_name.setText(recordsBean.getNickName());
        // The start point is read from NearShopsFragment's static Latitude and Longitude each time
        // a row binds, so the distance uses whatever position is stored there at that moment.
        // AMapUtils.calculateLineDistance returns metres. Dividing by 1000 gives kilometres, for
        // example 1534 m becomes 1.534, which goes through RoadWayAdapter.round with 2 and is
        // shown after "距您" with "KM".
        LatLng endPoi = new LatLng(recordsBean.getLatitude(), recordsBean.getLongitude());
        LatLng startPoi = new LatLng(NearShopsFragment.Latitude, NearShopsFragment.Longitude);
        //测距试测
        float lineDistance = AMapUtils.calculateLineDistance(startPoi, endPoi);
        float x = lineDistance / 1000;
        float v = RoadWayAdapter.round(x, 2);
        tv_distance.setText("距您" + v + "KM");

        if (!TextUtils.isEmpty(recordsBean.getSignature())) {
            tv_content.setText(recordsBean.getSignature());
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        // isFriend takes priority. Any non-zero value shows "互相关注" whatever isAttention holds.
        // Otherwise isAttention 1 shows "已关注" and any other value shows "关注" with the add style.
        // The button stays enabled in all three cases, so every state still reaches
        // addressInter.edit.
        if (recordsBean.getIsFriend() == 0) {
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
        // Labels come as one comma-separated string; a null or empty value hides the label row.
        if (!TextUtils.isEmpty(recordsBean.getLabel())) {
            // String.split drops trailing empty strings. "a,b,c,d" gives four parts and only the
            // first three are shown. "a," gives one part. ",,," gives zero parts, which takes the
            // INVISIBLE branch below. INVISIBLE keeps the row's space in the layout, unlike GONE.
            String[] split = recordsBean.getLabel().split(",");
            if (split.length == 0) {
                ll_name_lable.setVisibility(View.INVISIBLE);
            } else {
                ll_name_lable.setVisibility(View.VISIBLE);
                // Label views are hidden first, then up to the first three entries are filled.
                tv_lable1.setVisibility(View.GONE);
                tv_lable2.setVisibility(View.GONE);
                tv_lable3.setVisibility(View.GONE);
                if (split.length == 1) {
                    tv_lable1.setText(split[0]);
                    tv_lable1.setVisibility(View.VISIBLE);
                }
                if (split.length == 2) {
                    tv_lable1.setText(split[0]);
                    tv_lable2.setText(split[1]);
                    tv_lable1.setVisibility(View.VISIBLE);
                    tv_lable2.setVisibility(View.VISIBLE);
                }
                if (split.length >= 3) {
                    tv_lable1.setText(split[0]);
                    tv_lable2.setText(split[1]);
                    tv_lable3.setText(split[2]);
                    tv_lable1.setVisibility(View.VISIBLE);
                    tv_lable2.setVisibility(View.VISIBLE);
                    tv_lable3.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ll_name_lable.setVisibility(View.INVISIBLE);
        }
        // Position is captured when the row is bound, so the listener receives the adapter index
        // as it was at that bind.
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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


    /**
     * Stores the listener in the shared static field that the button and row click handlers read.
     */
    public static void OnClickItem(AddressInter addressInter2) {
        addressInter = addressInter2;
    }

}
