/*
 * Lets the user pick a city from a searchable, index-bar-driven list of all cities, from a
 * three-column grid of hot cities, or from the city found by a location lookup. Both lists are
 * filled from HTTP replies that reach handler with codes 103 and 104. Every pick stores the city
 * name under the "citylist" key in SPUtils and finishes the activity. initView builds both
 * adapters before it starts the requests, so handler always has adapters to fill. Location runs
 * through LocationUtils on Android P and later, and through an AMapLocationClient built here
 * before that; both paths end in mLocationListener.
 */
package com.d.chongkk.activity.first;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.d.chongkk.MyApplication;
import com.d.chongkk.R;
import com.d.chongkk.adapter.CityListAdapter;
import com.d.chongkk.adapter.HotCityAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.CityListBean;
import com.d.chongkk.bean.HotCityBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.SuspensionDecoration;
import com.d.chongkk.utils.GpsUtil;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.LocationUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.view.IndexBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LocationUtils.GetLocation so the LocationUtils made in onResume can deliver location
 * fixes to getLocation.
 */
public class CityListActivity extends BaseActivity implements LocationUtils.GetLocation {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.fl_friend)
    FrameLayout fl_friend;
    @BindView(R.id.gv_city)
    RecyclerView gv_city;
    @BindView(R.id.tv_now_city)
    TextView tv_now_city;
    @BindView(R.id.ll_success)
    LinearLayout ll_success;
    @BindView(R.id.tv_again)
    TextView tv_again;
    @BindView(R.id.tv_zuijin)
    TextView tv_zuijin;
    @BindView(R.id.tv_location_city)
    TextView tv_location_city;

    CityListAdapter adapter;
    private LinearLayoutManager mManager;
    /**
     * Full city list from the 103 reply, passed to the adapter and the decoration in getRec. Each
     * accepted reply appends to it, and it is never cleared.
     */
    List<CityListBean.BodyBean> cityList = new ArrayList<>();
    /**
     * Matches for the current search text. beforeTextChanged empties it and afterTextChanged
     * refills it, so it only ever holds the matches for the latest text.
     */
    List<CityListBean.BodyBean> SearchList = new ArrayList<>();
    private SuspensionDecoration mDecoration;
    RecyclerView.ItemDecoration itemDecorationAt;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_city_null)
    TextView tv_city_null;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * city is the last located city name, set both by getLocation and by mLocationListener;
     * latitude and longitude hold that fix's coordinates as strings.
     */
    String city,
            firstCity,
            longitude,
            latitude,
            petType;
    LatLonPoint latLonPoint;
    private LocationUtils locationUtils;
    /**
     * Both stay zero until a fix arrives; getLocation treats a zero in either one as no fix yet.
     */
    public double currentLat, currentLon;
    private LocationManager locationManager;
    private String provider;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_city_list;
    }


    @Override
    public void initView() {
        super.initView();
        getRec();
        getGrid();
        CityList();
        HotCity();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing before each edit lets afterTextChanged rebuild the matches from scratch
                // instead of adding to the previous ones.
                SearchList.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each city name is tested as a case-sensitive substring match against the whole
                // text. For example, "an" keeps "Dalian" but not "Beijing". An emptied field
                // matches every name.
                for (int i = 0; i < cityList.size(); i++) {
                    if (cityList.get(i).getName().contains(s))
                        SearchList.add(cityList.get(i));
                }
                // Any edit, even one that empties the field, hides the top panel and the index
                // bar; only the tv_cancel case in onLICK brings them back.
                ll_top.setVisibility(View.GONE);
                mIndexBar.setVisibility(View.GONE);
                // Both branches point the adapter and the decoration at SearchList; they differ
                // only in showing tv_city_null when nothing matched.
                if (SearchList.size() > 0) {
                    tv_city_null.setVisibility(View.GONE);
                    adapter.setDatas(SearchList);
                    adapter.notifyDataSetChanged();
                    mDecoration.setmDatas(SearchList);
                } else {
                    tv_city_null.setVisibility(View.VISIBLE);
                    adapter.setDatas(SearchList);
                    adapter.notifyDataSetChanged();
                    mDecoration.setmDatas(SearchList);
                }
                tv_cancel.setVisibility(View.VISIBLE);
                // Re-registers the row click on every edit, so that positions index the list the
                // adapter shows: SearchList, or cityList once a later reply has shown it. This
                // replaces the listener set in getRec.
                adapter.OnClickBlack(new AnJianInter() {
                    @Override
                    public void TextClick(int position) {
                        SPUtils.getInstance().put("citylist", adapter.getDatas().get(position).getName());
                        finish();
                    }
                });

            }
        });
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            provider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            provider = LocationManager.NETWORK_PROVIDER;
        }
        // Without either location permission, initView stops here and leaves tv_zuijin unset until
        // onResume fills it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Shows the last picked city saved under "citylist", or a fixed default city name when
        // none was saved.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("citylist"))) {
            tv_zuijin.setText(SPUtils.getInstance().getString("citylist"));
        } else {
            tv_zuijin.setText("上海市");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh LocationUtils is made on every resume, including after returning from the
        // settings screen; the one before is released first.
        if (locationUtils != null) {
            locationUtils.destroy();
        }
        locationUtils = new LocationUtils(this);
        locationUtils.setGetLocationListener(this, this);
        boolean b = GpsUtil.isOPen(MyApplication.getContext());
        if (!b) {
            showGPS();
            tv_again.setVisibility(View.VISIBLE);
            ll_success.setVisibility(View.GONE);
        } else {
            // On P and later, the fix comes back through LocationUtils to getLocation. Before P,
            // it arrives at mLocationListener from the client built in getCurrentLocationLatLng.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationUtils.enableBackgroundLocation(CityListActivity.this);
            } else {
                getCurrentLocationLatLng();
            }
            tv_again.setVisibility(View.GONE);
            ll_success.setVisibility(View.VISIBLE);
        }
        // Refreshed on each resume so a newly saved "citylist" city shows; tv_now_city is changed
        // here only when a saved city exists.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("citylist"))) {
            tv_zuijin.setText(SPUtils.getInstance().getString("citylist"));
            tv_now_city.setText("当前：" + SPUtils.getInstance().getString("citylist"));
        } else {
            tv_zuijin.setText("上海市");
        }
    }

    /**
     * Shows a centred, full-width dialog. tv_no opens the system location settings and tv_yes only
     * dismisses the dialog. Coming back from settings resumes this activity, so onResume checks
     * GPS again.
     */
    private void showGPS() {
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_again_location, null);
        TextView tv_no = inflate.findViewById(R.id.tv_no);
        TextView tv_yes = inflate.findViewById(R.id.tv_yes);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * The grid adapter is built on the empty hotlist, which the 104 reply refills in place. A tap
     * saves hotlist's entry at that position and finishes the activity.
     */
    private void getGrid() {
        gv_city.setLayoutManager(new GridLayoutManager(this, 3));
        hotCityAdapter = new HotCityAdapter(this, R.layout.item_hot_city, hotlist);
        gv_city.setAdapter(hotCityAdapter);
        hotCityAdapter.onCLICK(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                SPUtils.getInstance().put("citylist", hotlist.get(position).getName());
                finish();
            }
        });
    }

    /**
     * 热门城市
     */
    HotCityAdapter hotCityAdapter;
    List<HotCityBean.BodyBean> hotlist = new ArrayList<>();

    private void HotCity() {
        // The reply reaches handler with what 104.
        HttpUtil.requestGet("http://203.0.113.1:8080/ckk/area/getHotCities", handler, 104, this, false, CityListActivity.class);
    }

    private void getRec() {
        // mManager is shared with the index bar, so touching a letter scrolls this list.
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        adapter = new CityListAdapter(this, cityList);
        mRv.setAdapter(adapter);
        //添加分割线
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, cityList));
        //indexBar初始化
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        // First row-click listener; it reads cityList by position and stays in use until the
        // search watcher replaces it.
        adapter.OnClickBlack(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                SPUtils.getInstance().put("citylist", cityList.get(position).getName());
                finish();
            }
        });
    }

    /**
     * 获取城市列表
     */
    private void CityList() {
        // The reply reaches handler with what 103.
        HttpUtil.requestGet("http://203.0.113.1:8080/ckk/area/getCities", handler, 103, this, false, CityListActivity.class);
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 103) {
            RecommendFragment.i("获取所有城市", "获取所有城市: " + msg.obj.toString());
            CityListBean cityListBean = JSONObject.parseObject(msg.obj.toString(), CityListBean.class);
            // Only code 200 with a non-empty body changes anything. Each such reply appends to
            // cityList, so a repeated reply adds its cities again.
            if (cityListBean.getCode() == 200) {
                List<CityListBean.BodyBean> body = cityListBean.getBody();
                if (body != null && body.size() > 0) {
                    cityList.addAll(body);
                    adapter.setDatas(cityList);
                    adapter.notifyDataSetChanged();
                    // The index bar and the decoration get the same list as the adapter, so
                    // section letters and sticky headers line up with adapter positions.
                    mIndexBar.setmSourceDatas(cityList).invalidate();
                    mDecoration.setmDatas(cityList);
                }

            }
        }
        if (msg.what == 104) {
            Log.i("热门城市的值", "热门城市的值: " + msg.obj.toString());
            HotCityBean hotCityBean = JSONObject.parseObject(msg.obj.toString(), HotCityBean.class);
            if (hotCityBean.getCode() == 200) {
                List<HotCityBean.BodyBean> body = hotCityBean.getBody();
                if (hotlist != null || hotlist.size() > 0) {
                    hotlist.clear();
                }
                // hotlist is emptied on every 200 reply, so an empty body leaves the grid empty
                // rather than keeping the old entries.
                if (body != null && body.size() > 0) {
                    hotlist.addAll(body);
                }
                hotCityAdapter.setData(hotlist);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_again, R.id.tv_location_city, R.id.tv_cancel})
    public void onLICK(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_location_city:
                // Saves whatever tv_location_city currently shows, which is the located city once
                // a fix has arrived.
                SPUtils.getInstance().put("citylist", tv_location_city.getText().toString());
                finish();
                break;
            case R.id.tv_again:
                // Retries with the same GPS and version checks as onResume, using the
                // LocationUtils that onResume created.
                boolean as = GpsUtil.isOPen(MyApplication.getContext());
                if (!as) {
                    showGPS();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        locationUtils.enableBackgroundLocation(CityListActivity.this);
                    } else {
                        getCurrentLocationLatLng();
                    }
                }
                break;
            case R.id.tv_cancel:
                tv_cancel.setVisibility(View.GONE);
                tv_city_null.setVisibility(View.GONE);
                // setText runs the search watcher at once, so the lines after it override what the
                // watcher just set for ll_top, the index bar and the adapter data.
                et_search.setText("");
                ll_top.setVisibility(View.VISIBLE);
                mIndexBar.setVisibility(View.VISIBLE);
                adapter.setDatas(cityList);
                adapter.notifyDataSetChanged();
                mIndexBar.setmSourceDatas(cityList).invalidate();
                mDecoration.setmDatas(SearchList);
                break;
        }
    }


    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明mlocationClient对象
    public AMapLocationClient mLocationClient = null;
    int searchLine = 1;

    /**
     * 获取经纬度
     */
    private void getCurrentLocationLatLng() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(35000000L);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Receives fixes from the pre-P client and, through getLocation, from LocationUtils; a null
     * location is ignored.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    location.getLocationType();//获取当前定位结果来源
                    currentLat = location.getLatitude();
                    currentLon = location.getLongitude();
                    latLonPoint = new LatLonPoint(currentLat, currentLon);
                    latitude = String.valueOf(currentLat);
                    longitude = String.valueOf(currentLon);
                    Log.i("城市列表", location.getAddress() + "获取纬度" + currentLat + "获取经度" + currentLon);
                    city = location.getCity();
                    tv_location_city.setText(city);
                    location.getAccuracy();//获取精度信息
                    // On success, tv_now_city prefers the saved "citylist" city over the located
                    // one.
                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("citylist"))) {
                        tv_now_city.setText("当前：" + SPUtils.getInstance().getString("citylist"));
                    } else {
                        tv_now_city.setText("当前：" + city);
                    }
                } else {
                    // On an error code, this shows the saved city or the fixed default, without
                    // the prefix used on success.
                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("citylist"))) {
                        tv_now_city.setText(SPUtils.getInstance().getString("citylist"));
                    } else {
                        tv_now_city.setText("上海市");
                    }
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void getLocation(AMapLocation aMapLocation) {
        city = aMapLocation.getCity();
        currentLat = aMapLocation.getLatitude();
        currentLon = aMapLocation.getLongitude();
        // Shows the located city the same way the pre-P listener does.
        mLocationListener.onLocationChanged(aMapLocation);
        if (currentLat != 0 && currentLon != 0 && locationUtils != null) {
            locationUtils.stopLocation2();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationUtils.disableBackground();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationUtils != null) {
            locationUtils.destroy();
        }
    }
}
