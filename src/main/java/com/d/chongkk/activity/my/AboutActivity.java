/*
 * Shows an about screen: initView reveals the back button, sets a fixed title and writes the
 * installed version name into tv_version_code; tapping back finishes the activity.
 */
package com.d.chongkk.activity.my;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_version_code)
    TextView tv_version_code;

    String localVersion;
    String pramsVersion;
    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("关于宠可可");
        // The version text is set inside this call as a side effect; the returned string is not
        // used here.
        getLocalVersionName(AboutActivity.this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void handler(Message msg) {

    }

    @OnClick({R.id.ll_back})
    public void oncllick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
    /**
     * Reads versionName of this app's own package with no flags and copies it into both string
     * fields. On NameNotFoundException it prints the trace, leaves the text view unchanged and
     * returns the previous localVersion, which is null if never set.
     */
    public  String getLocalVersionName(Context ctx) {
        try {
            localVersion = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0).versionName;
            pramsVersion = localVersion;
            tv_version_code.setText(localVersion);


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;

    }
}
