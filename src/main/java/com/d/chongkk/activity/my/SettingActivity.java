/*
 * Runs the settings screen: one click dispatcher opens sub-screens, logs out, confirms account
 * closure and checks for a newer version. initView reads the installed version name and at once
 * requests the server's current version. HttpUtil returns each reply through handler, tagged 85
 * for closure and 52 for the version. The version reply is kept in bodyBean for the click handler
 * and update dialog, and the first flag decides whether a newer version only shows an indicator or
 * also opens the download dialog. Logout and a successful closure both finish every activity, open
 * login, drop the stored user id and clear chat and social sign-ins.
 */
package com.d.chongkk.activity.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.AddressListActivity;
import com.d.chongkk.activity.login.LoginActivity;
import com.d.chongkk.activity.login.XieYiActivity;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.BaseDialog;
import com.d.chongkk.bean.CheckUpdateBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.utils.FinishActivityManager;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import io.rong.imkit.RongIM;

public class SettingActivity extends BaseActivity {
    /**
     * Filled in by SettingActivity_ViewBinding; the binder throws at bind time if any of these ids
     * is missing from activity_setting.
     */
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_close_account)
    TextView tv_close_account;
    /**
     * Stays hidden until a version reply names a version different from the installed one.
     */
    @BindView(R.id.tv_version_indcator)
    TextView tv_version_indcator;
    @BindView(R.id.tv_version_code)
    TextView tv_version_code;
    /**
     * Shows the installed version name at start and is replaced with the up-to-date message only
     * when the server reports the same version.
     */
    @BindView(R.id.tv_updata_version)
    TextView tv_updata_version;
    /**
     * Installed versionName, compared with the server's version by exact string equality, so
     * "1.4.2" and "1.4.2 " count as different versions.
     */
    String localVersion;
    String pramsVersion;
    /**
     * Body of the last version reply with code 200; null until such a reply arrives, which is why
     * the check click tests it before comparing.
     */
    CheckUpdateBean.BodyBean bodyBean;
    PlatformActionListener paListener;
    /**
     * 2 once the user has tapped the version check; a newer version then opens the update dialog
     */
    int first = 1;

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("设置");
        // Reading the version name also sends the first server check, so every opening of this
        // screen makes one version request.
        getLocalVersionName(this);
    }


    /**
     * Single target for every clickable row; each id here is wired to this method in
     * SettingActivity_ViewBinding, so an id added here must also exist in the layout.
     */
    @OnClick({R.id.ll_back, R.id.tv_close_account, R.id.ll_editor_info, R.id.ll_modify_pswd, R.id.ll_info_notify, R.id.ll_setting_private, R.id.ll_about, R.id.tv_exit, R.id.ll_check, R.id.ll_address_list
            , R.id.ll_private_zhengce, R.id.ll_user_xieyi, R.id.ll_complain,R.id.ll_my_devices})
    public void oncllick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_close_account:
                showDia();
                break;
            case R.id.ll_editor_info:
                startActivity(new Intent(this, EditorInfoActivity.class));
                break;
            case R.id.ll_modify_pswd:
                startActivity(new Intent(this, MyModifyPswdActivity.class));
                break;
            case R.id.ll_info_notify:
                startActivity(new Intent(this, InfoNotifyActivity.class));
                break;
            case R.id.ll_setting_private:
                startActivity(new Intent(this, PrivateSettingActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_complain:
                startActivity(new Intent(this, ComplainActivity.class));
                break;
            case R.id.tv_exit:
                // Finishing every activity first empties the back stack, so the login screen
                // started next is the only one left.
                FinishActivityManager.getManager().finishAllActivity();
                startActivity(new Intent(activity, LoginActivity.class));
                SPUtils.getInstance().remove("userid");
                // A stored TOPIC of "1" leads to a full chat logout; any other value only
                // disconnects.
                if (SPUtils.getInstance().getString("TOPIC").equals("1")) {
                    RongIM.getInstance().logout();
                } else {
                    RongIM.getInstance().disconnect();
                }
                // Removes cached QQ and WeChat authorizations so the next social login must
                // authorize again.
                deleteInfo();
                deleteInfos();
                break;
            case R.id.ll_check:
                // Records that the user asked, so the next reply with a different version opens
                // the download dialog instead of only showing the indicator.
                first = 2;
                // A held, matching reply answers at once without a request; with no reply yet or a
                // different version a fresh request goes out and handler decides. Example:
                // installed 1.4.2, held 1.5.0, so a request is sent, the reply says 1.5.0, first
                // is 2 and installApk runs.
                if (bodyBean != null && localVersion.equals(bodyBean.getVersion())) {
                    ToastUtils.show(this, "已是最新版本");
                } else {
                    upData();
                }
                break;
            case R.id.ll_address_list:
                startActivity(new Intent(this, AddressListActivity.class).putExtra("type", "1"));
                break;
            case R.id.ll_private_zhengce:
                startActivity(new Intent(this, XieYiActivity.class).putExtra("url", "http://docs.sampleapp.example/content/2019/11/27/0ee5f3e1c1024f1aa97245fb2801805b.html").
                        putExtra("state", "2"));
                break;
            case R.id.ll_user_xieyi:
                startActivity(new Intent(this, XieYiActivity.class).putExtra("url", "http://docs.sampleapp.example/content/2019/11/27/df837cf7ba724809aae2ee4d259d4e5e.html").
                        putExtra("state", "1"));
                break;
            case R.id.ll_my_devices:
                startActivity(new Intent(this,DeviceListActivity.class));
                break;
        }
    }

    /**
     * Asks for confirmation before closing the account; only the delete button calls closeAccount,
     * while cancel or a touch outside just dismisses.
     */
    private void showDia() {
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_zhu_xiao, null);
        TextView delete = (TextView) view.findViewById(R.id.tv_delete);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAccount();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Window attributes are adjusted after show so the dialog is centred, spans the full width
        // and wraps its content height.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Sends the closure request with the stored user id; the reply returns to handler under code
     * 85. Offline, only a toast is shown and nothing changes.
     */
    private void closeAccount() {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            HttpUtil.requestGets("http://203.0.113.10:8080/app/user/cancel", params, handler, 85, this, false, SettingActivity.class);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * Builds a plain update dialog whose confirm button passes the download URL to update; back
     * press cannot close it, only its cancel or confirm button.
     */
    private void show() {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.item_version_update, null);
        TextView commit = (TextView) view.findViewById(R.id.versionchecklib_version_dialog_commit);
        TextView cancel = (TextView) view.findViewById(R.id.versionchecklib_version_dialog_cancel);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_version = (TextView) view.findViewById(R.id.tv_version);
        tv_version.setText(bodyBean.getVersion());
        if (bodyBean != null) {
            tv_content.setText(bodyBean.getDescription());
        }
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    update(bodyBean.getUrl());
                } catch (Exception e) {
                }
                dialog.dismiss();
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
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    /**
     * Opens the URL with ACTION_VIEW, so whichever app handles the link performs the download; an
     * exception thrown here is caught by the confirm click in show.
     */
    private void update(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        activity.startActivity(intent);
    }

    /**
     * Requests the current version with type 2; the reply returns to handler under code 52.
     * Offline, only a toast is shown and bodyBean keeps its previous value.
     */
    private void upData() {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("type", 2);
            HttpUtil.requestGets("http://203.0.113.10:8080/app/version/currentVersion", params, handler, 52, this, false, SettingActivity.class);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected void handler(Message msg) {
        // Replies are told apart by the request code given to HttpUtil.requestGets; both branches
        // parse msg.obj as JSON text with fastjson.
        if (msg.what == 85) {
            Log.i("", "注销账号信息: " + msg.obj.toString());
            MsgLoginBean bean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            // Only code 200 ends the session; any other closure result is dropped without
            // feedback.
            if (bean.getCode() == 200) {
                FinishActivityManager.getManager().finishAllActivity();
                startActivity(new Intent(activity, LoginActivity.class));
                SPUtils.getInstance().remove("userid");
                RongIM.getInstance().disconnect();
                deleteInfo();
                deleteInfos();
            }
        }
        if (msg.what == 52) {
            Log.i("", "版本更新信息: " + msg.obj.toString());
            CheckUpdateBean bean = JSONObject.parseObject(msg.obj.toString(), CheckUpdateBean.class);
            // Code 200 stores the body for later clicks; any other code shows the server's
            // message.
            if (bean.getCode() == 200) {
                bodyBean = bean.getBody();
                if (bodyBean != null) {
                    // Equal strings mark the screen up to date; a different string shows the
                    // indicator and, only after a check click, starts the download flow with
                    // needUpdate as its type.
                    if (localVersion.equals(bodyBean.getVersion())) {
                        tv_updata_version.setText("已是最新版本");
                    } else {
                        tv_version_indcator.setVisibility(View.VISIBLE);
                        if (first == 2) {
                            installApk(bodyBean.getNeedUpdate());
                        }
                    }
                }
            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        }
    }

    /**
     * Hands the fetched version data to AllenVersionChecker: the library sends its own request,
     * but onRequestVersionSuccess ignores that response and builds the dialog data from bodyBean,
     * so bodyBean must already be set when this runs.
     */
    private void installApk(final int type) {
        // the request URL is only a placeholder; the UI data comes from bodyBean
        DownloadBuilder builder = AllenVersionChecker.getInstance()
                .requestVersion()
                .setRequestUrl("http://203.0.113.10:8080/app/version/currentVersion")
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(String response) {
                        UIData uiData = UIData.create();
                        uiData.setDownloadUrl(bodyBean.getUrl());
                        uiData.setContent(bodyBean.getDescription());
                        return uiData;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                });
        // The library shows no download notification, its default dialog is replaced by the one
        // from createCustomDialogOne, and the APK is saved under external storage.
        builder.setShowNotification(false);
        builder.setCustomVersionDialogListener(createCustomDialogOne(type));

        builder.setDownloadAPKPath(Environment.getExternalStorageDirectory() + "/ALLEN/AllenVersionPath2/");
        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
        // Starts the request, the dialog and the download with this activity as context.
        builder.executeMission(this);
    }

    /**
     * Builds the library's update dialog from item_version_update; versionBundle carries the
     * content set in onRequestVersionSuccess, which is the description from bodyBean.
     */
    private CustomVersionDialogListener createCustomDialogOne(final int type) {
        CustomVersionDialogListener versionDialogListener = new CustomVersionDialogListener() {
            @Override
            public BaseDialog getCustomVersionDialog(Context context, UIData versionBundle) {
                final BaseDialog dialog = new BaseDialog(context, R.style.BaseDialog, R.layout.item_version_update);
                TextView cancel = (TextView) dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                // type 1 is a forced update: no cancel button
                if (type == 1) {
                    cancel.setVisibility(View.GONE);
                } else {
                    cancel.setVisibility(View.VISIBLE);
                }
                TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                tv_content.setText(versionBundle.getContent());
                // Back press cannot dismiss it, so with type 1 this dialog offers no way to skip
                // the update.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                return dialog;
            }
        };
        return versionDialogListener;
    }

    /**
     * 或取本地版本号 例如：1.4.2
     */
    public String getLocalVersionName(Context ctx, TextView tv_version_code) {
        // Unlike the one-argument overload, writes to the passed view, which shadows the field of
        // the same name, and sends no version request; if the lookup fails it returns the earlier
        // localVersion.
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
            pramsVersion = localVersion;
            tv_version_code.setText(localVersion);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * 或取本地版本号 例如：1
     */
    public static int getLocalVersion(Context ctx) {
        // Stays 0 when the package lookup fails.
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Called from initView; besides filling both version views it sends the first server check,
     * whose reply reaches handler while first is still 1, so only the indicator can appear.
     */
    public String getLocalVersionName(Context ctx) {
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
            pramsVersion = localVersion;
            tv_version_code.setText(localVersion);

            // Starts as the installed name and is replaced only if the server reports the same
            // version.
            tv_updata_version.setText(localVersion);

            upData();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    private void deleteInfo() {//删除qq授权信息
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        ShareSDK.setActivity(this);
        // Accounts without valid authorization are left untouched.
        if (platform.isAuthValid()) {
            //移除授权
            platform.removeAccount(true);


        }
    }

    private void deleteInfos() {//删除微信授权信息
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        ShareSDK.setActivity(this);
        if (platform.isAuthValid()) {
            //移除授权
            platform.removeAccount(true);

        }
    }

}
