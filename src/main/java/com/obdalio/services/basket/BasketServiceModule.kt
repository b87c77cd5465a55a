/*
 * Registers the basket feature's objects with Koin as singletons: a client for BasketService, two
 * basket data sources told apart by qualifier and passed to a factory, and the repository, syncer,
 * facade and helpers that use them. Each `single` is built once, on first request, with its
 * `get()` arguments resolved by type and qualifier, so the order of definitions does not matter.
 */
package com.obdalio.services.basket

import com.obdalio.network.client.createWebService
import com.obdalio.services.basket.datasource.BasketDataSource
import com.obdalio.services.basket.datasource.BasketDataSourceFactory
import com.obdalio.services.basket.datasource.BasketGraphqlDataSource
import com.obdalio.services.basket.datasource.BasketRestfulDataSource
import com.obdalio.services.basket.errors.BasketErrorInfoFactory
import com.obdalio.services.basket.legacy.SLITracker
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.shoppingmode.AppModeRepository
import com.obdalio.services.shoppingmode.ShoppingModeQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

internal val basketServiceModule = module {
    // The base URL is read from the NetworkConfig singleton when this service is first requested.
    single {
        createWebService(
            okHttpClient = get(),
            moshi = get(),
            baseUrl = get<NetworkConfig>().uxApiBaseUrl,
            clazz = BasketService::class.java
        )
    }

    // Both sources are registered as BasketDataSource, so each needs its own qualifier, and the
    // factory asks for them by it.
    single<BasketDataSource>(BasketQualifier.Graphql) { BasketGraphqlDataSource(get()) }
    single<BasketDataSource>(BasketQualifier.Restful) { BasketRestfulDataSource(get()) }
    single {
        BasketDataSourceFactory(
            graphqlDataSource = get(BasketQualifier.Graphql),
            restfulDataSource = get(BasketQualifier.Restful)
        )
    }
    // Registered without a qualifier, so every plain get() for BasketRepository, including the
    // Basket alias below, returns this one instance.
    single<BasketRepository> {
        BasketRepositoryImpl(
            api = get(),
            localBasketDataSource = get(),
            sharedPreferences = get(),
            shoppingListSyncer = get(),
            networkErrorsContainer = get()
        )
    }
    // Same repository instance, also exposed as the app mode repository for basket mode
    single<BasketRepository>(qualifier = ShoppingModeQualifier.Basket) { get<BasketRepository>() } bind AppModeRepository::class
    // The only definition here that takes the data source factory; its tracker is defined at the
    // end of this module.
    single<BasketSyncer> {
        BasketSyncerImpl(
            api = get(),
            basketDataSourceFactory = get(),
            featureToggleRepository = get(),
            storeIdProvider = get(),
            localBasketDataSource = get(),
            sharedPreferences = get(),
            remoteLogger = get(),
            basketSyncerTracker = get()
        )
    }

    // The legacy basket facade the older screens inject; it works on the same repository.
    single<ShoppingBasket> {
        ShoppingBasketImpl(
            basketRepository = get(),
            orderCheckoutRepository = get()
        )
    }

    single<ReservationRepository> {
        ReservationRepositoryImpl(get())
    }

    single {
        BasketErrorInfoFactory(
            context = get(),
            basketRepository = get()
        )
    }

    single {
        SLITracker(get())
    }

    single {
        VagueTermsHandler(
            basketRepository = get(),
            basketTrackingHelper = get()
        )
    }

    single {
        BasketSyncerTracker(
            adapter = get()
        )
    }
}
