/*
 * Builds the app's home screen. It fills a banner carousel, a feeding notice, up to five
 * recommended products, a three-column grid of new-customer goods, knowledge-category tabs, the
 * user's pets and today's step data for a bound device. Every HTTP call passes a numeric tag and
 * this fragment, and each reply comes back through handler(Message), which picks its branch by
 * msg.what. Location arrives either through getLocation (API 28 and up) or through
 * mLocationListener; both set city, currentLat and currentLon, start the live and forecast weather
 * searches and upload the position. The upload reply (64) and the weather callback together decide
 * the city label. petType tells the pet-list reply whether to refresh the avatar or open the pet
 * popup.
 */
package com.d.chongkk.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.AddPetActivity;
import com.d.chongkk.activity.first.CityListActivity;
import com.d.chongkk.activity.first.FeedConvertActivity;
import com.d.chongkk.activity.first.FirstSearchActivity;
import com.d.chongkk.activity.first.KnowledgeTypeActivity;
import com.d.chongkk.activity.first.LookForMoreActivity;
import com.d.chongkk.activity.first.PublishBenefitActivity;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.first.ZcAreaActivity;
import com.d.chongkk.activity.first.ZcAreaDetailActivity;
import com.d.chongkk.activity.my.PetListActivity;
import com.d.chongkk.activity.BannerWebActivity;
import com.d.chongkk.activity.second.PublishEnterActivity;
import com.d.chongkk.adapter.FirstNewKeAdapter;
import com.d.chongkk.adapter.FirstZcAdapter;
import com.d.chongkk.adapter.PoPuWindowAdapter;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.BannerListBean;
import com.d.chongkk.bean.BindPetListBean;
import com.d.chongkk.bean.DayPlayBean;
import com.d.chongkk.bean.FirstNewKeBean;
import com.d.chongkk.bean.FirstZcListBean;
import com.d.chongkk.bean.KnowledgeTypeBean;
import com.d.chongkk.bean.PetListBean;
import com.d.chongkk.bean.QueryPetUserInfoBean;
import com.d.chongkk.bean.UserGainBean;
import com.d.chongkk.fragment.first.FirstKnowledgeListFragment;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.GlideImageLoader;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.LocationForegoundService;
import com.d.chongkk.utils.LocationUtils;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.NorthernScrollView;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 首页
 */
