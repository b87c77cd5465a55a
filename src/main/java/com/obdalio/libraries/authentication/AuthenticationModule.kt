/*
 * Koin bindings for authentication. A new Auth0AuthenticationProvider is built from injected
 * dependencies on each request, while one AuthenticationEventEngineImpl is created and shared.
 */
package com.obdalio.libraries.authentication

import com.obdalio.libraries.authentication.models.AuthenticationEventEngine
import com.obdalio.libraries.authentication.models.AuthenticationEventEngineImpl
import com.obdalio.libraries.authentication.processors.BasketAuthenticationProcessor
import com.obdalio.libraries.authentication.processors.OnboardingAuthenticationProcessor
import com.obdalio.libraries.authentication.processors.RecipesAuthenticationProcessor
import org.koin.dsl.module

val authenticationModule = module {

    factory<AuthenticationProvider> {
        Auth0AuthenticationProvider(
            authenticationFactory = get(),
            accountRepository = get(),
            featureToggleRepository = get(),
            remoteLogger = get(),
            networkConfig = get()
        )
    }

    // single keeps one engine for the container's lifetime, so its basket, recipes and onboarding
    // processors are shared by every consumer.
    single<AuthenticationEventEngine> {
        AuthenticationEventEngineImpl(
            BasketAuthenticationProcessor(),
            RecipesAuthenticationProcessor(),
            OnboardingAuthenticationProcessor()
        )
    }
}
