/*
 * Shows the full paged comment list of a welfare article, whose id comes from the "gyId" intent
 * extra, and lets the user post a comment, reply to one, or delete their own. Every server call
 * passes the inherited handler a what-code: 145 loads a page of comments, 146 adds a comment, 147
 * deletes one. handler() reacts to each reply. A successful add or delete reloads the list. Page 1
 * replaces the shared list; later pages are appended to it. The floating editor (editorCallback1)
 * reads the status and CommentPosition fields, so a click must set them before it opens the
 * editor.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.my.EditorInfoActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.GyKnowCommentAdapter;
import com.d.chongkk.adapter.PoPuAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.GyKnowCommentBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.DeleteCommentInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.input.EditorCallback;
import com.d.chongkk.utils.input.EditorHolder;
import com.d.chongkk.utils.input.FloatEditorActivity;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公益文章的全部评论页面
 */
public class GyKnowAllCommentActivity extends BaseActivity {

    /**
     * The same list instance is given to the adapter in RecInit and filled or cleared in handler()
     * and on refresh; both sides see one shared list.
     */
    List<GyKnowCommentBean.BodyBean.RecordsBean> commentListBean=new ArrayList<>();
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_list)
    RecyclerView rv_gx_list;
    GyKnowCommentAdapter commentAdapter;
    String gyId;
    /**
     * 1-based page number sent as "current". It is reset to 1 before any reload that should
     * replace the list.
     */
    int currentPage=1;
    /**
     * Comment kind for the next submit: 1 for a new top-level comment (bottom bar), 2 for a reply
     * to the comment at CommentPosition. It is sent as "type".
     */
    int status;
    /**
     * List index of the comment being replied to; read only when status is 2.
     */
    int CommentPosition;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_comment_bottom)
    TextView tv_comment_bottom;
    /**
     * Total page count from the most recent list reply; load-more compares currentPage against it.
     */
    int maxPage;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }
    EditorCallback editorCallback1 = new EditorCallback() {
        @Override public void onAttached(ViewGroup viewGroup) {
            viewGroup.findViewById(R.id.fl_faces); }
        @Override public void onSubmit(String content) {
            // Resets paging so the reload after a successful add (code 146) starts again from page
            // 1 and replaces the list.
            currentPage=1;
            // When containsEmoji reports true, a toast is shown and nothing is sent.
            if (EditorInfoActivity.containsEmoji(content)){
                ToastUtils.show(GyKnowAllCommentActivity.this, "评论暂不支持表情输入");
            }else {
                AddComments(status,content);
            }
        }
        @Override public void onCancel() {}
    };
    EditorCallback editorCallback2 = new EditorCallback() {
        @Override public void onAttached(ViewGroup viewGroup) {
            viewGroup.findViewById(R.id.fl_faces); }
        @Override public void onSubmit(String content) {
            status=1;
        }
        @Override public void onCancel() {}
    };

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("全部评论");
        gyId=getIntent().getStringExtra("gyId");
        RecInit();
        GetComment();
    }
    private void RecInit() {
        rv_gx_list.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new GyKnowCommentAdapter(this, R.layout.item_comment_one, commentListBean);
        rv_gx_list.setAdapter(commentAdapter);
        // A tap on a comment opens the editor in reply mode; the edit callback instead opens the
        // comment author's home page, passing their user id as "userid".
        commentAdapter.OnClick(new AddressInter() {
            @Override
            public void Item(int position) {
                CommentPosition=position;
                status=2;
                FloatEditorActivity.openEditor(GyKnowAllCommentActivity.this,editorCallback1,new EditorHolder(R.layout.fast_reply_floating_layout_2,0,R.id.tv_submit,R.id.et_content));
            }

               @Override
                public void edit(int positions) {
                    Intent intent=new Intent(GyKnowAllCommentActivity.this, UserHomePagerActivity.class);
                    intent.putExtra("userid",commentListBean.get(positions).getUserId());
                    startActivity(intent);
               }
        });
        commentAdapter.OnLongClick(new DeleteCommentInter() {
            @Override
            public void Delete(int position, TextView textView) {
                    // The delete popup is offered only when the comment's author id equals the
                    // logged-in user id stored in SPUtils; long presses on other comments do
                    // nothing.
                    if (commentListBean.get(position).getUserId().equals(SPUtils.getInstance().getString("userid"))){
                        showItem(position,textView);
                    }
            }
        });
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the list and tells the adapter right away, so old rows disappear before
                // the page-1 reply arrives.
                currentPage=1;
                commentListBean.clear();
                commentAdapter.notifyDataSetChanged();
                GetComment();
                refreshLayout.finishRefresh();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter is incremented before the check. Example: with maxPage 3 and
                // currentPage 3, it becomes 4, no request is sent and the "last page" toast is
                // shown.
                currentPage++;
                if (currentPage<=maxPage){
                    GetComment();
                }else {
                    ToastUtils.show(GyKnowAllCommentActivity.this,"已是最后一页");
                }
                refreshLayout.finishLoadMore();
            }
        });

    }
    private void showItem(int positions, TextView textView) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pupup_delete_coment, null);
        PopupWindow mWindow=new PopupWindow(contentView);
        ListView listview_popu= (ListView) contentView.findViewById(R.id.lv_pupu);
        TextView tv_deal = (TextView) contentView.findViewById(R.id.tv_deal);
        LinearLayout ll_new_add = (LinearLayout) contentView.findViewById(R.id.ll_new_add);
        View view_line = (View) contentView.findViewById(R.id.view_line);
        // Hides the "new add" row and its divider, leaving only the option rows from
        // GyKnowDetailActivity.deleteInfo.
        ll_new_add.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        PoPuAdapter poPuAdapter=new PoPuAdapter(this, GyKnowDetailActivity.deleteInfo);
        listview_popu.setAdapter(poPuAdapter);
        poPuAdapter.OnClick(new AnJianInter() {
            // The clicked row's position is ignored: any row deletes the comment at the captured
            // list position and closes the popup.
            @Override
            public void TextClick(int position) {
                deleteComment(positions);
                mWindow.dismiss();
            }
        });
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with setOutsideTouchable lets a touch outside the popup
        // dismiss it; focusable lets it take key events such as back.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);
        mWindow.setContentView(contentView);
        // Anchors the popup below the long-pressed comment's text view.
        PopupWindowCompat.showAsDropDown(mWindow,textView,0,0,Gravity.CENTER);

    }

    private void deleteComment(int  positions) {
        //评论删除接口
        HttpParams params=new HttpParams();
        // The position refers to the list as it was at the long press; the comment's server id is
        // what gets sent.
        params.put("id",commentListBean.get(positions).getId());
        HttpUtil.requestGets("http://203.0.113.10:8080/ckk/WelfareContent/commentDelete", params, handler, 147, GyKnowAllCommentActivity.this, false, GyKnowAllCommentActivity.this);
    }

    @Override
    protected void handler(Message msg) {
        // The three codes match the request calls: 146 from AddComments, 147 from deleteComment,
        // 145 from GetComment. Each reply is parsed with fastjson, and only code 200 counts as
        // success.
        if (msg.what==146){
            RecommendFragment.i("评论返回信息","评论返回信息: "+msg.obj.toString());
            MsgLoginBean bean= com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),MsgLoginBean.class);
            if (bean.getCode()==200){
                ToastUtils.show(GyKnowAllCommentActivity.this,"评论成功");
                GetComment();
            }else {
                ToastUtils.show(GyKnowAllCommentActivity.this,bean.getMsg());
            }
        }
        if (msg.what==147){
            RecommendFragment.i("删除评论信息","删除评论信息："+msg.obj.toString());
            MsgLoginBean bean= com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),MsgLoginBean.class);
            // After a delete the list is rebuilt from page 1, because removing one comment shifts
            // every later page.
            if (bean.getCode()==200){
                currentPage=1;
                GetComment();
            }else {
                ToastUtils.show(GyKnowAllCommentActivity.this,bean.getMsg());
            }
        }
        if (msg.what==145){
            RecommendFragment.i("公益文章详情评论","公益文章详情评论: "+msg.obj.toString());
            GyKnowCommentBean commentBean= com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),GyKnowCommentBean.class);
            if (commentBean.getCode()==200){
                GyKnowCommentBean.BodyBean bodyBean=commentBean.getBody();
                if (bodyBean!=null){
                    List<GyKnowCommentBean.BodyBean.RecordsBean> list=bodyBean.getRecords();
                    // Example: with pages 4, load-more may request pages 2 to 4 before the
                    // last-page toast is shown.
                    maxPage=bodyBean.getPages();
                    // Page 1 replaces the list; any other page is appended. A null or empty
                    // records list leaves the list unchanged but still refreshes the adapter.
                    if (currentPage==1){
                        commentListBean.clear();
                    }
                    if (list!=null&&list.size()>0){
                        commentListBean.addAll(list);
                    }
                    commentAdapter.setData(commentListBean);
                }
            }
        }
    }

    @OnClick({R.id.ll_back,R.id.tv_comment_bottom})
    public void onCLick(View view){
        switch (view.getId()){
            case R.id.tv_comment_bottom:
                // Sets top-level mode before opening the shared editor; a reply tap sets 2
                // instead.
                status=1;
                FloatEditorActivity.openEditor(GyKnowAllCommentActivity.this,editorCallback1,new EditorHolder(R.layout.fast_reply_floating_layout_2,0,R.id.tv_submit,R.id.et_content));
                break;
            case R.id.ll_back:
                this.finish();
                break;
        }
    }
    private void GetComment() {
        JSONObject json=new JSONObject();
        try {
            // Request body: {"current": currentPage, "size": 20, "data": {"welfareContentId":
            // gyId}}. accumulate on a key that is not yet present acts like put.
            json.put("current",currentPage);
            json.put("size",20);
            JSONObject object=new JSONObject();
            object.put("welfareContentId",gyId);
            json.accumulate("data",object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/WelfareContent/commentList", json.toString(), handler, 145, GyKnowAllCommentActivity.this, false, GyKnowAllCommentActivity.this);
    }

    private void AddComments(int stus,String content) {
        //评论或者回复评论的接口
        com.alibaba.fastjson.JSONObject json=new com.alibaba.fastjson.JSONObject();
        json.put("content",content);
        json.put("welfareContentId",gyId);
        // For a reply, commentId is the server id of the comment at CommentPosition, e.g. a tap on
        // row 3 sends the id of commentListBean.get(3).
        if (stus==2){
            json.put("commentId",commentListBean.get(CommentPosition).getId());
        }
        // "status" is always 1; the comment kind travels in "type".
        json.put("status",1);
        json.put("type",stus);
        json.put("userId",SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/WelfareContent/commentAdd", json.toString(), handler, 146, GyKnowAllCommentActivity.this, false, GyKnowAllCommentActivity.this);

    }

}
