/*
 * Privacy settings screen with two switches, one for sharing dynamics and one for sharing
 * location. Both start from values saved on the device, where 1 means on. A tap posts the new
 * value to the server, and the reply comes back through handler with a request code. Only a reply
 * with code 200 writes the value into the saved preferences. The shareDynamic and shareLocation
 * fields carry each requested value from the click to the handler.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateSettingActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.cb_location)
    CheckBox cb_location;
    @BindView(R.id.cb_search)
    CheckBox cb_search;
    @BindView(R.id.rb_dynamic)
    CheckBox rb_dynamic;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_private_setting;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("隐私设置");
        // A missing key reads as the default 0, so a fresh install shows both switches unchecked;
        // any stored value other than 1 also counts as off.
        int status=SPUtils.getInstance().getInt("shareDynamic",0);
        if (status==1){
            rb_dynamic.setChecked(true);
        }else {
            rb_dynamic.setChecked(false);
        }
        int status1=SPUtils.getInstance().getInt("shareLocation",0);
        if (status1==1){
            cb_location.setChecked(true);
        }else {
            cb_location.setChecked(false);
        }
    }

    /**
     * A CheckBox toggles itself before the click listener runs, so isChecked() here already gives
     * the state the user just chose.
     */
    @OnClick({R.id.ll_back, R.id.ll_black_list,R.id.rb_dynamic,R.id.cb_location})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_black_list:
                Intent intent=new Intent(this, BlackListListActivity.class);
                startActivity(intent);
                break;
            case R.id.rb_dynamic:
                if (rb_dynamic.isChecked()){
                    // The field keeps the requested value so handler can store the same value once
                    // the server accepts it.
                    shareDynamic=1;
                }else {
                    shareDynamic=0;
                }
                shareDynamics(shareDynamic);
                break;
            case R.id.cb_location:
                if (cb_location.isChecked()){
                    shareLocation=1;
                }else {
                    shareLocation=0;
                }
                shareLocation(shareLocation);
                break;
            default:
                break;
        }
    }


    /**
     * Posts a JSON body with shareDynamic and the saved userid; the reply is tagged 79. When there
     * is no connection, only a toast is shown and nothing is sent.
     */
    private void shareDynamics(int status){
        if (NetworkUtils.isConnected()){
            JSONObject object=new JSONObject();
            try {
                object.put("shareDynamic",status);
                object.put("userId",SPUtils.getInstance().getString("userid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The 79 passed here is the msg.what that handler checks to recognise this reply.
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/user/updateUserShareDynamicStatus",
                    object.toString(), handler, 79, this, false,this);
        }else {
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }
    /**
     * Same as shareDynamics but for location; the JSON key is shareLocation and the reply is
     * tagged 78.
     */
    private void shareLocation(int status){
        if (NetworkUtils.isConnected()){
            JSONObject object=new JSONObject();
            try {
                object.put("shareLocation",status);
                object.put("userId",SPUtils.getInstance().getString("userid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/user/updateUserShareLocationStatus",
                    object.toString(), handler, 78, this, false,this);
        }else {
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }



    /**
     * Written in onCLick and read in handler. If two taps happen before a reply arrives, the
     * handler stores whichever value was set last.
     */
    int shareDynamic;
    int shareLocation;

    /**
     * msg.obj holds the raw JSON reply text, which is parsed into MsgLoginBean. Code 200 means
     * accepted; any other code shows the server's msg.
     */
    @Override
    protected void handler(Message msg) {
        if (msg.what==78){
            Log.i("", "位置是否公开: "+msg.obj.toString());
            MsgLoginBean bean= com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),MsgLoginBean.class);
            if (bean.getCode()==200){
                // This stores the field, not a value taken from the reply. For example, a tap that
                // unchecks location sets shareLocation to 0, and a 200 reply then saves 0.
                if (shareLocation==0){
                    SPUtils.getInstance().put("shareLocation",0);
                }else {
                    SPUtils.getInstance().put("shareLocation",1);
                }
            }else {
                ToastUtils.show(this,bean.getMsg());
            }
        }
        if (msg.what==79){
            Log.i("", "动态是否公开: "+msg.obj.toString());
            MsgLoginBean bean= com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),MsgLoginBean.class);
            if (bean.getCode()==200){
                if (shareDynamic==0){
                    SPUtils.getInstance().put("shareDynamic",0);
                }else {
                    SPUtils.getInstance().put("shareDynamic",1);
                }
            }else {
                ToastUtils.show(this,bean.getMsg());
            }
        }
    }
}
