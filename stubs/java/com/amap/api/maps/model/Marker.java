// Stand-in for Amap's com.amap.api.maps.model.Marker (map classes are plain stand-ins here): a marker
// on the map, made from the options given to AMap.addMarker (later changes to those options do not
// reach it; setIcon changes the marker itself and redraws the map).
package com.amap.api.maps.model;

public final class Marker {
    /**
     * Position, title and snippet are fixed here, while Amap's Marker can change them through
     * setters.
     */
    private final LatLng position;
    private final String title;
    private final String snippet;
    private BitmapDescriptor icon;
    private final Runnable remover;
    private final Runnable redraw;

    /** remover takes the marker off its map, redraw redraws the map. */
    public Marker(MarkerOptions options, Runnable remover, Runnable redraw) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.remover = remover;
        this.redraw = redraw;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        redraw.run();
    }

    public void remove() {
        remover.run();
    }
}
