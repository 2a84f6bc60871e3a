// Stand-in for Amap's com.amap.api.maps.AMap (the served 3D map needs a native renderer, so this is a
// plain stand-in). It keeps the camera, markers, circles, lines, the own-location layer and the
// listeners; MapView draws them. A camera change made by moveCamera (or by a fix of the location
// layer) is reported, posted to the main thread, through onCameraChangeFinish; dragging the
// map reports onCameraChange while it moves and onCameraChangeFinish when released; a tap on a
// marker goes to the OnMarkerClickListener.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    /** Metres per pixel at zoom 0 on the equator (256-pixel world). */
    private static final double EQUATOR_M_PER_PX = 2 * Math.PI * 6378137.0 / 256.0;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f);
    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private boolean locatedOnce;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    Location myLocation;
    private boolean finishPending;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    AMap(MapView view) {
        this.view = view;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Moves the camera; a move that changes it is reported through onCameraChangeFinish. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition moved = update.applyTo(camera);
        if (!moved.equals(camera)) {
            setCamera(moved);
            postCameraFinish();
        }
    }

    /** Metres one screen pixel spans at the camera's zoom and latitude. */
    public float getScalePerPixel() {
        return (float) metersPerPixel(camera.target.latitude, camera.zoom);
    }

    static double metersPerPixel(double latitude, float zoom) {
        return EQUATOR_M_PER_PX * Math.cos(Math.toRadians(latitude)) / Math.pow(2, zoom);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] made = new Marker[1];
        made[0] = new Marker(options, new Runnable() {
            @Override
            public void run() {
                markers.remove(made[0]);
                view.invalidate();
            }
        }, new Runnable() {
            @Override
            public void run() {
                view.invalidate();
            }
        });
        markers.add(made[0]);
        view.invalidate();
        return made[0];
    }

    public Circle addCircle(CircleOptions options) {
        final Circle[] made = new Circle[1];
        made[0] = new Circle(options, new Runnable() {
            @Override
            public void run() {
                circles.remove(made[0]);
                view.invalidate();
            }
        });
        circles.add(made[0]);
        view.invalidate();
        return made[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] made = new Polyline[1];
        made[0] = new Polyline(options, new Runnable() {
            @Override
            public void run() {
                polylines.remove(made[0]);
                view.invalidate();
            }
        });
        polylines.add(made[0]);
        view.invalidate();
        return made[0];
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setLocationSource(LocationSource source) {
        if (locationActive && locationSource != null && source != locationSource) {
            deactivateLocation();
        }
        locationSource = source;
        if (myLocationEnabled) {
            activateLocation();
        }
    }

    /** Switches the own-location layer: on activates the LocationSource, off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateLocation();
        } else {
            deactivateLocation();
        }
    }

    private void activateLocation() {
        if (locationActive || locationSource == null) {
            return;
        }
        locationActive = true;
        locatedOnce = false;
        locationSource.activate(new LocationSource.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (!locationActive || location == null) {
                    return;
                }
                myLocation = location;
                int type = myLocationStyle.getMyLocationType();
                // Every type other than SHOW and LOCATE recentres the camera on each fix here. In
                // Amap, the types whose names end in NO_CENTER keep the camera still.
                boolean move = type != MyLocationStyle.LOCATION_TYPE_SHOW
                        && (type != MyLocationStyle.LOCATION_TYPE_LOCATE || !locatedOnce);
                locatedOnce = true;
                if (move) {
                    moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                } else {
                    view.invalidate();
                }
            }
        });
    }

    void deactivateLocation() {
        if (!locationActive) {
            return;
        }
        locationActive = false;
        if (locationSource != null) {
            locationSource.deactivate();
        }
    }

    void setCamera(CameraPosition position) {
        camera = position;
        view.invalidate();
    }

    /** Called while the map is dragged. */
    void dispatchCameraChange() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    void postCameraFinish() {
        if (finishPending) {
            return;
        }
        finishPending = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                finishPending = false;
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChangeFinish(camera);
                }
            }
        });
    }

    /** A tap on marker: true when the click listener consumed it. */
    boolean dispatchMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
