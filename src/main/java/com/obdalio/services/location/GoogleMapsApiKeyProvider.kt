/*
 * Reads the location API key from the app's manifest meta-data through the version-aware
 * getApplicationInfoCompat. If the package lookup throws NameNotFoundException, the exception is
 * reported to Crashlytics and null is returned, which GeoLocationProvider then sends as an empty
 * key.
 */
package com.obdalio.services.location

import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class GoogleMapsApiKeyProvider(private val context: Context) : LocationApiKeyProvider {
    override fun getApiKey(): String? {
        return try {
            context.packageManager.getApplicationInfoCompat(
                context.packageName,
                PackageManager.GET_META_DATA,
            ).metaData.getString("com.google.android.maps.v2.API_KEY")
        } catch (exception: PackageManager.NameNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            null
        }
    }
}
