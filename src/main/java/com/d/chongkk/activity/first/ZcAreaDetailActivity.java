/*
 * Shows the detail page of one recommendation: a banner image, its list of recommended goods, a
 * preview of its comments and a like counter, all filled from one detail request. initView reads
 * the id from the launching Intent, wires the adapters to the shared lists and then calls
 * getDetail. Every network call passes a numeric code, and handler(Message) branches on that code
 * to parse the reply. Writes either trigger getDetail again or patch the like views in place:
 * commenting, replying and deleting a comment reload the detail, while liking and unliking update
 * the views directly. This keeps the shared lists, listGood and islike in step with the last
 * successful reply. The bottom sheet and the mini program dialog reuse the same goods list.
 */
package com.d.chongkk.activity.first;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.d.chongkk.MyApplication;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.PoPuAdapter;
import com.d.chongkk.adapter.ZcAreaDetailAdapter;
import com.d.chongkk.adapter.ZcAreaDetailMoreAdapter;
import com.d.chongkk.adapter.ZcCommentAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.ZcAreaCommentBean;
import com.d.chongkk.bean.ZcAreaDetailBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.DeleteCommentInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.d.chongkk.utils.input.EditorCallback;
import com.d.chongkk.utils.input.EditorHolder;
import com.d.chongkk.utils.input.FloatEditorActivity;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 种草专区详情
 */
