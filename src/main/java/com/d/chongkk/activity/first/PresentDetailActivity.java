/*
 * Detail page for a gift item that is exchanged for food. initView reads the item id and the
 * user's available food amount num, then requests the item by id as message 32. handler() fills
 * the price, name, summary, spec and image from the reply and keeps the body in bodyBean. The
 * confirm button compares num with the item's threshold before opening ConfirmOrderActivity, and
 * the explain link opens a bottom dialog.
 */
package com.d.chongkk.activity.first;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.PresentDetailBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠送食物详情
 */
public class PresentDetailActivity extends BaseActivity {
    @BindView(R.id.tv_send_explain)
    TextView tv_send_explain;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.tv_guige)
    TextView tv_guige;

    /**
     * Replaced by a new dialog on each tap of the explain link; the close icon dismisses whichever
     * one is current.
     */
    private Dialog dialog;
    String id,num;
    /**
     * Stays null until a successful reply arrives, and the confirm button does nothing while it is
     * null.
     */
    PresentDetailBean.BodyBean bodyBean;
    List<String> img = new ArrayList<>();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_present_detail;
    }

    @Override
    public void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        num = getIntent().getStringExtra("num");
        getDetail();
    }

    private void getDetail() {
        if(NetworkUtils.isConnected()){
            HttpParams params = new HttpParams();
            params.put("id",id);
            // A GET request whose reply is delivered to handler() as message 32.
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/commodity/query",params,handler,32,this,false,this);
        }else {
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }

    @OnClick({R.id.tv_send_explain,R.id.tv_sure,R.id.ll_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_send_explain:
                show();
                break;
            case R.id.tv_sure:
                if(!TextUtils.isEmpty(num) && bodyBean != null){
                    // num is expected to be digits followed by exactly one unit character, and
                    // that last character is dropped before parsing. For example, "350g" with a
                    // threshold of 500 gives 350 < 500, so the toast is shown and no order page
                    // opens.
                    if(Integer.parseInt(num.substring(0,num.length()-1))<bodyBean.getThreshold()){
                        ToastUtils.show(this,"你可用食物不足以兑换该商品");
                    }else {
                        // Passes the item id, the whole detail bean and its image URL on to the
                        // order confirmation screen.
                        startActivity(new Intent(this,ConfirmOrderActivity.class).putExtra("id",id).putExtra("data",bodyBean).putExtra("img",bodyBean.getImg()));
                    }
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void show() {
        dialog = new Dialog(activity,R.style.MyDialog);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_send_present,null);
        ImageView iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window w = dialog.getWindow();
        // Anchored to the bottom of the screen at full width, with its height following the
        // content; the size is applied to the window after show().
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);

    }

    @Override
    protected void handler(Message msg) {
        switch (msg.what){
            case 32:
                Log.i("","单个商品详细信息: "+msg.obj.toString());
                PresentDetailBean presentDetailBean = JSONObject.parseObject(msg.obj.toString(),PresentDetailBean.class);
                if(presentDetailBean.getCode() == 200){
                    bodyBean = presentDetailBean.getBody();
                    if(bodyBean != null){
                        // The threshold is shown with a "g" suffix, so 500 shows as "500g".
                        tv_price.setText(bodyBean.getThreshold()+"g");
                        tv_title_name.setText(bodyBean.getName());
                        tv_content.setText(bodyBean.getSummary());
                        tv_guige.setText("已选："+bodyBean.getNorms());
                        RequestOptions options = new RequestOptions();
                        // Uses the same icon while loading, on a load error and when the image URL
                        // is null.
                        options.placeholder(R.mipmap.icon_product_detail);
                        options.error(R.mipmap.icon_product_detail);
                        options.fallback(R.mipmap.icon_product_detail);
                        Glide.with(this).load(bodyBean.getImg()).apply(options).into(banner);
                    }
                }else {
                    ToastUtils.show(this,presentDetailBean.getMsg());
                }
                break;
        }
    }
}
