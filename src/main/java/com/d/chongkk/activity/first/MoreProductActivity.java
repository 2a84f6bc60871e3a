/*
 * Shows the products that can be redeemed, fetched from the server, and opens one only when the
 * user's food count covers its threshold. initView sets up the header and reads the "num" extra.
 * It builds the RecyclerView with an adapter over the shared listBean, then starts the GET
 * request. The reply arrives in handler, which appends the parsed items to that same list and
 * refreshes the adapter. Tapping an item compares the parsed count with the item's threshold, then
 * either shows a toast or starts PresentDetailActivity.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.MoreProductAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.FeedListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreProductActivity extends BaseActivity {
    @BindView(R.id.rv_product)
    RecyclerView rv_product;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView title;

    /**
     * The adapter is built over listBean, so handler adds to this list instead of replacing it.
     */
    MoreProductAdapter adapter;
    List<FeedListBean.BodyBean> listBean=new ArrayList<>();
    /**
     * Raw count string from the launching intent, read in initView before any tap can happen and
     * passed on unchanged to the detail screen.
     */
    String num;
    @Override
    public void initView() {
        super.initView();
        ll_back.setVisibility(View.VISIBLE);
        title.setText("可兑换商品");
        num=getIntent().getStringExtra("num");
        // initRec must run before getFoodList so the adapter exists when the reply reaches
        // handler.
        initRec();
        getFoodList();

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void getFoodList(){
        if (NetworkUtils.isConnected()) {
            // The reply comes to handler with what = 22; handler does not check the code, so it
            // parses every message it receives as this list.
            HttpUtil.requestGet("http://203.0.113.1:8080/ckk/commodity/getAll",handler,22,
                    this,false,this);

        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }
    private void initRec() {
        rv_product.setLayoutManager(new LinearLayoutManager(this));
        adapter=new MoreProductAdapter(this,R.layout.item_product,listBean);
        rv_product.setAdapter(adapter);
        adapter.ONcLICK(new AnJianInter() {
            @Override
            public void TextClick(int position) {
               // num ends with a one-character unit suffix, stripped before parsing
               if(Integer.parseInt(num.substring(0,num.length()-1))<listBean.get(position).getThreshold()){
                   // Reached only when the count is below the threshold: "120x" parses to 120, so
                   // an item with threshold 150 lands here, while threshold 120 takes the else
                   // branch because an equal count is enough.
                   ToastUtils.show(MoreProductActivity.this,"你可用食物不足以兑换该商品");
               }
               else {
                   // The detail screen gets the item id and the food count, under the extras "id" and "num".
                   startActivity(new Intent(MoreProductActivity.this,PresentDetailActivity.class).
                           putExtra("id",listBean.get(position).getId()).putExtra("num",num));}
            }
        });
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_more_product;
    }
    @Override
    protected void handler(Message msg) {
        Log.i("","可兑换商品列表..: "+msg.obj.toString());
        FeedListBean foodFeedBean= JSONObject.parseObject(msg.obj.toString(),FeedListBean.class);
        if(foodFeedBean.getCode()==200){
            List<FeedListBean.BodyBean>bean=foodFeedBean.getBody();
            // A null or empty body leaves the list as it was; items are appended to whatever the
            // list already holds.
            if(bean!=null&&bean.size()>0){
                listBean.addAll(bean);}
            adapter.setData(listBean);
        }else {
            ToastUtils.show(this,foodFeedBean.getMsg());
        }
    }
}
