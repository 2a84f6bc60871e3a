/*
 * Feedback form with a free-text box, a live remaining-character counter and a phone number field.
 * afterTextChanged updates the counter on every edit and warns once the text reaches 200
 * characters. OnClick reads both fields on each click. On submit it checks that the content is not
 * empty and that CheckUtil.isMobileNO accepts the phone, then shows a toast and closes the screen
 * when both pass.
 */
package com.d.chongkk.activity.my;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.utils.CheckUtil;
import com.d.chongkk.utils.ToastUtils;

public class ComplainActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_font_num)
    TextView tv_font_num;
    @BindView(R.id.et_complain_phone)
    EditText et_complain_phone;

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;

    /**
     * Refreshed from both fields at the start of every click, including a click on back.
     */
    String editext, phone;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_complain;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("投诉建议");
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 最大输入长度
                int maxLen = 200;
                // 显示剩余可输入字数
                tv_font_num.setText((maxLen - Integer.parseInt(String.valueOf(s.length()))) + "/" + maxLen);
                // Example: 150 characters shows "50/200" and no toast, while 200 characters shows
                // "0/200" and the toast. The warning repeats on each edit while the length stays
                // at or above 200.
                if (s.length() >= maxLen) {
                    ToastUtils.showShort("你已到达字数上限");
                }
            }
        });

    }

    @OnClick({R.id.btn_submit, R.id.ll_back})
    public void OnClick(View v) {
        editext = et_content.getText().toString();
        phone = et_complain_phone.getText().toString();
        // Empty content is reported before the phone, so a bad phone number is only flagged once
        // some content has been entered.
        switch (v.getId()) {
            case R.id.btn_submit:
                if (!TextUtils.isEmpty(editext)) {
                    if (CheckUtil.isMobileNO(phone)) {
                        ToastUtils.show(this, "提交成功，谢谢你的反馈！");
                        finish();
                    } else {
                        ToastUtils.show(this, "请输入联系电话");
                    }

                } else {
                    ToastUtils.show(this, "请输入反馈内容");
                }

                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }


    @Override
    protected void handler(Message msg) {

    }
}
