/*
 * Shows another user's profile page, or the signed-in user's own, with a header for the user and
 * their first pet plus four tabbed lists. initView reads the target "userid" extra, posts for the
 * pet list, waits for the title bar's height and builds the tab fragments. onResume then posts for
 * the user info. Each post passes the activity's handler and a request code, and handler(Message)
 * branches on msg.what to parse the reply and fill the views. Clicks start follow, unfollow,
 * blacklist, chat and feeding requests, and successful follow changes post for the user info
 * again. bodyBean and bodyBeans stay empty until their replies arrive, so every click path that
 * reads them checks them first.
 */
package com.d.chongkk.activity.second;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.third.PetDetailActivity;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.GoHurlBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.PetListBean;
import com.d.chongkk.bean.UserHomePageBean;
import com.d.chongkk.fragment.my.MyPageDynamicFragment;
import com.d.chongkk.fragment.my.PeiDuiPetFragment;
import com.d.chongkk.fragment.my.SearchPetListFragment;
import com.d.chongkk.fragment.my.SongYangListFragment;
import com.d.chongkk.utils.CollapsibleTextView;
import com.d.chongkk.utils.GlideRoundTransform;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.NorthernScrollView;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.flyco.tablayout.SlidingTabLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHomePagerActivity extends BaseActivity implements NorthernScrollView.NorthernScrollViewListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.iv_center_person_img)
    ImageView iv_center_person_img;
    @BindView(R.id.iv_user_sex)
    ImageView iv_user_sex;
    @BindView(R.id.iv_pet_sex)
    ImageView iv_pet_sex;
    @BindView(R.id.tv_center_name)
    TextView tv_center_name;
    @BindView(R.id.iv_center_pet_img)
    ImageView iv_center_pet_img;
    @BindView(R.id.tv_center_pet_name)
    TextView tv_center_pet_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_pet_type)
    TextView tv_pet_type;
    @BindView(R.id.tv_pet_sex)
    TextView tv_pet_sex;
    @BindView(R.id.tv_pet_detail)
    TextView tv_pet_detail;
    @BindView(R.id.iv_hurl_img)
    ImageView iv_hurl_img;
    @BindView(R.id.tv_hurl_feed_type)
    TextView tv_hurl_feed_type;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.northernScrollView)
    NorthernScrollView northernScrollView;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_first_bg)
    RelativeLayout rl_first_bg;
    @BindView(R.id.tv_add_friend)
    TextView tv_add_friend;
    @BindView(R.id.iv_more_operatore)
    ImageView iv_more_operatore;
    @BindView(R.id.iv_me_headimg)
    ImageView iv_me_headimg;
    @BindView(R.id.tv_me_nick)
    TextView tv_me_nick;
    @BindView(R.id.ll_me_title)
    LinearLayout ll_me_title;
    @BindView(R.id.ctv_jianjie)
    CollapsibleTextView ctv_jianjie;
    @BindView(R.id.tv_lable1)
    TextView tv_lable1;
    @BindView(R.id.tv_lable2)
    TextView tv_lable2;
    @BindView(R.id.tv_lable3)
    TextView tv_lable3;
    @BindView(R.id.ll_lable)
    LinearLayout ll_lable;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.rl_user_info)
    RelativeLayout rl_user_info;
    @BindView(R.id.iv_feed_food)
    RelativeLayout iv_feed_food;
    @BindView(R.id.ll_has_order)
    LinearLayout llHasOrder;
    @BindView(R.id.ll_add_message)
    LinearLayout ll_add_message;
    /**
     * Serves pages from mFagments and titles from moduleTitles, so it only works once initFragment
     * has filled the list.
     */
    private MyPagerAdapter pagerAdapter;

    /**
     * Height in pixels of rl_title, written on every global layout pass; it is the scroll offset
     * at which the compact title bar appears.
     */
    int titleHeight;
    /**
     * Pets of the viewed user from the pet-list reply (code 9); only element 0 is ever displayed
     * or sent onward.
     */
    List<PetListBean.BodyBean>bodyBeans=new ArrayList<>();

    /**
     * Profile of the viewed user from the user-info reply (code 66). It is null until that reply
     * parses, which is why the click handlers break out early.
     */
    UserHomePageBean.BodyBean bodyBean;

    /**
     * Target user id taken from the launching Intent; it is the key for both startup requests, all
     * four tab fragments and the follow/unfollow requests.
     */
    String userid;
    private String TAG="liaotian";

    /**
     * Follow state from the last user-info reply: 1 not friend but followed, 2 not friend and not
     * followed, 3 friend. The follow button unfollows on 1 or 3 and follows otherwise; it stays 0
     * until a reply for another user arrives.
     */
    int attentionState;


    @Override
    public void initView() {
        super.initView();
        // Drawable alpha runs from 0 to 255, so 50 leaves the info panel background about one
        // fifth opaque.
        rl_user_info.getBackground().setAlpha(50);
        // Must run before petList and initFragment, both of which pass userid on.
        userid = getIntent().getStringExtra("userid");
        // The pet list is fetched once here, not on resume, so the pet header does not refresh
        // when the activity comes back to the front.
        petList();
        getHetght();
        //初始化fragment
        initFragment();
    }

    //初始化fragment
    private void initFragment() {
        // Order of adds must match moduleTitles, since the adapter takes the title at the same
        // index; four fragments pair with four titles.
        mFagments.add(MyPageDynamicFragment.getInstance(userid));
        mFagments.add(SongYangListFragment.getInstance(userid));
        mFagments.add(SearchPetListFragment.getInstance(userid));
        mFagments.add(PeiDuiPetFragment.getInstance(userid));

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Binding the tab layout needs the adapter already set, because the tabs are built from
        // the pager's pages.
        tabLayout.setViewPager(viewPager, moduleTitles);

        // Tab 0 starts as the selected tab, so it gets the larger bold style before any page
        // change fires.
        tabLayout.getTitleView(0).setTextSize(17);
        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab's title grows to 17sp and every other title shrinks to 15sp, so
                // only one tab is large at a time.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (position == i) {
                        tabLayout.getTitleView(position).setTextSize(17);
                    } else {
                        tabLayout.getTitleView(i).setTextSize(15);
                        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Defers wiring the scroll listener until rl_title has been laid out. Otherwise
     * onScrollChanged would compare against a titleHeight of 0 and show the compact bar at once.
     */
    private void getHetght() {
        //获取高度
        rl_title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass, so the height tracks later layout changes; the
                // listener is set again each time with the same activity.
                titleHeight=rl_title.getHeight();
                northernScrollView.setScrollViewListener(UserHomePagerActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the header, labels and follow state refresh after returning
        // from screens such as the remark-name editor.
        getInfo();
    }

    /**
     * Sends both the signed-in user's id (stored under "userid" in SPUtils) and the viewed user's
     * id, so the reply can say whether they follow each other or are friends. The reply comes back
     * under code 66.
     */
    private void getInfo() {
        if (NetworkUtils.isConnected()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("currentUserId", SPUtils.getInstance().getString("userid"));
                jsonObject.put("userId", userid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSONException catch only logs, so a failed put still sends whatever was built.
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/user/queryUserInfo", jsonObject.toString(), handler, 66, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }


    //宠物列表
    private void petList() {

        // Without a connection nothing is sent and the pet header keeps its layout defaults,
        // because code 9 never arrives.
        if (NetworkUtils.isConnected()) {
            JSONObject json = new JSONObject();
            try {
                json.put("userId", userid);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The reply arrives in handler under code 9.
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/pet/queryList", json.toString(), handler, 9, this, false, this);

        } else {
            ToastUtils.show(this, "网络连接失败，请检查你的网络设置");
        }
    }

    /**
     * One handler serves every request in this activity. Each reply is parsed with fastjson into
     * its bean and acted on only when code is 200; otherwise the server's msg is toasted.
     */
    @Override
    protected void handler(Message msg) {
        if (msg.what == 66) {
            Log.i("个人中心查询用户信息", "个人中心查询用户信息: " + msg.obj.toString());
            UserHomePageBean userHomePageBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), UserHomePageBean.class);
            if (userHomePageBean.getCode() == 200) {
                bodyBean = userHomePageBean.getBody();
                if (null != bodyBean) {
                    //简介信息
                    if (null!= bodyBean.getSignature()){
                        String signature = bodyBean.getSignature();
                        // The signature is passed through SearchDetailActivity.unicode2String
                        // before display, and a null signature leaves the layout text unchanged.
                        ctv_jianjie.setText(SearchDetailActivity.unicode2String(signature));
                    }
                    //性别
                    if (bodyBean.getGender() == 1) {
                        iv_user_sex.setImageResource(R.mipmap.icon_bottom_man);
                    } else if (bodyBean.getGender() == 2) {
                        iv_user_sex.setImageResource(R.mipmap.icon_bottom_women);
                    } else {
                        iv_user_sex.setVisibility(View.GONE);
                    }

                    //是否显示底部聊天
                    if (bodyBean.getId().equals(SPUtils.getInstance().getString("userid"))) {
                        ll_add_message.setVisibility(View.GONE);
                        iv_chat.setVisibility(View.GONE);
                        tv_add_friend.setVisibility(View.GONE);
                    } else {
                        //不是自己，判断好友
                        if (bodyBean.getIsFriend() == 0) {
                            if (bodyBean.isAttention()) {
                                iv_more_operatore.setVisibility(View.VISIBLE);
                                ll_add_message.setVisibility(View.VISIBLE);
                                iv_chat.setVisibility(View.VISIBLE);
                                tv_add_friend.setText("已关注");
                                tv_add_friend.setEnabled(true);
                                tv_add_friend.setBackgroundResource(R.drawable.shape_user_is_friend);
                                attentionState = 1;
                            } else {
                                iv_more_operatore.setVisibility(View.GONE);
                                ll_add_message.setVisibility(View.VISIBLE);
                                iv_chat.setVisibility(View.VISIBLE);
                                tv_add_friend.setText("关注");
                                tv_add_friend.setEnabled(true);
                                tv_add_friend.setBackgroundResource(R.drawable.shape_user_add_friend);
                                attentionState = 2;
                            }
                        } else {
                            // Friends always count as followed and get the more menu (state 3).
                            iv_more_operatore.setVisibility(View.VISIBLE);
                            ll_add_message.setVisibility(View.VISIBLE);
                            iv_chat.setVisibility(View.VISIBLE);
                            tv_add_friend.setText("已关注");
                            tv_add_friend.setEnabled(true);
                            tv_add_friend.setBackgroundResource(R.drawable.shape_user_is_friend);
                            attentionState = 3;
                        }
                    }


                    if (!TextUtils.isEmpty(bodyBean.getPortrait())) {
                        Utils.setAvatar(this, bodyBean.getPortrait(), iv_center_person_img);
                        Utils.setAvatar(this, bodyBean.getPortrait(), iv_me_headimg);

                    }
                    if (!TextUtils.isEmpty(bodyBean.getNickName())) {
                        tv_center_name.setText(bodyBean.getNickName());
                        tv_me_nick.setText(bodyBean.getNickName());
                    }

                    if (!TextUtils.isEmpty(bodyBean.getUserLabel())) {
                        // Labels are comma separated. For example, "a,b" gives two and fills
                        // tv_lable1 and tv_lable2, while "," splits to zero elements because
                        // trailing empty strings are dropped, which hides ll_lable.
                        String[] splitLable = bodyBean.getUserLabel().split(",");
                        if (splitLable.length == 0) {
                            ll_lable.setVisibility(View.INVISIBLE);
                        } else {
                            ll_lable.setVisibility(View.VISIBLE);
                        }

                        // Only lengths 1 to 3 fill label views; four or more labels leave all
                        // three label views unchanged.
                        if (splitLable.length == 1) {
                            tv_lable1.setText(splitLable[0]);
                            tv_lable1.setVisibility(View.VISIBLE);
                        }
                        if (splitLable.length == 2) {
                            tv_lable1.setText(splitLable[0]);
                            tv_lable2.setText(splitLable[1]);
                            tv_lable1.setVisibility(View.VISIBLE);
                            tv_lable2.setVisibility(View.VISIBLE);
                        }
                        if (splitLable.length == 3) {
                            tv_lable1.setText(splitLable[0]);
                            tv_lable2.setText(splitLable[1]);
                            tv_lable3.setText(splitLable[2]);
                            tv_lable1.setVisibility(View.VISIBLE);
                            tv_lable2.setVisibility(View.VISIBLE);
                            tv_lable3.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                ToastUtils.show(this, userHomePageBean.getMsg());
            }
        }

        if (msg.what == 9) {
            Log.i("个人中心宠物列表信息", "个人中心宠物列表信息: " + msg.obj.toString());
            PetListBean petListBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), PetListBean.class);
            if (petListBean.getCode() == 200) {
                bodyBeans = petListBean.getBody();
                // An empty or null pet list takes the else branch, which hides the pet fields and
                // uses the bone icon.
                if (null != bodyBeans && bodyBeans.size() > 0) {
                    //猫狗
                    if (bodyBeans.get(0).getPetTypeId() == 1) {
                        img.setImageResource(R.mipmap.icon_cat_fish);
                        iv_hurl_img.setImageResource(R.mipmap.icon_cat_fish);
                    } else if (bodyBeans.get(0).getPetTypeId() == 2) {
                        img.setImageResource(R.mipmap.icon_dog_bone);
                        iv_hurl_img.setImageResource(R.mipmap.icon_dog_bone);
                    } else if (bodyBeans.get(0).getPetTypeId() == 3) {
                        img.setImageResource(R.mipmap.icon_hurl_other);
                        iv_hurl_img.setImageResource(R.mipmap.icon_hurl_other);
                    }

                    //gg mm
                    if (bodyBeans.get(0).getGender() == 1 || bodyBeans.get(0).getGender() == 3) {
                        iv_pet_sex.setImageResource(R.mipmap.icon_bottom_man);
                    } else if (bodyBeans.get(0).getGender() == 2 || bodyBeans.get(0).getGender() == 4) {
                        iv_pet_sex.setImageResource(R.mipmap.icon_bottom_women);
                    }

                    // Center crop runs before the round transform, so the avatar is cropped first
                    // and then rounded.
                    RequestOptions options = new RequestOptions();
                    options.centerCrop();
                    options.transform(new GlideRoundTransform(this));
                    Glide.with(this).load(bodyBeans.get(0).getPortrait()).apply(options).into(iv_center_pet_img);
                    tv_center_pet_name.setText(bodyBeans.get(0).getPetName());
                    // Only cat (1) and dog (2) have a type label; type 3 and any other value hide
                    // tv_type.
                    if (bodyBeans.get(0).getPetTypeId() == 1) {
                        tv_type.setText("猫");
                    } else if (bodyBeans.get(0).getPetTypeId() == 2) {
                        tv_type.setText("狗");
                    } else {
                        tv_type.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(bodyBeans.get(0).getBreedName())) {
                        tv_pet_type.setText(bodyBeans.get(0).getBreedName());
                    } else {
                        tv_pet_type.setVisibility(View.GONE);
                    }
                    if (bodyBeans.get(0).getGender() == 1) {
                        tv_pet_sex.setText("GG");
                    } else if (bodyBeans.get(0).getGender() == 2) {
                        tv_pet_sex.setText("MM");
                    } else if (bodyBeans.get(0).getGender() == 3) {
                        tv_pet_sex.setText("绝育GG");
                    } else if (bodyBeans.get(0).getGender() == 4) {
                        tv_pet_sex.setText("绝育MM");
                    }


                } else {
                    tv_type.setVisibility(View.GONE);
                    tv_pet_type.setVisibility(View.GONE);
                    tv_pet_sex.setVisibility(View.GONE);
                    iv_pet_sex.setVisibility(View.GONE);
                    tv_pet_detail.setVisibility(View.GONE);
                    // Keeps the feed button's icon set even when the user has no pets.
                    iv_hurl_img.setImageResource(R.mipmap.icon_dog_bone);
                }
            } else {
                ToastUtils.show(this, petListBean.getMsg());
            }
        }

        // Feeding reply. On 200 the body is the remaining feed count shown in a dialog; 2102 also
        // marks the button as fed and toasts the server message.
        if (msg.what == 55) {
            Log.i("", "投食剩余信息: " + msg.obj.toString());
            GoHurlBean goHurlBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), GoHurlBean.class);
            if (goHurlBean.getCode() == 200) {
                showHurlDialog(goHurlBean.getBody());
                tv_hurl_feed_type.setText("已投食");
            } else if (goHurlBean.getCode() == 2102) {
                tv_hurl_feed_type.setText("已投食");
                ToastUtils.show(this, goHurlBean.getMsg());
            } else {
                ToastUtils.show(this, goHurlBean.getMsg());
            }
        }

        // Follow reply. On success the user info is fetched again, so attentionState and the
        // button style come from the server rather than being flipped locally.
        if (msg.what == 107) {
            Log.i("", "关注信息: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                ToastUtils.show(this, msgLoginBean.getMsg());
                getInfo();
            } else {
                ToastUtils.show(this, msgLoginBean.getMsg());
            }
        }

        // Unfollow reply, used by both unfollow methods; like the follow reply it refreshes the
        // profile on success.
        if (msg.what == 108) {
            Log.i("", "取消关注信息: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                ToastUtils.show(this, msgLoginBean.getMsg());
                getInfo();

            } else {
                ToastUtils.show(this, msgLoginBean.getMsg());
            }
        }

        // Blacklist reply from addFriend; on success a fixed message is toasted instead of the
        // server's msg.
        if (msg.what == 62) {
            Log.i("", "拉黑好友同意信息: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                ToastUtils.show(this, "拉黑好友成功");
            } else {
                ToastUtils.show(this, msgLoginBean.getMsg());
            }
        }

        if (msg.what == 108) {
            Log.i("取消关注信息", "取消关注信息: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                ToastUtils.show(this, msgLoginBean.getMsg());

            } else {
                ToastUtils.show(this, msgLoginBean.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_backs, R.id.iv_center_person_img, R.id.iv_chat, R.id.tv_add_friend, R.id.tv_pet_detail, R.id.tv_hurl_feed_type, R.id.ll_add_message, R.id.iv_more_operatore})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.iv_backs:
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_hurl_feed_type:
                // Feeding is refused for one's own pets and for users without pets; bodyBeans
                // comes from the code 9 reply.
                if (null == bodyBean) break;
                if (bodyBean.getId().equals(SPUtils.getInstance().getString("userid"))) {
                    ToastUtils.show(this, "不能给自己宠物进行投食");
                } else {
                    if (null != bodyBeans && bodyBeans.size() > 0) {
                        HurlFeed();
                    } else {
                        ToastUtils.show(this, "该用户没有宠物，不能进行投食");
                    }
                }

                break;
            case R.id.iv_center_person_img:
                if (null == bodyBean) break;
                startActivity(new Intent(this, BigImgActivity.class)
                        .putExtra("avatar", bodyBean.getPortrait()));
                break;
            case R.id.iv_more_operatore:
                //底部
                if (null == bodyBean) break;
                showBottomDialog();
                break;
            case R.id.tv_add_friend:
                //关注/取消关注
                if (null == bodyBean) break;
                // States 1 and 3 count as followed and send an unfollow; state 2 sends a follow.
                // The result arrives in handler as code 108 or 107.
                if (attentionState == 1 || attentionState == 3) {
                    CancelGuanZhu();

                } else {
                    GuanZhu();

                }
                break;
            case R.id.iv_chat:
            case R.id.ll_add_message:
                //融云聊天
                if (null == bodyBean) break;
                // Opens a private chat keyed by the viewed user's id, titled with their nickname.
                RongIM.getInstance().startPrivateChat(UserHomePagerActivity.this, bodyBean.getId(), bodyBean.getNickName());
                break;
            case R.id.tv_pet_detail:
                //查看宠物详情
                if (null == bodyBeans || bodyBeans.isEmpty()) break;
                Intent intent = new Intent(this, PetDetailActivity.class);
                intent.putExtra("data", bodyBeans.get(0).getId());
                startActivity(intent);
                break;
    }
    }

    //底部弹窗
    private void showBottomDialog() {
        final Dialog dialog = new Dialog(UserHomePagerActivity.this, R.style.MyDialogs);
        View view = View.inflate(this, R.layout.dialog_userhome_operatore, null);
        ImageView iv_user_img = view.findViewById(R.id.iv_user_img);
        TextView tv_name = view.findViewById(R.id.tv_name);
        final TextView tv_remark_name = view.findViewById(R.id.tv_setting_remark_name);
        TextView tv_ju_bao = view.findViewById(R.id.tv_ju_bao);
        TextView tv_delete_shan = view.findViewById(R.id.tv_delete_shan);
        TextView tv_la_hei = view.findViewById(R.id.tv_la_hei);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_ju_bao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens JuBaoActivity for the viewed user's id and closes the sheet.
                startActivity(new Intent(UserHomePagerActivity.this,JuBaoActivity.class).putExtra("dataId",bodyBean.getId()));
                dialog.dismiss();
            }
        });
        tv_delete_shan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除关注
                CancelGuanzhu();
                dialog.dismiss();
            }
        });
        tv_la_hei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拉黑好友
                addFriend();
                dialog.dismiss();
            }
        });
        // With no remark name, the layout's default text stays in place.
        if (null != bodyBean.getRemarkName()) {
            tv_remark_name.setText(bodyBean.getRemarkName());
        }
        tv_remark_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remark editing happens in SettingRemarkNameActivity; onResume's getInfo picks up
                // the new name when this screen returns.
                startActivity(new Intent(UserHomePagerActivity.this, SettingRemarkNameActivity.class).putExtra("id",bodyBean.getId()));
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Utils.setAvatar(this, bodyBean.getPortrait(), iv_user_img);
        tv_name.setText(bodyBean.getNickName());
        // The content view is set before the window is configured and the dialog is shown.
        dialog.setContentView(view);
        Window window = dialog.getWindow();

        // 设置显示位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // 宽度满屏，高度自适应
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * Unfollow keyed by bodyBean's id, used from the bottom sheet; CancelGuanZhu below sends the
     * same request keyed by the Intent's userid.
     */
    private void CancelGuanzhu() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentUserId",SPUtils.getInstance().getString("userid"));
            jsonObject.put("targetUserId",bodyBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/attention/cancel", jsonObject.toString(), handler, 108, this, false, this);

    }

    /**
     * Posts a blacklist entry with the signed-in user as initiator and the viewed user as
     * acceptor; the reply arrives as code 62. It uses fastjson's JSONObject, whose put needs no
     * checked-exception handling.
     */
    private void addFriend() {
        if (NetworkUtils.isConnected()) {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("acceptor", bodyBean.getId());
            jsonObject.put("initiator", SPUtils.getInstance().getString("userid"));
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/blackList/addBlackList", jsonObject.toString(), handler, 62, this, false, UserHomePagerActivity.class);

        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * Unfollow keyed by the Intent's userid, used by the follow button; the reply arrives as code
     * 108.
     */
    private void CancelGuanZhu() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentUserId", SPUtils.getInstance().getString("userid"));
            jsonObject.put("targetUserId", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/attention/cancel", jsonObject.toString(), handler, 108, this, false, this);
    }

    /**
     * Follow request from the signed-in user to the viewed user. "path" is a fixed string and the
     * target nickname is sent along; the reply arrives as code 107.
     */
    private void GuanZhu() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sourceId", SPUtils.getInstance().getString("userid"));
            jsonObject.put("targetId", userid);
            jsonObject.put("path", "站内动态");
            jsonObject.put("targetNickName", bodyBean.getNickName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/attention/attention", jsonObject.toString(), handler, 107, this, false, this);
    }

    /**
     * Plays a toss animation from img toward the pet avatar, then sends the feed request. The
     * horizontal shift d is the avatar's right edge plus img's width plus 60 minus the screen
     * width. For example, a right edge of 400, a width of 100 and a 1080 px screen give d = -520,
     * so img moves 520 px left.
     */
    private void HurlFeed() {
        img.setVisibility(View.VISIBLE);
        //屏幕宽度
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int x = size.x;
        int y = size.y;
        Log.e("屏幕", "x = " + x + ",y = " + y);

        //宠物头像坐标
        int[] local = new int[2];
        iv_center_pet_img.getLocationOnScreen(local);
        int petImgL = local[0];
        int left = iv_center_pet_img.getRight();
        //源头
        int[] imgImgJL = new int[2];
        img.getLocationOnScreen(imgImgJL);
        int imgL = local[0];

        int isMyWidth = img.getRight() - img.getLeft();
        Log.e("imgJL", "imgJL:" + isMyWidth);
        int d = left + isMyWidth + 60 - x;

        Log.e("坐标", "Left:" + iv_center_pet_img.getLeft() + "Right：" + iv_center_pet_img.getRight());
        Log.e("移动", "d:" + d);
        //位移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(0, d, 0, 0);
        //旋转动画
        RotateAnimation rotateAnimation = new RotateAnimation(0, -720
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        //动画集合
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillBefore(false);
        animationSet.setDuration(2000);
        img.startAnimation(animationSet);

        // img is hidden and the request sent after 1000 ms while the set runs 2000 ms, so only the
        // first half of the toss is seen before the request goes out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                img.setVisibility(View.GONE);
                goHurl();
            }
        }, 1000);
    }

    /**
     * action 1 with the signed-in user as feeder and the viewed user as owner; the reply arrives
     * as code 55. It reads bodyBean, which the click path has already checked.
     */
    private void goHurl() {
        if (NetworkUtils.isConnected()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("action", 1);
                jsonObject.put("hurlUserId", SPUtils.getInstance().getString("userid"));
                jsonObject.put("userId", bodyBean.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/hurlFood/hurl", jsonObject.toString(), handler, 55, this, false, UserHomePagerActivity.class);

        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * data is the remaining count from the code 55 reply; for example, 3 shows "3次".
     */
    private void showHurlDialog(int data) {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_hurl, null);
        TextView textView = view.findViewById(R.id.tv_cancel);
        TextView tv_num = view.findViewById(R.id.tv_num);
        tv_num.setText(data + "次");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();

        // Width and height are applied after show(), once the dialog window exists with its
        // content.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onScrollChanged(NorthernScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Up to and including titleHeight, the full header is still on screen, so the compact bar
        // with avatar and nickname stays hidden. For example, with a 300 px title, y = 300 hides
        // it and y = 301 shows it.
        if (y <= titleHeight) {
            ll_me_title.setVisibility(View.GONE);
        } else {
            ll_me_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tab titles, indexed in step with mFagments; the two arrays must stay the same length or
     * getPageTitle goes out of bounds.
     */
    private String[] moduleTitles = {"动态", "送养", "寻宠", "配对"};
    /**
     * Filled once in initFragment, and the adapter reads it for page count and pages.
     */
    private ArrayList<LazyLoadFragment> mFagments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_homepage;
    }

    //适配器，tab使用
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return moduleTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFagments.get(position);
        }
    }


}
