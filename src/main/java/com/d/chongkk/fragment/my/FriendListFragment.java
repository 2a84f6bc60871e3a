/*
 * Shows the current user's friend list in a RecyclerView. initView builds the adapter, then sends
 * one JSON request whose reply comes back to handler under what 109. The adapter is given the same
 * beans list the fragment fills, so positions from its callbacks index straight into beans. The
 * chat callback opens a RongIM private chat and the row callback opens the user's home page.
 * lazyLoad is empty, so loading starts as soon as the view is set up.
 */
package com.d.chongkk.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.FriendListFragAdapter;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.FriendListFragBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class FriendListFragment extends LazyLoadFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    List<FriendListFragBean.BodyBean> beans = new ArrayList<>();
    FriendListFragAdapter adapter;

    @Override
    protected void initView(View v, Bundle savedInstanceState) {

        // getRec must come first so adapter exists by the time handler calls setData on the reply.
        getRec();
        getList();

    }

    private void getRec() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FriendListFragAdapter(getActivity(), R.layout.item_friend_list, beans);
        rv.setAdapter(adapter);
        // edit is the chat button and Item the row tap; both read userId from beans at the
        // adapter-reported position.
        adapter.onChatClick(new AddressInter() {
            @Override
            public void edit(int position) {
                RongIM.getInstance()
                        .startPrivateChat(getActivity(), beans.get(position).getUserId(), beans.get(position).getNickName());
            }

            @Override
            public void Item(int position) {
                Intent intent = new Intent(getActivity(), UserHomePagerActivity.class);
                intent.putExtra("userid", beans.get(position).getUserId());
                startActivity(intent);
            }
        });
    }

    private void getList() {
        if (NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();
            // The request body is {"userId": <value stored under "userid">}, sent as JSON.
            object.put("userId", (SPUtils.getInstance().getString("userid")));
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/attention/friend", object.toString(), handler, 109, getActivity(), false, this);
        } else {
            // When offline no request is sent, so the list stays empty and only a toast is shown.
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 109) {
            Log.i("", "好友列表页面: " + msg.obj.toString());
            FriendListFragBean bean = JSONObject.parseObject(msg.obj.toString(), FriendListFragBean.class);
            if (bean.getCode() == 200) {
                List<FriendListFragBean.BodyBean> body = bean.getBody();
                // A null or empty body leaves beans unchanged, but setData still runs below so the
                // adapter redraws.
                if (body != null && body.size() > 0) {
                    beans.addAll(body);
                }
                adapter.setData(beans);
            } else {
                // Any code other than 200 shows the server's msg text instead of touching the
                // list.
                ToastUtils.show(getActivity(), bean.getMsg());
            }
        }
    }
}
