/*
 * Shows the users who follow the current user and lets each row follow back or cancel a follow.
 * initView builds the RecyclerView and adapter first, then sends the list request. Every request
 * passes the shared handler and a numeric tag, and handler(Message) branches on msg.what: 105 for
 * the list, 107 for follow and 108 for cancel. The adapter is built over fansList itself, so the
 * list is refilled in place. After a successful follow or cancel, the whole list is cleared and
 * fetched again rather than patched row by row.
 */
package com.d.chongkk.fragment.my;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.d.chongkk.R;
import com.d.chongkk.adapter.FriendFansAdapter;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.MyFansBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：关注我的
 */
public class MyFansFragment extends LazyLoadFragment {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    FriendFansAdapter friendFansAdapter;
    /**
     * Backing list handed to friendFansAdapter. It is only cleared and refilled, never replaced,
     * so the adapter and this fragment keep seeing the same rows.
     */
    List<MyFansBean.BodyBean> fansList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_and_fans;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // getRecFan runs first so that friendFansAdapter exists before a 105 reply reaches handler
        // and calls setData on it.
        getRecFan();
        getList();
    }

    /**
     * Nothing is done here; the list is loaded from initView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    //Adapter
    private void getRecFan() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        friendFansAdapter = new FriendFansAdapter(getActivity(), R.layout.item_friend_person, fansList);
        rv_list.setAdapter(friendFansAdapter);
        FriendFansAdapter.OnItemClick(new AnJianInter() {
            @Override
            public void TextClick(int i) {
                // The click passes the row index. Type 1 on that row sends a follow, and any other
                // type sends a cancel for that row's user.
                if (fansList.get(i).getType() == 1) {
                    GuanZhu(fansList.get(i).getUserId(), fansList.get(i).getNickName());
                } else {
                    CancelGuanzhu(fansList.get(i).getUserId());
                }
            }
        });
    }

    //关注我的列表
    private void getList() {
        JSONObject object = new JSONObject();
        try {
            // userId is the locally stored "userid". A JSONException is only printed, so the
            // request is still sent with whatever fields were set.
            object.put("userId", SPUtils.getInstance().getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tag 105 routes the reply to the list branch of handler.
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/attention/attentionMe", object.toString(), handler, 105, getActivity(), false, this);
    }

    //取消关注
    private void CancelGuanzhu(String gzuid) {
        JSONObject object = new JSONObject();
        try {
            object.put("currentUserId", SPUtils.getInstance().getString("userid"));
            object.put("targetUserId", gzuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tag 108 routes the reply to the cancel branch of handler.
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/attention/cancel", object.toString(), handler, 108, getActivity(), false, this);
    }


    //关注
    private void GuanZhu(String gzuid, String nickName) {
        JSONObject object = new JSONObject();
        try {
            object.put("sourceId", SPUtils.getInstance().getString("userid"));
            object.put("targetId", gzuid);
            // path is sent as the same fixed text with every follow request, alongside the
            // follower, target and target nickname.
            object.put("path", "站内动态");
            object.put("targetNickName", nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tag 107 routes the reply to the follow branch of handler.
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/attention/attention", object.toString(), handler, 107, getActivity(), false, this);
    }


    @Override
    protected void handler(Message msg) {

        if (msg.what == 105) {
            Log.i("关注我的列表: ", "关注我的列表: " + msg.obj.toString());
            // The reply text is parsed with fastjson into MyFansBean. Only code 200 touches the
            // list; any other code is dropped without a message.
            MyFansBean nfbean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MyFansBean.class);
            if (nfbean.getCode() == 200) {
                List<MyFansBean.BodyBean> fbody = nfbean.getBody();
                // Clearing and then adding keeps the same list object the adapter holds. A null or
                // empty body leaves it empty, so setData then shows no rows.
                if (fansList != null && fansList.size() > 0) {
                    fansList.clear();
                }
                if (fbody != null && fbody.size() > 0) {
                    fansList.addAll(fbody);
                }
                friendFansAdapter.setData(fansList);
            }
        }

        //关注
        if (msg.what == 107) {
            Log.i("", "关注信息: " + msg.obj.toString());
            MsgLoginBean sersearcbean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (sersearcbean.getCode() == 200) {
                ToastUtils.show(getActivity(), sersearcbean.getMsg());
                // On success the rows are emptied and redrawn at once, so the old follow states
                // vanish. getList then refills the list through the 105 branch. On failure the
                // list is left as it was and only the server's message is shown.
                fansList.clear();
                friendFansAdapter.notifyDataSetChanged();
                getList();
            } else {
                ToastUtils.show(getActivity(), sersearcbean.getMsg());
            }
        }
        //取消关注
        if (msg.what == 108) {
            Log.i("取消关注信息", "取消关注信息: " + msg.obj.toString());
            MsgLoginBean sersearcbean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (sersearcbean.getCode() == 200) {
                // Same refresh as the follow branch, except that the toast is shown after the new
                // list request has been sent.
                fansList.clear();
                friendFansAdapter.notifyDataSetChanged();
                getList();
                ToastUtils.show(getActivity(), sersearcbean.getMsg());
            } else {
                ToastUtils.show(getActivity(), sersearcbean.getMsg());

            }
        }
    }

}
