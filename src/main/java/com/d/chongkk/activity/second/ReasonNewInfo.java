/*
 * Collects a report made of free text with a 50-character counter and up to five pictures picked
 * from the gallery or camera, each uploaded to a video-on-demand storage service before the report
 * is posted. A new pick clears earlier uploads and queues one task per compressed picture on a
 * thread pool. A single-permit semaphore lets one task at a time run the chain: fetch upload
 * credentials (reply code 15), start the upload, record the stored URL. The fields imagePath,
 * uploading, Auth and address carry data along that chain, and the permit is released when the
 * chain stops at no network, a refused credential request, or an upload success or failure. The
 * submit button posts the text and the collected URLs (reply code 127), and a success reply ends
 * the screen with result 8989.
 */
package com.d.chongkk.activity.second;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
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

public class ReasonNewInfo extends BaseActivity
{
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;

    private static final String TAG = "******************";

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private GridImageAdapter adapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId;
    /**
     * Cap on pictures, given to both the grid adapter and the picker so the two agree.
     */
    private int maxSelectNum = 5;

    /**
     * Both buttons read the trimmed text first. The report button keeps it in TextString for jubao
     * to send, and refuses to post until the text is non-empty and at least one upload has
     * succeeded and added its URL to imageList.
     */
    @OnClick({R.id.ll_back, R.id.tv_ju_btn})
    public void onClick(View view)
    {
        TextString = et_content.getText().toString().trim();
        switch (view.getId())
        {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_ju_btn:
                if (TextUtils.isEmpty(TextString))
                {
                    ToastUtils.show(this, "请先输入举报信息");
                } else
                {
                    if (imageList.size() == 0)
                    {
                        ToastUtils.show(this, "请先上传照片或视频");
                    } else
                    {
                        jubao();
                    }
                }
                break;
        }
    }

    /**
     * Id of the reported user, read from the launching intent's "dataId" extra in initView and
     * sent as createUserId.
     */
    String dataId;

    String TextString;

