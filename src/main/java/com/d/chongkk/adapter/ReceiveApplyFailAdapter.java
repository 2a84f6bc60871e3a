/*
 * Binds application records into RecyclerView rows; the base adapter calls convert for each
 * position, and convert reads the matching record from items. Each row gets the first attached
 * image, the applicant's avatar and nickname, the breed, an age text, a gender label, the apply
 * time, an optional paid amount and a status label. The status also controls whether the details
 * button appears. Button and row taps are passed by position to a single static AddressInter,
 * which onClick must set beforehand.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.activity.my.MyLingYangActivity;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.ReceiveApplyAllBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.Utils;

import java.util.List;

public class ReceiveApplyFailAdapter extends BaseRecyclerViewAdapter<ReceiveApplyAllBean.BodyBean.RecordsBean>  {

    /**
     * This field is static, so all instances of this class share it, and a later onClick call
     * replaces the listener for all of them. It is read only when a tap happens.
     */
    static AddressInter addressInter;

    public ReceiveApplyFailAdapter(Context _context, int layoutId, List<ReceiveApplyAllBean.BodyBean.RecordsBean> listData) {
        super(_context, layoutId, listData);
    }
    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView iv_send = holder.getView(R.id.iv_send);
        ImageView iv_user_img = holder.getView(R.id.iv_user_img);
        TextView tv_pet_name = holder.getView(R.id.tv_pet_name);
        TextView tv_lable1 = holder.getView(R.id.tv_lable1);
        TextView tv_lable2 = holder.getView(R.id.tv_lable2);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_check_status = holder.getView(R.id.tv_check_status);
        TextView tv_user_name = holder.getView(R.id.tv_user_name);
        TextView tv_search_time = holder.getView(R.id.tv_search_time);
        TextView tv_go_check = holder.getView(R.id.tv_go_check);
        LinearLayout ll_youchang = holder.getView(R.id.ll_youchang);
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        RelativeLayout rl_go_check = holder.getView(R.id.rl_go_check);
        ReceiveApplyAllBean.BodyBean.RecordsBean data = items.get(position);
        List<ReceiveApplyAllBean.BodyBean.RecordsBean.ListBean> list = data.getList();
        RequestOptions options = new RequestOptions();
        RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(15));
        // Only the first image is shown. If the list is empty or the URL is null, iv_send is
        // cleared.
        if (list.size() > 0 && list.get(0).getImgUrl() != null){
            Glide.with(context).load(list.get(0).getImgUrl()).apply(options).into(iv_send);
        } else {
            // Cancelling the Glide load and setting a null drawable keep a reused row from showing
            // a previous record's image.
            Glide.with(context).clear(iv_send);
            iv_send.setImageDrawable(null);
        }
        Utils.setAvatar(context, data.getPortrait(), iv_user_img);
        tv_user_name.setText(data.getAdoptNickName());
        tv_pet_name.setText(data.getPetBreed());
        tv_lable1.setText(MyLingYangActivity.GetAge(data.getPetAge()));
        // Only the exact string "1" yields GG, and everything else yields MM. A null gender would
        // make equals fail, so the record must carry a value.
        if (data.getGender().equals("1")){
            tv_lable2.setText("GG");
        } else {
            tv_lable2.setText("MM");
        }
        tv_search_time.setText("申请时间：" + data.getApplyDate());
        // A paid flag of 0 removes the paid block from the layout. Any other value shows it and
        // writes ¥ followed by getPaidMoney's string form.
        if(data.getIsPaid() == 0){
            ll_youchang.setVisibility(View.GONE);
        } else {
            ll_youchang.setVisibility(View.VISIBLE);
            tv_price.setText("¥" + data.getPaidMoney());
        }
//        查看详情
        if(data.getCheckStatus() == 1){
            tv_check_status.setText("已拒绝");
            rl_go_check.setVisibility(View.GONE);
        } else if(data.getCheckStatus() == 2){
            tv_check_status.setText("已同意");
            rl_go_check.setVisibility(View.GONE);
        } else if(data.getCheckStatus() == 3){
            tv_check_status.setText("待审核");
            rl_go_check.setVisibility(View.VISIBLE);
        } else if(data.getCheckStatus() == 4){
            tv_check_status.setText("已取消");
            rl_go_check.setVisibility(View.GONE);
        }
        // Both listeners are rebuilt on every bind so that they carry this row's position: edit
        // for the button and Item for the whole row.
        tv_go_check.setOnClickListener(new View.OnClickListener(){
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
    public static void onClick(AddressInter addressInter1) {
        addressInter = addressInter1;
    }
}
