/*
 * Registers Koin singletons for the account stack: a Retrofit AccountService on the shared OkHttp
 * client and Moshi with the UX API base URL, the user preferences, the GraphQL datasource, and the
 * repository built from them.
 */
package com.obdalio.services.account

import com.obdalio.network.client.createWebService
import com.obdalio.services.network.config.NetworkConfig
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val accountServiceModule = module {
    single<AccountService> {
        createWebService(
            okHttpClient = get<OkHttpClient>(),
            moshi = get(),
            baseUrl = get<NetworkConfig>().uxApiBaseUrl,
            clazz = AccountService::class.java
        )
    }

    single { AccountUserPreferences(get()) }

    single {
        AccountGraphQlDatasource(get())
    }

    single<AccountRepository> {
        // The files directory comes from the Android context, so Koin must be started with
        // androidContext set.
        AccountRepositoryImpl(
            accountService = get(),
            accountUserPreferences = get(),
            userSettingsManager = get(),
            authenticationFactory = get(),
            remoteLogger = get(),
            internalFileDirectory = androidContext().filesDir,
            moshi = get(),
            graphQlDatasource = get()
        )
    }
}
