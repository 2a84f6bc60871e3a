/*
 * Success screen shown after a pet is added; its bind button scans a QR code to link a device to
 * that pet. scaner() asks for the camera permission and, when granted, opens CaptureActivity with
 * the petId and a ZxingConfig, expecting a result under REQUEST_CODE_SCAN. onActivityResult reads
 * the decoded text and sends codes containing "ckk_" to BindDeviceActivity, and any other code to
 * ScanResultActivity. When the permission is refused, the app's system settings page is opened
 * instead.
 */
package com.d.chongkk.activity.first;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.d.chongkk.R;
import com.d.chongkk.activity.my.BindDeviceActivity;
import com.d.chongkk.activity.second.ScanResultActivity;
import com.d.chongkk.android.CaptureActivity;
import com.d.chongkk.android.RxPermissions;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.ZxingConfig;

/**
 * 添加爱宠成功页面
 */
public class PetSuccessActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    String petId;
    /**
     * Matched in onActivityResult to recognise the scanner's result.
     */
    private int REQUEST_CODE_SCAN = 111;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pet_success;
    }

    @Override
    public void initView() {
        super.initView();
        petId = getIntent().getStringExtra("petId");
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scaner();
            }
        });
    }

    private void scaner() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        // Captured so the denied branch can start the settings screen and show the toast with this
        // activity as context.
        Context c = this;
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                //用户通过了权限申请，在这里做相应的操作
                Intent intent = new Intent(this, CaptureActivity.class);
                // The "location" and "petId" extras are passed on to CaptureActivity along with
                // the scan settings.
                intent.putExtra("location","first");
                intent.putExtra("petId",petId);
                //ZxingConfig是配置类
                ZxingConfig config = new ZxingConfig();
                config.setReactColor(R.color.color_scaner);
                config.setFrameLineColor(R.color.color_scaner);
                config.setScanLineColor(R.color.color_scaner);
                // Restricts scanning to the framed area instead of the whole camera view; the
                // frame, corner and scan-line colours all use color_scaner.
                config.setFullScreenScan(false);
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            } else {
                //用户拒绝了权限申请，这里如果拒绝并且不在询问，需要自行提示用户如何重新打开权限
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                c.startActivity(intent);
                Toast.makeText(c, "没有权限无法扫描", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        // Only a successful scan started by scaner() is handled; a cancelled scan returns another
        // result code and is ignored.
        if (i == REQUEST_CODE_SCAN && i1 == Activity.RESULT_OK) {
            if (intent != null) {
                String content = intent.getStringExtra("codedContent");
                Log.i("","二维码回调信息: "+content);
                //跳转到绑定页面
                if(content.contains("ckk_")){
                    Intent intent1 = new Intent(this, BindDeviceActivity.class);
                    intent1.putExtra("content",content.replace("ckk_",""));
                    intent1.putExtra("petId",petId);
                    startActivity(intent1);
                    // This screen closes after handing over to device binding. In the other branch
                    // it stays on the back stack under ScanResultActivity.
                    finish();
                }else {
                    Intent intent2 = new Intent(this,ScanResultActivity.class);
                    startActivity(intent2);
                }

            }
        }
    }

    /**
     * Required by BaseActivity; this screen sends no HTTP requests of its own, so it has no
     * messages to handle.
     */
    @Override
    protected void handler(Message msg) {
    }
}
