/*
 * Shows a map of nearby users around the device's location, with a side drawer of filters that
 * counts matching users. The AMap location client reports fixes to onLocationChanged, which stores
 * the coordinates and uploads them. The first fix, and each finished camera move after it, calls
 * searchPeople to redraw the avatar markers. Every server call passes a request code to HttpUtil,
 * and handler dispatches the JSON reply by that code. The filter controls write shared fields
 * (gender, petTypeId, breedName, minAge, maxAge, range) that searchNum reads. Tapping a marker
 * first checks that the current user has a pet, then loads the tapped user and shows a bottom
 * dialog.
 */
package com.d.chongkk.fragment.third;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.d.chongkk.R;
import com.d.chongkk.activity.first.AddPetActivity;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.my.AttentionFriendActivity;
import com.d.chongkk.activity.my.PetListActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.activity.third.PetDetailActivity;
import com.d.chongkk.activity.third.SearchUserListActivity;
import com.d.chongkk.adapter.PetTypeAdapter;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.QueryPetUserInfoBean;
import com.d.chongkk.bean.SearchNearByPeoPleBean;
import com.d.chongkk.bean.SearchUserBean;
import com.d.chongkk.fragment.FirstFragment;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.d.chongkk.view.glide.GlideCircleTransform;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * As the map's LocationSource, the map calls activate and deactivate on this fragment.
 * AMapLocationListener delivers the fixes, and OnMarkerClickListener receives avatar taps.
 */
public class NearbyFragment extends LazyLoadFragment implements LocationSource, AMapLocationListener, AMap.OnMarkerClickListener {
    MapView mapView;
    /**
     * tabLayout and tv_choose are set only by getInstance and are used without a null check in
     * lazyLoad, so the fragment must be built through that factory.
     */
    SlidingTabLayout tabLayout;
    TextView tv_choose;
    @BindView(R.id.drawer_layouts)
    DrawerLayout drawer_layouts;
    @BindView(R.id.tv_sex_man)
    TextView tv_sex_man;
    @BindView(R.id.tv_sex_women)
    TextView tv_sex_women;
    @BindView(R.id.tv_sex_other)
    TextView tv_sex_other;
    @BindView(R.id.tv_type_cat)
    TextView tv_type_cat;
    @BindView(R.id.tv_type_dog)
    TextView tv_type_dog;
    @BindView(R.id.seekBar_age)
    SeekBar seekBar_age;
    @BindView(R.id.seekBar_distance)
    SeekBar seekBar_distance;
    @BindView(R.id.gv_pet_greed)
    GridView gv_pet_greed;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    private AMap aMap;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores fixes while it is null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private UiSettings mUiSettings;
    /**
     * Range string sent by searchPeople. It is null until the first fix, which sets it to "5".
     * Each finished camera move then overwrites it with the visible map width in km, to three
     * decimals.
     */
    private String result;
    private List<LocalDayWeatherForecast> forecastlist = null;
    /**
     * The most recently added marker, overwritten by each addPeopleMarker call.
     */
    Marker marker;
    /**
     * Every marker currently on the map from the last nearby search, kept so the next 65 reply can
     * remove them.
     */
    List<Marker> markers = new ArrayList<>();
    /** Counts the people searches, so that an avatar that loads late adds no marker to a newer search. */
    int markerGeneration;
    /**
     * Users from the last nearby-people reply. When it is non-empty, the next reply first clears
     * it and removes the old markers.
     */
    List<SearchNearByPeoPleBean.BodyBean> peopleBean = new ArrayList<>();
    List<QueryPetUserInfoBean.BodyBean.PetDtoListBean> petList = new ArrayList<>();
    /**
     * Limits the screen to one bottom dialog at a time. It is cleared when a dialog is shown and
     * set again when that dialog is dismissed.
     */
    boolean MarkerClick = true;
    private static Bitmap bitmap;
    List<String> dogType = new ArrayList<>();
    List<String> catType = new ArrayList<>();
    /**
     * Latitude and Longitude hold the last successful fix and stay 0 until one arrives; several
     * branches read 0 as "no fix yet".
     */
    double Latitude;
    double Longitude;
    String city;
    /**
     * Age slider result, progress + 18; 35 is treated as the open-ended top value.
     */
    int text = 18;
    /**
     * Distance slider result in km, progress + 1.
     */
    int text_dis = 1;
    /**
     * Passed to PetTypeAdapter; every assignment in this class sets it to 1.
     */
    int typeSelect = 1;
    /**
     * Index of the breed chosen in the grid.
     */
    int currentSelect = 0;
    /**
     * 1 and 2 come from the man and woman buttons, 3 from "other". searchNum sends gender only for
     * 1 or 2, so 3 means no gender filter.
     */
    int gender = 1;
    /**
     * Defaults to the first cat breed. The "其他" entry makes searchNum leave the breed out of the
     * filter.
     */
    String breedName="暹罗猫";
    PetTypeAdapter petTypeAdapter;
    /**
     * 1 means cat and 2 means dog; it also decides which list a grid click reads breedName from.
     */
    int petTypeId = 1;
    int maxAge = 18;
    int minAge = 18;
    int range = 1;
    /**
     * User id of the tapped marker, taken from its title and used by getInfo.
     */
    String ids;
    /**
     * 1 after a marker tap and 2 after the iv_wei_lai path. The 84 reply reads it to choose
     * between loading the tapped user and opening the pet list.
     */
    int weilan;

