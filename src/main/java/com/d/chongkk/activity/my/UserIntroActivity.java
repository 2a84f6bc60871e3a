/*
 * Lets the user edit a personal introduction and return it to the screen that started this one.
 * initView sets up the title bar and pre-fills the editor from the "tv_person_indruce" extra. The
 * save button returns the text under "intro" with result code 102, and an empty text is refused
 * with a toast.
 */
package com.d.chongkk.activity.my;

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
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.utils.ToastUtils;

public class UserIntroActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;//返回键
    @BindView(R.id.tv_title)
    TextView title;//标题
    @BindView(R.id.tv_right_text)
    TextView rightText;//保存键
    @BindView(R.id.et_user_intro)
    EditText et_user_intro;
    @Override
    protected int getContentViewId(){
        return R.layout.activity_user_intro;
    }
    /**
     * Introduction passed in by the caller. It may be null, in which case the editor starts empty.
     */
    String tv_person_indruce;
    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("个人简介");

        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");
        tv_person_indruce = getIntent().getStringExtra("tv_person_indruce");
        if(tv_person_indruce!=null){
            // The incoming text goes through SearchDetailActivity.unicode2String before it is
            // shown, so the caller must send it in the form that method reads.
            et_user_intro.setText(SearchDetailActivity.unicode2String(tv_person_indruce));
        }
        et_user_intro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps intro in step with the editor, though onCLick reads the editor again
                // before using it.
                intro = s.toString();
            }
        });
    }
    @Override
    protected void handler(Message msg) {

    }
    String intro;
    @OnClick({R.id.ll_back,R.id.tv_right_text})
    public void onCLick(View view){
        // Read fresh on every click, so the value checked on save is the editor's current text
        // whatever the watcher last stored.
        intro = et_user_intro.getText().toString();
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_text:
                if(!TextUtils.isEmpty(intro)){
                    Intent intent = new Intent(this,EditorInfoActivity.class);
                    intent.putExtra("intro",intro);
                    // The caller's onActivityResult sees result code 102 with the text under
                    // "intro", and only a non-empty text gets this far.
                    setResult(102,intent);
                    finish();
                }else {
                    ToastUtils.show(this,"个人简介不能为空");
                }
                break;
        }
    }
}
