/*
 * Shows pet-related stores near the user on an AMap map and in a list inside a bottom sheet, and
 * lets the user filter them from a side drawer. AMap location fixes write the shared static
 * coordinates, reload the district list and upload the user's position. Each finished camera move
 * queries the stores around the new map centre, which replaces the markers and the list. Drawer
 * filters build a separate query whose results fill only the list. Every HTTP reply comes back
 * through handler, where msg.what tells the requests apart. A marker tap fetches that store's
 * detail and opens a bottom dialog with distance, opening hours and navigation.
 */
package com.d.chongkk.fragment.third;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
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
import com.d.chongkk.R;
import com.d.chongkk.activity.third.ShopStoreDetailActivity;
import com.d.chongkk.adapter.AreaStoreAdapter;
import com.d.chongkk.adapter.NearShopsAdapter;
import com.d.chongkk.adapter.NearStoreAdapter;
import com.d.chongkk.adapter.RoadWayAdapter;
import com.d.chongkk.adapter.ShopLabelAdapter;
import com.d.chongkk.adapter.ShopStoreLabelAdapter;
import com.d.chongkk.adapter.ShopStoreTypeAdapter;
import com.d.chongkk.adapter.StoreTypeAdapter;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.base.StoreLabelAdapter;
import com.d.chongkk.bean.NearShopAreaBean;
import com.d.chongkk.bean.QueryPetUserInfoBean;
import com.d.chongkk.bean.ShopStoreDetailBean;
import com.d.chongkk.bean.ShopStoreInfoBean;
import com.d.chongkk.bean.ShopStoreLabelBean;
import com.d.chongkk.bean.ShopStoreTypeBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.DialogUtils;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.MapUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.HttpParams;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Registers itself as the map's location source, the location client's listener and the marker
 * click listener, so location fixes and marker taps all come back to this one instance.
 */
public class NearShopsFragment extends LazyLoadFragment implements LocationSource, AMapLocationListener, AMap.OnMarkerClickListener {

    /**
     * Found by id in initView rather than bound, and every lifecycle override below forwards its
     * call to it, so it must be set before onResume runs.
     */
    MapView mapViews;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;

    @BindView(R.id.gv_lable)
    RecyclerView gv_lable;

    @BindView(R.id.gv_store_type)
    GridView gv_store_type;

    @BindView(R.id.gv_area)
    GridView gv_area;

    @BindView(R.id.gv_nearby)
    GridView gv_nearby;

    @BindView(R.id.tv_search_pet)
    TextView tv_search_pet;

    @BindView(R.id.ll_bottom)
    LinearLayout llHasOrder;

    private AMap aMap;
    private UiSettings mUiSettings;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    @BindView(R.id.tv_center)
    TextView tv_center;

    @BindView(R.id.tv_more)
    TextView tv_more;

    @BindView(R.id.iv_select)
    ImageView iv_select;

    /**
     * Static, so the last fix is shared by every instance and survives the fragment being
     * recreated; both read 0.0 until the first successful fix.
     */
    public static double Longitude;
    public static double Latitude;
    private List<LocalDayWeatherForecast> forecastlist = null;

    private BottomSheetBehavior<View> behavior;
    /**
     * The list shown in rv_list; getRec's click handler indexes into it, so it must stay in step
     * with what the adapter holds.
     */
    List<ShopStoreInfoBean.BodyBean.RecordsBean> storeInfo = new ArrayList<>();
    List<QueryPetUserInfoBean.BodyBean.PetDtoListBean> petList = new ArrayList<>();

    MarkerOptions markerOptions;
    Marker marker;
    /**
     * Every marker added from a map query, kept so the next map query can remove them all before
     * adding new ones.
     */
    List<Marker> mapMarkers = new ArrayList<>();
    int dev = 1;
    int isMap = 0;

    /**
     * Mirrors the last bottom-sheet state name; onDrawerClosed reads it to decide whether
     * tabLayout comes back.
     */
    String state = "null";

    ShopStoreLabelAdapter labelAdapter;

    StoreLabelAdapter storeLabelAdapter;

    /**
     * Page number sent as "current" by both store queries; nothing in this class changes it from
     * 1.
     */
    int pages = 1;

    @BindView(R.id.tv_store_num)
    TextView tv_store_num;

    /**
     * The labels shown in the grid: either the first five of bodyBeans or all of them, holding the
     * same objects, so a nearClick flag set through one list shows in the other.
     */
    List<ShopStoreLabelBean.BodyBean> LabelListBean = new ArrayList<>();
    /**
     * Every label from the last successful label reply.
     */
    List<ShopStoreLabelBean.BodyBean> bodyBeans = new ArrayList<>();

    ShopStoreTypeAdapter typeAdapter;

    List<ShopStoreTypeBean.BodyBean> TypeListBean = new ArrayList<>();

