/*
 * Shows the page at the "url" extra in a WebView, titled by the "state" extra, with a back row
 * that closes the screen. initView reads both extras before initWebSetting, which calls loadUrl
 * last, after all settings are applied. handler is empty because this screen sends no requests.
 */
package com.d.chongkk.activity.login;

import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;

public class XieYiActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Both come from the intent. A state of "1" picks the first title, and any other value picks
     * the second.
     */
    String url,state;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xieyi;
    }

    @Override
    public void initView() {
        super.initView();
        url = getIntent().getStringExtra("url");
        state = getIntent().getStringExtra("state");
        if (state.equals("1")){
            title.setText("用户协议");
        }else{
            title.setText("隐私政策");
        }
        initWebSetting();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private void initWebSetting() {
        WebSettings webSettings = webview.getSettings();
        // JavaScript and DOM storage are enabled for pages that rely on scripts and local storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The wide viewport together with overview mode fits the page width to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webview.setScrollContainer(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        // TEXT_AUTOSIZING exists only from KITKAT, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // The chrome client only passes progress on to the default behaviour.
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.loadUrl(url);
    }

    @Override
    protected void handler(Message msg) {

    }
}
