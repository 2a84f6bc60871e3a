/*
 * Shows one post in detail and lets the viewer like it, comment on it, follow its author and act
 * on it through dialogs, with a two-column grid of recommended posts underneath. initView reads
 * the post and author ids from the launching intent, requests the post detail and the recommended
 * list, and registers a layout listener for the header height. onResume rebuilds the comment and
 * grid adapters and refetches the first comments. Every request names a what code, and
 * handler(Message) dispatches each reply by that code, updating the shared fields bodyBean,
 * commentList and recommendBean and the views drawn from them. Likes and follows on the post
 * answer by calling getOne again so the screen is redrawn from fresh detail, while likes in the
 * grid patch the single list entry in place.
 */
package com.d.chongkk.activity.first;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.d.chongkk.R;
import com.d.chongkk.activity.conversion.AddFriendListActivity;
import com.d.chongkk.activity.conversion.AddFriendVerityActivity;
import com.d.chongkk.activity.second.BigImgPreviewActivity;
import com.d.chongkk.activity.second.SurfaceViewActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.CommentAdapter;
import com.d.chongkk.adapter.DynamicDetailAdapter;
import com.d.chongkk.adapter.PoPuAdapter;
import com.d.chongkk.adapter.SearchGridAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.UIHandler;
import com.d.chongkk.bean.CommentListBean;
import com.d.chongkk.bean.DynamicDetailBean;
import com.d.chongkk.bean.DynamicDetailOneBean;
import com.d.chongkk.bean.DynamicListBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.DeleteCommentInter;
import com.d.chongkk.interfaces.DynamicInter;
import com.d.chongkk.utils.CollapsibleTextView;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.NorthernScrollView;
import com.d.chongkk.utils.RoundImage.CircleImageView;
import com.d.chongkk.utils.RoundImage.PileLayout;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.d.chongkk.utils.hightLowBanner.ScreenUtil;
import com.d.chongkk.utils.input.EditorCallback;
import com.d.chongkk.utils.input.EditorHolder;
import com.d.chongkk.utils.input.FloatEditorActivity;
import com.lzy.okgo.model.HttpParams;

import io.rong.imkit.RongIM;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the scroll listener so onScrollChanged can swap to a compact header once the page has
 * scrolled past ll_top; the listener is attached only after ll_top has been laid out, in
 * getHetght.
 */
public class SearchDetailActivity extends BaseActivity implements NorthernScrollView.NorthernScrollViewListener {


    @Override
    protected int getContentViewId() {
        // The layout that supplies every @BindView id below.
        return R.layout.activity_search_detail;
    }