    NearShopsAdapter nearShopsAdapter;

    List<ShopStoreInfoBean.BodyBean.RecordsBean> recordsBeans = new ArrayList<>();

    /**
     * Set only through getInstance and used without null checks in the sheet and drawer callbacks,
     * so the fragment must be created through that factory.
     */
    SlidingTabLayout tabLayout;

    TextView tv_choose;

    ShopLabelAdapter shopLabelAdapter;

    StoreTypeAdapter storeTypeAdapter;

    NearStoreAdapter nearStoreAdapter;

    AreaStoreAdapter areaStoreAdapter;

    /**
     * Labels of the navigation apps found installed, refilled each time the store dialog opens.
     */
    List<String> mapList = new ArrayList<>();

    List<String> nearList = new ArrayList<>();

    List<String> areaList = new ArrayList<>();

    String city;

    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Id of the most recently selected label; searchStore only checks it for null to decide
     * whether to send locArr.
     */
    String lableList;

    /**
     * Ids of every selected label as strings; this whole array is what goes out as labelList.
     */
    JSONArray locArr = new JSONArray();

    /**
     * Guard that lets only one store dialog open at a time; cleared when a dialog is shown, set
     * again when it is cancelled.
     */
    boolean StoreClick = true;

    /**
     * Grid positions last chosen in the type, range and district grids, passed back to the
     * adapters when a highlight is set or cleared.
     */
    int currentType = 0;
    int currentNearItem = 0;
    int currentareaItem = 0;

    int areaState = 0; //0为未选中，1为选中
    int nearState = 0; //0为未选中，1为选中
    int typeState = 0; //0为未选中，1为选中

    String typePos;
    /**
     * 1 while the label grid shows at most five labels, 2 while it shows all of them.
     */
    int select = 1;

    CoordinatorLayout.LayoutParams layoutParams;

