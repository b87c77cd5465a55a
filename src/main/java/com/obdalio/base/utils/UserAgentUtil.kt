/*
 * Builds a User-Agent value of the form app/version (manufacturer model; Android release). Spaces
 * in the manufacturer and model are replaced by underscores. If the app label cannot be read, the
 * error is logged and the name falls back to Grocery. If the package info fails with one of the
 * caught exceptions, the error is logged and the version falls back to "?".
 */
package com.obdalio.base.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.util.Log

interface UserAgentUtil {
    companion object {
        const val USER_AGENT = "User-Agent"

        @JvmStatic
        fun generateUserAgent(context: Context): String {
            val manufacturer = Build.MANUFACTURER?.replace(' ', '_')
            val model = Build.MODEL?.replace(' ', '_')
            val androidVersion = Build.VERSION.RELEASE

            var appName = "Grocery"
            try {
                appName = context.getString(context.applicationInfo.labelRes)
            } catch (e: Resources.NotFoundException) {
                Log.e(UserAgentUtil::class.java.name, Log.getStackTraceString(e))
            }

            // Nullable because versionName may be null, which then shows up as the text null in
            // the result.
            var appVersion: String? = "?"
            try {
                appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: NullPointerException) {
                Log.e(UserAgentUtil::class.java.name, Log.getStackTraceString(e))
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(UserAgentUtil::class.java.name, Log.getStackTraceString(e))
            }

            return "$appName/$appVersion ($manufacturer $model; Android $androidVersion)"
        }
    }
}