    @BindView(R.id.tsv_page)
    NorthernScrollView tsv_page;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.rv_comment_list)
    RecyclerView rv_comment_list;
    /**
     * Recommended posts shown in the grid; the what 28 reply appends each page of records, and the
     * grid like callbacks read and patch entries by position.
     */
    List<DynamicListBean.BodyBean.RecordsBean> recommendBean = new ArrayList<>();
    /**
     * At most three comments for this post, cleared and refilled on each what 77 reply;
     * CommentPosition and deleteComment index into it.
     */
    List<CommentListBean.BodyBean.RecordsBean> commentList = new ArrayList<>();
    /**
     * Only read here, by the callbacks wired in getRec.
     */
    List<DynamicDetailBean.BodyBean.UserDynamicResponseDtosBean> dynamicList = new ArrayList<>();

    /**
     * Its measured height is the scroll distance at which onScrollChanged switches to the compact
     * header.
     */
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
    @BindView(R.id.iv_me_headimg)
    ImageView iv_me_headimg;

    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.iv_likes)
    ImageView iv_likes;
    @BindView(R.id.tv_likes)
    TextView tv_likes;
    @BindView(R.id.ll_like)
    LinearLayout ll_like;
    @BindView(R.id.ll_likes)
    LinearLayout ll_likes;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;
    @BindView(R.id.iv_video_show)
    ImageView iv_video_show;
    @BindView(R.id.ctv_content)
    CollapsibleTextView ctv_content;
    @BindView(R.id.iv_video_image)
    ImageView iv_video_image;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.tv_more_knowledge)
    TextView tv_more_knowledge;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.pile_layout)
    PileLayout pileLayout;
    @BindView(R.id.tv_comments)
    TextView tv_comments;
    @BindView(R.id.tv_about)
    TextView tv_about;
    @BindView(R.id.tv_me_about)
    TextView tv_me_about;
    @BindView(R.id.tv_me_nick)
    TextView tv_me_nick;
    @BindView(R.id.tv_lable)
    TextView tv_lable;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;

    DynamicDetailAdapter adapter;
    /**
     * Snapshot of images taken on each detail reply; its length is the pager's page count and the
     * size of imgheights.
     */
    String[] toBeStored;
    int first = 0;
    private Handler mHandler = new Handler();

    //点击，点赞评论，事件
    @OnClick({R.id.tv_comment_bottom, R.id.tv_more_knowledge, R.id.iv_user_header,R.id.tv_comment_go,R.id.ll_likes, R.id.tv_guanzhu,R.id.iv_backs,R.id.ll_like,R.id.iv_right_img,R.id.iv_me_headimg,R.id.rl_video,R.id.ll_comments})
    public void OnClick(View view) {
        // Every branch except back and the two comment editors reads bodyBean, which is null until
        // the first what 40 reply arrives, so those branches break early instead of using it.
        switch (view.getId()) {
            //评论情况下，底部评论点击
            case R.id.tv_comment_bottom:
                // Both comment entry points open the same floating editor with editorCallback2, so
                // text submitted from either becomes a top-level comment of type 1.
                FloatEditorActivity.openEditor(this,
                        editorCallback2,
                        new EditorHolder(R.layout.fast_reply_floating_layout_2, 0, R.id.tv_submit, R.id.et_content));//这个en_content是底部输入框的id
                break;
                //评论详情输入框
            case R.id.tv_comment_go:
                FloatEditorActivity.openEditor(this,
                        editorCallback2,
                        new EditorHolder(R.layout.fast_reply_floating_layout_2, 0, R.id.tv_submit, R.id.et_content));//这个en_content是底部输入框的id
                break;
            case R.id.ll_comments:
                if (null == bodyBean) break;
                // CommentListActivity receives the post id under the extra key comment.
                startActivity(new Intent(this, CommentListActivity.class).putExtra("comment",bodyBean.getId()));
                break;
                //查看全部评论
            case R.id.tv_more_knowledge:
                if (null == bodyBean) break;
                startActivity(new Intent(this, CommentListActivity.class).putExtra("comment",bodyBean.getId()));
                break;
//                发布的人的主页
            case R.id.iv_user_header:
                if (null == bodyBean) break;
                Intent intent1 = new Intent(this, UserHomePagerActivity.class);
                intent1.putExtra("userid", bodyBean.getUserId());
                startActivity(intent1);
                break;
//            添加关注
            case R.id.tv_guanzhu:
                if (null == bodyBean) break;
                // att comes from the detail reply: 1 for followed but not a friend, 3 for a
                // friend, 2 for not followed. 1 and 3 send an unfollow; anything else, including
                // the initial 0, sends a follow request.
                if (att == 1||att==3){
                    CancelGuanZhu();
                } else {
                    GuanZhu();
                }
                break;
                //外部弹框处理
            case R.id.iv_right_img:
                if (null == bodyBean) break;
                showDialogs();
                break;
                //头部动态发布者
            case R.id.iv_me_headimg:
                if (null == bodyBean) break;
                Intent inten1 = new Intent(this, UserHomePagerActivity.class);
                inten1.putExtra("userid", bodyBean.getUserId());
                startActivity(inten1);
                break;
            case R.id.iv_backs:
                finish();
                break;
//            点赞
            case R.id.ll_like:
            case R.id.ll_likes:
                if (null == bodyBean) break;
                // getZan is 0 when the viewer has not liked the post and 1 when they have; any
                // other value does nothing. Both replies make handler call getOne, so the count
                // and heart icons come from the server instead of being adjusted here.
                if (bodyBean.getZan() == 0) {
                    //点赞
                    Zans();
                } else if (bodyBean.getZan() == 1) {
                    //取消点赞
                    CancelZans();
                }
                break;

//                单视频的播放点击
            case R.id.rl_video:
                if (null == bodyBean) break;
                // The post's url field is a JSON array of objects with an imageUrl key; each entry
                // starts its own player screen, so an array of two entries makes two startActivity
                // calls.
                JSONArray video = JSONArray.parseArray(bodyBean.getUrl());
                if (video != null) {
                    for (int i = 0; i < video.size(); i++) {
                        String videoUrl = video.getJSONObject(i).getString("imageUrl");
                        Log.i("适配器图片地址: ", videoUrl);
                        videoPlay(videoUrl);
                    }
                }
                break;
        }
    }


    @Override
    public void initView() {
        super.initView();
        // The ids must be read before getOne and getComment run, since both send them to the
        // server; a missing extra leaves them null.
        dataId = getIntent().getStringExtra("dataId");
        dataUserId = getIntent().getStringExtra("dataUserId");
        inflater = LayoutInflater.from(this);
        screenWidth = ScreenUtil.getScreenWidth(this);
        // The delete popup lists this single entry, so a tap on its one row deletes the
        // long-pressed comment.
        deleteInfo.add("删除");
        getOne();
        // initRecommend creates staggeredGridAdapter, which the what 28 case notifies after
        // getList's reply.
        initRecommend();
        getList();
        // Registers the layout listener that records ll_top's height and only then hooks up
        // scrolling.
        getHetght();

    }

    private void getHetght() {
        // The listener is not removed, so it runs on each global layout pass; each run rereads the
        // height and sets the same scroll listener again.
        ll_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Until this runs, height stays 0 and onScrollChanged is not yet attached to the
                // scroll view.
                height = ll_top.getHeight();
                tsv_page.setScrollViewListener(SearchDetailActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new CommentAdapter is built over the same commentList on each resume, and getComment
        // then refills that list, so returning from another screen shows the current first three
        // comments.
        initCommentRec();
        // the grid's click listeners are static: set them again when this screen is back on top of a nested detail
        initRecommend();
        getComment();


    }

    SearchGridAdapter staggeredGridAdapter;

    private void initRecommend() {
        // Two columns, vertical; each call builds a fresh SearchGridAdapter over the shared
        // recommendBean list, so entries already loaded stay visible.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_recommend.setLayoutManager(staggeredGridLayoutManager);
        staggeredGridAdapter = new SearchGridAdapter(SearchDetailActivity.this, recommendBean);
        rv_recommend.setAdapter(staggeredGridAdapter);
        staggeredGridAdapter.RvClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                // Opens another instance of this same screen for the tapped recommended post,
                // passing the id and author id that initView reads.
                Intent intent = new Intent(SearchDetailActivity.this, SearchDetailActivity.class);
                intent.putExtra("dataId", recommendBean.get(position).getId());
                intent.putExtra("dataUserId", recommendBean.get(position).getUserId());
                startActivity(intent);
            }
        });
        staggeredGridAdapter.CenterClick(new AddressInter() {
            @Override
            public void Item(int position) {
                //点赞还是取消点赞
                dynamicPositions = position;
                if (recommendBean.get(position).getZan() == 0) {
                    //点赞
                    Zan(position);
                } else if (recommendBean.get(position).getZan() == 1) {
                    //取消点赞
                    CancelZan(position);
                }
            }

            @Override
            public void edit(int position) {
                Intent intent = new Intent(SearchDetailActivity.this,UserHomePagerActivity.class);
                intent.putExtra("userid",recommendBean.get(position).getUserId());
                startActivity(intent);
            }
        });
    }

    int page = 1;

    private void getList() {
        if (NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();
            try {
                // Page number of the request body; page is read here and in getComment but not
                // advanced in this class.
                object.put("current", page);
                JSONObject data = new JSONObject();
                // labelCode 0 and the viewer's user id are nested under data; accumulate on a key
                // not yet present simply puts the object.
                data.put("labelCode", 0);
                data.put("currentUserId", SPUtils.getInstance().getString("userid"));
                object.accumulate("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply is handled under what 28, which appends the records to recommendBean.
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/dynamic/queryListByTag", object.toString(), handler, 28, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    CommentAdapter commentAdapter;

    private void initCommentRec() {
        rv_comment_list.setLayoutManager(new LinearLayoutManager(this));
        // Built over commentList itself, so clearing or refilling that list is what the adapter
        // shows after a notify or setData.
        commentAdapter = new CommentAdapter(this, R.layout.item_comment_one, commentList);
        rv_comment_list.setAdapter(commentAdapter);
        commentAdapter.OnClick(new AddressInter() {
            @Override
            public void Item(int position) {
                // Remembers which comment is being answered; editorCallback1 later sends a type 2
                // reply whose commentId is read from commentList at this index when the text is
                // submitted, not now.
                CommentPosition = position;
                FloatEditorActivity.openEditor(SearchDetailActivity.this, editorCallback1, new EditorHolder(R.layout.fast_reply_floating_layout_2, 0, R.id.tv_submit, R.id.et_content));
            }

            @Override
            public void edit(int position) {
                Intent intent = new Intent(SearchDetailActivity.this, UserHomePagerActivity.class);
                intent.putExtra("userid", commentList.get(position).getUserId());
                startActivity(intent);
            }
        });
        commentAdapter.OnLongClick(new DeleteCommentInter() {
            @Override
            public void Delete(int position, TextView editText) {
//                发布者本人可删除评论
                if (bodyBean.getUserId().equals(SPUtils.getInstance().getString("userid"))) {
                    showItem(position, editText);
                }
            }
        });
    }

    List<String> deleteInfo = new ArrayList<>();

    private void showItem(int position, TextView editText) {
        View popuView = LayoutInflater.from(this).inflate(R.layout.pupup_delete_coment, null);
        PopupWindow mWindow = new PopupWindow(popuView);
        ListView rv = popuView.findViewById(R.id.lv_pupu);
        TextView tv_deal = popuView.findViewById(R.id.tv_deal);
        LinearLayout ll = popuView.findViewById(R.id.ll_new_add);
        View view = popuView.findViewById(R.id.view_line);
        // The extra row and divider of the shared popup layout are hidden so only the deleteInfo
        // list shows.
        ll.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        PoPuAdapter poPuAdapter = new PoPuAdapter(SearchDetailActivity.this, deleteInfo);
        rv.setAdapter(poPuAdapter);
        poPuAdapter.OnClick(new AnJianInter() {
            @Override
            public void TextClick(int position1) {
                // position1 is the popup row and is not used; the comment to delete is the
                // position captured when the popup opened.
                deleteComment(position);
                mWindow.dismiss();
            }
        });


        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background together with outside touch and focus lets a tap outside the popup close
        // it.
        mWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);
        mWindow.setContentView(popuView);
        // Anchored under the long-pressed comment's text view.
        PopupWindowCompat.showAsDropDown(mWindow, editText, 0, 0, Gravity.CENTER);
    }

    private void deleteComment(int position) {
        //删除评论
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            // Sends the comment's own id; the what 82 reply clears commentList and refetches the
            // first page.
            params.put("id", commentList.get(position).getId(), new boolean[0]);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/dynamic/comment/delete", params, handler, 82, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    private void getComment() {
        //评论列表信息
        if (NetworkUtils.isConnected()) {

            JSONObject object = new JSONObject();
            try {
                object.put("current", page);
                // Asks for three comments per page, matching the three-item cap applied in the
                // what 77 reply.
                object.put("size", 3);
                JSONObject dynamicResponseDto = new JSONObject();
                dynamicResponseDto.put("dynamicId", dataId);

                object.accumulate("data", dynamicResponseDto);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/dynamic/comment/list", object.toString(), handler, 77, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    private void getOne() {
        if (NetworkUtils.isConnected()) {
            com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
            // The reply, handled under what 40, carries the like state, follow state and friend
            // flag the screen draws from, together with content, media and likers.
            json.put("userId", dataUserId);//发布该内容的用户id
            json.put("currentUserId", SPUtils.getInstance().getString("userid"));//当前登陆用户得id
            json.put("dynamicId", dataId);//动态id
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/dynamic/getOne", json.toString(), handler, 40, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }

    private void getRec() {
        //        详情列表
        adapter.BannerClick(new DynamicInter() {
            @Override
            public void EditClick(int position, EditText goAddress) {

            }

            @Override
            public void Banner(int position, List<String> images) {
                // Rebuilds the passed list from the entry's url JSON array before opening the
                // preview; if parsing gives null the list is passed on as it was. The cast
                // requires that list to be an ArrayList at runtime.
                JSONArray video = JSONArray.parseArray(dynamicList.get(position).getUrl());
                if (video != null) {
                    images.clear();
                    for (int i = 0; i < video.size(); i++) {
                        String videoUrl = video.getJSONObject(i).getString("imageUrl");
                        Log.i("适配器图片地址: ", videoUrl);
                        images.add(videoUrl);

                    }
                }
                startActivity(new Intent(SearchDetailActivity.this, BigImgPreviewActivity.class)
                        .putStringArrayListExtra("imgs", (ArrayList<String>) images)
                        .putExtra("position", position));
            }

            @Override
            public void Comment(int position) {
//                点击评论，跳转到评论列表
                startActivity(new Intent(SearchDetailActivity.this, CommentListActivity.class).putExtra("comment", dynamicList.get(position).getId()));
            }

            @Override
            public void Zan(int position, ImageView zan, TextView like, int zansize) {

            }


        });
        adapter.OnAddFriend(new AddressInter() {
            @Override
            public void Item(int position) {
                // Opens the verification screen with the entry's getId() as friendId and its
                // nickname as friendNick.
                startActivity(new Intent(SearchDetailActivity.this, AddFriendVerityActivity.class).putExtra("friendId", dynamicList.get(position).getId()).putExtra("friendNick", dynamicList.get(position).getNickName()));
            }

            @Override
            public void edit(int position) {
                // Starts a RongIM private chat keyed by the same entry id, with the nickname as
                // the title.
                RongIM.getInstance().startPrivateChat(SearchDetailActivity.this, dynamicList.get(position).getId(), dynamicList.get(position).getNickName());
            }
        });
    }

    private void videoPlay(String url) {
        // The player screen reads the address from the url extra.
        startActivity(new Intent(this, SurfaceViewActivity.class).putExtra("url", url));
    }

    //回复评论的编辑回调
    EditorCallback editorCallback1 = new EditorCallback() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onSubmit(String content) {
            // Status 2 marks a reply to the comment picked in the comment list; AddComments reads
            // that comment's id through CommentPosition.
            status = 2;
            AddComments(status, content);
        }

        @Override
        public void onAttached(ViewGroup holderView) {
            // The lookup result is discarded, so the editor view is left unchanged.
            holderView.findViewById(R.id.fl_faces);
        }
    };
    //发表评论的编辑回调
    EditorCallback editorCallback2 = new EditorCallback() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onSubmit(String content) {
            // 回复信息的提交事件，在这里提交到服务器
            status = 1;
            // Status 1 marks a top-level comment on the post; AddComment encodes emoji before
            // sending.
            AddComment(status, content);
        }

        @Override
        public void onAttached(ViewGroup holderView) {
            holderView.findViewById(R.id.fl_faces);
        }
    };
    String dataId;
    String dataUserId;
    int status;//评论状态：1：一级评论，2：二级评论
    int CommentPosition;//选择评论position

    private void AddComment(int status, String content) {

        // Null or zero-length text is refused with a toast before the network is checked; text of
        // only spaces passes.
        if (!TextUtils.isEmpty(content)) {
            if (NetworkUtils.isConnected()) {
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                // Emoji in the text are replaced by their percent-encoded UTF-8 form, e.g. U+1F600
                // becomes %F0%9F%98%80, while other characters are sent as typed.
                object.put("content", getEmojiList(content));
                object.put("dynamicId", dataId);
                object.put("type", status);
                object.put("userId", SPUtils.getInstance().getString("userid"));
                // Same request and what code as AddComments; the what 47 reply refetches the
                // comments.
                HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/dynamic/comment/add", object.toString(), handler, 47, this, false, this);
            } else {
                ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
            }
        } else {
            ToastUtils.show(this, "请先输入评论内容");
        }
    }

    /**
     * Holds the encoded form from the most recent loop step; being static, it is shared by every
     * instance and only meaningful during a call.
     */
    static String newString = "";
    //把表情字符转成URL编码
    public static String getEmojiList(String content) {
        // Walks each code point from U+1D000 to U+1F99F, 170,400 of them, and replaces each one
        // found in the text with its URL-encoded UTF-8 form. Characters outside the range, such as
        // letters, digits or CJK text, are left untouched, and the Log call runs once per code
        // point. The encoded output is plain ASCII, so later steps cannot match inside it.
        for (int i = 0x1D000; i <= 0x1F99F; i++) {
            stringByUnicode = getEmojiStringByUnicode(i);
            //这里放入我们要过滤的字符串
            newString = stringToUnicode(stringByUnicode);
            content = content.replace(stringByUnicode, newString);
            Log.i("", "getEmojiList: " + content);
        }
        return content;
    }

    /**
     * Last code point string built by getEmojiList; static, so shared across instances like
     * newString.
     */
    static String stringByUnicode = "";

    /**
     * 将指定的unicode指向的emoji返回
     *
     * @param unicode
     * @return
     */
    public static String getEmojiStringByUnicode(int unicode) {
        // Character.toChars turns a code point above U+FFFF into its surrogate pair, so every
        // value getEmojiList passes yields a two-char string.
        return new String(Character.toChars(unicode));
    }


    /**
     * 字符串URL编码
     */
    public static String stringToUnicode(String string) {
        try {
            // UTF-8 is a charset every Java platform must support, so the catch and the null
            // return are not reached in practice. For the emoji passed by getEmojiList every byte
            // is at least 0x80, so each becomes a %XX triple, four triples per emoji.
            return URLEncoder.encode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 字符串URL解码
     */
    public static String unicode2String(String unicode) {

        try {
            // Turns %XX sequences back into UTF-8 bytes, e.g. %F0%9F%98%80 into U+1F600;
            // URLDecoder also turns a plus sign into a space.
            return URLDecoder.decode(unicode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void AddComments(int status, String content) {
        if (!TextUtils.isEmpty(content)) {
            if (NetworkUtils.isConnected()) {
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                // commentId is read from commentList at submit time, so CommentPosition must still
                // index a loaded comment.
                object.put("commentId", commentList.get(CommentPosition).getId());
                object.put("content", content);
                object.put("dynamicId", dataId);
                // type carries status, which editorCallback1 sets to 2 before calling this.
                object.put("type", status);
                object.put("userId", SPUtils.getInstance().getString("userid"));
                HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/dynamic/comment/add", object.toString(), handler, 47, this, false, this);
            } else {
                ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
            }
        } else {
            ToastUtils.show(this, "请先输入评论内容");
        }
    }

    private void CancelZans() {
//取消点赞
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            // Targets the post itself through dataId; the what 45 reply reloads the detail with
            // getOne.
            params.put("userId", SPUtils.getInstance().getString("userid"), new boolean[0]);
            params.put("dynamicId", dataId, new boolean[0]);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/dynamic/cancelZan", params, handler, 45, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }

    private void Zans() {
        //点赞
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            // Targets the post itself through dataId; the what 44 reply reloads the detail with
            // getOne.
            params.put("userId", SPUtils.getInstance().getString("userid"), new boolean[0]);
            params.put("dynamicId", dataId, new boolean[0]);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/dynamic/zan", params, handler, 44, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * Index in recommendBean that the what 445 and 446 cases patch; the reply wrappers in Zan and
     * CancelZan set it right before calling handler.
     */
    int dynamicPositions;

    private void CancelZan(int position) {
        //取消点赞
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"), new boolean[0]);
            params.put("dynamicId", recommendBean.get(position).getId(), new boolean[0]);
            // Capturing the entry rather than its index lets the reply find it again after the
            // list has changed: an entry moved from 4 to 6 is still the one patched, and one no
            // longer in the list gives indexOf -1 and the reply is dropped.
            final DynamicListBean.BodyBean.RecordsBean zanBean = recommendBean.get(position);
            // The reply goes to a wrapper on the main looper instead of the shared handler, so it
            // can relocate the entry before the what 446 case runs.
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/dynamic/cancelZan", params, new UIHandler(Looper.getMainLooper(), m -> {
                    dynamicPositions = recommendBean.indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }), 446, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    private void Zan(int position) {
        //点赞
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"), new boolean[0]);
            params.put("dynamicId", recommendBean.get(position).getId(), new boolean[0]);
            // Same capture as in CancelZan, so the what 445 case patches the entry that was liked
            // even if its index has moved.
            final DynamicListBean.BodyBean.RecordsBean zanBean = recommendBean.get(position);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/dynamic/zan", params, new UIHandler(Looper.getMainLooper(), m -> {
                    dynamicPositions = recommendBean.indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }), 445, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * Detail of the shown post from the latest what 40 reply; null until then, and most click
     * paths and dialogs read it.
     */
    DynamicDetailOneBean.BodyBean bodyBean;
    LayoutInflater inflater;
    /**
     * ll_top's height in pixels, set by the layout listener; 0 before the first layout.
     */
    int height;

    @Override
    protected void handler(Message msg) {
        // Replies are matched by what code; each block parses msg.obj as JSON into a bean and
        // treats code 200 as success, and most blocks show the server's msg otherwise.
        if (msg.what == 82) {
            //删除评论
            Log.i("", "删除评论信息: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                // The list is cleared and the adapter notified before the refetch, so the deleted
                // comment vanishes at once; the what 77 reply then refills it.
                commentList.clear();
                commentAdapter.notifyDataSetChanged();
                getComment();
            } else {
                ToastUtils.show(this, msgLoginBean.getMsg());
            }
        }
        if (msg.what == 28) {
            //动态列表信息
            RecommendFragment.i("推荐动态列表: ", msg.obj.toString());
            DynamicListBean listBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), DynamicListBean.class);
            if (listBean.getCode() == 200) {
                List<DynamicListBean.BodyBean.RecordsBean> records = listBean.getBody().getRecords();
                // Each reply appends; an empty or null page still notifies the adapter but adds
                // nothing.
                if (records != null && records.size() > 0) {
                    recommendBean.addAll(records);
                }
                staggeredGridAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(this, listBean.getMsg());
            }
        }

        if (msg.what == 77) {
            //动态评论信息
            Log.i("动态评论信息", "动态评论信息: " + msg.obj.toString());
            CommentListBean listBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), CommentListBean.class);
            if (listBean.getCode() == 200) {
                CommentListBean.BodyBean body = listBean.getBody();
                if (body != null) {
                    // The link and counter show the server's total, e.g. 12, while at most three
                    // rows are listed.
                    tv_more_knowledge.setText("查看全部" + body.getTotal() + "条评论");
                    tv_comments.setText("" + body.getTotal());
                    List<CommentListBean.BodyBean.RecordsBean> records = body.getRecords();
                    if (commentList != null && commentList.size() > 0) {
                        commentList.clear();
                    }
                    if (records != null && records.size() > 0) {
                        // Caps the list at three even if the server returns more than the
                        // requested size; with five records, indices 0 to 2 are kept.
                        if (records.size() > 3) {
                            for (int i = 0; i < 3; i++) {
                                commentList.add(records.get(i));
                            }
                        } else {
                            commentList.addAll(records);
                        }
                        // setData runs only when records are present; with no records commentList
                        // is left cleared without this call.
                        commentAdapter.setData(commentList);
                    }
                }
            }
        }
        if (msg.what == 40) {
            //动态详情数据
            Log.i("动态详情数据", "动态详情数据: " + msg.obj.toString());
            DynamicDetailOneBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), DynamicDetailOneBean.class);
            if (bean.getCode() == 200) {
                // Later clicks and dialogs read bodyBean, so each getOne refresh also refreshes
                // their inputs.
                bodyBean = bean.getBody();
                if (bodyBean != null) {
                    //点赞数
                    tv_like.setText("" + bodyBean.getLikes());
                    tv_likes.setText("" + bodyBean.getLikes());
                    // The follow button is hidden on the viewer's own post; otherwise its look and
                    // att depend first on the friend flag and then on the follow flag, giving att
                    // 1, 2 or 3.
                    if (!bodyBean.getUserId().equals(SPUtils.getInstance().getString("userid"))) {
//                        显示关注框
                        if (bodyBean.getIsFriend() == 0) {
                            //isFriend为0未加好友
                            if (bodyBean.isAttention()) {
                                tv_guanzhu.setVisibility(View.VISIBLE);
                                tv_guanzhu.setText("已关注");
                                tv_guanzhu.setEnabled(true);
                                tv_guanzhu.setBackgroundResource(R.drawable.shape_user_is_friend);
                                att = 1;
                            } else {
                                tv_guanzhu.setVisibility(View.VISIBLE);
                                tv_guanzhu.setBackgroundResource(R.drawable.shape_user_add_friend);
                                tv_guanzhu.setText("关注");
                                tv_guanzhu.setTextColor(ContextCompat.getColor(this, R.color.color000));
                                tv_guanzhu.setEnabled(true);
                                att = 2;
                            }
                        } else {
                            tv_guanzhu.setVisibility(View.VISIBLE);
                            tv_guanzhu.setBackgroundResource(R.drawable.shape_user_alread_friend);
                            tv_guanzhu.setText("已关注");
                            tv_guanzhu.setTextColor(ContextCompat.getColor(this, R.color.colorGray66));
                            tv_guanzhu.setEnabled(true);
                            att = 3;
                        }
                    } else {
                        tv_guanzhu.setVisibility(View.GONE);
                    }
                    // Any zan value other than 0 shows the liked icon, while OnClick only acts on
                    // 0 or 1.
                    if (bodyBean.getZan() == 0) {
                        iv_like.setImageResource(R.mipmap.icon_second_unlike);
                        iv_likes.setImageResource(R.mipmap.icon_second_unlike);
                    } else {
                        iv_like.setImageResource(R.mipmap.icon_second_like);
                        iv_likes.setImageResource(R.mipmap.icon_second_like);
                    }
                    Utils.setAvatar(SearchDetailActivity.this, bodyBean.getPortrait(), iv_me_headimg);
                    // iv_user_header shows the viewer's stored avatar from SPUtils, while
                    // iv_me_headimg shows the author's.
                    Utils.setAvatar(SearchDetailActivity.this, SPUtils.getInstance().getString("headimg"), iv_user_header);
                    tv_me_nick.setText(bodyBean.getNickName());
                    if (bodyBean.getContent() != null) {
                        // Content is run through URLDecoder before display, undoing
                        // percent-encoding such as getEmojiList produces.
                        ctv_content.setFullString(unicode2String(bodyBean.getContent()));
                    }
                    tv_lable.setText("#" + bodyBean.getLabelName());
                    tv_create_time.setText(bodyBean.getCreateTime() + "发布");
                    // Type 1 shows the pager and fills img, the list handed to the full-screen
                    // preview; type 2 shows the video cover instead; other types leave both views
                    // as they were.
                    if (bodyBean.getType() == 1) {
                        rl_video.setVisibility(View.GONE);
                        mViewpager.setVisibility(View.VISIBLE);
                        JSONArray img = JSONArray.parseArray(bodyBean.getUrl());
                        if (img != null) {
                            this.img.clear();
                            for (int i = 0; i < img.size(); i++) {
                                String imgUrl = img.getJSONObject(i).getString("imageUrl");
                                Log.i("适配器图片地址: ", imgUrl);
                                this.img.add(imgUrl);

                            }
                        }
                    } else if (bodyBean.getType() == 2) {
                        rl_video.setVisibility(View.VISIBLE);
                        mViewpager.setVisibility(View.GONE);
                        JSONArray video = JSONArray.parseArray(bodyBean.getUrl());
                        if (video != null) {
                            for (int i = 0; i < video.size(); i++) {
                                String videoUrl = video.getJSONObject(i).getString("imageUrl");
                                Log.i("适配器图片地址: ", videoUrl);
                                // Every entry loads into the same view, so with several entries
                                // the last load is the one that stays.
                                Glide.with(this).load(videoUrl).into(iv_video_image);
                            }
                        }
                    }
                    List<DynamicDetailOneBean.BodyBean.ZanListBean> zanList = bodyBean.getZanList();
                    // Clearing first keeps repeated getOne replies from stacking avatars; at most
                    // six likers are drawn, e.g. nine likers show the first six.
                    pileLayout.removeAllViews();
                    if (zanList != null) {
                        if (zanList.size() > 6) {
                            for (int i = 0; i < 6; i++) {
                                CircleImageView item = (CircleImageView) inflater.inflate(R.layout.item_praise, pileLayout, false);
                                Glide.with(this).load(zanList.get(i).getPortrait()).into(item);
                                pileLayout.addView(item);
                            }
                        } else {
                            for (int i = 0; i < zanList.size(); i++) {
                                CircleImageView item = (CircleImageView) inflater.inflate(R.layout.item_praise, pileLayout, false);
                                Glide.with(this).load(zanList.get(i).getPortrait()).into(item);
                                pileLayout.addView(item);
                            }
                        }
                    }
                    // This runs for both types: images and toBeStored are rebuilt, and the first
                    // image's size sets the pager height even when the pager is hidden for a
                    // video. images.get(0) is read, so this path needs at least one entry.
                    JSONArray img = JSONArray.parseArray(bodyBean.getUrl());
                    //多张数据
                    if (img != null) {
                        images.clear();
                        for (int i = 0; i < img.size(); i++) {
                            String imgUrl = img.getJSONObject(i).getString("imageUrl");
                            Log.i("适配器图片地址: ", imgUrl);
                            images.add(imgUrl);

                        }
                        toBeStored = images.toArray(new String[images.size()]);
                        //计算出第一张图片高度
                        Glide.with(this).asBitmap().load(images.get(0)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Height scaled to the screen width with the aspect ratio kept: an
                                // 800 wide, 600 high image on a 1080 pixel wide screen gives 600 /
                                // 800 * 1080 = 810.
                                int imgHeight = (int) ((float) resource.getHeight() / resource.getWidth() * screenWidth);
                                // Runs once per detail reply with media, each time installing a
                                // fresh adapter and adding another page listener.
                                initViewPager(imgHeight);
                            }
                        });
                    }
                }
            }
        }
        if (msg.what == 74) {
            // Reply to deleteFriend; only a toast follows and the shown detail is not reloaded.
            Log.i("", "删除好友同意信息: " + msg.obj.toString());
            MsgLoginBean mgBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (mgBean.getCode() == 200) {
                ToastUtils.show(this, "删除好友成功");
            } else {
                ToastUtils.show(this, mgBean.getMsg());
            }
        }
        if (msg.what == 62) {
            // Reply to the blacklist request from addFriend; only a toast follows.
            Log.i("", "拉黑好友同意信息: " + msg.obj.toString());
            MsgLoginBean mgBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (mgBean.getCode() == 200) {
                ToastUtils.show(this, "拉黑好友成功");
            } else {
                ToastUtils.show(this, mgBean.getMsg());
            }
        }

        if (msg.what == 44) {
            Log.i("", "点赞信息: " + msg.obj.toString());
            MsgLoginBean loginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (loginBean.getCode() == 200) {
                // Reloads the detail rather than flipping local state, so the count and heart
                // icons mirror the server after a like.
                getOne();
            } else {
                ToastUtils.show(this, loginBean.getMsg());
            }

        }
        if (msg.what == 45) {
            Log.i("", "取消点赞信息: " + msg.obj.toString());
            MsgLoginBean loginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (loginBean.getCode() == 200) {
                // Same reload after an unlike, so the count drops by whatever the server reports.
                getOne();
            } else {
                ToastUtils.show(this, loginBean.getMsg());
            }

        }
        if (msg.what == 445) {
            Log.i("", "点赞信息: " + msg.obj.toString());
            MsgLoginBean loginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (loginBean.getCode() == 200) {
                // Patches the one grid entry: zan becomes 1 and likes goes up by one, e.g. 7 to 8,
                // and only that item is redrawn.
                recommendBean.get(dynamicPositions).setZan(1);
                int a = recommendBean.get(dynamicPositions).getLikes();
                recommendBean.get(dynamicPositions).setLikes(a + 1);
                staggeredGridAdapter.notifyItemChanged(dynamicPositions);
            } else {
                ToastUtils.show(this, loginBean.getMsg());
            }
        }
        if (msg.what == 446) {
            Log.i("", "取消点赞信息: " + msg.obj.toString());
            MsgLoginBean loginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (loginBean.getCode() == 200) {
                // Mirror of the like case: zan becomes 0 and likes goes down by one, e.g. 8 to 7.
                recommendBean.get(dynamicPositions).setZan(0);
                int a = recommendBean.get(dynamicPositions).getLikes();
                recommendBean.get(dynamicPositions).setLikes(a - 1);
                staggeredGridAdapter.notifyItemChanged(dynamicPositions);
            } else {
                ToastUtils.show(this, loginBean.getMsg());
            }
        }
        if (msg.what == 47) {
            Log.i("", "添加评论信息: " + msg.obj.toString());
            MsgLoginBean loginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (loginBean.getCode() == 200) {
                ToastUtils.show(this, "评论成功");
                // Refetches so the new comment can appear among the first three and the total
                // updates.
                getComment();
            } else {
                ToastUtils.show(this, loginBean.getMsg());
            }
        }
        if (msg.what == 53) {
            Log.i("", "举报信息: " + msg.obj.toString());
            MsgLoginBean mgBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (mgBean.getCode() == 200) {
                // Closes the report dialog only on success, leaving it open for another try
                // otherwise.
                dialogs.dismiss();
                mgBean.getMsg();
            } else {
                mgBean.getMsg();
            }
        }
        if (msg.what == 54) {
            Log.i("", "删除动态信息: " + msg.obj.toString());
            MsgLoginBean mgBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (mgBean.getCode() == 200) {
                String msg1 = mgBean.getMsg();
                ToastUtils.show(this, msg1);
                // After a successful delete the screen closes once the server message is shown.
                finish();
            } else {
                String msg1 = mgBean.getMsg();
                ToastUtils.show(this, msg1);
            }
        }
        if (msg.what == 107) {
            Log.i("", "关注信息: " + msg.obj.toString());
            MsgLoginBean mgBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (mgBean.getCode() == 200) {
                ToastUtils.show(this, mgBean.getMsg());
                // Reloads the detail so the follow button text, look and att match the new state.
                getOne();
            } else {
                ToastUtils.show(this, mgBean.getMsg());
            }
        }
        if (msg.what == 108) {
            Log.i("", "取消关注信息: " + msg.obj.toString());
            MsgLoginBean mgBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (mgBean.getCode() == 200) {
                ToastUtils.show(this, mgBean.getMsg());
                // Same reload after an unfollow, moving att back to 2 when the server reports no
                // follow.
                getOne();
            } else {
                ToastUtils.show(this, mgBean.getMsg());
            }
        }
    }

    private boolean isSwitch;

    List<String> img = new ArrayList<>();//多图片数据

    /**
     * 0 when the post is the viewer's own and 1 otherwise; set by showDialogs and read by the
     * delete row's click.
     */
    int own;

    //viewpager

    List<String> images = new ArrayList<>();
    /**
     * Measured pixel heights per page, 0 until a page's bitmap has loaded; onPageScrolled
     * substitutes the default height for zeros.
     */
    private int[] imgheights;
    private int screenWidth;      // 屏幕宽度

    private void initViewPager(int defaultheight) {
        mViewpager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                // Reallocated only when the length differs from toBeStored, so a rebuild with the
                // same page count keeps heights already measured.
                if (imgheights == null || imgheights.length != toBeStored.length) {
                    imgheights = null;
                    imgheights = new int[toBeStored.length];
                }
                return toBeStored.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final ImageView iv = new ImageView(SearchDetailActivity.this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Loads through the application context and records this page's scaled height as
                // soon as the bitmap arrives, before showing it.
                Glide.with(getApplicationContext()).asBitmap().load(images.get(position)).into(new ImageViewTarget<Bitmap>(iv) {

                    @Override
                    protected void setResource(Bitmap resource) {
                        if (resource != null) {
                            float height = (float) resource.getHeight() / resource.getWidth();
                            // Same scaling as the default height: a 1080 pixel wide screen and a
                            // 1000 wide, 1500 high image give 1.5 * 1080 = 1620.
                            imgheights[position] = (int) (screenWidth * height);
                            iv.setImageBitmap(resource);
                        }
                    }
                });

                container.addView(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the preview at the tapped page over img, the list filled for type
                        // 1 posts, not images.
                        startActivity(new Intent(SearchDetailActivity.this, BigImgPreviewActivity.class)
                                .putStringArrayListExtra("imgs", (ArrayList<String>) img)
                                .putExtra("position", position));
                    }
                });
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // 设置初始化 pagerview 高度
        ViewGroup.LayoutParams params = mViewpager.getLayoutParams();
        // Until any page is measured the pager uses the first image's height.
        params.height = defaultheight;
        mViewpager.setLayoutParams(params);
        // 滑动时按前后两页图片高度动态改变 pagerview 高度
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On the last page there is no next page to blend with, so the height is left as
                // it is.
                if (position == (imgheights.length - 1)) {
                    return;
                }
                // 计算pagerview 的高度
                int toheight = (int) ((imgheights[position] == 0 ? defaultheight : imgheights[position]) * (1 - positionOffset) + positionOffset * (imgheights[position + 1] == 0 ? defaultheight : imgheights[position + 1]));
                ViewGroup.LayoutParams params = mViewpager.getLayoutParams();
                params.height = toheight;
                mViewpager.setLayoutParams(params);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void onScrollChanged(NorthernScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Up to ll_top's height the full header stays; past it the compact tv_me_about replaces
        // the author row, follow button and comment bar. The first two branches give the same
        // result.
        if (y <= 0) {
            tv_me_about.setVisibility(View.GONE);
            tv_about.setVisibility(View.VISIBLE);
            tv_me_nick.setVisibility(View.VISIBLE);
            iv_me_headimg.setVisibility(View.VISIBLE);
            // The follow button stays hidden for the viewer's own post and shows otherwise,
            // including before the detail arrives.
            tv_guanzhu.setVisibility(bodyBean != null && bodyBean.getUserId().equals(SPUtils.getInstance().getString("userid")) ? View.GONE : View.VISIBLE);
            ll_pinglun.setVisibility(View.VISIBLE);
        } else if (y > 0 && y <= height) {
            tv_me_about.setVisibility(View.GONE);
            tv_about.setVisibility(View.VISIBLE);
            tv_me_nick.setVisibility(View.VISIBLE);
            iv_me_headimg.setVisibility(View.VISIBLE);
            tv_guanzhu.setVisibility(bodyBean != null && bodyBean.getUserId().equals(SPUtils.getInstance().getString("userid")) ? View.GONE : View.VISIBLE);
            ll_pinglun.setVisibility(View.VISIBLE);
        } else {
            tv_me_about.setVisibility(View.VISIBLE);
            tv_about.setVisibility(View.GONE);
            tv_me_nick.setVisibility(View.GONE);
            iv_me_headimg.setVisibility(View.GONE);
            tv_guanzhu.setVisibility(View.GONE);
            ll_pinglun.setVisibility(View.GONE);
        }
    }

    /**
     * Report reason chosen in the report dialog, 0 until a radio button is checked; as a field it
     * keeps its value across dialog openings.
     */
    int type = 0;
    private Dialog dialog;
    /**
     * Kept as a field so the what 53 reply can dismiss the report dialog.
     */
    private Dialog dialogs;
    int att;

    private void showDialogs() {
        // Sheet of post actions built fresh on each tap; which rows show depends on ownership and
        // the friend flag.
        dialog = new Dialog(activity, R.style.MyDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        TextView tv_report = view.findViewById(R.id.tv_report);
        TextView tv_delete_friend = view.findViewById(R.id.tv_delete_friend);
        TextView tv_add_black_list = view.findViewById(R.id.tv_add_black_list);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // On the viewer's own post only a delete row shows; for others, report and block always
        // show, and delete-friend only when isFriend is not 0.
        if (bodyBean.getUserId().equals(SPUtils.getInstance().getString("userid"))) {
            tv_delete_friend.setText("删除");
            tv_delete_friend.setVisibility(View.VISIBLE);
            tv_add_black_list.setVisibility(View.GONE);
            tv_report.setVisibility(View.GONE);
            own = 0;
        } else {
            own = 1;
            if (bodyBean.getIsFriend() == 0) {
                tv_delete_friend.setVisibility(View.GONE);
                tv_add_black_list.setVisibility(View.VISIBLE);
                tv_report.setVisibility(View.VISIBLE);

            } else {
                tv_delete_friend.setText("删除好友");
                tv_delete_friend.setVisibility(View.VISIBLE);
                tv_add_black_list.setVisibility(View.VISIBLE);
                tv_report.setVisibility(View.VISIBLE);
            }
        }
//        删除好友及自己
        tv_delete_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // own picks between deleting the post and removing the author as a friend; each
                // path opens its own confirm dialog.
                if (own == 0) {
                    showOwnDialog();
                    dialog.dismiss();
                } else {
                    showDeleteFriemd();
                    dialog.dismiss();
                }
            }
        });
//        拉黑好友弹框
        tv_add_black_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBlackDialog();
                dialog.dismiss();
            }
        });
