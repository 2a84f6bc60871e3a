/*
 * Lists paged records for the stored user id, with pull-to-refresh and load-more. initView calls
 * getRec to set up the RecyclerView, adapter and listeners, then getList to post the first
 * request, and marks one system conversation as read. handler accepts only replies tagged 61, the
 * code getList sends. It appends records to databean and stores the page count in maxPage, which
 * the load-more listener checks. no_network, no_comment and no_souce cover the offline, empty and
 * server-error cases.
 */
package com.d.chongkk.activity.conversion;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.MessageCommentAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MessageCommentBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCommentActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Current page sent to the server. Load-more raises it; an offline attempt or an error reply
     * lowers it again, but never below 1.
     */
    int page = 1;
    /**
     * Page count from the last successful reply. It stays 0 until then, so early load-more
     * attempts only toast.
     */
    int maxPage;
    MessageCommentAdapter adapter;
    @BindView(R.id.no_comment)
    RelativeLayout no_comment;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;
    /**
     * Shared with the adapter and read by position in the click listeners, so its order must match
     * the displayed rows.
     */
    List<MessageCommentBean.BodyBean.RecordsBean> databean = new ArrayList<>();


    @Override
    public void initView() {
        super.initView();
        title.setText("评论");
        back.setVisibility(View.VISIBLE);
        // getRec creates adapter, which handler needs, so it must run before getList.
        getRec();
        getList();
        // Clears unread status of the SYSTEM conversation with target id "5". The result callbacks
        // do nothing.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "5", new RongIMClient.ResultCallback<Boolean>() {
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
            rv_list.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject();
            try {
                // The body is {current: page, size: 20, data: {userId}}. Since "data" is not yet
                // present, accumulate simply stores jsonObject1.
                jsonObject.put("current", page);
                jsonObject.put("size", 20);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("userId", SPUtils.getInstance().getString("userid"));
                jsonObject.accumulate("data", jsonObject1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 61 is the message what that handler filters on; changing it here requires changing
            // the check in handler too.
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/message/comment", jsonObject.toString(), handler, 61, MessageCommentActivity.this, false, MessageCommentActivity.this);
        } else {
            rv_list.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            // Rolls back a load-more increment. For example, page 3 becomes 2 again, so retrying
            // requests 3.
            if (page > 1) {
                page--;
            }
            ToastUtils.show(MessageCommentActivity.this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }

    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));//布置线性布局
        adapter = new MessageCommentAdapter(this, R.layout.item_message_comment, databean);
        rv_list.setAdapter(adapter);

        // Item opens the detail screen for the row's dynamicId with the current user id; edit
        // opens the home page of the row's userId.
        adapter.onClick(new AddressInter() {
            @Override
            public void Item(int getClickItem) {
                Intent intent = new Intent(MessageCommentActivity.this, SearchDetailActivity.class);
                intent.putExtra("dataId", databean.get(getClickItem).getDynamicId());
                intent.putExtra("dataUserId", SPUtils.getInstance().getString("userid"));
                startActivity(intent);
            }

            @Override
            public void edit(int getClickItem) {
                Intent intent = new Intent(MessageCommentActivity.this, UserHomePagerActivity.class);
                intent.putExtra("userid", databean.get(getClickItem).getUserId());
                startActivity(intent);
            }

        });

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Starts over at page 1 with an empty list, so the fresh first page is not
                // appended after old rows.
                page = 1;
                databean.clear();
                adapter.notifyDataSetChanged();
                getList();
                // The refresh indicator is stopped as soon as the request is queued, before any
                // data returns.
                refreshlayout.finishRefresh();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With maxPage 2: page 1 goes to 2, and a further pull sees 2 < 2 as false and
                // shows the last-page toast. finishLoadMore runs either way.
                if (page < maxPage) {
                    page++;
                    getList();
                } else {
                    ToastUtils.show(MessageCommentActivity.this, "已是最后一页");
                }
                refreshlayout.finishLoadMore();
            }

        });

    }

    @Override
    protected void handler(Message message) {
        // Messages with any other what are ignored entirely.
        if (message.what == 61) {

            RecommendFragment.i("", "评论列表: " + message.obj.toString());
            MessageCommentBean commentBean = com.alibaba.fastjson.JSONObject.parseObject(message.obj.toString(), MessageCommentBean.class); //Json转化为Bean值
            if (commentBean.getCode() == 200) {
                MessageCommentBean.BodyBean body = commentBean.getBody();
                if (body != null) {
                    // maxPage is updated from each successful body.
                    maxPage = body.getPages();
                    List<MessageCommentBean.BodyBean.RecordsBean> records = body.getRecords();
                    if (records != null && records.size() > 0) {
                        // New records are appended to what is already shown.
                        databean.addAll(records);
                        no_comment.setVisibility(View.GONE);
                        refreshlayout.setVisibility(View.VISIBLE);
                        adapter.setData(databean);
                    } else {
                        // An empty page hides the refresh layout and shows no_comment even when
                        // earlier pages are already listed.
                        no_comment.setVisibility(View.VISIBLE);
                        refreshlayout.setVisibility(View.GONE);
                    }
                }
                // no_souce is cleared for every code-200 reply, including one with a null body.
                no_souce.setVisibility(View.GONE);
            } else {
                rv_list.setVisibility(View.GONE);
                no_souce.setVisibility(View.VISIBLE);
                // A non-200 code shows the server's msg and steps page back, so the same page is
                // requested next time.
                if (page > 1) {
                    page--;
                }
                ToastUtils.show(this, commentBean.getMsg());
            }
        }

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_comment;
    }


    /**
     * Only ll_back is bound; it finishes the activity.
     */
    @OnClick({R.id.ll_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

        }
    }


}
