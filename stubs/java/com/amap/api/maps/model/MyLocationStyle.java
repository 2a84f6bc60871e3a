// Stand-in for Amap's com.amap.api.maps.model.MyLocationStyle (map classes are plain stand-ins here):
// how the own-location dot is drawn and whether a fix moves the camera (LOCATION_TYPE_SHOW: never,
// LOCATION_TYPE_LOCATE: on the first fix only, others: on every fix).
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;

    private BitmapDescriptor myLocationIcon;
    private int strokeColor = 0xff3a8cff;
    private int radiusFillColor = 0x223a8cff;
    /**
     * Defaults to LOCATION_TYPE_LOCATE here, while Amap defaults to a rotating, following type
     * that this stub does not define.
     */
    private int myLocationType = LOCATION_TYPE_LOCATE;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
