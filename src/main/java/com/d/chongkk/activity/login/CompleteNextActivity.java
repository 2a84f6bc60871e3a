/*
 * Second profile step: receives the avatar URL, nickname and sex from CompleteInfomationActivity
 * and lets the user pick a birthday. It then posts everything as JSON to update the user stored
 * under "userid" in preferences. The date dialog writes a yyyy-MM-dd string into tv_data, which
 * OnClick reads into data before validating. The reply arrives in handler as message 11. On code
 * 200 the nickname, and the avatar if there is one, are saved to preferences and MainActivity
 * replaces this screen. Any other code only shows the server's message.
 */
package com.d.chongkk.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.SavePetInfoBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.TimeUtils;
import com.d.chongkk.utils.ToastUtils;

import fule.com.mydatapicker.DatePickerDialog;
import fule.com.mydatapicker.DateUtil;

import java.util.List;

import org.json.JSONException;

public class CompleteNextActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_right_text)
    TextView rightText;
    @BindView(R.id.tv_data)
    TextView tv_data;//生日


    private Dialog dateDialog;
    /**
     * These three are set only from intent extras in initView. If the "sex" extra is missing, sex
     * is 0, which makes the submit check stop at the sex prompt.
     */
    String headUrl;
    String nick;
    int sex;
    String data;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complete_next;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        rightText.setText("跳过");
        headUrl = getIntent().getStringExtra("headUrl");
        nick = getIntent().getStringExtra("nick");
        sex = getIntent().getIntExtra("sex", 0);

    }

    @Override
    protected void handler(Message msg) {

        switch (msg.what) {
            case 11://保存用户信息
                Log.i("", "保存用户信息: " + msg.obj.toString());
                SavePetInfoBean savePetInfoBean = JSONObject.parseObject(msg.obj.toString(), SavePetInfoBean.class);
                if (savePetInfoBean.getCode() == 200) {

                    //保存用户信息
                    SPUtils.getInstance().put("nick", nick);
                    // The avatar is written only when non-empty, so a null or empty URL does not
                    // replace an avatar already stored in preferences.
                    if(headUrl!=null && !TextUtils.isEmpty(headUrl)){
                        SPUtils.getInstance().put("headimg", headUrl);
                    }
                    ToastUtils.show(this, savePetInfoBean.getMsg());
                    startActivity(new Intent(this, MainActivity.class));
                    // Finishing removes this screen, so Back from MainActivity does not return to
                    // the profile steps.
                    finish();

                } else {

                    ToastUtils.show(this, savePetInfoBean.getMsg());
                }
                break;
        }
    }

    @OnClick({R.id.ll_data, R.id.tv_complete_next, R.id.tv_right_text})
    public void OnClick(View v) {
        // The date is read before the switch so the submit branch checks the text currently shown.
        data = tv_data.getText().toString();
        switch (v.getId()) {
            case R.id.tv_right_text://跳过
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.ll_data:
                // Today's date is given to the dialog as its initial selection; showDateDialog
                // reads it as year, month and day at indexes 0 to 2.
                showDateDialog(DateUtil.getDateForString(TimeUtils.getNowDateShort()));
                break;
            case R.id.tv_complete_next:
                if (TextUtils.isEmpty(headUrl)) {
                    ToastUtils.show(this, "请上传头像");
                } else if (TextUtils.isEmpty(nick)) {
                    ToastUtils.show(this, "请填写昵称");
                } else if (sex == 0) {
                    ToastUtils.show(this, "请选择性别");
                } else if (TextUtils.isEmpty(data)) {
                    ToastUtils.show(this, "请选择出生日期");
                } else {
                    // Passes the nick from the intent; the nickname is not re-read on this screen.
                    saveInfo(data, nick);
                }
                break;
        }
    }


    private void saveInfo(String data, String nick) {
        if (NetworkUtils.isConnected()) {
            org.json.JSONObject loginPostRaw = new org.json.JSONObject();
            try {
                loginPostRaw.put("id", SPUtils.getInstance().getString("userid"));
                loginPostRaw.put("portrait", headUrl);
                loginPostRaw.put("nickName", nick);
                loginPostRaw.put("gender", sex);
                loginPostRaw.put("birthday", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String loginPost = loginPostRaw.toString();
            // What code 11 routes the reply into the matching case in handler.
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/user/updateTUser", loginPost, handler, 11, CompleteNextActivity.this, false, this);
        } else {
            ToastUtils.show(this, "网络连接失败，请检查你的网络设置");

        }
    }


    //选择日期dialog
    private void showDateDialog(List<Integer> mdateList) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Pads month and day to two digits, so {2020, 3, 7} becomes "2020-03-07" while 12
                // stays "12".
                tv_data.setText(String.format("%d-%s-%s", date[0], date[1] > 9 ? date[1] : "0" + date[1],
                        date[2] > 9 ? date[2] : "0" + date[2]));
            }

            public void onCancel() {

            }
        }).setSelectYear(mdateList.get(0) - 1).setSelectMonth(mdateList.get(1) - 1)
                .setSelectDay(mdateList.get(2) - 1);
        // Caps the picker at today's year, month and day, so a future birthday cannot be picked.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth((Integer) DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay((Integer) DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();
        dateDialog.show();

    }

}
