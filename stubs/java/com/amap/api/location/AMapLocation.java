// Stand-in for Amap's com.amap.api.location.AMapLocation (the served location jar delivers no fix on this
// host): a fix taken from the host's LocationManager, or an error code with its text when there is none.
// City, district and address are those the host's geocoder gives for the fix, empty when it has none.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {

    static final int LOCATION_SUCCESS = 0;
    static final int ERROR_CODE_FAILURE_LOCATION = 13;
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    static final int LOCATION_TYPE_GPS = 1;
    static final int LOCATION_TYPE_WIFI = 5;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int locationType;
    private String city = "";
    private String district = "";
    private String address = "";

    public AMapLocation(Location fix) {
        super(fix);
        // Every fix not from the GPS provider is reported as type 5 here, while Amap tells apart
        // cell, Wi-Fi, cached and other fixes.
        locationType = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_WIFI;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    void setAddress(Address found) {
        city = found.getLocality() == null ? "" : found.getLocality();
        district = found.getSubLocality() == null ? "" : found.getSubLocality();
        address = found.getAddressLine(0) == null ? "" : found.getAddressLine(0);
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
