/*
 * Collects a code as text and returns it through setResult. The field is prefilled from the
 * starting Intent, the confirm button trims and checks the text, and only a non-empty value ends
 * the screen with a result; the back row just finishes.
 */
package com.d.chongkk.android;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.utils.ToastUtils;

/**
 * 扫一扫. This host has no camera, so the screen takes the code's text instead: typed into the
 * field, or handed over in the starting Intent as "codedContent". 确定 returns it to the caller
 * as RESULT_OK with String extra "codedContent", the way the scanner's callers read it. Back
 * returns nothing (RESULT_CANCELED).
 */
public class CaptureActivity extends BaseActivity {
    LinearLayout ll_back;
    TextView title;
    EditText et_code;
    TextView tv_sure;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initView() {
        super.initView();
        ll_back = findViewById(R.id.ll_back);
        title = findViewById(R.id.tv_title);
        et_code = findViewById(R.id.et_code);
        tv_sure = findViewById(R.id.tv_sure);
        ll_back.setVisibility(View.VISIBLE);
        title.setText("扫一扫");
        String content = getIntent().getStringExtra("codedContent");
        // Without the extra the field starts empty.
        if (content != null) {
            et_code.setText(content);
        }
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input of only spaces counts as empty and keeps the screen open
                // with a prompt.
                String text = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show(CaptureActivity.this, "请输入二维码内容");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("codedContent", text);
                // The result is set before finish so the caller's onActivityResult receives it.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void handler(Message msg) {

    }
}
