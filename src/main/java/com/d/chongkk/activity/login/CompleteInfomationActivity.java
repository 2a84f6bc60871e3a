/*
 * Collects the avatar, nickname and sex for the first profile step, then passes them to
 * CompleteNextActivity as intent extras. Tapping the avatar opens an action sheet for the camera
 * or the album. The picked image comes back through onActivityResult and is uploaded. The server's
 * reply arrives in handler as message 6, which shows the avatar and stores the returned URL in
 * headUrl. The sex picker sets sex, and a watcher on the nickname field caps its length. The
 * next-step click checks for emoji, then headUrl, nick and sex in that order, so all three must be
 * set before the user can move on.
 */
package com.d.chongkk.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.activity.my.EditorInfoActivity;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.FileUpLoadBean;
import com.d.chongkk.utils.DialogUtils;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.PictureUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;

import fule.com.mydatapicker.DataPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompleteInfomationActivity extends BaseActivity {
    //头像地址
    String headUrl;
    /**
     * OnClick re-reads this from the edit text on every handled click, so it always holds the
     * field's text as of the last tap.
     */
    String nick;

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_right_text)
    TextView rightText;
    @BindView(R.id.tv_sex)
    TextView tv_sex;//性别
    @BindView(R.id.iv_upload_head)
    ImageView iv_upload_head;
    @BindView(R.id.et_nick)
    EditText et_nick;
    private Dialog chooseDialog;
    /**
     * Filled once in initView from the sex string array and handed to the picker; the picker's
     * index 0 becomes sex 1 and index 1 becomes sex 2.
     */
    private List<String> list =new ArrayList<>();
    /**
     * 0 works as the "not chosen" value that blocks the next step; only the picker callback ever
     * sets 1 or 2.
     */
    int sex = 0;//性别0：未知，1：男，2：女
    @Override
    protected int getContentViewId() {
        return R.layout.activity_complete_infomation;
    }
    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        rightText.setText("跳过");
        SPUtils.getInstance().put("isTrue",true);
        String[] sexList =getResources().getStringArray(R.array.sexList);
        list.addAll(Arrays.asList(sexList));


        et_nick.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                String editable = s.toString().trim();
                int textLength = editable.length();
                // Counts bytes, not characters, using the platform charset (UTF-8 on Android).
                // Once the trimmed text reaches 16 bytes, the limit is frozen at the current
                // character count. For example, six Chinese characters take 18 bytes, so the
                // maximum becomes 6 and no more can be typed. Below 16 bytes the limit is 16
                // characters.
                if (editable.getBytes().length >= 16 ) {
                    et_nick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textLength)});
                } else {
                    et_nick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                }
                // Puts the caret after the last character, measured on the untrimmed text.
                et_nick.setSelection(et_nick.getText().toString().length());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }
        });
    }


    @OnClick({R.id.iv_upload_head, R.id.ll_sex, R.id.tv_complete_next, R.id.tv_right_text})
    public void OnClick(View v) {
        nick = et_nick.getText().toString();
        switch (v.getId()) {
            case R.id.tv_right_text://跳过
                startActivity(new Intent(this, CompleteNextActivity.class));
                break;
            case R.id.ll_sex:
                showChooseDialog(list);
                break;
            case R.id.iv_upload_head://上传头像
                selectImg();
                break;
            case R.id.tv_complete_next://下一步
                // The emoji check runs before the other checks, so an emoji nickname is refused
                // even when the avatar or sex is also missing.
                if (EditorInfoActivity.containsEmoji(nick)) {
                    ToastUtils.show(this, "暂不支持表情输入");
                } else {
                    if (TextUtils.isEmpty(headUrl)) {
                        ToastUtils.show(this, "请上传头像");
                    } else if (TextUtils.isEmpty(nick)) {
                        ToastUtils.show(this, "请填写昵称");
                    } else if (sex == 0) {
                        ToastUtils.show(this, "请选择性别");
                    } else {
                        // These extra keys must match what CompleteNextActivity.initView reads:
                        // "headUrl", "nick" and "sex".
                        startActivity(new Intent(this, CompleteNextActivity.class).putExtra("headUrl", headUrl).putExtra("nick", nick)
                                .putExtra("sex", sex));
                    }
                }
                break;
        }
    }
    @Override
    protected void handler(Message msg) {

        switch (msg.what) {
            case 6://头像上传
                // Message 6 is the what code that upLoadImg passes to HttpUtil, so only upload
                // replies are handled here.
                Log.i("", "头像上传信息: " + msg.obj.toString());
                FileUpLoadBean fileUpLoadBean = JSONObject.parseObject(msg.obj.toString(), FileUpLoadBean.class);
                // A non-200 reply is dropped with no message, leaving the previous headUrl and
                // avatar unchanged.
                if(fileUpLoadBean.getCode()==200){
                    Utils.setAvatar(this,fileUpLoadBean.getBody(),iv_upload_head);
                    headUrl = fileUpLoadBean.getBody();
                }

                break;
        }
    }

    /**
     * 显示选择性别的Dialog
     */
    private void showChooseDialog(List<String> infolist) {

        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(infolist)
                .setSelection(1)
                .setTitle("取消")//顶部标题
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String string, int i) {
                        tv_sex.setText(string);
                        // Maps index 0 to 1 and index 1 to 2. Any other index leaves sex unchanged
                        // even though tv_sex already shows the chosen text.
                        if(i==0){
                            sex=1;//男
                        }else if(i==1){
                            sex=2;//女
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        chooseDialog.show();
    }
    public void selectImg() {

        // The order of these items fixes the positions handled below: 0 opens the camera and 1
        // opens the album.
        final String[] stringItems  ={"拍照","从本地选取"};
        final ActionSheetDialog dialog = DialogUtils.getBottomSheetDialogNoTitle(activity,stringItems);
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0://拍照
                        PictureUtils.getInstance().openCameras(activity);
                        break;
                    case 1://从本地获取
                        PictureUtils.getInstance().openAlbums(activity);
                        break;
                }
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择回调
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            // Exactly one item is required; zero items, several items or a null list all show the
            // failure toast and upload nothing.
            if (localMediaList != null && localMediaList.size() == 1) {
                // Uses the compressed file when the picker produced one, and the original path
                // otherwise.
                String path = (localMediaList.get(0).isCompressed() ? localMediaList.get(0).getCompressPath() : localMediaList.get(0).getPath());
                upLoadImg(path);
            } else {
                ToastUtils.showShort("图片获取失败");
            }
        }
    }

    private void upLoadImg(String path) {

        // When offline, only a toast is shown and headUrl keeps its previous value.
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("file", new File(path));
            // Passing handler with what 6 sends the server's response back into handler(Message)
            // above.
            HttpUtil.requestPost("http://203.0.113.1:8083/file/file/upload", params, handler, 6, CompleteInfomationActivity.this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));

        }

    }
}
