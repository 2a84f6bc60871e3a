/*
 * Runs a user report screen: the user picks one of four report categories and up to five images,
 * and the images are uploaded one at a time to a video-on-demand storage service. A report is then
 * posted naming the reported user, the category and the uploaded URLs. A picker result starts one
 * worker per compressed image on a thread pool. Each worker takes the single-permit semaphore and
 * asks the server for upload credentials, which handler passes to getAuth; its upload callbacks
 * record the URL and call onUploadFinished, releasing the permit for the next worker. The loading
 * dialog stays up until the finished count reaches the number of workers started, and submitting
 * needs a category and at least one uploaded URL.
 */
package com.d.chongkk.activity.second;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.d.chongkk.adapter.GridImageAdapter;
import com.d.chongkk.android.RxPermissions;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.base.FullyGridLayoutManager;
import com.d.chongkk.bean.ImageAuthBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.DialogUtils;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.PhotoBitmapUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

import org.json.JSONException;
import org.json.JSONObject;

public class JuBaoActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rg_code)
    RadioGroup rg_code;
    /**
     * Report category label sent as "type"; null until a radio button is checked, and while null
     * the report button only shows a prompt.
     */
    String typeBao;
    int type = 0;
    private static final String TAG = "******************";
    private GridImageAdapter adapter;
    private int themeId;
    /**
     * Id of the reported user, read from the launching intent, sent as createUserId and forwarded
     * to ReasonNewInfo.
     */
    String dataId;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap shared by the grid adapter and the picker.
     */
    private int maxSelectNum = 5;
    String infoUrl;
    /**
     * Single permit, held by a worker from the start of its credential request until its image
     * ends, so at most one upload runs at a time; onUploadFinished is the only place it is
     * released.
     */
    private Semaphore semaphore = new Semaphore(1);
    JSONArray jsonArray = new JSONArray();

    String address;
    /**
     * Upload credential and address from the latest credential reply, overwritten for each image.
     */
    String Auth;
    /**
     * Local path of the image being uploaded, written by the worker holding the permit and read by
     * handler when the credential arrives.
     */
    String imagePath;
    /**
     * URLs of the images uploaded so far, in completion order, kept index-aligned with urlMedia
     * and sent as imgs.
     */
    List<String> ArrayList = new ArrayList<>();
    // the picked item that each uploaded URL in ArrayList came from, and the item now uploading
    List<LocalMedia> urlMedia = new ArrayList<>();
    LocalMedia uploading;
    ExecutorService exec = Executors.newCachedThreadPool();
    /**
     * Workers started for the current picker result and images that have ended either way; both
     * are reset on each new result and compared to decide when to hide the loading dialog.
     */
    private int uploadTotal;
    private int uploadDone;


    @Override
    public void initView() {
        super.initView();
        themeId = R.style.picture_default_style;
        ll_back.setVisibility(View.VISIBLE);
        title.setText("用户举报");
        dataId = getIntent().getStringExtra("dataId");
        // Maps each radio button to its category label; any other id leaves the previous label in
        // place.
        rg_code.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb1.getId()) {
                    typeBao = "骚扰广告";

                } else if (checkedId == rb2.getId()) {
                    typeBao = "色情低俗";

                } else if (checkedId == rb3.getId()) {
                    typeBao = "恶意骚扰/不文明语言";

                } else if (checkedId == rb4.getId()) {
                    typeBao = "诈骗/托";

                }
            }
        });
        setRecy();
    }

    private void setRecy() {

        // Three columns, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(JuBaoActivity.this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(JuBaoActivity.this, onAddPicClickListener);
        // The adapter gets the same list object the delete callback checks, so removals made by
        // the grid show up in selectList.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.onDeleteClick(new AnJianInter() {
            @Override
            public void TextClick(int pos) {
                Log.i(TAG, "点击第: " + pos + "个");
                // the grid has taken the item out already: drop the URLs of items it no longer holds
                for (int i = ArrayList.size() - 1; i >= 0; i--) {
                    if (!selectList.contains(urlMedia.get(i))) {
                        ArrayList.remove(i);
                        urlMedia.remove(i);
                    }
                }

            }
        });

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The picker library classifies the MIME type as 1 image, 2 video or 3 audio,
                    // as the case comments show; any other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片 可自定长按保存路径
                            PictureSelector.create(JuBaoActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);

                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(JuBaoActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(JuBaoActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // 删除文件夹
        RxPermissions permissions = new RxPermissions(this);
        // Storage access is needed to clear the picker's cache directory; on denial only a message
        // is shown.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "onError: " + d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(JuBaoActivity.this);
                        } else {
                            Toast.makeText(JuBaoActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    /**
     * 图片选择类
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Opens the picker with the current selection pre-ticked; the result comes back to
        // onActivityResult under request code 188 and replaces the whole selection rather than
        // adding to it.
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(JuBaoActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置 具体参考 values/styles
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .videoMaxSecond(15)
                    .recordVideoSecond(15)
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new picker result restarts uploading from scratch: earlier URLs and counters are
        // cleared and every image with a compressed path is queued again, including ones uploaded
        // before.
        if (resultCode == RESULT_OK && requestCode == 188) {
            DialogUtils.showLoadingDlgs(this);
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            ArrayList.clear();
            urlMedia.clear();
            uploadTotal = 0;
            uploadDone = 0;
            Log.i(TAG, "onActivityResultttt: " + selectList.size());
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩

            Log.i(TAG, "图片信息: " + data.toString());
            for (int i = 0; i < selectList.size(); i++) {
                Log.i(TAG, "压缩---->" + selectList.get(i).getCompressPath());
                Log.i(TAG, "原图---->" + selectList.get(i).getPath());
                Log.i(TAG, "裁剪---->" + selectList.get(i).getCutPath());
                // An item without a compressed path is shown in the grid but never queued or
                // counted, so no URL comes from it.
                if (selectList.get(i).getCompressPath() != null) {
                    type = 1;
                    // Copied to a final local so the runnable can read the item index.
                    final int finalI = i;
                    // 逐张上传：信号量在上一张上传结束后才释放
                    Runnable run = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                semaphore.acquire();
                                // Recorded while holding the permit so onUploadSucceed can pair
                                // the resulting URL with this item.
                                uploading = selectList.get(finalI);
                                if (selectList.size() > finalI + 1) {
                                    // The compressed file is rotation-corrected, turned into a
                                    // file Uri and resolved back to the path that getAuth uploads.
                                    String compressImagePath = PhotoBitmapUtils.amendRotatePhoto(selectList.get(finalI).getCompressPath(), JuBaoActivity.this);
                                    Uri imgUri = Uri.fromFile(new File(compressImagePath));
                                    imagePath = BaseWebActivity.getPhotoPathFromContentUri(JuBaoActivity.this, imgUri);
                                } else {
                                    String compressImagePath = PhotoBitmapUtils.amendRotatePhoto(selectList.get(finalI).getCompressPath(), JuBaoActivity.this);
                                    Uri imgUri = Uri.fromFile(new File(compressImagePath));
                                    imagePath = BaseWebActivity.getPhotoPathFromContentUri(JuBaoActivity.this, imgUri);
                                }

                                // Only sends the credential request; the permit stays held until
                                // an upload callback or an error path calls onUploadFinished.
                                loadImage();
                            } catch (InterruptedException e) {
                            }
                        }
                    };
                    // Incremented on the UI thread inside this loop, so the total is complete
                    // before any onUploadFinished runnable posted to that thread can compare
                    // against it.
                    uploadTotal++;
                    exec.execute(run);


                }
            }
            // The adapter now holds the new list object, which the delete callback's selectList
            // also refers to.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }

        // Checked for any request code: a result code of 8989 from any screen launched here closes
        // this one too.
        if (resultCode == 8989) {
            finish();
        }
    }


    /**
     * Asks the server for an image upload credential; the reply reaches handler under what 15.
     */
    private void loadImage() {
        if (NetworkUtils.isConnected()) {
            JSONObject mJsobObj = new JSONObject();
            try {
                mJsobObj.put("imageType", "default");
                // The title is the stored userid, a dash and the current time in milliseconds,
                // e.g. user 42 gives "42-" followed by the millisecond count.
                mJsobObj.put("title", SPUtils.getInstance().getString("userid") + "-" + String.valueOf(System.currentTimeMillis()));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.1:8082/vod/media/getImgUploadInfo", mJsobObj.toString(), handler, 15, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
            // Without a network the image counts as ended, so the permit is released and the next
            // worker proceeds.
            onUploadFinished();
            return;
        }


    }

    /**
     * Runs on the UI thread so the counters change on one thread only; releasing here lets the
     * next waiting worker start, and the dialog closes once every queued image has ended, whether
     * it succeeded or failed.
     */
    private void onUploadFinished() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                semaphore.release();
                uploadDone++;
                if (uploadDone >= uploadTotal) {
                    DialogUtils.DismissDlg();
                }
            }
        });
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 15) {
            Log.i("获取图片凭证", "获取图片凭证返回");
            ImageAuthBean imageAuthBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), ImageAuthBean.class);
            if (imageAuthBean.getCode() == 200) {
                ImageAuthBean.BodyBean body = imageAuthBean.getBody();
                Auth = body.getUploadAuth();
                address = body.getUploadAddress();
                // Uploads imagePath, the path set by the worker that holds the permit.
                getAuth(imagePath, Auth, address);

            } else {
                ToastUtils.show(this, imageAuthBean.getMsg());
                // A refused credential ends this image so the queue moves on.
                onUploadFinished();
            }
        }
        if (msg.what == 127) {
            Log.i(TAG, "用户举报返回信息: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            // On success the report screen closes; otherwise the server message is shown and the
            // user can submit again.
            if (msgLoginBean.getCode() == 200) {
                ToastUtils.show(this, msgLoginBean.getMsg());
                finish();
            } else {
                ToastUtils.show(this, msgLoginBean.getMsg());
            }
        }
    }

    /**
     * Builds a new upload client for each image, queues the one file and starts it; the credential
     * and address are attached in onUploadStarted, and success and failure both end in
     * onUploadFinished.
     */
    private void getAuth(String filePath, String Auth, String address) {
        VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());

        VODUploadCallback callback = new VODUploadCallback() {

            @Override

            public void onUploadSucceed(final UploadFileInfo info) {

                Log.i("", "onUploadSucceed ------------- http://file.example/" + info.getObject());
                // The public URL is the fixed prefix plus the stored object key.
                infoUrl = "http://file.example/" + info.getObject();
                ArrayList.add(infoUrl);
                // Added together with the URL to keep both lists aligned for the delete callback.
                urlMedia.add(uploading);
                onUploadFinished();

            }

            @Override

            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                ToastUtils.show(JuBaoActivity.this, "上传失败");
                Log.i("", "onUploadFailed ------------- " + info.getFilePath() + "    " + code + "       " + message);
                // A failed image releases the permit without adding a URL.
                onUploadFinished();

            }

            @Override

            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                Log.i("", "onUploadProgress ------------- ");


            }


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

            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                Log.i("", "onUploadStarted ------------- " + uploadFileInfo.toString());

                // Attaches the credential and address given to getAuth to the file once the upload
                // starts.
                uploader.setUploadAuthAndAddress(uploadFileInfo, Auth, address);
            }

        };

        //添加上传的本地文件。

        String localPath = filePath;

        VodInfo vodInfo = new VodInfo();

        uploader.addFile(localPath, vodInfo);

        // Uploads in parts of 1024 × 1024 bytes.
        uploader.setPartSize(1024 * 1024);


        // 初始化上传

        uploader.init(callback);

        // 开始上传、 上传结果回调请看VODUploadCallback

        uploader.start();

    }


    @OnClick({R.id.ll_back, R.id.tv_ju_bao, R.id.tv_new_reason})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_new_reason:
                // Opens the new-reason screen with the reported user's id; a result code of 8989
                // from it closes this screen as well.
                startActivityForResult(new Intent(JuBaoActivity.this, ReasonNewInfo.class).putExtra("dataId", dataId), 2023);
                break;
            case R.id.tv_ju_bao:
                // A category and at least one uploaded URL are both required; images still
                // uploading don't count yet.
                if (TextUtils.isEmpty(typeBao)) {
                    ToastUtils.show(JuBaoActivity.this, "请先选择举报类型");
                } else if (ArrayList.size() == 0) {
                    ToastUtils.show(JuBaoActivity.this, "请先上传照片或视频");
                } else {
                    jubao();
                }

                break;
        }
    }

    private void jubao() {
        com.alibaba.fastjson.JSONObject jsonObj = new com.alibaba.fastjson.JSONObject();
        jsonObj.put("createUserId", dataId);
        // The uploaded URLs are joined into one string by listToString1.
        jsonObj.put("imgs", PublishSecondActivity.listToString1(ArrayList));
        jsonObj.put("type", typeBao);
        jsonObj.put("userId", SPUtils.getInstance().getString("userid"));
        // The reply reaches handler under what 127.
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/userInform/inform", jsonObj.toString(), handler, 127, this, false, this);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ju_bao;
    }
}
