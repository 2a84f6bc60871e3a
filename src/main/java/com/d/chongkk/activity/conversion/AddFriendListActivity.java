/*
 * Shows the users who follow the current user and lets each row follow or unfollow them. initView
 * sets up the RecyclerView with an adapter that shares fansList, then requests the follower list
 * with code 105. Tapping a row sends a follow request (107) or a cancel request (108), chosen by
 * the row's type. A successful reply to either one reloads the list through getList. Every reply
 * comes back through handler, which picks a branch from the what code given to
 * HttpUtil.requestJsonPost.
 */
package com.d.chongkk.activity.conversion;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.adapter.MyFansAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.AddFriendListBean;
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

public class AddFriendListActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    List<AddFriendListBean.BodyBean> databean = new ArrayList<>();
    MyFansAdapter adapter;
    /**
     * The adapter is built on this same list instance, and handler clears and refills it in place
     * rather than replacing it, so the adapter always holds the list that changes.
     */
    List<MyFansBean.BodyBean> fansList = new ArrayList<>();
    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("粉丝");
        // getRec must run first, because the 105 branch of handler calls adapter.setData, and
        // adapter is only assigned in getRec.
        getRec();
        getList();
    }

    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyFansAdapter(this,R.layout.item_add_friend,   fansList);
        rv_list.setAdapter(adapter);
        // The callback receives the tapped position and indexes fansList directly, so it relies on
        // the adapter showing fansList in the same order.
        adapter.AddFriendClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                // Only type 1 leads to a follow request, which needs both the user id and the
                // nickname; any other value, such as 0 or 2, sends a cancel with just the user id.
                if (fansList.get(position).getType()==1){
                    GuanZhu(fansList.get(position).getUserId(),fansList.get(position).getNickName());
                }else {
                    CancelGuanzhu(fansList.get(position).getUserId());
                }

            }
        });
    }

    /**
     * Builds the follow body from the stored current user id as source and the row's user as
     * target. If a put throws, the trace is printed and the body is sent with only the keys added
     * so far.
     */
    private void GuanZhu(String userid, String nick) {
        JSONObject object = new JSONObject();
        try {
            object.put("sourceId", SPUtils.getInstance().getString("userid"));
            object.put("targetId",userid);
            object.put("path","站内动态");
            object.put("targetNickName",nick);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Code 107 sends the reply to the follow branch of handler.
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/attention/attention", object.toString(), handler, 107, this, false, AddFriendListActivity.this);

    }

    /**
     * Uses different key names (currentUserId, targetUserId) than the follow body, and code 108
     * for its reply.
     */
    private void CancelGuanzhu(String userid) {
        JSONObject object = new JSONObject();
        try {
            object.put("currentUserId", SPUtils.getInstance().getString("userid"));
            object.put("targetUserId", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/attention/cancel", object.toString(), handler, 108, this, false, AddFriendListActivity.this);

    }

    @OnClick(R.id.ll_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Asks the server for everyone who follows the stored user id; the reply arrives as code 105.
     */
    private void getList() {
        JSONObject object =new JSONObject();
        try {
            object.put("userId",SPUtils.getInstance().getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/attention/attentionMe", object.toString(), handler, 105, this, false, AddFriendListActivity.this);

    }

    @Override
    protected void handler(Message msg) {
        if (msg.what==105){
            Log.i("关注我的列表: ","关注我的列表: "+msg.obj.toString());
            MyFansBean jsObj = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MyFansBean.class);
            // On any code other than 200, fansList keeps its old rows.
            if (jsObj.getCode()==200){
                List<MyFansBean.BodyBean> body = jsObj.getBody();
                // Clearing before addAll makes a reload replace the rows instead of appending: 5
                // old rows plus a reply of 3 leaves 3. A null or empty body leaves the list empty.
                if (fansList!=null){
                    if (fansList.size()>0){
                        fansList.clear();
                    }
                }
                if (body!=null){
                    if (body.size()>0){
                        fansList.addAll(body);
                    }
                }
                adapter.setData(fansList);
            }

        }
        if (msg.what==107){
            Log.i("","关注信息: "+msg.obj.toString());
            MsgLoginBean jsObj = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (jsObj.getCode() == 200) {
                ToastUtils.show(this, jsObj.getMsg());
                // Reloading refetches each row's type after the change; on failure only the server
                // message is shown.
                getList();
            } else {
                ToastUtils.show(this, jsObj.getMsg());
            }
        }
        if (msg.what==108){
            Log.i("取消关注信息","取消关注信息: "+msg.obj.toString());
            MsgLoginBean jsObj = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (jsObj.getCode() == 200) {
                // Same reload as after a follow; here the list is requested before the toast is
                // shown.
                getList();
                ToastUtils.show(this, jsObj.getMsg());

            } else {
                ToastUtils.show(this, jsObj.getMsg());
            }
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_friend;
    }
}
