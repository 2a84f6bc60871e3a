/*
 * Lets the signed-in user view and edit their profile. On start it fetches the profile for the
 * stored userid and fills the views. Pickers, a photo chooser and a separate intro screen then
 * change gender, birthday, address, avatar and intro. Every network reply comes back through
 * handler, keyed by what: 12 for the profile fetch, 6 for the avatar upload and 11 for the save.
 * OnClick copies the current view text into the data, address, name and intro fields on every
 * click, so saving always sends what the views show. A successful save writes nickname, intro and
 * any new avatar URL to SPUtils and closes the screen.
 */
package com.d.chongkk.activity.my;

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
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.FileUpLoadBean;
import com.d.chongkk.bean.SavePetInfoBean;
import com.d.chongkk.bean.UserInfoBean;
import com.d.chongkk.utils.DialogUtils;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.PictureUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.TimeUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.d.chongkk.view.JsonUtil;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;

import fule.com.mydatapicker.DataPickerDialog;
import fule.com.mydatapicker.DatePickerDialog;
import fule.com.mydatapicker.DateUtil;
import fule.com.mywheelview.bean.AddressDetailsEntity;
import fule.com.mywheelview.bean.AddressModel;
import fule.com.mywheelview.weight.wheel.ChooseAddressWheel;
import fule.com.mywheelview.weight.wheel.OnAddressChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

/**
 * 编辑资料
 */
