/*
 * Sends a friend request to a user whose id and nickname arrive as intent extras, with the text
 * typed in et_content as the remark. A click on the add button posts the request only while the
 * network is connected; otherwise a toast is shown. handler treats any reply as the answer: code
 * 200 shows a sent notice and closes the screen, and any other code shows the server's message.
 */
package com.d.chongkk.activity.conversion;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

public class AddFriendVerityActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * Set from the intent extras in initView and read only when the request is built.
     */
    String friendId;
    String friendNick;
    String content;

    @Override
    public void initView() {
        super.initView();
        friendId = getIntent().getStringExtra("friendId");
        friendNick = getIntent().getStringExtra("friendNick");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_friend_verity;
    }


    @OnClick({R.id.ll_back, R.id.tv_add_friend})
    public void onCLick(View view) {
        // The text is read before the switch, so it is read on a back click too, although only the
        // add case uses it.
        content = et_content.getText().toString();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_add_friend:
                addFriend(content);
                break;
        }
    }

    private void addFriend(String content) {
        // When offline, no request is made and the screen stays open.
        if (NetworkUtils.isConnected()) {
            // This is the fastjson JSONObject, whose put throws no checked exception, so unlike
            // the other activities no try block is needed.
            JSONObject object = new JSONObject();
            object.put("acceptor", friendId);
            object.put("acceptorName", friendNick);
            // The sender's id and nickname come from the values stored under userid and nick.
            object.put("initiator", SPUtils.getInstance().getString("userid"));
            object.put("initiatorName", SPUtils.getInstance().getString("nick"));
            object.put("remark", content);
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/friend/add", object.toString(), handler, 57, this, false, AddFriendVerityActivity.class);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected void handler(Message msg) {

        Log.i("", "添加好友信息: " + msg.obj.toString());
        MsgLoginBean jsObj = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
        if (jsObj.getCode() == 200) {
            ToastUtils.show(this, "添加好友请求已发送");
            // The screen closes only on code 200, so after an error the user can edit the remark
            // and try again.
            finish();
        } else {
            ToastUtils.show(this, jsObj.getMsg());
        }
    }
}
