/*
 * Shows the QR code of the user whose id is stored under "userid", and lets that user scan another
 * user's code. On start, initView calls getDetail, which requests the code. handler receives the
 * reply under code 63, fills in the name, avatar and QR image, and keeps the image address in url
 * for the download button. The scan button asks for camera permission and opens the capture screen
 * for a result, and onActivityResult then opens the scanned user's home page.
 */
package com.d.chongkk.activity.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.android.CaptureActivity;
import com.d.chongkk.android.RxPermissions;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.ScanerCodeBean;
import com.d.chongkk.bean.ZxingConfig;
import com.d.chongkk.utils.DonwloadSaveImg;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.ImgDonwloads;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.lzy.okgo.model.HttpParams;

public class ShareScanerCodeActivity extends BaseActivity{

    @BindView(R.id.iv_scaner)
    ImageView iv_scaner;
    @BindView(R.id.iv_share_head)
    ImageView iv_share_head;
    @BindView(R.id.tv_share_name)
    TextView tv_share_name;
    /**
     * Request code that links startActivityForResult in scaner to the check in onActivityResult,
     * so both must keep using this field.
     */
    private int REQUEST_CODE_SCAN = 111;
    /**
     * Address of the QR image from the last successful reply. It stays null until handler sets it,
     * and the download button passes on whatever it holds at the time.
     */
    String url;

    @Override
    public void initView() {
        super.initView();
        getDetail();
    }

    private void getDetail() {

        // Without a connection no request is made and only a toast is shown, so the views keep
        // their layout defaults.
        if (NetworkUtils.isConnected()){
            HttpParams params = new HttpParams();
            params.put("userId",SPUtils.getInstance().getString("userid"));
            // The 63 passed here is the msg.what value that handler matches, so the two numbers
            // must change together.
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/qr/code", params, handler, 63, this, false,this);
        }else {
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }

    @OnClick({R.id.ll_back,R.id.ll_download,R.id.ll_sca})
    public void onCVLic(View view){

        switch (view.getId()){

            case R.id.ll_back:

                finish();
                break;
            case R.id.ll_sca:

                scaner();

                break;

            case R.id.ll_download:
                DonwloadSaveImg.donwloadImg(this,url);
                break;
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_share_scaner_code;
    }

    @Override
    protected void handler(Message msg) {

        if (msg.what == 63) {

            Log.i("", "二维码信息: " + msg.obj.toString());

            // The raw reply text is parsed straight into ScanerCodeBean. A code other than 200
            // shows the reply's msg in a toast instead of filling the views.
            ScanerCodeBean scanerCode = JSONObject.parseObject(msg.obj.toString(), ScanerCodeBean.class);

            if (scanerCode.getCode() == 200){
                // A 200 reply with no body leaves the screen and url unchanged.
                if (scanerCode.getBody() != null){

                    tv_share_name.setText(scanerCode.getBody().getNickName()+"的旅行二维码");
                    Utils.setAvatar(this, scanerCode.getBody().getPortrait(), iv_share_head);

                    Glide.with(this)
                            .load(scanerCode.getBody().getQrCode())
                            .into(iv_scaner);

                    url = scanerCode.getBody().getQrCode();

                }


            }else {

                ToastUtils.show(this,scanerCode.getMsg());

            }


        }

    }

    private void scaner(){

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        ShareScanerCodeActivity activity = this;
        // The subscriber gets a single granted flag. On true the capture screen is started for a
        // result. On false the app's system details page is opened, so the user can grant camera
        // access by hand.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(activity, CaptureActivity.class);
                        intent.putExtra("location","second");

                    /*ZxingConfig是配置类
                     * 设置扫描框颜色等
					 * */
                        ZxingConfig config = new ZxingConfig();
                        config.setReactColor(R.color.color_scaner);//设置扫描框四个角的颜色
                        config.setFrameLineColor(R.color.color_scaner);//设置扫描框边框颜色
                        config.setScanLineColor(R.color.color_scaner);//设置扫描线的颜色
                        config.setFullScreenScan(false);//设为false则只会在扫描框中扫描
                        intent.putExtra("zxingConfig", config);
                        activity.startActivityForResult(intent, REQUEST_CODE_SCAN);
                    } else {
                        // Permission denied: open the app settings
                        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        Toast.makeText(activity, "没有权限无法扫描", Toast.LENGTH_LONG).show();
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 获取返回的二维码
         */
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {

            // Reached only for REQUEST_CODE_SCAN with RESULT_OK, so a cancelled scan is ignored. A
            // null data intent shows the hint toast instead.
            if(null != data) {
                String result = data.getStringExtra("codedContent");

                Log.i("","二维码回调信息: "+result);

                // Any content containing "ckk_" counts as a user code, and replace removes every
                // occurrence: "ckk_42" opens the home page for user id "42". Content without it
                // does nothing.
                if (result.contains("ckk_")){

                    Intent intent = new Intent(this, UserHomePagerActivity.class);
                    intent.putExtra("userid",result.replace("ckk_",""));
                    this.startActivity(intent);
                }

            }else {

                ToastUtils.show(this,"请扫描宠可可二维码");

            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles request code 1 only. Every grant result must be PERMISSION_GRANTED before
        // ImgDonwloads is called, and an empty result array is reported as an unknown error.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                for (int results: grantResults) {
                    if (results != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "拒绝了权限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                ImgDonwloads.donwloadImg(this,"");
            } else {
                Toast.makeText(this, "发生未知错误", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
