/*
 * Shows the contribution ranking for one charity organization. initView reads the organization id
 * from the "GyId" extra, attaches HurlSoftAdapter over the hurlSoftBean list and sends a GET
 * request with that id as orgId. The reply reaches handler with code 141; it is parsed into
 * GyHurlSoftBean and, on code 200, replaces the list's contents in place before the adapter is
 * refreshed.
 */
package com.d.chongkk.activity.first;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.activity.login.GyHurlSoftBean;
import com.d.chongkk.adapter.HurlSoftAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.utils.HttpUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class GyGxListActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.rv_gx_list)
    RecyclerView rv_gx_list;

    HurlSoftAdapter hurlSoftAdapter;
    /**
     * The adapter is built over this list object, and handler refills it in place, so the field
     * must not be reassigned.
     */
    List<GyHurlSoftBean.BodyBean> hurlSoftBean = new ArrayList<>();
    String GyId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gy_gx_list;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("贡献榜单");
        // The extra key here is "GyId"; if the extra is missing, GyId is null and goes into the
        // request parameters as is.
        GyId = getIntent().getStringExtra("GyId");
        rv_gx_list.setLayoutManager(new LinearLayoutManager(this));
        hurlSoftAdapter = new HurlSoftAdapter(this, R.layout.item_gy_gx_list, hurlSoftBean);
        rv_gx_list.setAdapter(hurlSoftAdapter);
        getSort();
    }

    /**
     * 获取贡献排行榜
     */
    private void getSort() {
        HttpParams params = new HttpParams();
        params.put("orgId", GyId);
        // Code 141 is the only one handler reacts to, so the reply is routed by that value.
        HttpUtil.requestGets("http://203.0.113.1:8080/ckk/charity/charityContributionList", params, handler, 141, this,false,GyGxListActivity.class);
    }

    @OnClick({R.id.ll_back})
    public void onCLikc(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 141) {
            Log.i("公益组织贡献排行榜信息", "公益组织贡献排行榜信息: " + msg.obj.toString());
            GyHurlSoftBean hurlSoft = JSONObject.parseObject(msg.obj.toString(), GyHurlSoftBean.class);
            // A response with any code other than 200 leaves the ranking list unchanged.
            if (hurlSoft.getCode() == 200) {
                List<GyHurlSoftBean.BodyBean> body = hurlSoft.getBody();
                if (hurlSoftBean.size() > 0 || hurlSoftBean != null) {
                    hurlSoftBean.clear();
                }
                // A null or empty body leaves the list empty, and the adapter then shows no rows.
                if (body != null && body.size() > 0) {
                    hurlSoftBean.addAll(body);
                }
                hurlSoftAdapter.setData(hurlSoftBean);
            }
        }
    }
}
