/*
 * Shows the signed-in user's profile page: avatar, nickname, signature, up to three labels,
 * follower and following counts, an unread badge, and a set of entries that open other screens.
 * Every onResume fires four requests that all carry the stored user id. Each request passes a
 * distinct integer code, and handler(Message) uses that code to pick the parser and the views to
 * update. The parsed user body, the pet list and the two counts are kept in fields so that later
 * clicks can gate navigation on them or forward them as extras. initView also wires a scroll
 * listener that fades in a title bar over a distance measured from a header icon.
 */
package com.d.chongkk.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.first.AddPetActivity;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.my.AttentionFriendActivity;
import com.d.chongkk.activity.my.ComplainActivity;
import com.d.chongkk.activity.my.DeviceListActivity;
import com.d.chongkk.activity.my.FeedRecondActivity;
import com.d.chongkk.activity.my.FriendPersonActivity;
import com.d.chongkk.activity.my.MyLingYangActivity;
import com.d.chongkk.activity.my.MyPetDuiActivity;
import com.d.chongkk.activity.my.MyPublishRecordListActivity;
import com.d.chongkk.activity.my.MyReceiveApplyActivity;
import com.d.chongkk.activity.my.PetListActivity;
import com.d.chongkk.activity.my.SettingActivity;
import com.d.chongkk.activity.my.ShareScanerCodeActivity;
import com.d.chongkk.activity.second.BigImgActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.MyAttentionBean;
import com.d.chongkk.bean.MyFansBean;
import com.d.chongkk.bean.PetListBean;
import com.d.chongkk.bean.UserInfoBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loading is driven from onResume rather than lazyLoad, so the profile, pets and counts are
 * fetched again each time the fragment becomes visible.
 */
