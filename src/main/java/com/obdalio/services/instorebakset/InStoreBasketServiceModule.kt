/*
 * Koin module that registers the basket service and repository as singletons. The service is built
 * from the container's OkHttp client, its Moshi instance and the storeRouteBaseUrl of
 * NetworkConfig. The repository receives that service plus an InStoreBasketDataSource, both
 * resolved from the graph.
 */
package com.obdalio.services.instorebakset

import com.obdalio.network.client.createWebService
import com.obdalio.services.network.config.NetworkConfig
import org.koin.dsl.module

val inBasketServiceModule = module {
    single<InStoreBasketService> {
        createWebService(
            okHttpClient = get(),
            moshi = get(),
            baseUrl = get<NetworkConfig>().storeRouteBaseUrl,
            clazz = InStoreBasketService::class.java,
        )
    }

    single<InStoreBasketRepository> {
        InStoreBasketRepositoryImpl(
            inStoreBasketService = get(),
            inStoreBasketDataSource = get()
        )
    }
}
