/*
 * Lets a user set, view and remove a circular fence for a pet's tracking device on an AMap map,
 * and shows the device's reported positions. initMap reads the pet record from the Intent and
 * draws the circle either at the stored fence or at the map centre. The seek bar and camera moves
 * then redraw that circle. A timer polls the device location, and every server reply comes back to
 * handler(Message) keyed by request code 96, 97 or 98. Latitude and Longitude hold the fence
 * centre, which the camera listener, the location callback, the seek bar and the set-fence request
 * all read or write.
 */
package com.d.chongkk.activity.third;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.BindPetListBean;
import com.d.chongkk.bean.DeviceLocationBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the map's location source, the location client's listener and the reverse-geocode
 * listener, so the map, positioning and address lookups all call back into this one instance.
 */
public class WeiLanActivity extends BaseActivity implements LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_pet_name)
    TextView tv_pet_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.seek_text)
    TextView seek_text;
    @BindView(R.id.tv_set_weilan)
    TextView tv_set_weilan;
    /**
     * Taken once from mapView in initMap; every circle, marker and polyline in the class is drawn
     * through it.
     */
    private AMap aMap;
    private UiSettings mUiSettings;
    MapView mapView;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Circle radius in metres. It starts at 50, becomes the stored radius when a fence exists, and
     * equals progress + 50 after the seek bar moves.
     */
    int text = 50;//围栏半径
    /**
     * Only one circle is kept: each redraw removes this one before adding the next, so old circles
     * do not pile up.
     */
    Circle circle;//圆
    BindPetListBean.BodyBean data;
    GeocodeSearch geocodeSearch;
    /**
     * "0" means no fence yet and "1" means a fence is active. The button branches on this copy,
     * the camera and location listeners read data.getFenceStatus(), and a successful 96 reply
     * updates both.
     */
    String FenceStatus;
    /**
     * Holds the point list from the latest 98 reply; it is cleared and refilled on each reply and
     * read for the marker and the route.
     */
    List<DeviceLocationBean.BodyBean.ListBean> deviceList = new ArrayList<>();
    Timer timer = new Timer();
    TimerTask timerTask;
    /**
     * Period in ms handed to timer.schedule in initView.
     */
    int timeLenght = 120000;
    List<LatLng> latLngs = new ArrayList<>();
    Marker marker;
    Polyline polyline;
    /**
     * Point the watch-pet button recentres on: the pet record's coordinates, replaced by the
     * phone's own fix while no fence is set.
     */
    double lat, lon;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wei_lan;
    }

    @Override
    public void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        mapView = findViewById(R.id.map);
        // MapView needs the activity lifecycle forwarded to it: onCreate here, and onResume,
        // onPause and onDestroy further down.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        aMap.getUiSettings().setRotateGesturesEnabled(false);//设置是否可旋转地图
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setLocationSource(this);//设置了定位的监听,这里要实现LocationSource接口
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);//显示小蓝点
        //自定义定位蓝点图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.
                myLocationIcon(BitmapDescriptorFactory.
                        fromResource(R.mipmap.icon_location_direction));// 设置小蓝点的图标
        myLocationStyle.myLocationType(1);//定位一次，且将视角移动到地图中心点。
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        mUiSettings.setZoomControlsEnabled(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        // This pet record drives everything below: the name, the initial centre, the ids sent in
        // every request and the stored fence radius.
        data = (BindPetListBean.BodyBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            tv_pet_name.setText(data.getPetName());
            Latitude = data.getLatitude();
            Longitude = data.getLongitude();
            lat = data.getLatitude();
            lon = data.getLongitude();
            // Shows the default 50 before the seek bar is touched, so settingLan sends "50" if the
            // user never drags it.
            seek_text.setText(String.valueOf(text));
            getDeviceLocation();
        }

        // The "fence" extra decides the button label and whether the stored fence is drawn
        // straight away.
        FenceStatus = getIntent().getStringExtra("fence");
        if (FenceStatus.equals("0")) {//处理状态与图表变化
            tv_set_weilan.setText("确定");
        } else {
            // With a fence set, the circle is drawn at the stored centre with the stored radius,
            // and the camera centres on it at zoom 17.
            text = data.getRadius();
            tv_set_weilan.setText("关闭电子围栏");
            LatLng latLng = new LatLng(Latitude, Longitude);
            circle = aMap.addCircle(new CircleOptions().center(latLng).radius(text).fillColor(ContextCompat.getColor(this, R.color.color_location_20circle)).strokeColor(ContextCompat.getColor(this, R.color.color_location_20circle)).strokeWidth(15));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Latitude, Longitude)));
        }

        //地图移动监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                LatLng target1 = cameraPosition.target;//当前的经纬度坐标
                System.out.println(target1.latitude + "地图滑动的经纬度------" + target1.latitude + "," + target1.longitude);
