/*
 * Turns a free-text address into coordinates with an injected Android Geocoder, and reads the geo
 * API key from the app's manifest metadata. getLatLng runs the blocking lookup on the IO
 * dispatcher and returns EMPTY_LAT_LNG when nothing matches; getApiKey returns an empty string
 * when the package or key is missing.
 */
package com.obdalio.services.checkout.storefinder.geoutils

import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Internal implementation of [GeoCoding].
 */
internal class GeoCodingImpl : KoinComponent, GeoCoding {

    /**
     * Koin resolves the Geocoder lazily, on first use.
     */
    private val geocoder: Geocoder by inject()

    override fun getApiKey(context: Context): String {
        return try {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            ).metaData.getString(GeoCoding.METADATA_API_KEY).orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }

    override suspend fun getLatLng(stringQuery: String): LatLng {
        return try {
            withContext(Dispatchers.IO) {
                @Suppress("DEPRECATION")
                val address = geocoder.getFromLocationName(stringQuery, 1)?.firstOrNull()

                if (address == null) {
                    null
                } else {
                    LatLng(address.latitude, address.longitude)
                }
            } ?: GeoCoding.EMPTY_LAT_LNG
        } catch (e: IOException) {
            // An I/O failure gives the same sentinel as no match, so callers cannot tell the two
            // apart.
            GeoCoding.EMPTY_LAT_LNG
        }
    }
}
