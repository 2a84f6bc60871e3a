/*
 * Shows the user's blacklist in a RecyclerView with an IndexBar and floating section headers, and
 * lets the user open a listed user's home page or remove that user from the list. initView calls
 * getRec before getList, because the handler branch for what == 74 fills the shared beans list
 * that the adapter, IndexBar and SuspensionDecoration all read. A removal posts with what == 76;
 * on success the handler empties beans and calls getList again, so the list is rebuilt from the
 * server rather than edited in place. Both requests stop with a toast when there is no network.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.BlackListAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.FriendListBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.ContactListInter;
import com.d.chongkk.interfaces.SuspensionDecoration;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.view.IndexBar;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BlackListListActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.rv)
    RecyclerView mRv;
    private SuspensionDecoration mDecoration;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    RecyclerView.ItemDecoration itemDecorationAt;
    BlackListAdapter adapter;

    /**
     * Single list instance shared by the adapter, the SuspensionDecoration and the IndexBar. It is
     * filled and cleared in place, so every holder sees the same data without being handed a new
     * list.
     */
    List<FriendListBean.BodyBean> beans = new ArrayList<>();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_black_list;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("黑名单");
        back.setVisibility(View.VISIBLE);
        getRec();
        getList();
    }

    /**
     * Must run before getList, because the handler uses adapter and mDecoration as soon as data
     * arrives.
     */
    private void getRec() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent));
        // itemDecorationAt is still null on the only call here, so the transparent divider is
        // added first and lands at index 0, and line below keeps a reference to it.
        if (itemDecorationAt == null) {

            mRv.addItemDecoration(itemDecoration);

        }
        itemDecorationAt = mRv.getItemDecorationAt(0);

        adapter = new BlackListAdapter(this, beans);
        mRv.setAdapter(adapter);
        // The section-header decoration is added after the divider and holds beans, so setmDatas
        // later only needs to be told when the contents change.
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, beans));
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager((LinearLayoutManager) mRv.getLayoutManager());//设置RecyclerView的LayoutManager
        // A row tap opens that user's home page, passing the id of the bean at the tapped
        // position.
        adapter.textContactLi(new ContactListInter() {
            @Override
            public void ContactClick(TextView textView, ImageView back, int pos) {
                Intent intent1 = new Intent(BlackListListActivity.this, UserHomePagerActivity.class);
                intent1.putExtra("userid",beans.get(pos).getId());
                startActivity(intent1);
            }
        });
        // Tapping the remove control sends that user's id to the server; the size check keeps
        // get(pos) from running on an empty list.
        adapter.OnClickBlack(new AnJianInter() {
            @Override
            public void TextClick(int pos) {
                if (beans.size() > 0) {
                    if (beans != null) {
                        RemoveBlackList(beans.get(pos).getId());
                    }
                }

            }
        });
    }

    /**
     * Posts a JSON body with acceptor set to the removed user's id and initiator set to the stored
     * user id. The reply returns through handler with what == 76.
     */
    private void RemoveBlackList(String id) {
        if (NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();//参数
            object.put("acceptor", id);
            object.put("initiator", SPUtils.getInstance().getString("userid"));
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/blackList/removeBlackList", object.toString(), handler, 76, this, false, BlackListListActivity.class);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * Requests the blacklist for the stored user id. The reply returns through handler with what
     * == 74.
     */
    private void getList() {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();//参数
            params.put("userId", SPUtils.getInstance().getString("userid"));
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/blackList/queryBlackList", params, handler, 74, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @OnClick({R.id.ll_back})
    public void onCLick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void handler(Message msg) {
        // List reply: it is parsed into FriendListBean. On code 200 the body is appended to beans
        // (a null body adds nothing) and the adapter, IndexBar and decoration are refreshed; any
        // other code shows the server's message.
        if (msg.what == 74) {
            Log.i("黑名单列表页面", "黑名单列表页面: " + msg.obj.toString());
            FriendListBean listBean = JSONObject.parseObject(msg.obj.toString(), FriendListBean.class);
            if (listBean.getCode() == 200) {
                List<FriendListBean.BodyBean> bodybean = listBean.getBody();
                if (bodybean != null) {
                    // This appends rather than replaces, so beans must be empty before a reload;
                    // the removal branch clears it before calling getList.
                    beans.addAll(bodybean);
                }
                adapter.setDatas(beans);
                adapter.notifyDataSetChanged();
                mIndexBar.setmSourceDatas(beans).invalidate();
                mDecoration.setmDatas(beans);
            } else {
                ToastUtils.show(this, listBean.getMsg());
            }

        }
        // Removal reply: on code 200, beans is cleared and the adapter is notified at once, so no
        // stale rows stay bound while the list is fetched again; any other code shows the server's
        // message.
        if (msg.what == 76) {
            Log.i("移除黑名单信息","移除黑名单信息: "+msg.obj.toString());
            MsgLoginBean listBean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (listBean.getCode()==200){
                beans.clear();
                adapter.notifyDataSetChanged();
                getList();
            }else {
                ToastUtils.show(this, listBean.getMsg());
            }
        }
    }
}
