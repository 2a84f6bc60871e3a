// Stand-in for Amap's com.amap.api.maps.LocationSource (map classes are plain stand-ins here): the
// app's location provider for the own-location layer; activate is called when
// AMap.setMyLocationEnabled(true) switches the layer on, deactivate when it goes off.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
