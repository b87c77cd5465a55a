/*
 * Registers the checkout networking layer and its repositories with Koin. Five web service
 * interfaces are built by createWebService from the shared OkHttpClient, Moshi and
 * NetworkConfig.uxApiBaseUrl, and the repositories and preferences are built on top of them.
 * Dependencies resolve only when first requested, so the order of declarations here does not
 * matter. OkHttpClient, Moshi, NetworkConfig, RemoteLogger and AppVersionInfoProvider must be
 * bound by other loaded modules.
 */
package com.obdalio.services.checkout

import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.network.client.createWebService
import com.obdalio.services.checkout.aftersales.AfterSalesRepository
import com.obdalio.services.checkout.aftersales.AfterSalesRepositoryImpl
import com.obdalio.services.checkout.aftersales.AfterSalesService
import com.obdalio.services.checkout.aftersales.AfterSalesSharedPreferences
import com.obdalio.services.checkout.oneclick.OneClickService
import com.obdalio.services.checkout.storefinder.DeliveryService
import com.obdalio.services.checkout.storefinder.PupEditService
import com.obdalio.services.checkout.storefinder.TimeSlotService
import com.obdalio.services.network.config.NetworkConfig
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * createdAtStart = false keeps the singles lazy: none is built when Koin starts, only on first
 * injection.
 */
val checkoutServiceModule = module(createdAtStart = false) {
        // All five services share one client and one base URL, so changing uxApiBaseUrl moves
        // every checkout endpoint together.
        single<DeliveryService> {
            createWebService(
                get<OkHttpClient>(),
                get<Moshi>(),
                get<NetworkConfig>().uxApiBaseUrl,
                DeliveryService::class.java
            )
        }

        single<TimeSlotService> {
            createWebService(
                get<OkHttpClient>(),
                get<Moshi>(),
                get<NetworkConfig>().uxApiBaseUrl,
                TimeSlotService::class.java
            )
        }

        single<OneClickService> {
            createWebService(
                get<OkHttpClient>(),
                get<Moshi>(),
                get<NetworkConfig>().uxApiBaseUrl,
                OneClickService::class.java
            )
        }

        single<PupEditService> {
            createWebService(
                get<OkHttpClient>(),
                get<Moshi>(),
                get<NetworkConfig>().uxApiBaseUrl,
                PupEditService::class.java
            )
        }

        single<AfterSalesService> {
            createWebService(
                get<OkHttpClient>(),
                get<Moshi>(),
                get<NetworkConfig>().uxApiBaseUrl,
                AfterSalesService::class.java
            )
        }

        // The six get() calls resolve by the constructor's parameter types, so a new or changed
        // parameter needs a matching binding or injection fails at first use.
        single<CheckoutRepository> {
            CheckoutRepositoryImpl(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        // As a factory it builds a new repository on each request, yet the service and preferences
        // it receives are shared singles.
        factory<AfterSalesRepository> {
            val service = get<AfterSalesService>()
            val logger = get<RemoteLogger>()
            val preferences = get<AfterSalesSharedPreferences>()
            val provider = get<AppVersionInfoProvider>()
            AfterSalesRepositoryImpl(
                logger,
                service,
                preferences,
                provider
            )
        }

        // androidContext() throws unless the Android context was supplied when Koin was started;
        // the second argument is resolved by type.
        single<AfterSalesSharedPreferences> {
            AfterSalesSharedPreferences(
                androidContext(),
                get()
            )
        }
    }