public class ZcAreaDetailActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.iv_top_like)
    ImageView iv_top_like;


    @BindView(R.id.tv_top_like)
    TextView tv_top_like;
    @BindView(R.id.iv_likes)
    ImageView iv_likes;
    @BindView(R.id.tv_likes)
    TextView tv_likes;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;

    @BindView(R.id.tv_publish_time)
    TextView tv_publish_time;

    @BindView(R.id.rv_comment_list)
    RecyclerView rv_comment_list;
    @BindView(R.id.tv_comments)
    TextView tv_comments;

    @BindView(R.id.tv_more_knowledge)
    TextView tv_more_knowledge;
    ZcAreaDetailAdapter adapter;
    /**
     * Recommendation id read from the launching Intent; sent with the detail, comment and like
     * requests and passed on to the full comment list screen.
     */
    String ZcId;
    ZcCommentAdapter zcCommentAdapter;
    /**
     * Goods shown in rv_list and in the bottom sheet; the adapters are built on this same list
     * object, so handler refills it in place instead of replacing it.
     */
    List<ZcAreaDetailBean.BodyBean.RecommendContentsBean> recommendContentsBeans = new ArrayList<>();
    ZcAreaDetailMoreAdapter zcAreaDetailMoreAdapter;
    /**
     * Comment preview shown in rv_comment_list, holding at most the first three comments;
     * positions reported by the comment adapter index into this list, not into ListDotList.
     */
    List<ZcAreaDetailBean.BodyBean.GoodsRecommendCommentDtosBean> CommentListBean = new ArrayList<>();
    /**
     * Every comment from the last detail reply, handed as a Serializable extra to
     * ZcCommentListActivity.
     */
    List<ZcAreaDetailBean.BodyBean.GoodsRecommendCommentDtosBean> ListDotList = new ArrayList<>();
    /**
     * Recommendation header from the last detail reply; null until the first code 129 reply
     * arrives, and the like branches change its like count in place.
     */
    ZcAreaDetailBean.BodyBean.GoodsRecommendBean listGood;
    /**
     * Image URLs split from the comma-separated images field; the banner loads only element 0.
     */
    List<String> iamg = new ArrayList<>();
    /**
     * Single option list for the delete popup, filled once in initView.
     */
    List<String> deleteInfo = new ArrayList<>();
    /**
     * CommentPosition is the preview row being replied to, set before the reply editor opens;
     * islike is 0 or 1 and picks like versus unlike on tap; status is 1 for a comment on the
     * recommendation and 2 for a reply to a comment.
     */
    int CommentPosition, islike, status;

    /**
     * Order matters here: ZcId must be read before getDetail, and getRecList must create the
     * adapters before the code 129 reply calls setData on them.
     */
    @Override
    public void initView() {
        super.initView();
        ZcId = getIntent().getStringExtra("id");
        deleteInfo.add("删除");
        iamg.clear();
        // The avatar comes from stored preferences, not from the detail reply.
        Utils.setAvatar(ZcAreaDetailActivity.this, SPUtils.getInstance().getString("headimg"), iv_user_header);
        getRecList();
        getDetail();
    }

    /**
     * Sets up both lists and their click callbacks; the adapters hold references to
     * recommendContentsBeans and CommentListBean, which handler later fills.
     */
    private void getRecList() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZcAreaDetailAdapter(this, R.layout.item_zc_detail, recommendContentsBeans);
        rv_list.setAdapter(adapter);
        // Tapping a goods row asks for confirmation before launching the mini program page for
        // that row.
        adapter.OnItemClick(new AnJianInter() {
            @Override
            public void TextClick(final int position) {
                //打开小程序
                showDeleteFriemd(position);
            }
        });


        rv_comment_list.setLayoutManager(new LinearLayoutManager(this));
        zcCommentAdapter = new ZcCommentAdapter(this, R.layout.item_comment_one, CommentListBean);
        rv_comment_list.setAdapter(zcCommentAdapter);
        zcCommentAdapter.OnClick(new AddressInter() {
            @Override
            public void Item(int position) {
                // Remembered so editorCallback1 knows which preview comment the reply targets when
                // the editor submits.
                CommentPosition = position;
                FloatEditorActivity.openEditor(ZcAreaDetailActivity.this, editorCallback1, new EditorHolder(R.layout.fast_reply_floating_layout_2, 0, R.id.tv_submit, R.id.et_content));
            }

            // The edit callback opens the commenter's home page, passing their user id.
            @Override
            public void edit(int position) {
                Intent intent = new Intent(ZcAreaDetailActivity.this, UserHomePagerActivity.class);
                intent.putExtra("userid", CommentListBean.get(position).getUserId());
                startActivity(intent);
            }
        });

        zcCommentAdapter.OnLongClick(new DeleteCommentInter() {
            @Override
            public void Delete(final int position, TextView view) {
                // Only the current user's own comments get the delete popup; long presses on other
                // users' comments do nothing.
                if (CommentListBean.get(position).getUserId().equals(SPUtils.getInstance().getString("userid"))) {
                    showItem(position, view);
                }

            }
        });

    }


    /**
     * Builds a wrap-content popup anchored to the long-pressed comment text, with the add row and
     * divider hidden so only the delete option remains; choosing it sends the delete request for
     * positions and closes the popup.
     */
    private void showItem(final int positions, TextView view) {
        View contentView = LayoutInflater.from(ZcAreaDetailActivity.this).inflate(R.layout.pupup_delete_coment, null);
        final PopupWindow mWindow = new PopupWindow(contentView);
        ListView listView = contentView.findViewById(R.id.lv_pupu);
        TextView tv_deal = contentView.findViewById(R.id.tv_deal);
        LinearLayout ll_new_add = contentView.findViewById(R.id.ll_new_add);
        View view_line = contentView.findViewById(R.id.view_line);
        ll_new_add.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        PoPuAdapter poPuAdapter = new PoPuAdapter(ZcAreaDetailActivity.this, deleteInfo);
        listView.setAdapter(poPuAdapter);
        poPuAdapter.OnClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                deleteComment(positions);
                mWindow.dismiss();
            }
        });

        mWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable and focusable lets a tap
        // outside the popup dismiss it.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);
        mWindow.setContentView(contentView);
        PopupWindowCompat.showAsDropDown(mWindow, view, 0, 0, Gravity.CENTER);
    }

    /**
     * Sends the delete for the preview comment at index i; the reply arrives as code 132, which
     * reloads the whole detail on success.
     */
    private void deleteComment(int i) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("commendId", CommentListBean.get(i).getId());
        HttpUtil.requestGets("http://203.0.113.10:8080/ckk/goods/recommend/deleteComment", httpParams, handler, 132, this, false, this);
    }

    /**
     * Requests the full detail for ZcId, sending the stored user id as currentUserId; the reply is
     * handled under code 129. Called on start and after every successful comment, reply or delete.
     */
    private void getDetail() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("recommendId", ZcId);
        jsonObject.put("currentUserId", SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/goods/recommend/get", jsonObject.toString(), handler, 129, this, false, this);
    }

    /**
     * Dispatches network replies by the code each request passed in: 129 detail, 131 comment or
     * reply, 132 delete, 133 like, 134 unlike. Each branch parses msg.obj as JSON and acts only
     * when the reply code is 200.
     */
    @Override
    protected void handler(Message msg) {
        if (msg.what == 129) {
            RecommendFragment.i("", "种草详情信息: " + msg.obj.toString());
            ZcAreaDetailBean zcAreaDetailBean = JSONObject.parseObject(msg.obj.toString(), ZcAreaDetailBean.class);
            if (zcAreaDetailBean.getCode() == 200) {
                List<ZcAreaDetailBean.BodyBean.RecommendContentsBean> recommendContents = zcAreaDetailBean.getBody().getRecommendContents();
                List<ZcAreaDetailBean.BodyBean.GoodsRecommendCommentDtosBean> goodsRecommendCommentDtos = zcAreaDetailBean.getBody().getGoodsRecommendCommentDtos();

                listGood = zcAreaDetailBean.getBody().getGoodsRecommend();
                // Clears before refilling so a reload after a comment or delete replaces the goods
                // rather than appending to them.
                if (recommendContentsBeans == null || recommendContentsBeans.size() > 0) {
                    recommendContentsBeans.clear();
                }
                if (recommendContents != null && recommendContents.size() > 0) {
                    recommendContentsBeans.addAll(recommendContents);
                }
                adapter.setData(recommendContentsBeans);

                // Both comment lists are emptied for the same reason before the new comments are
                // copied in.
                if (ListDotList == null || ListDotList.size() > 0) {
                    ListDotList.clear();
                }
                if (CommentListBean == null || CommentListBean.size() > 0) {
                    CommentListBean.clear();
                }
                if (!(goodsRecommendCommentDtos == null || goodsRecommendCommentDtos.size() <= 0)) {
                    ListDotList.addAll(goodsRecommendCommentDtos);
                    // Only the first three comments are previewed; for example 5 comments put all
                    // 5 in ListDotList but only indexes 0 to 2 in CommentListBean, while the
                    // labels below still count 5.
                    if (goodsRecommendCommentDtos.size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            CommentListBean.add(goodsRecommendCommentDtos.get(i));
                        }
                    } else {
                        CommentListBean.addAll(goodsRecommendCommentDtos);
                    }
                }
                zcCommentAdapter.setData(CommentListBean);
                // Splits the comma-separated image field, so "a.jpg,b.jpg" gives two entries, and
                // the first one is shown in the banner.
                String[] imags = listGood.getImages().split(",");
                for (int i = 0; i < imags.length; i++) {
                    iamg.add(imags[i]);
                }
                Glide.with(MyApplication.context).load(iamg.get(0)).into(banner);
                // An isLike of 0 or 1 sets both like icons and islike; any other value leaves
                // islike as it was.
                if (listGood.getIsLike() == 0) {
                    islike = 0;
                    iv_likes.setImageResource(R.mipmap.icon_second_unlike);
                    iv_top_like.setImageResource(R.mipmap.icon_second_unlike);
                } else if (listGood.getIsLike() == 1) {
                    islike = 1;
                    iv_likes.setImageResource(R.mipmap.icon_second_like);
                    iv_top_like.setImageResource(R.mipmap.icon_second_like);
                }

                // The same count feeds the lower like label and the top counter.
                tv_likes.setText("赞·" + listGood.getLikes());
                tv_top_like.setText("" + listGood.getLikes());
                // The labels use the full comment count, not the three-item preview.
                if (!(goodsRecommendCommentDtos == null || goodsRecommendCommentDtos.size() <= 0)) {
                    //查看更多内容,告知用户还有更多

                    tv_comments.setText("评论·" + goodsRecommendCommentDtos.size());
                    tv_more_knowledge.setText("查看全部" + goodsRecommendCommentDtos.size() + "条评论");
                } else {
                    tv_comments.setText("评论·" + 0);
                    tv_more_knowledge.setText("查看全部" + 0 + "条评论");

                }
                tv_publish_time.setText(listGood.getCreateTime() + "发布");
            }
        }

        if (msg.what == 131) {
            Log.i("", "评论结果信息: " + msg.obj.toString());
            ZcAreaCommentBean zcAreaCommentBean = JSONObject.parseObject(msg.obj.toString(), ZcAreaCommentBean.class);
            // A successful comment or reply reloads the detail so the preview and the counts
            // include it.
            if (zcAreaCommentBean.getCode() == 200) {
                getDetail();
            }
        }

        if (msg.what == 132) {
            Log.i("", "删除评论信息: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            // On success the detail reloads; otherwise the server message is shown as a toast.
            if (msgLoginBean.getCode() == 200) {
                getDetail();
            }else {
                ToastUtils.show(ZcAreaDetailActivity.this, msgLoginBean.getMsg());
            }
        }

        // A successful like updates the views locally instead of reloading: a count of 10 becomes
        // 11 on both labels and islike turns 1, so the next tap unlikes.
        if (msg.what == 133) {
            Log.i("", "种草点赞信息: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                iv_likes.setImageResource(R.mipmap.icon_second_like);
                iv_top_like.setImageResource(R.mipmap.icon_second_like);
                listGood.setLikes(listGood.getLikes() + 1);
                tv_likes.setText("赞·" + listGood.getLikes());
                tv_top_like.setText("" + listGood.getLikes());
                islike = 1;
            }
        }
        // Mirror of the like branch: a count of 11 goes back to 10 and islike returns to 0.
        if (msg.what == 134) {
            Log.i("", "取消点赞信息: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                iv_likes.setImageResource(R.mipmap.icon_second_unlike);
                iv_top_like.setImageResource(R.mipmap.icon_second_unlike);
                listGood.setLikes(listGood.getLikes() - 1);
                tv_likes.setText("赞·" + listGood.getLikes());
                tv_top_like.setText("" + listGood.getLikes());
                islike = 0;
            }
        }
    }

    /**
     * Reply editor callback, opened from a comment row: submitting sends a type 2 comment aimed at
     * CommentListBean at CommentPosition.
     */
    EditorCallback editorCallback1 = new EditorCallback() {
        @Override
        public void onSubmit(String text) {
            status = 2;
            AddComments(status, text);
        }

        @Override
        public void onAttached(ViewGroup root) {
            root.findViewById(R.id.fl_faces);
        }

        @Override
        public void onCancel() {

        }
    };


    /**
     * Top-level editor callback, opened from the comment bar: submitting sends a type 1 comment on
     * the recommendation itself.
     */
    EditorCallback editorCallback2 = new EditorCallback() {
        @Override
        public void onSubmit(String text) {
            status = 1;
            AddComments(status, text);
        }

        @Override
        public void onAttached(ViewGroup root) {
            root.findViewById(R.id.fl_faces);
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Builds one comment request for both cases. Type 1 carries recommendId, and type 2 carries
     * the id of the comment being replied to. Both also carry content, type and the stored user
     * id, and the reply is handled under code 131.
     */
    private void AddComments(int status, String text) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", text);
        if (status == 1) {
            jsonObject.put("recommendId", ZcId);
        } else if (status == 2) {
            // CommentPosition is read at submit time, so it indexes the preview list as it is
            // loaded at that moment.
            jsonObject.put("commentId", CommentListBean.get(CommentPosition).getId());
        }
        jsonObject.put("type", status);
        jsonObject.put("userId", SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/goods/recommend/comment", jsonObject.toString(), handler, 131, this, false, this);
    }

    /**
     * Routes the bound clicks; the two comment triggers behave the same, and so do the two like
     * areas.
     */
    @OnClick({R.id.ll_comments, R.id.iv_back, R.id.tv_comment_go, R.id.tv_more_knowledge, R.id.tv_buy, R.id.ll_likes,R.id.rl_like})
    public void onCLick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_comments:
                FloatEditorActivity.openEditor(ZcAreaDetailActivity.this, editorCallback2, new EditorHolder(R.layout.fast_reply_floating_layout_2, 0, R.id.tv_submit, R.id.et_content));
                break;
            case R.id.tv_comment_go:
                FloatEditorActivity.openEditor(ZcAreaDetailActivity.this, editorCallback2, new EditorHolder(R.layout.fast_reply_floating_layout_2, 0, R.id.tv_submit, R.id.et_content));
                break;

            case R.id.tv_more_knowledge:
                // Passes every comment, not just the three-item preview, along with the
                // recommendation id.
                startActivity(new Intent(this, ZcCommentListActivity.class).putExtra("DataBean", (Serializable) ListDotList).putExtra("ZcId", ZcId));
                break;
            case R.id.tv_buy:
                showBottomDialog();

                break;

            // islike decides the request: 0 sends a like, anything else an unlike. Taps before the
            // first detail reply act as unliked, since islike starts at 0.
            case R.id.ll_likes:
                if (islike == 0) {
                    GoLike();
                } else {
                    CancelLike();
                }
                break;
                case R.id.rl_like:
                    if (islike == 0) {
                        GoLike();
                    } else {
                        CancelLike();
                    }
                    break;


        }
    }

    /**
     * Removes the stored user's like from ZcId; the code 134 reply updates the views.
     */
    private void CancelLike() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPUtils.getInstance().getString("userid"));
        jsonObject.put("recommendId", ZcId);
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/goods/recommend/deleteLike", jsonObject.toString(), handler, 134, this, false, ZcAreaDetailActivity.class);
    }

    /**
     * Adds the stored user's like to ZcId; the code 133 reply updates the views.
     */
    private void GoLike() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPUtils.getInstance().getString("userid"));
        jsonObject.put("recommendId", ZcId);
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/goods/recommend/like", jsonObject.toString(), handler, 133, this, false, ZcAreaDetailActivity.class);
    }

    /**
     * Confirmation dialog for opening a goods page in the mini program; position indexes
     * recommendContentsBeans, so both the page list and the bottom sheet can call it.
     */
    private void showDeleteFriemd(final int position) {
        final Dialog dialog = new Dialog(ZcAreaDetailActivity.this, R.style.MyDialog);
        //填充对话框的布局
        View inflate = LayoutInflater.from(ZcAreaDetailActivity.this).inflate(R.layout.dialog_xcx, null);
        //初始化控件
        TextView tvSure = (TextView) inflate.findViewById(R.id.tv_sure);
        TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IWXAPI api = WXAPIFactory.createWXAPI(ZcAreaDetailActivity.this, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                // The chosen row's goods URL is used as the page path inside the mini program.
                req.path = recommendContentsBeans.get(position).getGoodsUrl();            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                dialog.dismiss();

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //显示对话框
        dialog.show();
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Full screen width and content height, centered by the gravity set above.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(params);
    }

    /**
     * Bottom sheet listing the same goods at 60% of the screen height and full width; tapping a
     * row opens the same mini program confirmation.
     */
    private void showBottomDialog() {
        final Dialog dialog = new Dialog(ZcAreaDetailActivity.this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.dialog_zc_detail_item, null);
        ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_close);
        RecyclerView rv_list = (RecyclerView) inflate.findViewById(R.id.rv_list);
        TextView tv_num = (TextView) inflate.findViewById(R.id.tv_num);

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built each time the sheet opens, on the shared goods list.
        zcAreaDetailMoreAdapter = new ZcAreaDetailMoreAdapter(this, R.layout.item_bottom_zc, recommendContentsBeans);
        rv_list.setAdapter(zcAreaDetailMoreAdapter);
        zcAreaDetailMoreAdapter.setData(recommendContentsBeans);
        zcAreaDetailMoreAdapter.OnItemClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                showDeleteFriemd(position);

            }
        });
        // The count comes from the shared goods list, so 4 goods give "4个商品".
        tv_num.setText(recommendContentsBeans.size() + "个商品");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // For a 1920-pixel-tall screen the sheet is 1152 pixels high; the int cast drops any
        // fraction.
        lp.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
        lp.width = (int) d.getWidth(); // 宽度设置为屏幕

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);//设置Dialog置于底部

        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }

    /**
     * Returns the layout for this screen; the bound view ids above are looked up in it.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_zc_area_detail;
    }
}
