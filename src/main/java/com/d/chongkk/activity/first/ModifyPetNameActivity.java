/*
 * Lets the user type a pet nickname and returns it to the calling screen. A TextWatcher copies the
 * field's text into nick after every edit, and the save button reads that copy. A non-empty value
 * is put under "nick" with result code 102 and the screen closes. An empty or never-edited field
 * shows a toast and keeps the screen open.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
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
import com.d.chongkk.utils.ToastUtils;

/**
 * 修改宠物昵称
 */

public class ModifyPetNameActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_right_text)
    TextView rightText;
    @BindView(R.id.et_pet_nick)
    EditText et_pet_nick;
    /**
     * Last text seen by the watcher. It stays null until the first edit, which TextUtils.isEmpty
     * treats as empty.
     */
    String nick;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_pet_name;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("添加爱宠");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");

        et_pet_nick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged does anything; the other two callbacks are empty.
                nick = s.toString();
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_right_text})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_text:
                if (!TextUtils.isEmpty(nick)) {
                    // setResult hands this intent back to the activity that started this one for a
                    // result. The AddPetActivity component set on it plays no part in that
                    // delivery.
                    Intent intent = new Intent(this, AddPetActivity.class);
                    intent.putExtra("nick", nick);
                    setResult(102, intent);
                    finish();
                } else {
                    ToastUtils.show(ModifyPetNameActivity.this, "宠物昵称不能为空");
                }
                break;
        }
    }

    /**
     * This screen sends no requests, so it has no messages to handle.
     */
    @Override
    protected void handler(Message msg) {

    }
}
