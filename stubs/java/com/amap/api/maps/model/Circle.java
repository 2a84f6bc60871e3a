// Stand-in for Amap's com.amap.api.maps.model.Circle (map classes are plain stand-ins here).
package com.amap.api.maps.model;

/**
 * Amap's Circle can change its center and radius; this stub cannot.
 */
public final class Circle {
    private final CircleOptions options;
    private final Runnable remover;

    /** remover takes the circle off its map. */
    public Circle(CircleOptions options, Runnable remover) {
        this.options = options;
        this.remover = remover;
    }

    public CircleOptions getOptions() {
        return options;
    }

    public void remove() {
        remover.run();
    }
}
