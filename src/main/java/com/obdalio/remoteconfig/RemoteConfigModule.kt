package com.obdalio.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.settings.registry.SettingsProvider
import org.koin.dsl.bind
import org.koin.dsl.module

val remoteConfigModule = module {

    // Expose the shimmed version in debug builds so features can be toggled.
    single<FeatureToggleRepository> {
        when {
            // Debug builds get the shim so toggles can be overridden; other builds read Firebase
            // Remote Config directly.
            get<AppVersionInfoProvider>().isDebugEnabled() -> get<FeatureToggleRepositoryShim>()
            else -> get<FirebaseRemoteConfigDataSource>()
        }
    }

    // Wraps the Firebase source by type, because the FeatureToggleRepository binding would resolve
    // back to this shim in debug builds.
    single { FeatureToggleRepositoryShim(get(), get<FirebaseRemoteConfigDataSource>()) }

    single { FirebaseRemoteConfigDataSource(get(), get()) }

    // The older screens' toggle reader over the same Firebase source (not the network FeatureToggleRepository above).
    single { com.obdalio.remoteconfig.FeatureToggleRepository(get()) }

    single { FirebaseRemoteConfig.getInstance() }

    // Settings provider to show/override the current config values
    single { FeatureToggleSettings(get()) } bind SettingsProvider::class
}
