/*
 * Starts the Google Mobile Ads SDK at app startup and, on non-production builds, sets a request
 * configuration with one test device ID built from the build flavor. The version info comes from
 * Koin, so this initializer must run after KoinInitializer.
 */
package com.obdalio.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.obdalio.base.core.AppVersionInfoProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AdsInitializer :
    Initializer<Unit>,
    KoinComponent {

    private val appVersionInfo: AppVersionInfoProvider by inject()

    override fun create(context: Context) {
        MobileAds.initialize(context.applicationContext)
        if (!appVersionInfo.isProductionVersion) {
            // The ID is made from the flavor name, so a flavor of x gives the single entry
            // "TEST_x_Android".
            val testDeviceIds = listOf("TEST_${appVersionInfo.flavor}_Android")
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build()
            MobileAds.setRequestConfiguration(configuration)
        }
    }

    /**
     * This orders creation after KoinInitializer, so the lazy inject of appVersionInfo can
     * resolve.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(KoinInitializer::class.java)
}
