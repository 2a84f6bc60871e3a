/*
 * Lists who fed the user's pets. initView builds the list, asks the server for the records and
 * marks system conversation "6" as read. The reply arrives in handler with what 56, which refills
 * the list and shows tv_empty when nothing came back.
 */
package com.d.chongkk.activity.conversion;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.UserGainAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.UserGainBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 投食消息 - who fed the current user's pets (opened by the system message of target "6"). The
 * records come from the same request as the home screen's feeding notice.
 */
public class UserGainActivity extends BaseActivity {
    LinearLayout back;
    TextView title;
    RecyclerView rv_list;
    TextView tv_empty;
    UserGainAdapter adapter;
    /**
     * The same instance is passed to the adapter, so clear and addAll change what it shows before
     * setData hands it over again.
     */
    List<UserGainBean.BodyBean> databean = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_gain;
    }

    @Override
    public void initView() {
        super.initView();
        back = findViewById(R.id.ll_back);
        title = findViewById(R.id.tv_title);
        rv_list = findViewById(R.id.rv_list);
        tv_empty = findViewById(R.id.tv_empty);
        title.setText("投食");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserGainAdapter(this, R.layout.item_user_gain, databean);
        rv_list.setAdapter(adapter);
        // The records carry no user id, so a tap on the feeder's avatar has nowhere to go.
        UserGainAdapter.onClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
            }
        });
        // Requested only once, in initView, so records added while the screen is open appear only
        // after it is reopened.
        getList();
        // The result is not used; the list loads whether or not the unread mark is cleared.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "6", new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void getList() {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            // The id saved under the SP key "userid" selects whose records come back, and 56 is
            // the what value handler matches.
            params.put("userId", SPUtils.getInstance().getString("userid"));
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/hurlFood/userGain", params, handler, 56, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 56) {
            Log.i("", "投食信息: " + msg.obj.toString());
            UserGainBean bean = JSONObject.parseObject(msg.obj.toString(), UserGainBean.class);
            // Only code 200 touches the list; any other code leaves the previous rows and shows
            // the server's msg.
            if (bean.getCode() == 200) {
                databean.clear();
                // A null body is treated as an empty list, which shows tv_empty.
                if (bean.getBody() != null) {
                    databean.addAll(bean.getBody());
                }
                adapter.setData(databean);
                tv_empty.setVisibility(databean.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        }
    }
}