    /**
     * The host passes in its own tab bar and filter button, which this fragment hides and shows as
     * the bottom sheet and drawer move.
     */
    public static NearShopsFragment getInstance(SlidingTabLayout tabLayout, TextView tv_choose) {
        NearShopsFragment sf = new NearShopsFragment();
        sf.tabLayout = tabLayout;
        sf.tv_choose = tv_choose;
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_shops;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The map view has to get onCreate with the saved state before getMap is called.
        mapViews = rootView.findViewById(R.id.map);
        mapViews.onCreate(savedInstanceState);// 此方法必须重写

        // Fetches the map and attaches the marker listener only on the first call, so a repeated
        // initView on the same instance keeps one listener.
        if (aMap == null) {
            aMap = mapViews.getMap();
            aMap.setOnMarkerClickListener(this);
        }

        mUiSettings = aMap.getUiSettings();

        aMap.getUiSettings().setRotateGesturesEnabled(false);// 禁止旋转
        aMap.getUiSettings().setTiltGesturesEnabled(false);// 禁止3D
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 隐藏默认定位按钮
        // Enabling the location layer makes AMap call activate on this source, which starts the
        // location client.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_direction));
        // LOCATE centres the map on the first fix only; later fixes move the dot without dragging
        // the camera back.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // Alpha 0 on both colours hides the accuracy circle, leaving only the icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mUiSettings.setZoomControlsEnabled(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The width in pixels is captured here for the camera listener, which multiplies it by
        // metres per pixel.
        int width = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();
        getActivity().getWindowManager().getDefaultDisplay().getWidth();

        Log.i("", "屏幕宽度: " + width + "   " + width);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            // Runs after every pan or zoom settles, and each time asks for the stores around the
            // new centre.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng latLng = cameraPosition.target;
                System.out.println(latLng.latitude + "jinjins------" + latLng.longitude);
                Log.i("", "当前缩放级别一个像素点所占的距离: " + aMap.getScalePerPixel());

                // 屏幕宽度对应的实际距离（米）
                BigDecimal a = new BigDecimal(aMap.getScalePerPixel());
                BigDecimal b = new BigDecimal(Double.toString(width));
                Log.i("", "屏幕的宽度: " + a.multiply(b).doubleValue());

                DecimalFormat df = new DecimalFormat("#.000");
                // This is the visible map width in kilometres with three decimals. For example,
                // 2.5 m per pixel times 1080 px is 2700 m, which gives "2.700". The "#" pattern
                // drops the leading zero, so 500 m gives ".500". The value is only logged here and
                // leaves the range chosen in the nearby grid alone.
                String result = df.format((a.multiply(b).doubleValue() / 1000));
                Log.i("", "屏幕的宽度截取后: " + result);
                Log.i("", "是否为空: " + Longitude + "   ");

                // A centre latitude printed as "0.0" means the map has no real position yet, so no
                // query is sent; any real latitude sends one.
                if (!String.valueOf(latLng.latitude).equals("0.0")) {
                    MapStore(latLng.longitude, latLng.latitude);
                }
            }
        });

        // llHasOrder is the list sheet; the callback below swaps the header views and the
        // background between the collapsed and expanded layouts.
        behavior = BottomSheetBehavior.from(llHasOrder);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    //隐藏状态
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    //展开状态
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.i("LazyLoadFragment", "onStateChanged: " + bottomSheet + "    " + newState);
                        state = "STATE_EXPANDED";
                        tv_choose.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.GONE);
                        tv_center.setVisibility(View.GONE);
                        tv_search_pet.setVisibility(View.VISIBLE);
                        llHasOrder.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
                        dev = 2;
                        break;
                    //折叠状态
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        dev = 1;
                        state = "STATE_COLLAPSED";
                        tv_choose.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);
                        tv_center.setVisibility(View.VISIBLE);
                        tv_search_pet.setVisibility(View.GONE);
                        llHasOrder.setBackgroundResource(R.drawable.shape_shopping_background);
                        break;
                    //拖动状态
                    case BottomSheetBehavior.STATE_DRAGGING:
                        state = "STATE_DRAGGING";
                        tv_choose.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.GONE);
                        break;
                    //下沉状态
                    case BottomSheetBehavior.STATE_SETTLING:

                        state = "STATE_SETTLING";
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.i("LazyLoadFragment", "滑动的值: " + bottomSheet + "   " + slideOffset);
            }
        });
        // The adapters have to exist before the label and type replies arrive, so the grids are
        // set up before the requests go out; the last call queries around the stored coordinates,
        // which are 0.0 before any fix.
        getRec();
        getGridLabel();
        GetStoreType();
        GetStoreLabel();
        MapStore(Longitude, Latitude);
    }

    /**
     * Sets up the label grid and the click handling of all four filter grids; each click updates
     * the filter fields and then runs searchStore again.
     */
    private void getGridLabel() {
        gv_lable.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        shopLabelAdapter = new ShopLabelAdapter(getActivity(), R.layout.item_store_type, LabelListBean);
        gv_lable.setAdapter(shopLabelAdapter);

        shopLabelAdapter.onClick(new AnJianInter() {
            @Override
            public void TextClick(int pos) {
                // Tapping a selected label clears its flag and removes its id from locArr; tapping
                // an unselected one sets the flag and appends its id.
                if (LabelListBean.get(pos).isNearClick()) {
                    LabelListBean.get(pos).setNearClick(false);
                    for (int i = 0; i < locArr.length(); i++) {
                        try {
                            // Ids are compared as strings because that is how they were put into
                            // locArr.
                            if (String.valueOf(LabelListBean.get(pos).getId()).equals(locArr.get(i))) {
                                locArr.remove(i);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    LabelListBean.get(pos).setNearClick(true);
                    lableList = String.valueOf(LabelListBean.get(pos).getId());
                    locArr.put(lableList);
                }
                shopLabelAdapter.notifyDataSetChanged();
                // The whole locArr goes out whenever lableList is non-null, not just the tapped
                // label.
                searchStore(Longitude, Latitude, lableList);
            }
        });

        gv_store_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The type grid is off by one: position 0 becomes -1, which sends an empty type,
                // while position 3 reads TypeListBean index 2.
                currentType = position - 1;
                typeState = 1;
                storeTypeAdapter.setSelectedItem(currentType, typeState);
                storeTypeAdapter.notifyDataSetChanged();

                if (currentType == -1) {
                    storeType = "";
                } else {
                    storeType =  TypeListBean.get(currentType).getName();
                }

                searchStore(Longitude, Latitude, lableList);
            }
        });

        // Range choices; the first one means no range, and the others carry metre values that are
        // turned into kilometres below.
        nearList.add("全城");
        nearList.add("1000米");
        nearList.add("2000米");
        nearList.add("5000米");
        nearStoreAdapter = new NearStoreAdapter(getActivity(), nearList, nearState);
        gv_nearby.setAdapter(nearStoreAdapter);
        nearStoreAdapter.notifyDataSetChanged();

        gv_nearby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentNearItem = position;
                nearState = 1;
                nearStoreAdapter.setSelectedItem(currentNearItem, nearState);
                nearStoreAdapter.notifyDataSetChanged();

                // Range and district rule each other out: picking a range clears the district and
                // its highlight, and the district handler does the reverse.
                district = null;
                areaState = 0;
                // The area adapter only exists once a district reply has arrived, so its highlight
                // is only touched when the list has entries.
                if (areaList.size() != 0) {
                    areaStoreAdapter.setSelectedItem(currentareaItem, areaState);
                    areaStoreAdapter.notifyDataSetChanged();
                }

                if (position == 0) {
                    result = "";
                } else {
                    // The unit suffix is stripped and the number divided by 1000 in integer maths,
                    // so "2000米" becomes 2000 / 1000 = 2, sent as "2".
                    result = String.valueOf(Integer.parseInt(nearList.get(position).replace("米", "")) / 1000);
                }
                searchStore(Longitude, Latitude, lableList);
            }
        });

        gv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                district = areaList.get(position);
                currentareaItem = position;
                areaState = 1;
                areaStoreAdapter.setSelectedItem(currentareaItem, areaState);
                areaStoreAdapter.notifyDataSetChanged();

                // Nulling the range lets searchStore fall through to the district branch.
                result = null;
                nearState = 0;
                nearStoreAdapter.setSelectedItem(currentNearItem, nearState);
                nearStoreAdapter.notifyDataSetChanged();

                searchStore(Longitude, Latitude, lableList);
            }
        });
    }

    private void GetStoreLabel() {
        // Reply arrives in handler as what 88.
        HttpUtil.requestGet("http://203.0.113.1:8080/ckk/bussiness/getAllBussinessLabel", handler, 88, getActivity(), false, NearShopsFragment.this);
    }

    private void GetStoreType() {
        // Reply arrives in handler as what 87.
        HttpUtil.requestGet("http://203.0.113.1:8080/ckk/bussiness/getAllBussinessType", handler, 87, getActivity(), false, NearShopsFragment.this);
    }

    /**
     * Asks for the districts of the city from the last fix, replying as what 91; onLocationChanged
     * calls this after each fix, so city is filled in first.
     */
    private void GetStoreArea() {
        HttpParams params = new HttpParams();
        params.put("city", city);
        HttpUtil.requestGets("http://203.0.113.1:8080/ckk/area/getDistrict", params, handler, 91, getActivity(), false, NearShopsFragment.this);
    }

    /**
     * Attaches the store list; a row tap opens the detail screen with the store id and its
     * coordinates as strings.
     */
    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        nearShopsAdapter = new NearShopsAdapter(getActivity(), R.layout.item_near_shops, storeInfo);
        rv_list.setAdapter(nearShopsAdapter);
        nearShopsAdapter.OnClick(new AnJianInter() {
            @Override
            public void TextClick(int pos) {
                startActivity(new Intent(getActivity(), ShopStoreDetailActivity.class)
                        .putExtra("storeId", storeInfo.get(pos).getId())
                        .putExtra("la", String.valueOf(storeInfo.get(pos).getLatitude()))
                        .putExtra("lo", String.valueOf(storeInfo.get(pos).getLongitude())));
            }
        });
    }

    /**
     * Dispatches on msg.what: 91 districts, 88 labels, 87 types, 64 location upload, 866 map
     * query, 86 filter query, 89 store detail. Each parses msg.obj as JSON with fastjson and
     * treats code 200 as success; any other code shows the server message as a toast.
     */
    @Override
    protected void handler(Message msg) {

        if (msg.what == 91) {
            Log.i("LazyLoadFragment", "区域信息: " + msg.obj.toString());
            NearShopAreaBean nearShopAreaBean = JSONObject.parseObject(msg.obj.toString(), NearShopAreaBean.class);
            if (nearShopAreaBean.getCode() == 200) {
                List<String> body = nearShopAreaBean.getBody();
                if (areaList.size() > 0 && areaList != null) {
                    areaList.clear();
                }
                if (body != null && body.size() > 0) {
                    areaList.addAll(body);
                }
                // A new adapter is built on each reply, passing the current areaState, so an
                // earlier highlight flag carries over to the new list.
                areaStoreAdapter = new AreaStoreAdapter(getActivity(), areaList, areaState);
                gv_area.setAdapter(areaStoreAdapter);
                areaStoreAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(getActivity(), nearShopAreaBean.getMsg());
            }
        }

        if (msg.what == 88) {
            Log.i("", "获取商家标签: " + msg.obj.toString());
            ShopStoreLabelBean shopStoreLabelBean = JSONObject.parseObject(msg.obj.toString(), ShopStoreLabelBean.class);
            if (shopStoreLabelBean.getCode() == 200) {
                bodyBeans = shopStoreLabelBean.getBody();
                if (LabelListBean != null && LabelListBean.size() > 0) {
                    LabelListBean.clear();
                }
                if (bodyBeans != null && bodyBeans.size() > 0) {
                    // More than five labels shows the expand control and only the first five;
                    // eight labels, for example, shows five with tv_more visible.
                    if (bodyBeans.size() > 5) {
                        tv_more.setVisibility(View.VISIBLE);
                        iv_select.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 5; i++) {
                            LabelListBean.add(bodyBeans.get(i));
                        }
                    }else if (bodyBeans.size() <= 5){
                        tv_more.setVisibility(View.GONE);
                        iv_select.setVisibility(View.GONE);
                        LabelListBean.addAll(bodyBeans);
                    }
                }
                shopLabelAdapter.setData(LabelListBean);
            } else {
                ToastUtils.show(getActivity(), shopStoreLabelBean.getMsg());
            }
        }

        if (msg.what == 87) {
            Log.i("", "获取商家类型: " + msg.obj.toString());
            ShopStoreTypeBean shopStoreTypeBean = JSONObject.parseObject(msg.obj.toString(), ShopStoreTypeBean.class);
            if (shopStoreTypeBean.getCode() == 200) {
                List<ShopStoreTypeBean.BodyBean> body = shopStoreTypeBean.getBody();
                if (TypeListBean != null && TypeListBean.size() > 0) {
                    TypeListBean.clear();
                }
                if (body != null && body.size() > 0) {
                    TypeListBean.addAll(body);
                }
                // Rebuilt on every reply; a type click before this reply arrives would reach a
                // null storeTypeAdapter.
                storeTypeAdapter = new StoreTypeAdapter(getActivity(), TypeListBean, typeState);
                gv_store_type.setAdapter(storeTypeAdapter);
                storeTypeAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(getActivity(), shopStoreTypeBean.getMsg());
            }
        }

        if (msg.what == 64) {
            Log.i("", "上传位置信息: " + msg.obj.toString());
        }
        // Map query result: it replaces every marker and the list with the stores found around the
        // camera centre.
        if (msg.what == 866) {
            RecommendFragment.i("地图附近的店铺信息", "地图附近的店铺信息: " + msg.obj.toString());
            ShopStoreInfoBean shopStoreInfoBean = JSONObject.parseObject(msg.obj.toString(), ShopStoreInfoBean.class);
            if (shopStoreInfoBean.getCode() == 200) {
                isMap = 0;
                tv_store_num.setVisibility(View.GONE);
                // Old markers are removed from the map before the list is cleared, so stores
                // missing from this page disappear.
                for (Marker m : mapMarkers) {
                    m.remove();
                }
                mapMarkers.clear();
                ShopStoreInfoBean.BodyBean body = shopStoreInfoBean.getBody();
                if (body != null) {
                    recordsBeans = body.getRecords();
                    if (storeInfo != null && storeInfo.size() > 0) {
                        storeInfo.clear();
                    }

                    if (recordsBeans != null && recordsBeans.size() > 0) {
                        storeInfo.addAll(recordsBeans);
                        for (int i = 0; i < storeInfo.size(); i++) {
                            // One marker per record, carrying the store id as title and type id as
                            // snippet for onMarkerClick.
                            addMarkersToMap(storeInfo.get(i).getTypeId(), storeInfo.get(i).getLongitude(), storeInfo.get(i).getLatitude(), storeInfo.get(i).getId());
                        }
                        // The button shows the server's total, which can be larger than the 50
                        // records on this page.
                        tv_sure.setText("确定(" + body.getTotal() + "家)");
                    } else {
                        tv_sure.setText("确定(0家)");
                    }

                    nearShopsAdapter.setData(storeInfo);
                }

            } else {
                ToastUtils.show(getActivity(), shopStoreInfoBean.getMsg());
            }
        }

        // Filter result: unlike 866 it leaves the markers alone and fills only the list, with the
        // count shown above it.
        if (msg.what == 86) {
            RecommendFragment.i("筛选附近的店铺信息", "筛选附近的店铺信息: " + msg.obj.toString());
            ShopStoreInfoBean shopStoreInfoBean = JSONObject.parseObject(msg.obj.toString(), ShopStoreInfoBean.class);
            if (shopStoreInfoBean.getCode() == 200) {
                isMap = 1;
                tv_store_num.setVisibility(View.VISIBLE);
                ShopStoreInfoBean.BodyBean body = shopStoreInfoBean.getBody();
                if (body != null) {
                    recordsBeans = body.getRecords();
                    if (storeInfo != null && storeInfo.size() > 0) {
                        storeInfo.clear();
                    }

                    if (recordsBeans != null && recordsBeans.size() > 0) {
                        storeInfo.addAll(recordsBeans);
                        tv_sure.setText("确定(" + body.getTotal() + "家)");
                        tv_store_num.setText("商家列表（筛选结果" + body.getTotal() + "家）");
                    } else {
                        tv_sure.setText("确定(0家)");
                    }
                    nearShopsAdapter.setData(storeInfo);
                }
            } else {
                ToastUtils.show(getActivity(), shopStoreInfoBean.getMsg());
            }
        }

        // Store detail from a marker tap: the list sheet is hidden and the dialog opens only when
        // StoreClick allows it.
        if (msg.what == 89) {
            Log.i("", "查询商家单独信息: " + msg.obj.toString());
            ShopStoreDetailBean shopStoreDetailBean = JSONObject.parseObject(msg.obj.toString(), ShopStoreDetailBean.class);
            if (shopStoreDetailBean.getCode() == 200) {
                ShopStoreDetailBean.BodyBean body = shopStoreDetailBean.getBody();
                if (body != null) {
                    llHasOrder.setVisibility(View.GONE);
                    if (StoreClick) {
                        StoreClick = false;
                        showBottomDialog(body);
                    }
                }
            } else {
                ToastUtils.show(getActivity(), shopStoreDetailBean.getMsg());
            }
        }
    }

    /**
     * Builds a flat, fixed marker at the store; type ids "1" to "7" pick an icon, and any other id
     * keeps AMap's default marker. The title and snippet carry data back to onMarkerClick, not
     * text for the user.
     */
    private void addMarkersToMap(String typeId, double lon, double lat, String id) {
        if (aMap != null) {
            markerOptions = new MarkerOptions();
            // LatLng takes latitude first, the reverse of this method's parameter order.
            markerOptions.position(new LatLng(lat, lon));
            markerOptions.draggable(false);//设置Marker不可拖动
            markerOptions.title(id);
            markerOptions.snippet(typeId);
            markerOptions.setFlat(true);

            if (typeId.equals("1")) {
                Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shop_store_info_cat);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(b));
            } else if (typeId.equals("2")) {
                Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shop_store_info_store);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(b));
            } else if (typeId.equals("3")) {
                Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shop_store_info_hospital);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(b));
            } else if (typeId.equals("4")) {
                Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shop_store_info_jidi);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(b));
            } else if (typeId.equals("5")) {
                Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shop_store_info_coffee);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(b));
            } else if (typeId.equals("6")) {
                Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shop_store_info_dog);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(b));
            } else if (typeId.equals("7")) {
                Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shop_store_info_love);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(b));
            }
            // Markers are only kept in mapMarkers, so the 866 handler can remove them later.
            marker = aMap.addMarker(markerOptions);
            mapMarkers.add(marker);
        }

    }

    /**
     * Handles the drawer and map buttons bound through ButterKnife.
     */
    @OnClick({R.id.tv_more,R.id.tv_reset, R.id.iv_watch_pet, R.id.tv_center, R.id.tv_sure})
    public void onclick(View view) {
        switch (view.getId()) {
            // Toggles between all labels and the first five. Both lists hold the same label
            // objects, so selection flags survive the toggle; tv_more is only shown after a reply
            // with more than five labels.
            case R.id.tv_more:
                LabelListBean.clear();
                if (select == 1) {
                    LabelListBean.addAll(bodyBeans);
                    select = 2;
                    iv_select.setImageResource(R.mipmap.icon_near_store_up);
                } else {
                    if (bodyBeans.size() > 5) {
                        for (int i = 0; i < 5; i++) {
                            LabelListBean.add(bodyBeans.get(i));
                        }
                    }
                    select = 1;
                    iv_select.setImageResource(R.mipmap.icon_near_store_down);
                }
                shopLabelAdapter.setData(LabelListBean);
                break;

            case R.id.iv_watch_pet:
                // Zooms back to level 14 and centres on the last stored fix.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Latitude, Longitude)));
                break;
            case R.id.tv_center:
                // 3 is the value of BottomSheetBehavior.STATE_EXPANDED, so this opens the list
                // sheet fully.
                behavior.setState(3);
                break;
            // This clears every filter and highlight, then searches again. locArr is emptied, and
            // with lableList null the labels are left out of the request.
            case R.id.tv_reset:

                storeType = null;
                district = null;
                lableList = null;
                locArr = new JSONArray();
                result = null;
                areaState = 0;
                if (areaList.size() != 0) {
                    areaStoreAdapter.setSelectedItem(currentareaItem, areaState);
                    areaStoreAdapter.notifyDataSetChanged();
                }
                nearState = 0;
                nearStoreAdapter.setSelectedItem(currentNearItem, nearState);
                nearStoreAdapter.notifyDataSetChanged();
                typeState = 0;
                storeTypeAdapter.setSelectedItem(currentType, typeState);
                storeTypeAdapter.notifyDataSetChanged();

                // Flags are cleared on bodyBeans, which also holds every label shown in the grid.
                for (int i = 0; bodyBeans != null && i < bodyBeans.size(); i++) {
                    bodyBeans.get(i).setNearClick(false);
                }
                shopLabelAdapter.notifyDataSetChanged();
                searchStore(Longitude, Latitude, lableList);
                break;

            case R.id.tv_sure:
                // The drawer is closed without a new query; results were already loaded as each
                // filter changed.
                drawer_layout.closeDrawer(Gravity.END);
                break;
            default:
                break;
        }
    }

    /**
     * On a successful fix (error code 0) it draws the location dot, stores the coordinates and
     * city, reloads districts and uploads the position; failures are only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点

                Longitude = aMapLocation.getLongitude();
                Latitude = aMapLocation.getLatitude();
                city = aMapLocation.getCity();
                GetStoreArea();
                Log.i("", "当前城市: " + Longitude + "   " + Latitude);
                // A latitude of exactly 0 is taken as no real fix and is not uploaded.
                if (Latitude != 0) {
                    saveLocation(Latitude, Longitude);
                }

            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Posts the position with the stored user id as strings; the reply comes back as what 64 and
     * is only logged.
     */
    private void saveLocation(double la, double lo) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("latitude", String.valueOf(la));
            jsonObject.put("longitude", String.valueOf(lo));
            jsonObject.put("userId", SPUtils.getInstance().getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put above threw, the body holds only the fields added before the failure.
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/user/saveUserLocation", jsonObject.toString(), handler, 64, getActivity(), false, NearShopsFragment.this);
    }

    /**
     * Queries page 1, up to 50 stores around the given point, and replies as what 866. Longitude
     * comes first in the parameters. With city still null before the first fix, Android's org.json
     * put drops the key, so the body has only coordinates.
     */
    private void MapStore(double lo, double la) {
        if (NetworkUtils.isConnected()) {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            try {
                jsonObject.put("current", pages);
                jsonObject.put("size", "50");

                org.json.JSONObject data = new org.json.JSONObject();
                data.put("latitude", String.valueOf(la));
                data.put("longitude", String.valueOf(lo));
                data.put("city", city);
                // accumulate on a key that is not there yet stores the value plainly, the same as
                // put.
                jsonObject.accumulate("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i("LazyLoadFragment", "TextClicsssks: " + jsonObject.toString());
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/bussiness/queryBussinessPage", jsonObject.toString(), handler, 866, getActivity(), false, NearShopsFragment.this);
        } else {
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }

    String result;
    String district;
    String storeType;

    /**
     * Builds the filtered query, replying as what 86. Area precedence: a district wins, then a
     * non-empty range, and otherwise the whole city. For example, with district null and result
     * "2", data gets range "2" and no city. A null storeType sends no type, but the empty string
     * from the first type cell is sent.
     */
    private void searchStore(double lo, double la, String label) {

        if (NetworkUtils.isConnected()) {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            try {
                jsonObject.put("current", pages);
                jsonObject.put("size", "50");
                org.json.JSONObject data = new org.json.JSONObject();
                data.put("latitude", String.valueOf(la));
                data.put("longitude", String.valueOf(lo));

                if (district == null) {
                    if (!TextUtils.isEmpty(result)) {
                        data.put("range", result);
                    } else {
                        data.put("city", city);
                    }
                } else {
                    data.put("district", district);
                }

                if (storeType != null) {
                    data.put("type", storeType);
                }

                if (label != null) {
                    data.put("labelList", locArr);
                }

                jsonObject.accumulate("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i("LazyLoadFragment", "TextClicsssk: " + jsonObject.toString());
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/bussiness/queryBussinessPage", jsonObject.toString(), handler, 86, getActivity(), false, NearShopsFragment.this);
        } else {
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }

    }

    /**
     * Called by AMap once the location layer is on; the client is created only once and asks for
     * high-accuracy fixes with addresses, so getCity is filled in, every 1000*60*10 ms, that is
     * 600000 ms or ten minutes.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setInterval(1000 * 60 * 10);
            mLocationOption.setNeedAddress(true);

            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();//启动定位
        }
    }

    /**
     * Stops and destroys the client and drops the listener, so the next activate builds a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * The map view has to get each lifecycle call of its host, or it cannot pause, resume and free
     * its rendering correctly.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapViews.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapViews.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapViews.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapViews.onDestroy();
    }

    /**
     * Run when the page first becomes visible; wires the host's filter button to open the drawer
     * from the end side.
     */
    @Override
    protected void lazyLoad() {

        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer_layout.openDrawer(Gravity.END);
            }
        });

        // The host's tab bar and filter button stay hidden while the drawer moves or is open; on
        // close the tab bar only comes back if the sheet is not expanded.
        drawer_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
                Log.i("--df-", "滑动中");
                tabLayout.setVisibility(View.GONE);
                tv_choose.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                Log.i("--df-", "打开");
                tabLayout.setVisibility(View.GONE);
                tv_choose.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                Log.i("--df-", "关闭");
                if (state.equals("STATE_EXPANDED")) {
                    tabLayout.setVisibility(View.GONE);
                    tv_choose.setVisibility(View.VISIBLE);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                    tv_choose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDrawerStateChanged(int i) {
                Log.i("--df-", "状态改变");
            }
        });
    }

    /**
     * Swaps the tapped marker to the selected icon for its type id and requests the store detail
     * by the id in its title. Returning true marks the click as handled, so AMap skips its default
     * marker behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        if (marker.getSnippet().equals("1")) {
            Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shop_store_info_cat_select);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(b));
        } else if (marker.getSnippet().equals("2")) {
            Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shop_store_info_store_select);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(b));
        } else if (marker.getSnippet().equals("3")) {
            Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shop_store_info_hospital_select);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(b));
        } else if (marker.getSnippet().equals("4")) {
            Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shop_store_info_jidi_select);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(b));
        } else if (marker.getSnippet().equals("5")) {
            Bitmap b = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_shop_store_info_coffee_select);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(b));
        } else if (marker.getSnippet().equals("6")) {
            Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shop_store_info_dog_select);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(b));
        } else if (marker.getSnippet().equals("7")) {
            Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shop_store_info_love_select);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(b));
        }

        getInfo(marker.getTitle());
        return true;
    }

    /**
     * Requests one store's detail together with the user's position, replying as what 89.
     */
    private void getInfo(String id) {
        if (NetworkUtils.isConnected()) {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            try {
                jsonObject.put("id", id);
                jsonObject.put("latitude", Latitude);
                jsonObject.put("longitude", Longitude);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/bussiness/queryBussinessInfo", jsonObject.toString(), handler, 89, getActivity(), false, NearShopsFragment.class);
        } else {
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));

        }

    }

    /**
     * Shows a full-width dialog at the bottom with the store's name, hours, distance and address,
     * plus detail and navigation buttons. mapList is rebuilt first from the navigation apps that
     * MapUtil reports as installed.
     */
    private void showBottomDialog(ShopStoreDetailBean.BodyBean body) {
        mapList.clear();
        if (MapUtil.isGdMapInstalled()) {
            mapList.add("高德地图");
        }
        if (MapUtil.isBaiduMapInstalled()) {
            mapList.add("百度地图");
        }
        if (MapUtil.isTencentMapInstalled()) {
            mapList.add("腾讯地图");
        }

        Dialog mCameraDialog = new Dialog(getActivity(), R.style.MyDialogs);
        View view = View.inflate(getActivity(), R.layout.dialog_show_shopping, null);

        TextView tv_person_name = view.findViewById(R.id.tv_person_name);
        TextView tv_introduce = view.findViewById(R.id.tv_introduce);
        TextView tv_watch_home = view.findViewById(R.id.tv_watch_home);
        TextView tv_detail = view.findViewById(R.id.tv_detail);
        TextView tv_go = view.findViewById(R.id.tv_go);

        tv_person_name.setText(body.getName());

        tv_watch_home.setText("营业时间：" + body.getBussinessHour());

        LatLng latLngTo = new LatLng(body.getLatitude(), body.getLongitude());
        // calculateLineDistance gives metres from the last fix to the store; dividing by 1000F
        // turns 1234 m into 1.234, which is then passed to RoadWayAdapter.round with 2.
        tv_introduce.setText("距您" + RoadWayAdapter.round(AMapUtils.calculateLineDistance(new LatLng(Latitude, Longitude), latLngTo) / 1000F, 2) + "公里  " + body.getAddress());

        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ShopStoreDetailActivity.class)
                        .putExtra("storeId", body.getId()).putExtra("la", String.valueOf(body.getLatitude()))
                        .putExtra("lo", String.valueOf(body.getLongitude())));
            }
        });

        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no supported navigation app installed, a toast asks the user to install
                // one, and no picker is shown.
                if (mapList.size() == 0) {
                    ToastUtils.show(getActivity(), "请下载地图软件");
                } else {
                    selectImg(body.getLatitude(), body.getLongitude(), body.getAddress());
                }
            }
        });

        mCameraDialog.setContentView(view);
        mCameraDialog.show();
        // Set after show, so a touch outside the dialog cancels it and fires the cancel listener
        // below.
        mCameraDialog.setCanceledOnTouchOutside(true);
        Window window = mCameraDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Only cancelling, by touching outside or pressing back, brings the list sheet back and
        // allows the next dialog.
        mCameraDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                llHasOrder.setVisibility(View.VISIBLE);
                StoreClick = true;
            }
        });

    }

    /**
     * Offers the installed navigation apps in an action sheet and opens the chosen one towards the
     * store; the label text picks the MapUtil launcher, so it must match the strings added in
     * showBottomDialog.
     */
    public void selectImg(double latitude, double longitude, String title) {
        String[] mItems = mapList.toArray(new String[mapList.size()]);
        final ActionSheetDialog dialog = DialogUtils
                .getBottomSheetDialogNoTitle(getActivity(), mItems);
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (mapList.get(position).equals("高德地图")) {
                    MapUtil.openGaoDeNavi(getActivity(), 0, 0, null, latitude, longitude, title);
                } else if (mapList.get(position).equals("百度地图")) {
                    MapUtil.openBaiDuNavi(getActivity(), 0, 0, null, latitude, longitude, title);
                } else if (mapList.get(position).equals("腾讯地图")) {
                    MapUtil.openTencentMap(getActivity(), 0, 0, null, latitude, longitude, title);
                }
            }
        });
    }

}
