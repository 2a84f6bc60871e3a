/*
 * Lets the user set a remark name of up to 10 characters for another user, whose id comes in the
 * id extra. Saving trims the input, rejects emoji and empty text, then posts the current user id,
 * the remark and the target user id. The reply returns to handler under code 123 and closes the
 * screen on success.
 */
package com.d.chongkk.activity.second;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.activity.my.EditorInfoActivity;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

/**
 * 设置备注名
 */
public class SettingRemarkNameActivity extends BaseActivity {
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    @BindView(R.id.et_content)
    EditText et_content;
    @OnClick({R.id.ll_back, R.id.tv_right_text})
    public void onCLick(View view) {
        // The input is trimmed before checking, so text made only of spaces counts as empty.
        name = et_content.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_text:
                // Emoji are checked first, so input containing emoji gets the emoji message
                // whatever else it holds.
                if (EditorInfoActivity.containsEmoji(name)) {
                    ToastUtils.show(this, "暂不支持表情输入");
                } else {
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.show(this, "请输入备注名称");
                    } else {
                        setRemark();
                    }
                }
                break;
        }
    }

    /**
     * 设置备注信息
     */
    private void setRemark()
    {
        JSONObject object = new JSONObject();
        // The current user's id comes from the stored login preferences.
        object.put("currentUserId", SPUtils.getInstance().getString("userid"));
        object.put("remarkName", name);
        object.put("targetUserId", userId);
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/attention/remark", object.toString(), handler, 123, this, false, this);
    }

    String name;
    String userId;

    @Override
    public void initView() {
        super.initView();
        // Id of the user being given the remark, sent as targetUserId.
        userId = getIntent().getStringExtra("id");
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of the 10 characters are left; for example, 4 characters show
                // 6/10.
                tv_textNum.setText((10 - Integer.parseInt(String.valueOf(s.length()))) + "/10");
                if (s.length() >= 10) {
                    ToastUtils.showShort("你已到达字数上限");
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_reamrk_name;
    }

    @Override
    protected void handler(Message msg) {
        //设置备注名返回信息
        if (msg.what == 123)
        {
            Log.i("", "获取昵称信息: " + msg.obj.toString());
            // On code 200 the server message is shown and the screen closes; on any other code the
            // message is shown and the user stays to edit.
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200)
            {
                ToastUtils.show(this, bean.getMsg());
                finish();
            } else
            {
                ToastUtils.show(this, bean.getMsg());
            }
        }
    }
}
