// Stand-in for Amap's com.amap.api.location.AMapLocationListener (the served location jar delivers no fix
// on this host): receives each result of an AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