public class FifthFragment extends LazyLoadFragment {
    @BindView(R.id.iv_me_pet_headimg)
    ImageView iv_me_pet_headimg;
    @BindView(R.id.tv_me_pet_name)
    TextView tv_me_pet_name;
    @BindView(R.id.iv_scaner_code)
    ImageView iv_scaner_code;
    @BindView(R.id.iv_scaner_codes)
    ImageView iv_scaner_codes;
    @BindView(R.id.iv_feed_recond)
    ImageView iv_feed_recond;
    @BindView(R.id.iv_feed_reconds)
    ImageView iv_feed_reconds;
    @BindView(R.id.iv_me_setting)
    ImageView iv_me_setting;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.rl_my_device)
    RelativeLayout rl_my_device;
    @BindView(R.id.tv_intrduce)
    TextView tv_intrduce;
    @BindView(R.id.iv_me_settings)
    ImageView iv_me_settings;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    /**
     * Stored preferences supply the "userid" used by every request and the "citylist" value used
     * by the collection link.
     */
    SPUtils spUtils = SPUtils.getInstance();
    /**
     * Remains null until a response with code 12 and status 200 arrives, so click handlers that
     * need the user id or avatar check it first and do nothing while it is null.
     */
    UserInfoBean.BodyBean bodyBean;
    @BindView(R.id.tv_fans_num)
    TextView tv_fans_num;
    @BindView(R.id.tv_guanzhu_num)
    TextView tv_guanzhu_num;
    @BindView(R.id.tv_apply_num)
    TextView tv_apply_num;
    @BindView(R.id.iv_me_back)
    ImageView iv_me_back;
    /**
     * Header height in pixels, captured on global layout; it is 0 until the first layout pass.
     */
    int height;
    @BindView(R.id.tv_friend)
    TextView tv_friend;
    /**
     * Replaced on every successful code 9 response, and its size decides whether tapping the pet
     * row opens the pet list or the add-pet dialog.
     */
    List<PetListBean.BodyBean> petsBean = new ArrayList<>();
    /**
     * Follower and following counts taken from the list sizes in responses 105 and 106, forwarded
     * to FriendPersonActivity; both stay 0 until those responses arrive.
     */
    int tvFans;
    int tvGZ;
    @BindView(R.id.tv_lable3)
    TextView tv_lable3;
    @BindView(R.id.tv_lable2)
    TextView tv_lable2;
    @BindView(R.id.tv_lable1)
    TextView tv_lable1;
    @BindView(R.id.ll_lable)
    LinearLayout ll_lable;

    @Override
    public void onResume() {
        super.onResume();
        // Each call below completes asynchronously through handler(Message), so the responses can
        // arrive in any order; nothing here depends on one finishing before another.
        getInfo();
        petList();
        //获取我的粉丝
        getFans();
        //获取我关注的
        getMeAttent();
        // Asks the IM SDK for the unread count of one system conversation and shows it as a badge,
        // hiding the badge when the count is 0; an error leaves the badge as it was.
        RongIM.getInstance().getUnreadCount(Conversation.ConversationType.SYSTEM, "8", new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (integer > 0) {
                    tv_apply_num.setVisibility(View.VISIBLE);
                    tv_apply_num.setText(integer + "");
                } else {
                    tv_apply_num.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_new_version;
    }


    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Listeners are installed once per view creation, after the bound views exist, since both
        // listeners use the bound ImageView and ScrollView.
        getHetght();
    }

    /**
     * Posts the user id as JSON; the reply comes back as message code 106 and sets the following
     * count. Unlike getInfo and petList, it sends without first checking connectivity.
     */
    private void getMeAttent() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getInstance().getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/attention/myAttention", object.toString(), handler, 106, getActivity(), false, this);
    }


    /**
     * Same request shape as getMeAttent, but the reply comes back as code 105 and sets the
     * follower count.
     */
    private void getFans() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getInstance().getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/attention/attentionMe", object.toString(), handler, 105, getActivity(), false, this);
    }

    /**
     * Sets up the title-bar fade: the measured height of iv_feed_recond is the scroll distance
     * over which the bar goes from transparent to opaque.
     */
    private void getHetght() {
        ViewTreeObserver vto = iv_feed_recond.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered, so the height is re-read on every layout pass.
                height = iv_feed_recond.getHeight();
            }
        });
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top, the floating title bar is hidden and the in-content settings and
                // share icons are shown instead; the transparent colour passed here has no visible
                // effect because the bar is GONE.
                if (scrollY <= 0) {
                    ll_title.setVisibility(View.GONE);
                    iv_feed_reconds.setVisibility(View.GONE);
                    iv_scaner_codes.setVisibility(View.GONE);
                    iv_me_settings.setVisibility(View.GONE);

                    iv_feed_recond.setVisibility(View.GONE);
                    iv_me_setting.setVisibility(View.VISIBLE);
                    iv_scaner_code.setVisibility(View.VISIBLE);
                    ll_title.setBackgroundColor(Color.argb((int) 0, 144, 151, 166));
                } else if (scrollY > 0 && scrollY <= height) {
                    ll_title.setVisibility(View.VISIBLE);
                    iv_feed_reconds.setVisibility(View.GONE);
                    iv_scaner_codes.setVisibility(View.VISIBLE);
                    iv_me_settings.setVisibility(View.VISIBLE);

                    iv_feed_recond.setVisibility(View.GONE);
                    iv_me_setting.setVisibility(View.GONE);
                    iv_scaner_code.setVisibility(View.GONE);
                    // Alpha grows linearly with scroll distance; for example, height 200 and
                    // scrollY 50 give a scale of 0.25, an alpha of 63.75, and an int alpha of 63
                    // after the cast.
                    float scale = (float) scrollY / height;
                    float alpha = (255 * scale);
                    ll_title.setBackgroundColor(Color.argb((int) alpha, 249, 220, 83));
                } else {
                    ll_title.setVisibility(View.VISIBLE);
                    iv_feed_reconds.setVisibility(View.GONE);
                    iv_scaner_codes.setVisibility(View.VISIBLE);
                    iv_me_settings.setVisibility(View.VISIBLE);

                    iv_feed_recond.setVisibility(View.GONE);
                    iv_me_setting.setVisibility(View.GONE);
                    iv_scaner_code.setVisibility(View.GONE);
                    ll_title.setBackgroundColor(Color.argb((int) 255, 249, 220, 83));
                }

            }
        });

    }

    /**
     * Fetches the profile with the user id as a query parameter; the reply comes back as code 12.
     * When offline it only shows a toast, so bodyBean keeps its earlier value, or stays null.
     */
    private void getInfo() {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("userId", spUtils.getString("userid"));
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/user/getOne", params, handler, 12, getActivity(), false, this);
        } else {
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * When offline this does nothing, so petsBean keeps whatever the last successful reply held;
     * the reply comes back as code 9.
     */
    private void petList() {
        if (NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();
            try {
                object.put("userId", SPUtils.getInstance().getString("userid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/pet/queryList", object.toString(), handler, 9, getActivity(), false, this);
        }
    }


    @OnClick({R.id.iv_scaner_code, R.id.iv_scaner_codes, R.id.ll_my_attention, R.id.ll_my_fans, R.id.tv_my_ling_yang, R.id.tv_my_record_publish,
            R.id.tv_eidor,R.id.iv_feed_recond,R.id.tv_my_collect,
            R.id.tv_my_pet_dui, R.id.tv_receive_apply, R.id.tv_me_complain, R.id.iv_me_pet_headimg, R.id.rl_me_pet, R.id.iv_feed_reconds, R.id.rl_my_device, R.id.iv_me_settings, R.id.iv_me_setting, R.id.tv_friend, R.id.tv_call_center, R.id.tv_me_toushi})
    public void onCLick(View view) {
        // Several icons share targets because the header has two copies of the feed, share and
        // settings icons: one set for the transparent state and one for the floating title bar.
        switch (view.getId()) {
            case R.id.tv_my_collect:
                // Opens a web page whose query string carries the user id and the stored city
                // list, which is first converted by SearchDetailActivity.stringToUnicode.
                startActivity(new Intent(getActivity(),BaseWebActivity.class).putExtra("web_url","http://203.0.113.10:8088/index.html#/collection?userId="+SPUtils.getInstance().getString("userid")+"&&city="+SearchDetailActivity.stringToUnicode(SPUtils.getInstance().getString("citylist"))));
                break;
            case R.id.iv_feed_recond://喂食记录
                startActivity(new Intent(getActivity(), FeedRecondActivity.class));
                break;
            case R.id.iv_feed_reconds:
                startActivity(new Intent(getActivity(), FeedRecondActivity.class));
                break;

            case R.id.iv_me_settings:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.iv_me_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            //跳转我的好友
            case R.id.tv_friend:
                startActivity(new Intent(getActivity(), AttentionFriendActivity.class));
                break;
            //我的设备
            case R.id.rl_my_device:
                startActivity(new Intent(getActivity(), DeviceListActivity.class));
                break;
            //分享
            case R.id.iv_scaner_code:
                startActivity(new Intent(getActivity(), ShareScanerCodeActivity.class));
                break;
            case R.id.iv_scaner_codes:
                startActivity(new Intent(getActivity(), ShareScanerCodeActivity.class));
                break;
            //跳转关注和粉丝
            case R.id.ll_my_attention:
                // Both entries open the same screen; "frr" is "1" for following and "2" for
                // followers, and both counts are passed as well.
                startActivity(new Intent(getActivity(), FriendPersonActivity.class).putExtra("frr", "1").putExtra("GZ", tvGZ).putExtra("FANS", tvFans));
                break;
            case R.id.ll_my_fans:
                startActivity(new Intent(getActivity(), FriendPersonActivity.class).putExtra("frr", "2").putExtra("GZ", tvGZ).putExtra("FANS", tvFans));
                break;
            //跳转我的领养
            case R.id.tv_my_ling_yang:
                // Navigation is skipped until the profile has loaded, because the user id comes
                // from bodyBean rather than from preferences.
                if (bodyBean != null) {
                    startActivity(new Intent(getActivity(), MyLingYangActivity.class).putExtra("userId", bodyBean.getId()));
                }
                break;
            //跳转我的发布记录
            case R.id.tv_my_record_publish:
                if (bodyBean != null) {
                    startActivity(new Intent(getActivity(), MyPublishRecordListActivity.class).putExtra("userId", bodyBean.getId()));
                }
                break;
            //跳转我的宠队
            case R.id.tv_my_pet_dui:
                if (bodyBean != null) {
                    startActivity(new Intent(getActivity(), MyPetDuiActivity.class).putExtra("userId", bodyBean.getId()));
                }
                break;
            //跳转收到的申请
            case R.id.tv_receive_apply:
                if (bodyBean != null) {
                    startActivity(new Intent(getActivity(), MyReceiveApplyActivity.class).putExtra("userId", bodyBean.getId()));
                }
                break;
            //跳转投诉建议
            case R.id.tv_me_complain:
                startActivity(new Intent(getActivity(), ComplainActivity.class));
                break;
            //跳转客服中心
            case R.id.tv_call_center:
                // Opens a private IM chat with a fixed target id and a fixed display title.
                RongIM.getInstance().startPrivateChat(getActivity(), "10", "宠可可小助手");
                break;
            //跳转编辑
            case R.id.tv_eidor:
                if (bodyBean != null) {
                    startActivity(new Intent(getActivity(), UserHomePagerActivity.class).putExtra("userid", bodyBean.getId()));
                }
                break;
            case R.id.tv_me_toushi://投喂
                startActivity(new Intent(getActivity(), FeedRecondActivity.class));
                break;
            case R.id.iv_me_pet_headimg:
                if (bodyBean != null) {
                    startActivity(new Intent(getActivity(), BigImgActivity.class).putExtra("avatar", bodyBean.getPortrait()));
                }
                break;
            //编辑宠物信息
            case R.id.rl_me_pet:

                // An empty pet list, which is also the state before the first code 9 reply, leads
                // to the add-pet prompt instead of the list screen.
                if (petsBean.size() > 0) {
                    startActivity(new Intent(getActivity(), PetListActivity.class).putExtra("type", "1"));
                } else {
                    ShowDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new dialog on each call, with cancel and go buttons; the go button opens
     * AddPetActivity with type "112" and then dismisses.
     */
    private void ShowDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bind_device, null);
        TextView tv_bind_cancel = view.findViewById(R.id.tv_bind_cancel);
        TextView tv_go_bind = view.findViewById(R.id.tv_go_bind);
        // A final alias lets the anonymous listeners below dismiss the dialog.
        final Dialog finalDialog = dialog;
        tv_bind_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
            }
        });
        tv_go_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddPetActivity.class).putExtra("type", "112"));
                finalDialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // The window attributes are applied after show(), and they stretch the dialog to the full
        // screen width with content height, centred.
        dialog.show();
        // 获取Dialog的window窗口
        Window window = dialog.getWindow();
        // 设置Dialog的对齐方式
        window.setGravity(Gravity.CENTER);
        // 设置Dialog的属性
        WindowManager.LayoutParams attrParams = window.getAttributes();
        attrParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attrParams);
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 12) {
            Log.i("", "查询用户信息: " + msg.obj.toString());
            UserInfoBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), UserInfoBean.class);
            if (bean.getCode() == 200) {
                bodyBean = bean.getBody();
                // An empty avatar or nickname leaves the view as it was, so a value shown earlier
                // stays on screen.
                if (!TextUtils.isEmpty(bodyBean.getPortrait())) {
                    Utils.setAvatar(getActivity(), bodyBean.getPortrait(), iv_me_pet_headimg);
                }
                if (!TextUtils.isEmpty(bodyBean.getNickName())) {
                    tv_me_pet_name.setText(bodyBean.getNickName());
                }
                // An empty signature shows a hint; otherwise the stored text is decoded with
                // SearchDetailActivity.unicode2String before display.
                if (TextUtils.isEmpty(bodyBean.getSignature())) {
                    tv_intrduce.setHint("主人，你还没有填写个人简介...");
                } else {
                    if (bodyBean.getSignature() != null) {
                        tv_intrduce.setText(SearchDetailActivity.unicode2String(bodyBean.getSignature()));
                    }
                }
                // All three labels are hidden first, so labels from an earlier reply do not stay
                // visible when the new reply has fewer.
                tv_lable1.setVisibility(View.GONE);
                tv_lable2.setVisibility(View.GONE);
                tv_lable3.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bodyBean.getUserLabel())) {
                    // The labels are stored as one comma-separated string. For example, "a,b,c,d"
                    // shows a, b and c, and the fourth is dropped. A string of only commas, such
                    // as ",,", splits to zero elements because trailing empty strings are removed,
                    // so the label row becomes invisible.
                    String[] split = bodyBean.getUserLabel().split(",");
                    // An empty label string skips this whole block, so ll_lable keeps its previous
                    // visibility while its three labels stay hidden.
                    if (split.length == 0) {
                        ll_lable.setVisibility(View.INVISIBLE);
                    } else {
                        ll_lable.setVisibility(View.VISIBLE);
                        if (split.length == 1) {
                            tv_lable1.setText(split[0]);
                            tv_lable1.setVisibility(View.VISIBLE);

                        }
                        if (split.length == 2) {
                            tv_lable1.setText(split[0]);
                            tv_lable2.setText(split[1]);
                            tv_lable1.setVisibility(View.VISIBLE);
                            tv_lable2.setVisibility(View.VISIBLE);
                        }
                        if (split.length >= 3) {
                            tv_lable1.setText(split[0]);
                            tv_lable2.setText(split[1]);
                            tv_lable3.setText(split[2]);
                            tv_lable1.setVisibility(View.VISIBLE);
                            tv_lable2.setVisibility(View.VISIBLE);
                            tv_lable3.setVisibility(View.VISIBLE);
                        }
                    }
                }


            }
        }
        //粉丝列表
        if (msg.what == 105) {
            Log.i("LazyLoadFragment", "关注我的列表: " + msg.obj.toString());
            MyFansBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MyFansBean.class);
            if (bean.getCode() == 200) {
                // Only the number of entries is used: the list size becomes both the displayed
                // count and the value passed to FriendPersonActivity.
                List body = bean.getBody();
                tv_fans_num.setText(body.size() + "");
                tvFans = body.size();
            }
        }
        //我关注列表
        if (msg.what == 106) {
            Log.i("LazyLoadFragment", "我关注的列表: " + msg.obj.toString());
            MyAttentionBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MyAttentionBean.class);
            if (bean.getCode() == 200) {
                // Same counting as the follower branch, applied to the following list.
                List body = bean.getBody();
                tv_guanzhu_num.setText(body.size() + "");
                tvGZ = body.size();

            }
        }
        if (msg.what == 9) {
            Log.i("", "宠物列表信息: " + msg.obj.toString());
            PetListBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), PetListBean.class);
            if (bean.getCode() == 200) {
                List<PetListBean.BodyBean> body = bean.getBody();
                // The old list is cleared before new items are added, so a repeated onResume does
                // not pile up duplicates.
                if (petsBean != null && petsBean.size() > 0) {
                    petsBean.clear();
                }
                // An empty or missing body leaves petsBean empty and shows the server's message as
                // a toast, so the pet row then opens the add-pet dialog.
                if (body != null && body.size() > 0) {
                    petsBean.addAll(body);
                } else {
                    ToastUtils.show(getActivity(), bean.getMsg());
                }

            }
        }
    }
}
