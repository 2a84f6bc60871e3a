/*
 * Shows a chooser of publishing options and sends the user to the page for the chosen one. Three
 * options build a web address carrying the user id and the saved city (passed through
 * SearchDetailActivity.stringToUnicode), two of them also adding the coordinates held in
 * FirstFragment, and open it in BaseWebActivity under the "web_url" extra. The fourth option opens
 * PublishSecondActivity. Every option that navigates also finishes this screen. The two
 * location-based options go ahead only when FirstFragment.currentLon is non-zero and otherwise
 * just show a toast.
 */
package com.d.chongkk.activity.second;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.fragment.FirstFragment;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

public class PublishEnterActivity extends BaseActivity {
    @BindView(R.id.ll_publish_song)
    LinearLayout ll_publish_song;
    @BindView(R.id.ll_publish_dui)
    LinearLayout ll_publish_dui;
    @BindView(R.id.ll_publish_search)
    LinearLayout ll_publish_search;
    @BindView(R.id.rl_enter)
    RelativeLayout rl_enter;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Read from the "userid" intent extra in initView and used only by the search option; it stays
     * null if the launching intent carried no such extra.
     */
    String userid;
    /**
     * Rebuilt on every option click, so it only ever holds the address most recently handed to
     * BaseWebActivity.
     */
    String url;

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_publish_dynamic;
    }

    /**
     * Does nothing with any message passed to it.
     */
    @Override
    protected void handler(Message msg) {

    }

    @Override
    public void initView() {
        super.initView();
        userid = getIntent().getStringExtra("userid");
    }

    @OnClick({R.id.iv_close, R.id.ll_publish_song, R.id.ll_publish_dui, R.id.ll_publish_search, R.id.rl_enter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // Needs no location, so unlike the next two cases it always navigates.
            case R.id.ll_publish_song:
                // The user id here comes from SPUtils rather than the intent extra, and the saved
                // "citylist" value is converted by stringToUnicode before being appended.
                url = "http://203.0.113.10:8088/index.html#/placeadoption?userId=" + SPUtils.getInstance().getString("userid") + "&&city=" +
                        SearchDetailActivity.stringToUnicode(SPUtils.getInstance().getString("citylist"));
                startActivity(new Intent(PublishEnterActivity.this, BaseWebActivity.class).
                        putExtra("web_url", url));
                // Finishing right after starting the web page means pressing back there skips this
                // chooser.
                finish();
                break;
            case R.id.ll_publish_dui:
                // Only the longitude is checked; a value of exactly 0 counts as no position, so
                // the toast is shown even if a latitude is set.
                if (FirstFragment.currentLon != 0) {
                    url = "http://203.0.113.10:8088/index.html#/wantlord?userId=" + SPUtils.getInstance().getString("userid") + "&&longitude="
                            + FirstFragment.currentLon + "&&latitude=" + FirstFragment.currentLat + "&&city=" +
                            SearchDetailActivity.stringToUnicode(SPUtils.getInstance().getString("citylist")) + "&&index=3";
                    startActivity(new Intent(PublishEnterActivity.this, BaseWebActivity.class).
                            putExtra("web_url", url));
                    finish();
                } else ToastUtils.show(this,"请开启定位权限");

                break;
            case R.id.ll_publish_search:
                if (FirstFragment.currentLon !=0){
                    // Unlike the previous case, this address uses the intent's userid, puts
                    // latitude before longitude and ends with tag=1.
                    url = "http://203.0.113.10:8088/index.html#/releasepet?userId=" + userid + "&&latitude="
                            + FirstFragment.currentLat + "&&longitude=" + FirstFragment.currentLon + "&&city=" +
                            SearchDetailActivity.stringToUnicode(SPUtils.getInstance().getString("citylist")) + "&&tag=" + 1;
                    startActivity(new Intent(PublishEnterActivity.this, BaseWebActivity.class).
                            putExtra("web_url", url));
                    finish();
                } else ToastUtils.show(this,"请开启定位权限");

                break;
            case R.id.rl_enter:
                // Starts the next screen with no extras.
                startActivity(new Intent(PublishEnterActivity.this, PublishSecondActivity.class));
                finish();
                break;
        }
    }
}
