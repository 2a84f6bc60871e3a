/*
 * Shows the user's followed accounts as a lettered, searchable list and opens a user's home page
 * on tap. initView sets up the RecyclerView, adapter, section decoration and side index bar around
 * the shared beans list. It then calls getList, which posts a request whose reply returns to
 * handler under code 106. handler appends the reply to beans and hands it to the adapter, index
 * bar and decoration, or shows an empty or error panel. Typing in the search box rebuilds
 * SearchList from beans and points the same three views at it.
 */
package com.d.chongkk.activity.conversion;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.FriendListAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.FriendListBean;
import com.d.chongkk.bean.MyAttentionBean;
import com.d.chongkk.interfaces.ContactListInter;
import com.d.chongkk.interfaces.SuspensionDecoration;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.view.IndexBar;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.rv)
    RecyclerView mRv; // 左边内容部分
    @BindView(R.id.indexBar)
    IndexBar mIndexBar; // 右侧边栏导航区域
    @BindView(R.id.et_search)
    EditText et_search;
    List<FriendListBean.BodyBean> mDatas;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint; // 中间展示'A' 'B' 的显示
    /**
     * Holds the decoration at index 0 once getRec has run; while it is still null it lets getRec
     * add the divider.
     */
    RecyclerView.ItemDecoration itemDecorationAt;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.fl_friend)
    FrameLayout fl_friend;
    @BindView(R.id.no_comment)
    RelativeLayout no_comment;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_two)
    TextView tv_content_two;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    private SuspensionDecoration mDecoration;
    private LinearLayoutManager mManager;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;
    FriendListAdapter adapter;
    /**
     * Master list, filled by handler and handed to the adapter, index bar and decoration.
     */
    List<MyAttentionBean.BodyBean> beans = new ArrayList<>();
    /**
     * Filtered subset of beans, rebuilt on every edit of the search box.
     */
    List<MyAttentionBean.BodyBean> SearchList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_friend_list;
    }

    @Override
    public void initView() {
        super.initView();

        title.setText("开始聊天");
        back.setVisibility(View.VISIBLE);

        tv_content.setText("嗯~我的小伙伴呢");
        tv_content_two.setText("主人，你已经帅到没朋友了");

        // getRec must run first, because handler uses the adapter and mDecoration that getRec
        // creates.
        getRec();
        getList();

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Emptied before each edit so that afterTextChanged builds the result from
                // scratch.
                SearchList.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps each friend whose nickname contains the typed text, case-sensitively; e.g.
                // with Amy and Bob, typing A keeps only Amy, and empty text keeps everyone.
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).getNickName().contains(editable)) {
                        SearchList.add(beans.get(i));
                    }
                }
                adapter.setDatas(SearchList);
                adapter.notifyDataSetChanged();
                // The index bar and decoration get the same list as the adapter, so letters and
                // headers line up with the rows shown.
                mIndexBar.setmSourceDatas(SearchList).invalidate();
                mDecoration.setmDatas(SearchList);

                // The click listener is replaced so that positions index the list the adapter
                // shows: SearchList, or beans once a later reply has shown them.
                adapter.textContactLi(new ContactListInter() {
                    @Override
                    public void ContactClick(TextView textView, ImageView iv_headportrait, int position) {
                        Intent intent = new Intent(FriendListActivity.this, UserHomePagerActivity.class);
                        intent.putExtra("userid", adapter.getDatas().get(position).getUserId());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    private void getRec() {
        // 给RecyclerView添加数据源
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));

        // Added only while itemDecorationAt is null, so it becomes decoration 0, which is read
        // back below; mDecoration is added after it.
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.colorWhite));
        if (itemDecorationAt == null) {
            mRv.addItemDecoration(decoration);
        }

        itemDecorationAt = mRv.getItemDecorationAt(0);

        adapter = new FriendListAdapter(this, beans);
        mRv.setAdapter(adapter);
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, beans));

        // Lets the side bar show the touched letter in mTvSideBarHint and scroll through mManager
        // to the matching row.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        // Here position indexes beans, which matches the rows until a search installs its own
        // listener.
        adapter.textContactLi(new ContactListInter() {
            @Override
            public void ContactClick(TextView textView, ImageView iv_headportrait, int position) {
                Intent intent = new Intent(FriendListActivity.this, UserHomePagerActivity.class);
                intent.putExtra("userid", beans.get(position).getUserId());
                startActivity(intent);
            }
        });
    }

    private void getList() {
        // When offline, the list is hidden, the no-network panel is shown and no request is sent.
        if (NetworkUtils.isConnected()) {
            fl_friend.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject();
            try {
                // The request carries the logged-in user's id, read from SPUtils under userid.
                jsonObject.put("userId", SPUtils.getInstance().getString("userid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 106 is the what value the reply carries back to handler.
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/attention/myAttention", jsonObject.toString(), handler, 106, this, false, this);
        } else {
            fl_friend.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @OnClick({R.id.ll_back, R.id.iv_clear})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text fires the search watcher; empty text matches every nickname,
                // so the full set returns, now held in SearchList.
                et_search.setText("");
                break;
        }
    }

    @Override
    protected void handler(Message msg) {
        // Only replies tagged 106 by getList are handled here.
        if (msg.what == 106) {
            Log.i("", "好友列表页面: " + msg.obj.toString());
            MyAttentionBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MyAttentionBean.class);
            // 200 means success; any other code hides the list, shows no_souce and toasts the
            // server's msg.
            if (bean.getCode() == 200) {
                List<MyAttentionBean.BodyBean> body = bean.getBody();
                if (body != null && body.size() > 0) {
                    // Rows are appended, not replaced, so a second successful reply adds its rows
                    // after the first.
                    beans.addAll(body);
                    fl_friend.setVisibility(View.VISIBLE);
                    no_comment.setVisibility(View.GONE);
                    adapter.setDatas(beans);
                    adapter.notifyDataSetChanged();
                    mIndexBar.setmSourceDatas(beans).invalidate();
                    mDecoration.setmDatas(beans);
                } else {
                    // An empty or missing body shows the no-friends panel with the texts set in
                    // initView.
                    fl_friend.setVisibility(View.GONE);
                    no_comment.setVisibility(View.VISIBLE);
                }
                no_souce.setVisibility(View.GONE);
            } else {
                fl_friend.setVisibility(View.GONE);
                no_souce.setVisibility(View.VISIBLE);
                ToastUtils.show(this, bean.getMsg());
            }

        }
    }
}
