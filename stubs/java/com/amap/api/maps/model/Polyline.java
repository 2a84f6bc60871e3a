// Stand-in for Amap's com.amap.api.maps.model.Polyline (map classes are plain stand-ins here).
package com.amap.api.maps.model;

/**
 * Amap's Polyline can change its points; this stub cannot.
 */
public final class Polyline {
    private final PolylineOptions options;
    private final Runnable remover;

    /** remover takes the line off its map. */
    public Polyline(PolylineOptions options, Runnable remover) {
        this.options = options;
        this.remover = remover;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        remover.run();
    }
}