//        举报弹框
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportDialog();
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        // Pinned to the bottom and stretched to full width with content height.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    private void showDeleteFriemd() {
        // Confirm dialog for removing the author as a friend; only the sure button sends the
        // request.
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_delete_friend, null);
        TextView deleteFriend;
        deleteFriend = view1.findViewById(R.id.tv_sure);
        TextView noDeleteFriend;
        noDeleteFriend = view1.findViewById(R.id.tv_cancel);
        deleteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteFriend();
            }
        });
        noDeleteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view1);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

    }

    private void deleteFriend() {

        if (NetworkUtils.isConnected()) {
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            // The viewer is sent as acceptor and the post's author as initiator, each with a
            // nickname; the reply comes under what 74.
            object.put("acceptor", SPUtils.getInstance().getString("userid"));
            object.put("acceptorName", SPUtils.getInstance().getString("nick"));
            object.put("initiator", bodyBean.getUserId());
            object.put("initiatorName", bodyBean.getNickName());
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/friend/del", object.toString(), handler, 74, this, false, AddFriendListActivity.class);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    private void showOwnDialog() {
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_dynamic, null);
        TextView tv_sures;
        tv_sures = view.findViewById(R.id.tv_sure);
        TextView tv_cancels;
        tv_cancels = view.findViewById(R.id.tv_cancel);
        tv_sures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the what 54 request; the screen closes only when that reply reports
                // success.
                DeleteDynamic();
                dialog.dismiss();
            }
        });
        tv_cancels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    private void DeleteDynamic() {
        //删除动态
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("id", dataId, new boolean[0]);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/dynamic/delete", params, handler, 54, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }

    private void showBlackDialog() {
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        // Confirm dialog for blacklisting the author; only the sure button sends the request.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_black_add, null);
        TextView tv_sures;
        tv_sures = view.findViewById(R.id.tv_sure);
        TextView tv_cancels;
        tv_cancels = view.findViewById(R.id.tv_cancel);
        tv_sures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                addFriend();
            }
        });
        tv_cancels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    private void addFriend() {
        if (NetworkUtils.isConnected()) {
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            // Blacklist request: the author is the acceptor and the viewer the initiator; the
            // reply comes under what 62.
            object.put("acceptor", bodyBean.getUserId());
            object.put("initiator", SPUtils.getInstance().getString("userid"));
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/blackList/addBlackList", object.toString(), handler, 62, this, false, AddFriendListActivity.class);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }


    private void showReportDialog() {
        dialogs = new Dialog(activity, R.style.MyDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_report, null);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        RadioButton rb_1 = view.findViewById(R.id.rb_1);
        RadioButton rb_2 = view.findViewById(R.id.rb_2);
        RadioButton rb_3 = view.findViewById(R.id.rb_3);
        RadioButton rb_4 = view.findViewById(R.id.rb_4);
        RadioGroup rg = view.findViewById(R.id.rg_code);
        // Maps the four radio buttons to report types 1 to 4.
        rg.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == rb_1.getId()) {
                type = 1;
            } else if (i == rb_2.getId()) {
                type = 2;
            } else if (i == rb_3.getId()) {
                type = 3;
            } else if (i == rb_4.getId()) {
                type = 4;
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting without a choice only shows a toast, and the dialog stays open.
                if (type == 0) {
                    ToastUtils.show(SearchDetailActivity.this, "请先选择举报类型");
                } else {
                    report();

                }
            }
        });
        dialogs.setContentView(view);
        dialogs.show();
        Window window = dialogs.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    private void report() {
        //举报
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            // Sends the post id and the chosen type; the what 53 reply closes the dialog on
            // success.
            params.put("dynamicId", dataId, new boolean[0]);
            params.put("type", type, new boolean[0]);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/inform/add", params, handler, 53, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    private void GuanZhu() {
        //关注
        JSONObject object = new JSONObject();
        try {
            // Follow request from the viewer to the author, with a fixed source path label and the
            // author's nickname; the what 107 reply reloads the detail so the button and att
            // update.
            object.put("sourceId", SPUtils.getInstance().getString("userid"));
            object.put("targetId", bodyBean.getUserId());
            object.put("path", "站内动态");
            object.put("targetNickName", bodyBean.getNickName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/attention/attention", object.toString(), handler, 107, this, false, this);

    }

    private void CancelGuanZhu() {
        //取消关注
        JSONObject object = new JSONObject();
        try {
            // Unfollow request naming the viewer and the author; the what 108 reply reloads the
            // detail.
            object.put("currentUserId", SPUtils.getInstance().getString("userid"));
            object.put("targetUserId", bodyBean.getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/attention/cancel", object.toString(), handler, 108, this, false, this);

    }


}
