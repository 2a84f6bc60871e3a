/*
 * Shows one device's node id and battery level from the DeviceListBean.BodyBean passed in the
 * launching intent under "data". It also offers removing the binding or opening
 * RelationPetActivity. Tapping delete opens a centred, full-width confirm dialog; confirming
 * dismisses it and starts RemoveBindActivity with the bean's pet id and device node id.
 */
package com.d.chongkk.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.DeviceListBean;

public class DeviceDetailActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_dian)
    TextView tv_dian;
    @BindView(R.id.tv_device_id)
    TextView tv_device_id;
    DeviceListBean.BodyBean bodyBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_detail;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("设备详情");
        // If the extra is missing, the labels keep their layout defaults. A battery level of 80 is
        // shown as "80%".
        bodyBean = (DeviceListBean.BodyBean) getIntent().getSerializableExtra("data");
        if (bodyBean!=null){
            tv_device_id.setText(bodyBean.getDeviceNodeId());
            tv_dian.setText(bodyBean.getBatteryLevel()+"%");
        }
    }


    @OnClick({R.id.ll_back, R.id.tv_delete_device,R.id.rl_relation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_delete_device:
                ShowDialog();
                break;
            case R.id.rl_relation:
                startActivity(new Intent(this,RelationPetActivity.class));
                break;
        }
    }

    @Override
    protected void handler(Message msg) {

    }

    /**
     * Replaced on each ShowDialog call; the two buttons dismiss whichever dialog this field holds
     * when they are tapped.
     */
    private Dialog dialog;

    private void ShowDialog() {
        dialog = new Dialog(this, R.style.MyDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_bind_device, null);
        TextView tvGoBind = (TextView) inflate.findViewById(R.id.tv_go_bind);
        TextView cancle = (TextView) inflate.findViewById(R.id.tv_bind_cancel);
        tvGoBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Relies on bodyBean having been set from the intent in initView; both ids are
                // passed on to the unbinding screen.
                startActivity(new Intent(DeviceDetailActivity.this, RemoveBindActivity.class)
                        .putExtra("petId", bodyBean.getPetId()).putExtra("deviceId", bodyBean.getDeviceNodeId()));
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        // The window attributes are changed after show(), so the dialog is centred, fills the
        // screen width, and is only as tall as its content.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
