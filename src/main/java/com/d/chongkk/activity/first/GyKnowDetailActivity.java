/*
 * Shows one charity article: it loads the article by the intent's id into a WebView, shows its
 * like state and count, and lists its first three comments. Each network call is sent through
 * HttpUtil with a message code from 144 to 149, and handler(Message) matches that code to parse
 * the JSON reply with fastjson. The handler then updates the views and the shared fields bodyBean,
 * islike and commentList. Comments are added through a floating editor and deleted from a
 * long-press popup, and both reload the comment list on success. Sharing sends a WeChat
 * mini-program message and does nothing until the detail reply has filled bodyBean.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.MyApplication;
import com.d.chongkk.R;
import com.d.chongkk.activity.my.EditorInfoActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.GyKnowCommentAdapter;
import com.d.chongkk.adapter.PoPuAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.GyKnowCommentBean;
import com.d.chongkk.bean.GyKnowDetailBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.DeleteCommentInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.d.chongkk.utils.input.EditorCallback;
import com.d.chongkk.utils.input.EditorHolder;
import com.d.chongkk.utils.input.FloatEditorActivity;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GyKnowDetailActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_like)
    LinearLayout ll_like;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.rv_comment_list)
    RecyclerView rv_comment_list;
    @BindView(R.id.tv_more_knowledge)
    TextView tv_more_knowledge;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
    @BindView(R.id.tv_publish_time)
    TextView tv_publish_time;
    @BindView(R.id.iv_top_like)
    ImageView iv_top_like;
    @BindView(R.id.tv_top_like)
    TextView tv_top_like;

    /**
     * Article id from the intent extra "gyId"; it is sent with the detail, comment, like and
     * delete requests.
     */
    String gyId;

    GyKnowCommentAdapter commentAdapter;

    /**
     * Backing list owned by commentAdapter; it is cleared and refilled in place on each comment
     * reply so the adapter keeps the same list instance.
     */
    List<GyKnowCommentBean.BodyBean.RecordsBean> commentList = new ArrayList<>();
    /**
     * Index of the comment whose reply button was tapped; AddComments reads it only when replying
     * (status 2).
     */
    int CommentPosition;
    /**
     * Comment kind chosen by the editor callback that fired: 1 for a top-level comment, 2 for a
     * reply to commentList[CommentPosition].
     */
    int status;
    /**
     * Null until the 144 detail reply arrives; the like handlers and imageShare check it before
     * reading the like count or id.
     */
    GyKnowDetailBean.BodyBean bodyBean;


    /**
     * Current like state, 0 meaning not liked; it is set from the detail reply and flipped only
     * after a like or cancel reply returns code 200.
     */
    int islike;
    /**
     * Editor callback for replying to a comment; it is opened from an item's reply click after
     * CommentPosition has been set.
     */
    EditorCallback editorCallback1 = new EditorCallback() {
        @Override
        public void onAttached(ViewGroup root) {
            View contentView = root.findViewById(R.id.fl_faces);
        }

        @Override
        public void onSubmit(String inputStr) {
            status = 2;
            // Text containing emoji is never sent; the user only gets a toast instead.
            if (!EditorInfoActivity.containsEmoji(inputStr)) {
                AddComments(status, inputStr);
            } else {
                ToastUtils.show(GyKnowDetailActivity.this, "评论暂不支持表情输入");
            }
        }

        @Override
        public void onCancel() {

        }

    };

    /**
     * Editor callback for a new top-level comment on the article, opened by tv_comment_go.
     */
    EditorCallback editorCallback2 = new EditorCallback() {
        @Override
        public void onAttached(ViewGroup root) {
            View contentView = root.findViewById(R.id.fl_faces);
        }

        @Override
        public void onSubmit(String inputStr) {
            status = 1;
            if (!EditorInfoActivity.containsEmoji(inputStr)) {
                AddComments(status, inputStr);
            } else {
                ToastUtils.show(GyKnowDetailActivity.this, "评论暂不支持表情输入");
            }
        }

        @Override
        public void onCancel() {

        }

    };

    /**
     * Article title from the detail reply, reused as the HTML title and as the share message
     * title.
     */
    String titleD;

    /**
     * Cover image URL from the intent extra "img"; imageShare downloads it for the share
     * thumbnail.
     */
    String iamgeKnow;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gy_know_detail;
    }

    /**
     * Reads the extras before initWebSetting and getDetail run, because both requests and the
     * later replies depend on gyId.
     */
    @Override
    public void initView() {
        super.initView();
        gyId = getIntent().getStringExtra("gyId");
        iamgeKnow = getIntent().getStringExtra("img");
        String head = SPUtils.getInstance().getString("headimg");
        Utils.setAvatar(GyKnowDetailActivity.this, head, iv_user_header);

        // deleteInfo is static and outlives this screen, so it is cleared before the single entry
        // is added; otherwise each new launch would add another delete row.
        deleteInfo.clear();
        deleteInfo.add("删除");

        back.setVisibility(View.VISIBLE);
        title.setText("文章详情");

        // Web settings are applied before getDetail so they are in place when the 144 reply calls
        // loadData.
        initWebSetting();
        getDetail();
        initRec();

        GetComment();

    }

    /**
     * Binds commentList to the adapter and wires the item callbacks: a tap on reply opens the
     * reply editor, a tap on the user opens that user's home page, and a long press offers delete.
     */
    private void initRec() {
        rv_comment_list.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new GyKnowCommentAdapter(this, R.layout.item_comment_one, commentList);
        rv_comment_list.setAdapter(commentAdapter);

        commentAdapter.OnClick(new AddressInter() {
            @Override
            public void Item(int position) {
                CommentPosition = position;
                // CommentPosition is stored before the editor opens because editorCallback1 only
                // receives the text and looks the target comment up through this index.
                FloatEditorActivity.openEditor(GyKnowDetailActivity.this, editorCallback1, new EditorHolder(R.layout.fast_reply_floating_layout_2, 0, R.id.tv_submit, R.id.et_content));
            }

            @Override
            public void edit(int position) {
                //跳转到个人首页
                Intent intent = new Intent(GyKnowDetailActivity.this, UserHomePagerActivity.class);
                // Passes the comment author's user id so the home page shows that user.
                intent.putExtra("userid", commentList.get(position).getUserId());
                startActivity(intent);
            }

        });

        commentAdapter.OnLongClick(new DeleteCommentInter() {
            @Override
            public void Delete(int position, TextView tv) {

                String userid = SPUtils.getInstance().getString("userid");
                // Delete is offered only when the comment's author matches the logged-in user id
                // stored in SPUtils; long presses on other comments do nothing.
                if (commentList.get(position).getUserId().equals(userid)) {
                    showItem(position, tv);
                }
            }
        });
    }

    /**
     * Builds a dropdown popup under the pressed comment text, listing only the deleteInfo entries;
     * the add row and its divider are hidden.
     */
    private void showItem(int positions, TextView tvContent) {
        View inflate = LayoutInflater.from(GyKnowDetailActivity.this).inflate(R.layout.pupup_delete_coment, null);
        final PopupWindow mWindow = new PopupWindow(inflate);
        ListView mListView = inflate.findViewById(R.id.lv_pupu);
        TextView tv_deal = inflate.findViewById(R.id.tv_deal);
        LinearLayout ll_new_add = inflate.findViewById(R.id.ll_new_add);
        View view_line = inflate.findViewById(R.id.view_line);
        ll_new_add.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        PoPuAdapter popuAdapter = new PoPuAdapter(GyKnowDetailActivity.this, deleteInfo);
        mListView.setAdapter(popuAdapter);

        popuAdapter.OnClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                // The chosen row's index is ignored; the comment index captured from the long
                // press decides what is deleted.
                deleteComment(positions);
                mWindow.dismiss();
            }

        });

        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable and focusable lets a tap outside
        // or the back key dismiss the popup.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);
        mWindow.setContentView(inflate);
        PopupWindowCompat.showAsDropDown(mWindow, tvContent, 0, 0, Gravity.CENTER);

    }

    /**
     * Deletes the comment at the given list index by its server id; the 147 reply reloads the list
     * on success or shows the server message.
     */
    private void deleteComment(int position) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", commentList.get(position).getId());
        String deletecomment = "http://203.0.113.1:8080/ckk/WelfareContent/commentDelete";
        HttpUtil.requestGets(deletecomment, httpParams, handler, 147, GyKnowDetailActivity.this, false, this);
    }

    /**
     * Requests page 1 with 3 records for this article; the 145 reply replaces commentList and
     * shows the total count on the "view all" link.
     */
    private void GetComment() {
        JSONObject json = new JSONObject();
        try {
            json.put("current", 1);
            json.put("size", 3);
            JSONObject datajson = new JSONObject();
            datajson.put("welfareContentId", gyId);
            // accumulate on a fresh key behaves like put here, nesting {"welfareContentId": gyId}
            // under "data".
            json.accumulate("data", datajson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String commentlist = "http://203.0.113.1:8080/ckk/WelfareContent/commentList";
        HttpUtil.requestJsonPost(commentlist, json.toString(), handler, 145, GyKnowDetailActivity.this, false, this);

    }

    /**
     * Enables JavaScript and DOM/database storage for the article HTML and picks the cache mode
     * from the connection state at setup time.
     */
    private void initWebSetting() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Online, pages always come from the network; offline, only cached content is used, so an
        // uncached page will not load.
        if (NetworkUtils.isConnected()){
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same view and returning true keeps taps on links inside
                // the WebView.
                view.loadUrl(url);
                //如果不需要其他对点击链接事件的处理返回true，否则返回false
                return true;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });

    }

    /**
     * Fetches the article with the current user's id, so the reply can say whether this user
     * already liked it; the 144 reply fills the screen.
     */
    private void getDetail() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", gyId);
        httpParams.put("userId", SPUtils.getInstance().getString("userid"));
        String detailadaptation = "http://203.0.113.1:8080/ckk/WelfareContent/queryById";
        HttpUtil.requestGets(detailadaptation, httpParams, handler, 144, GyKnowDetailActivity.this, false, this);

    }

    /**
     * Posts the comment text; the "type" key carries 1 or 2, while "status" is always 1. The 146
     * reply toasts and reloads the list on success.
     */
    private void AddComments(int status, String content) {
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("content", content);
        json.put("welfareContentId", gyId);
        // Only replies carry commentId, taken from the comment the user tapped, e.g.
        // CommentPosition 2 sends commentList[2]'s id.
        if (status == 2) {
            json.put("commentId", commentList.get(CommentPosition).getId());
        }
        json.put("status", 1);
        json.put("type", status);
        json.put("userId", SPUtils.getInstance().getString("userid"));
        String commentadd = "http://203.0.113.1:8080/ckk/WelfareContent/commentAdd";
        HttpUtil.requestJsonPost(commentadd, json.toString(), handler, 146, GyKnowDetailActivity.this, false, this);

    }

    /**
     * Both ll_like and rl_like run the same toggle, so the two like controls always act alike.
     */
    @OnClick({R.id.ll_back, R.id.tv_more_knowledge, R.id.tv_comment_go,
            R.id.ll_like, R.id.ll_share, R.id.rl_like})
    public void onCLIkc(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_more_knowledge:
                //查看所有评论
                Intent intent1 = new Intent(GyKnowDetailActivity.this, GyKnowAllCommentActivity.class);
                intent1.putExtra("gyId", gyId);
                startActivity(intent1);
                break;
            //回复
            case R.id.tv_comment_go:
                FloatEditorActivity.openEditor(GyKnowDetailActivity.this, editorCallback2, new EditorHolder(R.layout.fast_reply_floating_layout_2, 0, R.id.tv_submit, R.id.et_content));
                break;
            //点赞
            case R.id.ll_like:
                // islike 0 sends a like (148); any other value sends a cancel (149). The icons
                // change only when the server answers with code 200.
                if (islike == 0) {
                    gyKnowZan();
                } else {
                    CancelLike();
                }
                break;
            //分享
            case R.id.ll_share:
                //调用分享功能: the cover is downloaded first, away from the main thread
                new Thread(this::imageShare).start();
                break;
            case R.id.rl_like:
                if (islike == 0) {
                    gyKnowZan();
                } else {
                    CancelLike();
                }
                break;
            default:
                break;
        }

    }
    /**
     * Shared slot that returnBitMap's worker thread writes and returnBitMap returns; imageShare's
     * local bitmap shadows it.
     */
    Bitmap bitmap;

    /**
     * Runs on a background thread because returnBitMap blocks until the cover download ends. It
     * needs bodyBean for the mini-program page path and does nothing before the detail reply.
     */
    public void imageShare() {
        if (bodyBean == null) {
            return;
        }
        final IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.context, "YOUR_WECHAT_APP_ID");

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // The page path ends with the article id, e.g. id 42 gives
        // "pages/articledetail/articledetail?id=42".
        miniProgramObj.path = "pages/articledetail/articledetail?id=" + bodyBean.getId();            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = titleD;                    // 小程序消息title
        msg.description = "小程序消息Desc";               // 小程序消息desc

        // A null result, from a bad URL or a failed download, leaves thumbData unset and the
        // message is still sent.
        Bitmap bitmap = returnBitMap(iamgeKnow);
        if (bitmap != null) {
            // The cover is scaled to 150x120 and the full-size bitmap is recycled at once;
            // bmpToByteArray then recycles the scaled copy after encoding it.
            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 150, 120, true);
            bitmap.recycle();
            msg.thumbData = bmpToByteArray(bmp, true);  // 小程序消息封面图片
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Scene 0 selects SendMessageToWX.Req.WXSceneSession, a chat conversation, in the WeChat
        // SDK.
        req.scene = 0;
        api.sendReq(req);

    }

    /**
     * Encodes the bitmap as PNG into memory, so the quality value 100 has no effect. Recycling
     * after compress is possible because the bytes are already in the stream.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Downloads and decodes the image on a new thread, but join makes the caller wait, so the call
     * is blocking. The result is null for a malformed URL, an I/O error or data BitmapFactory
     * cannot decode.
     */
    public Bitmap returnBitMap(final String url) {
        // Reset first so a failed download returns null rather than the bitmap from an earlier
        // call.
        bitmap = null;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {

                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }

                try {

                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }

            }
        });
        thread.start();
        try {
            // After join the worker's write to the field is visible here; if the wait is
            // interrupted, the field may still be null.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Makes the transaction tag from the type plus the current millisecond clock, e.g.
     * "miniProgram" followed by the clock value; a null type gives the clock value alone.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Cancels this user's like as a GET; the 149 reply turns both icons off and lowers the count.
     */
    private void CancelLike() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", SPUtils.getInstance().getString("userid"));
        httpParams.put("welfareContentId", gyId);
        String cancelThumb = "http://203.0.113.1:8080/ckk/WelfareContent/cancelThump";
        HttpUtil.requestGets(cancelThumb, httpParams, handler, 149, GyKnowDetailActivity.this, false, this);

    }

    /**
     * Sends the like as a JSON POST; the 148 reply turns both icons on and raises the count.
     */
    private void gyKnowZan() {
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("userId", SPUtils.getInstance().getString("userid"));
        json.put("welfareContentId", gyId);
        String addThump = "http://203.0.113.1:8080/ckk/WelfareContent/addThump";
        HttpUtil.requestJsonPost(addThump, json.toString(), handler, 148, GyKnowDetailActivity.this, false, this);

    }

    /**
     * Dispatches every network reply by msg.what. Each case parses msg.obj as JSON and acts only
     * on code 200, apart from the error toasts for delete and add.
     */
    @Override
    protected void handler(Message msg) {
        if (msg.what == 149) {
            String ss = msg.obj.toString();
            RecommendFragment.i("取消点赞信息", "取消点赞信息：" + ss);
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(ss, MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                iv_like.setImageResource(R.mipmap.icon_second_unlike);
                iv_top_like.setImageResource(R.mipmap.icon_second_unlike);
                if (bodyBean != null) {
                    // The count is kept locally instead of re-fetched, e.g. 5 shows 4 and bodyBean
                    // keeps 4 for the next toggle.
                    tv_top_like.setText((bodyBean.getThumbsUp() - 1) + "");
                    bodyBean.setThumbsUp(bodyBean.getThumbsUp() - 1);
                }
                islike = 0;
            }
        }

        if (msg.what == 148) {
            String ss = msg.obj.toString();
            RecommendFragment.i("点赞信息", "点赞信息：" + ss);
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(ss, MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                iv_like.setImageResource(R.mipmap.icon_second_like);
                iv_top_like.setImageResource(R.mipmap.icon_second_like);
                if (bodyBean != null) {
                    // For example a count of 5 shows 6 after a confirmed like, and bodyBean keeps
                    // 6 so a later cancel shows 5 again.
                    tv_top_like.setText((bodyBean.getThumbsUp() + 1) + "");
                    bodyBean.setThumbsUp(bodyBean.getThumbsUp() + 1);
                }
                islike = 1;
            }
        }

        if (msg.what == 147) {
            String ss = msg.obj.toString();
            RecommendFragment.i("删除评论信息", "删除评论信息：" + ss);
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(ss, MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                // Reloads page 1 so the list and the total count reflect the deletion.
                GetComment();
            } else {
                ToastUtils.show(GyKnowDetailActivity.this, msgLoginBean.getMsg());
            }
        }

        if (msg.what == 146) {
            String ss = msg.obj.toString();
            RecommendFragment.i("评论返回信息", "评论返回信息: " + ss);
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(ss, MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                ToastUtils.show(GyKnowDetailActivity.this, "评论成功");
                GetComment();

            } else {
                ToastUtils.show(GyKnowDetailActivity.this, msgLoginBean.getMsg());
            }
        }

        if (msg.what == 145) {
            String ss = msg.obj.toString();
            RecommendFragment.i("公益文章详情评论", "公益文章详情评论: " + ss);
            GyKnowCommentBean gyKnowCommentBean = com.alibaba.fastjson.JSONObject.parseObject(ss, GyKnowCommentBean.class);
            if (gyKnowCommentBean.getCode() == 200) {
                GyKnowCommentBean.BodyBean body = gyKnowCommentBean.getBody();
                if (body != null) {
                    // The link text shows the server total, not the three displayed, e.g.
                    // "查看全部12条评论" when total is 12.
                    tv_more_knowledge.setText("查看全部" + body.getTotal() + "条评论");
                    List<GyKnowCommentBean.BodyBean.RecordsBean> records = body.getRecords();
                    if (commentList != null || commentList.size() > 0) {
                        commentList.clear();
                    }
                    if (records != null && records.size() > 0) {
                        commentList.addAll(records);
                    }
                    // The old records are dropped and the new page replaces them; an empty or null
                    // record list leaves the comments empty.
                    commentAdapter.setData(commentList);

                }

            }

        }

        if (msg.what == 144) {
            String ss = msg.obj.toString();
            RecommendFragment.i("公益文章详情信息", "公益文章详情信息: " + ss);
            GyKnowDetailBean gyKnowDetailBean = com.alibaba.fastjson.JSONObject.parseObject(ss, GyKnowDetailBean.class);
            if (gyKnowDetailBean.getCode() == 200) {
                bodyBean = gyKnowDetailBean.getBody();
                if (bodyBean != null) {
                    titleD = bodyBean.getTitle();
                    //设置点赞数
                    islike = bodyBean.getIsThump();
                    // The count is shown for any isThump value, but the icons change only for 0 or
                    // 1; another value keeps the current icons while islike holds it, so the next
                    // tap sends a cancel.
                    tv_top_like.setText(bodyBean.getThumbsUp() + "");
                    if (bodyBean.getIsThump() == 0) {
                        islike = 0;
                        iv_like.setImageResource(R.mipmap.icon_second_unlike);
                        iv_top_like.setImageResource(R.mipmap.icon_second_unlike);
                    } else if (bodyBean.getIsThump() == 1) {
                        islike = 1;
                        iv_like.setImageResource(R.mipmap.icon_second_like);
                        iv_top_like.setImageResource(R.mipmap.icon_second_like);
                    }
                    tv_publish_time.setText(bodyBean.getCreateDate() + "发布");
                    // The article body is wrapped into a full HTML page with the title and loaded
                    // as UTF-8 data rather than from a URL.
                    webview.loadData(Utils.getHtmlData(bodyBean.getContent(), titleD), "text/html;charset=utf-8", "utf-8");

                }
            }

        }
    }

    /**
     * Rows for the delete popup; static, so initView resets it each time the screen is created.
     */
    static List<String> deleteInfo = new ArrayList<>();

}
