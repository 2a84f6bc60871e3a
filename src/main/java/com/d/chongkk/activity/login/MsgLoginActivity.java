/*
 * First step of code login: the user types a phone number, and the clear icon and the next button
 * follow whether the field is empty. Next checks the number before passing it on. All three
 * clickable views share one listener that forwards to onclick, which picks the action by view id.
 */
package com.d.chongkk.activity.login;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.utils.CheckUtil;
import com.d.chongkk.utils.ToastUtils;

/**
 * 验证码登录 - 手机号输入。The "phone" extra from the login screen fills the field. A valid number
 * opens SecurityCodeActivity, which sends the code and logs in with it.
 */
public class MsgLoginActivity extends BaseActivity {
    LinearLayout ll_back;
    TextView title;
    EditText et_phone;
    ImageView iv_clear;
    Button btn_next;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_msg_login;
    }

    @Override
    public void initView() {
        super.initView();
        ll_back = findViewById(R.id.ll_back);
        title = findViewById(R.id.tv_title);
        et_phone = findViewById(R.id.et_phone);
        iv_clear = findViewById(R.id.iv_clear);
        btn_next = findViewById(R.id.btn_next);
        ll_back.setVisibility(View.VISIBLE);
        title.setText("验证码登录");
        // Registered before the setText below, so a prefilled number also shows the clear icon and
        // enables next.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                    btn_next.setEnabled(true);
                } else {
                    iv_clear.setVisibility(View.GONE);
                    btn_next.setEnabled(false);
                }
            }
        });
        // Null when the extra is absent; TextView.setText then leaves the field empty.
        String phone = getIntent().getStringExtra("phone");
        et_phone.setText(phone);
        btn_next.setEnabled(et_phone.getText().length() > 0);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick(v);
            }
        };
        ll_back.setOnClickListener(listener);
        iv_clear.setOnClickListener(listener);
        btn_next.setOnClickListener(listener);
    }

    public void onclick(View view) {
        // Trimmed before the check, so leading or trailing spaces neither fail validation nor get
        // passed on.
        String phone = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_clear:
                et_phone.setText("");
                break;
            case R.id.btn_next:
                // The button is enabled for any non-empty text, so this CheckUtil.isMobileNO test
                // is where a malformed number is stopped.
                if (!CheckUtil.isMobileNO(phone)) {
                    ToastUtils.show(this, "请输入正确的手机号!");
                } else {
                    startActivity(new Intent(this, SecurityCodeActivity.class).putExtra("phone", phone));
                }
                break;
        }
    }

    @Override
    protected void handler(Message msg) {

    }
}
