/*
 * Registers the store feature as Koin singletons, each built once per container when first
 * requested and then shared. The service feeds the repository, which feeds the finder manager
 * along with a LocationProvider.
 */
package com.obdalio.services.store

import com.obdalio.network.client.createWebService
import com.obdalio.services.location.LocationProvider
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.store.api.StoreService
import com.obdalio.services.store.manager.StoreFinderManager
import com.obdalio.services.store.manager.StoreFinderManagerImpl
import com.obdalio.services.store.repository.StoreRepository
import com.obdalio.services.store.repository.StoreRepositoryImpl
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.dsl.module

val storeModule = module {
    // Built from the shared OkHttpClient and Moshi, and pointed at the uxApiBaseUrl from
    // NetworkConfig.
    single<StoreService> {
        createWebService(
            get<OkHttpClient>(),
            get<Moshi>(),
            get<NetworkConfig>().uxApiBaseUrl,
            StoreService::class.java
        )
    }

    single<StoreRepository> { StoreRepositoryImpl(get<StoreService>()) }
    single<StoreFinderManager> { StoreFinderManagerImpl(get<StoreRepository>(), get<LocationProvider>()) }
}
