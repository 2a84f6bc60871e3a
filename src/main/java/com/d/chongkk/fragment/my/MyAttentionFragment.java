/*
 * Shows the logged-in user's followed users in a list, and tapping a row unfollows that user.
 * initView sets up the RecyclerView and adapter over attList, then posts the list request; its
 * reply reaches handler tagged 106. The row callback posts a cancel request whose reply comes back
 * tagged 108. On success, that reply empties the list and asks for it again. attList is the same
 * list object the adapter was built on, so it is always cleared and refilled in place, never
 * replaced.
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
import com.d.chongkk.adapter.FriendPersonAdapter;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.MyAttentionBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAttentionFragment extends LazyLoadFragment {

    /**
     * Filled in by MyAttentionFragment_ViewBinding from R.id.rv_list, so it is set before initView
     * runs.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_lists;
    FriendPersonAdapter adapter;
    /**
     * This list belongs to both the fragment and the adapter: the adapter indexes it, and the tap
     * callback reads user ids from it by the same position.
     */
    List<MyAttentionBean.BodyBean> attList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_and_fans;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // getRecAtt runs first so adapter is non-null when the 106 reply reaches handler and calls
        // adapter.setData; lazyLoad is empty, so loading happens only here.
        getRecAtt();

        getList();
    }
    @Override
    protected void lazyLoad() {

    }

    private void getRecAtt(){
        rv_lists.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FriendPersonAdapter(getActivity(),R.layout.item_friend_person,attList);
        rv_lists.setAdapter(adapter);
        // The position passed back indexes attList directly, so it is only valid while the list
        // still matches what is shown.
        adapter.OnItemClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                CancelGuanzhu(attList.get(position).getUserId());
            }
        });
    }

    /**
     * 关注列表
     */
    private void getList(){
        // The request body is {"userId": stored id}; if put throws, the stack trace is printed and
        // the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getInstance().getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The tag 106 is how handler tells the list reply apart from the cancel reply.
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/attention/myAttention",jsonObject.toString(),handler,106,getActivity(),false,MyAttentionFragment.this);
    }

    /**
     * 取消关注
     * @param UserId
     */
    private void CancelGuanzhu(String UserId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentUserId",SPUtils.getInstance().getString("userid"));
            jsonObject.put("targetUserId",UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tagged 108; handler refreshes the list only if the reply code is 200.
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/attention/cancel",jsonObject.toString(),handler,108,getActivity(),false,MyAttentionFragment.this);
    }

    @Override
    protected void handler(Message msg) {

        //关注列表
        if (msg.what == 106){
            Log.i("我关注的列表: ","我关注的列表: "+msg.obj.toString());
            // The reply is parsed with fastjson; any code other than 200 is dropped without a
            // message.
            MyAttentionBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),MyAttentionBean.class);
            if (bean.getCode() == 200){
                List<MyAttentionBean.BodyBean> body = bean.getBody();

                // Clearing before adding makes a repeated load replace the rows rather than
                // append; a null or empty body leaves the list empty.
                if (attList != null && attList.size() > 0){
                    attList.clear();
                }

                if (body != null && body.size() > 0){
                    attList.addAll(body);
                }

                adapter.setData(attList);
            }

        }

        //关注
        if (msg.what == 107){
            Log.i("","关注信息: "+msg.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200){
                ToastUtils.show(getActivity(),bean.getMsg());
                attList.clear();
                getList();
            }else {
                ToastUtils.show(getActivity(),bean.getMsg());
            }
        }

        //取消关注
        if (msg.what == 108){
            Log.i("取消关注信息","取消关注信息: "+msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200){
                // The list is emptied and the adapter notified at once, so the old rows disappear
                // before the new list arrives under tag 106.
                attList.clear();
                adapter.notifyDataSetChanged();
                getList();
                ToastUtils.show(getActivity(),msgLoginBean.getMsg());
            }else {
                ToastUtils.show(getActivity(),msgLoginBean.getMsg());
            }
        }
    }
}