//           当圆显示后。地图移动 中心点的经纬度变化 但圆点经纬度不变
                if (data.getFenceStatus().equals("0")) {
                    Latitude = target1.latitude;
                    Longitude = target1.longitude;
                } else {
                    Latitude = data.getLatitude();
                    Longitude = data.getLongitude();
                }

                // While no fence is set, the centre follows the map: every camera move removes the
                // circle, redraws it at the new centre with the current radius and asks for that
                // point's address. Example: drag the map so its centre sits at (30.1, 120.2);
                // Latitude and Longitude take those values, and settingLan will send them.
                if (data.getFenceStatus().equals("0")) {//判断是否已设置
                    if (circle != null) {
                        circle.remove();
                    }
                    LatLng latLng = new LatLng(Latitude, Longitude);
                    getAddressByLatlng(latLng);
                    circle = aMap.addCircle(new CircleOptions().center(latLng).radius(text).fillColor(ContextCompat.getColor(WeiLanActivity.this, R.color.color_location_20circle))
                            .strokeColor(ContextCompat.getColor(WeiLanActivity.this, R.color.color_location_20circle)).strokeWidth(15));

                } else {
                    // With a fence set, the circle is not redrawn, so it stays at the stored
                    // centre; only Latitude/Longitude and the address line follow the map centre.
                    Latitude = target1.latitude;
                    Longitude = target1.longitude;
                    LatLng latLng = new LatLng(Latitude, Longitude);
                    getAddressByLatlng(latLng);
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Latitude, Longitude)));
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each finished camera move also requests a fresh device location.
                getDeviceLocation();
            }
        });

        //设置seekbar进度值
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            /**
             * 拖动条开始拖动的时候调用
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.i("", "onStartTrackingTouch: " + seekBar.toString());
            }

            /**
             * 拖动条停止拖动的时候调用
             */

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i("", "onStopTrackingTouch: " + seekBar.toString());
            }

            /**
             *拖动条进度改变的时候调用
             */

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is offset by 50, so progress 0 gives a 50 m radius and progress 100
                // gives 150 m. The circle is then rebuilt at the current centre with that radius.
                text = progress+50;
                seek_text.setText(String.valueOf(text));
                if (circle != null) {
                    circle.remove();
                }
                LatLng latLng = new LatLng(Latitude, Longitude);

                circle = aMap.addCircle(new CircleOptions().center(latLng).radius(text).fillColor(ContextCompat.getColor(WeiLanActivity.this, R.color.color_location_20circle)).strokeColor(ContextCompat.getColor(WeiLanActivity.this, R.color.color_location_20circle)).strokeWidth(15));

            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // Created in initView on the UI thread, so handleMessage runs there even though the
        // TimerTask fires on the Timer's own thread; the map and views are touched only from here.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // This call only starts a request. The marker below uses deviceList as filled
                    // by an earlier 98 reply and is drawn at its first entry.
                    getDeviceLocation();
                    if (deviceList != null && deviceList.size() > 0) {
                        // Longitude is passed first, matching the parameter order of
                        // addMarkersToMap.
                        addMarkersToMap(deviceList.get(0).getLongitude(), deviceList.get(0).getLatitude());
                    }
                }
                super.handleMessage(msg);
            }
        };

        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // First poll after 1 s, then every timeLenght ms, which is 120000 when this runs.
        timer.schedule(timerTask, 1000, timeLenght);

    }

    /**
     * Posts the device id, the pet id and the stored user id; the reply reaches handler(Message)
     * with what = 98.
     */
    private void getDeviceLocation() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceNodeId", data.getDeviceNodeId());//设备编号
        jsonObject.put("petId", data.getPetId());//宠物id
        jsonObject.put("userId", SPUtils.getInstance().getString("userid"));//用户id
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/device/queryLoaction", jsonObject.toString(), handler, 98, this, false, this);
    }

    @OnClick({R.id.iv_back, R.id.tv_set_weilan, R.id.iv_watch_pet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_watch_pet://查看当前宠物地址
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                // Recentres on lat/lon, not on the fence centre.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lon)));
                break;
            case R.id.tv_set_weilan://设置电子围栏
                // Status "0" sends a new fence and "1" asks for confirmation before closing; any
                // other value does nothing.
                if (FenceStatus.equals("0")) {
                    settingLan();
                } else if (FenceStatus.equals("1")) {
                    CloseDialog();
                }
                break;
        }
    }

    /**
     * Only the confirm button sends the close request; cancel just dismisses the dialog.
     */
    private void CloseDialog() {
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_close_weilan, null);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CancelLan();
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
        //修改对话框的样式宽高
        Window dialogWindow = dialog.getWindow();
        // Window attributes are applied after show(), stretching the dialog to full width with its
        // height wrapping the content.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Sends status 0 for this device and pet; a 97 reply with code 200 then closes the screen.
     */
    private void CancelLan() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nodeId", data.getDeviceNodeId());//设备id
        jsonObject.put("petId", data.getPetId());//宠物id
        jsonObject.put("status", 0);//状态
        jsonObject.put("user_id", SPUtils.getInstance().getString("userid"));//用户id
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/device/modifyElectronicFence", jsonObject.toString(), handler, 97, this, false, this);
    }

    /**
     * Sends the current centre and the radius text from seek_text as a string; the reply comes
     * back as what = 96.
     */
    private void settingLan() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nodeId", data.getDeviceNodeId());//编号
        jsonObject.put("latitude", Latitude);//纬度
        jsonObject.put("longitude", Longitude);//经度
        jsonObject.put("petId", data.getPetId());//宠物编号
        jsonObject.put("radius", seek_text.getText().toString());//半径
        jsonObject.put("user_id", SPUtils.getInstance().getString("userid"));//用户id
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/device/setElectronicFence", jsonObject.toString(), handler, 96, this, false, this);
    }

    @Override
    protected void handler(Message message) {
        // Reply to getDeviceLocation. On code 200, deviceList is replaced by the returned list, or
        // left empty if that list is null or empty.
        if (message.what == 98) {
            Log.i("", "查看设备地址: " + message.obj.toString());
            DeviceLocationBean deviceListBean = JSONObject.parseObject(message.obj.toString(), DeviceLocationBean.class);
            if (deviceListBean.getCode() == 200) {
                DeviceLocationBean.BodyBean body = deviceListBean.getBody();
                if (body != null) {
                    List<DeviceLocationBean.BodyBean.ListBean> list = body.getList();
                    if (deviceList != null && deviceList.size() > 0) {
                        deviceList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        deviceList.addAll(list);
                    }
                    //超出围栏时绘制路线
                    if (body.getIsOutFence().equals("1")) {
                        // When the device is reported outside the fence, all points in deviceList
                        // are joined in order into one red polyline 20 px wide, replacing any
                        // earlier one. An empty list yields a polyline with no points.
                        timeLenght = 60000;
                        //加入经纬度坐标用于绘制路线
                        latLngs.clear();
                        for (int i = 0; i < deviceList.size(); i++) {
                            latLngs.add(new LatLng(deviceList.get(i).getLatitude(), deviceList.get(i).getLongitude()));
                        }
                        PolylineOptions polylineOptions = new PolylineOptions();
                        polylineOptions.width(20);

                        for (int i = 0; i < latLngs.size(); i++) {
                            polylineOptions.add(latLngs.get(i));
                        }
                        List<Integer> list2 = new ArrayList<>();
                        list2.add(Color.RED);
                        polylineOptions.colorValues(list2);
                        polylineOptions.setUseTexture(true);
                        if (polyline != null) {
                            polyline.remove();
                        }
                        polyline = aMap.addPolyline(polylineOptions);
                    }
                }
            } else {
                ToastUtils.show(WeiLanActivity.this, deviceListBean.getMsg());
            }
        }
        if (message.what == 96) {//设置
            Log.i("", "设置围栏数据: " + message.obj.toString());
            MsgLoginBean deviceListBean = JSONObject.parseObject(message.obj.toString(), MsgLoginBean.class);
            // On success both FenceStatus and data's status become "1", so the button now offers
            // closing and camera moves no longer redraw the circle.
            if (deviceListBean.getCode() == 200) {
                tv_set_weilan.setText("关闭电子围栏");
                FenceStatus = "1";
                data.setFenceStatus(FenceStatus);
                SuccessDialog();
            } else {
                ToastUtils.show(this, deviceListBean.getMsg());
            }
        }
        if (message.what == 97) {//关闭电子围栏
            Log.i("", "关闭电子围栏: " + message.obj.toString());
            MsgLoginBean deviceListBean = JSONObject.parseObject(message.obj.toString(), MsgLoginBean.class);
            if (deviceListBean.getCode() == 200) {
                finish();
            } else {
                ToastUtils.show(WeiLanActivity.this, deviceListBean.getMsg());
            }
        }
    }

    // 绘制地图标注数据
    private void addMarkersToMap(double itemlng, double itemlat) {

        // Draws one marker from a rendered layout holding the pet portrait; any previous marker is
        // removed first, so only the latest position shows.
        if (aMap != null) {
            View viewtab;
            viewtab = LayoutInflater.from(activity).inflate(R.layout.item_weilan_location, null);
            ImageView ivLocation = viewtab.findViewById(R.id.iv_location);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.icon_location_defaul_me_head);
            // Glide fills the ImageView asynchronously, and the bitmap is taken right after, so it
            // captures whatever the view shows at that moment.
            Glide.with(getApplicationContext()).load(data.getPortrait()).apply(requestOptions).into(ivLocation);
            Bitmap viewBitmap = convertViewToBitmap(viewtab);

            //添加Marker显示定位位置
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(itemlat, itemlng))
                    .draggable(false).setFlat(true)
                    .icon(BitmapDescriptorFactory.fromBitmap(viewBitmap));
            if (marker != null) {
                marker.remove();
            }
            marker = aMap.addMarker(markerOptions);
        }
    }

    /**
     * Measuring with UNSPECIFIED lets the view take its natural size. Laying it out at that size
     * then makes a view that was never attached to a window drawable into its cache.
     */
    public Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    private void SuccessDialog() {
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        // The text before the radius is six characters long, so the radius begins at index 6.
        String string = "您的爱宠将在" + seek_text.getText().toString() + "m范围内活动，若超出范围会给您发送预警信息。";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        TextViewSpan1 textViewSpan = new TextViewSpan1();//下划线
        // The span covers the radius digits plus "m": for "120" it spans 6 to 10 ("120m"), and for
        // "50" it spans 6 to 9 ("50m"). Any other length takes the two-digit case.
        if (seek_text.getText().toString().length() == 3) {
            spannableStringBuilder.setSpan(textViewSpan, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//3位半径
        } else {
            spannableStringBuilder.setSpan(textViewSpan, 6, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//2位半径
        }
        tv_content.setText(spannableStringBuilder);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
        //修改对话框的样式宽高
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 半径文字的高亮下划线样式
     **/
    private class TextViewSpan1 extends ClickableSpan {

        @Override
        public void onClick(View view) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The span is used only for its look: onClick is empty, and drawing applies the colour
            // and an underline.
            ds.setColor(getResources().getColor(R.color.yinsiColor));
            ds.setUnderlineText(true);
        }
    }

    /**
     * 地图定位 启动定位
     *
     * @param listener
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Called by the map once the location layer is enabled in initMap. The client is built
        // only once, so a later call with a client already present just swaps the listener.
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();

            mLocationClient.setLocationListener(this);

            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // High-accuracy fixes every 10 minutes, with address data requested so tv_address can
            // show it.
            mLocationOption.setInterval(10 * 60 * 1000);//定位间隔
            //设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setNeedAddress(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clears the listener first so late fixes are ignored by onLocationChanged, then stops and
        // frees the client; a later activate builds a new one.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            // Error code 0 marks a good fix. It feeds the blue dot and the address line, and only
            // while no fence is set does it also move the fence centre and lat/lon.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                if (data.getFenceStatus().equals("0")) {
                    Longitude = aMapLocation.getLongitude();
                    Latitude = aMapLocation.getLatitude();
                    lon = aMapLocation.getLongitude();
                    lat = aMapLocation.getLatitude();
                }
                Log.i("", "当前详细地址: " + aMapLocation.getAddress() + lon + "   " + lat);
                tv_address.setText(aMapLocation.getAddress());
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 生命周期方法
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further polls from posting messages after the screen is gone.
        timer.cancel();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        mapView.onDestroy();
        Glide.with(getApplicationContext()).pauseRequests();//暂停图片加载请求
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart and onPause start or stop positioning only when a client exists, that is, after
        // activate has run.
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }

        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Fence centre read by settingLan and the seek bar, and written by initMap, the camera
     * listener and the location callback.
     */
    double Latitude, Longitude;

    //逆地址编码
    private void getAddressByLatlng(LatLng latLng) {//查询经纬度对应详细地址
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Looks up the address within 500 m of the point in AMap coordinates; the answer arrives
        // asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);// 发起异步逆地理编码请求
    }

    /**
     * Only reverse lookups are ever started here, so this forward-geocode callback is left empty.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A null result or a missing address leaves tv_address showing its previous text.
        if (result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        String formatAddress = result.getRegeocodeAddress().getFormatAddress();
        Log.i("", "查询经纬度对应详细地址: " + formatAddress);
        tv_address.setText(formatAddress);
    }
}
