/*
 * Screen for composing and publishing a post: a text of up to 200 characters, up to nine pictures
 * or videos, a topic label and an optional city and district from the device location. Picking
 * media in the gallery starts one upload per item. Each upload asks the server for an upload
 * credential and then sends the file to the video-on-demand service. Every success appends an
 * {imageUrl, width, height} entry to jsonArray, with the matching picked item in urlMedia. Picture
 * uploads run on pool threads that each take a permit from a one-permit semaphore before writing
 * the static imagePath that the credential reply later reads, and onUploadFinished returns a
 * permit and counts the upload whenever one ends. Publishing needs a label and at least one
 * uploaded entry, and sends the entries serialized as the post's url field.
 */
package com.d.chongkk.activity.second;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.d.chongkk.R;
import com.d.chongkk.activity.circle.LableListActivity;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.adapter.GridImageAdapter;
import com.d.chongkk.android.RxPermissions;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.base.FullyGridLayoutManager;
import com.d.chongkk.bean.ImageAuthBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.DialogUtils;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.PhotoBitmapUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.TimeUtils;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 发表动态
 */
public class PublishSecondActivity extends BaseActivity {

    /**
     * Post text; the watcher in initView counts it against a 200-character budget, and publish
     * sends it as content.
     */
    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Shows how many characters are left out of 200.
     */
    @BindView(R.id.tv_font_num)
    TextView tv_font_num;

    /**
     * Toggles whether the city and district appear in tv_location, and so whether they are sent as
     * the post's location.
     */
    @BindView(R.id.iv_switch)
    ImageView iv_switch;

    /**
     * Shows the name of the label picked in the label list (request 108).
     */
    @BindView(R.id.tv_add_title)
    TextView tv_add_title;

    /**
     * Its text, empty or not, is sent as the location field when publishing.
     */
    @BindView(R.id.tv_location)
    TextView tv_location;


    @BindView(R.id.ll_back)
    LinearLayout back;

    /**
     * Top-bar button that starts publishing.
     */
    @BindView(R.id.tv_right_text)
    TextView right;

    private GridImageAdapter adapter;
    /**
     * Items currently picked; replaced as a whole by each gallery result and handed to the grid
     * adapter.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private static final String TAG = "******************";
    /**
     * Cap on picked items, passed to both the picker and the grid.
     */
    private int maxSelectNum = 9;
    /**
     * themeId is the picker style; switch_on_off is 1 while the location is shown and 0 otherwise.
     */
    private int themeId,switch_on_off = 0;
    /**
     * Lets the gallery offer pictures, videos and audio alike.
     */
    private int chooseMode = PictureMimeType.ofAll();

    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    private int aspect_ratio_x, aspect_ratio_y;

