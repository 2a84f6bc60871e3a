/*
 * Shows a route's details with the nearby users listed beneath it, and toggles a title bar as the
 * page scrolls. initView takes the route passed as the "data" intent extra, binds the list
 * adapter, then sends two requests: getDetail for the route itself (what 30) and getList for users
 * near the route's coordinates (what 67). handler applies each reply as it arrives, in either
 * order. Once iv_personinfo_bg is laid out, its height becomes the threshold that onScrollChanged
 * compares with the scroll offset to show or hide rl_titles. The panels no_network, no_road_way
 * and no_souce take the list's place when offline, when the result is empty, or when the request
 * fails.
 */
package com.d.chongkk.activity.third;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.d.chongkk.R;
import com.d.chongkk.adapter.RoadWayDetailAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.RoadWayBean;
import com.d.chongkk.bean.RoadWayDetailBean;
import com.d.chongkk.bean.RoadWayPeopleBean;
import com.d.chongkk.utils.CollapsibleTextView;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.NorthernScrollView;
import com.d.chongkk.utils.RoundImage.PileLayout;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RoadWayDetailActivity extends BaseActivity implements NorthernScrollView.NorthernScrollViewListener {

    @BindView(R.id.iv_detail_head)
    ImageView iv_detail_head;
    @BindView(R.id.tv_road_way_name)
    TextView tv_road_way_name;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.pile_layout1)
    PileLayout pile_layout1;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.ctv_content)
    CollapsibleTextView ctv_content;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.northernScrollView)
    NorthernScrollView northernScrollView;
    @BindView(R.id.rl_titles)
    RelativeLayout rl_titles;
    @BindView(R.id.iv_personinfo_bg)
    ImageView iv_personinfo_bg;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_road_way)
    RelativeLayout no_road_way;
    @BindView(R.id.no_souce)
    RelativeLayout no_souce;

    /**
     * Shared with the adapter; handler refills it in place.
     */
    List<RoadWayPeopleBean.BodyBean> dataList = new ArrayList<>();
    /**
     * Route from the launching intent. It must be present, because initView reads its coordinates
     * and id straight away.
     */
    RoadWayBean.BodyBean data;
    RoadWayDetailAdapter adapter;
    /**
     * Pixel height of iv_personinfo_bg, used as the scroll offset beyond which the title bar
     * shows.
     */
    int height;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_road_way_detail;
    }

    @Override
    public void initView() {
        super.initView();
        data = (RoadWayBean.BodyBean) getIntent().getSerializableExtra("data");
        LatLng latLng = new LatLng(data.getLatitude(), data.getLongitude());
        getRec();
        getDetail();
        getList(String.valueOf(data.getLatitude()), String.valueOf(data.getLongitude()));
        getHetght();
    }

    /**
     * Reads the background image's height once it is laid out, and only then installs the scroll
     * listener, so onScrollChanged never compares against the initial 0. The layout listener stays
     * registered, so later layout passes refresh height.
     */
    private void getHetght() {
        iv_personinfo_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = iv_personinfo_bg.getHeight();
                northernScrollView.setScrollViewListener(RoadWayDetailActivity.this);
            }
        });
    }

    /**
     * Posts the route's coordinates, as strings, with a range of "3" in a JSON body. When online,
     * the list is shown and the no-network panel hidden before the reply arrives; when offline,
     * no_network replaces the list.
     */
    private void getList(String lat, String lnt) {
        if (NetworkUtils.isConnected()) {
            rv_list.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("latitude", lat);
                jsonObject.put("longitude", lnt);
                jsonObject.put("range", "3");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/friend/selectLineNearbyUser", jsonObject.toString(), handler, 67, this, false, this);
        } else {
            rv_list.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    private void getRec() {
        // Disabled so the list scrolls along with the enclosing NorthernScrollView instead of on
        // its own.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoadWayDetailAdapter(this, R.layout.item_road_way_detail, dataList);
        rv_list.setAdapter(adapter);
    }

    /**
     * Requests the route's full record by its id; when offline, only a toast is shown.
     */
    private void getDetail() {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("id", data.getId());
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/line/query", params, handler, 30, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * Both back controls close the screen.
     */
    @OnClick({R.id.iv_back, R.id.ll_backs})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_backs:
                finish();
                break;
        }
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 30) {
            Log.i("", "路线详情: " + msg.obj.toString());
            RoadWayDetailBean roadWayDetailBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), RoadWayDetailBean.class);
            if (roadWayDetailBean.getCode() == 200) {
                RoadWayDetailBean.BodyBean body = roadWayDetailBean.getBody();
                // A null body leaves the header untouched. The length is shown as a phrase built
                // around body.getLength().
                if (body != null) {
                    Glide.with(this).load(body.getLineImg()).into(iv_personinfo_bg);
                    Glide.with(this).load(body.getShowImg()).into(iv_detail_head);
                    tv_road_way_name.setText(body.getLineName());
                    ctv_content.setText(body.getDescription());
                    tv_length.setText("全长" + body.getLength() + "公里");
                }
            } else {
                ToastUtils.show(this, roadWayDetailBean.getMsg());
            }
        }
        if (msg.what == 67) {
            Log.i("", "路线人员列表: " + msg.obj.toString());
            RoadWayPeopleBean roadWayPeopleBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), RoadWayPeopleBean.class);
            if (roadWayPeopleBean.getCode() == 200) {
                List<RoadWayPeopleBean.BodyBean> body = roadWayPeopleBean.getBody();
                // The list is cleared before refilling, so repeated replies don't stack rows. A
                // non-empty body shows the list and hides no_road_way, and an empty one swaps the
                // two. Any 200 reply hides no_souce, while a non-200 reply hides the list, shows
                // no_souce and toasts the server message.
                if (dataList != null && dataList.size() > 0) {
                    dataList.clear();
                }
                if (body != null && body.size() > 0) {
                    dataList.addAll(body);
                    rv_list.setVisibility(View.VISIBLE);
                    no_road_way.setVisibility(View.GONE);
                } else {
                    rv_list.setVisibility(View.GONE);
                    no_road_way.setVisibility(View.VISIBLE);
                }
                adapter.setData(dataList);
                no_souce.setVisibility(View.GONE);
            } else {
                rv_list.setVisibility(View.GONE);
                no_souce.setVisibility(View.VISIBLE);
                ToastUtils.show(this,roadWayPeopleBean.getMsg());
            }
        }
    }

    /**
     * The title bar stays hidden while the page is scrolled no further than the image height. For
     * example, with height 540, y 540 keeps it hidden and y 541 shows it.
     */
    @Override
    public void onScrollChanged(NorthernScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        if (y <= height) {
            rl_titles.setVisibility(View.GONE);
        } else {
            rl_titles.setVisibility(View.VISIBLE);
        }
    }
}
