/*
 * Shows one pet's profile. initView reads the pet id passed as the "data" intent extra, getInfo
 * requests that pet, and handler fills the title, image and detail fields from the reply. The
 * reply is matched by what code 81, which getInfo passes with its request. Nothing is filled when
 * the network is down, the reply code isn't 200 or the body is null; in those cases the views keep
 * their layout defaults.
 */
package com.d.chongkk.activity.third;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.PetInfoBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.lzy.okgo.model.HttpParams;

public class PetDetailActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.iv_pet_img)
    ImageView iv_pet_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_breed)
    TextView tv_breed;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_jian_height)
    TextView tv_jian_height;
    @BindView(R.id.tv_body_lenght)
    TextView tv_body_lenght;

    /**
     * Pet id from the launching intent, sent as-is as the id parameter; it is null if the extra is
     * missing.
     */
    String data;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pet_detail;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        data = getIntent().getStringExtra("data");
        getInfo();
    }

    /**
     * Fetches the pet for data when online; otherwise only a toast is shown.
     */
    private void getInfo() {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("id", data);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/pet/getById", params, handler, 81, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @OnClick(R.id.ll_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 81) {
            Log.i("", "单个宠物信息: " + msg.obj.toString());
            // Parsed with fastjson. A non-200 code falls through without any message.
            PetInfoBean petInfoBean = JSONObject.parseObject(msg.obj.toString(), PetInfoBean.class);
            if (petInfoBean.getCode() == 200) {
                PetInfoBean.BodyBean body = petInfoBean.getBody();
                if (body != null) {
                    // The pet name is used both as the screen title and in tv_name.
                    title.setText(body.getPetName());
                    Utils.setAvatar(this, body.getPortrait(), iv_pet_img);
                    tv_name.setText(body.getPetName());
                    // Type ids 1 and 2 each get their own label; any other id leaves tv_type as
                    // laid out.
                    if (body.getPetTypeId() == 1) {
                        tv_type.setText("猫");
                    } else if (body.getPetTypeId() == 2) {
                        tv_type.setText("狗");
                    }
                    tv_breed.setText(body.getBreedName());
                    // Gender codes 1 to 4 select four labels, with 3 and 4 adding a prefix to the
                    // labels of 1 and 2. Any other code leaves tv_sex unchanged.
                    if (body.getGender() == 1) {
                        tv_sex.setText("GG");
                    } else if (body.getGender() == 2) {
                        tv_sex.setText("MM");
                    } else if (body.getGender() == 3) {
                        tv_sex.setText("绝育GG");
                    } else if (body.getGender() == 4) {
                        tv_sex.setText("绝育MM");
                    }
                    tv_birthday.setText(body.getBirthday());
                    // Units are appended to the raw values, so a weight of 5.2 shows as 5.2kg and
                    // a height of 30 as 30cm.
                    tv_weight.setText(body.getWeight() + "kg");
                    tv_jian_height.setText(body.getHeight() + "cm");
                    tv_body_lenght.setText(body.getBodyLength() + "cm");
                }
            }
        }
    }
}
