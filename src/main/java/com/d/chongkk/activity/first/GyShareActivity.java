/*
 * Turns the ll_top_img area into a picture and shares it. Tapping tv_save draws that view into a
 * bitmap and writes it to a timestamped file in a doutu folder on external storage. It then asks
 * the media scanner to index the file and keeps its Uri in uris. The four share buttons pass uris
 * to ShareSDK for WeChat, WeChat Moments, QQ or QZone. Because uris is set only by a successful
 * save, sharing before saving sends a fixed remote image instead. Two static helpers open WeChat
 * screens through the contacts provider.
 */
package com.d.chongkk.activity.first;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 公益分享
 */
public class GyShareActivity extends BaseActivity {
    @BindView(R.id.ll_back) LinearLayout back;
    @BindView(R.id.tv_title) TextView title;
    @BindView(R.id.ll_top_img) RelativeLayout ll_top_image;
    /**
     * Uri of the last saved image; it stays null until a save succeeds, and the share methods test
     * it to choose between the local file and the remote image.
     */
    Uri uris;
    /**
     * Result of the last bitmap compress call; it decides whether the scan broadcast, the toast
     * and the uris update happen.
     */
    boolean compress;
    //保存到本地后的图片File
    File file;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_gy_share;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("分享");
    }
    @Override
    protected void handler(Message msg) {

    }
    /**
     * Clicks on all six ids land here and are told apart by view id.
     */
    @OnClick({R.id.ll_back,R.id.tv_share_weixin,R.id.tv_share_wxzong,R.id.tv_share_qq,R.id.tv_share_qqzong,R.id.tv_save})
    public void onCLick(View view) {
        switch (view.getId()){
            case R.id.tv_save:
                //1.得到要保存的view生成一张位图
                Bitmap bitmap = Bitmap.createBitmap(ll_top_image.getWidth(), ll_top_image.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Draws the view and its children onto the canvas, which fills the bitmap.
                ll_top_image.draw(canvas);
                //2.保存位图到本地
                // 图片的路径+图片的文件名自定义
                String times = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                //图片路径
                String bath = Environment.getExternalStorageDirectory().getPath() + "/doutu/";
                File dirFile = new File(bath);
                // Creates the folder, with any missing parent folders, on the first save.
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                //图片+文件名字
                String imgname = bath + times + ".png";
                file = new File(imgname);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // Writes the bitmap as JPEG at quality 100; compress returns whether the write
                    // succeeded.
                    compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                //通知相册更新这个图片  提示用户保存成功
                if (compress) {
                    // The scan broadcast lets gallery apps find the new file without waiting for a
                    // full media rescan.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    Toast.makeText(getApplicationContext(), "保存到：" + file, Toast.LENGTH_SHORT).show();
                    // Storing the file Uri here is what makes later share taps send this picture
                    // instead of the remote fallback.
                    uris=Uri.fromFile(file);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            // Each share button passes uris as it stands at that moment; the platform method picks
            // the local path or the remote url.
            case R.id.tv_share_weixin:
                shareWX(uris);
                break;
            case R.id.tv_share_wxzong:
                shareWxZong(uris);
                break;
            case R.id.tv_share_qq:
                shareQQ(uris);
                break;
            case R.id.tv_share_qqzong:
                shareQqZong(uris);
                break;
        }
    }

    //------跳转微信联系人---------
    //微信消息
    public static final String WEIXIN_CHATTING_MIMETYPE="vnd.android.cursor.item/vnd.com.tencent.mm.chatting.profile";
    //微信视频通话
    public static final String WEIXIN_VIDIO_MIMETYPE="vnd.android.cursor.item/vnd.com.tencent.mm.chatting.voip.video";
    //分享到朋友圈
    public static final String WEIXIN_SNS_MIMETYPE="vnd.android.cursor.item/vnd.com.tencent.mm.plugin.sns.timeline";

    //跳转到微信联系人
    public static void shareToFriend(Context context, int contactId) {
        // Opens the contact row with id contactId from the contacts provider, typed with the
        // WeChat chatting MIME type, so whichever activity is registered for that type handles it.
        // The NEW_TASK flag lets this start from any Context, not only an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, String.valueOf(contactId));
        intent.setDataAndType(uri, WEIXIN_CHATTING_MIMETYPE);
        context.startActivity(intent);
    }

    //跳转到朋友圈
    public static void shareToTimeLine(Context context, int contactId) {
        // Same as shareToFriend, but the row is typed with the timeline MIME type.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, String.valueOf(contactId));
        intent.setDataAndType(uri, WEIXIN_SNS_MIMETYPE);
        context.startActivity(intent);
    }
    /**
     * 分享到QQ
     */
    private void shareQQ(Uri uri) {
        // Shares the saved picture (or a fixed remote image when none is saved) to QQ as
        // SHARE_IMAGE, with an empty title. The QQ and QZone
        // variants pass this activity through setActivity, and the WeChat ones do not.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("");
        if (uri != null) {
            // uri comes from Uri.fromFile, so getPath yields the file-system path that ShareSDK
            // reads the image from.
            sp.setImagePath(uri.getPath());
        } else {
            sp.setImageUrl("http://files.example/portrait/2020/5/11/472f1f9daa944b52a6511b75c72fcbf8.png");
        }
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setActivity(this);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // All three callbacks are empty, so success, error and cancel give the user no feedback.
        qq.setPlatformActionListener(new PlatformActionListener() {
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
        qq.share(sp);
    }

    /**
     * 分享到QQ空间
     */
    private void shareQqZong(Uri uri) {
        // Builds the same parameters as shareQQ, including the activity and the remote fallback;
        // only the target platform differs.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("");
        if (uri != null) {
            sp.setImagePath(uri.getPath());
        } else {
            sp.setImageUrl("http://files.example/portrait/2020/5/11/472f1f9daa944b52a6511b75c72fcbf8.png");
        }
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setActivity(this);
        // Targets QZone rather than QQ, although the local variable keeps the name qq.
        Platform qq = ShareSDK.getPlatform(QZone.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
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
        qq.share(sp);
    }


    /**
     * 微信发送给好友
     */
    private void shareWX(Uri uri) {
        // Shares the same image as shareQQ to a WeChat friend, using the app name as the title and
        // empty text.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(getString(R.string.app_name));
        sp.setText("");
        if (uri != null) {
            sp.setImagePath(uri.getPath());
        } else {
            sp.setImageUrl("http://files.example/portrait/2020/5/11/472f1f9daa944b52a6511b75c72fcbf8.png");
        }
        sp.setShareType(Platform.SHARE_IMAGE);
        // Unlike the QQ variants, no activity is set on the parameters before sharing to WeChat.
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(new PlatformActionListener() {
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
        weChat.share(sp);
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareWxZong(Uri uri) {
        // Builds the same parameters as shareWX; only the platform differs.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(getString(R.string.app_name));
        sp.setText("");
        if (uri != null) {
            sp.setImagePath(uri.getPath());
        } else {
            sp.setImageUrl("http://files.example/portrait/2020/5/11/472f1f9daa944b52a6511b75c72fcbf8.png");
        }

        sp.setShareType(Platform.SHARE_IMAGE);
        // Uses the WechatMoments platform, so the image goes to the timeline instead of to a
        // single friend.
        Platform weChat = ShareSDK.getPlatform(WechatMoments.NAME);
        weChat.setPlatformActionListener(new PlatformActionListener() {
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
        // Result callbacks are empty here too, so the outcome is not reported.
        weChat.share(sp);
    }
}
