/*
 * Shows the user's saved addresses in a list and hands the chosen one back to the calling screen
 * as an activity result. Each onResume rebuilds the adapter and requests the address list for the
 * user id kept in SPUtils. The reply comes back through handler with code 35, refills addressList
 * and toggles the empty, no-network and error panels. Tapping an item returns it with result code
 * 2222. Back, by button or key, returns the first address with 3333, or 4444 when there is none.
 * Edit and add open NewsAddressActivity with type 2 or 3.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.AddressListAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.AllAddressListBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_back)
    LinearLayout back;
    AddressListAdapter addressListAdapter;
    String type;
    @BindView(R.id.no_address)
    RelativeLayout no_address;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;
    @BindView(R.id.tv_title)
    TextView title;

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("我的地址");
        type = getIntent().getStringExtra("type");
    }

    /**
     * Shared backing list. The adapter is built on this same instance, and handler refills it in
     * place, so the positions passed to the item callbacks index into it.
     */
    List<AllAddressListBean.BodyBean> addressList=new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume fetches the list again after returning from NewsAddressActivity,
        // so added or edited addresses show up.
        getRec();
        getList();
    }

    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        addressListAdapter = new AddressListAdapter(this, R.layout.item_address, addressList);
        rv_list.setAdapter(addressListAdapter);
        // ItemClick is called on the AddressListAdapter class rather than on the instance just
        // created.
        AddressListAdapter.ItemClick(new AddressInter() {
            @Override
            public void Item(int pos) {
                // pos indexes addressList. The chosen address goes back in the databean extra with
                // result code 2222, and this screen closes.
                Intent intent = new Intent(AddressListActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("databean",addressList.get(pos));
                setResult(2222,intent);
                finish();
            }
            @Override
            public void edit(int pos) {
                // Opens the editor in type 2 with the tapped address. The list is reloaded by
                // onResume on return.
                Intent intent=new Intent(AddressListActivity.this,NewsAddressActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("databean",addressList.get(pos));
                startActivity(intent);
            }
        });
    }

    private void getList() {
        // When offline, the list is hidden and the no-network panel is shown. No request is sent.
        if (NetworkUtils.isConnected()) {
            rv_list.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);
            SPUtils instance = SPUtils.getInstance();
            String userid = instance.getString("userid");

            HttpParams params = new HttpParams();
            params.put("userId", userid, new boolean[0]);

            // The request is asynchronous. handler picks out its reply by what == 35.
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/address/all", params, handler, 35, this, false, this);

        } else {
            rv_list.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            ToastUtils.show(AddressListActivity.this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_address_list;
    }


    @OnClick({R.id.ll_back, R.id.rl_sure})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:


                // Back always sets a result before closing: the first address with code 3333 when
                // any exist, otherwise code 4444 with no address.
                if (addressList!=null&&addressList.size()>0){
                    Intent intent = new Intent(AddressListActivity.this, ConfirmOrderActivity.class);
                    intent.putExtra("databean", addressList.get(0));
                    setResult(3333, intent);
                    finish();
                }else{
                    Intent intent = new Intent(AddressListActivity.this, ConfirmOrderActivity.class);
                    setResult(4444, intent);
                    finish();
                }


                break;
            case R.id.rl_sure:
                // Type 3 opens the editor for a new address.
                startActivity(new Intent(this, NewsAddressActivity.class).putExtra("type", "3"));
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (addressList.size() > 0 && addressList != null) {
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                intent.putExtra("databean", addressList.get(0));
                setResult(3333, intent);
                finish();
            } else {
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                // Unlike the back button, this path also adds an extra named null with value 1
                // alongside code 4444.
                intent.putExtra("null", "1");
                setResult(4444, intent);
                finish();
            }
        }
        // After finish, the key event is still passed to the superclass.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void handler(Message msg) {
        if (msg.what == 35) {
            Log.i("", "所有地址信息: " + msg.obj.toString());
            AllAddressListBean addressListBean = JSONObject.parseObject(msg.obj.toString(), AllAddressListBean.class);
            if (addressListBean.getCode() == 200) {
                List<AllAddressListBean.BodyBean> body = addressListBean.getBody();
                // Old entries are removed before adding, so a repeated resume does not duplicate
                // addresses.
                if (addressList != null && addressList.size() > 0) {
                    addressList.clear();
                }
                // An empty or missing body shows the no_address panel in place of the list.
                if (body!=null&&body.size()>0){
                    addressList.addAll(body);
                    rv_list.setVisibility(View.VISIBLE);
                    no_address.setVisibility(View.GONE);
                }else{
                    rv_list.setVisibility(View.GONE);
                    no_address.setVisibility(View.VISIBLE);
                }

                // setData receives the same list object the adapter was built with.
                addressListAdapter.setData(addressList);
                no_souce.setVisibility(View.GONE);

            } else {
                // Any code other than 200 hides the list and shows no_souce with the server's
                // message.
                rv_list.setVisibility(View.GONE);
                no_souce.setVisibility(View.VISIBLE);
                ToastUtils.show(AddressListActivity.this, addressListBean.getMsg());
            }
        }

    }

}
