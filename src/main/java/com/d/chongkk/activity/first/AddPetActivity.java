/*
 * Provides the screen for adding a new pet or editing an existing one, then saving or deleting it
 * through HTTP requests whose replies return through the handler method under what codes 6 (avatar
 * upload), 7 (save) and 10 (delete). initView fills the form from the optional "bodyBean" extra
 * and uses the "type" extra to show or hide the delete controls. Field values come back from child
 * screens via onActivityResult, from the date and gender pickers, and from the image picker
 * followed by an upload. The breed name and breed id travel through SPUtils under the keys
 * "petName" and "petId" rather than through the form. oncLICK reads the whole form on each click,
 * and savePet posts it as JSON.
 */
package com.d.chongkk.activity.first;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.my.EditorInfoActivity;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.FileUpLoadBean;
import com.d.chongkk.bean.PetListBean;
import com.d.chongkk.bean.SavePetInfoBean;
import com.d.chongkk.utils.DialogUtils;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.PictureUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.TimeUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;

import fule.com.mydatapicker.DataPickerDialog;
import fule.com.mydatapicker.DatePickerDialog;
import fule.com.mydatapicker.DateUtil;
import fule.com.mywheelview.weight.wheel.ChooseAddressWheel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:添加爱宠
 */
public class AddPetActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_right_text)
    TextView rightText;
    @BindView(R.id.iv_pet_img)
    ImageView iv_pet_img;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_breed)
    TextView tv_breed;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_home_time)
    TextView tv_home_time;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.et_height)
    EditText et_height;
    @BindView(R.id.et_length)
    EditText et_length;
    @BindView(R.id.tv_delete_pet)
    TextView tv_delete_pet;

    /**
     * Held as a field but never set or read in this class.
     */
    private ChooseAddressWheel chooseAddressWheel;
    /**
     * Each picker dialog is rebuilt on every tap, and the field keeps only the latest instance.
     */
    private Dialog chooseDialog, dateDialog;
    /**
     * Gender labels loaded from R.array.list in initView; a label's index in this list becomes the
     * picker position that showChooseDialog maps to sex.
     */
    private List<String> list = new ArrayList<>();
    SPUtils spUtils = SPUtils.getInstance();

    /**
     * Gender code sent to the server: 1 to 4, matching the labels "GG", "MM", "绝育GG" and "绝育MM" in
     * initView. It stays 0 until a pet with one of those codes is loaded or a label is picked.
     */
    int sex = 0;
    /**
     * type comes from the launching intent: "0" hides the delete controls, and "112" sends a
     * successful save on to PetSuccessActivity. petId is the id of the pet being edited.
     */
    String type, petId;
    /**
     * Snapshot of the form taken at the start of each click in oncLICK. headUrl is the avatar URL,
     * set from the loaded pet or from a successful upload.
     */
    String petName, petType, petBreed, birstDay, homeDay, weight, height, lenght, headUrl;
    /**
     * Pet type id passed to PetBreedActivity and sent on save. It comes from the loaded pet or
     * from the type screen's "petId" extra.
     */
    int petTypeId;
    /**
     * Pet being edited. It is null when adding, and then delete is refused and no "id" is sent on
     * save.
     */
    PetListBean.BodyBean petBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_pet;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("添加爱宠");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("删除");

        // Clears the stored breed name so a new pet starts with no breed, which makes save
        // validation ask for one. Only "petName" is reset; the "petId" entry keeps whatever was
        // stored.
        spUtils.put("petName", "");
        petBean = (PetListBean.BodyBean) getIntent().getSerializableExtra("bodyBean");
        type = getIntent().getStringExtra("type");

        // type is dereferenced without a null check, so the launching intent must always supply
        // the "type" extra.
        if (type.equals("0")) {
            tv_delete_pet.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
        } else {
            rightText.setVisibility(View.VISIBLE);
            tv_delete_pet.setVisibility(View.VISIBLE);
        }

        if (petBean != null) {
            petId = petBean.getId();
            headUrl = petBean.getPortrait();
            Utils.setAvatar(this, petBean.getPortrait(), iv_pet_img);
            if (!TextUtils.isEmpty(petBean.getPetName())) {
                tv_nick_name.setText(petBean.getPetName());
            }
            if (!TextUtils.isEmpty(petBean.getPetTypeName())) {
                tv_type.setText(petBean.getPetTypeName());
                petTypeId = petBean.getPetTypeId();
            }
            if (!TextUtils.isEmpty(petBean.getBreedName())) {
                tv_breed.setText(petBean.getBreedName());
                // Breed id and name go into SPUtils because oncLICK and savePet read them from
                // there, not from tv_breed.
                spUtils.put("petId", petBean.getBreedId());
                spUtils.put("petName", petBean.getBreedName());
            }
            // Gender codes outside 1 to 4 leave tv_sex untouched and sex at 0.
            if (petBean.getGender() == 1) {
                tv_sex.setText("GG");
                sex = 1;
            } else if (petBean.getGender() == 2) {
                tv_sex.setText("MM");
                sex = 2;
            } else if (petBean.getGender() == 3) {
                tv_sex.setText("绝育GG");
                sex = 3;
            } else if (petBean.getGender() == 4) {
                tv_sex.setText("绝育MM");
                sex = 4;
            }
            if (!TextUtils.isEmpty(petBean.getBirthday())) {
                tv_data.setText(petBean.getBirthday());
            }
            if (!TextUtils.isEmpty(petBean.getAdoptDate())) {
                tv_home_time.setText(petBean.getAdoptDate());
            }
            if (!TextUtils.isEmpty(petBean.getWeight())) {
                et_weight.setText(petBean.getWeight());
            }
            if (!TextUtils.isEmpty(petBean.getHeight())) {
                et_height.setText(petBean.getHeight());
            }
            if (!TextUtils.isEmpty(petBean.getBodyLength())) {
                et_length.setText(petBean.getBodyLength());
            }
        }

        String[] stringArray = getResources().getStringArray(R.array.list);
        // Appends to the list, so the gender picker shows these entries once only as long as
        // initView runs once per instance.
        list.addAll(Arrays.asList(stringArray));
    }

    @OnClick({R.id.ll_back, R.id.ll_head_img, R.id.ll_nick_name, R.id.ll_breed, R.id.ll_data, R.id.ll_home_time,
            R.id.ll_sex, R.id.tv_delete_pet, R.id.tv_right_text, R.id.ll_type})
    public void oncLICK(View view) {
        // Reads every field before dispatching, so validation and savePet always see the latest
        // on-screen text. The breed is taken from SPUtils rather than from tv_breed.
        petName = tv_nick_name.getText().toString();
        petType = tv_type.getText().toString();
        petBreed = spUtils.getString("petName");
        birstDay = tv_data.getText().toString();
        homeDay = tv_home_time.getText().toString();
        weight = et_weight.getText().toString();
        height = et_height.getText().toString();
        lenght = et_length.getText().toString();

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_text:
                // Deletion needs an existing pet with no device bound to it, shown by a non-null
                // node id. Otherwise only a toast is shown.
                if (petBean != null) {
                    if (petBean.getNodeId() != null) {
                        ToastUtils.show(this, "请先解除设备绑定");
                    } else {
                        showDia();
                    }
                } else {
                    ToastUtils.show(this, "该宠物还没有被添加，不能删除");
                }

                break;
            case R.id.ll_type:
                // The type, breed and name screens all share request code 101. onActivityResult
                // tells their replies apart by result code: 104 for type, 105 for breed and 102
                // for name.
                startActivityForResult(new Intent(this, ModifyPetTypeActivity.class), 101);
                break;
            case R.id.ll_breed:
                // A breed list depends on petTypeId, so the type text must be filled in first.
                if (TextUtils.isEmpty(petType)) {
                    ToastUtils.show(this, "请先选择宠物类型");
                } else {
                    startActivityForResult(new Intent(this, PetBreedActivity.class).putExtra("petTypeId", petTypeId), 101);
                }
                break;
            case R.id.ll_head_img:
                selectImg();
                break;
            case R.id.ll_nick_name:
                startActivityForResult(new Intent(this, ModifyPetNameActivity.class), 101);
                break;
            case R.id.ll_data:
                // Both date pickers open on today's date, split into year, month and day by
                // DateUtil. The second argument selects which TextView receives the result.
                showDateDialog(DateUtil.getDateForString(TimeUtils.getNowDateShort()), 1);
                break;
            case R.id.ll_home_time:
                showDateDialog(DateUtil.getDateForString(TimeUtils.getNowDateShort()), 2);
                break;
            case R.id.ll_sex:
                showChooseDialog(list);
                break;
            // Despite its id, tv_delete_pet runs the save path. Checks run in order (no emoji in
            // the name, then avatar, name, type, breed, birth date and adoption date) and stop at
            // the first failure with a toast. Weight, height and length may be empty.
            case R.id.tv_delete_pet:
                if (EditorInfoActivity.containsEmoji(petName)) {
                    ToastUtils.show(this, "暂不支持表情输入");
                } else {
                    if (TextUtils.isEmpty(headUrl)) {
                        ToastUtils.show(AddPetActivity.this, "请上传宠物头像");
                    } else if (TextUtils.isEmpty(petName)) {
                        ToastUtils.show(AddPetActivity.this, "请填写宠物昵称");
                    } else if (TextUtils.isEmpty(petType)) {
                        ToastUtils.show(AddPetActivity.this, "请选择宠物类型");
                    } else if (TextUtils.isEmpty(petBreed)) {
                        ToastUtils.show(AddPetActivity.this, "请选择宠物品种");
                    } else if (TextUtils.isEmpty(birstDay)) {
                        ToastUtils.show(AddPetActivity.this, "请选择出生日期");
                    } else if (TextUtils.isEmpty(homeDay)) {
                        ToastUtils.show(AddPetActivity.this, "请选择入户时间");
                    } else {
                        savePet(petName, petType, petBreed, birstDay, homeDay, weight, height, lenght, headUrl);
                    }
                }
                break;
        }
    }

    /**
     * Confirmation dialog for deletion. Only the delete button sends a request, using the id of
     * the loaded petBean, which is non-null because oncLICK checks it before calling here.
     */
    private void showDia() {
        Dialog dialog = new Dialog(activity, R.style.MyDialog);

//        将布局文件转换成view对象
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_pet, null);


        TextView delete = (TextView) v.findViewById(R.id.tv_delete);
        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deletePet(petBean.getId());

            }
        });


        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();

        // Centres the dialog and makes it fill the screen width while wrapping its height.
        window.setGravity(Gravity.CENTER);//居中显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);


    }

    /**
     * Sends a GET with the pet id. The reply arrives in handler as what 10. When offline, only a
     * toast is shown.
     */
    private void deletePet(String id) {
        if (NetworkUtils.isConnected()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("petId", id);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/pet/delete", httpParams, handler, 10, this, false, this);
        } else {
            ToastUtils.show(this, "网络连接失败，请检查你的网络设置");
        }
    }

    /**
     * 保存宠物信息
     *
     * @param petName    宠物昵称
     * @param petType    宠物类型
     * @param petBreed   宠物品种
     * @param birstDay   出生日期
     * @param homeDay    入户时间
     * @param weight     宠物体重
     * @param height     身高
     * @param lenght     身长
     * @param portrait   头像
     */
    private void savePet(String petName, String petType, String petBreed, String birstDay, String homeDay, String weight,
                         String height, String lenght, String portrait) {
        if (NetworkUtils.isConnected()) {
            // Builds the JSON request body. The breed id comes from SPUtils "petId", and gender is
            // the numeric sex code, not the label text.
            JSONObject object = new JSONObject();
            try {
                object.put("userId", spUtils.getString("userid"));
                object.put("portrait", portrait);
                object.put("petName", petName);
                object.put("petTypeName", petType);

                object.put("petTypeId", petTypeId);
                object.put("breedId", spUtils.getString("petId"));
                object.put("breedName", petBreed);
                object.put("gender", sex);
                object.put("birthday", birstDay);
                object.put("adoptDate", homeDay);
                object.put("weight", weight);
                object.put("height", height);
                object.put("bodyLength", lenght);
                // The id is added only when editing, so a new pet is posted without one.
                if (petBean != null) {
                    object.put("id", petId);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The reply is handled in handler as what 7.
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/pet/save", object.toString(), handler, 7, this, false, this);

        } else {
            ToastUtils.show(this, "网络连接失败，请检查你的网络设置");
        }
    }

    /**
     * 选择性别对话框
     *
     * @param list
     */
    private void showChooseDialog(List<String> list) {
        // The selected label is shown directly, while its position maps to a code: position 0 to 3
        // becomes sex 1 to 4. For example, position 2 gives sex 3. Any other position keeps the
        // previous sex.
        chooseDialog = new DataPickerDialog.Builder(this).setData(list)
                // 默认选中
                .setSelection(1).setTitle("取消").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item, int position) {
                        tv_sex.setText(item);
                        if (position == 0) {
                            sex = 1;//GG，
                        } else if (position == 1) {
                            sex = 2;
                        } else if (position == 2) {
                            sex = 3;
                        } else if (position == 3) {
                            sex = 4;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        chooseDialog.show();
    }


    /**
     * 展示日期选择器
     * (出生日期,入户时间)
     * target:1:出生日期
     * target:2:入户时间
     */
    private void showDateDialog(List<Integer> dates, int target) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Month and day are zero-padded when below 10. For example, year y with month 3
                // and day 7 becomes "y-03-07", while month 11 stays "11".
                if (target == 1) {
                    tv_data.setText(String.format("%d-%s-%s", date[0], date[1] > 9 ? date[1] : "0" + date[1], date[2] > 9 ? date[2] : "0" + date[2]));
                } else if (target == 2) {
                    tv_home_time.setText(String.format("%d-%s-%s", date[0], date[1] > 9 ? date[1] : "0" + date[1], date[2] > 9 ? date[2] : "0" + date[2]));
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(dates.get(0) - 1).setSelectMonth(dates.get(1) - 1)
                .setSelectDay(dates.get(2) - 1);

        // Caps the picker at today's year, month and day, each taken from DateUtil.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));

        dateDialog = builder.create();
        dateDialog.show();
    }


    /**
     * Bottom sheet with two choices: position 0 opens the camera and position 1 the album through
     * PictureUtils. The result returns to onActivityResult with PictureConfig.CHOOSE_REQUEST.
     */
    private void selectImg() {
        String[] titles = {"拍照", "相册"};
        final ActionSheetDialog dialog = DialogUtils.getBottomSheetDialogNoTitle(activity, titles);
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        PictureUtils.getInstance().openCamera(activity);
                        break;
                    case 1:
                        PictureUtils.getInstance().openAlbum(activity);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive only with RESULT_OK. The 101 branch below is reached only for
        // result codes other than RESULT_OK, which is why the child screens reply with the custom
        // codes 102, 104 and 105.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //获取选择器返回的数据
                List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                // Exactly one picked item is accepted; zero or several show a failure toast. The
                // compressed file is used when one exists, otherwise the original path.
                if (selectListPic != null && selectListPic.size() == 1) {
                    String path = null;
                    if (selectListPic.get(0).isCompressed()) {
                        path = selectListPic.get(0).getCompressPath();
                        Log.i("", "宠物头像路径: " + path);
                    } else {
                        path = selectListPic.get(0).getPath();
                        Log.i("", "宠物头像路径: " + path);
                    }
                    File uploadFile = new File(path);
                    upLoadImg(uploadFile);
                } else {
                    ToastUtils.showShort("图片获取失败");
                }

            }
        } else if (requestCode == 101) {
            if (resultCode == 102) {
                String nick = data.getStringExtra("nick");
                tv_nick_name.setText(nick);
            } else if (resultCode == 104) {
                String type = data.getStringExtra("type");
                // The type screen returns the type id under the "petId" extra, which then feeds
                // the breed picker and the save request.
                petTypeId = data.getIntExtra("petId", 0);
                tv_type.setText(type);
            } else if (resultCode == 105) {
                String petName = data.getStringExtra("petName");
                // Only the breed label is updated here. The breed name and id used on save are
                // still read from SPUtils.
                tv_breed.setText(petName);
            }
        }
    }

    /**
     * 文件上传
     */
    private void upLoadImg(File mFile) {
        // Posts the file as multipart field "file". The reply is handled as what 6, and headUrl is
        // unchanged until that reply succeeds.
        if (NetworkUtils.isConnected()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("file", mFile);
            HttpUtil.requestPost("http://203.0.113.1:8083/file/file/upload",
                    httpParams, handler, 6, this, false, this);
        } else {
            ToastUtils.showShort(R.string.NETWORK_IS_NOT_AVAILABLE);
        }
    }

    @Override
    protected void handler(Message msg) {
        // Each reply body is parsed with fastjson into the matching bean, and only code 200 counts
        // as success. On a successful upload the body holds the image URL, which is shown and
        // stored as headUrl for the next save.
        if (msg.what == 6) {
            Log.i("", "文件上传信息: " + msg.obj.toString());
            FileUpLoadBean fileUpLoadBean = com.alibaba.fastjson.JSONObject.
                    parseObject(msg.obj.toString(), FileUpLoadBean.class);
            if (fileUpLoadBean.getCode() == 200) {
                Utils.setAvatar(this, fileUpLoadBean.getBody(), iv_pet_img);
                headUrl = fileUpLoadBean.getBody();
            }
        }
        if (msg.what == 7) {
            Log.i("", "添加宠物信息：" + msg.obj.toString());
            SavePetInfoBean savePetInfoBean = com.alibaba.fastjson.JSONObject.
                    parseObject(msg.obj.toString(), SavePetInfoBean.class);
            // On success after a save, a "112" launch goes on to PetSuccessActivity with the id
            // returned in the reply body, and every other launch just closes. On failure the
            // screen stays open and shows the server message.
            if (savePetInfoBean.getCode() == 200) {
                ToastUtils.show(this, savePetInfoBean.getMsg());
                if (type.equals("112")) {
                    startActivity(new Intent(this, PetSuccessActivity.class).putExtra("petId", savePetInfoBean.getBody()));
                    finish();
                } else {
                    finish();
                }

            } else {
                ToastUtils.show(this, savePetInfoBean.getMsg());

            }
        }

        if (msg.what == 10) {
            Log.i("", "删除宠物信息: " + msg.obj.toString());
            SavePetInfoBean savePetInfoBean = com.alibaba.fastjson.JSONObject.
                    parseObject(msg.obj.toString(), SavePetInfoBean.class);
            // A successful delete closes the screen. A failed one only shows the server message.
            if (savePetInfoBean.getCode() == 200) {
                ToastUtils.show(this, savePetInfoBean.getMsg());

                finish();

            } else {
                ToastUtils.show(this, savePetInfoBean.getMsg());
            }
        }
    }

}
