/*
 * Lets the user create a circle by uploading an avatar, picking and uploading up to nine grid
 * photos, filling in name, signature, contact name and phone, and then posting it all to the
 * create endpoint. The avatar goes out as a multipart POST, and its reply (message 6) sets
 * headUrl. Each grid photo runs as an executor task that takes the single semaphore permit,
 * requests an upload credential (message 15), uploads through the VOD client and records the
 * resulting URL in ImaList. finishUpload gives the permit back, so uploads run one after another
 * through the shared uploading and imagePath fields. Submitting checks the fields in order and
 * sends message 151, whose success closes the screen.
 */
package com.d.chongkk.activity.first;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.PublishSecondActivity;
import com.d.chongkk.adapter.GridImageAdapter;
import com.d.chongkk.android.RxPermissions;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.base.FullyGridLayoutManager;
import com.d.chongkk.bean.FileUpLoadBean;
import com.d.chongkk.bean.ImageAuthBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.CheckUtil;
import com.d.chongkk.utils.DialogUtils;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.PhotoBitmapUtils;
import com.d.chongkk.utils.PictureUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

//创建圈子
public class ApplyCircleUserActivity extends BaseActivity {
    private static final String TAG = "******************";
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.iv_user_img)
    ImageView iv_user_img;

    @BindView(R.id.tv_gy_name)
    TextView tv_gy_name;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_gy_contact)
    TextView tv_gy_contact;
    /**
     * headUrl is set only by a successful avatar upload reply; the other four are read again from
     * the text views on every click.
     */
    String headUrl, GyName, Sign, UserName, Phone;
    /**
     * Items picked for the grid. The picker's result replaces this list on each return with
     * request code 188, and the list is handed to the adapter through setList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The same bound goes to the picker and to the adapter, so the grid holds at most nine items.
     */
    private int maxSelectNum = 9;
    private int themeId;
    int type;
    private int switch_on_off = 0;
    /**
     * Limits the grid picker to images.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private GridImageAdapter adapter;
    JSONArray jsonArray = new JSONArray();
    /**
     * URLs of finished uploads, kept index for index with ImaMedia below; submitting needs at
     * least one of them.
     */
    List<String> ImaList = new ArrayList<>();
    // the picked item that each uploaded URL in ImaList came from, and the item now uploading
    List<LocalMedia> ImaMedia = new ArrayList<>();
    LocalMedia uploading;
    /**
     * Holds one permit. A task takes it before starting its upload, and finishUpload gives it back
     * once that upload ends or fails. Meanwhile the next queued task waits, so uploading and
     * imagePath always describe one item.
     */
    private Semaphore semaphore = new Semaphore(1);
    /**
     * Counts upload tasks that were submitted but have not finished; the loading dialog is
     * dismissed when this count falls to zero.
     */
    private final AtomicInteger pendingUploads = new AtomicInteger();
    /**
     * Credential and address from the latest message 15 reply, plus the URL of the most recent
     * finished upload.
     */
    String Auth, address, infoUrl;
    /**
     * Runs one task per picked photo; the tasks themselves queue on the semaphore.
     */
    ExecutorService exec = Executors.newCachedThreadPool();
    boolean publish = true;

    @Override
    public void initView() {
        super.initView();
        // The same theme is used for the picker and for the full-screen preview.
        themeId = R.style.picture_default_style;
        back.setVisibility(View.VISIBLE);
        title.setText("创建圈子");
        setRecy();
    }

    @OnClick({R.id.ll_back, R.id.iv_user_img, R.id.tv_submit})
    public void onCLick(View view) {
        // Every click, back and avatar included, reads all four fields again before the switch.
        GyName = tv_gy_name.getText().toString();
        Sign = tv_remark.getText().toString();
        UserName = tv_user_name.getText().toString();
        Phone = tv_gy_contact.getText().toString();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_user_img:
                selectImg();
                break;
            case R.id.tv_submit:
                // Checks run in this order and stop at the first failure, each with its own toast.
                // For example, with an avatar and a name but an empty signature, only the
                // signature toast shows, even if the phone is also wrong.
                if (TextUtils.isEmpty(headUrl)) {
                    ToastUtils.show(ApplyCircleUserActivity.this, "请上传组织头像");
                } else if (TextUtils.isEmpty(GyName)) {
                    ToastUtils.show(ApplyCircleUserActivity.this, "请输入组织名称");
                } else if (TextUtils.isEmpty(Sign)) {
                    ToastUtils.show(ApplyCircleUserActivity.this, "请输入签名");
                } else if (ImaList.size() == 0) {
                    ToastUtils.show(ApplyCircleUserActivity.this, "请先上传照片或视频");
                } else if (TextUtils.isEmpty(UserName)) {
                    ToastUtils.show(ApplyCircleUserActivity.this, "请输入姓名");

                } else if (!CheckUtil.isMobileNO(Phone)) {
                    ToastUtils.show(ApplyCircleUserActivity.this, "请输入正确的手机号!");
                } else {
                    publish(headUrl, GyName, Sign, UserName, Phone);
                }
                break;
        }
    }

    private void setRecy() {
        // 九宫格使用GridLayoutManager
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        // Registers the delete callback through a static method on the adapter class.
        GridImageAdapter.onDeleteClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                Log.i(TAG, "点击第: " + position + "个");
                // the grid has taken the item out already: drop the URLs of items it no longer holds
                for (int i = ImaList.size() - 1; i >= 0; i--) {
                    if (!selectList.contains(ImaMedia.get(i))) {
                        ImaList.remove(i);
                        ImaMedia.remove(i);
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // The preview depends on the media kind: case 1 opens the image gallery
                    // preview, case 2 plays the path as video and case 3 plays it as audio.
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case 1:
                            PictureSelector.create(ApplyCircleUserActivity.this)
                                    .themeStyle(themeId)
                                    .openExternalPreview(position, selectList);
                            break;
                        case 2:
                            PictureSelector.create(ApplyCircleUserActivity.this)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            PictureSelector.create(ApplyCircleUserActivity.this)
                                    .externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Asks for storage read and write access. When it is granted, the picker's cache directory
        // is cleared; when it is denied, a toast is shown.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "onError: " + d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(ApplyCircleUserActivity.this);
                        } else {
                            Toast.makeText(ApplyCircleUserActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The dialog stays up until finishUpload sees pendingUploads reach zero.
                    DialogUtils.showLoadingDlgs(ApplyCircleUserActivity.this);
                    // The picker was given the previous selection as its starting point, and the
                    // list it returns replaces the old one.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    Log.i(TAG, "onActivityResultttt: " + selectList.size());
                    Log.i(TAG, "图片信息: " + data.toString());
                    for (int i = 0; i < selectList.size(); i++) {
                        Log.i(TAG, "压缩---->" + selectList.get(i).getCompressPath());
                        Log.i(TAG, "原图---->" + selectList.get(i).getPath());
                        Log.i(TAG, "裁剪---->" + selectList.get(i).getCutPath());
                        // Items without a compressed path are skipped: they get no task and are
                        // not counted in pendingUploads.
                        if (selectList.get(i).getCompressPath() == null) {
                            continue;
                        } else {
                            type = 1;
                        }
                        // A final copy of the index, for use inside the anonymous Runnable.
                        final int itemIndex = i;
                        Runnable task = new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // This only logs whether the permit is free at this moment;
                                    // the actual waiting happens in acquire below.
                                    if (semaphore.availablePermits() > 0) {
                                        // 同时访问
                                        System.out.println(itemIndex + "线程启动");
                                    } else {
                                        // 需要等待
                                        System.out.println(itemIndex + "线程启动，排队等待");
                                    }
                                    // Blocks this worker until the previous upload calls
                                    // finishUpload. An interrupt while waiting ends the task
                                    // without uploading.
                                    semaphore.acquire();
                                    // Set only after the permit is acquired, so it belongs to the
                                    // upload that follows.
                                    uploading = selectList.get(itemIndex);
                                    if (selectList.size() > itemIndex + 1) {
                                        // Either branch rotates the compressed file and stores the
                                        // resulting path in the static imagePath, which the
                                        // message 15 handler reads.
                                        String images = PhotoBitmapUtils.amendRotatePhoto(selectList.get(itemIndex).getCompressPath(), ApplyCircleUserActivity.this);

                                        Uri uri = Uri.fromFile(new File(images));
                                        imagePath = BaseWebActivity.getPhotoPathFromContentUri(ApplyCircleUserActivity.this, uri);
                                    } else {

                                        String images = PhotoBitmapUtils.amendRotatePhoto(selectList.get(itemIndex).getCompressPath(), ApplyCircleUserActivity.this);

                                        Uri uri = Uri.fromFile(new File(images));
                                        imagePath = BaseWebActivity.getPhotoPathFromContentUri(ApplyCircleUserActivity.this, uri);
                                    }

                                    System.out.println(itemIndex + "线程执行");
                                    // This only starts the credential request; the permit stays
                                    // held until the upload itself ends, not when this call
                                    // returns.
                                    loadImage();
                                    System.out.println(itemIndex + "线程释放");
                                } catch (InterruptedException e) {

                                }
                            }
                        };
                        // Counted before the task is submitted, so the task's own finishUpload can
                        // never run before its increment.
                        pendingUploads.incrementAndGet();
                        exec.execute(task);
                    }
                    // Hands the new list to the grid and redraws it.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();

                    break;
                case 232:
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    // Needs exactly one picked item; otherwise it shows a toast and uploads
                    // nothing.
                    if (obtainMultipleResult == null || obtainMultipleResult.size() != 1) {
                        ToastUtils.showShort("图片获取失败");
                        return;
                    }

                    //取到头像
                    String headUri;
                    // Uses the compressed file when the picker compressed it, otherwise the
                    // original path.
                    if (obtainMultipleResult.get(0).isCompressed()) {
                        //压缩
                        headUri = obtainMultipleResult.get(0).getCompressPath();
                        Log.i("", "宠物头像路径: " + headUri);
                    } else {
                        headUri = obtainMultipleResult.get(0).getPath();
                        Log.i("", "宠物头像路径: " + headUri);
                    }
                    File headFile = new File(headUri);
                    upLoadImg(headFile);
                    break;
            }
        }
    }

    private void upLoadImg(File headFile) {
        // Sends the file as the multipart field "file", and the reply arrives in handler as
        // message 6. Without a network only a toast is shown.
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("file", headFile);
            HttpUtil.requestPost("http://203.0.113.10:8083/file/file/upload", params, handler, 6, this, false, this);
        } else {
            ToastUtils.showShort(R.string.NETWORK_IS_NOT_AVAILABLE);
        }
    }

    private void loadImage() {
        // Asks the server for an image upload credential; the reply arrives as message 15. The
        // title is the stored user id, a dash and the current milliseconds, e.g. "u1-1500".
        if (NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();
            try {
                object.put("imageType", "default");
                object.put("title", SPUtils.getInstance().getString("userid") + "-" + String.valueOf(System.currentTimeMillis()));
            } catch (JSONException e) {
                // If building the JSON fails, the error is printed and the request is still sent.
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.10:8082/vod/media/getImgUploadInfo", object.toString(), handler, 15, this, false, this);
        } else {
            // Without a network no reply will come to release the upload, so the permit and the
            // count are released here.
            finishUpload();
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    //接口
    @Override
    protected void handler(Message msg) {
        // Each message code belongs to one request: 6 is the avatar upload, 15 the upload
        // credential and 151 the circle creation.
        if (msg.what == 6) {
            Log.i("", "文件上传信息: " + msg.obj.toString());

            FileUpLoadBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), FileUpLoadBean.class);
            // Only code 200 updates the avatar; any other code changes nothing.
            if (bean.getCode() == 200) {
                Utils.setAvatar(this, bean.getBody(), iv_user_img);
                headUrl = bean.getBody();
            }
        }
        if (msg.what == 15) {
            Log.i("获取图片凭证", "获取图片凭证");
            ImageAuthBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), ImageAuthBean.class);
            if (bean.getCode() == 200) {
                ImageAuthBean.BodyBean body = bean.getBody();
                Auth = body.getUploadAuth();
                address = body.getUploadAddress();
                // On success this chains into the actual upload of the path the worker left in
                // imagePath.
                getAuth(imagePath, Auth, address);
            } else {
                // A refused credential ends this upload, so the next queued task can start.
                finishUpload();
                ToastUtils.show(this, bean.getMsg());
            }
        }
        if (msg.what == 151) {
            Log.i("创建圈子信息", "创建圈子信息: " + msg.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            // On success the screen closes; on failure the server's message is shown and the form
            // stays open.
            if (bean.getCode() == 200) {
                ToastUtils.show(this, bean.getMsg());
                finish();
            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        }
    }

    /**
     * 图片选择
     */
    private void selectImg() {
        // Position 0 opens the camera and position 1 the album.
        String[] mMenuStringsCamera = new String[]{"拍照", "相册"};
        final ActionSheetDialog menuDialog = DialogUtils.getBottomSheetDialogNoTitle(activity, mMenuStringsCamera);
        menuDialog.show();
        menuDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                menuDialog.dismiss();
                switch (position) {
                    case 0://拍照
                        PictureUtils.getInstance().openCamea(activity);
                        break;
                    case 1://相册

                        PictureUtils.getInstance().openAlb(activity);
                        break;
                }
            }
        });
    }

    /**
     * 获取图片摄像机
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ApplyCircleUserActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .videoMaxSecond(15)//显示多少秒以内的视频or音频也可适用
                    .recordVideoSecond(15)
                    .forResult(188);//结果回调onActivityResult code
        }
    };
    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
    /**
     * Static, so all instances share it. It is written by the worker holding the permit and read
     * by the message 15 handler.
     */
    static String imagePath;

    /**
     * Builds a new upload client for each file, adds that one file, sets 1 MiB parts (1 * 1024 *
     * 1024 = 1,048,576 bytes) and starts. The imagePath parameter shadows the static field, so the
     * callbacks use the path passed in.
     */
    private void getAuth(String imagePath, String auth, String address) {
        final VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                Log.i("", "onUploadSucceed ------------- " + "http://media.example/" + info.getObject());
                infoUrl = "http://media.example/" + info.getObject();

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reads only the image size, without decoding its pixels, so the dimensions can be
                // logged.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                Log.i("", "onUploadSucceed ------------- " + options.outWidth + "   " + options.outHeight);
                // Appended together so that index i refers to the same item in both lists.
                // uploading still names this item because the permit is held until finishUpload
                // below.
                ImaList.add(infoUrl);
                ImaMedia.add(uploading);

                // Released only after both lists are updated, so the next task cannot overwrite
                // uploading first.
                finishUpload();
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                // A failed upload records no URL but still frees the permit for the next task.
                finishUpload();
                ToastUtils.show(ApplyCircleUserActivity.this, "上传失败");
                Log.i("", "onUploadFailed ------------- " + info.getFilePath() + "    " + code + "       " + message);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                Log.i("", "onUploadProgress ------------- ");
            }

            // These callbacks only log.
            @Override
            public void onUploadTokenExpired() {
                Log.i("", "onUploadTokenExpired ------------- ");
            }

            @Override
            public void onUploadRetry(String code, String message) {
                Log.i("", "onUploadRetry ------------- ");
            }

            @Override
            public void onUploadRetryResume() {
                Log.i("", "onUploadRetryResume ------------- ");
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                Log.i("", "onUploadStarted ------------- " + info.toString());
                // The credential and address from message 15 are attached here, when the upload
                // starts.
                uploader.setUploadAuthAndAddress(info, auth, address);
            }
        };

        uploader.addFile(imagePath, new VodInfo());
        uploader.setPartSize(1 * 1024 * 1024);
        uploader.init(callback);
        uploader.start();
    }

    /**
     * Called once per upload from the success, failure, no-network and refused-credential paths.
     * The no-network path runs on an executor thread, which is why the dialog is dismissed through
     * runOnUiThread.
     */
    private void finishUpload() {
        semaphore.release();
        // The dialog closes only when no submitted upload is left.
        if (pendingUploads.decrementAndGet() <= 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.DismissDlg();
                }
            });
        }
    }

    //停止线程池
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Accepts no new tasks; tasks already submitted are not interrupted.
        exec.shutdown();
    }

    private void publish(String icon, String name, String remark, String contacts, String phone) {
//时间戳转字符串
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time_start = df.format(new Date(System.currentTimeMillis()));

        JSONObject object = new JSONObject();
        try {
            object.put("contacts", contacts);
            object.put("createDate", time_start);
            object.put("description", remark);
            object.put("icon", icon);
            object.put("name", name);
            object.put("phone", phone);
            // imgs is built from the finished upload URLs in ImaList.
            object.put("imgs", PublishSecondActivity.listToString1(ImaList));
            object.put("userId", SPUtils.getInstance().getString("userid"));
            // The request is sent inside the try, so a JSONException while building the body skips
            // it; the reply arrives as message 151.
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/charity/add", object.toString(), handler, 151, this, false, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_circle_user;
    }
}
