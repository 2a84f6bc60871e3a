/*
 * Shows the comments of one item, whose id arrives as the "ZcId" extra, and lets the user add a
 * comment, reply to one, or delete their own. A tap on the bottom bar or on a row sets status
 * (and, for a reply, CommentPosition) and opens the floating editor. Its submit callback sends the
 * comment with request code 131. A long press on the user's own comment opens a popup whose entry
 * sends a delete with code 132. Success on either path calls getDetail, code 129, whose answer
 * refills ListDotList in place and redraws the adapter.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.PoPuAdapter;
import com.d.chongkk.adapter.ZcCommentListAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.ZcAreaCommentBean;
import com.d.chongkk.bean.ZcAreaDetailBean;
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

import java.util.ArrayList;
import java.util.List;

public class ZcCommentListActivity extends BaseActivity {
    /**
     * Kind of the pending submit: 1 comments on ZcId, 2 replies to the row at CommentPosition. It
     * must be set before the editor opens, because onSubmit reads it only when the user sends.
     */
    int status;
    /**
     * Index into ListDotList of the comment being replied to; read only when status is 2.
     */
    int CommentPosition;
    String ZcId;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.ll_back)
    LinearLayout back;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    ZcCommentListAdapter listAdapter;

    @BindView(R.id.no_comment)
    RelativeLayout no_comment;

    @BindView(R.id.no_network)
    RelativeLayout no_network;

    @BindView(R.id.no_souce)
    RelativeLayout no_souce;

    List<String> deleteStr = new ArrayList<>();

    /**
     * Holds the same list object the adapter draws, so later refreshes change its contents rather
     * than assign a new list.
     */
    List<ZcAreaDetailBean.BodyBean.GoodsRecommendCommentDtosBean> ListDotList = new ArrayList<>();

    @BindView(R.id.tv_comment_bottom)
    TextView tv_comment_bottom;

    @Override
    public void initView() {
        super.initView();
        // Swaps the starting empty list for the one passed in the intent; this must run before the
        // adapter is built, since the adapter receives this reference.
        ListDotList= (List<ZcAreaDetailBean.BodyBean.GoodsRecommendCommentDtosBean>) getIntent().getSerializableExtra("DataBean");
        title.setText("评论");
        back.setVisibility(View.VISIBLE);

        // The popup's only entry, so any tap in it means delete.
        deleteStr.add("删除");

        ZcId=getIntent().getStringExtra("ZcId");

        rv_list.setLayoutManager(new LinearLayoutManager(this));

        listAdapter = new ZcCommentListAdapter(this, R.layout.item_comment_one, ListDotList);
        rv_list.setAdapter(listAdapter);

        // Item opens the reply editor for a row, and edit opens the home page of that row's
        // author.
        listAdapter.OnClick(new AddressInter() {
            @Override
            public void Item(int position) {
                CommentPosition=position;
                status=2;
                FloatEditorActivity.openEditor(ZcCommentListActivity.this, editorCallback1, new EditorHolder(R.layout.fast_reply_floating_layout_2, 0,
                        R.id.tv_submit, R.id.et_content));
            }

            @Override
            public void edit(int position) {
                Intent intent = new Intent(ZcCommentListActivity.this, UserHomePagerActivity.class);
                intent.putExtra("userid", ListDotList.get(position).getUserId());
                startActivity(intent);
            }
        });

        // The delete popup appears only when the comment's userId equals the stored "userid";
        // other long presses do nothing.
        listAdapter.OnLongClick(new DeleteCommentInter() {
            @Override
            public void Delete(int p, TextView t) {
                if (ListDotList.get(p).getUserId().equals(SPUtils.getInstance().getString("userid"))) {
                    showItem(p, t);
                }
            }
        });

    }

    @OnClick({R.id.ll_back,R.id.tv_comment_bottom})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_comment_bottom:
                // A top-level comment, so CommentPosition is left as it was and is not read.
                status=1;
                FloatEditorActivity.openEditor(this, editorCallback1, new EditorHolder(R.layout.fast_reply_floating_layout_2, 0,
                        R.id.tv_submit, R.id.et_content));
                break;
        }
    }

    EditorCallback editorCallback1 = new EditorCallback() {
        @Override
        public void onAttached(ViewGroup contentView) {
            contentView.findViewById(R.id.fl_faces);
        }

        @Override
        public void onSubmit(String content) {
            // Uses status as it stands at submit time, so the last click that opened the editor
            // decides the request kind.
            AddComments(status,content);
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Builds the JSON body: status 1 adds recommendId, status 2 adds commentId, and any other
     * value adds neither. Example: a tap on the third row sets CommentPosition 2 and status 2, so
     * commentId is ListDotList.get(2).getId() and type is 2.
     */
    private void AddComments(int status,String content) {
        JSONObject object = new JSONObject();
        object.put("content", content);
        if (status==1){
            object.put("recommendId", ZcId);
        }else  if (status==2){
            object.put("commentId", ListDotList.get(CommentPosition).getId());
        }
        object.put("type", status); //评论类型 1-评论 2-回复
        object.put("userId", SPUtils.getInstance().getString("userid"));
        // The reply comes back through handler with what 131.
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/goods/recommend/comment", object.toString(), handler, 131, this, false, this);
    }


    /**
     * 删除评论
     *
     * @param np
     * @param tv
     */
    private void showItem(final int np, TextView tv) {
        View mView = LayoutInflater.from(this).inflate(R.layout.pupup_delete_coment, null);
        final PopupWindow mWindow = new PopupWindow(mView);
        ListView lv_pupu = mView.findViewById(R.id.lv_pupu);
        TextView tv_deal = mView.findViewById(R.id.tv_deal);
        LinearLayout ll_new_add = mView.findViewById(R.id.ll_new_add);
        View view_line = mView.findViewById(R.id.view_line);
        ll_new_add.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);

        // Feeds the popup list from deleteStr.
        lv_pupu.setAdapter(new PoPuAdapter(this, deleteStr));

        // The listener is registered on the adapter class, not on this instance. It keeps np and
        // mWindow, so a tap deletes the comment that was long-pressed and closes this popup; the
        // tapped index p is not used.
        PoPuAdapter.OnClick(new AnJianInter() {
            @Override
            public void TextClick(int p) {
                deleteComment(np);
                mWindow.dismiss();
            }
        });

        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable and focusable lets a touch
        // outside the popup close it.
        mWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);
        mWindow.setContentView(mView);
        // Anchors the popup below the long-pressed TextView.
        PopupWindowCompat.showAsDropDown(mWindow, tv, 0, 0, 17);

    }

    private void deleteComment(int p) {
        HttpParams params = new HttpParams();
        // The id goes as the query parameter "commendId" on a GET; the reply comes back with what
        // 132.
        params.put("commendId", ListDotList.get(p).getId());
        HttpUtil.requestGets("http://203.0.113.10:8080/ckk/goods/recommend/deleteComment", params, handler, 132, this, false, this);
    }


    // the comments as the server now holds them, asked for after a comment is added or deleted
    private void getDetail() {
        JSONObject object = new JSONObject();
        object.put("recommendId", ZcId);
        object.put("currentUserId", SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/goods/recommend/get", object.toString(), handler, 129, this, false, this);
    }

    @Override
    protected void handler(Message msg) {
        // A failed add (code not 200) shows nothing and leaves the list unchanged.
        if (msg.what == 131) {
            Log.i("", "评论结果信息: "+msg.obj.toString());
            ZcAreaCommentBean bean = JSONObject.parseObject(msg.obj.toString(), ZcAreaCommentBean.class);
            if (bean.getCode() == 200) {
                getDetail();
            }
        }
        if (msg.what == 132) {
            Log.i("", "删除评论信息: "+msg.obj.toString());
            MsgLoginBean bean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            // A deletion only shows on screen after getDetail's reply, since the local list is not
            // edited here.
            if (bean.getCode() == 200) {
                getDetail();
            } else {
                // A failed delete shows the server's message and keeps the list as it was.
                ToastUtils.show(this, bean.getMsg());
            }
        }
        if (msg.what == 129) {
            ZcAreaDetailBean bean = JSONObject.parseObject(msg.obj.toString(), ZcAreaDetailBean.class);
            if (bean.getCode() == 200) {
                // Clears the list and refills it in place so the adapter's reference stays valid;
                // if the server gives no comment list, the screen ends up empty.
                ListDotList.clear();
                if (bean.getBody().getGoodsRecommendCommentDtos() != null) {
                    ListDotList.addAll(bean.getBody().getGoodsRecommendCommentDtos());
                }
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }
}
