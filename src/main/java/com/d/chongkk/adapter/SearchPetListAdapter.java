/*
 * Binds pet search posts into rows. Each row shows the first pet image with rounded corners, the
 * name, an age label, a gender label, the location, an optional offer, the time since creation, a
 * found mark, and the straight-line distance from the user's current position. Row taps and
 * checkbox taps report the bound position through two static callbacks, set with onItemClick and
 * DeleteInter and shared by every instance. The checkbox shows only while
 * MyPublishRecordListActivity.tak is true, and its checked state comes from each item's isCheck
 * flag, so selection lives in the data and appears on rebind.
 */
package com.d.chongkk.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.activity.my.MyLingYangActivity;
import com.d.chongkk.activity.my.MyPublishRecordListActivity;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.SearchPetListBean;
import com.d.chongkk.fragment.FirstFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.deleteInter;
import com.d.chongkk.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SearchPetListAdapter extends BaseRecyclerViewAdapter<SearchPetListBean.BodyBean> {

    public SearchPetListAdapter(FragmentActivity activity, int layoutId, List<SearchPetListBean.BodyBean> data) {
        super(activity,layoutId, data);

    }

    static AnJianInter anJianInter;

    static deleteInter deleteInter;

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView iv_send = holder.getView(R.id.iv_send);
        ImageView iv_already_find = holder.getView(R.id.iv_already_find);
        TextView tv_pet_name = holder.getView(R.id.tv_pet_name);
        TextView tv_lable1 = holder.getView(R.id.tv_lable1);
        TextView tv_lable2 = holder.getView(R.id.tv_lable2);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_search_time = holder.getView(R.id.tv_search_time);
        TextView tv_distance = holder.getView(R.id.tv_distance);
        LinearLayout ll_youchang = holder.getView(R.id.ll_youchang);
        RelativeLayout rl_item =holder.getView(R.id.rl_item);
        final CheckBox iv_select =holder.getView(R.id.iv_select);

        SearchPetListBean.BodyBean dataBean = items.get(position);
        List<SearchPetListBean.BodyBean.PetImageListBean> petImageList = dataBean.getPetImageList();
        // A fresh options object is built on each bind with 15-pixel rounded corners. The image
        // list must hold at least one entry, since get(0) throws on an empty list.
        RequestOptions options = new RequestOptions();
        RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(15));
        Glide.with(context)
                .load(petImageList.get(0).getImgUrl())
                .apply(options)
                .into(iv_send);
        tv_pet_name.setText(dataBean.getNickName());
        // A null age hides the label; otherwise MyLingYangActivity.GetAge formats it.
        if (dataBean.getAge()!=null){
            tv_lable1.setVisibility(View.VISIBLE);
            tv_lable1.setText(MyLingYangActivity.GetAge(dataBean.getAge()));

        }else {
            tv_lable1.setVisibility(View.GONE);
        }
        // Only "1" shows "GG", and any other value shows "MM". A null gender throws.
        if (dataBean.getGender().equals("1")){
            tv_lable2.setText("GG");
        }else {
            tv_lable2.setText("MM");
        }
        tv_content.setText(dataBean.getLocation());
        // A null offer hides the whole offer row.
        if (dataBean.getOffer()!=null){
            ll_youchang.setVisibility(View.VISIBLE);
            tv_price.setText(dataBean.getOffer());

        }else {
            ll_youchang.setVisibility(View.GONE);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createTime must match yyyy-MM-dd HH:mm:ss. If it fails to parse, the trace is printed
        // and the time text is left as it was.
        try {
            Date date = format.parse(dataBean.getCreateTime());

            tv_search_time.setText(DateUtil.getTimeFormatText(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // isAdopt 2 shows the found mark, and any other value hides it.
        if (dataBean.getIsAdopt()==2){
            iv_already_find.setVisibility(View.VISIBLE);
        }else {
            iv_already_find.setVisibility(View.GONE);
        }
        LatLng latLngPetSearch = new LatLng(dataBean.getLatitude(), dataBean.getLongitude());
        // The distance from FirstFragment's current latitude and longitude, in metres, is divided
        // by 1000 and rounded half-up to two places. For example, 1234.5 m becomes 1.23 and
        // displays as "距您1.23km".
        tv_distance.setText("距您"+RoadWayAdapter.round(AMapUtils.calculateLineDistance(new LatLng(FirstFragment.currentLat,FirstFragment.currentLon), latLngPetSearch)/1000.0F,2)+"km");
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anJianInter.TextClick(position);
            }
        });
        // The state is set from the item on every bind, so a recycled checkbox never keeps another
        // row's tick.
        if (dataBean.isCheck()){
            iv_select.setChecked(true);
        }else {
            iv_select.setChecked(false);
        }

        if (MyPublishRecordListActivity.tak){
            iv_select.setVisibility(View.VISIBLE);
        }else {
            iv_select.setVisibility(View.GONE);
        }

        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox itself is passed along so the callback can read or change its
                // state.
                deleteInter.DeleteItem(position,iv_select);
            }
        });


    }


    public static void onItemClick(AnJianInter anJianInter1) {
        anJianInter = anJianInter1;
    }

    public static void DeleteInter(deleteInter deleteInter1) {
        deleteInter = deleteInter1;
    }
}
