/*
 * Hosts a RongIM private conversation opened from a URI: its last path segment names the
 * conversation type, and its query parameters give the title and targetId. On creation it asks the
 * server for the attention state between the current user and the target. The answer decides which
 * send listener is installed on the RongIM instance: chat lets every message through, while Nochat
 * blocks sending once the last three messages include none from the target. Nochat keeps those
 * senders' ids in the static sendid list, which is refreshed by asynchronous history queries. On
 * exit, the message whose id is held in BaseWebActivity.messId is deleted if that id is non-zero.
 */
package com.d.chongkk.activity.conversion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.bean.CheckAttenBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationActivity extends FragmentActivity {

    Conversation.ConversationType mConversationType;
    private String title;
    private String id;
    Message messageInfo;
    Message messages;
    String contentText;
    MessageContent content;
    MessageContent content2;
    /**
     * Static, so it is shared by all instances. It holds the sender ids of the newest messages
     * fetched with a count of 3, so it has at most three entries after each refill.
     */
    public static List<String> sendid = new ArrayList<>();
    LinearLayout ll_backs;
    TextView tv_title;
    ImageView iv_message_friend_list;
    private int sendMes = 1;
    public final int MSG_DOWN_FAIL = 0x1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置该界面显示 Input Method 的模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.conversation);
        Utils.fullScreen(this, getResources().getColor(R.color.transparent), true);
        ll_backs = (LinearLayout) findViewById(R.id.ll_backs);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_message_friend_list = (ImageView) findViewById(R.id.iv_message_friend_list);
        Intent intent = getIntent();
        // finish does not end onCreate, which is why the rest of the setup sits in the else
        // branch.
        if (intent == null || intent.getData() == null)
            finish();
        else {
            // Uppercasing with Locale.US turns a segment such as "private" into "PRIVATE" to match
            // the enum constant, whatever the device locale. valueOf throws if the segment is not
            // a constant name.
            mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
            title = intent.getData().getQueryParameter("title");
            // This id is used by the check request, the profile button and every history query and
            // inserted message below.
            id = intent.getData().getQueryParameter("targetId");
            tv_title.setText(title);
            ll_backs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            iv_message_friend_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConversationActivity.this, UserHomePagerActivity.class);
                    intent.putExtra("userid", id);
                    startActivity(intent);
                }
            });
            // Runs only when the intent had data, after the title and buttons are set up.
            CheckAtt();
        }
    }

    private void CheckAtt() {
        JSONObject object = new JSONObject();
        try {
            object.put("currentUserId", SPUtils.getInstance().getString("userid"));
            object.put("targetUserId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(HttpUtil.JSON, object.toString());
        // With visitswitch absent, the default 1 makes the check run. With any other stored value,
        // no request is made and this activity installs no send listener.
        if (SPUtils.getInstance().getInt("visitswitch", 1) == 1) {
            OkGo.<String>post("http://203.0.113.1:8080/ckk/attention/check")
                    .tag(this)
                    .upRequestBody(body)
                    .headers("token", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.i("查询好友信息", "查询好友信息: " + response.body().toString());
                            // The reply is parsed before the id test, so it is parsed even when
                            // the check result is not used.
                            CheckAttenBean jsObj = com.alibaba.fastjson.JSONObject.parseObject(response.body().toString(), CheckAttenBean.class);
                            // Target id "10" always gets the open chat listener, whatever the
                            // check returns. For other ids, a false body installs the limited
                            // listener.
                            if (id.equals("10")) {
                                chat();
                            } else {
                                if (!jsObj.isBody()) {
                                    Nochat();
                                } else {
                                    chat();
                                }
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }
    }

    /**
     * Installs a listener that passes every outgoing message through unchanged; its history query
     * only logs how many messages came back.
     */
    private void chat() {
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                Log.i("", "onSuccess: " + message.toString());
                String contentText = message.getContent().toString();
                RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, id, message.getMessageId(), 3, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        Log.i("", "onSuccess: " + messages.size());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                // Returning the message unchanged lets it be sent.
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                Log.i("", "onSuccess: " + sentMessageErrorCode + message.toString());
                return false;
            }
        });

    }

    /**
     * Sets up the limited chat. The two notices are built once here and inserted later by the send
     * listener.
     */
    public void Nochat() {
        content = InformationNotificationMessage.obtain("对方没有关注你，在收到回复前只能发送3条消息");
        content2 = InformationNotificationMessage.obtain("你已发送3条消息，需对方关注或回复后才能正常聊天");
        // Fills sendid before any send, so the first decision in onSend uses the current history.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, id, 0, 3, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                Log.i("", "onSuccess: " + messages.size());
                sendid.clear();
                for (int i = 0; i < messages.size(); i++) {
                    sendid.add(messages.get(i).getSenderUserId());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("", "onSuccess: " + errorCode);
            }
        });
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                Log.i("", "onSuccess: " + message.toString());
                Log.i("", "消息类型: " + message.getObjectName());
                contentText = message.getContent().toString();

                // The query is asynchronous. Its result refills sendid for the next send, while
                // the decision below uses the sendid left by the previous fetch.
                RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, id, message.getMessageId(), 3, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        Log.i("", "onSuccess: " + messages.size());
                        sendid.clear();
                        // An empty history before this message inserts the first notice into the
                        // conversation.
                        if (messages.size() == 0) {
                            RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, id, SPUtils.getInstance().getString("userid"), content);
                        }
                        for (int i = 0; i < messages.size(); i++) {
                            sendid.add(messages.get(i).getSenderUserId());
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.i("", "onSuccess: " + errorCode);
                    }
                });
                // Fewer than three senders means the message is sent. Example: [me, me] sends;
                // [me, target, me] sends because the target has written; [me, me, me] is blocked.
                if (sendid.size() < 3) {
                    return message;
                } else {
                    if (sendid.contains(id)) {
                        return message;
                    } else {
                        // When blocked, a second notice is inserted, and the message content is
                        // stored as a failed outgoing message, so it appears in the chat as
                        // unsent.
                        RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, id, SPUtils.getInstance().getString("userid"), content2);
                        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, id, Message.SentStatus.FAILED, message.getContent(), new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onSuccess(Message message) {
                                Log.i("", "onSuccess: " + message.toString());
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Log.i("", "onSuccess: " + errorCode);
                            }
                        });
                        // Returning null stops the message from being sent.
                        return null;
                    }

                }

            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                Log.i("", "onSuccess: " + sentMessageErrorCode + message.toString());
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Zero means there is nothing to delete; any other value is removed as a single-element id
        // array.
        if (BaseWebActivity.messId != 0) {
            int[] mids = {BaseWebActivity.messId};
            RongIM.getInstance().deleteMessages(mids);
        }

    }
}
