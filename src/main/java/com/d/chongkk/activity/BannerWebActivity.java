/*
 * Shows one web page in a WebView. initView reveals the back bar and title bar, reads the
 * "web_url" extra, and then initWebSetting configures the WebView and loads that address. Links
 * followed inside the page stay in this WebView, and the title bar takes each page's title as it
 * loads. Back steps through the page history before closing the activity.
 */
package com.d.chongkk.activity;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.StringUtils;

/**
 * Activity that loads the address passed in the "web_url" extra into its WebView, with a title bar
 * that follows the page title.
 */
public class BannerWebActivity extends BaseActivity {


    /**
     * Address taken from the "web_url" extra. It is null when the extra is absent and is passed to
     * loadUrl as it is.
     */
    private String mUrl;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    public void initView() {
        super.initView();
        llBack.setVisibility(View.VISIBLE);
        rl_title.setVisibility(View.VISIBLE);
        // Read before initWebSetting, because that method ends by loading this address.
        mUrl = getIntent().getStringExtra("web_url");
        initWebSetting();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ceshi;
    }

    private void initWebSetting() {
        WebSettings webSettings = webview.getSettings();
        // These settings are made before any load, since they apply to the pages loaded
        // afterwards.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The cache mode is chosen once, at setup. A connection gained or lost later does not
        // switch it.
        if (NetworkUtils.isConnected()) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存,优先加载网络
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }

        webview.setWebViewClient(new WebViewClient() {
            // Loads every followed link in this same WebView and returns true to mark it handled,
            // so no other app is asked to open it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Runs on every progress step. An empty title is skipped, so the bar keeps its
                // last text.
                if (!StringUtils.isEmpty(webview.getTitle()))
                    tvTitle.setText(webview.getTitle());
                super.onProgressChanged(view, newProgress);

            }
        });
        // Loaded last, after both clients are set, so the first page already has its link and
        // title handling in place.
        webview.loadUrl(mUrl);
    }

    @Override
    protected void handler(Message msg) {

    }


    /**
     * ll_back is the only id bound here, so the switch has a single case. The click reaches this
     * method through BannerWebActivity_ViewBinding.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and closes the activity only when no earlier page
        // remains. The key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack())
                webview.goBack();
            else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
