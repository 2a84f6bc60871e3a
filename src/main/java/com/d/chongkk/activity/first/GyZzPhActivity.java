/*
 * Shows a ranking of charity organizations. The first three entries fill fixed avatar, name and
 * food-total slots, and the entries after them go to a RecyclerView. initView reads useNum, sets
 * up the adapter and its row callback, then posts a JSON request whose reply arrives in handler.
 * handler parses the reply, refills the shared GyZzList, and updates the slots and the adapter. A
 * tap on a slot image or an adapter row opens GyItemDetailActivity with the organization id and
 * useNum.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.GyZzSoftAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.GyZzListBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.ImageUrlInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GyZzPhActivity extends BaseActivity {
    @BindView(R.id.tv_gy_name_first)
    TextView tv_gy_name_first;
    @BindView(R.id.tv_gy_name_second)
    TextView tv_gy_name_second;
    @BindView(R.id.tv_gy_name_third)
    TextView tv_gy_name_third;
    @BindView(R.id.tv_first_submit)
    TextView tv_first_submit;
    @BindView(R.id.tv_second_submit)
    TextView tv_second_submit;
    @BindView(R.id.tv_third_submit)
    TextView tv_third_submit;
    @BindView(R.id.iv_firsts)
    ImageView iv_first;
    @BindView(R.id.iv_seconds)
    ImageView iv_second;
    @BindView(R.id.iv_thirds)
    ImageView iv_third;
    @BindView(R.id.rv_gy_ph)
    RecyclerView rv_gy_ph;
    int useNum;
    /**
     * Holds the latest response body in server order; indexes 0 to 2 back both the top slots and
     * the slot taps in onCLick.
     */
    List<GyZzListBean.BodyBean> GyZzList = new ArrayList<>();
    GyZzSoftAdapter gyZzSoftAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gy_zz_ph;
    }

    @Override
    public void initView() {
        super.initView();
        // useNum is forwarded unchanged to every detail screen opened from here. It is 0 if the
        // caller set no such extra.
        useNum = getIntent().getIntExtra("useNum", 0);

        rv_gy_ph.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with GyZzList, which is still empty here; rows appear only after
        // handler passes data through setData.
        gyZzSoftAdapter = new GyZzSoftAdapter(this, R.layout.item_gy_gx_list, GyZzList);
        rv_gy_ph.setAdapter(gyZzSoftAdapter);
        // A row tap delivers a string from the adapter, which is sent as gyId, the same extra the
        // top slots send.
        gyZzSoftAdapter.OnCLick(new ImageUrlInter() {
            @Override
            public void TextClick(String str) {
                startActivity(new Intent(GyZzPhActivity.this, GyItemDetailActivity.class)
                        .putExtra("gyId", str).putExtra("useNum", useNum));
            }
        });
        // getZzList is called only here, so the screen shows the data fetched when the activity
        // was created.
        getZzList();
    }

    private void getZzList() {
        JSONObject object = new JSONObject();
        // The request body carries a size of 100 and the user id stored under "userid"; the reply
        // comes back through handler.
        object.put("size", 100);
        object.put("userId", SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/charity/list", object.toString(), handler,
                137, this, false, this);
    }

    @OnClick({R.id.iv_back, R.id.iv_firsts, R.id.iv_seconds, R.id.iv_thirds})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_firsts:
                if (GyZzList.size() > 0) {
                    startActivity(new Intent(GyZzPhActivity.this, GyItemDetailActivity.class)
                            .putExtra("gyId", GyZzList.get(0).getId()).putExtra("useNum", useNum));
                }
                break;
            case R.id.iv_seconds:
                if (GyZzList.size() > 1) {
                    startActivity(new Intent(GyZzPhActivity.this, GyItemDetailActivity.class)
                            .putExtra("gyId", GyZzList.get(1).getId()).putExtra("useNum", useNum));
                }
                break;
            case R.id.iv_thirds:
                if (GyZzList.size() > 2) {
                    startActivity(new Intent(GyZzPhActivity.this, GyItemDetailActivity.class)
                            .putExtra("gyId", GyZzList.get(2).getId()).putExtra("useNum", useNum));
                }
                break;
        }
    }

    @Override
    protected void handler(Message msg) {
        RecommendFragment.i("公益组织列表数据", "公益组织列表数据: " + msg.obj.toString());
        // msg.obj must hold the JSON text; only a code of 200 changes the list or the screen, and
        // any other code leaves them as they were.
        GyZzListBean bean = JSONObject.parseObject(msg.obj.toString(), GyZzListBean.class);

        if (bean.getCode() == 200) {
            List<GyZzListBean.BodyBean> body = bean.getBody();
            if (GyZzList.size() > 0 || GyZzList != null) {
                // Clearing before refilling makes each reply replace the list instead of appending
                // to it.
                GyZzList.clear();
            }
            if (body != null && body.size() > 0) {
                GyZzList.addAll(body);

                // Slots are filled in order as far as the list reaches; with 2 entries, the first
                // and second are set and the third keeps what it showed before.
                Utils.setAvatar(this, GyZzList.get(0).getIcon(), iv_first);
                tv_gy_name_first.setText(GyZzList.get(0).getName());
                // The label joins the text, the amount and "g", so an amount of 500 shows as
                // 获得投食500g.
                tv_first_submit.setText("获得投食" + GyZzList.get(0).getCharityFoodTotalAmount() + "g");
                if (GyZzList.size() > 1) {
                    Utils.setAvatar(this, GyZzList.get(1).getIcon(), iv_second);
                    tv_gy_name_second.setText(GyZzList.get(1).getName());
                    tv_second_submit.setText("获得投食" + GyZzList.get(1).getCharityFoodTotalAmount() + "g");
                }
                if (GyZzList.size() > 2) {
                    Utils.setAvatar(this, GyZzList.get(2).getIcon(), iv_third);
                    tv_gy_name_third.setText(GyZzList.get(2).getName());
                    tv_third_submit.setText("获得投食" + GyZzList.get(2).getCharityFoodTotalAmount() + "g");
                }
            }
            //除了前三个
            if (GyZzList.size() > 3) {
                // The adapter lists from the fourth entry on, so 10 entries leave 7 rows; GyZzList
                // keeps the top three for the slots above.
                gyZzSoftAdapter.setData(new ArrayList<>(GyZzList.subList(3, GyZzList.size())));
            }
        }
    }
}
