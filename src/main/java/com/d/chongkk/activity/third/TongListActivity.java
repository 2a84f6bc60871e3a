/*
 * Shows which of the phone's contacts are registered users and lets the user follow or unfollow
 * them. initView builds the list adapter over the shared tongList, then sends the device contacts
 * to the server. Replies come back through handler, keyed by what: 125 for the match list, 107 for
 * a follow and 108 for an unfollow. selectItem ties a row tap to the reply that later updates that
 * row's flags. Tapping the body of a row opens that user's home page.
 */
package com.d.chongkk.activity.third;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.TongListAdatper;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.MyContacts;
import com.d.chongkk.bean.TongListBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.ContactUtils;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TongListActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_friend_num)
    TextView tv_friend_num;
    /**
     * The adapter is built over this same list instance, so handler refills it in place rather
     * than replacing it.
     */
    List<TongListBean.BodyBean> tongList = new ArrayList<>();
    TongListAdatper tongListAdatper;
    /**
     * Row index of the latest follow or unfollow tap, read when reply 107 or 108 arrives. A second
     * tap before that reply overwrites it, and the reply then updates the newer row.
     */
    int selectItem;

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("手机通讯录");
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        tongListAdatper = new TongListAdatper(this, R.layout.item_tong_list, tongList);
        rv_list.setAdapter(tongListAdatper);
        // Item receives a plain row tap; edit receives the follow button tap.
        tongListAdatper.OnClickItem(new AddressInter() {
            @Override
            public void Item(int pos) {
                Intent intent = new Intent(TongListActivity.this, UserHomePagerActivity.class);
                intent.putExtra("userid", tongList.get(pos).getUserId());
                startActivity(intent);
            }

            @Override
            public void edit(int pos) {
                selectItem = pos;
                // isAttention 0 means the user is not yet followed, so the tap follows. Any other
                // value sends an unfollow.
                if (tongList.get(pos).getIsAttention() == 0) {
                    GuanZhu(tongList.get(pos).getUserId(), tongList.get(pos).getNickName());
                } else {
                    CancelGuanzhu(tongList.get(pos).getUserId());
                }

            }
        });

        // Contacts are read only once, here. The list stays empty until the 125 reply arrives.
        getList(ContactUtils.getAllContacts(this));
    }

    //关注
    private void GuanZhu(String userId, String nickname) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sourceId", SPUtils.getInstance().getString("userid"));
            jsonObject.put("targetId", userId);//被关注用户id
            jsonObject.put("path", "站内动态");
            jsonObject.put("targetNickName", nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String href = "http://203.0.113.10:8080/ckk/attention/attention";
        HttpUtil.requestJsonPost(href, jsonObject.toString(), handler, 107, this, false, this);
    }

    //取消关注
    private void CancelGuanzhu(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentUserId", SPUtils.getInstance().getString("userid"));
            jsonObject.put("targetUserId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String href = "http://203.0.113.10:8080/ckk/attention/cancel";
        HttpUtil.requestJsonPost(href, jsonObject.toString(), handler, 108, this, false, this);
    }

    /**
     * fastjson's JSONObject is used here, so toString writes the MyContacts list as a JSON array
     * under "contactList".
     */
    private void getList(ArrayList<MyContacts> allContacts) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", SPUtils.getInstance().getString("userid"));
        jsonObject.put("contactList", allContacts);
        String href = "http://203.0.113.10:8080/ckk/attention/matchContactsFriend";
        HttpUtil.requestJsonPost(href, jsonObject.toString(), handler, 125, this, false, this);
    }

    @OnClick(R.id.ll_back)
    public void onCLick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tong_list;
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 125) {
            Log.i("", "通讯录参数: " + msg.obj.toString());
            TongListBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), TongListBean.class);
            if (bean.getCode() == 200) {
                List<TongListBean.BodyBean> list = bean.getBody();
                // Old rows are cleared first, so a repeated load does not duplicate entries.
                if (tongList.size() > 0 && tongList != null) {
                    tongList.clear();
                }
                if (list != null && list.size() > 0) {
                    tongList.addAll(list);
                }
                tongListAdatper.setData(tongList);
                // The count comes from the server list size, or 0 when the body is null. For
                // example, five matches puts 5 into the text.
                tv_friend_num.setText("已有" + (list == null ? 0 : list.size()) + "位好友加入宠可可");
            }
        }

        if (msg.what == 107) {
            Log.i("", "关注信息: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                // Success only changes the local flag of the selected row and redraws. The list is
                // not reloaded from the server.
                tongList.get(selectItem).setIsAttention(1);
                tongListAdatper.notifyDataSetChanged();
            } else {
                ToastUtils.show(this, msgLoginBean.getMsg());
            }
        }

        if (msg.what == 108) {
            Log.i("取消关注信息", "取消关注信息: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200) {
                // Unfollowing also resets isfriend to 0 on the same row before the redraw.
                tongList.get(selectItem).setIsAttention(0);
                tongList.get(selectItem).setIsfriend(0);
                tongListAdatper.notifyDataSetChanged();
            } else {
                ToastUtils.show(this, msgLoginBean.getMsg());
            }
        }
    }
}
