/*
 * Declares how to read the device's last known position, with helpers that take the Android
 * Context from Koin and the system LocationManager from that Context.
 */
package com.obdalio.services.checkout.storefinder.geoutils

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

interface LocationUtil : KoinComponent {
    val context: Context
        get() = get<Context>()

    @SuppressLint("MissingPermission")
    fun getLastKnowLocation(): LatLng?

    fun getLocationManager(): LocationManager? =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
}
