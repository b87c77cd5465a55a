package com.obdalio.services.location

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

private const val METADATA_API_KEY = "com.google.android.maps.v2.API_KEY"

/**
 * A null key is sent as an empty string by GeoLocationProvider.
 */
interface LocationApiKeyProvider {
    fun getApiKey(): String?
}

/**
 * Get [ApplicationInfo] for the given package name in a backwards compatible way.
 *
 * @param packageName The name of the package to fetch info for.
 * @param flags Additional flags to fine-tune the search.
 * @return An [ApplicationInfo] instance representing the package.
 */
@Throws(PackageManager.NameNotFoundException::class)
internal fun PackageManager.getApplicationInfoCompat(
    packageName: String,
    flags: Int = 0,
): ApplicationInfo {
    // From TIRAMISU the Int-flags overload is deprecated in favour of ApplicationInfoFlags. The
    // Int is widened to Long unchanged.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getApplicationInfo(packageName, flags)
    }
}
