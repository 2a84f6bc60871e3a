/*
 * Shows the user's bound devices. getList posts the user id, and handler, on what 93, parses the
 * reply and refills databean, the same list the adapter shows. tv_empty appears when the list is
 * empty. Row taps arrive through DeviceListAdapter.onClick, and the position picks the device from
 * databean.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.DeviceListAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.DeviceListBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的设备 - the devices bound to the user's pets. A row opens 设备详情 with the device as extra
 * "data". The list is read again on every return to this screen.
 */
public class DeviceListActivity extends BaseActivity {
    LinearLayout back;
    TextView title;
    RecyclerView rv_list;
    TextView tv_empty;
    DeviceListAdapter adapter;
    List<DeviceListBean.BodyBean> databean = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_list;
    }

    @Override
    public void initView() {
        super.initView();
        back = findViewById(R.id.ll_back);
        title = findViewById(R.id.tv_title);
        rv_list = findViewById(R.id.rv_list);
        tv_empty = findViewById(R.id.tv_empty);
        back.setVisibility(View.VISIBLE);
        title.setText("我的设备");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceListAdapter(this, R.layout.item_device_list, databean);
        rv_list.setAdapter(adapter);
        // Registered through a static method on the adapter class, not on the adapter instance.
        DeviceListAdapter.onClick(new AddressInter() {
            @Override
            public void Item(int position) {
                // The device object itself goes into the extra, so DeviceListBean.BodyBean must be
                // Serializable or Parcelable for putExtra to accept it.
                startActivity(new Intent(DeviceListActivity.this, DeviceDetailActivity.class)
                        .putExtra("data", databean.get(position)));
            }

            @Override
            public void edit(int position) {
                // tv_watch_line: nothing in the code names the screen it leads to.
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after initView on first display, so this one call covers both the
        // first load and every reload on return.
        getList();
    }

    private void getList() {
        if (NetworkUtils.isConnected()) {
            JSONObject params = new JSONObject();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            // Sent as a JSON body. 93 is the what value that handler waits for.
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/device/queryBind", params.toString(), handler, 93, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 93) {
            Log.i("", "设备列表: " + msg.obj.toString());
            DeviceListBean bean = JSONObject.parseObject(msg.obj.toString(), DeviceListBean.class);
            // Only code 200 replaces the rows; any other code leaves the old rows in place and
            // shows the server's msg.
            if (bean.getCode() == 200) {
                databean.clear();
                // A null body counts as no devices and shows tv_empty.
                if (bean.getBody() != null) {
                    databean.addAll(bean.getBody());
                }
                adapter.setData(databean);
                tv_empty.setVisibility(databean.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        }
    }
}
