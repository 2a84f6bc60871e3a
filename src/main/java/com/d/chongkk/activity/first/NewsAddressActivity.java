/*
 * Lets the user add, edit or delete a delivery address and sends the change to the server. The
 * "type" extra picks the mode: "1" and "3" add, and "2" edits and shows the delete button. An
 * optional "databean" extra prefills the form. OnClick takes a snapshot of the form, validates it
 * and calls upLoad or modify, while the delete button goes through a confirmation dialog to
 * deleteAddress. Each request posts back to handler with its own what code (36 save, 37 delete, 38
 * update). On code 200, handler shows the server message and closes the screen. The region field
 * is filled from a province, city and area wheel loaded from a bundled asset.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.AllAddressListBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.utils.CheckUtil;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.view.JsonUtil;
import com.d.chongkk.view.Utils;
import com.lzy.okgo.model.HttpParams;

import fule.com.mywheelview.bean.AddressDetailsEntity;
import fule.com.mywheelview.bean.AddressModel;
import fule.com.mywheelview.weight.wheel.ChooseAddressWheel;
import fule.com.mywheelview.weight.wheel.OnAddressChangeListener;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsAddressActivity extends BaseActivity {
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    /**
     * These four fields are overwritten from the views at the start of every OnClick, and address
     * also by the wheel listener; upLoad and modify read them after validation.
     */
    String address;
    String addressDetail;
    String name;
    String phone;
    /**
     * Mode from the launching intent; it is compared with equals, so the extra must be present
     * whenever this screen is started.
     */
    String type;

    /**
     * Address passed in for editing; its id is the only source of the id that modify and
     * deleteAddress send.
     */
    AllAddressListBean.BodyBean dataBean;

    private Dialog chooseDialog;
    private Dialog timeDialog;
    private Dialog dateDialog;
    private ChooseAddressWheel chooseAddressWheel;

    int Threshold;
    String id;
    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        type=getIntent().getStringExtra("type");
        // Any type other than "1", "2" or "3" leaves the title and buttons as the layout defines
        // them.
        if(type.equals("1")){
            tv_title.setText("新增收货地址");
            tv_delete.setVisibility(View.GONE);
            tv_upload.setText("提交");
        }else if(type.equals("2")){
            tv_title.setText("编辑收货地址");
            tv_delete.setVisibility(View.VISIBLE);
            tv_upload.setText("保存");
        }else if(type.equals("3")){
            tv_title.setText("新增收货地址");
            tv_delete.setVisibility(View.GONE);
            tv_upload.setText("提交");
        }
        dataBean= (AllAddressListBean.BodyBean) getIntent().getSerializableExtra("databean");
        if(dataBean!=null){
            et_name.setText(dataBean.getContacts());
            et_phone.setText(dataBean.getPhone());
            tv_address.setText(dataBean.getArea());
            et_address_detail.setText(dataBean.getAddress());
        }
        // initWheel must run before initDatas, which fills the wheel that initWheel creates.
        initWheel();
        initDatas();
    }
    @OnClick({R.id.ll_back,R.id.tv_address,R.id.tv_delete,R.id.tv_upload})
    public void OnClick(View v){
        // Fields are read before the switch, so even a back or region tap refreshes them; the
        // upload branch therefore checks exactly what is on screen at the moment of the tap.
        name=et_name.getText().toString();
        address=tv_address.getText().toString();
        phone=et_phone.getText().toString();
        addressDetail=et_address_detail.getText().toString();
        switch (v.getId()){
            case R.id.ll_back:
                 finish();
                 break;
            case R.id.tv_address:
                chooseAddressWheel.show(v);
                break;
            case R.id.tv_delete:
                deleteDialog();
                break;
            case R.id.tv_upload:
                // Checks run in the order name, phone, region, detail; the first failure shows its
                // toast and returns, so at most one message appears per tap.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(this, "请输入收货人姓名!");
                    return;
                }
                if (!CheckUtil.isMobileNO(phone)) {
                    ToastUtils.show(this, "请输入正确的手机号!");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.show(this, "请输入所在地区!");
                    return;
                }
                if (TextUtils.isEmpty(addressDetail)) {
                    ToastUtils.show(this, "请输入详细地址!");
                    return;
                }
                // Type "2", and any other value, takes the update path, which needs dataBean.
                if(type.equals("1")||type.equals("3")){
                    upLoad();
                }else {
                    modify();
                }

                break;
        }
    }
    private void  deleteDialog(){
        // A new dialog is built on each delete tap; confirming dismisses it before the request is
        // sent, and cancelling only dismisses it.
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_address, null);
        TextView delete= (TextView) view.findViewById(R.id.tv_delete);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteAddress();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // Width and height are set after show so the dialog spans the full screen width and wraps
        // its content height.
        Window win=dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp= win.getAttributes();
        lp.width =WindowManager.LayoutParams.MATCH_PARENT;
        lp.height =WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

    }
    private void modify(){
        if (NetworkUtils.isConnected()) {
            // Sends the edited fields plus the existing record id as a JSON body; the reply comes
            // back on what 38.
            JSONObject jsonObject=new JSONObject();
            try {
                // The user id comes from shared preferences under "userid"; modify and upLoad both
                // send it.
                jsonObject.put("userId",SPUtils.getInstance().getString("userid"));
                jsonObject.put("phone",phone);
                jsonObject.put("contacts",name);
                jsonObject.put("id",dataBean.getId());
                jsonObject.put("area",address);
                jsonObject.put("address",addressDetail);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/address/update",jsonObject.toString(),handler,38,this,false,this);

        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }
    private void deleteAddress(){
        if (NetworkUtils.isConnected()) {
            // The id goes as a query parameter on a GET request; handler reacts to it on what 37.
            HttpParams params=new HttpParams();
            params.put("id",dataBean.getId());
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/address/del",params,handler,37,this,false,this);

        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    private void upLoad(){
        if (NetworkUtils.isConnected()) {
            // Same body as modify but without an id; the reply comes back on what 36.
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("userId",SPUtils.getInstance().getString("userid"));
                jsonObject.put("phone",phone);
                jsonObject.put("contacts",name);
                jsonObject.put("area",address);
                jsonObject.put("address",addressDetail);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/address/save",jsonObject.toString(),handler,36,this,false,this);

        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected void handler(Message msg) {
        // The three checks are separate ifs on msg.what. Each parses the reply as MsgLoginBean and
        // treats code 200 as success. Any other code shows the server's message and keeps the
        // screen open, so the user can try again.
        if(msg.what==36){
            Log.i("","新增地址信息: "+msg.obj.toString());
            MsgLoginBean bean= com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),MsgLoginBean.class);
            if(bean.getCode()==200){
                ToastUtils.show(this,bean.getMsg());
                // Type "1" returns result code 2323 to its caller. Type "3" goes back to the address
                // list it came from, which reloads on resume. Both close this screen.
                if(type.equals("1")){
                    setResult(2323,new Intent(this,ConfirmOrderActivity.class));
                    finish();
                }
                else {
                    finish();
                }

            }
            else {
                ToastUtils.show(this,bean.getMsg());
            }
        }
        if(msg.what==37){
            Log.i("","删除地址信息: "+msg.obj.toString());
            MsgLoginBean bean= com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),MsgLoginBean.class);
            if(bean.getCode()==200){
                ToastUtils.show(this,"删除成功");
                finish();
            }
            else {
                ToastUtils.show(this,bean.getMsg());
            }
        }if(msg.what==38){
            Log.i("","修改地址信息: "+msg.obj.toString());
            MsgLoginBean bean= com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),MsgLoginBean.class);
            if(bean.getCode()==200){
                ToastUtils.show(this,"修改成功");
                finish();
            }
            else {
                ToastUtils.show(this,bean.getMsg());
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_news_address;
    }
    private void initWheel() {
        // A wheel selection joins the three names with single spaces (province A, city B, area C
        // gives "A B C") and writes the result to both the field and the view.
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel.setOnAddressChangeListener(new OnAddressChangeListener() {

            @Override
            public void onAddressChange(String province, String city, String area) {
                address = province + " " + city + " " + area;
                tv_address.setText(address);
            }

        });
    }
    private void initDatas() {
        // Region data comes from the asset file address.txt. A null model or a missing Result
        // stops quietly and leaves the wheel unfilled.
        String result = Utils.readAssert(this,"address.txt");
        AddressModel model = JsonUtil.parseJson(result, AddressModel.class);
        if(model!=null) {
            AddressDetailsEntity addressModel = model.Result;
            if(addressModel==null)
                return;
            // Provinces and the default selection are set only when the province list is present;
            // the defaults come from the same parsed result.
            if (addressModel.ProvinceItems != null && addressModel.ProvinceItems.Province != null) {
                chooseAddressWheel.setProvince(addressModel.ProvinceItems.Province);
                chooseAddressWheel.defaultValue(addressModel.Province, addressModel.City, addressModel.Area);
            }
        }
    }
}
