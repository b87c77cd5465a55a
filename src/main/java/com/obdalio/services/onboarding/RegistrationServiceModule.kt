/*
 * Koin bindings for registration. The repository receives the RegistrationService singleton, which
 * createWebService builds from the injected client, the injected Moshi and NetworkConfig's
 * uxApiBaseUrl.
 */
package com.obdalio.services.onboarding

import com.obdalio.network.client.createWebService
import com.obdalio.services.network.config.NetworkConfig
import org.koin.dsl.module

val registrationServiceModule = module {

    single { RegistrationRepository(get()) }

    single<RegistrationService> {
        createWebService(
            okHttpClient = get(),
            moshi = get(),
            baseUrl = get<NetworkConfig>().uxApiBaseUrl,
            clazz = RegistrationService::class.java
        )
    }
}
