/*
 * Shows a list of users whose results come from a keyword search, and lets the user filter that
 * list by nickname while typing. initView reads the keyword from the intent and sets up the
 * RecyclerView and adapter over dataBean. It then sends the request and installs a text watcher
 * that rebuilds SearchList from dataBean on every edit. handler parses the response into dataBean
 * and reapplies any filter already typed. A tap on a row opens UserHomePagerActivity for the user
 * at that position in whichever list is showing.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.UserMoreAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.UserMoreBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class UserMoreActivity extends BaseActivity {
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.et_search)
    EditText search;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * dataBean holds the full server result and is the list the adapter is first built over.
     * SearchList holds the nickname-filtered subset. Both are cleared and refilled in place and
     * never replaced.
     */
    List<UserMoreBean.BodyBean> dataBean=new ArrayList<>();
    List<UserMoreBean.BodyBean> SearchList=new ArrayList<>();
    UserMoreAdapter adapter;
    String et_search;

    @Override
    public void initView() {
        super.initView();
        // Must be read before getList, which sends this value as the "keyword" parameter.
        et_search=getIntent().getStringExtra("et_search");
        // The adapter is created before the request goes out, so handler and the text watcher can
        // always call adapter.setData.
        getRec();
        getList();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // SearchList is emptied before each change so that afterTextChanged can rebuild it
                // from scratch instead of adding to the matches from the previous text.
                SearchList.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The match is a case-sensitive substring test. When the box is cleared, s is
                // empty and every nickname contains it, so all of dataBean is copied back into
                // SearchList.
                for (int i = 0; i < dataBean.size(); i++) {
                    if(dataBean.get(i).getNickName().contains(s)){
                        SearchList.add(dataBean.get(i));
                    }
                }
                adapter.setData(SearchList);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_more;
    }
    private void getList(){
        // Without a connection no request is sent, only a toast is shown, and the list stays
        // empty.
        if (NetworkUtils.isConnected()) {
            HttpParams params=new HttpParams();
            params.put("keyword",et_search);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/home/userMore", params, handler, 49, this,false, this);
        } else {
            ToastUtils.show(this, this.getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }
    @OnClick({R.id.tv_cancel})
    public void OnClick(View view){
        switch (view.getId()){
            // tv_cancel is the only view routed here, and it just closes the screen.
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
    private void getRec(){
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter=new UserMoreAdapter(this,R.layout.item_user_more,dataBean);
        rv_list.setAdapter(adapter);
        UserMoreAdapter.OnUserClick(new AnJianInter() {
            @Override
            public void TextClick(int pos) {
                // pos indexes the list on screen (SearchList once a filter is typed), and the user id is passed on as the "userid" extra.
                startActivity(new Intent(UserMoreActivity.this,UserHomePagerActivity.class).putExtra("userid",(search.getText().length()>0?SearchList:dataBean).get(pos).getUserId()));
            }
        });
    }
    @Override
    protected void handler(Message msg) {
        Log.i("","搜索用户更多信息: "+msg.obj.toString());
        // The response body is parsed whatever its content, and only code 200 counts as success.
        // Any other code shows the server's msg and leaves the list unchanged.
        UserMoreBean userMoreBean= JSONObject.parseObject(msg.obj.toString(),UserMoreBean.class);
        if (userMoreBean.getCode()== 200) {
            List<UserMoreBean.BodyBean> body=userMoreBean.getBody();
            // The existing list object is reused because the adapter was built over it.
            if(dataBean!=null&&dataBean.size()>0){
                dataBean.clear();
            }
            if(body!=null&&body.size()>0){
                dataBean.addAll(body);
            }
            // If text was typed before the response arrived, the filter is applied again. The list
            // on screen then matches the list the row-click handler indexes into.
            if(search.getText().length()>0){
                SearchList.clear();
                for (int i = 0; i < dataBean.size(); i++) {
                    if(dataBean.get(i).getNickName().contains(search.getText())){
                        SearchList.add(dataBean.get(i));
                    }
                }
                adapter.setData(SearchList);
            }else {
                adapter.setData(dataBean);
            }
        }else {
            ToastUtils.show(this, userMoreBean.getMsg());
        }
    }
}