    @BindView(R.id.et_content)
    EditText et_content;

    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_reason;
    }

    /**
     * Local path of the picture the current task is uploading; set by the upload task while it
     * holds the permit, and read by handler when credentials arrive.
     */
    String imagePath;

    @BindView(R.id.tv_font_num)
    TextView tv_font_num;

    @Override
    public void initView()
    {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("举报理由");
        themeId = R.style.picture_default_style;
        dataId = getIntent().getStringExtra("dataId");

        et_content.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Shows the characters left out of 50: for example, 12 typed characters give
                // "38/50". At 50 or more, a toast warns that the limit is reached.
                tv_font_num.setText((50 - Integer.parseInt(String.valueOf(editable.length()))) + "/50");
                if (editable.length() >= 50)
                {
                    ToastUtils.showShort("你已到达字数上限");
                }
            }
        });
        setRecy();
    }

    /**
     * 举报
     */
    private void jubao()
    {
        // Uses fastjson's JSONObject here, unlike loadImage's org.json one. imgs is built by
        // PublishSecondActivity.listToString1 from the uploaded URLs, and userId is the id stored
        // under "userid" in SPUtils.
        JSONObject object = new JSONObject();
        object.put("createUserId", dataId);
        object.put("imgs", PublishSecondActivity.listToString1(imageList));
        object.put("type", "其他");
        object.put("content", TextString);
        object.put("userId", SPUtils.getInstance().getString("userid"));
        // The reply comes back to handler with what 127.
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/userInform/inform", object.toString(), handler, 127, this, false, this);
    }

    private void setRecy()
    {
        // Three columns laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter gets the add-slot listener that opens the picker, and setSelectMax passes it
        // the same cap of five the picker uses.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);


        GridImageAdapter.onDeleteClick(new AnJianInter()
        {
            @Override
            public void TextClick(int size)
            {
                Log.i(TAG, "点击第: " + size + "个");
                // the grid has taken the item out already: drop the URLs of items it no longer holds
                for (int i = imageList.size() - 1; i >= 0; i--)
                {
                    // Walks backwards so that removing index i does not shift entries not yet
                    // checked. imageList and urlMedia share indexes, so both lose the same slot.
                    // Example: URLs [a,b,c] from pictures [m1,m2,m3] with m2 deleted: i=2 keeps c,
                    // i=1 drops b, i=0 keeps a, leaving [a,c]. The size argument is only logged.
                    if (!selectList.contains(urlMedia.get(i)))
                    {
                        imageList.remove(i);
                        urlMedia.remove(i);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position, View v)
            {
                // Guards against a tap on an empty list; position indexes selectList, the same
                // list the adapter shows.
                if (selectList.size() > 0)
                {
                    LocalMedia media = selectList.get(position);
                    // Picks the preview by the type code pictureToVideo returns; any other code
                    // shows nothing.
                    switch (PictureMimeType.pictureToVideo(media.getPictureType()))
                    {
                        case 1:
                            // 预览图片 可自定长按保存路径
                            PictureSelector.create(ReasonNewInfo.this)
                                    .themeStyle(themeId)//主题样式的颜色
                                    .openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ReasonNewInfo.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ReasonNewInfo.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });


        // Asks for storage read and write during setup; if refused, a toast explains that the
        // permission is needed.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        Log.i(TAG, "onError: " + d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean)
                    {
                        if (aBoolean)
                        {
                            // 清除缓存,强制压缩的时候会存储缓存图片到该缓存目录中
                            PictureFileUtils.deleteCacheDirFile(ReasonNewInfo.this);
                        } else
                        {
                            Toast.makeText(ReasonNewInfo.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Log.i(TAG, "onError: " + e);
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    /**
     * Opens the gallery for images only, with camera and compression on and cropping off. Passing
     * selectList marks earlier picks as already chosen, and the result returns to
     * onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener()
    {
        @Override
        public void onAddPicClick()
        {
            PictureSelector.create(ReasonNewInfo.this)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式的颜色
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .videoMaxSecond(15)//显示多少秒以内的视频or音频也可适用 int
                    .recordVideoSecond(15)//录制视频秒数 int
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; a cancel leaves the previous selection and
        // its uploads untouched.
        if (resultCode == RESULT_OK)
        {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST)
            {
                // The loading dialog is dismissed by the upload callbacks.
                DialogUtils.showLoadingDlgs(ReasonNewInfo.this);
                // The picker returns the whole selection, so both upload lists are cleared and
                // every compressed picture is uploaded again. This keeps imageList and urlMedia in
                // step with the new selectList.
                selectList = PictureSelector.obtainMultipleResult(data);
                imageList.clear();
                urlMedia.clear();
                Log.i(TAG, "onActivityResultttt: " + selectList.size());
                Log.i(TAG, "图片信息: " + data.toString());
                for (int i = 0; i < selectList.size(); i++)
                {
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    Log.i(TAG, "压缩---->" + selectList.get(i).getCompressPath());
                    Log.i(TAG, "原图---->" + selectList.get(i).getPath());
                    Log.i(TAG, "裁剪---->" + selectList.get(i).getCutPath());
                    // Only pictures with a compressed path are queued, and that path is the file
                    // that gets uploaded.
                    if (selectList.get(i).getCompressPath() != null)
                    {
                        type = 1;
                        // A final copy of i, so the anonymous task can read it.
                        final int finalI = i;
                        Runnable task = new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    // The single permit makes tasks run one at a time. It is held
                                    // through loadImage and the credential reply until an upload
                                    // callback, a refused credential request or a missing network
                                    // releases it. That keeps imagePath and uploading pointing at
                                    // this picture.
                                    semaphore.acquire();
                                    uploading = selectList.get(finalI);
                                    if (selectList.size() > finalI + 1)
                                    {
                                        // The compressed file goes through
                                        // PhotoBitmapUtils.amendRotatePhoto; the returned path is
                                        // wrapped in a file Uri and resolved back to a path by
                                        // getPhotoPathFromContentUri.
                                        Uri uri = Uri.fromFile(new File(PhotoBitmapUtils.amendRotatePhoto(selectList.get(finalI).getCompressPath(),
                                                ReasonNewInfo.this)));
                                        imagePath = BaseWebActivity.getPhotoPathFromContentUri(ReasonNewInfo.this, uri);
                                    } else
                                    {
                                        Uri uri = Uri.fromFile(new File(PhotoBitmapUtils.amendRotatePhoto(selectList.get(finalI).getCompressPath(),
                                                ReasonNewInfo.this)));
                                        imagePath = BaseWebActivity.getPhotoPathFromContentUri(ReasonNewInfo.this, uri);
                                    }
                                    loadImage();
                                } catch (InterruptedException e)
                                {

                                }
                            }
                        };
                        // Tasks start at once on the cached pool but block on the semaphore, so
                        // uploads happen one after another, not necessarily in selection order.
                        exec.execute(task);
                    }
                }
                // The adapter must be handed the new list object, since selectList now refers to
                // the picker's result rather than the list given in setRecy.
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * One permit: at most one picture is between its credential request and its upload result at
     * any time.
     */
    private Semaphore semaphore = new Semaphore(1);
    ExecutorService exec = Executors.newCachedThreadPool();

    /**
     * Called from an upload task while it holds the permit. It asks the server for upload
     * credentials, and the reply arrives in handler with what 15. Without a network it shows a
     * toast and releases the permit so the next queued picture can try.
     */
    private void loadImage()
    {
        if (NetworkUtils.isConnected())
        {
            org.json.JSONObject object = new org.json.JSONObject();
            try
            {
                object.put("imageType", "default");
                // The title is the stored user id, a dash and the current time in milliseconds:
                // for example, user 42 gives "42-" followed by the millisecond count.
                object.put("title", SPUtils.getInstance().getString("userid") + "-" + String.valueOf(System.currentTimeMillis()));
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.10:8082/vod/media/getImgUploadInfo", object.toString(), handler, 15, ReasonNewInfo.this, false, this);
        } else
        {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
            semaphore.release();
        }
    }

    /**
     * Upload credential and target address taken from the credential reply and passed to getAuth.
     */
    String Auth;

    String address;

    @Override
    protected void handler(Message msg)
    {
        // The credential reply is for the picture in imagePath. A code other than 200 shows the
        // server message and releases the permit, ending that picture's chain without a URL.
        if (msg.what == 15)
        {
            Log.i("获取图片凭证", "获取图片凭证");
            ImageAuthBean bean = JSONObject.parseObject(msg.obj.toString(), ImageAuthBean.class);
            if (bean.getCode() == 200)
            {
                ImageAuthBean.BodyBean body = bean.getBody();
                Auth = body.getUploadAuth();
                address = body.getUploadAddress();
                getAuth(imagePath, Auth, address);
            } else
            {
                ToastUtils.show(this, bean.getMsg());
                semaphore.release();
            }
        }

        // On code 200 the report reply returns result 8989 to the caller and closes the screen;
        // otherwise the screen stays open with the message shown.
        if (msg.what == 127)
        {
            Log.i(TAG, "用户举报返回信息: " + msg.obj.toString());
            MsgLoginBean bean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200)
            {
                ToastUtils.show(this, bean.getMsg());
                setResult(8989, new Intent(this, JuBaoActivity.class));
                finish();
            } else
            {
                ToastUtils.show(this, bean.getMsg());
            }
        }
    }

    int type = 0;

    /**
     * Builds a new uploader for each picture. The file is added, the part size is set to 1 * 1024
     * * 1024 = 1,048,576 bytes, the callback is registered by init, and then the upload starts.
     * The credential and address are attached in onUploadStarted to the file info the uploader
     * reports.
     */
    private void getAuth(String imagePath, final String auth, final String address)
    {
        final VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        VODUploadCallback callback = new VODUploadCallback()
        {
            @Override
            public void onUploadSucceed(UploadFileInfo info)
            {
                Log.i("", "onUploadSucceed ------------- " + "http://file.example/" + info.getObject());

                // The stored object's key is appended to the file prefix to form the URL. The URL
                // and the picture in uploading are added at the same index, which the delete
                // callback relies on.
                infoUrl = "http://file.example/" + info.getObject();
                imageList.add(infoUrl);
                urlMedia.add(uploading);

                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Releasing the permit lets the next queued picture start its credential
                        // request.
                        semaphore.release();
                    }
                });

                DialogUtils.DismissDlg();
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message)
            {
                ToastUtils.show(ReasonNewInfo.this, "上传失败");
                Log.i("", "onUploadFailed ------------- " + info.getFilePath() + "    " + code + "       " + message);
                // A failure releases the permit without adding a URL, so that picture is left out
                // of the report.
                semaphore.release();
                DialogUtils.DismissDlg();
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize)
            {
                Log.i("", "onUploadProgress ------------- ");
            }

            @Override
            public void onUploadTokenExpired()
            {
                Log.i("", "onUploadTokenExpired ------------- ");
            }

            @Override
            public void onUploadRetry(String code, String message)
            {
                Log.i("", "onUploadRetry ------------- ");
            }

            @Override
            public void onUploadRetryResume()
            {
                Log.i("", "onUploadRetryResume ------------- ");
            }

            @Override
            public void onUploadStarted(UploadFileInfo info)
            {
                Log.i("", "onUploadStarted ------------- " + info.toString());
                uploader.setUploadAuthAndAddress(info, auth, address);
            }
        };
        VodInfo vodInfo = new VodInfo();
        uploader.addFile(imagePath, vodInfo);
        uploader.setPartSize(1 * 1024 * 1024L);
        uploader.init(callback);

        uploader.start();
    }

    String infoUrl;

    /**
     * URLs of pictures whose upload succeeded, in completion order. They are sent as imgs, and an
     * empty list blocks submitting.
     */
    List<String> imageList = new ArrayList<>();
    // the picked item that each uploaded URL in imageList came from, and the item now uploading
    List<LocalMedia> urlMedia = new ArrayList<>();
    LocalMedia uploading;
}
