/*
 * Wraps the system LocationManager for requesting, reading and stopping location updates, and
 * offers a static distance helper. The manager is fetched once in the constructor and used by
 * every instance method. requestLocationUpdates registers a listener with the network and GPS
 * providers, removeUpdates detaches it, and getLastKnownLocation picks the newest cached fix
 * across all providers. Permission is checked separately, and callers are expected to hold it
 * before requesting updates or reading fixes, as LocationManager throws SecurityException
 * otherwise.
 */
package com.eldevex.jumboclient.application.util.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Helper class to handling location based services
 */

public class LocationUtil {

    /**
     * Sets a minimum interval of 60,000 ms, one minute. The zero minimum distance lets updates
     * through however little the device moved.
     */
    private static final long MIN_TIME = 1000 * 60;
    private static final float MIN_DISTANCE = 0f;
    private final LocationManager manager;

    public LocationUtil(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Calculate distance between two points in kilometers
     * @param latitude1 Latitude of first point
     * @param longitude1 Longitude of first point
     * @param latitude2 Latitude of second point
     * @param longitude2 Longitude of second point
     * @return Distance between two points in kilometers
     */
    public static float calculateDistace(double latitude1, double longitude1, double latitude2, double longitude2) {
        // distanceBetween writes metres into result[0], and dividing by 1000 converts them: 1500 m
        // gives 1.5.
        float[] result = new float[1];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, result);
        return result[0] / 1000;
    }

    public void requestLocationUpdates(@Nullable LocationListener locationListener) {
        if (locationListener == null) {
            return;
        }

        // The same listener is registered with each provider that exists and is enabled, so it may
        // receive fixes from both network and GPS. An absent or disabled provider is skipped
        // without notice.
        if (manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE, locationListener);
            }
        }

        if (manager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE, locationListener);
            }
        }
    }
    /**
     * Only fine location is checked, so a grant of coarse location alone returns false.
     */
    public boolean isLocationSecurityPermissionGranted(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public boolean isLocationEnabled() {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public Location getLastKnownLocation() {
        Location location = null;
        long timestamp = 0;

        for (String provider : manager.getAllProviders()) {
            @SuppressLint("MissingPermission")
            Location possibleLocation = manager.getLastKnownLocation(provider);
            if (possibleLocation == null) {
                continue;
            }

            // The first non-null fix is kept even if its time is below the starting timestamp of
            // 0, so any provider with a fix yields a result. Null comes back only when no provider
            // has one.
            if (location == null) {
                location = possibleLocation;
            }

            long foundTimestamp = possibleLocation.getTime();
            // Because the test is >=, a later provider wins when two fixes have equal times.
            if (foundTimestamp >= timestamp) {
                timestamp = foundTimestamp;
                location = possibleLocation;
            }
        }

        return location;
    }

    /**
     * A single removeUpdates call detaches the listener from every provider it was registered
     * with, undoing requestLocationUpdates.
     */
    public void removeUpdates(@Nullable LocationListener locationListener) {
        if (locationListener != null) {
            manager.removeUpdates(locationListener);
        }
    }
}
