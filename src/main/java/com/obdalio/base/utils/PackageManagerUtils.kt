/*
 * Reports whether the device can receive push messages, through either Google Play services or the
 * Huawei messaging packages. The Huawei check needs both of its packages to be installed. Each
 * package lookup uses the PackageManager call that fits the running Android version.
 */
package com.obdalio.base.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object PackageManagerUtils {
    fun doesDeviceIncludeMessagingService(context: Context): Boolean {
        return isGooglePlayServiceInstalled(context) || isHuaweiMessagingServiceInstalled(context)
    }

    fun isGooglePlayServiceInstalled(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        return googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    fun isHuaweiMessagingServiceInstalled(context: Context): Boolean {
        return isPackageInstalled(context, "com.huawei.hwid") && isPackageInstalled(context, "com.huawei.messaging")
    }

    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        return try {
          // Android 13 (API 33) and later take the flags as PackageInfoFlags, while older versions
          // only offer the int overload.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong()))
          } else {
            // Deprecated but still used here because there is no other way yet in previous versions than 33
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
          }
            // Reaching this line means the package was found. A missing package throws
            // NameNotFoundException, which is turned into false.
            true
        } catch (ex: PackageManager.NameNotFoundException) {
            false
        }
    }
}
