/*
 * Koin wiring for the age checker: one service instance is built against the UX API base URL and
 * injected into the single repository.
 */
package com.obdalio.services.agechecker

import com.obdalio.network.client.createWebService
import com.obdalio.services.network.config.NetworkConfig
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.dsl.module

val ageCheckerServiceModule = module {
    single { createWebService(get<OkHttpClient>(), get<Moshi>(),
        get<NetworkConfig>().uxApiBaseUrl, AgeCheckerService::class.java) }
    single<AgeCheckerRepository> {
        AgeCheckerRepositoryImpl(get())
    }
}
