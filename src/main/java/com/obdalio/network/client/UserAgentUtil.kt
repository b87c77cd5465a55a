/*
 * Builds a User-Agent string shaped as appName/appVersion (manufacturer model; Android release)
 * from device build fields and the app's label and version name. A fallback value is used when
 * either lookup throws.
 */
package com.obdalio.network.client

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.util.Log

interface UserAgentUtil {

	companion object {
		@JvmStatic
		fun generateUserAgent(context: Context): String {
			// Spaces become underscores so the single space between manufacturer and model stays
			// the only separator.
			val manufacturer = Build.MANUFACTURER?.replace(' ', '_')
			val model = Build.MODEL?.replace(' ', '_')
			val osVersion = Build.VERSION.RELEASE
			val appName = try {
				context.getString(context.applicationInfo.labelRes)
			} catch (e: Resources.NotFoundException) {
				Log.e(UserAgentUtil::class.java.name, Log.getStackTraceString(e))
				"Jumbo"
			}
			val appVersion = try {
				context.packageManager.getPackageInfo(context.packageName, 0).versionName
			} catch (e: NullPointerException) {
				Log.e(UserAgentUtil::class.java.name, Log.getStackTraceString(e))
				"?"
			} catch (e: PackageManager.NameNotFoundException) {
				Log.e(UserAgentUtil::class.java.name, Log.getStackTraceString(e))
				"?"
			}
			return "$appName/$appVersion ($manufacturer $model; Android $osVersion)"
		}
	}

}
