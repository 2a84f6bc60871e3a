/*
 * Hosts a WebView that loads the "web_url" extra after toServer swaps its host for the stored
 * server setting. Links the page follows get the same rewrite, and page titles fill tv_title. The
 * back button and the back key both go through goBack, which steps back through the page history
 * before exit leaves the screen and, for type "1", opens the guide or login screen. The page's
 * script calls AdoptionBridge.contactPublisher, which sends a request whose reply arrives in
 * handler(Message). That reply fills the static fields, inserts a card message into a RongIM
 * private chat and opens the chat. getPhotoPathFromContentUri and getDataColumn are static helpers
 * that turn a picked content or file uri into a file path.
 */
package com.d.chongkk.base;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.Constant;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.login.LoginActivity;
import com.d.chongkk.activity.login.WelcomeGuideActivity;
import com.d.chongkk.activity.my.MyLingYangActivity;
import com.d.chongkk.bean.QueryGiveDetailBean;
import com.d.chongkk.encode.GoodsDetailInfo;
import com.d.chongkk.utils.HandlerWhatUtils;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Shows the H5 page named by the extra "web_url". Opened from the ad screen (extra "type" = "1")
 * it goes on to the guide or login screen when left, as the ad screen would have. The adoption
 * pages reach the app through {@link AdoptionBridge}.
 */
public class BaseWebActivity extends BaseActivity {

    /** the giving record a chat card is sent about */
    public static QueryGiveDetailBean.BodyBean petBodyBean;
    /** the chat message built for that card */
    public static io.rong.imlib.model.Message messagesss;
    /** the user the card is sent to */
    public static String userId;
    /** id of the card message shown in the conversation, 0 when none */
    public static int messId;

