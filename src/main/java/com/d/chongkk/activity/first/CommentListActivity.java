/*
 * Shows all comments on one dynamic post, ten per page, and lets the user add a comment. initView
 * reads the post id, builds the adapter and refresh listeners, then requests page one. Every
 * network reply arrives in handler, keyed by the request code passed to HttpUtil: 46 for the list
 * and 47 for an add. The fields page, maxPage and dataBean are shared by the refresh, load-more
 * and response paths, so page is moved back whenever a request cannot be sent or fails. A
 * successful add resets to page one and reloads.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.CommentListAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.CommentListBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.input.EditorCallback;
import com.d.chongkk.utils.input.EditorHolder;
import com.d.chongkk.utils.input.FloatEditorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部评论
 */
public class CommentListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.no_comment)
    RelativeLayout no_comment;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;
    @BindView(R.id.tv_comment_bottom)
    TextView tv_comment_bottom;

    /**
     * Post id from the "comment" intent extra; it is sent as dynamicId in both the list and the
     * add requests.
     */
    String comment;//动态Id
    /**
     * One-based page index sent as "current"; refresh resets it to 1 and load-more increments it.
     */
    int page = 1;
    /**
     * Total pages from the last successful list reply; it stays 0 until then, so load-more before
     * the first reply only shows the last-page toast.
     */
    int maxPage;//最大页数
    CommentListAdapter adapter;//评论列表适配器
    /**
     * The adapter is given this list by reference, so clearing or appending here changes what the
     * adapter shows once it is notified.
     */
    List<CommentListBean.BodyBean.RecordsBean> dataBean=new ArrayList<>();//数据List
    int CommentPosition;//评论标识
    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("评论");
        back.setVisibility(View.VISIBLE);
        // Must be set before getList, which puts it in the request body.
        comment =getIntent().getStringExtra("comment");
        // The adapter and listeners are created before the first request, so the reply has a list
        // to fill.
        getRec();
        getList();
    }

    /**
     * 获取列表
     */
    private void getList() {
        if (NetworkUtils.isConnected()){
            refreshLayout.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject();
            try {
                // The request body has the shape {"current": page, "size": 10, "data":
                // {"dynamicId": comment}}; accumulate on a key that is not yet present just stores
                // the value.
                jsonObject.put("current", page);
                jsonObject.put("size", 10);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("dynamicId",comment);
                jsonObject.accumulate("data",jsonObject1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/dynamic/comment/list", jsonObject.toString(),
                    handler, 46, this, false,this);
        }else{
            // Undoes the increment made by load-more, so a retry asks for the same page again;
            // page 1 is never lowered.
            if (page>1){
                page--;
            }
            refreshLayout.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            ToastUtils.show(CommentListActivity.this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * 创建适配器
     */
    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter =new CommentListAdapter(this, R.layout.item_comment_one,dataBean);
        rv_list.setAdapter(adapter);
        adapter.OnClick(new AddressInter() {
            @Override
            public void Item(int position) {

            }

            @Override
            public void edit(int position) {
                startActivity(new Intent(CommentListActivity.this, UserHomePagerActivity.class)
                        .putExtra("userid",dataBean.get(position).getUserId()));
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list at once; the handler also clears
                // dataBean when page is 1.
                page =1;
                dataBean.clear();
                adapter.notifyDataSetChanged();
                getList();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with maxPage 3, pages 1 and 2 trigger a request for the next page,
                // while at page 3 only the last-page toast is shown.
                if (page<maxPage){
                    page++;
                    getList();
                }else{
                    ToastUtils.show(CommentListActivity.this,"已是最后一页");
                }
                refreshLayout.finishLoadMore();
            }
        });
    }
    int status;
    /**
     * 添加评论
     */
    private void AddComments(int status,String et) {
        // Null or empty input is rejected before any network check.
        if (TextUtils.isEmpty(et)){
            ToastUtils.show(CommentListActivity.this,"请先输入评论内容");
        }else{
            if (NetworkUtils.isConnected()){
                com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                // Content is sent after getEmojiList has rewritten emoticon characters; 2 is the
                // only type value the editor callback passes.
                jsonObject.put("content",getEmojiList(et));
                jsonObject.put("dynamicId",comment);
                jsonObject.put("type",status) ;//评论类型
                jsonObject.put("userId", SPUtils.getInstance().getString("userid"));
                HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/dynamic/comment/add", jsonObject.toString(),
                        handler, 47, this, false,this);
            }else{
                ToastUtils.show(CommentListActivity.this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
            }
        }
    }
    EditorCallback editorCallback = new EditorCallback() {
        @Override
        public void onAttached(ViewGroup decorView) {
            decorView.findViewById(R.id.fl_faces);
        }

        @Override
        public void onSubmit(String editText) {
            // Stored in the field and passed on, so comments submitted from the floating editor
            // are sent with type 2.
            status =2;
            AddComments(status,editText);
        }
        @Override
        public void onCancel() {
        }
    };
    /**
     * Scratch values for the current code point in getEmojiList; after the loop they hold the last
     * code point's values.
     */
    String stringByUnicode = "";
    String newString = "";

    /**
     * 将emoji表情逐一替换
     */
    public String getEmojiList(String editText) {
        // Walks every code point of the Unicode Emoticons block, U+1F600 to U+1F64F, and replaces
        // each occurrence in the text with what SearchDetailActivity.stringToUnicode returns for
        // it; characters outside this range pass through unchanged.
        for (int i = 0x1F600; i <= 0x1F64F; i++) {
            //将码点转成字符
            stringByUnicode = getEmojiStringByUnicode(i);
            //将获取的字符进行Unicode编码
            newString = SearchDetailActivity.stringToUnicode(stringByUnicode);
            editText = editText.replace(stringByUnicode, newString);
            android.util.Log.i("", "getEmojiList: " + editText);
        }
        return editText;
    }

    /**
     * Unicode转字符
     */
    private String getEmojiStringByUnicode(int unicode) {
        // Code points above U+FFFF become two chars (a surrogate pair). For example, 0x1F600 gives
        // a string of length 2, so the replace matches the full pair.
        return new String(Character.toChars(unicode));
    }

    @OnClick({R.id.ll_back,R.id.tv_comment_bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_comment_bottom:
                // Opens the floating editor; its submit goes to editorCallback.onSubmit and from
                // there to AddComments.
                FloatEditorActivity.openEditor(CommentListActivity.this, editorCallback, new EditorHolder(R.layout.fast_reply_floating_layout_2,0, R.id.tv_submit, R.id.et_content));
                break;
        }
    }

    @Override
    protected void handler(Message msg) {
        // List reply for the request sent by getList.
        if (msg.what ==46){
            android.util.Log.i("", "动态评论列表: "+ msg.obj.toString());
            CommentListBean commentListBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), CommentListBean.class);
            if (commentListBean.getCode() ==200){
                CommentListBean.BodyBean body = commentListBean.getBody();
                maxPage = body.getPages();//最大页数
                List<CommentListBean.BodyBean.RecordsBean> records = body.getRecords();//数据list
                // On page 1 the list is replaced; on later pages the new records are appended
                // after the existing ones.
                if (page == 1){
                    dataBean.clear();
                }
                if (records !=null&&records.size()>0){
                    dataBean.addAll(records);
                    refreshLayout.setVisibility(View.VISIBLE);
                    no_comment.setVisibility(View.GONE);
                }else{
                    refreshLayout.setVisibility(View.GONE);
                    no_comment.setVisibility(View.VISIBLE);
                }
                refreshLayout.setVisibility(View.VISIBLE);
                adapter.setData(dataBean);
                no_souce.setVisibility(View.GONE);
            }else{
                // Same rollback as the offline branch, so a failed load-more can be retried for
                // the same page.
                if (page>1){
                    page--;
                }
                no_souce.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                ToastUtils.show(CommentListActivity.this,commentListBean.getMsg());
            }
        }
        // Add-comment reply; on success page is reset to 1 so the next list reply replaces the
        // list rather than appending to it.
        if (msg.what ==47){
            android.util.Log.i("", "添加评论信息: "+ msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() ==200){
                ToastUtils.show(CommentListActivity.this,"评论成功");
                page = 1;
                getList();
            }else{
                ToastUtils.show(CommentListActivity.this,msgLoginBean.getMsg());
            }
        }

    }
}
