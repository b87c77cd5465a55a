/*
 * Koin binding for an Auth0-backed authentication factory configured from the network settings.
 */
package com.obdalio.services.authentication

import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.obdalio.services.authentication.factory.Auth0AuthenticationFactory
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.services.network.config.NetworkConfig
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val auth0Module = module {
    // Declared with factory, so each injection creates a new factory and a new SharedPreferences
    // storage.
    factory<AuthenticationFactory> { Auth0AuthenticationFactory(get<NetworkConfig>(), SharedPreferencesStorage(androidContext())) }
}