    LinearLayout ll_back;
    TextView tv_title;
    WebView webView;
    /**
     * Holds the extra as given. The host rewrite happens only at load time, so this keeps the
     * original host.
     */
    String url;
    /**
     * Only "1" changes what exit does; null or any other value just finishes.
     */
    String type;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_web;
    }

    @Override
    public void initView() {
        super.initView();
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        // Either extra may be missing. A null or empty url skips the first load, leaving a blank
        // page.
        url = getIntent().getStringExtra("web_url");
        type = getIntent().getStringExtra("type");

        ll_back.setVisibility(View.VISIBLE);
        // The on-screen back button shares goBack with the hardware back key, so both step through
        // page history first.
        ll_back.setOnClickListener(v -> goBack());

        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the pages to run and for the bridge registered below to be
        // callable.
        settings.setJavaScriptEnabled(true);
        // Without DOM storage the pages could not use localStorage or sessionStorage, which
        // WebView turns off by default.
        settings.setDomStorageEnabled(true);
        // Together with overview mode, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every followed link is loaded in this WebView through the same host rewrite.
                // Returning true tells WebView the load was handled here, so it does not also load
                // the unrewritten url.
                view.loadUrl(toServer(url));
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored so the previous title stays, for example while a page
                // is still loading.
                if (!TextUtils.isEmpty(title)) {
                    tv_title.setText(title);
                }
            }
        });
        // Registered before the first load so the page sees window.android from its first script.
        // The name "android" must match what the pages call.
        webView.addJavascriptInterface(new AdoptionBridge(), "android");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(toServer(url));
        }
    }

    /** The url with its host replaced by the stored "server" setting, keeping the rest, as OkGo's requests go. */
    private static String toServer(String url) {
        String server = SPUtils.getInstance().getString(SpConfig.SERVER);
        Uri uri = Uri.parse(url);
        // The url comes back unchanged when no server is stored, or when it has no host, as with
        // opaque uris such as "about:blank" or "javascript:..." and relative paths.
        if (TextUtils.isEmpty(server) || uri.getHost() == null) {
            return url;
        }
        // encodedAuthority replaces host and port together, so the url's own port has to be added
        // back. Scheme, path, query and fragment are kept as they were.
        return uri.buildUpon().encodedAuthority(uri.getPort() == -1 ? server : server + ":" + uri.getPort()).build().toString();
    }

    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            exit();
        }
    }

    private void exit() {
        // The "isFirst" flag defaults to true, so a device with no stored flag goes to the guide
        // screen rather than login.
        if ("1".equals(type)) {
            if (SPUtils.getInstance().getBoolean("isFirst", true)) {
                startActivity(new Intent(activity, WelcomeGuideActivity.class));
            } else {
                startActivity(new Intent(activity, LoginActivity.class));
            }
        }
        // Runs on every path, so this screen always leaves the back stack, whichever screen was
        // started.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is consumed so the activity does not close while the page still has history
            // to go back through.
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView's native resources before the activity itself is torn down.
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * What the H5 adoption pages call, as window.android.contactPublisher(givePetId), when the user asks to adopt:
     * the giving record is fetched, its card put into the chat with the publisher, and that chat opened.
     */
    public class AdoptionBridge {
        @JavascriptInterface
        public void contactPublisher(final String givePetId) {
            // JavascriptInterface methods are called on a WebView background thread, so the
            // request and its handler are started from the UI thread.
            runOnUiThread(() -> {
                HttpParams params = new HttpParams();
                params.put("id", givePetId);
                // The reply is delivered as a Message with what QUERY_GIVE_PET_DETAIL to this
                // activity's handler, which handler(Message) below picks up.
                HttpUtil.requestGets(Constant.QUERY_GIVE_PET_DETAIL, params, handler, HandlerWhatUtils.QUERY_GIVE_PET_DETAIL, activity, true, BaseWebActivity.this);
            });
        }
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == HandlerWhatUtils.QUERY_GIVE_PET_DETAIL) {
            // msg.obj holds the raw response text. It is parsed twice: once into the bean, and
            // once as a plain object so the body's raw JSON can go into the card.
            QueryGiveDetailBean bean = JSONObject.parseObject(msg.obj.toString(), QueryGiveDetailBean.class);
            if (bean.getCode() == 200) {
                // Static, so these values outlast this activity and are overwritten by the next
                // successful reply.
                petBodyBean = bean.getBody();
                userId = petBodyBean.getUserId();
                // The card uses the first image only, read with get(0), so the record must carry
                // at least one image. Gender 1 becomes "GG" and any other value "MM"; the age text
                // comes from MyLingYangActivity.GetAge.
                GoodsDetailInfo card = GoodsDetailInfo.setPhoneData(petBodyBean.getNickName(),
                        petBodyBean.getTgivePetImgs().get(0).getImgUrl(),
                        MyLingYangActivity.GetAge(petBodyBean.getPetAge()),
                        petBodyBean.getGender() == 1 ? "GG" : "MM",
                        petBodyBean.getIsPaid(),
                        petBodyBean.getPaidMoney(),
                        JSONObject.parseObject(msg.obj.toString()).getString("body"));
                // The card is inserted locally into the private conversation with the publisher as
                // target and the stored SpConfig.USERID as sender. Its message id is kept in
                // messId.
                messId = RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, userId,
                        SPUtils.getInstance().getString(SpConfig.USERID), card).getMessageId();
                // The chat is opened only after the card is inserted, so it is already in the
                // conversation when the chat shows, titled with the publisher's nickname.
                RongIM.getInstance().startPrivateChat(activity, userId, petBodyBean.getNickName());
            } else {
                // Any code other than 200 shows the server's msg and leaves the static fields as
                // they were.
                ToastUtils.show(activity, bean.getMsg());
            }
        }
    }

    /**
     * File path of a picked image: content:// (media store, downloads, external storage documents
     * and plain providers) and file:// uris.
     */
    public static String getPhotoPathFromContentUri(Context context, Uri uri) {
        // A null context or uri gives null, as every unresolved case below does.
        if (context == null || uri == null) {
            return null;
        }
        // Document uris exist only from KitKat on. Older systems and non-document uris fall
        // through to the plain scheme checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Example: docId "primary:DCIM/a.jpg" splits into "primary" and "DCIM/a.jpg",
                // giving the external storage dir + "/DCIM/a.jpg". Volumes other than primary
                // return null.
                String[] split = docId.split(":");
                if (split.length >= 2 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Example: "image:17" selects the images table and queries the row with _ID = 17.
                String[] split = docId.split(":");
                if (split.length < 2) {
                    return null;
                }
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Media types other than image, video and audio give null.
                if (contentUri == null) {
                    return null;
                }
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            // Documents from any other provider give null.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content uri is queried directly for its DATA column.
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file uri already holds the path.
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Only the DATA column is requested, since it holds the file path.
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // A null cursor or an empty result falls through to null. Only the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on every path, including the early return with a
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
