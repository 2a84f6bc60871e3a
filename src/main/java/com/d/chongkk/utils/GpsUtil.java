package com.d.chongkk.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location switch of the device.
 */
public class GpsUtil {

    private GpsUtil() {
    }

    /**
     * True when GPS or network location is turned on.
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }
}
