/*
 * Shows the current user's charity records. initView sets the header and empty-state texts, then
 * starts a GET request with the stored user id. The reply comes back through handler as message
 * 150. The reply's "body" object is used as a map of records and handed to AllRecordGyAdapter for
 * the list. Its keys are also collected into KeyList so that each record can be logged.
 */
package com.d.chongkk.activity.first;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.AllRecordGyAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * 公益记录页面
 */
public class GyRecordActivity extends BaseActivity {
    @BindView(R.id.ll_back) LinearLayout back;
    @BindView(R.id.tv_title) TextView title;
    @BindView(R.id.no_souce) RelativeLayout no_souce;
    @BindView(R.id.tv_content) TextView tv_content;
    @BindView(R.id.tv_content_two) TextView tv_content_two;
    @BindView(R.id.rv_list) ListView rv_list;
    /**
     * Keys of the response body, filled while handling the reply and read only by the logging
     * loop.
     */
    ArrayList<String> KeyList=new ArrayList<>();
    /**
     * Body of the latest reply, shared by the adapter and the logging loop.
     */
    Map<String,Object>map;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_gy_record;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("公益记录");
        tv_content.setText("哎呀！还没有公益记录");
        tv_content_two.setText("主人，快去给你心仪的公益组织投食吧");
        // The request is started only after the views are bound and the texts are set, so the
        // reply can fill the list straight away.
        getList();
    }
    private void getList(){
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", SPUtils.getInstance().getString("userid"));
        // 150 is the message code that handler checks for; the reply text arrives in msg.obj.
        HttpUtil.requestGets("http://203.0.113.1:8080/ckk/charityMember/charityHurlRecord", httpParams, handler, 150, this, false, this);
    }
    @Override
    protected void handler(Message msg) {
        // Messages with any other code are ignored.
        if(msg.what==150){
            Log.i("公益记录信息","公益记录信息: "+msg.obj.toString());
            JSONObject json= (JSONObject) JSONObject.parse(msg.obj.toString());
           // fastjson's JSONObject implements Map, so the parsed "body" object can be used
           // directly as the record map.
           map = (Map<String, Object>) json.get("body");
            Set<Map.Entry<String, Object>> entries = map.entrySet();
            // The adapter receives the whole map, so the list follows the map's own entry order.
            rv_list.setAdapter(new AllRecordGyAdapter(GyRecordActivity.this,map));

            for (Map.Entry<String, Object> entry : entries) {
                KeyList.add(entry.getKey().toString());

                Log.i("每条数据单个key信息","每条数据单个key信息: "+ entry.getKey().toString());
            }
            for (String key : KeyList) {
                Log.i("每条数据单条信息","每条数据单条信息: "+ map.get(key).toString());
            }

        }
    }
    @OnClick(R.id.ll_back)
    public void onCLick(View view) {
        switch (view.getId()){
            case R.id.ll_back: finish();break;
        }
    }
}
