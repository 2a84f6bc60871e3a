/*
 * Shows one knowledge article in a WebView and lets the signed-in user like it or share it.
 * initView reads url, contentId, content and picture from the launching Intent, loads url and asks
 * the server for the user's like status. Replies come back through handler(): tag 69 carries the
 * status and tag 70 the result of a like request. The field isLike, set from the status reply,
 * picks the value that onClick passes to like(). A successful like reply swaps the icons and
 * requests the status again. Sharing goes through a bottom dialog whose four entries each send the
 * same title, text and image to one platform.
 */
package com.d.chongkk.activity.first;

import android.app.Dialog;
import android.os.Build;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.KnowledgeContentBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：知识详情
 */

public class KnowledgeDetailActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_unLike)
    LinearLayout ll_unLike;
    @BindView(R.id.ll_like)
    LinearLayout ll_like;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.iv_unLike)
    ImageView iv_unLike;
    /**
     * Page loaded into the WebView and also the link used by the share methods; getStringExtra
     * gives null when the extra is absent.
     */
    String url;
    /**
     * Sent with every status and like request to name the article.
     */
    String contentId;
    String content;
    /**
     * Value last passed to like(); handler reads it again when the tag-70 reply arrives to choose
     * which icons to show.
     */
    int like;
    String picture;
    /**
     * Like state taken from replies: 1 after status 0 or 2, 2 after status 1, 3 after a successful
     * like(2); it stays 0 until the first status reply.
     */
    int isLike;

    @Override
    public void initView() {
        super.initView();
        url = getIntent().getStringExtra("url");
        contentId = getIntent().getStringExtra("contentId");
        content = getIntent().getStringExtra("content");
        picture = getIntent().getStringExtra("picture");
        // Must run after url is read above, because initWebSetting ends by loading url.
        initWebSetting();
        getContent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_knowledge_detail;
    }

    /**
     * Posts the stored userId and contentId; the reply reaches handler under tag 69. When offline
     * it only shows a toast, and isLike keeps its current value.
     */
    private void getContent() {
        if (NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();
            try {
                object.put("userId", SPUtils.getInstance().getString("userid"));
                object.put("contentId", contentId);

            } catch (JSONException e) {
                // A failed put only prints the trace; the request is still sent with whatever
                // fields were added.
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/content/getContent", object.toString(), handler,
                    69, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_like, R.id.ll_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Maps isLike to the value sent: isLike 1 sends like(1) and isLike 2 sends like(2).
            // For isLike 0 or 3, like keeps its previous value, which is 0 before any click, and
            // that value is sent.
            case R.id.ll_like:
                if (isLike == 1) {
                    like = 1;
                } else if (isLike == 2) {
                    like = 2;
                }
                like(like);
                break;
            case R.id.ll_share:
                showBottomDialog();
                break;
        }
    }

    //分享
    private void showShare() {
        final OnekeyShare oks = new OnekeyShare();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(getString(R.string.app_name));
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(content);
        oks.setImageUrl(picture);
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(url);
        // 启动分享GUI
        oks.setSilent(false);
        oks.show(KnowledgeDetailActivity.this);
    }

    /**
     * Builds a new bottom-sheet dialog on each call. Each share entry starts its share and then
     * dismisses the dialog, and cancel only dismisses it.
     */
    private void showBottomDialog() {
        final Dialog bottomDialog = new Dialog(KnowledgeDetailActivity.this,
                R.style.DialogTheme);
        final View contentView = View.inflate(KnowledgeDetailActivity.this,
                R.layout.dialog_share_bottom, null);
        TextView tv_share_qq = (TextView) contentView.findViewById(R.id.tv_share_qq);
        TextView tv_share_weixin = (TextView) contentView.findViewById(R.id.tv_share_weixin);
        TextView tv_share_qqzong = (TextView) contentView.findViewById(R.id.tv_share_qqzong);
        TextView tv_share_wxzong = (TextView) contentView.findViewById(R.id.tv_share_wxzong);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQQ();
                bottomDialog.dismiss();
            }
        });
        tv_share_qqzong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQqZong();
                bottomDialog.dismiss();
            }
        });
        tv_share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWX();
                bottomDialog.dismiss();
            }
        });
        tv_share_wxzong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWxZong();
                bottomDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // Gravity, animation and size are set before show() so the sheet opens pinned to the
        // bottom edge.
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Full screen width, height just tall enough for the share row.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();
    }

    /**
     * Shares to WeChat Moments with title, text, image and url, using share type 4 as shareWX
     * does. The listener callbacks are empty, so the user is not told whether the share completed,
     * failed or was cancelled.
     */
    private void shareWxZong() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(getString(R.string.app_name));
        sp.setTitleUrl(url);
        sp.setText(content);
        sp.setImageUrl(picture);
        sp.setUrl(url);
        sp.setShareType(4);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        wechatMoments.share(sp);
    }

    /**
     * Same parameters as shareWxZong, sent to the WeChat friends platform instead.
     */
    private void shareWX() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(getString(R.string.app_name));
        sp.setTitleUrl(url);
        sp.setText(content);
        sp.setImageUrl(picture);
        sp.setUrl(url);
        sp.setShareType(4);
        Platform wechatFavorite = ShareSDK.getPlatform(Wechat.NAME);
        wechatFavorite.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        wechatFavorite.share(sp);
    }

    /**
     * Unlike the WeChat methods, it sets no url or share type; titleUrl is the only link passed to
     * QZone.
     */
    private void shareQqZong() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(getString(R.string.app_name));
        sp.setTitleUrl(url);
        sp.setText(content);
        sp.setImageUrl(picture);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        qzone.share(sp);
    }

    /**
     * Same parameters as shareQqZong, sent to the QQ platform; the local variable keeps the name
     * qzone.
     */
    private void shareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(getString(R.string.app_name));
        sp.setTitleUrl(url);
        sp.setText(content);
        sp.setImageUrl(picture);
        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        qzone.share(sp);
    }

    //点赞
    private void like(int likes) {
        if (NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();
            try {
                object.put("contentId", contentId);
                object.put("likes", likes);
                object.put("userId", SPUtils.getInstance().getString("userid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/content/addLikes", object.toString(), handler,
                    70, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    private void initWebSetting() {
        WebSettings webSettings = webview.getSettings();
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置localStorage可用
        webSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays the page out at its full width and zooms
        // it out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //取消滚动条
        webview.setScrollContainer(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        // TEXT_AUTOSIZING exists only from API 19, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // The client only defers to the default progress handling.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.loadUrl(url);
    }

    @Override
    protected void handler(android.os.Message msg) {
        // Tag 70 is the like reply; only its code and msg are read from the parsed bean.
        if (msg.what == 70) {
            RecommendFragment.i("", "知识喜欢信息: " + msg.obj.toString());
            MsgLoginBean loginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),
                    MsgLoginBean.class);
            // On code 200 the branch follows the value that was sent. For example, like 1 sets
            // isLike to 2 and fills the like icon, and like 2 sets isLike to 3 and shows the
            // unlike icon.
            if (loginBean.getCode() == 200) {
                if (like == 1) {
                    isLike = 2;
                    iv_like.setImageResource(R.mipmap.icon_second_like);
                    iv_unLike.setImageResource(R.mipmap.icon_give_like);
                } else if (like == 2) {
                    isLike = 3;
                    iv_like.setImageResource(R.mipmap.icon_give_like);
                    iv_unLike.setImageResource(R.mipmap.icon_unlike);
                }
                // Asks for the status again. That reply then overwrites isLike according to the
                // status mapping below.
                getContent();
            } else {
                ToastUtils.show(this, loginBean.getMsg());
            }
        }
        // Tag 69 is the status reply from getContent.
        if (msg.what == 69) {
            RecommendFragment.i("", "知识是否点赞信息: " + msg.obj.toString());
            KnowledgeContentBean contentBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),
                    KnowledgeContentBean.class);

            if (contentBean.getCode() == 200) {
                KnowledgeContentBean.BodyBean bodyBean = contentBean.getBody();
                // A null body leaves the icons and isLike unchanged.
                if (bodyBean != null) {
                    //0：未点赞；1：已点赞；2：已踩
                    if (bodyBean.getSatatus() == 0) {
                        iv_like.setImageResource(R.mipmap.icon_give_like);
                        iv_unLike.setImageResource(R.mipmap.icon_give_like);
                        isLike = 1;
                    }
                    if (bodyBean.getSatatus() == 1) {
                        isLike = 2;
                        iv_like.setImageResource(R.mipmap.icon_second_like);
                        iv_unLike.setImageResource(R.mipmap.icon_give_like);
                    }
                    if (bodyBean.getSatatus() == 2) {
                        iv_like.setImageResource(R.mipmap.icon_give_like);
                        iv_unLike.setImageResource(R.mipmap.icon_unlike);
                        isLike = 1;
                    }
                }
            } else {
                ToastUtils.show(this, contentBean.getMsg());
            }
        }
    }
}
