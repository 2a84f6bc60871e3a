/*
 * Shows the signed-in user's feeding summary screen: the avatar, nick and phone cached in SPUtils,
 * today's and overall food totals, up to three redeemable products, and a list of bill records.
 * initView fills in the profile, requests the first bill page and measures the header. Each
 * onResume re-requests the totals and the product list and rebuilds the bill adapter. Every
 * request carries a message code (26 for totals, 22 for products, 24 for bills), and handler
 * switches on that code to parse the JSON with fastjson and update the views. Scrolling past the
 * measured header height toggles a second title bar.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.AllBillAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.FeedListBean;
import com.d.chongkk.bean.HurlCountBean;
import com.d.chongkk.bean.HurlPageListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.NorthernScrollView;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NorthernScrollViewListener so the activity itself receives scroll offsets in
 * onScrollChanged, once getHetght has registered it.
 */
public class FeedConvertActivity extends BaseActivity implements NorthernScrollView.NorthernScrollViewListener{

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.iv_feed_convert_headimg)
    ImageView iv_feed_convert_headimg;
    @BindView(R.id.tv_feed_convert_name)
    TextView tv_feed_convert_name;
    @BindView(R.id.tv_feed_convert_phone)
    TextView tv_feed_convert_phone;
    @BindView(R.id.tv_day_count)
    TextView tv_day_count;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_two)
    TextView tv_content_two;
    @BindView(R.id.tv_look_convert_record)
    TextView tv_look_convert_record;
    @BindView(R.id.iv_food_convert1)
    ImageView iv_food_convert1;
    @BindView(R.id.iv_food_convert2)
    ImageView iv_food_convert2;
    @BindView(R.id.iv_food_convert3)
    ImageView iv_food_convert3;
    @BindView(R.id.tv_food_convert_name1)
    TextView tv_food_convert_name1;
    @BindView(R.id.tv_food_convert_name2)
    TextView tv_food_convert_name2;
    @BindView(R.id.tv_food_convert_name3)
    TextView tv_food_convert_name3;

    @BindView(R.id.tv_food_weight1)
    TextView tv_food_weight1;
    @BindView(R.id.tv_food_weight2)
    TextView tv_food_weight2;
    @BindView(R.id.tv_food_weight3)
    TextView tv_food_weight3;

    @BindView(R.id.tv_convert1)
    TextView tv_convert1;
    @BindView(R.id.tv_convert2)
    TextView tv_convert2;
    @BindView(R.id.tv_convert3)
    TextView tv_convert3;

    /**
     * no_network shows when getList finds no connection, no_feed when the bill page is empty, and
     * no_souce when the bill request returns a code other than 200.
     */
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_feed)
    RelativeLayout no_feed;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    @BindView(R.id.rl_second)
    RelativeLayout rl_second;
    @BindView(R.id.rl_third)
    RelativeLayout rl_third;

    @BindView(R.id.tv_add_product)
    TextView tv_add_product;

    @BindView(R.id.rv_bill)
    RecyclerView rv_bill;

    @BindView(R.id.iv_bill_headimg)
    ImageView iv_bill_headimg;
    @BindView(R.id.iv_bill_headimg1)
    ImageView iv_bill_headimg1;
    @BindView(R.id.iv_bill_headimg2)
    ImageView iv_bill_headimg2;

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_bill_time)
    TextView iv_bill_time;
    @BindView(R.id.iv_bill_time1)
    TextView iv_bill_time1;
    @BindView(R.id.iv_bill_time2)
    TextView iv_bill_time2;
    @BindView(R.id.northernScrollView)
    NorthernScrollView northernScrollView;
    /**
     * rl_titles is shown or hidden by onScrollChanged, while rl_title is the header whose measured
     * height sets the switch point.
     */
    @BindView(R.id.rl_titles)
    RelativeLayout rl_titles;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_bill_name)
    TextView tv_bill_name;
    @BindView(R.id.tv_bill_name1)
    TextView tv_bill_name1;
    @BindView(R.id.tv_bill_name2)
    TextView tv_bill_name2;
    @BindView(R.id.tv_bill_type)
    TextView tv_bill_type;
    @BindView(R.id.tv_bill_type1)
    TextView tv_bill_type1;
    @BindView(R.id.tv_bill_type2)
    TextView tv_bill_type2;
    @BindView(R.id.tv_bill_weight1)
    TextView tv_bill_weight1;
    @BindView(R.id.tv_bill_weight2)
    TextView tv_bill_weight2;
    @BindView(R.id.tv_bill_weight)
    TextView tv_bill_weight;
    /**
     * Holds the redeemable products from the last code-22 response. handler replaces the whole
     * list reference, and onClick reads slots 0 to 2 directly by index.
     */
    List<FeedListBean.BodyBean> bodyBeans = new ArrayList<>();
    /**
     * Holds the bill records shown by adapter and read by position in its click callback. handler
     * clears and refills this same instance rather than replacing it, so both always work on one
     * list.
     */
    List<HurlPageListBean.BodyBean.RecordsBean> recordsBeans = new ArrayList<>();
    /**
     * Rebuilt on every onResume by getRecyBill. The code-24 branch of handler calls setData on it,
     * so the bill response is expected to arrive after an onResume has created it.
     */
    AllBillAdapter adapter;
    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        // Profile fields come from values cached in SPUtils under headimg, nick and phone, so no
        // request is needed to show them.
        Utils.setAvatar(this,SPUtils.getInstance().getString("headimg"),iv_feed_convert_headimg);
        tv_feed_convert_name.setText(SPUtils.getInstance().getString("nick"));
        tv_feed_convert_phone.setText(SPUtils.getInstance().getString("phone"));
        // Fixed empty-state texts for the bill area, set once here rather than on every resume.
        tv_content.setText("嗯~还没有兑换记录");
        tv_content_two.setText("主人这里空空的，我们想个办法吧");
        // The bill list is requested only here, so unlike the totals and products it is not
        // refreshed when the user returns to this screen.
        getList();
        getHetght();
    }
    /**
     * Height of rl_title in pixels, measured after layout. onScrollChanged compares the scroll
     * offset against it, and it stays 0 until the first layout pass.
     */
    int height;
    private void getHetght() {
        ViewTreeObserver vto = rl_title.getViewTreeObserver();
        // The listener is never removed, so every global layout re-reads the height and
        // re-registers the scroll listener. Registering the scroll listener only here keeps
        // onScrollChanged from running before height is known.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                height = rl_title.getHeight();
                northernScrollView.setScrollViewListener(FeedConvertActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        // Totals and products are re-requested on every resume, so changes made on screens opened
        // from here show when the user comes back.
        super.onResume();
        getCount();
        getFoodList();
        getRecyBill();
    }

    private void getRecyBill() {
        // With nested scrolling off, the list scrolls as part of the surrounding
        // NorthernScrollView page, so its movement keeps reaching onScrollChanged.
        rv_bill.setNestedScrollingEnabled(false);
        rv_bill.setLayoutManager(new LinearLayoutManager(this));
        // Each new adapter wraps the same recordsBeans list, so records loaded before a resume
        // show at once.
        adapter = new AllBillAdapter(this,R.layout.item_all_bill,recordsBeans);
        rv_bill.setAdapter(adapter);
        // The callback is registered through a static method of AllBillAdapter, so each onResume
        // replaces it. The position it receives indexes recordsBeans.
        AllBillAdapter.onClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                // Action 1 opens the home page of the user in hurlUserId. Any other action opens
                // the present detail screen with only the current total and no product id.
                if(recordsBeans.get(position).getAction()==1){
                    Intent intent = new Intent(FeedConvertActivity.this, UserHomePagerActivity.class);
                    intent.putExtra("userid",recordsBeans.get(position).getHurlUserId());
                    startActivity(intent);
                }else {
                    startActivity(new Intent(FeedConvertActivity.this, PresentDetailActivity.class)
                            .putExtra("num",tv_all_count.getText().toString()));
                }
            }
        });
    }

    private void getCount(){
        if (NetworkUtils.isConnected()){
            HttpParams params=new HttpParams();
            // Sends the cached user id as the userId query parameter. Code 26 is the value handler
            // matches to parse the totals.
            params.put("userId",SPUtils.getInstance().getString("userid"),new boolean[0]);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/hurlFood/userHurlCount", params, handler, 26,this, false,this);
        }else {
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }
    private void getList(){
        if (NetworkUtils.isConnected()){
            // Shows the list and hides the no-network panel before the request is sent. The
            // code-24 branch of handler later chooses between the list, no_feed and no_souce.
            rv_bill.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);
            JSONObject object=new JSONObject();
            try {
                // Asks for page 1 with 20 records per page, and puts the user id in the data field
                // of the JSON body.
                object.put("current",1);
                object.put("size",20);
                object.put("data",SPUtils.getInstance().getString("userid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/hurlFood/bill", object.toString(), handler, 24,this, false,this);
        }else {
            rv_bill.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }
    private void getFoodList(){
        if (NetworkUtils.isConnected()){
            // Plain GET with no parameters. The code-22 branch of handler fills the three product
            // slots from the result.
            HttpUtil.requestGet("http://203.0.113.1:8080/ckk/commodity/getAll", handler, 22,this, false,this);
        }else {
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_convert;
    }

    /**
     * Both ll_back and ll_backs close the screen. The other screens opened here receive the
     * displayed total text, such as 150g, as the num extra.
     */
    @OnClick({R.id.ll_back,R.id.tv_look_convert_record,R.id.tv_add_product,R.id.tv_convert1,R.id.tv_convert2,R.id.tv_convert3,R.id.tv_all_bill,R.id.ll_backs})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_backs:
                finish();
                break;
            case R.id.tv_look_convert_record:
                startActivity(new Intent(this, ConvertRecondActivity.class).putExtra("num",tv_all_count.getText().toString()));
                break;
            case R.id.tv_add_product:
                startActivity(new Intent(this, MoreProductActivity.class).putExtra("num",tv_all_count.getText().toString()));
                break;
            case R.id.tv_convert1:
                // The slot buttons index bodyBeans directly. handler makes tv_convert2 visible
                // only when the list has two or more items, and tv_convert3 only when it has three
                // or more.
                startActivity(new Intent(this, PresentDetailActivity.class).putExtra("id",bodyBeans.get(0).getId()).putExtra("num",tv_all_count.getText().toString()));
                break;
            case R.id.tv_convert2:
                startActivity(new Intent(this, PresentDetailActivity.class).putExtra("id",bodyBeans.get(1).getId()).putExtra("num",tv_all_count.getText().toString()));
                break;
            case R.id.tv_convert3:
                startActivity(new Intent(this, PresentDetailActivity.class).putExtra("id",bodyBeans.get(2).getId()).putExtra("num",tv_all_count.getText().toString()));
                break;
            case R.id.tv_all_bill:
                startActivity(new Intent(this, AllBillActivity.class));
                break;
        }
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what==26){
            Log.i("","获取用户投食的总量和今日获取量: "+msg.obj.toString());
            // Totals are shown with a g suffix, so hurlSum 150 and hurlDay 20 display as 150g and
            // 20g. Codes other than 200 leave the previous text unchanged.
            HurlCountBean hurlCountBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), HurlCountBean.class);
            if (hurlCountBean.getCode()==200){
                HurlCountBean.BodyBean body = hurlCountBean.getBody();
                tv_all_count.setText(body.getHurlSum()+"g");
                tv_day_count.setText(body.getHurlDay()+"g");
            }
        }

        if (msg.what==22){
            Log.i("可兑换商品列表","可兑换商品列表: "+msg.obj.toString());
            FeedListBean feedListBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), FeedListBean.class);
            // On code 200 the body replaces bodyBeans. Otherwise the server message is toasted and
            // the slots keep their previous state.
            if (feedListBean.getCode()==200){
                bodyBeans = feedListBean.getBody();
                // Three chained checks each set visibility and may move tv_look_convert_record by
                // pixel margins, and later checks override earlier ones. With one item, the second
                // check sets a top margin of 300 and the third sets 120,300,120,0, hiding
                // rl_second and rl_third. With two items rl_third is hidden and the top margin
                // becomes 480. With three items no margin branch runs. With four or more,
                // tv_add_product appears and the top margin becomes 640.
                if (bodyBeans!=null&&bodyBeans.size()>0){
                    if (bodyBeans.get(0)!=null){
                        tv_convert1.setVisibility(View.VISIBLE);
                        // Loads the product image, name and threshold. A threshold of 500 shows as
                        // 500 followed by the fixed suffix.
                        Utils.setBackImg(this,bodyBeans.get(0).getImg(),iv_food_convert1);
                        tv_food_convert_name1.setText(bodyBeans.get(0).getName());
                        tv_food_weight1.setText(bodyBeans.get(0).getThreshold()+"g食物");
                    }else {
                        rl_first.setVisibility(View.GONE);
                        rl_second.setVisibility(View.GONE);
                        rl_third.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tv_look_convert_record.getLayoutParams());
                        layoutParams.setMargins(80,120,80,0);
                        tv_look_convert_record.setLayoutParams(layoutParams);
                    }
                    if (bodyBeans.size()>1&&bodyBeans!=null){
                        tv_convert2.setVisibility(View.VISIBLE);
                        if (bodyBeans.get(1)!=null){
                            Utils.setBackImg(this,bodyBeans.get(1).getImg(),iv_food_convert2);
                            tv_food_convert_name2.setText(bodyBeans.get(1).getName());
                            tv_food_weight2.setText(bodyBeans.get(1).getThreshold()+"g食物");
                        }
                    }else if(bodyBeans.size()==1){
                        rl_second.setVisibility(View.GONE);
                        rl_third.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tv_look_convert_record.getLayoutParams());
                        layoutParams.setMargins(80,300,80,0);
                        tv_look_convert_record.setLayoutParams(layoutParams);
                    }else {
                        rl_first.setVisibility(View.GONE);
                        rl_second.setVisibility(View.GONE);
                        rl_third.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tv_look_convert_record.getLayoutParams());
                        layoutParams.setMargins(80,120,80,0);
                        tv_look_convert_record.setLayoutParams(layoutParams);
                    }
                    if (bodyBeans.size()>2&&bodyBeans!=null){
                        tv_convert3.setVisibility(View.VISIBLE);
                        if (bodyBeans.get(2)!=null){
                            Utils.setBackImg(this,bodyBeans.get(2).getImg(),iv_food_convert3);
                            tv_food_convert_name3.setText(bodyBeans.get(2).getName());
                            tv_food_weight3.setText(bodyBeans.get(2).getThreshold()+"g食物");
                        }
                    }else if(bodyBeans.size()==2){
                        rl_third.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tv_look_convert_record.getLayoutParams());
                        layoutParams.setMargins(120,480,120,0);
                        tv_look_convert_record.setLayoutParams(layoutParams);
                    }else if (bodyBeans.size()==1){
                        rl_third.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tv_look_convert_record.getLayoutParams());
                        layoutParams.setMargins(120,300,120,0);
                        tv_look_convert_record.setLayoutParams(layoutParams);
                    }else {
                        rl_third.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tv_look_convert_record.getLayoutParams());
                        layoutParams.setMargins(120,120,120,0);
                        tv_look_convert_record.setLayoutParams(layoutParams);
                    }
                    // With more than three products only the first three get slots here, and
                    // tv_add_product opens MoreProductActivity for the rest.
                    if (bodyBeans.size()>3){
                        tv_add_product.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tv_look_convert_record.getLayoutParams());
                        layoutParams.setMargins(120,640,120,0);
                        tv_look_convert_record.setLayoutParams(layoutParams);
                    }else {
                        tv_add_product.setVisibility(View.GONE);
                    }
                }else {
                    rl_first.setVisibility(View.GONE);
                    rl_second.setVisibility(View.GONE);
                    rl_third.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tv_look_convert_record.getLayoutParams());
                    layoutParams.setMargins(80,120,80,0);
                    tv_look_convert_record.setLayoutParams(layoutParams);
                }
            }else {
                ToastUtils.show(this,feedListBean.getMsg());
            }
        }
        if (msg.what==24){
            Log.i("","收支账单信息: "+msg.obj.toString());
            HurlPageListBean hurlPageListBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), HurlPageListBean.class);
            if (hurlPageListBean.getCode()==200){
                List<HurlPageListBean.BodyBean.RecordsBean> records = hurlPageListBean.getBody().getRecords();
                // Old records are cleared before adding so repeated responses do not pile up
                // duplicates. Clearing in place keeps the instance that the adapter and the click
                // callback share.
                if (recordsBeans!=null&&recordsBeans.size()>0){
                    recordsBeans.clear();
                }
                if (records!=null&&records.size()>0){
                    recordsBeans.addAll(records);
                    rv_bill.setVisibility(View.VISIBLE);
                    no_feed.setVisibility(View.GONE);
                    adapter.setData(recordsBeans);
                }else {
                    rv_bill.setVisibility(View.GONE);
                    no_feed.setVisibility(View.VISIBLE);
                }
                no_souce.setVisibility(View.GONE);
            }else {
                rv_bill.setVisibility(View.GONE);
                no_souce.setVisibility(View.VISIBLE);
                ToastUtils.show(this,hurlPageListBean.getMsg());
            }
        }
    }

    @Override
    public void onScrollChanged(NorthernScrollView scrollView, int x, int y, int oldx, int oldy) {
        // While the offset is at most the header height, the extra title bar stays hidden. For
        // example, with height 200, y 150 hides rl_titles and y 250 shows it.
        if (y<=height){
            rl_titles.setVisibility(View.GONE);
        }else {
            rl_titles.setVisibility(View.VISIBLE);
        }
    }
}
