/*
 * Koin definitions that wire the order and amend-order services. One order web service is built
 * from the shared OkHttp client, Moshi and the configured base URL, and both order repositories
 * use it. The amend-order repository is a single instance, reachable by plain type or by the
 * amend-order shopping-mode qualifier. Koin resolves each definition on its first request, so the
 * order of declarations here does not matter.
 */
package com.obdalio.services.order

import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.jobmanager.JobManager
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.client.createWebService
import com.obdalio.services.checkout.storefinder.TimeSlotService
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.order.amendorder.AmendOrderSharedPreferences
import com.obdalio.services.order.amendorder.analytics.AmendOrderSyncerTracker
import com.obdalio.services.order.amendorder.analytics.AmendOrderTrackingHelper
import com.obdalio.services.order.amendorder.analytics.QuantityChangeTracker
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.services.order.amendorder.repository.AmendOrderRepositoryImpl
import com.obdalio.services.order.amendorder.repository.NewAmountCalculator
import com.obdalio.services.order.amendorder.syncer.AmenOrderSyncerImpl
import com.obdalio.services.order.amendorder.syncer.AmendOrderSyncer
import com.obdalio.services.shoppingmode.AppModeRepository
import com.obdalio.services.shoppingmode.ShoppingModeQualifier
import com.obdalio.services.sponsored.SponsoredProductsAmendOrderRepository
import com.obdalio.storage.order.LocalOrderDataSource
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

val orderServiceModule = module {

    // Uses the uxApiBaseUrl from NetworkConfig, and this one instance serves both repositories
    // below.
    single<OrderService> { createWebService(get<OkHttpClient>(), get<Moshi>(), get<NetworkConfig>().uxApiBaseUrl, OrderService::class.java) }
    single<OrderRepository> { OrderRepositoryImpl(get<OrderService>(), get<TimeSlotService>()) }
    // All ten constructor arguments resolve when the repository is first requested, so a missing
    // definition for any of them fails at that moment, not at startup.
    single<AmendOrderRepository> {
        AmendOrderRepositoryImpl(
            get<OrderService>(),
            get<LocalOrderDataSource>(),
            get<JumboSharedPreferences>(),
            get<AmendOrderSharedPreferences>(),
            get<AmendOrderSyncer>(),
            get<NewAmountCalculator>(),
            get<RemoteLogger>(),
            get<StoreIdProvider>(),
            get<SponsoredProductsAmendOrderRepository>(),
            get<AmendOrderSyncerTracker>()
        )
    }
    // The amend-order repository is also exposed as the app mode repository for the amend-order shopping mode
    single<AmendOrderRepository>(qualifier = ShoppingModeQualifier.AmendOrder) { get<AmendOrderRepository>() } bind AppModeRepository::class
    // The repository above receives this syncer, which is built only over the JobManager.
    single<AmendOrderSyncer> { AmenOrderSyncerImpl(get<JobManager>()) }
    single<AmendOrderTrackingHelper> {
        AmendOrderTrackingHelper(
            get<FirebaseAnalyticsAdapter>(),
            get<JumboSharedPreferences>()
        )
    }
    // Registers the Kotlin object itself, so every lookup returns that same object.
    single<QuantityChangeTracker> { QuantityChangeTracker }

    single<NewAmountCalculator> { NewAmountCalculator() }
    // androidContext() works only if the Koin application was started with an Android context.
    single<AmendOrderSharedPreferences> { AmendOrderSharedPreferences(androidContext(), get<Moshi>()) }
    // Shares the FirebaseAnalyticsAdapter with AmendOrderTrackingHelper and is injected into the
    // amend-order repository.
    single<AmendOrderSyncerTracker> { AmendOrderSyncerTracker(get<FirebaseAnalyticsAdapter>()) }

}
