/*
 * Lets the user report a problem with a store: one of four radio options picks the problem type, a
 * text box takes a description, and the submit button posts both as JSON with the store id and the
 * saved user id. initView reads the intent extras and wires the radio and text listeners, which
 * keep the shared state field and the character counter up to date. onClick trims the description
 * and passes it to submit. The reply reaches handler with what 90; a code of 200 closes the
 * screen, and any other code shows the server message.
 */
package com.d.chongkk.activity.third;

import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.MyRadioGroup;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopStoreFeedBackActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rg_type)
    MyRadioGroup rg_type;
    @BindView(R.id.rb_location_error)
    RadioButton rb_location_error;
    @BindView(R.id.rb_service_lable_error)
    RadioButton rb_service_lable_error;
    @BindView(R.id.rv_business_time_error)
    RadioButton rv_business_time_error;
    @BindView(R.id.rb_phone_error)
    RadioButton rb_phone_error;
    @BindView(R.id.et_description)
    EditText et_description;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    /**
     * storeId is filled in initView from the extra "storeId" and is sent as "bussinessId" by
     * submit.
     */
    String storeId;
    String latitude;
    String longitude;
    /**
     * Holds the trimmed text captured on every click, back clicks included, because it is read
     * before the id switch.
     */
    String description;

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("问题反馈");
        // Extras are read once here. A missing storeId stays null, and org.json's put with a null
        // value leaves the key out of the body.
        storeId=getIntent().getStringExtra("storeId");
        latitude=getIntent().getStringExtra("la");
        longitude=getIntent().getStringExtra("lo");
        // Each branch records the checked button's label as state, draws that button's text in
        // black and turns the other three grey, so only one label is dark at a time. An id
        // matching none of the four changes nothing.
        rg_type.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                if(checkedId==rb_location_error.getId()) {
                    state=rb_location_error.getText().toString();
                    rb_location_error.setTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
                    rb_service_lable_error.setTextColor(ContextCompat.getColor(activity,R.color.colorGray99));
                    rv_business_time_error.setTextColor(ContextCompat.getColor(activity,R.color.colorGray99));
                    rb_phone_error.setTextColor(ContextCompat.getColor(activity,R.color.colorGray99));
                }else  if(checkedId==rb_service_lable_error.getId()){
                    state=rb_service_lable_error.getText().toString();
                    rb_service_lable_error.setTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
                    rv_business_time_error.setTextColor(ContextCompat.getColor(activity,R.color.colorGray99));
                    rb_phone_error.setTextColor(ContextCompat.getColor(activity,R.color.colorGray99));
                    rb_location_error.setTextColor(ContextCompat.getColor(activity,R.color.colorGray99));
                }else if(checkedId==rv_business_time_error.getId()){
                    state=rv_business_time_error.getText().toString();
                    rb_service_lable_error.setTextColor(ContextCompat.getColor(activity,R.color.colorGray99));
                    rb_phone_error.setTextColor(ContextCompat.getColor(activity,R.color.colorGray99));
                    rb_location_error.setTextColor(ContextCompat.getColor(activity,R.color.colorGray99));
                    rv_business_time_error.setTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
                }else if(checkedId==rb_phone_error.getId()){
                    state=rb_phone_error.getText().toString();
                    rb_service_lable_error.setTextColor(ContextCompat.getColor(activity,R.color.colorGray99));
                    rv_business_time_error.setTextColor(ContextCompat.getColor(activity,R.color.colorGray99));
                    rb_location_error.setTextColor(ContextCompat.getColor(activity,R.color.colorGray99));
                    rb_phone_error.setTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
                }


            }
        });

        et_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, including a paste or a deletion, and shows the current length
            // over 200: 37 characters gives "37/200". Reaching 200 or more only shows a toast
            // here; this listener does not cut the text.
            @Override
            public void afterTextChanged(Editable s) {
                tv_textNum.setText(Integer.parseInt(String.valueOf(s.length()))+"/200");
                if (s.length() >= 200) {
                    ToastUtils.showShort("你已到达字数上限");
                }
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_store_feed_back;
    }

    /**
     * state starts as a fixed label, so a report sent before any radio is touched still carries a
     * type. The radio listener overwrites it with the checked button's text.
     */
    String state="位置错误";
    @OnClick({R.id.ll_back,R.id.tv_submit})
    public void onClick(View view){
        // Because of the trim, a description made only of spaces is sent as an empty string.
        description=et_description.getText().toString().trim();
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                submit(description);
                break;
        }
    }

    //反馈商铺问题
    private void submit(String description) {
        // With no connection nothing is sent, and a toast built from the string resources tells
        // the user why.
        if(NetworkUtils.isConnected()){
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("bussinessId",storeId);
                jsonObject.put("description",description);
                // "type" carries the label text held in state, not a numeric id.
                jsonObject.put("type",state);
                // userId comes from the stored preference "userid".
                jsonObject.put("userId", SPUtils.getInstance().getString("userid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String href="http://203.0.113.10:8080/ckk/bussiness/bussinessFeedback";
            // The 90 passed here is the same code that handler matches against msg.what to pick
            // out this reply.
            HttpUtil.requestJsonPost(href, jsonObject.toString(), handler, 90, this, false,this);
        }else {
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }



    @Override
    protected void handler(Message msg) {
        if(msg.what==90){
            Log.i("", "商家店铺反馈信息: "+msg.obj.toString());
            // The reply body in msg.obj is parsed into MsgLoginBean, and only its code and msg are
            // used. Code 200 closes the screen. Anything else keeps it open with the server
            // message, so the user can try again.
            MsgLoginBean msgLoginBean= com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),MsgLoginBean.class);
            if(msgLoginBean.getCode()==200){
                finish();
            }else {
                ToastUtils.show(this,msgLoginBean.getMsg());
            }
        }
    }
}
