/*
 * Shows a two-column staggered grid of posts found by a keyword search, and lets the user narrow
 * them locally, open a post, open its author's page, or toggle a like. initView reads the keyword
 * from the launching intent, binds the grid to dataBean, and then requests the list. The reply
 * reaches handler with code 51 and replaces the contents of dataBean. Typing rebuilds SearchList
 * from dataBean, and shown() decides which of the two lists a position refers to. Like and unlike
 * replies arrive with codes 44 and 45 and change the post's like flag and count in place.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.d.chongkk.adapter.DynamicMoreAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.UIHandler;
import com.d.chongkk.bean.DynamicMoreBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class DynamicMoreActivity extends BaseActivity {
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.et_search)
    EditText search;
    DynamicMoreAdapter adapter;
    /**
     * Full result set from the last successful list response.
     */
    List<DynamicMoreBean.BodyBean> dataBean=new ArrayList<>();
    /**
     * The posts in dataBean whose content contains the typed text, rebuilt on every edit.
     */
    List<DynamicMoreBean.BodyBean> SearchList=new ArrayList<>();
     String et_search;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_dynamic_more;
    }

    @Override
    public void initView() {
        super.initView();
        // Keyword typed on the launching screen, sent unchanged as the "keyword" parameter in
        // getList.
        et_search=getIntent().getStringExtra("et_search");
        // The grid and its adapter must exist before getList runs, because the code 51 branch of
        // handler calls adapter.notifyDataSetChanged.
        getRec();
        getList();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptied before each edit, so afterTextChanged fills it from scratch instead of
                // adding to the previous filter's matches.
                SearchList.clear();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                for (int i=0;i<dataBean.size();i++){
                    // String.contains does a case-sensitive substring match, so content "my cat
                    // sleeps" matches "cat" but not "Cat". An empty box matches every post, but
                    // shown() then uses dataBean.
                    if(dataBean.get(i).getContent().contains(editable)){
                        SearchList.add(dataBean.get(i));
                    }
                }
                rv_list.setNestedScrollingEnabled(false);
                StaggeredGridLayoutManager manager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                rv_list.setLayoutManager(manager);
                // A new adapter bound to SearchList, so positions reported after a search index
                // into the filtered list.
                adapter = new DynamicMoreAdapter(DynamicMoreActivity.this, SearchList);
                rv_list.setAdapter(adapter);
            }
        });
    }
    @OnClick({R.id.tv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;

        }
    }
    private void getRec() {
        rv_list.setNestedScrollingEnabled(false);
        StaggeredGridLayoutManager manager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        adapter = new DynamicMoreAdapter(this, dataBean);
        rv_list.setAdapter(adapter);
        adapter.RvClick(new AnJianInter() {
            @Override
            public void TextClick(int pos) {
                Intent intent = new Intent(DynamicMoreActivity.this, SearchDetailActivity.class);
                intent.putExtra("dataId",
                        shown().get(pos).getId());
                intent.putExtra("dataUserId",
                        shown().get(pos).getUserId());
                startActivity(intent);
            }
        });
        adapter.CenterClick(new AddressInter() {
            @Override
            public void Item(int position) {
                // Records the tapped position; Zans and CancelZan work it out again when their
                // reply arrives.
                dynamicPositions=position;
                // Zan 0 means not yet liked and 1 means liked; any other value sends no request.
                if(shown().get(position).getZan()==0){
                    Zans(position);
                }else if(shown().get(position).getZan()==1){
                    CancelZan(position);

                }
            }

            @Override
            public void edit(int pos) {
                Intent intent = new Intent(DynamicMoreActivity.this, UserHomePagerActivity.class);
                intent.putExtra("userid",shown().get(pos).getUserId());
                startActivity(intent);
            }
        });
    }
    int dynamicPositions;
    // the list on screen: SearchList once a filter is typed, else dataBean
    private List<DynamicMoreBean.BodyBean> shown() {
        return search.getText().length() > 0 ? SearchList : dataBean;
    }
    private void Zans(int Position) {
        if(NetworkUtils.isConnected()){
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            params.put("dynamicId", shown().get(Position).getId());
            // Keeps the tapped post object and not only its index, because the filter may change
            // while the request is in flight.
            final DynamicMoreBean.BodyBean zanBean = shown().get(Position);
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/dynamic/zan", params, new UIHandler(Looper.getMainLooper(), m -> {
                    // Finds the post again in the list shown when the reply arrives. A post tapped
                    // at index 3 that now sits at index 1 is updated at 1. If the new filter hides
                    // it, indexOf returns -1 and the reply is dropped.
                    dynamicPositions = shown().indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }), 44, this, false, this);
        }else {
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }
    //删除点赞
    private void CancelZan(int Position) {
        if(NetworkUtils.isConnected()){
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            params.put("dynamicId", shown().get(Position).getId());
            final DynamicMoreBean.BodyBean zanBean = shown().get(Position);
            // Same matching as in Zans, using message code 45 for the cancel reply.
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/dynamic/cancelZan", params, new UIHandler(Looper.getMainLooper(), m -> {
                    dynamicPositions = shown().indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }), 45, this, false, this);

        }else {
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }
    private void getList() {
        if(NetworkUtils.isConnected()){
            HttpParams params = new HttpParams();
            params.put("keyword",et_search);
            params.put("userId", SPUtils.getInstance().getString("userid"));
            // The reply reaches handler with message code 51; codes 44 and 45 are used by the like
            // and unlike calls.
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/home/userDynamicMore", params, handler, 51, this, false, this);

        }else {
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }
    @Override
    protected void handler(Message msg) {
        // Code 51 carries the list response. A code other than 200 only shows the server message
        // and leaves the grid as it was.
        if (msg.what == 51) {
            RecommendFragment.i("", "动态更多信息: " + msg.obj.toString());
            DynamicMoreBean bean = JSONObject.parseObject(msg.obj.toString(), DynamicMoreBean.class);
            if (bean.getCode() == 200) {
                List<DynamicMoreBean.BodyBean> body = bean.getBody();
                // Cleared and refilled rather than replaced, so the list object given to the
                // adapter in getRec is the one that changes. A null or empty body leaves the grid
                // empty.
                if(dataBean!=null && dataBean.size()>0){
                    dataBean.clear();
                }
                if(body!=null && body.size()>0){
                    dataBean.addAll(body);
                }
                adapter.notifyDataSetChanged();
            }else{
                ToastUtils.show(this,bean.getMsg());
            }

        }
        // Code 44 is a like reply; dynamicPositions was set to the post's current index in shown()
        // just before this runs.
        if (msg.what == 44) {
            Log.i("", "点赞信息: "+msg.obj.toString());
            MsgLoginBean bean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if(bean.getCode()==200){
                shown().get(dynamicPositions).setZan(1);
                // The count is changed locally by one instead of fetching it again, so 7 likes
                // become 8.
                shown().get(dynamicPositions).setLikes(shown().get(dynamicPositions).getLikes()+1);
                adapter.notifyItemChanged(dynamicPositions);
            }else{
                ToastUtils.show(this,bean.getMsg());
            }

        }
        if (msg.what == 45) {
            Log.i("", "取消点赞信息: " + msg.obj.toString());
            MsgLoginBean bean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if(bean.getCode()==200){
                // Code 45 undoes a like: the flag goes back to 0 and the count drops by one, so 8
                // becomes 7.
                shown().get(dynamicPositions).setZan(0);
                shown().get(dynamicPositions).setLikes(shown().get(dynamicPositions).getLikes()-1);
                adapter.notifyItemChanged(dynamicPositions);
            }else{
                ToastUtils.show(this,bean.getMsg());
            }

        }
    }
}
