/*
 * Shows two lists for the signed-in user, with a tab for each: the users they follow and the users
 * following them. A row can follow or unfollow that user, or open their home page. The starting
 * tab comes from the frr extra; choosing a tab swaps in that tab's adapter and requests its list.
 * Every server reply comes back through handler keyed by message.what. Codes 106 and 105 fill
 * attList or fansList, while 107 and 108 report a follow or unfollow and then reload the current
 * tab.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.FriendFansAdapter;
import com.d.chongkk.adapter.FriendPersonAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.MyAttentionBean;
import com.d.chongkk.bean.MyFansBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.FeedIdInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendPersonActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_select_attention)
    TextView tv_select_attention;
    @BindView(R.id.tv_select_line)
    TextView tv_select_line;
    @BindView(R.id.tv_select_fans)
    TextView tv_select_fans;
    @BindView(R.id.tv_unselect_line)
    TextView tv_unselect_line;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Only the adapter for the tab on display is attached to rv_list; the other may still be null.
     */
    FriendPersonAdapter adapter;
     FriendFansAdapter friendFansAdapter;
    /**
     * Current tab: "1" means followed users, and any other value means fans. It picks the request
     * in getList and is reused to reload after follow changes.
     */
    String frr;
    /**
     * Counts passed in by the caller and shown on the tabs until a list reply replaces the current
     * tab's count with its list size.
     */
    int GZ;
    int FANS;

    /**
     * Both lists are shared with their adapters. Each list reply clears both, so only the tab on
     * screen holds rows.
     */
    List<MyFansBean.BodyBean> fansList = new ArrayList<>();
    List<MyAttentionBean.BodyBean> attList = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText(SPUtils.getInstance().getString("nick"));
        frr = getIntent().getStringExtra("frr");
        GZ    = getIntent().getIntExtra("GZ",0);
        FANS    = getIntent().getIntExtra("FANS",0);
        tv_select_attention.setText("关注 "+GZ);
        tv_select_fans.setText("粉丝 "+FANS);
        // The adapter is set up before getList so it exists when the reply reaches handler.
        if(frr.equals("1")){
            getRecAtt();
            tv_select_line.setVisibility(View.VISIBLE);
            tv_unselect_line.setVisibility(View.GONE);
            tv_select_attention.setTypeface(Typeface.DEFAULT_BOLD);
            tv_select_fans.setTypeface(Typeface.DEFAULT);
            tv_select_attention.setTextColor(ContextCompat.getColor(this,R.color.colorBlack));
            tv_select_fans.setTextColor(ContextCompat.getColor(this,R.color.colorfans));
        }else{
            getRecFan();
            tv_select_line.setVisibility(View.GONE);
            tv_unselect_line.setVisibility(View.VISIBLE);
            tv_select_fans.setTypeface(Typeface.DEFAULT_BOLD);
            tv_select_attention.setTypeface(Typeface.DEFAULT);
            tv_select_fans.setTextColor(ContextCompat.getColor(this,R.color.colorBlack));
            tv_select_attention.setTextColor(ContextCompat.getColor(this,R.color.colorfans));
        }
        getList(frr);
    }

    private void getRecFan() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        friendFansAdapter = new FriendFansAdapter(this,R.layout.item_friend_person,fansList);
        rv_list.setAdapter(friendFansAdapter);
        friendFansAdapter.OnItemClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                // A type of 1 sends a follow request for that fan; any other type sends an
                // unfollow.
                if(fansList.get(position).getType()==1){
                    GuanZhu(fansList.get(position).getUserId(),fansList.get(position).getNickName());
                }else{
                    CancelGuanzhu(fansList.get(position).getUserId());
                }

            }
        });
        friendFansAdapter.onImageClick(new FeedIdInter() {
            @Override
            public void onClicks(int position, String feeduserid) {
                // Opens the home page of the row's user, read from fansList by position rather
                // than from the feeduserid argument.
                startActivity(new Intent(FriendPersonActivity.this, UserHomePagerActivity.class).putExtra("userid",fansList.get(position).getUserId()));
            }
        });

    }

    private void getRecAtt() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendPersonAdapter(this,R.layout.item_friend_person,attList);
        rv_list.setAdapter(adapter);
        adapter.OnItemClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                // On the followed list, every row action is an unfollow.
                CancelGuanzhu(attList.get(position).getUserId());
            }
        });

        adapter.onImageClick(new FeedIdInter() {
            @Override
            public void onClicks(int position, String feeduserid) {
                startActivity(new Intent(FriendPersonActivity.this, UserHomePagerActivity.class).putExtra("userid",attList.get(position).getUserId()));
            }
        });
    }

    private void CancelGuanzhu(String userId) {
        JSONObject object = new JSONObject();
        try {
            object.put("currentUserId", SPUtils.getInstance().getString("userid"));
            // Body is {currentUserId, targetUserId}; tag 108 carries the reply back to handler.
            object.put("targetUserId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/attention/cancel", object.toString(), handler, 108, this, false, this);

    }

    private void GuanZhu(String userId, String nickName) {
        JSONObject object = new JSONObject();
        try {
            // Body names the source and target users, a fixed path label and the target's nick
            // name; tag 107 carries the reply back.
            object.put("sourceId", SPUtils.getInstance().getString("userid"));
            object.put("targetId",userId);
            object.put("path","站内动态");
            object.put("targetNickName",nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/attention/attention", object.toString(), handler, 107, this, false,this);

    }

    private void getList(String frr) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getInstance().getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tag 106 is used for followed users and 105 for fans; handler picks its branch from this
        // tag.
        if(frr.equals("1")){
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/attention/myAttention", object.toString(), handler, 106, this, false,this);

        }else{
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/attention/attentionMe", object.toString(), handler, 105, this, false,this);
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_my_attention, R.id.ll_my_fans})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_my_attention:
                tv_select_line.setVisibility(View.VISIBLE);
                tv_unselect_line.setVisibility(View.GONE);
                tv_select_attention.setTypeface(Typeface.DEFAULT_BOLD);
                tv_select_fans.setTypeface(Typeface.DEFAULT);
                tv_select_attention.setTextColor(ContextCompat.getColor(this,R.color.colorBlack));
                tv_select_fans.setTextColor(ContextCompat.getColor(this,R.color.colorfans));
                // frr is set before getRecAtt and getList so that later follow and unfollow
                // reloads stay on this tab.
                frr="1";
                getRecAtt();
                getList(frr);
                break;
            case R.id.ll_my_fans:
                tv_select_line.setVisibility(View.GONE);
                tv_unselect_line.setVisibility(View.VISIBLE);
                tv_select_fans.setTypeface(Typeface.DEFAULT_BOLD);
                tv_select_attention.setTypeface(Typeface.DEFAULT);
                tv_select_fans.setTextColor(ContextCompat.getColor(this,R.color.colorBlack));
                tv_select_attention.setTextColor(ContextCompat.getColor(this,R.color.colorfans));
                // Same steps as the followed tab; frr "2" makes later reloads fetch the fans list.
                frr="2";
                getRecFan();
                getList(frr);
                break;
        }
    }
    @Override
    protected void handler(Message message) {
        if (message.what == 106) {
            Log.i("我关注的列表: ","我关注的列表: "+message.obj.toString());
            MyAttentionBean bean = com.alibaba.fastjson.JSONObject.parseObject(message.obj.toString(),MyAttentionBean.class);
            if(bean.getCode()==200){
                List<MyAttentionBean.BodyBean> body = bean.getBody();
                // Clearing both lists keeps the hidden tab from showing old rows if its adapter is
                // attached again. A null or empty body leaves attList empty.
                if (fansList!= null&& fansList.size() > 0) {
                    fansList.clear();
                }
                if (attList!= null&& attList.size() > 0) {
                    attList.clear();
                }
                if(body!=null&&body.size()>0){
                    attList.addAll(body);
                }
                // The tab count now shows the real list size, replacing the GZ extra; for example,
                // 3 rows gives "关注 3".
                tv_select_attention.setText("关注 "+attList.size());
                // Uses adapter, which getRecAtt created before this request was sent.
                adapter.setData(attList);
            }
        }
        if (message.what == 105) {
            Log.i("关注我的列表: ","关注我的列表: "+message.obj.toString());
            MyFansBean bean = com.alibaba.fastjson.JSONObject.parseObject(message.obj.toString(),MyFansBean.class);
            if(bean.getCode()==200){
                List<MyFansBean.BodyBean> body = bean.getBody();
                if (attList!= null&& attList.size() > 0) {
                    attList.clear();
                }
                if (fansList!= null&& fansList.size() > 0) {
                    fansList.clear();
                }
                if(body!=null&&body.size()>0){
                   fansList.addAll(body);
                }
                tv_select_fans.setText("粉丝 "+fansList.size());
                // Uses friendFansAdapter, which getRecFan created before this request was sent.
                friendFansAdapter.setData(fansList);
            }
        }
        if(message.what==107){
            Log.i("","关注信息: "+message.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(message.obj.toString(),MsgLoginBean.class);
            if(bean.getCode()==200){
                ToastUtils.show(this,bean.getMsg());
                // On success the current tab is fetched again, so row types and the tab count
                // reflect the change. The server's msg is shown whether or not the code is 200.
                getList(frr);
            }else{
                ToastUtils.show(this,bean.getMsg());
            }
        }

        if(message.what==108){
            Log.i("取消关注信息","取消关注信息: "+message.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(message.obj.toString(),MsgLoginBean.class);
            if(bean.getCode()==200){
                // As with a follow, success reloads the current tab; on the followed tab the
                // unfollowed user drops out of the list.
                getList(frr);
                ToastUtils.show(this,bean.getMsg());
            }else{
                ToastUtils.show(this,bean.getMsg());
            }
        }
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_friend_person;
    }


}