    /**
     * Records from the last filter search (reply 124), handed to SearchUserListActivity when the
     * confirm button is pressed.
     */
    List<SearchUserBean.BodyBean.RecordsBean> SearchUserBean = new ArrayList<>();


    /**
     * Stores the host's tab layout and filter button so the drawer listener can hide and show
     * them. tv_choose also becomes the button that opens the drawer.
     */
    public static NearbyFragment getInstance(SlidingTabLayout tabLayout, TextView tv_choose) {
        NearbyFragment newsFragment = new NearbyFragment();
        newsFragment.tabLayout = tabLayout;
        newsFragment.tv_choose = tv_choose;
        return newsFragment;

    }

    /**
     * Each filter control updates its field and highlights. If FirstFragment.currentLat is
     * non-zero it reruns searchNum; otherwise it shows a toast asking for location permission.
     * searchNum uses FirstFragment's coordinates, not this fragment's Latitude and Longitude.
     */
    @OnClick({R.id.iv_wei_lai, R.id.tv_reset, R.id.tv_sure, R.id.tv_sex_man, R.id.tv_sex_women, R.id.tv_sex_other, R.id.tv_find_search, R.id.tv_type_cat, R.id.tv_type_dog, R.id.iv_watch_pet, R.id.iv_look_pet})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_wei_lai:
                getpet();
                break;
            // Restores every filter default (man, cat, first cat breed, age 18, 1 km) and its
            // highlight, then recounts.
            case R.id.tv_reset:
                gender = 1;
                tv_sex_man.setBackgroundResource(R.drawable.shape_store_label_select);
                tv_sex_man.setTextColor(getActivity().getResources().getColor(R.color.color000));
                tv_sex_women.setBackgroundResource(R.drawable.shape_store_label_unselect);
                tv_sex_women.setTextColor(getActivity().getResources().getColor(R.color.colorUnselect));
                tv_sex_other.setBackgroundResource(R.drawable.shape_store_label_unselect);
                tv_sex_other.setTextColor(getActivity().getResources().getColor(R.color.colorUnselect));
                tv_type_cat.setBackgroundResource(R.drawable.shape_store_label_select);
                tv_type_cat.setTextColor(getActivity().getResources().getColor(R.color.color000));
                tv_type_dog.setBackgroundResource(R.drawable.shape_store_label_unselect);
                tv_type_dog.setTextColor(getActivity().getResources().getColor(R.color.colorUnselect));
                petTypeId = 1;
                breedName = "暹罗猫";
                typeSelect = 1;
                currentSelect = 0;
                petTypeAdapter.setSelectedItem(currentSelect, typeSelect);
                // A new adapter rebuilds the grid on the cat list so it matches petTypeId 1.
                petTypeAdapter = new PetTypeAdapter(getActivity(), catType, typeSelect);
                gv_pet_greed.setAdapter(petTypeAdapter);
                minAge = 18;
                maxAge = 18;
                range = 1;
                // Progress 0 maps to 18 years and 1 km through the +18 and +1 offsets in the
                // slider listeners, so the labels set below agree with the bars.
                seekBar_distance.setProgress(0);
                seekBar_age.setProgress(0);
                tv_age.setText("18岁");
                tv_distance.setText("1KM");
                if (FirstFragment.currentLat != 0) {
                    searchNum(gender, petTypeId);
                } else {
                    ToastUtils.show(getActivity(), "请先开启定位权限");
                }
                break;
            // The three gender buttons differ only in which one is highlighted and which value, 1,
            // 2 or 3, goes into gender.
            case R.id.tv_sex_man:
                tv_sex_man.setBackgroundResource(R.drawable.shape_store_label_select);
                tv_sex_man.setTextColor(getActivity().getResources().getColor(R.color.color000));
                tv_sex_women.setBackgroundResource(R.drawable.shape_store_label_unselect);
                tv_sex_women.setTextColor(getActivity().getResources().getColor(R.color.colorUnselect));
                tv_sex_other.setBackgroundResource(R.drawable.shape_store_label_unselect);
                tv_sex_other.setTextColor(getActivity().getResources().getColor(R.color.colorUnselect));
                gender = 1;
                if (FirstFragment.currentLat != 0) {
                    searchNum(gender, petTypeId);
                } else {
                    ToastUtils.show(getActivity(), "请先开启定位权限");
                }
                break;
            case R.id.tv_sex_women:
                tv_sex_man.setBackgroundResource(R.drawable.shape_store_label_unselect);
                tv_sex_man.setTextColor(getActivity().getResources().getColor(R.color.colorUnselect));
                tv_sex_women.setBackgroundResource(R.drawable.shape_store_label_select);
                tv_sex_women.setTextColor(getActivity().getResources().getColor(R.color.color000));
                tv_sex_other.setBackgroundResource(R.drawable.shape_store_label_unselect);
                tv_sex_other.setTextColor(getActivity().getResources().getColor(R.color.colorUnselect));
                gender = 2;
                if (FirstFragment.currentLat != 0) {
                    searchNum(gender, petTypeId);
                } else {
                    ToastUtils.show(getActivity(), "请先开启定位权限");
                }
                break;
            case R.id.tv_sex_other:
                tv_sex_man.setBackgroundResource(R.drawable.shape_store_label_unselect);
                tv_sex_man.setTextColor(getActivity().getResources().getColor(R.color.colorUnselect));
                tv_sex_women.setBackgroundResource(R.drawable.shape_store_label_unselect);
                tv_sex_women.setTextColor(getActivity().getResources().getColor(R.color.colorUnselect));
                tv_sex_other.setBackgroundResource(R.drawable.shape_store_label_select);
                tv_sex_other.setTextColor(getActivity().getResources().getColor(R.color.color000));
                gender = 3;
                if (FirstFragment.currentLat != 0) {
                    searchNum(gender, petTypeId);
                } else {
                    ToastUtils.show(getActivity(), "请先开启定位权限");
                }
                break;
            case R.id.tv_find_search:
                startActivity(new Intent(getActivity(), AttentionFriendActivity.class));
                break;
            case R.id.tv_type_cat:
                tv_type_cat.setBackgroundResource(R.drawable.shape_store_label_select);
                tv_type_cat.setTextColor(getActivity().getResources().getColor(R.color.color000));
                tv_type_dog.setBackgroundResource(R.drawable.shape_store_label_unselect);
                tv_type_dog.setTextColor(getActivity().getResources().getColor(R.color.colorUnselect));
                petTypeId = 1;
                // breedName is reset to the first cat entry so it always names a breed in the list
                // now shown.
                breedName = "暹罗猫";
                petTypeAdapter = new PetTypeAdapter(getActivity(), catType, typeSelect);
                gv_pet_greed.setAdapter(petTypeAdapter);
                if (FirstFragment.currentLat != 0) {
                    searchNum(gender, petTypeId);
                } else {
                    ToastUtils.show(getActivity(), "请先开启定位权限");
                }
                break;
            case R.id.tv_type_dog:
                tv_type_cat.setBackgroundResource(R.drawable.shape_store_label_unselect);
                tv_type_cat.setTextColor(getActivity().getResources().getColor(R.color.colorUnselect));
                tv_type_dog.setBackgroundResource(R.drawable.shape_store_label_select);
                tv_type_dog.setTextColor(getActivity().getResources().getColor(R.color.color000));
                // With petTypeId 2, later grid clicks read breedName from dogType.
                petTypeId = 2;
                breedName = "阿拉斯加";
                petTypeAdapter = new PetTypeAdapter(getActivity(), dogType, typeSelect);
                gv_pet_greed.setAdapter(petTypeAdapter);
                if (FirstFragment.currentLat != 0) {
                    searchNum(gender, petTypeId);
                } else {
                    ToastUtils.show(getActivity(), "请先开启定位权限");
                }
                break;
            case R.id.iv_watch_pet:
                // Zooms to 17 and centres on the last fix; before any fix this centres on latitude
                // 0, longitude 0.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Latitude, Longitude)));
                break;
            case R.id.iv_look_pet:
                // Opens the web page only after a fix exists. It passes the user id, coordinates
                // and city, with the city encoded through stringToUnicode, and uses request code
                // 2234.
                if (Longitude != 0) {
                    startActivityForResult(new Intent(getActivity(), BaseWebActivity.class).putExtra("web_url", "http://203.0.113.10:8088/index.html#/enter?userId=" + SPUtils.getInstance().getString("userid") + "&&longitude=" + Longitude + "&&latitude=" + Latitude + "&&city=" + SearchDetailActivity.stringToUnicode(city)), 2234);
                }
                break;
            case R.id.tv_sure:
                if (FirstFragment.currentLat != 0) {
                    searchNum(gender, petTypeId);
                } else {
                    ToastUtils.show(getActivity(), "请先开启定位权限");
                }
                // Starts a fresh count request, then opens the result list with the current
                // contents of SearchUserBean, passed as a Serializable extra.
                startActivity(new Intent(getActivity(), SearchUserListActivity.class).putExtra("SearchUser", (Serializable) SearchUserBean));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void lazyLoad() {


        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer_layouts.openDrawer(GravityCompat.END);
            }
        });
        // Opening the drawer hides the host's tabs and filter button and refreshes the match
        // count. Closing it shows them again.
        drawer_layouts.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
                Log.i("--df-", "滑动中");
            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                Log.i("--df-", "打开");
                tabLayout.setVisibility(View.GONE);
                tv_choose.setVisibility(View.GONE);
                if (FirstFragment.currentLat != 0) {
                    searchNum(gender, petTypeId);
                } else {
                    ToastUtils.show(getActivity(), "请先开启定位权限");
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                Log.i("--df-", "关闭");
                tabLayout.setVisibility(View.VISIBLE);
                tv_choose.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerStateChanged(int i) {
                Log.i("--df-", "状态改变");

            }
        });
        seekBar_age.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Stops the drawer and other parents from taking the horizontal drag. Returning
                // false still lets the SeekBar handle the touch itself.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        seekBar_age.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int arg1, boolean arg2) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                //滑动开始时
                Log.i("", "onStartTrackingTouch: " + bar.toString());
            }

            // The filter is applied only when the drag ends. For example, progress 5 gives text
            // 23, minAge 18, maxAge 23 and the label "18岁~23岁". Progress 17 gives 35, which sets
            // maxAge to 100 with an "over 18" label.
            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                //当进度值改变，滑动停止之后，text的值是最终的进度值
                text = bar.getProgress() + 18;

                if (text == 35) {
                    tv_age.setText("18岁以上");
                    minAge = 18;
                    maxAge = 100;
                } else {
                    minAge = 18;
                    maxAge = text;
                    if (text == 18) {
                        tv_age.setText(String.valueOf(text) + "岁");
                    } else {
                        tv_age.setText("18岁~" + String.valueOf(text) + "岁");
                    }
                }


                if (FirstFragment.currentLat != 0) {
                    searchNum(gender, petTypeId);
                } else {
                    ToastUtils.show(getActivity(), "请先开启定位权限");
                }
            }
        });
        seekBar_distance.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        seekBar_distance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int arg1, boolean arg2) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                //滑动开始时
                Log.i("", "onStartTrackingTouch: " + bar.toString());
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                //当进度值改变，滑动停止之后，text的值是最终的进度值
                text_dis = bar.getProgress() + 1;
                tv_distance.setText(String.valueOf(text_dis) + "KM");
                range = text_dis;
                if (FirstFragment.currentLat != 0) {
                    searchNum(gender, petTypeId);
                } else {
                    ToastUtils.show(getActivity(), "请先开启定位权限");
                }
            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mapView = view.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);//此方法必须重写

        // The map is fetched once, and marker taps are routed to this fragment's onMarkerClick.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMarkerClickListener(this);//添加点击Marker 的监听事件
        }
        mUiSettings = aMap.getUiSettings();
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        //设置定位监听
        aMap.setLocationSource(this);
        //设置默认定位按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_direction));//设置小蓝点的图标
        myLocationStyle.myLocationType(1);
        // Transparent stroke and fill hide the accuracy circle, leaving only the custom icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        mUiSettings.setZoomControlsEnabled(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, captured once and used by the camera callback to turn map scale
        // into a search range.
        int width = windowManager.getDefaultDisplay().getWidth();
        Log.i("", "屏幕宽度: " + width + "   " + width);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng latLng = cameraPosition.target;
                System.out.println(latLng.latitude + "jinjins------" + latLng.longitude);
                Log.i("", "当前缩放级别一个像素点所占的距离: " + aMap.getScalePerPixel());
                BigDecimal bd = new BigDecimal(aMap.getScalePerPixel());
                BigDecimal bigTotalAll = new BigDecimal(Double.toString(width));
                Log.i("", "屏幕的宽度: " + bd.multiply(bigTotalAll).doubleValue());
                DecimalFormat df = new DecimalFormat("#.000");
                result = df.format(bd.multiply(bigTotalAll).doubleValue() / 1000);
                Log.i("", "屏幕的宽度截取后: " + result);
                Log.i("", "是否为空: " + String.valueOf(Longitude) + "   ");
                // The string "0.0" appears only while Longitude still holds its default, so no
                // search runs before the first fix.
                if (!String.valueOf(Longitude).equals("0.0")) {
                    searchPeople(Longitude, Latitude);
                }

            }
        });
        // Both lists are cleared first so that a repeated initView does not duplicate the breed
        // entries.
        dogType.clear();
        catType.clear();
        dogType.add("阿拉斯加");
        dogType.add("巴哥");
        dogType.add("比熊");
        dogType.add("博美");
        dogType.add("柴犬");
        dogType.add("柯基");
        dogType.add("法国斗牛犬");
        dogType.add("哈士奇");
        dogType.add("金毛");
        dogType.add("吉娃娃");
        dogType.add("泰迪");
        dogType.add("其他");
        catType.add("暹罗猫");
        catType.add("英国短毛猫");
        catType.add("美国短毛猫");
        catType.add("波斯猫");
        catType.add("蓝猫");
        catType.add("布偶猫");
        catType.add("橘猫");
        catType.add("其他");
        // The grid starts on the cat list to match the default petTypeId of 1.
        petTypeAdapter = new PetTypeAdapter(getActivity(), catType,typeSelect);
        gv_pet_greed.setAdapter(petTypeAdapter);
        gv_pet_greed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position indexes the list that matches petTypeId. Choosing the last
                // entry, "其他", removes the breed from the next searchNum filter.
                currentSelect = i;
                typeSelect = 1;
                if (petTypeId == 1){
                    breedName = catType.get(i);
                }else {
                    breedName = dogType.get(i);
                }
                petTypeAdapter.setSelectedItem(currentSelect, typeSelect);
                //通知适配器更改
                petTypeAdapter.notifyDataSetChanged();
                if (FirstFragment.currentLat != 0) {
                    searchNum(gender, petTypeId);
                } else {
                    ToastUtils.show(getActivity(), "请先开启定位权限");
                }
            }
        });
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 124) {
            RecommendFragment.i("搜索附近用户信息", "搜索附近用户信息: " + msg.obj.toString());
            SearchUserBean Response = JSONObject.parseObject(msg.obj.toString(), SearchUserBean.class);
            List<SearchUserBean.BodyBean.RecordsBean> peopleList;
            // Only code 200 updates the list and label; other codes leave the previous count
            // shown.
            if (Response.getCode() == 200) {
                peopleList = Response.getBody().getRecords();
                if (SearchUserBean != null || SearchUserBean.size() > 0) {
                    SearchUserBean.clear();
                }
                if (peopleList != null && peopleList.size() > 0) {
                    SearchUserBean.addAll(peopleList);
                }
                // The label shows the server's total, which can exceed the 100 records the request
                // asks for.
                tv_sure.setText("确定(" + Response.getBody().getTotal() + ")个");
            }
        }
        if (msg.what == 64) {
            Log.i("", "上传位置信息: " + msg.obj.toString());
        }
        if (msg.what == 65) {
            Log.i("", "附近的人信息: " + msg.obj.toString());
            SearchNearByPeoPleBean Response = JSONObject.parseObject(msg.obj.toString(), SearchNearByPeoPleBean.class);
            List<SearchNearByPeoPleBean.BodyBean> peopleList;
            if (Response.getCode() == 200) {
                peopleList = Response.getBody();
                // The generation goes up before the old markers are removed. Avatar loads still
                // pending from an earlier reply carry the old number, and addPeopleMarker drops
                // them.
                markerGeneration++;
                if (peopleBean != null && peopleBean.size() > 0) {
                    peopleBean.clear();
                    for (Marker m : markers) m.remove();
                    markers.clear();

                }
                if (peopleList != null && peopleList.size() > 0) {
                    peopleBean.addAll(peopleList);
                    // Starts one avatar load per person. Markers appear as each load finishes or
                    // fails, not in list order.
                    for (int i = 0; i < peopleBean.size(); i++) {
                        addMarkersToMap(peopleBean.get(i).getPortrait(), peopleBean.get(i).getLongitude(), peopleBean.get(i).getLatitude(), peopleBean.get(i).getId());
                    }
                }
            } else {
                ToastUtils.show(getActivity(), Response.getMsg());
            }
        }
        // Reply for the tapped user. Their pets replace petList, whose first entry fills the pet
        // card in showBottomDialog. MarkerClick stops a second dialog while one is open.
        if (msg.what == 80) {
            Log.i("", "个人中心查询用户信息: " + msg.obj.toString());
            QueryPetUserInfoBean Response = JSONObject.parseObject(msg.obj.toString(), QueryPetUserInfoBean.class);
            if (Response.getCode() == 200) {
                QueryPetUserInfoBean.BodyBean bodyBean = Response.getBody();
                if (bodyBean != null) {
                    List<QueryPetUserInfoBean.BodyBean.PetDtoListBean> petDtoList = bodyBean.getPetDtoList();
                    if (petList != null && petList.size() > 0) {
                        petList.clear();
                    }
                    if (petDtoList != null && petDtoList.size() > 0) {
                        petList.addAll(petDtoList);
                    }
                    if (MarkerClick) {
                        MarkerClick = false;
                        showBottomDialog(bodyBean);
                    }
                }

            }
        }
        //查询宠物列表
        if (msg.what == 84) {
            Log.i("", "个人中心查询用户信息: " + msg.obj.toString());
            QueryPetUserInfoBean Response = JSONObject.parseObject(msg.obj.toString(), QueryPetUserInfoBean.class);
            // The current user's own pets decide the next step. With a pet, a marker tap (weilan
            // 1) goes on to load the tapped user, and any other value opens the pet list. With no
            // pets, the add-pet dialog is shown.
            if (Response.getCode() == 200) {
                QueryPetUserInfoBean.BodyBean bodyBean = Response.getBody();
                if (bodyBean != null) {
                    List<QueryPetUserInfoBean.BodyBean.PetDtoListBean> petDtoList = bodyBean.getPetDtoList();
                    if (petDtoList != null && petDtoList.size() > 0) {
                        if (weilan == 1) {
                            // getInfo sends ids, the title saved by onMarkerClick.
                            getInfo(marker.getTitle());
                        } else {
                            startActivity(new Intent(getActivity(), PetListActivity.class).putExtra("type", "3"));
                        }

                    } else {
                        //显示添加宠物dialog
                      showDialog();
                    }
                }
            } else {
                ToastUtils.show(getActivity(), Response.getMsg());
            }
        }
        // Reply to getpet from iv_wei_lai. weilan becomes 2 before the pet list opens; with no
        // pets the add-pet dialog is shown instead.
        if (msg.what == 803){
            Log.i("", "个人中心查询用户信息: " + msg.obj.toString());
            QueryPetUserInfoBean Response = JSONObject.parseObject(msg.obj.toString(), QueryPetUserInfoBean.class);
            if (Response.getCode() == 200) {
                QueryPetUserInfoBean.BodyBean bodyBean = Response.getBody();
                if (bodyBean != null) {
                    List<QueryPetUserInfoBean.BodyBean.PetDtoListBean> petDtoList = bodyBean.getPetDtoList();
                    if (petDtoList != null && petDtoList.size() > 0) {
                        weilan = 2;
                        startActivity(new Intent(getActivity(), PetListActivity.class).putExtra("type", "3"));

                    } else {
                        //显示添加宠物dialog

                        showDialog();
                    }
                }
            }
        }
    }

    /**
     * Centred dialog offering to add a pet. Its width and gravity are applied after show(), once
     * the window exists.
     */
    private void showDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_pet, null);
        TextView tv_add = inflate.findViewById(R.id.tv_add);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入添加宠物界面
                startActivity(new Intent(getActivity(), AddPetActivity.class).putExtra("type", "1"));
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        //点击外部可关闭dialog
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        //布局大小
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Each person gets a freshly inflated avatar view. Glide loads the portrait into a
     * SimpleTarget, and the generation is captured at call time. Both success and failure add the
     * marker; on failure it keeps the layout's default image.
     */
    private void addMarkersToMap(String headImgPath, double lontitude, double latitude, String id) {
        if (aMap != null) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_location_people, null);
            ImageView iv_location = inflate.findViewById(R.id.iv_location);
            final int generation = markerGeneration;
            Glide.with(getActivity()).load(headImgPath).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    iv_location.setImageDrawable(resource);
                    addPeopleMarker(inflate, lontitude, latitude, id, generation);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    addPeopleMarker(inflate, lontitude, latitude, id, generation);
                }
            });
        }
    }

    private void addPeopleMarker(View inflate, double lontitude, double latitude, String id, int generation) {
        // Skips the marker if the map is gone or a newer nearby reply has arrived since the load
        // started.
        if (aMap != null && generation == markerGeneration) {
            Bitmap bitmap = convertViewToBitmap(inflate);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(latitude, lontitude))
                    .draggable(false)
                    //此处设置为参数Title，主要是为了后面在响应Marker点击事件时，好去获取该Marker的id
                    .title(id)
                    .setFlat(true)
                    .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                    bitmap));
            marker = aMap.addMarker(markerOptions);
            markers.add(marker);
        }
    }


    /**
     * The view is measured with UNSPECIFIED specs so it takes its natural size, then laid out at
     * that size. A detached view that is never measured has zero size, which leaves nothing to
     * draw into the cache.
     */
    public Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * Builds a request for page 1 with 100 rows. breedName is left out for "其他" and gender for 3.
     * The coordinates come from FirstFragment, and the reply returns as 124.
     */
    private void searchNum(int gender, int petTypeId) {
        org.json.JSONObject obj = new org.json.JSONObject();
        try {
            obj.put("current", 1);
            obj.put("size", "100");
            org.json.JSONObject data = new org.json.JSONObject();
            data.put("currentUserId", SPUtils.getInstance().getString("userid"));
            if (!breedName.equals("其他")){
                data.put("breedName", breedName);
            }
            if (gender == 1 || gender == 2){
                data.put("gender", gender);
            }
            data.put("latitude", FirstFragment.currentLat);
            data.put("longitude", FirstFragment.currentLon);
            data.put("petTypeId", petTypeId);
            data.put("maxAge", maxAge);
            data.put("minAge", minAge);
            data.put("range", range);
            // accumulate on an absent key stores the value as put would, so "data" holds the
            // single filter object.
            obj.accumulate("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/nearby/filterNearbyUser", obj.toString(), handler, 124, getActivity(), false, this);
    }

    private void getpet() {
        // Offline, nothing is sent and nothing is shown.
        if (NetworkUtils.isConnected()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("userId", SPUtils.getInstance().getString("userid"));
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/user/queryUserAndPetInfoByUserId", httpParams, handler, 803, getActivity(), false, this);
        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are handled only while the map has activated this source. Error code 0 means
        // success; any other code is only logged.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                Longitude = amapLocation.getLongitude();
                Latitude = amapLocation.getLatitude();
                city = amapLocation.getCity();
                Log.i("", "当前城市: " + Longitude + "   " + Latitude);
                // Only the first fix triggers a search directly, with range "5". Later searches
                // come from camera moves, which overwrite result.
                if (result == null) {
                    result = "5";
                    searchPeople(Longitude, Latitude);
                }
                // Every successful fix with a non-zero latitude is uploaded, at most once per
                // location interval.
                if (Latitude != 0) {
                    saveLocation(Latitude, Longitude);
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    private void saveLocation(double latitude, double longitude) {
        // Coordinates go as strings together with the stored user id. The 64 reply is only logged.
        org.json.JSONObject obj = new org.json.JSONObject();
        try {
            obj.put("latitude", String.valueOf(latitude));
            obj.put("longitude", String.valueOf(longitude));
            obj.put("userId", SPUtils.getInstance().getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/user/saveUserLocation", obj.toString(), handler, 64, getActivity(), false, this);
    }

    /**
     * range is result (5 on the first fix, then the visible width in km), and size caps the reply
     * at 50 users. The reply returns as 65.
     */
    private void searchPeople(double longitude, double latitude) {
        if (NetworkUtils.isConnected()) {
            org.json.JSONObject obj = new org.json.JSONObject();
            try {
                obj.put("latitude", String.valueOf(latitude));
                obj.put("longitude", String.valueOf(longitude));
                obj.put("range", result);
                obj.put("size", 50);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/nearby/selectNearbyUser", obj.toString(), handler, 65, getActivity(), false, this);
        }

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The client is created only once per activation. High accuracy with a 600000 ms interval
        // gives one fix every ten minutes, and setNeedAddress lets getCity return the city name.
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(600000);
            mLocationOption.setNeedAddress(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为1000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mLocationClient.startLocation();
        }

    }


    @Override
    public void deactivate() {
        // The client is stopped, destroyed and nulled, so the next activate builds a new one.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        // Each lifecycle override forwards its callback to the MapView, which the map needs to
        // draw, pause and save its state correctly.
        super.onResume();
        mapView.onResume();

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The marker title holds the tapped user's id. weilan 1 routes the 84 reply on to getInfo,
        // and returning true marks the tap as handled by this code.
        ids = marker.getTitle();
        weilan = 1;
        getPetInfo();
        return true;
    }

    private void getPetInfo() {
        // Asks for the current user's own profile and pets, with the reply returning as 84.
        // Offline, nothing happens.
        if (NetworkUtils.isConnected()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("userId", SPUtils.getInstance().getString("userid"));
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/user/queryUserAndPetInfoByUserId", httpParams, handler, 84, getActivity(), false, this);
        }
    }


    private void getInfo(String title) {
        // Loads the tapped user's profile (reply 80). Offline, a toast is shown instead.
        if (NetworkUtils.isConnected()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("userId", ids);
            HttpUtil.requestGets("http://203.0.113.10:8080/ckk/user/queryUserAndPetInfoByUserId", httpParams, handler, 80, getActivity(), false, this);
        } else {
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * Fills the dialog from the profile: name and signature are decoded with unicode2String, and
     * the gender icon is hidden for values other than 1 and 2. The pet card uses petList's first
     * entry. The button listeners are found on the dialog after show(), and dismissing the dialog
     * re-enables marker dialogs.
     */
    private void showBottomDialog(QueryPetUserInfoBean.BodyBean bodyBean) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        //加载布局文件定义的对话框
        View inflate = View.inflate(getActivity(), R.layout.dialog_show_botton, null);
        ImageView iv_person_img = inflate.findViewById(R.id.iv_person_img);
        ImageView iv_sex = inflate.findViewById(R.id.iv_sex);
        TextView tv_person_name = inflate.findViewById(R.id.tv_person_name);
        TextView tv_introduce = inflate.findViewById(R.id.tv_introduce);
        RelativeLayout rl_pets = inflate.findViewById(R.id.rl_pets);
        ImageView iv_pet_imgs = inflate.findViewById(R.id.iv_pet_imgs);
        TextView tv_pet_names = inflate.findViewById(R.id.tv_pet_names);
        TextView tv_type = inflate.findViewById(R.id.tv_type);
        TextView tv_pet_type = inflate.findViewById(R.id.tv_pet_type);
        TextView tv_pet_sex = inflate.findViewById(R.id.tv_pet_sex);
        Utils.setAvatar(getActivity(), bodyBean.getPortrait(), iv_person_img);
        if (bodyBean.getNickName() != null) {
            tv_person_name.setText(SearchDetailActivity.unicode2String(bodyBean.getNickName()));
        }
        if (bodyBean.getSignature() != null) {
            tv_introduce.setText(SearchDetailActivity.unicode2String(bodyBean.getSignature()));
        }
        if (bodyBean.getGender() == 1) {
            //男
            iv_sex.setImageResource(R.mipmap.icon_bottom_man);
        } else if (bodyBean.getGender() == 2) {
            //女
            iv_sex.setImageResource(R.mipmap.icon_bottom_women);
        } else {
            iv_sex.setVisibility(View.GONE);
        }
        if (petList != null && petList.size() > 0) {
            Utils.setAvatar(getActivity(), petList.get(0).getPortrait(), iv_pet_imgs);
            tv_pet_names.setText(petList.get(0).getPetName());
            if (petList.get(0).getPetTypeId() == 1) {
                rl_pets.setBackgroundResource(R.mipmap.icon_bottom_cat);
            } else if (petList.get(0).getPetTypeId() == 2) {
                rl_pets.setBackgroundResource(R.mipmap.icon_bottom_dog);
            }
            // Pet gender 1 shows "GG" and 2 shows "MM". Values 3 and 4 hide this label but show
            // the "绝育" tag below.
            if (petList.get(0).getPetGender() == 1) {
                //男
                tv_type.setText("GG");
            } else if (petList.get(0).getPetGender() == 2) {
                tv_type.setText("MM");
            } else {
                tv_type.setVisibility(View.GONE);
            }
            if (petList.get(0).getPetBreedName() != null) {
                tv_pet_type.setText(petList.get(0).getPetBreedName());
            } else {
                tv_pet_type.setVisibility(View.GONE);
            }
            if (petList.get(0).getPetGender() == 3 || petList.get(0).getPetGender() == 4) {
                tv_pet_sex.setText("绝育");
            } else {
                tv_pet_sex.setVisibility(View.GONE);
            }
        } else {
            rl_pets.setVisibility(View.GONE);
        }
        dialog.setContentView(inflate);


        //获取对话框当前的参数值

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setLayout(p.width,p.height);
        dialog.show();
        dialog.findViewById(R.id.tv_watch_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), UserHomePagerActivity.class);
                intent.putExtra("userid", bodyBean.getUserId());
                startActivity(intent);

            }
        });
        dialog.findViewById(R.id.tv_watch_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PetDetailActivity.class);
                // petList is read when the button is clicked, so it holds whatever pets the latest
                // 80 reply stored.
                intent.putExtra("data", petList.get(0).getPetId());
                startActivity(intent);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                MarkerClick = true;
            }
        });
    }

    /**
     * Inflates one view, starts a Glide load of every portrait into its single ImageView, and
     * turns that view into one bitmap. That bitmap becomes the icon of one marker per person, each
     * at that person's coordinates. The click listener set here replaces the fragment's own
     * registration from initView.
     */
    private void addMarkersToMap(List<SearchNearByPeoPleBean.BodyBean> bodyBeans) {
        if (aMap != null) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_location_people, null);
            ImageView iv_location = inflate.findViewById(R.id.iv_location);
            for (int i = 0; i < bodyBeans.size(); i++) {
                RequestOptions options = new RequestOptions();
                options.transform(new GlideCircleTransform(1, getActivity().getResources().getColor(R.color.colorWhite)));
                options.centerCrop();
                Glide.with(getActivity()).load(bodyBeans.get(i).getPortrait()).apply(options).into(iv_location);

            }
            Bitmap bitmap = convertViewToBitmap(inflate);
            for (int j = 0; j < bodyBeans.size(); j++) {
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(new LatLng(bodyBeans.get(j).getLatitude(), bodyBeans.get(j).getLongitude()))
                        .draggable(false)
                        .setFlat(true)
                        .icon(
                                BitmapDescriptorFactory.fromBitmap(
                                        bitmap));
                marker = aMap.addMarker(markerOptions);
                int finalJ = j;
                // Each pass installs a new map-wide listener, and the tap handler opens
                // UserHomePagerActivity with bodyBeans.get(finalJ).getId().
                aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        Intent intent = new Intent(getActivity(), UserHomePagerActivity.class);
                        intent.putExtra("userid", bodyBeans.get(finalJ).getId());
                        startActivity(intent);
                        return false;
                    }
                });
            }
        }
    }


}
