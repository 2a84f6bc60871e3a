/*
 * Shows the list of users found by a search and lets the current user follow or unfollow them. The
 * records arrive as a serializable intent extra and are shown through a SearchUserAdapter. The
 * adapter's callback either opens the tapped user's home page or starts a follow or cancel request
 * for one row. The server reply reaches handler() with message code 107 or 108, which updates the
 * stored record for the row saved in selectItem and refreshes the list.
 */
package com.d.chongkk.activity.third;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.SearchUserAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.SearchUserBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//搜索用户列表
public class SearchUserListActivity extends BaseActivity {
    SearchUserAdapter searchUserAdapter;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_two)
    TextView tv_content_two;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;
    /**
     * Replaced in initView() by the list taken from the intent, so it may become null when no
     * extra was passed.
     */
    List<SearchUserBean.BodyBean.RecordsBean> recordsBeans = new ArrayList<>();
    /**
     * The row whose follow request is in flight; handler() uses it to pick which record to update
     * when the reply arrives.
     */
    int selectItem;
    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("发现筛选");
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        tv_content.setText("符合搜索条件的用户为空");
        tv_content_two.setVisibility(View.GONE);
        // The search screen sends its result list under the key "SearchUser"; the unchecked cast
        // assumes it holds RecordsBean items.
        recordsBeans = (List<SearchUserBean.BodyBean.RecordsBean>) getIntent().getSerializableExtra("SearchUser");
        // A missing or empty result list shows the no_souce placeholder, whose text was set just
        // above, and no adapter is created.
        if(recordsBeans == null||recordsBeans.size()==0){
            no_souce.setVisibility(View.VISIBLE);
        }else {
            searchUserAdapter = new SearchUserAdapter(this, R.layout.item_search_user, recordsBeans);
            rv_list.setAdapter(searchUserAdapter);
        }
        searchUserAdapter.OnClickItem(new AddressInter() {
            @Override
            public void Item(int itemPosition) {
                Intent intent_iask = new Intent(SearchUserListActivity.this, UserHomePagerActivity.class);
                intent_iask.putExtra("userid", recordsBeans.get(itemPosition).getId());
                startActivity(intent_iask);
            }

            @Override
            public void edit(int selectItem) {
                // The position is stored before the request is sent, because the reply only gives
                // the message code and not the row.
                SearchUserListActivity.this.selectItem = selectItem;
                // An isAttention of 0 means the user is not yet followed, so the tap follows; any
                // other value cancels the follow.
                if (recordsBeans.get(selectItem).getIsAttention() == 0) {
                    GuanZhu(recordsBeans.get(selectItem).getId(), recordsBeans.get(selectItem).getNickName());
                } else {
                    CancelGuanzhu(recordsBeans.get(selectItem).getId());
                }
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_user_list;
    }

    @OnClick({R.id.ll_back})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }

    }
    //关注
    private void GuanZhu(String userid, String nickName) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("sourceId", SPUtils.getInstance().getString("userid"));
            jsonObject.put("targetId", userid);
            jsonObject.put("path", "站内动态");
            jsonObject.put("targetNickName", nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/attention/attention", jsonObject.toString(), handler, 107, this, false, this);
    }

    /**
     * Posts an unfollow request from the logged-in id to the tapped user; handler() matches its
     * reply by code 108.
     */
    private void CancelGuanzhu(String userid) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("currentUserId", SPUtils.getInstance().getString("userid"));
            jsonObject.put("targetUserId", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/attention/cancel", jsonObject.toString(), handler, 108, this, false, this);
    }
    @Override
    protected void handler(Message msg) {
        if (msg.what == 107) {
            Log.i("", "关注信息: " + msg.obj.toString());
            // The reply is parsed with fastjson into MsgLoginBean, where code 200 means success;
            // any other code shows the server's msg as a toast.
            MsgLoginBean msgBeanLogin = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgBeanLogin.getCode() == 200) {
                // Success marks the row followed locally, for example selectItem 2 gets
                // isAttention 1, and the adapter redraws it.
                recordsBeans.get(selectItem).setIsAttention(1);
                searchUserAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(this,msgBeanLogin.getMsg());
            }

        }
        if (msg.what == 108) {
            Log.i("取消关注信息", "取消关注信息: " + msg.obj.toString());
            MsgLoginBean msgBeanLogin = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgBeanLogin.getCode() == 200) {
                // Unfollowing also sets isFriend to 0, so the row no longer shows the user as a
                // friend.
                recordsBeans.get(selectItem).setIsAttention(0);
                recordsBeans.get(selectItem).setIsFriend(0);
                searchUserAdapter.notifyDataSetChanged();
            } else {
              ToastUtils.show(this,msgBeanLogin.getMsg());
            }


        }
    }
}
