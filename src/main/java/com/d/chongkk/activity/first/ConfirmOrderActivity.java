/*
 * Confirms a gift exchange: it shows the item passed in the intent, fills in a delivery address
 * and posts an order. initView reads the item and image, then fetches the user's addresses
 * (request code 35). The first address returned is shown, or an add-address prompt when there are
 * none. The user can pick or add an address in other screens, and the result codes those screens
 * return to onActivityResult either refresh the list or fill the address fields directly.
 * Confirming sends the shown name, phone and address with the item id and price (code 25), and
 * success opens a dialog offering the exchange record.
 */
package com.d.chongkk.activity.first;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.AllAddressListBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.PresentDetailBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 确认订单页面
 */
public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.ll_back)
    LinearLayout back;

    @BindView(R.id.iv_shop_detail)
    ImageView iv_shop_detail;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_normal)
    TextView tv_normal;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.rl_add_address)
    RelativeLayout rl_add_address;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    /**
     * Replaced by the server's list on each successful address reply; tv_sure uses it only to
     * check that at least one address exists.
     */
    List<AllAddressListBean.BodyBean> bodyBeans=new ArrayList<>();
    List<AllAddressListBean.BodyBean> addressBean=new ArrayList<>();

    /**
     * Item from the "data" intent extra; initView dereferences it at once, so the caller must
     * always supply it.
     */
    PresentDetailBean.BodyBean data;
    String img;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_confirm_order;
    }
    /**
     * Set to 1 only when a new address comes back from the add screen and never reset, which lets
     * the order go through even if bodyBeans is still empty.
     */
    int add = 0;//无地址 为0  有地址为1
    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("确认订单");
        img = getIntent().getStringExtra("img");
        data = (PresentDetailBean.BodyBean) getIntent().getSerializableExtra("data");
        tv_normal.setText(data.getNorms());//规格
        tv_content.setText(data.getSummary());//商品介绍
        tv_price.setText("￥"+data.getThreshold());//单价
        // Image loading is skipped when the "img" extra is missing or empty, leaving the view's
        // default.
        if (!TextUtils.isEmpty(img)&&img !=null){
            Glide.with(ConfirmOrderActivity.this).load(img).into(iv_shop_detail);//商品图片
        }
        getAllAddress();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取所有地址信息
     */
    private void getAllAddress() {
        if (NetworkUtils.isConnected()){
            HttpParams httpParams = new HttpParams();
            httpParams.put("userId", SPUtils.getInstance().getString("userid"));
            // The reply arrives in handler with what 35.
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/address/all", httpParams,
                    handler, 35, this, false,this);
        }else {
            ToastUtils.show(ConfirmOrderActivity.this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    String name;
    String phone;
    String address;
    @OnClick({R.id.ll_back,R.id.ll_address,R.id.tv_sure,R.id.rl_add_address})
    public void OnClick(View view) {
        // Snapshot of the shown address, taken on every click before the switch.
        name = tv_name.getText().toString();
        phone = tv_phone.getText().toString();
        address = tv_address.getText().toString();
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_address:
                // Both the pick and add screens use request code 212; what happens on return
                // depends on the result code they send back.
                startActivityForResult(new Intent(ConfirmOrderActivity.this,
                        AddressListActivity.class).putExtra("type","2"), 212);
                break;
            case R.id.rl_add_address:
                startActivityForResult(new Intent(ConfirmOrderActivity.this,
                        NewsAddressActivity.class).putExtra("type","1"), 212);
                break;
            case R.id.tv_sure:
                // Example: a user with no saved address who adds one gets add=1, so confirm
                // proceeds even though bodyBeans is empty; with neither, only the toast shows.
                if ((bodyBeans==null||bodyBeans.size()==0)&&add==0){
                    ToastUtils.show(ConfirmOrderActivity.this,"请选择收货地址");
                }else{
                    SureConvert();
                }
                break;
        }
    }

    /**
     * 确认兑换
     */
    private void SureConvert() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format1 = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        JSONObject jsonObject = new JSONObject();
        if (NetworkUtils.isConnected()){
            // The order takes its delivery details from the TextViews, so the name sent includes
            // the two trailing spaces appended when it was shown.
            jsonObject.put("userId",SPUtils.getInstance().getString("userid"));
            jsonObject.put("consignee",tv_name.getText().toString());//姓名
            jsonObject.put("phone",tv_phone.getText().toString());//联系电话
            jsonObject.put("address",tv_address.getText().toString());//收货地址
            jsonObject.put("commodityId",data.getId());//商品Id
            // Integer.valueOf throws NumberFormatException unless the threshold text is a plain
            // integer; for example, "100" is sent as 100.
            jsonObject.put("consume",Integer.valueOf(data.getThreshold()));//宠葱值
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/order/create", jsonObject.toString(),
                    handler, 25, this, false,this);
        }else{
            ToastUtils.show(ConfirmOrderActivity.this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    private Dialog dialog;
    /**
     * 兑换成功弹框
     */
    private void showDialog() {
        dialog = new Dialog(activity, R.style.MyDialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_success, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);//关闭
        TextView tv_record = view.findViewById(R.id.tv_record);
        // Viewing the record also closes this screen, while the close icon only dismisses the
        // dialog and leaves the order screen open.
        tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(ConfirmOrderActivity.this, ConvertRecondActivity.class));
                finish();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Layout parameters are applied after show(), making the dialog span the full width with
        // wrap-content height, centred.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 35){
            android.util.Log.i("", "所有地址信息: "+ msg.obj.toString());
            AllAddressListBean allAddressListBean = JSONObject.parseObject(msg.obj.toString(), AllAddressListBean.class);
            if (allAddressListBean.getCode() ==200){
                bodyBeans = allAddressListBean.getBody();
                // Only the first address in the reply is displayed; an empty or null list shows
                // the add-address prompt instead.
                if (bodyBeans!=null&&bodyBeans.size()>0){
                    rl_add_address.setVisibility(View.GONE);
                    ll_address.setVisibility(View.VISIBLE);
                    tv_name.setText(bodyBeans.get(0).getContacts()+"  ");
                    tv_phone.setText(bodyBeans.get(0).getPhone());
                    tv_address.setText(bodyBeans.get(0).getAddress());
                }else{
                    rl_add_address.setVisibility(View.VISIBLE);
                    ll_address.setVisibility(View.GONE);
                }
            }else{
                ToastUtils.show(ConfirmOrderActivity.this,allAddressListBean.getMsg());
            }
        }
        // Order reply; only code 200 opens the success dialog, and any other code shows the server
        // message.
        if (msg.what ==25){
            android.util.Log.i("", "生成投食订单: "+ msg.obj.toString());
            MsgLoginBean msgLoginBean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() ==200){
                showDialog();
            }else{
                ToastUtils.show(ConfirmOrderActivity.this,msgLoginBean.getMsg());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode rather than requestCode, so 4444 and 3333 are handled whichever
        // screen returned them, while 2222 and 2323 also require request 212.
        switch (resultCode){
            case 4444://修改返回信息是调用接口重新获取列表
                getAllAddress();
                break;
            // Reads the new address from the "databean" extra and shows it in place of the add
            // prompt; add=1 records that an address now exists.
            case 3333://添加地址
                add=1;
                rl_add_address.setVisibility(View.GONE);
                ll_address.setVisibility(View.VISIBLE);
                AllAddressListBean.BodyBean databean1 = (AllAddressListBean.BodyBean) data.getSerializableExtra("databean");
                tv_name.setText(databean1.getContacts()+"  ");
                tv_phone.setText(databean1.getPhone());
                tv_address.setText(databean1.getAddress());
                break;
            // Shows the picked address without refetching, so bodyBeans is unchanged.
            case 2222://选择完收货地址返回信息
                if (requestCode ==212){
                    AllAddressListBean.BodyBean databean = (AllAddressListBean.BodyBean) data.getSerializableExtra("databean");
                    rl_add_address.setVisibility(View.GONE);
                    ll_address.setVisibility(View.VISIBLE);
                    tv_name.setText(databean.getContacts()+"  ");
                    tv_phone.setText(databean.getPhone());
                    tv_address.setText(databean.getAddress());
                }
                break;
            // Refetching lets handler show the first remaining address or, if none remain, the add
            // prompt.
            case 2323://删除为空的时候调用接口重新获取地址列表
                if (requestCode == 212) {
                    getAllAddress();
                }

                break;
        }
    }
}
