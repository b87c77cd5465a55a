/*
 * Registers a Koin module that wires the ads singletons: analytics, the view cache, the Streaem
 * web service and its repository, each created once on first request.
 */
package com.obdalio.ads

import com.obdalio.ads.google.AdsAnalytics
import com.obdalio.ads.streaem.DisabledStreaemAdsRepositoryImpl
import com.obdalio.ads.streaem.StreaemAdsRepository
import com.obdalio.ads.streaem.StreaemAdsRepositoryImpl
import com.obdalio.ads.streaem.remote.StreaemAdsService
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.client.createWebService
import com.obdalio.network.core.date.ColorJsonAdapter
import com.obdalio.services.network.config.NetworkConfig
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.dsl.module

val adsModule = module {

    single { AdsAnalytics(get(), get()) }

    single { AdsCache(get()) }

    // Adds ColorJsonAdapter to a copy of the shared Moshi, so the shared instance itself stays
    // unchanged.
    single<StreaemAdsService> { createWebService(get<OkHttpClient>(), get<Moshi>().newBuilder().add(ColorJsonAdapter()).build(), get<NetworkConfig>().publicGatewayBaseUrl, StreaemAdsService::class.java) }

    single<StreaemAdsRepository> {
        // The display-ads toggle is read only on first resolution, so later toggle changes keep
        // the implementation already chosen.
        when {
            get<FeatureToggleRepository>().displayAdsEnabled -> StreaemAdsRepositoryImpl(get(), get(), get())
            else -> DisabledStreaemAdsRepositoryImpl()
        }
    }
}
