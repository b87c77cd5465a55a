/*
 * Registers the rating service and repository as Koin singletons; the repository's constructor
 * argument is resolved from the same graph as the service.
 */
package com.obdalio.services.rating

import com.obdalio.network.client.createWebService
import com.obdalio.services.network.config.NetworkConfig
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.dsl.module

val ratingServiceModule = module {
    single<RatingService> {
        createWebService(
            get<OkHttpClient>(),
            get<Moshi>(),
            get<NetworkConfig>().publicGatewayBaseUrl,
            RatingService::class.java
        )
    }
    single<RatingRepository> { RatingRepositoryImpl(get()) }
}