    /**
     * locationText holds "city district" from the last location fix; videoPath is the last video
     * path met while scanning a selection.
     */
    String locationText,videoPath;
    /**
     * Video paths whose credential request is pending, oldest first; each video credential reply
     * takes the head.
     */
    List<String> videoPaths = new ArrayList<>();
    /**
     * uploadTotal is the size of the latest selection and uploadDone counts uploads that ended
     * either way; the loading dialog closes when the count reaches the total.
     */
    int uploadTotal, uploadDone;
    LatLonPoint latLonPoint;
    /**
     * Local path of the picture being prepared, written on a pool thread and read by the handler
     * for reply 15.
     */
    static String imagePath;
    /**
     * latitude and longitude are strings from the last fix; Auth and address are the credential
     * from the latest reply; lableName and lableCode come back from the label list.
     */
    String latitude,longitude,address,Auth,lableName,lableCode;
    /**
     * 1 for a picture, 2 for a video, set item by item while a selection is scanned, so after the
     * scan it holds the last item's kind; the upload callback reads it to choose how to measure a
     * file, and publish sends it.
     */
    int type;
    SPUtils spUtils = SPUtils.getInstance();
    List<String> loadUrl = new ArrayList<>();
    /**
     * Entries {imageUrl, width, height} of finished uploads, sent as the url field; entry i
     * belongs to urlMedia entry i.
     */
    JSONArray jsonArray = new JSONArray();
    // the picked item behind each uploaded file, and behind each entry of jsonArray
    Map<String, LocalMedia> pathMedia = Collections.synchronizedMap(new HashMap<String, LocalMedia>());
    /**
     * Picked item behind each jsonArray entry at the same index; used to drop entries whose item
     * was deleted from the grid.
     */
    List<LocalMedia> urlMedia = new ArrayList<>();
    /**
     * Starts with one permit; picture threads take one before preparing their upload, and
     * onUploadFinished returns one.
     */
    private Semaphore semaphore = new Semaphore(1);
    /**
     * Runs the picture-preparation tasks; shut down in onDestroy.
     */
    ExecutorService exec = Executors.newCachedThreadPool();
    /**
     * Public URL of the most recent successful upload.
     */
    String infoUrl;
    /**
     * False while a publish attempt is in progress, so repeated taps on the button do nothing.
     */
    boolean publish = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pulish_second;
    }

    /**
     * Styles the publish button, starts locating, builds the media grid, and wires the character
     * counter and the scroll handling of the text box.
     */
    @Override
    public void initView() {
        super.initView();
        themeId = R.style.picture_default_style;
        back.setVisibility(View.VISIBLE);
        right.setText("发表");
        right.setVisibility(View.VISIBLE);
        right.setTextColor(ContextCompat.getColor(this,R.color.color000));
        right.setPadding(25,5,25,5);
        right.setBackgroundResource(R.drawable.shape_yellow_task);
        getCurrentLocationLatLng();
        setRecy();
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 150 characters shows 剩余50字; at 200 or more the toast below also
                // appears.
                tv_font_num.setText("剩余" + (200 - Integer.parseInt(String.valueOf(s.length()))) + "字");
                if (s.length() >= 200) {
                    ToastUtils.showShort("你已到达字数上限");
                }
            }
        });
        et_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // When the text box's own content can scroll, the parent is asked not to take the
                // gesture, so the text scrolls instead of the page; when the finger lifts, the
                // parent gets touches back.
                if (view.getId() == R.id.et_content) {
                    if (canVerticalScroll(et_content)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the touch to the EditText's normal handling, such as
                // cursor placement.
                return false;
            }
        });

    }

    //九宫格
    private void setRecy() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(PublishSecondActivity.this,
                3, 1, false);
        recyclerView.setLayoutManager(manager);
        // A tap on the add tile opens the gallery through onAddPicClickListener.
        adapter = new GridImageAdapter(PublishSecondActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);

        adapter.onDeleteClick(new AnJianInter() {
            @Override
            public void TextClick(final int position) {
                Log.i(TAG, "点击第: " + position + "个");
                // the grid has taken the item out already: drop the uploads of items it no longer holds
                for (int i = jsonArray.size() - 1; i >= 0; i--) {
                    // Going from the last index down keeps the indices still to be checked in
                    // place when one is removed, and removing from both lists at the same index
                    // keeps them paired. Example: entries for A, B and C with B deleted: i=2 keeps
                    // C, i=1 removes B, i=0 keeps A.
                    if (!selectList.contains(urlMedia.get(i))) {
                        jsonArray.remove(i);
                        urlMedia.remove(i);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The guard skips previews while nothing is picked; the media type decides which
                // previewer opens.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(PublishSecondActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(PublishSecondActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(PublishSecondActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // Asks for storage access; when it is granted the picker's cache directory is emptied,
        // otherwise a notice is shown.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "onError: " + d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // 需要申请的全部权限已允许
                            PictureFileUtils.deleteCacheDirFile(PublishSecondActivity.this);
                        } else {
                            Toast.makeText(PublishSecondActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
     * Resolves a content URI to a file path by reading the DATA column of the first row the
     * resolver returns; the cursor is closed even when reading throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //九宫格回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 188 is the gallery result; request 108 with result 101 is the label list.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            DialogUtils.showLoadingDlgs(PublishSecondActivity.this);
            // The result is the whole new selection, because the picker is opened with the current
            // one preselected, so earlier uploads are discarded and every item is uploaded again.
            // Example: three items picked give uploadTotal 3, and the dialog closes on the third
            // finished upload.
            selectList = PictureSelector.obtainMultipleResult(data);
            jsonArray.clear();
            urlMedia.clear();
            videoPaths.clear();
            uploadTotal = selectList.size();
            uploadDone = 0;
            Log.i(TAG, "onActivityResultttt: " + selectList.size());
            Log.i(TAG, "图片信息: " + data.toString());
            for (int i = 0; i < selectList.size(); i++) {
                Log.i(TAG, "压缩---->" + selectList.get(i).getCompressPath());
                Log.i(TAG, "原图---->" + selectList.get(i).getPath());
                Log.i(TAG, "裁剪---->" + selectList.get(i).getCutPath());
                // An item with no compressed path but with a path is handled as a video. Its path
                // is queued in videoPaths in the order its credential is requested, and paths
                // containing external are first resolved to a file path, so pathMedia's key
                // matches the path later handed to getAuth.
                if (selectList.get(i).getCompressPath()==null&&selectList.get(i).getPath()!=null){
                    type = 2;
                    videoPath = selectList.get(i).getPath();
                    videoPaths.add(videoPath);
                    pathMedia.put(videoPath.contains("external") ? getRealPathFromUri(this, Uri.parse(videoPath)) : videoPath, selectList.get(i));
                    if (videoPath.contains("external")){
                        load(getRealPathFromUri(this, Uri.parse(videoPath)));
                    }else{
                        load(videoPath);
                    }
                }else{
                    // Pictures are prepared on a pool thread: the rotation of the compressed file
                    // is corrected, the resulting path goes into the static imagePath and into
                    // pathMedia, and then the credential is requested.
                    if (selectList.get(i).getCompressPath() != null) {
                        type = 1;
                        // The index is copied into an effectively final local so the Runnable can
                        // use it.
                        int finalI = i;
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (semaphore.availablePermits() > 0) {
                                        System.out.println(finalI + "线程启动");
                                    } else {
                                        System.out.println(finalI + "线程启动，排队等待");
                                    }
                                    // Blocks until a permit is free; the permit comes back through
                                    // onUploadFinished when an upload ends, not at the end of this
                                    // task.
                                    semaphore.acquire();

                                    if (selectList.size() > finalI + 1){
                                        String restore = PhotoBitmapUtils.amendRotatePhoto(selectList.get(finalI).getCompressPath(),PublishSecondActivity.this);
                                        Uri uri = Uri.fromFile(new File(restore));
                                        imagePath= BaseWebActivity.getPhotoPathFromContentUri(PublishSecondActivity.this, uri);
                                    }else{
                                        String restore = PhotoBitmapUtils.amendRotatePhoto(selectList.get(finalI).getCompressPath(),PublishSecondActivity.this);
                                        Uri uri = Uri.fromFile(new File(restore));
                                        imagePath= BaseWebActivity.getPhotoPathFromContentUri(PublishSecondActivity.this, uri);
                                    }
                                    // Keyed by the same path that the credential reply passes to
                                    // getAuth, so the success callback can find the picked item.
                                    pathMedia.put(imagePath, selectList.get(finalI));
                                    System.out.println(finalI + "线程执行");
                                    loadImage();
                                    System.out.println(finalI + "线程释放");
                                } catch (
                                        InterruptedException e) {
                                }

                            }
                        };
                        exec.execute(runnable);
                    }
                }

            }

            // Shows the new selection in the grid at once, while uploads are still running.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();

        }
        // Label list result: the name is shown, and both values are kept for publishing.
        if (resultCode==101&&requestCode==108){
            lableName = data.getStringExtra("lableName");
            lableCode = data.getStringExtra("lableCode");
            tv_add_title.setText(lableName);
        }

    }

    //九宫格点击回调
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // Opens the gallery with the current selection preselected, up to nine items,
            // compressed pictures and videos of up to 15 seconds; the result arrives in
            // onActivityResult as request 188.
            PictureSelector.create(PublishSecondActivity.this)
                    .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)// 主题样式设置 具体参考 values/styles
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .videoMaxSecond(15)
                    .recordVideoSecond(15)// 录制视频秒数 int
                    .forResult(188);//结果回调onActivityResult code

        }
    };

    /**
     * Back closes the screen, the switch shows or hides the location text, the topic row opens the
     * label list for result 108, and the right button publishes.
     */
    @OnClick({R.id.ll_back, R.id.iv_switch, R.id.ll_add_tiopc, R.id.tv_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_switch:
                // Turning the switch on shows the last city and district only if a fix has
                // arrived; turning it off empties the text, which is then sent as an empty
                // location.
                if (switch_on_off == 0) {
                    iv_switch.setImageResource(R.mipmap.icon_setting_notify);
                    switch_on_off = 1;
                    if (!TextUtils.isEmpty(locationText)){
                        tv_location.setText(locationText);
                    }
                } else {
                    iv_switch.setImageResource(R.mipmap.icon_setting_notify_close);
                    switch_on_off = 0;
                    tv_location.setText("");
                }
                break;
            case R.id.ll_add_tiopc:
                startActivityForResult(new Intent(this,LableListActivity.class),108);
                break;
            case R.id.tv_right_text:
                RecommendFragment.i(TAG,"publish: "+jsonArray.size());
                // The flag is cleared before the checks and set again on each path that ends
                // without a request, and again by the publish reply, so a second tap while a
                // request runs is ignored. Example: with no label picked, the topic notice appears
                // and the button works again.
                if (publish) {
                    publish = false;
                    if (TextUtils.isEmpty(lableCode)) {
                        ToastUtils.show(this,"请添加话题");
                        publish = true;
                    } else {
                        if (jsonArray.size() == 0) {
                            ToastUtils.show(this,"请先上传照片或视频");
                            publish = true;
                        } else
                            publish();
                    }
                }

                break;
        }
    }

    //发布动态信息
    private void publish() {
        // Builds the post body from the user id in preferences, the text, today's time, the label,
        // the last known coordinates, the shown location text, the media kind and the upload
        // entries as a JSON string; the reply comes back as message 20. When offline, the flag is
        // reset so the user can try again.
        if (NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();
            try {
                object.put("userId", spUtils.getString("userid"));
                object.put("content", SearchDetailActivity.getEmojiList(et_content.getText().toString()));
                object.put("createTime", TimeUtils.getStringToday());
                object.put("labelCode", lableCode);
                object.put("labelName", lableName);
                object.put("latitude", latitude);
                object.put("longitude", longitude);
                object.put("location", tv_location.getText().toString());
                object.put("type", type);
                object.put("url", jsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/dynamic/add", object.toString(), handler, 20, this,false,this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
            publish = true;
        }
    }

    /**
     * Dispatches replies by message code: 19 is a video credential, 15 a picture credential and 20
     * the publish result; a body code of 200 means success. A failed credential reply still counts
     * its upload as finished, so the dialog can close.
     */
    @Override
    protected void handler(Message msg) {
        if (msg.what==19){
            Log.i("获取视频凭证","获取视频凭证");
            // The head of videoPaths is taken before the reply is checked, so a failed reply also
            // drops its path; replies are matched to paths in the order the requests were made.
            String videoPath = videoPaths.isEmpty() ? null : videoPaths.remove(0);
            ImageAuthBean imageAuthBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), ImageAuthBean.class);
            if (imageAuthBean.getCode()==200){
                ImageAuthBean.BodyBean body = imageAuthBean.getBody();
                Auth = body.getUploadAuth();
                address = body.getUploadAddress();
                if (!TextUtils.isEmpty(videoPath)){
                    if (videoPath.contains("external")){
                        getAuth(getRealPathFromUri(this, Uri.parse(videoPath)),Auth,address);
                    }else{
                        getAuth(videoPath,Auth,address);
                    }

                }
            }else{
                ToastUtils.show(this,imageAuthBean.getMsg());
                onUploadFinished();
            }
        }
        if (msg.what==15){
            Log.i("获取图片凭证","获取图片凭证");
            ImageAuthBean imageAuthBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), ImageAuthBean.class);
            // On success the credential is applied to the path currently held in imagePath.
            if (imageAuthBean.getCode()==200){
                ImageAuthBean.BodyBean body = imageAuthBean.getBody();
                Auth = body.getUploadAuth();
                address = body.getUploadAddress();
                getAuth(imagePath,Auth,address);
            }else{
                ToastUtils.show(this,imageAuthBean.getMsg());
                onUploadFinished();
            }
        }
        // On success the entries are cleared and the screen closes; on failure only the flag is
        // reset, so the post can be sent again.
        if (msg.what==20){
            Log.i("发布动态信息凭证","发布动态信息: "+msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                ToastUtils.show(this,msgLoginBean.getMsg());
                jsonArray.clear();
                publish = true;
                finish();
            } else {
                ToastUtils.show(this,msgLoginBean.getMsg());
                publish = true;
            }
        }
    }


    /**
     * Uploads one local file with a new client. The credential and address are applied when the
     * upload starts, the file is sent in parts of 1,048,576 bytes (1 MiB), and on success a sized
     * entry is appended to jsonArray with its picked item in urlMedia. Success, including a
     * metadata error, and failure both end in onUploadFinished. Setup runs in the order: add the
     * file, set the part size, set the listener, start.
     */
    private void getAuth(final String imagePath,final String auth,final String address) {
        final VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        VODUploadCallback listener = new VODUploadCallback() {

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                Log.i("", "onUploadStarted ------------- " + uploadFileInfo.toString());
                uploader.setUploadAuthAndAddress(uploadFileInfo, auth, address);
            }

            @Override
            public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                Log.i("", "onUploadSucceed ------------- http://media.example/" + uploadFileInfo.getObject());
                // The public URL is the media host followed by the object key the service reports.
                infoUrl = "http://media.example/" + uploadFileInfo.getObject();
                // Pictures are measured from the local file, videos from the uploaded copy.
                if (type==1){
                    BitmapFactory.Options options=new BitmapFactory.Options();
                    // Bounds-only decoding fills outWidth and outHeight without loading the
                    // pixels; both stay -1 if the file cannot be decoded.
                    options.inJustDecodeBounds=true;
                    BitmapFactory.decodeFile(imagePath,options);
                    int imageWidth=options.outWidth;
                    int imageHeight=options.outHeight;
                    Log.i("", "onUploadSucceed ------------- "+imageWidth+"   "+imageHeight);
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    object.put("imageUrl",infoUrl);
                    object.put("width",imageWidth);
                    object.put("height",imageHeight);
                    jsonArray.add(object);
                    urlMedia.add(pathMedia.get(imagePath));
                }else if(type==2){
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    try {
                        // Video size is read from the uploaded URL with a browser User-Agent
                        // header; width and height stay strings here, unlike the integers stored
                        // for pictures.
                        if (infoUrl != null) {
                            HashMap<String, String> headers = new HashMap<>();
                            headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                            mmr.setDataSource(infoUrl,headers);//设置网络视频数据源
                        }
                        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//获取视频时长  单位毫秒
                        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//获取视频宽度
                        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//获取视频高度

                        Log.e("duration", width + "   " + height);

                        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                        object.put("imageUrl",infoUrl);
                        object.put("width",width);
                        object.put("height",height);
                        jsonArray.add(object);
                        urlMedia.add(pathMedia.get(imagePath));

                    } catch (Exception e) {
                        // If reading the metadata throws, no entry is added for this video, yet
                        // the upload is still counted as finished below.
                        Log.e("TAG", "MediaMetadataRetriever exception " + e);
                    } finally {
                        try { mmr.release(); } catch (Exception ignored) { }
                    }
                }
                onUploadFinished();
            }

            @Override
            public void onUploadFailed(UploadFileInfo uploadFileInfo, String s, String s1) {
                ToastUtils.show(PublishSecondActivity.this,"上传失败");
                onUploadFinished();
                Log.i("", "onUploadFailed ------------- " + uploadFileInfo.getFilePath() + "    " + s + "       " + s1);
            }

            @Override
            public void onUploadProgress(UploadFileInfo uploadFileInfo, long l, long l1) {
                Log.i("", "onUploadProgress ------------- ");
            }

            @Override
            public void onUploadTokenExpired() {
                Log.i("", "onUploadTokenExpired ------------- ");
            }

            @Override
            public void onUploadRetry(String s, String s1) {
                Log.i("", "onUploadRetry ------------- ");
            }

            @Override
            public void onUploadRetryResume() {
                Log.i("", "onUploadRetryResume ------------- ");
            }

        };
        uploader.addFile(imagePath, new VodInfo());
        uploader.setPartSize(1048576);
        uploader.init(listener);
        uploader.start();
    }


    /**
     * Moves to the UI thread, so uploadDone and the dialog are only touched there; each call
     * returns one semaphore permit and counts one upload. Example: with uploadTotal 2, the first
     * call leaves the dialog open and the second closes it; because the test is >=, any further
     * call also closes it.
     */
    private void onUploadFinished() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                semaphore.release();
                if (++uploadDone >= uploadTotal)
                    DialogUtils.DismissDlg();
            }
        });
    }

    //上传
    private void loadImage() {


        // Requests a picture credential titled with the user id and the current milliseconds; the
        // reply arrives as message 15. It runs on the pool thread that holds a permit, and when
        // offline it counts the upload as finished, which also returns a permit.
        if (NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();
            try {
                object.put("imageType", "default");
                object.put("title", spUtils.getString("userid")+"-"+String.valueOf(System.currentTimeMillis()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpUtil.requestJsonPost("http://203.0.113.10:8082/vod/media/getImgUploadInfo", object.toString(), handler, 15, this,false,this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
            onUploadFinished();
        }
    }

    //上传
    private void load(String videoPath) {


        // Requests a video credential with the same title format plus the file name; the reply
        // arrives as message 19. When offline, the path the caller has just queued is dropped from
        // videoPaths, because no reply will take it, and the upload is counted as finished.
        if (NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();
            try {
                object.put("title", spUtils.getString("userid")+"-"+String.valueOf(System.currentTimeMillis()));
                object.put("fileName", videoPath);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpUtil.requestJsonPost("http://203.0.113.10:8082/vod/media/getVideoUploadInfo", object.toString(), handler, 19, this,false,this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
            videoPaths.remove(videoPaths.size() - 1);
            onUploadFinished();
        }

    }

    //输入框滚动
    public static boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDiff = scrollRange - scrollExtent;

        // Content exactly as tall as the visible area cannot scroll.
        if (scrollDiff == 0) {
            return false;
        }
        // The box can scroll if it is already scrolled down or has not yet reached the bottom.
        // Example: content 500 and visible 300 give a diff of 200, so scrollY 0 yields true;
        // content 200 and visible 300 give -100, so scrollY 0 yields false.
        return (scrollY > 0) || (scrollY < scrollDiff - 1);
    }

    /**
     * 获取位置信息
     */
    private void getCurrentLocationLatLng() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption = new AMapLocationClientOption();
        // High-accuracy mode is used; the interval set next, 3,500,000 ms, means a new fix is
        // requested about every 58 minutes while locating runs.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(3500000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A fix with error code 0 updates the stored coordinates and the city-district text;
            // the text reaches the screen only when the switch is next turned on.
            if (null != location) {
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    location.getLocationType();
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    latLonPoint = new LatLonPoint(latitude, longitude);
                    PublishSecondActivity.this.latitude = String.valueOf(latitude);
                    PublishSecondActivity.this.longitude = String.valueOf(longitude);
                    Log.i("currentLocation",location.getAddress()+"获取纬度"+latitude+"获取经度"+longitude);

                    locationText = location.getCity()+" "+location.getDistrict();

                    location.getAccuracy();

                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };


    /**
     * Releases the location client and stops the pool from taking new tasks; tasks already
     * submitted still run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        exec.shutdown();
    }

    /**
     * Locating restarts each time the screen returns to the foreground and stops in onPause.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Shared builder, replaced on every call to listToString1.
     */
    static StringBuilder sb;

    /**
     * Joins the items with commas and no trailing comma; a null or empty list gives an empty
     * string. Example: [a, b, c] gives a,b,c.
     */
    public static String listToString1(List<String> list) {
        sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + ",");  //以逗号分隔
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }


}
