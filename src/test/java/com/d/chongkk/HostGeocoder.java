/*
 * Replaces Robolectric's Geocoder with one whose answer sits in a static field, so a place set by
 * knows reaches every Geocoder the app creates. isPresent always answers true, so the app goes on
 * to ask, and getFromLocation ignores its coordinates and count.
 */
package com.d.chongkk;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The host's geocoder in the tests (robolectric.properties): Robolectric's own keeps its answer per instance, out of
 * a test's reach. It knows the one place a test gives it, for any fix, and none after each test's start.
 */
@Implements(Geocoder.class)
public class HostGeocoder {

    /**
     * Shared by all instances; null after forget, which makes getFromLocation return an empty
     * list.
     */
    private static Address known;

    /** The place the host's geocoder gives for the fix from now on. */
    public static void knows(String city, String district, String line) {
        known = new Address(Locale.CHINA);
        known.setLocality(city);
        known.setSubLocality(district);
        known.setAddressLine(0, line);
    }

    static void forget() {
        known = null;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return known == null ? Collections.<Address>emptyList() : Collections.singletonList(known);
    }
}
