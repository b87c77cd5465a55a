/*
 * Builds the version label for the service page. Production builds format the production resource
 * with the version, and other builds format the dev resource with the version and the CI build
 * number, using a Context fetched from Koin at call time.
 */
package com.obdalio.more.about

import android.content.Context
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.libraries.l10n.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AppVersionStringResolver(private val appVersionInfoProvider: AppVersionInfoProvider) : KoinComponent {

    fun getAppVersionString(): String {
        return if (appVersionInfoProvider.isProductionVersion) get<Context>().resources.getString(R.string.service_label_version_production)
            .format(appVersionInfoProvider.version) else get<Context>().resources
            .getString(R.string.service_label_version_dev).format(appVersionInfoProvider.version, appVersionInfoProvider.ciBuildNumber)

    }
}
