package com.obdalio.services.network.interceptor

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module that registers both auth processors and the engine as singletons, so all injections
 * share one instance of each.
 */
val networkInterceptorModule: Module = module {

    single {
        // Its five dependencies are resolved from the container, so they must be defined in other
        // loaded modules.
        Auth0AuthProcessor(
            processorOptions = get(),
            authenticationFactory = get(),
            userSettingsManager = get(),
            logoutHandler = get(),
            remoteLogger = get(),
        )
    }

    single {
        UserSessionAuthProcessor(networkSharedPreferences = get())
    }

    // Bound to the interface type, while both processors are resolved by their concrete types.
    single<AuthenticationEngine> {
        AuthenticationEngineImpl(
            auth0AuthProcessor = get(),
            userSessionAuthProcessor = get(),
        )
    }

}
