package com.d.chongkk.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Amap location for a screen: each successful fix goes to the GetLocation listener. From Android
 * 9 the location runs as background location with a notification (enableBackgroundLocation).
 */
public class LocationUtils {

    private static final int NOTIFICATION_ID = 2001;
    private static final String CHANNEL_ID = "location";

    public interface GetLocation {
        void getLocation(AMapLocation location);
    }

    private final AMapLocationClient locationClient;
    private GetLocation getLocation;

    public LocationUtils(Context context) {
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000L);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location == null) {
                    return;
                }
                if (location.getErrorCode() != 0) {
                    LogUtils.i("定位失败, " + location.getErrorCode() + ": " + location.getErrorInfo());
                    return;
                }
                if (getLocation != null) {
                    getLocation.getLocation(location);
                }
            }
        });
    }

    public void setGetLocationListener(GetLocation getLocation, Context context) {
        this.getLocation = getLocation;
    }

    /**
     * Starts locating with a foreground notification, so fixes keep coming in the background.
     */
    public void enableBackgroundLocation(Activity activity) {
        locationClient.enableBackgroundLocation(NOTIFICATION_ID, buildNotification(activity));
        locationClient.startLocation();
    }

    public void stopLocation2() {
        locationClient.stopLocation();
    }

    public void disableBackground() {
        locationClient.disableBackgroundLocation(true);
    }

    /**
     * Releases the location client and its service; call from the screen's onDestroy.
     */
    public void destroy() {
        locationClient.onDestroy();
    }

    static Notification buildNotification(Context context) {
        Context app = context.getApplicationContext();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "定位", NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(app, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(app);
        }
        builder.setSmallIcon(app.getApplicationInfo().icon)
                .setContentTitle(app.getApplicationInfo().loadLabel(app.getPackageManager()))
                .setContentText("正在后台定位")
                .setWhen(System.currentTimeMillis());
        return builder.build();
    }
}