public class FirstFragment extends LazyLoadFragment implements WeatherSearch.OnWeatherSearchListener, LocationUtils.GetLocation, NorthernScrollView.NorthernScrollViewListener {
    /**
     * Holds only the bind-device dialog built by ShowDialog, so its two button listeners can
     * dismiss it; the other dialogs use final locals instead.
     */
    private Dialog dialog;
    /**
     * Set by onWeatherForecastSearched when the forecast reply has at least one day, just before
     * forecastlist is taken from it.
     */
    private LocalWeatherForecast weatherforecast;
    private LocalWeatherLive weatherlive;
    /**
     * Mode for the pet-list reply (tag 9): onResume sets "1" so the reply only refreshes the
     * avatar, while taps on iv_my_pet and iv_my_pets set "2" or "3" so the reply opens the pet
     * popup under that icon.
     */
    String petType;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_height)
    LinearLayout ll_height;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.titles)
    LinearLayout titles;
    @BindView(R.id.et_searchs)
    EditText et_searchs;
    @BindView(R.id.iv_my_pet)
    ImageView iv_my_pet;
    @BindView(R.id.iv_my_pets)
    ImageView iv_my_pets;
    @BindView(R.id.iv_buy_one)
    ImageView iv_buy_one;
    @BindView(R.id.tv_food)
    TextView tv_food;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_happy)
    TextView tv_happy;
    @BindView(R.id.tv_first_city)
    TextView tv_first_city;
    /**
     * Scratch value holding the first three characters of a city name while the city label is
     * shortened.
     */
    String str;
    @BindView(R.id.iv_first_pet)
    ImageView iv_first_pet;
    @BindView(R.id.tv_curret_temp)
    TextView tv_curret_temp;
    @BindView(R.id.tv_cloud)
    TextView tv_cloud;
    @BindView(R.id.btn_feed_convert)
    Button btn_feed_convert;
    @BindView(R.id.rv_zhong_cao)
    RecyclerView rv_zhong_cao;
    @BindView(R.id.gv_new_ke)
    RecyclerView gv_new_ke;
    @BindView(R.id.tv_logo)
    ImageView tv_logo;
    @BindView(R.id.ll_has_order)
    LinearLayout llHasOrder;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Image URLs for the banner, added in the same order as bodyBeans, so a banner click position
     * also indexes bodyBeans.
     */
    List<String> img = new ArrayList<>();
    /**
     * Replaced by the banner reply body; OnBannerClick reads its external URL by position.
     */
    List<BannerListBean.BodyBean> bodyBeans = new ArrayList<>();
    /**
     * The user's pets from the tag-9 reply; an empty list makes the pet-manager and bind entries
     * show the bind-device dialog instead of opening PetListActivity.
     */
    List<PetListBean.BodyBean> petListBean = new ArrayList<>();
    @BindView(R.id.tv_temp)
    TextView tv_temp;
    @BindView(R.id.tv_pet_temp)
    TextView tv_pet_temp;
    @BindView(R.id.northernScrollView)
    NorthernScrollView northernScrollView;
    @BindView(R.id.tv_look_for_more)
    TextView tv_look_for_more;
    @BindView(R.id.tv_play_num)
    TextView tv_play_num;
    @BindView(R.id.tv_play_distance)
    TextView tv_play_distance;
    @BindView(R.id.tv_play_qian_ka)
    TextView tv_play_qian_ka;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    private MyPagerAdapter adapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles and the parallel category ids built from the tag-16 reply; both start empty so
     * MyPagerAdapter.getCount returns 0 until the reply arrives.
     */
    private String[] moduleTitles = new String[]{};
    private String[] moduleCode = new String[]{};
    private FirstKnowledgeListFragment firstKnowledgeListFragment;

    /**
     * Knowledge categories from the tag-16 reply, kept in server order; TitleS and TitleCode are
     * derived from it index by index.
     */
    List<KnowledgeTypeBean.BodyBean> dataBean = new ArrayList<>();

    /**
     * TitleS.get(i) and TitleCode.get(i) describe the same category, which keeps tab titles
     * aligned with the fragments created from the codes.
     */
    List<String> TitleS = new ArrayList<>();
    List<String> TitleCode = new ArrayList<>();

    /**
     * City name from the latest location result; used as the weather query city, in the search
     * web-page URLs and as a label fallback when the "citylist" preference is empty.
     */
    String city;
    String longitude;
    String latitude;
    String url;
    private List<LocalDayWeatherForecast> forecastlist = null;
    /**
     * Static, so the values outlive this instance and are shared with any other code that reads
     * them; 0 is treated as "no location yet", which is why the search entries in onClick test
     * currentLon != 0.
     */
    public static double currentLat;
    public static double currentLon;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明mLocationClient对象
    public AMapLocationClient mLocationClient = null;
    private LocationUtils locationUtils;

    /**
     * Logo height in pixels, measured after layout in getHetght; onScrollChanged fades the compact
     * title bar over this many pixels of scroll.
     */
    int height;
    LatLonPoint latLonPoint;
    /**
     * Replaced by the tag-95 reply body; entries whose bindStatus is "1" have a device, and only
     * those trigger the step-data request and the look-for-more entry.
     */
    List<BindPetListBean.BodyBean> PetBodyBeans = new ArrayList<>();
    /**
     * Backing list of firstZcAdapter; the tag-128 reply copies at most five records into it.
     */
    List<FirstZcListBean.BodyBean.RecordsBean> ProductList = new ArrayList<>();
    FirstZcAdapter firstZcAdapter;
    FirstNewKeAdapter firstNewKeAdapter;
    /**
     * Backing list of firstNewKeAdapter; item clicks read goodsUrl from it by position.
     */
    List<FirstNewKeBean.BodyBean> NewKeBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first;

    }
    /**
     * Runs the start-up sequence: banner setup and request, fonts, the feeding notice, location
     * start, the scroll-fade hook, adapter setup and then the data requests whose replies fill
     * those adapters.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        firstKnowledgeListFragment = new FirstKnowledgeListFragment();
        initBanner();
        getBanner();
        // Typeface.createFromAsset throws if the asset is missing, so the font file must ship in
        // assets; it is applied to the three temperature fields only.
        Typeface configFonts = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Regular.ttf");//从assets加载字体
        tv_curret_temp.setTypeface(configFonts);
        tv_temp.setTypeface(configFonts);
        tv_pet_temp.setTypeface(configFonts);
        getList();

        Intent intent = new Intent(getActivity(), LocationForegoundService.class);

        // Registers this fragment as the GetLocation listener, so results from LocationUtils
        // arrive in getLocation.
        locationUtils = new LocationUtils(getActivity());
        locationUtils.setGetLocationListener(this, getActivity());

        // On API 28 and above, location comes from LocationUtils in background mode; below that,
        // an AMapLocationClient is created directly and reports to mLocationListener. Both paths
        // end in the weather searches and saveLocation.
        if (Build.VERSION.SDK_INT >= 28) {
            locationUtils.enableBackgroundLocation(getActivity()); //android9.0及以上使用后台定位
        } else {
            getCurrentLocationLatLng();
        }
        // Installs the scroll listener only after layout, so height already holds the measured
        // logo height when the first scroll event arrives.
        getHetght();
        HttpUtil.requestGet("http://203.0.113.1:8088/index.html#/activity", handler, 40, getActivity(), false, this);
        // setRec must run before getZC and getNewKe, because their replies call setData on
        // firstZcAdapter and firstNewKeAdapter, which would still be null otherwise.
        setRec();
        getZC();
        getNewKe();
        getType();
    }

    /**
     * Wires both product lists to their adapters over the shared backing lists, so later handler
     * replies only need to refill those lists and call setData.
     */
    private void setRec() {
        rv_zhong_cao.setLayoutManager(new LinearLayoutManager(getActivity()));
        firstZcAdapter = new FirstZcAdapter(getActivity(), R.layout.item_first_zc, ProductList);
        rv_zhong_cao.setAdapter(firstZcAdapter);
        firstZcAdapter.onCLick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                // position indexes ProductList, the same list handed to the adapter, so the
                // clicked row and the id passed to ZcAreaDetailActivity match.
                startActivity(new Intent(getActivity(), ZcAreaDetailActivity.class).putExtra("id", ProductList.get(position).getId()));

            }
        });
        // Three columns: new-customer goods are laid out as a grid rather than a single list.
        gv_new_ke.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        firstNewKeAdapter = new FirstNewKeAdapter(getActivity(), R.layout.item_new_ke, NewKeBean);
        gv_new_ke.setAdapter(firstNewKeAdapter);
        firstNewKeAdapter.onClickItem(new AnJianInter() {
            @Override
            public void TextClick(final int position) {
                showDeleteFriemds(position);
            }
        });

    }

    /**
     * Shows a confirm dialog; on confirm it builds a WeChat mini-program launch request whose path
     * is the clicked item's goodsUrl, sends it and closes the dialog. position is captured when
     * the dialog opens, so it reads whatever NewKeBean holds at that index when confirm is tapped.
     */
    private void showDeleteFriemds(final int position) {
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_xcx, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINIPROGRAM_ID"; // 填小程序原始id
                req.path = NewKeBean.get(position).getGoodsUrl();                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                dialog.dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Window attributes are changed after show() so they act on the window the dialog has just
        // created: centred, full width, height wrapping the content.
        dialog.setContentView(view);
        dialog.show();
        //设置对话框的大小
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    /**
     * Reply arrives in handler under tag 130 and replaces NewKeBean.
     */
    private void getNewKe() {
        HttpUtil.requestGet("http://203.0.113.1:8080/ckk/goods/queryPage", handler, 130, getActivity(), false, this);


    }

    /**
     * Asks for the first page of 20 recommendations; the tag-128 branch keeps only the first five
     * records.
     */
    private void getZC() {
        JSONObject params = new JSONObject();
        params.put("size", 20);
        params.put("current", 1);
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/goods/recommend/page", params.toString(), handler, 128, getActivity(), false, FirstFragment.class);

    }

    /**
     * The global-layout callback is never removed, so it runs on every layout pass, re-reading the
     * logo height and setting the same scroll listener again.
     */
    private void getHetght() {

        tv_logo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = tv_logo.getHeight();

                northernScrollView.setScrollViewListener(FirstFragment.this);
            }
        });
    }


    /**
     * Each return to the screen resets petType to "1" before petList, so the reply refreshes the
     * avatar instead of opening the popup. It also reloads bound pets, reconnects IM with the
     * stored token and redraws the city label.
     */
    @Override
    public void onResume() {
        super.onResume();
        petType = "1";
        petList();
        getPetList();
        rongCon(SPUtils.getInstance().getString("rytoken"));
        // City label rule, repeated in the tag-64 branch and in mLocationListener: a non-empty
        // "citylist" preference wins, cut to three characters plus "..." when longer than three;
        // otherwise city is used, cut to three characters without "...". Example: "哈尔滨市" gives
        // "哈尔滨..." from the preference but "哈尔滨" from city.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("citylist"))) {
            if (SPUtils.getInstance().getString("citylist").length() > 3) {
                str = SPUtils.getInstance().getString("citylist").substring(0, 3);
                tv_first_city.setText(str + "...");

            } else
                tv_first_city.setText((SPUtils.getInstance().getString("citylist")));

        } else {
            if (city != null) {
                if (city.length() > 3) {
                    str = city.substring(0, 3);
                    tv_first_city.setText(str);

                } else
                    tv_first_city.setText(city);

            }
        }


    }

    /**
     * Static helper that connects the Rong IM client with the given token; all three callbacks
     * only log, so a bad token or an error leaves no visible trace on screen.
     */
    public static void rongCon(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e("RongIM.connect", "——ssssssssssss—-");
            }

            @Override
            public void onSuccess(String s) {

                Log.e("RongIM.connect", "——onSuccess—-" + s);

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("RongIM.connectx", "——onError—-" + errorCode);

            }
        });
    }

    /**
     * Result from LocationUtils: stores the city and coordinates. A non-zero result stops further
     * updates and, on API 28 and up, turns background mode off. Weather searches run for every
     * result, but the position is uploaded only when the latitude is non-zero.
     */
    @Override
    public void getLocation(AMapLocation result) {
        city = result.getCity();
        currentLat = result.getLatitude();
        currentLon = result.getLongitude();
        if (currentLat != 0 && currentLon != 0 && locationUtils != null) {
            locationUtils.stopLocation2();

            if (Build.VERSION.SDK_INT >= 28) {
                locationUtils.disableBackground();                   //关闭后台
            }
        }
        searchliveweather();
        searchforcastsweather();
        if (currentLat != 0)
            saveLocation(String.valueOf(currentLat), String.valueOf(currentLon));
    }

    /**
     * Asks for the latest feeding record of the stored user id (tag 56); when offline it shows the
     * network toast and sends nothing.
     */
    private void getList() {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/hurlFood/userGain", params, handler, 56, getActivity(), false, FirstFragment.class);
        } else {
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * Banner request (tag 48); unlike getList it does nothing at all when offline.
     */
    private void getBanner() {
        if (NetworkUtils.isConnected()) {
            HttpUtil.requestGet("http://203.0.113.1:8080/ckk/banner/getBanners", handler, 48, getActivity(), false, this);
        }

    }

    /**
     * One click handler for every bound view, dispatched by view id; several entries share the
     * pet-count check or the "location present" check.
     */
    @OnClick({R.id.btn_login, R.id.btn_feed_convert,R.id.iv_first_pet, R.id.et_searchs, R.id.et_search, R.id.tv_first_bing_device, R.id.tv_more_new, R.id.tv_first_new_adopt, R.id.tv_text, R.id.tv_more_knowledge, R.id.tv_come_in_gy, R.id.tv_first_knowledge, R.id.tv_active_center, R.id.iv_second_publish, R.id.tv_first_pet_baike, R.id.tv_first_food, R.id.tv_look_for_more, R.id.iv_my_pet, R.id.iv_my_pets, R.id.tv_pet_guanjai, R.id.tv_first_search_pet, R.id.tv_first_ling_yang, R.id.tv_first_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_pet:
                // Tapping a pet icon sets petType and reloads the pet list; the tag-9 reply then
                // opens the popup anchored to this icon.
                petType = "2";
                petList();
                break;
            case R.id.iv_my_pets:
                petType = "3";
                petList();
                break;
            case R.id.btn_login:

                // Relies on the tag-9 reply having already filled petListBean; until it arrives
                // the list is empty and the bind-device dialog is shown.
                if (petListBean.size() > 0)
                    startActivity(new Intent(getActivity(), PetListActivity.class).putExtra("type", "1"));
                else ShowDialog();
                break;
            case R.id.btn_feed_convert://狗粮兑换
                startActivity(new Intent(getActivity(), FeedConvertActivity.class));
                break;
            case R.id.tv_look_for_more://寻宠记录
                // pos ends at the last pet whose bindStatus is "1"; if none is bound it stays 0,
                // the first pet. Example: statuses "0", "1", "1" give pos 2.
                if (PetBodyBeans != null && PetBodyBeans.size() > 0) {
                    int pos = 0;
                    for (int i = 0; i < PetBodyBeans.size(); i++) {
                        if (PetBodyBeans.get(i).getBindStatus().equals("1"))
                            pos = i;

                    }
                    startActivity(new Intent(getActivity(), LookForMoreActivity.class).putExtra("petId", PetBodyBeans.get(pos).getPetId()).putExtra("deviceId", PetBodyBeans.get(pos).getDeviceNodeId()));

                }
                break;
            case R.id.iv_second_publish:
                // Looks up the user's pets first; the tag-80 reply decides between the publish
                // screen and the add-pet dialog.
                getInfo();
                break;
            case R.id.et_searchs:
                startActivity(new Intent(getActivity(), FirstSearchActivity.class));
                break;
            case R.id.et_search:
                startActivity(new Intent(getActivity(), FirstSearchActivity.class));
                break;
            case R.id.tv_first_bing_device:

                if (petListBean.size() > 0)
                    startActivity(new Intent(getActivity(), PetListActivity.class).putExtra("type", "1"));
                else
                    ShowDialog();
                break;
            case R.id.tv_first_food://宠宠宴
                url = "http://203.0.113.1:8088/index.html#/cancateat";
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("web_url", url));
                break;
            case R.id.tv_more_new:
                showDeleteFriemd();
                break;
            case R.id.tv_first_new_adopt://最新送养
                // The city comes from the "citylist" preference and is passed through
                // SearchDetailActivity.stringToUnicode before being appended to the page URL.
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("web_url", "http://203.0.113.1:8088/index.html#/adoptionlist?userId=" + SPUtils.getInstance().getString("userid") + "&&city=" + SearchDetailActivity.stringToUnicode(SPUtils.getInstance().getString("citylist"))));

                break;
            case R.id.tv_more_knowledge://种草go的知识
                startActivity(new Intent(getActivity(), ZcAreaActivity.class));

                break;
            case R.id.tv_come_in_gy:
                startActivity(new Intent(getActivity(), PublishBenefitActivity.class));

                break;
            case R.id.tv_first_knowledge://知识库
                url = "http://203.0.113.1:8088/index.html#/knowledge";
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("web_url", url));
                break;
            case R.id.tv_pet_guanjai://宠物管家
                if (petListBean.size() > 0)
                    startActivity(new Intent(getActivity(), PetListActivity.class).putExtra("type", "1"));
                else
                    ShowDialog();

                break;
            case R.id.tv_active_center:
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("web_url", "http://203.0.113.1:8088/index.html#/activity"));

                break;
            case R.id.iv_first_pet:
                // With at least one pet, the first pet is passed with type "0"; with none,
                // AddPetActivity opens with type "1" and no pet.
                if (petListBean != null && petListBean.size() > 0) {

                    startActivity(new Intent(getActivity(), AddPetActivity.class).putExtra("bodyBean", petListBean.get(0)).putExtra("type", "0"));
                } else
                    startActivity(new Intent(getActivity(), AddPetActivity.class).putExtra("type", "1"));


                break;
            case R.id.tv_first_pet_baike:
                url = "http://203.0.113.1:8088/index.html#/breedwiki";
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("web_url", url));

                break;
            case R.id.tv_text:
                startActivity(new Intent(getActivity(), KnowledgeTypeActivity.class));

                break;
            case R.id.tv_first_search_pet:

                // A zero longitude means no location has arrived yet, so the page is not opened
                // and the user is asked to enable location permission.
                if (currentLon != 0) {
                    url = "http://203.0.113.1:8088/index.html#/search?userId=" + SPUtils.getInstance().getString("userid") + "&&longitude=" + currentLon + "&&latitude=" + currentLat + "&&city=" + SearchDetailActivity.stringToUnicode(city);
                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("web_url", url));

                } else
                    ToastUtils.show(getActivity(), "请开启定位权限");


                break;
            case R.id.tv_first_ling_yang:
                Log.i("LazyLoadFragment", "寻主寻宠经纬度: " + currentLat + "   " + currentLon);

                if (currentLon != 0) {
                    url = "http://203.0.113.1:8088/index.html#/petslist?userId=" + SPUtils.getInstance().getString("userid") + "&&longitude=" + currentLon + "&&latitude=" + currentLat + "&&city=" + SearchDetailActivity.stringToUnicode(city);
                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("web_url", url));

                } else {
                    ToastUtils.show(getActivity(), "请开启定位权限");
                }


                break;
            case R.id.tv_first_city:
                // Passes the label text as shown, which may be the three-character form with
                // "...".
                startActivity(new Intent(getActivity(), CityListActivity.class).putExtra("firstCity", tv_first_city.getText().toString()));


                break;
            default:
                break;
        }
    }

    /**
     * Same confirm dialog as showDeleteFriemds, but it launches a fixed list path with the release
     * type constant instead of an item's goodsUrl.
     */
    private void showDeleteFriemd() {
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_xcx, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINIPROGRAM_ID"; // 填小程序原始id
                req.path = "pages/item/list";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                dialog.dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        //设置对话框的大小
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    /**
     * Asks for the user's profile and pets (tag 80); nothing is sent when offline.
     */
    private void getInfo() {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/user/queryUserAndPetInfoByUserId", params, handler, 80, getActivity(), false, this);
        }
    }

    /**
     * Asks for the user's pets with their device binding (tag 95); the reply drives the step-data
     * requests.
     */
    private void getPetList() {

        JSONObject params = new JSONObject();
        params.put("userId", SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/device/queryPet", params.toString(), handler, 95, getActivity(), false, this);

    }

    /**
     * Asks for all knowledge categories (tag 16); the reply builds the tabs and their pages.
     */
    private void getType() {
        if (NetworkUtils.isConnected()) {
            HttpUtil.requestGet("http://203.0.113.1:8080/ckk/contentType/getAll", handler, 16, getActivity(), false, this);

        }
    }

    /**
     * Reloads the pet list (tag 9). org.json's JSONObject.put declares a checked JSONException,
     * hence the try block, unlike the fastjson object used elsewhere.
     */
    private void petList() {
        if (NetworkUtils.isConnected()) {
            org.json.JSONObject params = new org.json.JSONObject();
            try {
                params.put("userId", SPUtils.getInstance().getString("userid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/pet/queryList", params.toString(), handler, 9, getActivity(), false, this);

        }
    }

    /**
     * Bind-device prompt (capital S), separate from showDialog, which asks the user to add a pet;
     * "go bind" opens AddPetActivity with type "112".
     */
    private void ShowDialog() {
        dialog = new Dialog(getActivity(), R.style.MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bind_device, null);
        TextView tv_bind_cancel = view.findViewById(R.id.tv_bind_cancel);
        TextView tv_go_bind = view.findViewById(R.id.tv_go_bind);
        tv_bind_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_go_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddPetActivity.class).putExtra("type", "112"));
                dialog.dismiss();

            }
        });
        dialog.setContentView(view);
        dialog.show();
        //设置对话框的大小
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    PoPuWindowAdapter windowAdapter;

    /**
     * Popup listing the given pets: a row tap opens AddPetActivity with that pet and type "1", the
     * footer opens it with type "1" and no pet. It is anchored to iv_my_pet for petType "2" and to
     * iv_my_pets for "3"; for any other value it is built but never shown.
     */
    private void show(final List<PetListBean.BodyBean> codeList) {
        View conentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_deal, null);
        // 创建一个PopupWindow对象

        final PopupWindow mWindow = new PopupWindow(conentView);

        ListView lv_item = conentView.findViewById(R.id.lv_pupu);
        TextView tv_deal = conentView.findViewById(R.id.tv_deal);
        windowAdapter = new PoPuWindowAdapter(getActivity(), codeList);
        lv_item.setAdapter(windowAdapter);
        //设置按钮的点击事件

        tv_deal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AddPetActivity.class).putExtra("type", "1"));
                mWindow.dismiss();
            }
        });
        windowAdapter.OnClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                startActivity(new Intent(getActivity(), AddPetActivity.class).putExtra("bodyBean", codeList.get(position)).putExtra("type", "1"));


                mWindow.dismiss();
            }
        });
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹窗的背景
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        //点击外部消失
        mWindow.setOutsideTouchable(true);
        //设置可以获取焦点
        mWindow.setFocusable(true);
        //设置弹窗内容区域
        mWindow.setContentView(conentView);
        if (petType.equals("2")) {
            PopupWindowCompat.showAsDropDown(mWindow, iv_my_pet, 0, 0, Gravity.END);

        } else if (petType.equals("3")) {
            PopupWindowCompat.showAsDropDown(mWindow, iv_my_pets, 0, 0, Gravity.END);
        }
    }

    /**
     * Carousel: circle indicator centred, images loaded through GlideImageLoader, auto-play every
     * 2500 ms; a click opens the matching bodyBeans entry's external URL in BannerWebActivity.
     */
    private void initBanner() {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                startActivity(new Intent(mActivity, BannerWebActivity.class).putExtra("web_url", bodyBeans.get(position).getExternalUrl()));

            }
        });

    }


    /**
     * Asks for today's steps, distance and calories for one pet and device (tag 101).
     */
    private void searchDay(String petId, String id) {
        JSONObject params = new JSONObject();
        params.put("deviceNodeId", id);
        params.put("petId", petId);
        params.put("userId", SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/device/getStepNumByToday", params.toString(), handler, 101, getActivity(), false, this);
    }

    /**
     * Each reply tag has its own independent if-block; msg.obj holds the response body as text and
     * is parsed with fastjson into the matching bean before any field is read.
     */
    @Override
    protected void handler(Message msg) {
        if (msg.what == 130) {
            Log.i("LazyLoadFragment", "新客福利信息: " + msg.obj.toString());
            FirstNewKeBean newKeBean = JSONObject.parseObject(msg.obj.toString(), FirstNewKeBean.class);
            if (newKeBean.getCode() == 200) {
                List<FirstNewKeBean.BodyBean> body = newKeBean.getBody();
                // The list is cleared before adding, so a repeated reply replaces the goods rather
                // than appending to them.
                if (NewKeBean != null || NewKeBean.size() > 0)
                    NewKeBean.clear();
                if (body != null && body.size() > 0)
                    NewKeBean.addAll(body);
                firstNewKeAdapter.setData(NewKeBean);
            }
        }
        if (msg.what == 128) {

            RecommendFragment.i("种草数据信息;", msg.obj.toString());
            FirstZcListBean listBean = JSONObject.parseObject(msg.obj.toString(), FirstZcListBean.class);

            if (listBean.getCode() == 200 && listBean.getBody() != null) {
                List<FirstZcListBean.BodyBean.RecordsBean> records = listBean.getBody().getRecords();

                if (ProductList != null || ProductList.size() > 0) {
                    ProductList.clear();
                }
                // Copies at most the first five records in order; example: three records give a
                // three-row list, and ten records still give five.
                if (records != null && records.size() > 0) {
                    ProductList.add(records.get(0));
                    if (records.size() > 1)
                        ProductList.add(records.get(1));
                    if (records.size() > 2)
                        ProductList.add(records.get(2));
                    if (records.size() > 3)
                        ProductList.add(records.get(3));
                    if (records.size() > 4)
                        ProductList.add(records.get(4));
                }

                firstZcAdapter.setData(ProductList);
            }
        }

        if (msg.what == 101) {
            RecommendFragment.i("当天运动数据", "当天运动数据: " + msg.obj.toString());
            DayPlayBean dayPlayBean = JSONObject.parseObject(msg.obj.toString(), DayPlayBean.class);
            // Each reply overwrites the three step fields, so with several bound pets the last
            // reply to arrive is the one shown.
            if (dayPlayBean.getCode() == 200) {
                DayPlayBean.BodyBean body = dayPlayBean.getBody();
                if (body != null) {
                    tv_play_num.setText(body.getStepNum());//步数
                    tv_play_distance.setText(body.getDistance());//公里
                    tv_play_qian_ka.setText(body.getCousume());//千卡
                }
            }
        }
        if (msg.what == 95) {//查询宠物信息
            Log.i("查询宠物信息", "查询宠物信息: " + msg.obj.toString());
            BindPetListBean bindPetListBean = JSONObject.parseObject(msg.obj.toString(), BindPetListBean.class);
            if (bindPetListBean.getCode() == 200) {
                // The whole list is replaced. Every pet with bindStatus "1" makes the
                // look-for-more entry visible and sends its own tag-101 request.
                PetBodyBeans = bindPetListBean.getBody();
                if (PetBodyBeans != null && PetBodyBeans.size() > 0) {
                    for (int i = 0; i < PetBodyBeans.size(); i++) {

                        if (PetBodyBeans.get(i).getBindStatus().equals("1")) {
                            tv_look_for_more.setVisibility(View.VISIBLE);
                            searchDay(PetBodyBeans.get(i).getPetId(), PetBodyBeans.get(i).getDeviceNodeId());


                        }

                    }

                }
            }
        }


        if (msg.what == 9) {//宠物列表
            Log.i("", "宠物列表信息: " + msg.obj.toString());
            PetListBean petlistbean = JSONObject.parseObject(msg.obj.toString(), PetListBean.class);
            if (petlistbean.getCode() == 200) {
                // The pet list is rebuilt from the reply; with no pets the avatar falls back to
                // the default image, regardless of petType.
                List<PetListBean.BodyBean> body = petlistbean.getBody();
                if (petListBean != null && petListBean.size() > 0)
                    petListBean.clear();
                if (body != null && body.size() > 0) {
                    // The avatar is refreshed only in the resume mode "1", from the first pet's
                    // portrait.
                    if (petType.equals("1"))
                        Utils.setAvatar(getActivity(), body.get(0).getPortrait(), iv_first_pet);
                    petListBean.addAll(body);
                } else {
                    iv_first_pet.setImageResource(R.mipmap.icon_first_default_headimg);

                }
                // Tap modes "2" and "3" open the popup only after the list has been refreshed, so
                // it always shows current pets.
                if (petType.equals("2") || petType.equals("3"))
                    show(petListBean);
            } else {
                ToastUtils.show(getActivity(), petlistbean.getMsg());
            }

        }

        if (msg.what == 48) {
            Log.i("LazyLoadFragment", "轮播图信息：" + msg.obj.toString());
            BannerListBean listBean = JSONObject.parseObject(msg.obj.toString(), BannerListBean.class);
            if (listBean.getCode() == 200) {
                // Image URLs are collected in the same order as bodyBeans, and the banner only
                // starts when at least one entry exists.
                bodyBeans = listBean.getBody();
                if (bodyBeans != null && bodyBeans.size() > 0) {

                    for (int i = 0; i < bodyBeans.size(); i++) {
                        img.add(bodyBeans.get(i).getImg());

                    }
                    banner.setImages(img);
                    banner.start();

                }

            } else {
                ToastUtils.show(getActivity(), listBean.getMsg());

            }
        }

        if (msg.what == 16) {//知识类别列表
            Log.i("", "知识类别信息: " + msg.obj.toString());
            KnowledgeTypeBean knowledgeTypeBean = JSONObject.parseObject(msg.obj.toString(), KnowledgeTypeBean.class);
            if (knowledgeTypeBean.getCode() == 200) {
                List<KnowledgeTypeBean.BodyBean> body = knowledgeTypeBean.getBody();
                // Categories are appended to dataBean and the titles and codes rebuilt from it, so
                // TitleS, TitleCode, moduleTitles and moduleCode share one order.
                if (body != null && body.size() > 0)
                    dataBean.addAll(body);


                for (int i = 0; i < dataBean.size(); i++) {
                    TitleS.add(dataBean.get(i).getName());
                    TitleCode.add(dataBean.get(i).getId());
                }

                moduleTitles = TitleS.toArray(new String[TitleS.size()]);
                moduleCode = TitleCode.toArray(new String[TitleCode.size()]);

                //添加每个tab对应的fragment

                for (String code : moduleCode) {
                    // One page per category code, created in tab order, so mFragments.get(i)
                    // belongs to moduleTitles[i].
                    mFragments.add(FirstKnowledgeListFragment.getInstance(code));


                }

                // The child fragment manager is used because the tab pages live inside this
                // fragment, not directly in the activity.
                adapter = new MyPagerAdapter(getChildFragmentManager());
                viewPager.setAdapter(adapter);
                tablayout.setViewPager(viewPager, moduleTitles);
                // The first tab starts large and bold; getTitleView(0) needs at least one category
                // to be present.
                tablayout.getTitleView(0).setTextSize(17);
                tablayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The selected tab is set to 17 and every other tab to 15 with the default
                        // typeface.
                        for (int j = 0; j < tablayout.getTabCount(); j++) {
                            if (position == j) {
                                tablayout.getTitleView(position).setTextSize(17);

                            } else {
                                tablayout.getTitleView(j).setTextSize(15);
                                tablayout.getTitleView(j).setTypeface(Typeface.DEFAULT);
                            }

                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                ToastUtils.show(getActivity(), knowledgeTypeBean.getMsg());
            }

        }

        if (msg.what == 56) {//信息模块查询投食信息
            Log.i("", "信息模块投食信息: " + msg.obj.toString());
            UserGainBean userGainBean = JSONObject.parseObject(msg.obj.toString(), UserGainBean.class);
            if (userGainBean.getCode() == 200) {
                List<UserGainBean.BodyBean> body = userGainBean.getBody();
                if (body != null && body.size() > 0) {

                    // Shows the first record's nickname and its amount in grams; an empty body
                    // shows the fixed invitation text and hides the weight and "happy" views.
                    tv_food.setText(body.get(0).getNickName() + "给你的宠物投食了");
                    tv_weight.setText(body.get(0).getAmount() + "g");
                    tv_happy.setVisibility(View.VISIBLE);

                } else {
                    tv_food.setText("互动投食，可以用宠物粮兑换爱宠用品");
                    tv_weight.setVisibility(View.GONE);
                    tv_happy.setVisibility(View.GONE);
                }
            } else {
                ToastUtils.show(getActivity(), userGainBean.getMsg());
            }
        }

        // Reply to the location upload; only the city label is redrawn, using the same
        // preference-first rule as onResume.
        if (msg.what == 64) {
            Log.i("LazyLoadFragment", "上传位置信息: " + msg.obj.toString());


            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("citylist"))) {
                if (SPUtils.getInstance().getString("citylist").length() > 3) {
                    str = SPUtils.getInstance().getString("citylist").substring(0, 3);
                    tv_first_city.setText(str + "...");

                } else
                    tv_first_city.setText((SPUtils.getInstance().getString("citylist")));

            } else {
                if (city != null) {
                    if (city.length() > 3) {
                        str = city.substring(0, 3);
                        tv_first_city.setText(str);

                    } else {

                        if (city != null)
                            tv_first_city.setText(city);

                    }

                }
            }
        }

        if (msg.what == 80) {
            Log.i("", "个人中心查询用户信息: " + msg.obj.toString());
            QueryPetUserInfoBean userInfoBean = JSONObject.parseObject(msg.obj.toString(), QueryPetUserInfoBean.class);
            if (userInfoBean.getCode() == 200) {
                QueryPetUserInfoBean.BodyBean body = userInfoBean.getBody();
                if (body != null) {
                    List<QueryPetUserInfoBean.BodyBean.PetDtoListBean> petDtoList = body.getPetDtoList();
                    // With at least one pet, the publish screen opens with the returned user id;
                    // with none, the add-pet prompt is shown. A null body does nothing.
                    if (petDtoList != null && petDtoList.size() > 0) {
                        Intent intent = new Intent(getActivity(), PublishEnterActivity.class);
                        intent.putExtra("userid", body.getUserId());
                        startActivity(intent);

                    } else {
                        showDialog();
                    }
                }
            }
        }
    }

    /**
     * Add-pet prompt (lower-case s); unlike the other dialogs it also closes on a tap outside.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_pet, null);
        TextView tv_add = view.findViewById(R.id.tv_add);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddPetActivity.class).putExtra("type", "1"));
                dialog.dismiss();

            }
        });
        dialog.setContentView(view);
        //点击对话框外部可关闭对话框
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //设置对话框的大小
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Releases the LocationUtils client created in initView; the null check covers a view that was
     * never initialised.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationUtils != null) {
            locationUtils.destroy();
        }
    }


    /**
     * 获取当前位置的经纬度
     */
    private void getCurrentLocationLatLng() {
        //初始化client
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // 设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // High-accuracy mode; the client reports to mLocationListener.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Repeat interval between continuous location updates, in milliseconds.
        mLocationOption.setInterval(350000000L);
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * Listener for the API-below-28 path. On success it stores the coordinates, a LatLonPoint and
     * string copies, the city, runs both weather searches, uploads the position and redraws the
     * label. On error the label uses the preference or a fixed default city, and the error is
     * logged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    aMapLocation.getLocationType();

                    currentLat = aMapLocation.getLatitude();//获取纬度

                    currentLon = aMapLocation.getLongitude();//获取经度

                    latLonPoint = new LatLonPoint(currentLat, currentLon);
                    latitude = String.valueOf(currentLat);
                    longitude = String.valueOf(currentLon);

                    Log.i("首页定位信息", aMapLocation.getAddress() + "获取纬度" + currentLat + "获取经度" + currentLon);
                    city = aMapLocation.getCity();


                    aMapLocation.getAccuracy();

                    searchliveweather();
                    searchforcastsweather();

                    if (!latitude.equals(0))
                        saveLocation(latitude, longitude);
                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("citylist"))) {
                        if (SPUtils.getInstance().getString("citylist").length() > 3) {
                            str = SPUtils.getInstance().getString("citylist").substring(0, 3);
                            tv_first_city.setText(str + "...");

                        } else
                            tv_first_city.setText((SPUtils.getInstance().getString("citylist")));

                    } else {
                        if (city != null) {
                            if (city.length() > 3) {
                                str = city.substring(0, 3);
                                tv_first_city.setText(str);


                            } else
                                tv_first_city.setText(city);

                        }
                    }


                } else {
                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("citylist"))) {
                        if (SPUtils.getInstance().getString("citylist").length() > 3) {
                            str = SPUtils.getInstance().getString("citylist").substring(0, 3);
                            tv_first_city.setText(str + "...");

                        } else
                            tv_first_city.setText((SPUtils.getInstance().getString("citylist")));

                    } else {
                        // With no stored city and no location result, the label falls back to this
                        // fixed city name.
                        tv_first_city.setText("上海市");
                    }
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());

                }
            }
        }
    };

    /**
     * Uploads the coordinates with the stored user id (tag 64); the reply only redraws the city
     * label.
     */
    private void saveLocation(String latitude, String longitude) {
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("latitude", latitude);
            params.put("longitude", longitude);
            params.put("userId", SPUtils.getInstance().getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/user/saveUserLocation", params.toString(), handler, 64, getActivity(), false, this);

    }

    /**
     * Hold the most recent query and search; the live and forecast searches each replace them
     * before starting their own asynchronous call.
     */
    private WeatherSearchQuery mquery;
    private WeatherSearch mweathersearch;

    /**
     * 实时天气查询。
     */
    private void searchliveweather() {
        // The query city is whatever the last location result set.
        mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        mweathersearch = new WeatherSearch(getActivity());
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    /**
     * 天气预报查询。
     */
    private void searchforcastsweather() {
        mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_FORECAST);
        mweathersearch = new WeatherSearch(getActivity());
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    /**
     * 实时天气查询回调
     */
    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // Only rCode 1000 counts as success: temperature and description are shown and the
        // returned city is stored as "citylist", which then takes priority in the label rule. Any
        // other code stores the fixed default city.
        if (rCode == 1000) {
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                tv_curret_temp.setText(weatherlive.getTemperature() + "°   ");//气温
                tv_cloud.setText(weatherlive.getWeather());//天气

                Log.i("", "实时天气查询回调: " + weatherlive.getReportTime() + "发布" +
                        "   " + weatherlive.getWeather() + "   " + weatherlive.getTemperature() + "°   " + weatherlive.getWindDirection() + "风" +
                        "     " + weatherlive.getWindPower() + "级    湿度" + weatherlive.getHumidity() + "%" + weatherlive.getWindDirection());
                SPUtils.getInstance().put("citylist", weatherLiveResult.getLiveResult().getCity());

            }
        } else {
            SPUtils.getInstance().put("citylist", "上海市");
        }

    }

    /**
     * 天气预报查询回调
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int rCode) {
        // The forecast is used only on rCode 1000 with a non-empty day list, so fillforecast can
        // read element 0 without a bounds check.
        if (rCode == 1000) {
            if (weatherForecastResult != null && weatherForecastResult.getForecastResult() != null
                    && weatherForecastResult.getForecastResult().getWeatherForecast() != null
                    && weatherForecastResult.getForecastResult().getWeatherForecast().size() > 0) {
                weatherforecast = weatherForecastResult.getForecastResult();
                forecastlist = weatherforecast.getWeatherForecast();
                fillforecast();
            }
        }
    }

    /**
     * 填充预报结果到界面
     */
    private void fillforecast() {
        // Every pass reads element 0, so tv_temp ends up showing the first day. The format
        // left-aligns the day value and right-aligns the night value in three characters each;
        // example: day 5 and night 5 give "5° / 5°", while 28 and 20 give "28°/20°".
        for (int i = 0; i < forecastlist.size(); i++) {

            LocalDayWeatherForecast forecast = forecastlist.get(0);
            String temper = String.format("%-3s/%3s", forecast.getDayTemp() + "°", forecast.getNightTemp() + "°");
            String date = forecast.getDate();

            tv_temp.setText(temper);


            Log.i("", "天气预报查询结果回调: " + temper + "    " + forecast.getDayTemp() +
                    "  " + forecast.getNightTemp());

        }
    }

    @Override
    public void onScrollChanged(NorthernScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // At the top, the full header shows and the compact bar is hidden. Within the logo height,
        // the compact bar's white background alpha is 255*scrollY/height; example: height 200 and
        // scrollY 50 give scale 0.25 and alpha 63. Beyond the logo height, the compact bar is
        // fully opaque.
        if (scrollY <= 0) {   //设置标题的背景颜色
            titles.setVisibility(View.GONE);
            ll_title.setVisibility(View.VISIBLE);
            titles.setBackgroundColor(Color.argb((int) 0, 144, 151, 166));
        } else if (scrollY > 0 && scrollY <= height) { //滑动距离小于logo的高度时，背景透明度渐变
            titles.setVisibility(View.VISIBLE);
            ll_title.setVisibility(View.INVISIBLE);

            float scale = (float) scrollY / height;
            float alpha = (255 * scale);

            titles.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {

            ll_title.setVisibility(View.INVISIBLE);
            titles.setVisibility(View.VISIBLE);
            titles.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
        }
    }


    /**
     * Serves the prebuilt category pages: the count comes from moduleTitles and items from
     * mFragments, so both must have the same length and order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return moduleTitles == null ? 0 : moduleTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return moduleTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    /**
     * Left empty; all loading is started from initView and onResume instead.
     */
    @Override
    protected void lazyLoad() {

    }

}