public class EditorInfoActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_right_text)
    TextView rightText;

    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_user_name)
    EditText tv_user_name;
    @BindView(R.id.iv_user_img)
    ImageView iv_user_img;
    @BindView(R.id.tv_person_indruce)
    TextView tv_person_indruce;

    private ChooseAddressWheel chooseAddressWheel;

    /**
     * Form values sent by saveInfo. citsy is only set by the address wheel, and headUrl only by a
     * successful avatar upload, so both stay null otherwise.
     */
    String address,citsy,name,intro,data,headUrl;
    /**
     * Gender labels loaded from R.array.sexList in initView and shown by showChooseDialog; index 0
     * maps to sex 1 and index 1 to sex 2.
     */
    private List<String> list = new ArrayList<>();
    private Dialog chooseDialog;
    private Dialog dateDialog;
    SPUtils spUtils=SPUtils.getInstance();
    /**
     * Gender code sent to the server: 0 means none chosen and blocks saving, 1 is shown as 男 and 2
     * as 女.
     */
    int sex=0;
    /**
     * Static scratch values overwritten on every pass of getEmojiList's loop, so they are shared
     * by all instances.
     */
    static String newString="";
    static String stringByUnicode="";

    @Override
    public void initView() {
        super.initView();

        back.setVisibility(View.VISIBLE);
        title.setText("设置");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");

        tv_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Measures the trimmed text in bytes of the platform default charset, UTF-8 on
                // Android, where each Chinese character takes three bytes. Once the count reaches
                // 16, the length filter is pinned at the current character count so nothing more
                // can be typed; below that the limit is 16 characters. Example: five Chinese
                // characters give 15 bytes and a 16-char limit, while six give 18 bytes and a
                // limit of 6.
                String editable = tv_user_name.getText ().toString ().trim ();
                int len = editable.length ();
                byte[] bytes = editable.getBytes ();
                int byteCount = bytes.length;
                if (byteCount >= 16) {//汉字所占字节数
                    tv_user_name.setFilters (new InputFilter[]{new InputFilter.LengthFilter (len)});
                } else {
                    tv_user_name.setFilters (new InputFilter[]{new InputFilter.LengthFilter (16)});
                }
                // Keeps the cursor at the end of the text after every change.
                tv_user_name.setSelection(tv_user_name.getText().toString().length());

            }
        });


        // getInfo only sends the request; its reply fills the views later in handler under what
        // 12. initWheel must run before initDatas, which calls into the wheel it creates.
        getInfo();
        String[] sexList = getResources ().getStringArray (R.array.sexList);
        list.addAll (Arrays.asList (sexList));
        initWheel ();
        initDatas ();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Sends a GET for the profile of the userid held in SPUtils, with the reply routed to handler
     * as what 12; when offline, only a toast is shown.
     */
    private void getInfo() {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("userId", spUtils.getString("userid"));
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/user/getOne", params, handler, 12, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }




    @Override
    protected void handler(Message msg) {
        // Upload reply: on code 200 the returned body is both shown as the avatar and kept in
        // headUrl for the next save.
        if(msg.what==6){
            Log.i("", "头像上传信息: " + msg.obj.toString());
            FileUpLoadBean fileUpLoadBean= JSONObject.parseObject(msg.obj.toString(),FileUpLoadBean.class);
            if (fileUpLoadBean.getCode()==200){
                Utils.setAvatar(this,fileUpLoadBean.getBody(),iv_user_img);
                headUrl=fileUpLoadBean.getBody();
            }
        }

        // Save reply: success stores the values that were sent and finishes the activity; any
        // other code just shows the server message and keeps the screen open.
        if(msg.what==11){
            Log.i("", "保存用户信息: " + msg.obj.toString());
            SavePetInfoBean petInfoBean=JSONObject.parseObject(msg.obj.toString(),SavePetInfoBean.class);
            if (petInfoBean.getCode()==200){
                spUtils.put("nick",name);
                spUtils.put("intruce",intro);
                // headimg is only overwritten when an avatar was uploaded on this screen, so an
                // unchanged avatar keeps its stored value.
                if(headUrl!=null&&!TextUtils.isEmpty(headUrl)){
                    spUtils.put("headimg",headUrl);
                }
                ToastUtils.show(this,petInfoBean.getMsg());
                finish();
            }else {
                ToastUtils.show(this,petInfoBean.getMsg());

            }
        }

        if (msg.what==12){
            Log.i("", "查询用户信息: " + msg.obj.toString());
            UserInfoBean userInfoBean=JSONObject.parseObject(msg.obj.toString(),UserInfoBean.class);
            if (userInfoBean.getCode()==200){
                UserInfoBean.BodyBean bodyBean=userInfoBean.getBody();
                if (bodyBean!=null){
                    if(!TextUtils.isEmpty(bodyBean.getPortrait())){
                        Utils.setAvatar(this,bodyBean.getPortrait(),iv_user_img);
                    }
                    if (!TextUtils.isEmpty(bodyBean.getNickName())){
                        // The nickname is decoded with unicode2String for display, while name
                        // keeps the raw server value until the next click copies the view text
                        // back.
                        tv_user_name.setText(SearchDetailActivity.unicode2String(bodyBean.getNickName()));
                        name=bodyBean.getNickName();
                    }
                    // Any gender other than 1 or 2 leaves sex at 0, so saving is refused until one
                    // is picked.
                    if(bodyBean.getGender()==1){
                        tv_sex.setText("男");
                        sex=1;
                    }else if(bodyBean.getGender()==2){
                        tv_sex.setText("女");
                        sex=2;
                    }
                    if(!TextUtils.isEmpty(bodyBean.getBirthday())){
                        tv_data.setText(bodyBean.getBirthday());
                        data=bodyBean.getBirthday();

                    }
                    if (!TextUtils.isEmpty(bodyBean.getAddress())){
                        tv_address.setText(bodyBean.getAddress());
                        address=bodyBean.getAddress();

                    }

                    // intro is seeded from the sources field, while the intro view shows the
                    // decoded signature; the next click replaces intro with the view's text
                    // anyway.
                    if(!TextUtils.isEmpty(bodyBean.getSources())){
                        intro=bodyBean.getSources();
                    }

                    if (bodyBean.getSignature()!=null){
                        tv_person_indruce.setText(SearchDetailActivity.unicode2String(bodyBean.getSignature()));

                    }
                }
            }else {
                ToastUtils.show(this,userInfoBean.getMsg());
            }

        }

    }

    @OnClick({R.id.ll_back,R.id.tv_right_text,R.id.ll_sex,R.id.ll_editor_info,R.id.ll_address,R.id.ll_data,R.id.ll_intro,R.id.ll_user_name})
    public void OnClick(View view){
         // Refreshes the four form fields from the views before every click, which is how date
         // picks and typed names reach saveInfo. ll_user_name has no case below, so a click on it
         // only does this refresh.
         data=tv_data.getText().toString();
         address=tv_address.getText().toString();
         name=tv_user_name.getText().toString().trim();
         intro=tv_person_indruce.getText().toString();
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_address:
                chooseAddressWheel.show(view);
                break;
            case R.id.ll_editor_info:
                selectImg();
                break;
            case R.id.ll_sex:
                showChooseDialog(list);
                break;
            case R.id.ll_data:
                showDateDialog(DateUtil.getDateForString(TimeUtils.getNowDateShort ()));
                break;
            case R.id.ll_intro:
                startActivityForResult(new Intent(this,UserIntroActivity.class)
                        .putExtra("tv_person_indruce",tv_person_indruce.getText().toString()),106);
                break;
            // Checks run in order and stop at the first failure: emoji-like characters, empty
            // nickname, no gender, no birthday, no address.
            case R.id.tv_right_text:
                Log.i("", "OnClick: "+name.length());
                if(containsEmoji(name)){
                    ToastUtils.show(this,"昵称暂不支持表情输入");
                }else if(TextUtils.isEmpty(name)){
                    ToastUtils.show(this,"请填写昵称");
                }else if(sex==0){
                    ToastUtils.show(this,"请选择性别");
                }else  if(TextUtils.isEmpty(data)){
                    ToastUtils.show(this,"请选择出生日期");
                }else if(TextUtils.isEmpty(address)){
                    ToastUtils.show(this,"请选择地址");
                } else{
                    saveInfo(data,address,name);
                }
                break;
        }
    }

    /**
     * Returns true as soon as any char falls outside the ranges listed in isEmojiCharacter. A char
     * is one UTF-16 unit, so a character above U+FFFF arrives as surrogate halves in 0xD800-0xDFFF
     * and is caught here. Example: Latin and Chinese text returns false, while a pictograph stored
     * as a surrogate pair returns true on its first half.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(source.charAt(i))) {
                SearchDetailActivity.stringToUnicode(String.valueOf(codePoint));
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
                || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    /**
     * Builds the update body with org.json and posts it, with the reply routed to handler as what
     * 11. The signature sent is the intro text passed through getEmojiList; when offline, only a
     * toast is shown and nothing is sent.
     */
    private void saveInfo(String data, String address,String nick) {

        if (NetworkUtils.isConnected()) {

            org.json.JSONObject jsonObject=new org.json.JSONObject();
            try {
                jsonObject.put("id",spUtils.getString("userid"));
                jsonObject.put("portrait",headUrl);
                jsonObject.put("nickName",nick);
                jsonObject.put("gender",sex);
                jsonObject.put("city",citsy);
                jsonObject.put("birthday",data);
                jsonObject.put("address",address);
                jsonObject.put("signature",getEmojiList(intro));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/user/updateTUser",jsonObject.toString(),handler,11,this,false,this);
    } else {
            ToastUtils.show(this,"网络连接失败，请检查你的网络设置");
        }

    }

    // 去除 U+1D000 至 U+1F99F 范围内的表情字符
        public String getEmojiList(String str) {
        // Walks all 10,656 code points of the range, builds each as a string and removes every
        // occurrence of it from str; all other characters pass through unchanged.
        for (int i = 118784; i <= 129439; i++) {
            stringByUnicode = getEmojiStringByUnicode(i);
            newString = SearchDetailActivity.stringToUnicode(stringByUnicode);
            str = str.replace(stringByUnicode, "");
            Log.i("", "getEmojiList: " + str);
        }
            return str;
        }
    private String getEmojiStringByUnicode(int unicode) {
        // Character.toChars yields a two-char surrogate pair for any code point above U+FFFF,
        // which covers the whole range used by getEmojiList.
        return new String(Character.toChars(unicode));
    }

    /**
     * Builds a fresh picker on every call. The chosen label goes straight to tv_sex and its
     * position sets sex; a position beyond 1 leaves sex unchanged.
     */
    private void showChooseDialog(List<String> list) {
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(list)
                .setSelection(1)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        tv_sex.setText(data);
                        if(position==0){
                            sex=1;
                        }else if(position==1){
                            sex=2;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();

        chooseDialog.show();
    }


    /**
     * list holds today's year, month and day as returned by DateUtil.getDateForString. Each is
     * reduced by one before becoming the initial selection, and the latest selectable date is
     * today.
     */
    private void showDateDialog(final List<Integer> list) {

        DatePickerDialog.Builder dateBuilder = new DatePickerDialog.Builder(this);
        // 设置时间回调监听
        dateBuilder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dateSelected) {
                // Zero-pads month and day: {1990, 3, 7} becomes 1990-03-07, and {1990, 12, 25}
                // becomes 1990-12-25. Only the view changes; data is read from it on the next
                // click.
                tv_data.setText(String.format("%d-%s-%s", dateSelected[0],
                        dateSelected[1] > 9 ? dateSelected[1] : "0" + dateSelected[1],
                        dateSelected[2] > 9 ? dateSelected[2] : "0" + dateSelected[2]));
            }

            @Override
            public void onCancel() {

            }
        })

                .setSelectYear(list.get(0) - 1)
                .setSelectMonth(list.get(1) - 1)
                .setSelectDay(list.get(2) - 1);
        dateBuilder.setMaxYear(DateUtil.getYear());
        dateBuilder.setMaxMonth((Integer) DateUtil.getDateForString(DateUtil.getToday()).get(1));
        dateBuilder.setMaxDay((Integer) DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = dateBuilder.create();
        dateDialog.show();

    }

    private void initWheel() {
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel
                .setOnAddressChangeListener(
                        new OnAddressChangeListener(){

                            @Override
                            public void onAddressChange(String  province, String  city, String area) {
                                // Joins the three parts with single spaces for display and saving,
                                // and keeps the city alone in citsy for the save body's city
                                // field.
                                address=province+" "+city+" "+area;
                                citsy=city;
                                tv_address.setText (address);
                            }
                        }
                );
    }

    private void initDatas() {
        // Loads the region tree from the address.txt asset; a missing model, result or province
        // list leaves the wheel with no data and no defaults.
        AddressModel addressModel = JsonUtil.parseJson(com.d.chongkk.view.Utils.readAssert(this, "address.txt"), AddressModel.class);
        if (null == addressModel) {
            return;
        }
        final AddressDetailsEntity detailsEntity = addressModel.Result;
        if (null == detailsEntity) {
            return;
        }
        if (detailsEntity.ProvinceItems != null && detailsEntity.ProvinceItems.Province != null) {
            chooseAddressWheel.setProvince(detailsEntity.ProvinceItems.Province);
            chooseAddressWheel.defaultValue(detailsEntity.Province,detailsEntity.City,detailsEntity.Area);
        }
    }
    /**
     * 拍照或者从本地选取方法
     */
    public void selectImg() {
        String []title={"拍照","从本地选取"};
        // Shows a bottom sheet with the two titles; the sheet is dismissed first, then the tapped
        // position picks camera or album.
        final ActionSheetDialog dialog = DialogUtils.getBottomSheetDialogNoTitle(activity, title);
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        // 相机拍照
                        PictureUtils.getInstance().openCameras(activity);
                        break;
                    case 1:
                        // 从相册选择
                        PictureUtils.getInstance().openAlbums(activity);
                        break;
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 188 with RESULT_OK is handled as a picture result: exactly one item is required,
        // and its compressed path is preferred when compression was done. The next check is a
        // separate if, so both checks run on every result.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() == 1) {
                // 上传图片
                String filePath;
                if (result.get(0).isCompressed()) {
                    filePath = result.get(0).getCompressPath();
                } else {
                    filePath = result.get(0).getPath();
                }
                upLoadImg(filePath);
            } else {
                ToastUtils.showShort("图片获取失败");
            }
        } if (resultCode == 102 && requestCode == 106) {
            // Result code 102 for request 106 carries the text edited in UserIntroActivity under
            // the key intro.
            intro = data.getStringExtra("intro");
            tv_person_indruce.setText(intro);
        }
    }

    /**
     * Posts the file as the multipart parameter file; the reply comes back to handler as what 6.
     */
    private void upLoadImg(String filePath) {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("file", new File(filePath));
            HttpUtil.requestPost("http://203.0.113.1:8083/file/file/upload", params, handler, 6, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_editor_info;
    }
}
