/*
 * Shows one store's detail page. It reads the store id and coordinates from the launching Intent,
 * then posts two JSON requests: the store detail (reply code 89) and nearby stores (reply code
 * 86). When handler receives the replies, it fills the header, banner and recommendation list. The
 * detail reply sets bodyBean and telephone, which the navigate and call buttons read later, so
 * those actions depend on that reply having arrived. A global-layout listener records the banner
 * height and only then registers for scroll events, and onScrollChanged uses that height to fade
 * in a second title bar.
 */
package com.d.chongkk.activity.third;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.d.chongkk.R;
import com.d.chongkk.adapter.RecommendShopsAdapter;
import com.d.chongkk.adapter.RoadWayAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.ShopStoreDetailBean;
import com.d.chongkk.bean.ShopStoreInfoBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.fragment.third.NearShopsFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.DialogUtils;
import com.d.chongkk.utils.GlideImageLoader;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.MapUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.NorthernScrollView;
import com.d.chongkk.utils.ToastUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 商铺详情
public class ShopStoreDetailActivity extends BaseActivity implements NorthernScrollView.NorthernScrollViewListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Built over storeInfos, so handler refills that same list in place and then hands it back to
     * the adapter.
     */
    RecommendShopsAdapter nearShopsAdapter;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_titles)
    RelativeLayout rl_titles;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_feed_back)
    RelativeLayout rl_feed_back;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_watch_home)
    TextView tv_watch_home;
    @BindView(R.id.tv_store_type)
    TextView tv_store_type;
    @BindView(R.id.northernScrollView)
    NorthernScrollView northernScrollView;
    @BindView(R.id.tv_go)
    TextView tv_go;
    /**
     * Banner height in pixels, written by the layout listener in getHetght and used as the fade
     * distance in onScrollChanged.
     */
    int height;
    List<String> things = new ArrayList<>();
    String storeId;//商铺Id
    String latitude;//纬度
    String longitude;//经度
    /**
     * Taken from the detail reply, so it stays null until a successful 89 response arrives.
     */
    String telephone;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_store_detail;
    }

    /**
     * Never advanced here, so the nearby list always shows the first page of at most 50 stores.
     */
    int currentPage = 1;
    List<ShopStoreInfoBean.BodyBean.RecordsBean> storeInfos = new ArrayList<>();
    /**
     * Banner image URLs from the detail reply; it is only appended to, never cleared.
     */
    List<String> imgs = new ArrayList<>();
    /**
     * Null until a detail reply with code 200 and a body arrives; the tv_go branch of onCLick
     * returns early while it is null.
     */
    ShopStoreDetailBean.BodyBean bodyBean;

    @Override
    public void initView() {
        super.initView();
        // The coordinates stay strings and are passed straight into both request bodies; a missing
        // extra leaves them null.
        storeId = getIntent().getStringExtra("storeId");
        latitude = getIntent().getStringExtra("la");
        longitude = getIntent().getStringExtra("lo");
        //轮番
        initBanner();
        //附近商铺列表
        getRec();
        //获取title背景高度
        getHetght();
        //获取商铺详情
        GetDetail();
        //获取附近商铺信息
        searchStore(longitude, latitude);
    }

    /**
     * Only configures the banner; it has no images and is not started until the detail reply
     * supplies URLs.
     */
    private void initBanner() {
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.isAutoPlay(true);
        // Each slide stays 1500 ms before auto-play advances.
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(6);
        //点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    /**
     * Fire-and-forget: the reply comes back through handler as message 89, and when offline only a
     * toast is shown, so bodyBean stays null.
     */
    private void GetDetail() {
        if (NetworkUtils.isConnected()) {
            JSONObject params = new JSONObject();
            try {
                params.put("id", storeId);
                params.put("latitude", latitude);
                params.put("longitude", longitude);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/bussiness/queryBussinessInfo", params.toString(), handler, 89, this, false, ShopStoreDetailActivity.class);
        } else {
            ToastUtils.show(ShopStoreDetailActivity.this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    //获取title背景高度
    private void getHetght() {
        // The listener runs on every layout pass, so height follows the banner's current size.
        // Registering the scroll listener only here means onScrollChanged never runs before height
        // has been read.
        ViewTreeObserver vto = rl_title.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = banner.getHeight();
                northernScrollView.setScrollViewListener(ShopStoreDetailActivity.this);
            }
        });
    }

    /**
     * Must run before either request is sent, because handler calls nearShopsAdapter.setData when
     * the nearby reply arrives.
     */
    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        nearShopsAdapter = new RecommendShopsAdapter(this, R.layout.item_near_shops, storeInfos);
        rv_list.setAdapter(nearShopsAdapter);
        // The click callback is registered through a static method on RecommendShopsAdapter, not
        // on the nearShopsAdapter instance.
        RecommendShopsAdapter.OnClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                // position indexes storeInfos, the list the adapter displays, so the tapped row's
                // id and coordinates are passed on as the same extras initView reads.
                startActivity(new Intent(ShopStoreDetailActivity.this, ShopStoreDetailActivity.class)
                        .putExtra("storeId", storeInfos.get(position).getId())
                        .putExtra("la", String.valueOf(storeInfos.get(position).getLatitude()))
                        .putExtra("lo", String.valueOf(storeInfos.get(position).getLongitude())));
                // Closing this page means Back returns past the chain of detail pages instead of
                // through each one.
                finish();
            }
        });
    }

    /**
     * Takes longitude before latitude; initView passes them in that order.
     */
    private void searchStore(String longitude, String latitude) {
        if (NetworkUtils.isConnected()) {
            JSONObject params = new JSONObject();
            try {
                params.put("current", currentPage);
                params.put("size", "50");
                JSONObject data = new JSONObject();
                data.put("latitude", latitude);
                data.put("longitude", longitude);
                // Because "data" is not yet set, accumulate stores the object as-is, giving a body
                // such as {"current":1,"size":"50","data":{"latitude":...,"longitude":...}}.
                params.accumulate("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/bussiness/queryBussinessPage", params.toString(), handler, 86, this, false, ShopStoreDetailActivity.class);
        } else {
            ToastUtils.show(ShopStoreDetailActivity.this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * ll_back and rl_back both close the page; rl_feed_back and tv_feed both open the feedback
     * screen with this store's id and the original coordinate strings.
     */
    @OnClick({R.id.rl_feed_back, R.id.rl_back, R.id.tv_phone, R.id.tv_share_store, R.id.tv_go, R.id.ll_back, R.id.tv_feed})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_feed_back:
                startActivity(new Intent(ShopStoreDetailActivity.this, ShopStoreFeedBackActivity.class)
                        .putExtra("storeId", storeId).putExtra("la", latitude).putExtra("lo", longitude));
                break;
            case R.id.tv_feed:
                startActivity(new Intent(ShopStoreDetailActivity.this, ShopStoreFeedBackActivity.class)
                        .putExtra("storeId", storeId).putExtra("la", latitude).putExtra("lo", longitude));
                break;
            case R.id.tv_go:
                if (bodyBean == null) {
                    break;
                }
                // Rebuilt on every tap, so the menu lists only the map apps installed at that
                // moment; if none are found, a toast is shown instead.
                goList.clear();
                if (MapUtil.isGdMapInstalled()) {
                    goList.add("高德地图");
                }
                if (MapUtil.isBaiduMapInstalled()) {
                    goList.add("百度地图");
                }
                if (MapUtil.isTencentMapInstalled()) {
                    goList.add("腾讯地图");
                }
                if (goList.size() == 0) {
                    ToastUtils.show(ShopStoreDetailActivity.this, "请下载地图软件");
                } else {
                    // Navigates to the coordinates and address from the detail reply, not to the
                    // Intent extras.
                    selectImg(bodyBean.getLatitude(), bodyBean.getLongitude(), bodyBean.getAddress());
                }
                break;
            case R.id.tv_phone:
                callPhone(telephone);
                break;
            case R.id.tv_share_store:
                showShare();
                break;
        }
    }

    List<String> goList = new ArrayList<>();

    public void selectImg(final double latitude, final double longitude, final String address) {
        // The sheet's items come from goList in the same order, so the clicked position maps
        // directly back to goList.
        final ActionSheetDialog dialog = DialogUtils.getBottomSheetDialogNoTitle(this, goList.toArray(new String[goList.size()]));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (goList.get(position).equals("高德地图")) {
                    // Passes 0, 0 and null as the start point and only supplies the destination.
                    MapUtil.openGaoDeNavi(ShopStoreDetailActivity.this, 0, 0, null, latitude, longitude,address);
                } else if (goList.get(position).equals("百度地图")) {
                    MapUtil.openBaiDuNavi(ShopStoreDetailActivity.this, 0, 0, null, latitude, longitude,address);
                } else if (goList.get(position).equals("腾讯地图")) {
                    MapUtil.openTencentMap(ShopStoreDetailActivity.this, 0, 0, null, latitude, longitude,address);
                }
            }
        });
    }

    /**
     * Builds the share sheet from fixed values, without using any data from bodyBean.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //分享标题
        oks.setTitle(getString(R.string.app_name));
        // 标题链接
        oks.setTitleUrl("www.baidu.com");
        // 分享文本
        oks.setText("我也不知道放啥");
        oks.setImageUrl("没有地址");
        oks.setUrl("www.baidu.com");
        // With silent off, the share interface is shown to the user instead of sharing directly.
        oks.setSilent(false);
        // 启动分享GUI
        oks.show(this);
    }

    public void callPhone(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Receives replies from HttpUtil keyed by the codes given to requestJsonPost. msg.obj is the
     * response text, which fastjson parses into the matching bean; only code 200 is treated as
     * success, and any other code shows the server's msg.
     */
    @Override
    protected void handler(Message msg) {
        //附近店铺
        if (msg.what == 86) {
            RecommendFragment.i("", "附近的店铺信息: " + msg.obj.toString());
            ShopStoreInfoBean shopStoreInfoBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), ShopStoreInfoBean.class);
            if (shopStoreInfoBean.getCode() == 200) {
                ShopStoreInfoBean.BodyBean body = shopStoreInfoBean.getBody();
                if (body != null) {
                    List<ShopStoreInfoBean.BodyBean.RecordsBean> records = body.getRecords();
                    // Replaces rather than appends, so a repeated reply never duplicates rows.
                    if (storeInfos != null && storeInfos.size() > 0) {
                        storeInfos.clear();
                    }
                    if (records != null && records.size() > 0) {
                        storeInfos.addAll(records);
                    }
                    nearShopsAdapter.setData(storeInfos);
                }
            } else {
                ToastUtils.show(this, shopStoreInfoBean.getMsg());
            }
        }
        //店铺详细信息
        if (msg.what == 89) {
            RecommendFragment.i("", "店铺详细信息: " + msg.obj.toString());
            ShopStoreDetailBean shopStoreDetailBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), ShopStoreDetailBean.class);
            if (shopStoreDetailBean.getCode() == 200) {
                bodyBean = shopStoreDetailBean.getBody();
                if (bodyBean != null) {
                    tv_person_name.setText(bodyBean.getName());
                    tv_watch_home.setText("营业时间：" + bodyBean.getBussinessHour());

                    // 目的地经纬度
                    LatLng end = new LatLng(bodyBean.getLatitude(), bodyBean.getLongitude());
                    // Measures the straight-line distance from the position held in
                    // NearShopsFragment's static fields to the store, in metres, and divides by
                    // 1000 for kilometres. For example, 1234.5 m becomes 1.2345 km, which
                    // RoadWayAdapter.round shows to two decimal places.
                    float distance = AMapUtils.calculateLineDistance(new LatLng(NearShopsFragment.Latitude, NearShopsFragment.Longitude), end) / 1000;
                    tv_introduce.setText("距您" + RoadWayAdapter.round(distance, 2) + "公里" + "  " + bodyBean.getAddress());
                    tv_store_type.setText(bodyBean.getType());
                    telephone = bodyBean.getPhone();
                    List<ShopStoreDetailBean.BodyBean.BussinessImagesBean> bussinessImages = bodyBean.getBussinessImages();
                    // The banner is started only when the store has at least one image.
                    if (bussinessImages != null && bussinessImages.size() > 0) {
                        for (int i = 0; i < bussinessImages.size(); i++) {
                            imgs.add(bussinessImages.get(i).getUrl());
                        }
                        banner.setImages(imgs);
                        banner.start();
                    }
                }

            } else {
                ToastUtils.show(this, shopStoreDetailBean.getMsg());
            }
        }
    }

    @Override
    public void onScrollChanged(NorthernScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At the top of the page, only the first title bar is shown.
        if (y <= 0) {   //设置标题的背景颜色
            rl_title.setVisibility(View.VISIBLE);
            rl_titles.setVisibility(View.GONE);
            rl_titles.setBackgroundColor(Color.argb((int) 0, 144, 151, 166));
        } else if (y > 0 && y <= height) { //滑动中，按滑动比例渐变透明度
            rl_title.setVisibility(View.VISIBLE);
            rl_titles.setVisibility(View.GONE);
            // The second bar's opacity grows with scroll depth. For example, with height 600 and y
            // 150, scale is 0.25 and alpha 63.75, which truncates to 63.
            float scale = (float) y / height;
            float alpha = (255 * scale);
            rl_titles.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            // Once scrolled past the banner, the first bar is hidden and the second is shown fully
            // opaque white.
            rl_title.setVisibility(View.GONE);
            rl_titles.setVisibility(View.VISIBLE);
            rl_titles.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
        }
    }
}
