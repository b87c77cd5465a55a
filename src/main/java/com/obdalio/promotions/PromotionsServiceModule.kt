/*
 * Declares a Koin module with three singletons: a JSON adapter factory, a PromotionService built
 * against the UX API base URL, and the PromotionsRepository that depends on that service. Koin
 * builds each one when it is first requested.
 */
package com.obdalio.promotions

import com.obdalio.base.core.providers.OrderDateProvider
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.network.client.createWebService
import com.obdalio.promotions.data.PromotionDisclaimerTypeAdapter
import com.obdalio.services.network.config.NetworkConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.dsl.bind
import org.koin.dsl.module

val promotionsServiceModule = module {

    // Also registered under the JsonAdapter.Factory type, so it can be resolved by that type.
    single { PromotionDisclaimerTypeAdapter.FACTORY } bind JsonAdapter.Factory::class

    single {
        // OkHttpClient, Moshi and NetworkConfig must be resolvable from the container when this
        // single is first created.
        createWebService<PromotionService>(
            get<OkHttpClient>(),
            get<Moshi>(),
            get<NetworkConfig>().uxApiBaseUrl,
            PromotionService::class.java
        )
    }

    single {
        PromotionsRepository(
            get<PromotionService>(),
            get<StoreIdProvider>(),
            get<OrderDateProvider>()
        )
    }

}
