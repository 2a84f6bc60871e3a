/*
 * Shows the current user's exchange records in a RecyclerView and opens a detail screen for a
 * tapped row. initView sets the title, reads the num extra, builds the adapter over converList,
 * then requests the records with message tag 23. handler parses the reply and chooses which of the
 * list, empty and error panels is visible. converList is the one list shared by the adapter, the
 * row click callback and handler, so rows are appended to it in place.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.ConvertRecondAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.ConvertRecondBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class ConvertRecondActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_record_list)
    RecyclerView rv_record_list;
    @BindView(R.id.no_record)
    RelativeLayout no_record;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;
ConvertRecondAdapter adapter;
    /**
     * Backing list passed to the adapter; row positions from the click callback index into it.
     */
    List<ConvertRecondBean.BodyBean> converList=new ArrayList<>();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_convert_recond;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("兑换记录");
        back.setVisibility(View.VISIBLE);
        // num must be read before getRecy, because the row click listener forwards it to
        // PresentDetailActivity.
        num= getIntent().getStringExtra("num");
        // The adapter has to exist before getAll runs, because handler calls adapter.setData on
        // the reply.
        getRecy();
        getAll();
    }

    private void getRecy() {
        rv_record_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConvertRecondAdapter(this, R.layout.item_convert_record, converList);
        rv_record_list.setAdapter(adapter);
        adapter.onClick(new AnJianInter() {
            @Override
            public void TextClick(int pos) {
                // Passes the tapped record's id, plus the num extra from this screen's own intent,
                // on to the detail screen.
                startActivity(new Intent(ConvertRecondActivity.this,PresentDetailActivity.class).putExtra("id",converList.get(pos).getId()).putExtra("num",num));
            }
        });

    }

    private void getAll() {
        // Offline, the list is hidden and only a toast is shown; no request is sent.
        if(NetworkUtils.isConnected()){
            rv_record_list.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);
            HttpParams params = new HttpParams();
            // The user id comes from the stored userid preference.
            params.put("userId",SPUtils.getInstance().getString("userid"));
            // Tag 23 is the what value that handler checks for.
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/order/getOrders", params, handler, 23,this,false,this);
        }else {
            rv_record_list.setVisibility(View.GONE);
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }

    @OnClick({R.id.ll_back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;

        }
    }
    @Override
    protected void handler(Message msg) {
        if(msg.what==23){
            Log.i("","投食兑换记录信息: "+msg.obj.toString());
            // Parses the text of msg.obj as JSON into ConvertRecondBean; only code 200 counts as
            // success.
            ConvertRecondBean bean = JSONObject.parseObject(msg.obj.toString(), ConvertRecondBean.class);
            if(bean.getCode()==200){
                List<ConvertRecondBean.BodyBean> body = bean.getBody();
                // A null or empty body shows the no_record panel instead of the list; for example,
                // a body of 0 items hides rv_record_list.
                if(body!=null && body.size()>0){
                    converList.addAll(body);
                    rv_record_list.setVisibility(View.VISIBLE);
                    no_record.setVisibility(View.GONE);
                }else {
                    rv_record_list.setVisibility(View.GONE);
                    no_record.setVisibility(View.VISIBLE);
                }
                // Any 200 reply hides the no_souce error panel, whether or not records came back.
                no_souce.setVisibility(View.GONE);
                adapter.setData(converList);
            }else {
                rv_record_list.setVisibility(View.GONE);
                no_souce.setVisibility(View.VISIBLE);
                ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
            }

        }
    }
    /**
     * Set in initView from the num intent extra; null when that extra is absent.
     */
    String num;

}
