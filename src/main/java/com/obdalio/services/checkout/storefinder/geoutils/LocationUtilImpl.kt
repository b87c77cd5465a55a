/*
 * Returns the newest last-known fix from all providers as a LatLng.
 */
package com.obdalio.services.checkout.storefinder.geoutils

import android.annotation.SuppressLint
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng

class LocationUtilImpl : LocationUtil {

    @SuppressLint("MissingPermission")
    override fun getLastKnowLocation(): LatLng? =
        getLocationManager()?.takeIf {
            // GPS or network must be enabled. Otherwise, or with no manager or no fix,
            // GeoCoding.EMPTY_LAT_LNG is returned.
            it.isProviderEnabled(LocationManager.GPS_PROVIDER) || it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }?.run {
            // Keeps the fix with the largest time, which is the most recent.
            val min = getAllProviders().mapNotNull(::getLastKnownLocation).maxByOrNull { it.time }
            min?.let{ LatLng(it.latitude, it.longitude) }
        } ?: GeoCoding.EMPTY_LAT_LNG
}
