/*
 * Registers the Koin bindings for the survey feature. One shared UsabillaService is built from
 * config, version, session-storage and account dependencies. A UsabillaViewModel then receives
 * that service, a logger and saved state.
 */
package com.obdalio.usabilla

import androidx.lifecycle.SavedStateHandle
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.network.storage.NetworkSharedPreferences
import com.obdalio.usabilla.survey.UsabillaViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val usabillaModule = module {
    // This is a single, so every consumer shares one instance and one initialized flag, and the
    // SDK is set up once per container.
    single {
        UsabillaService(
            context = androidContext(),
            appId = get<NetworkConfig>().usabillaAppId,
            appVersionInfoProvider = get<AppVersionInfoProvider>(),
            networkSharedPreferences = get<NetworkSharedPreferences>(),
            accountRepository = get<AccountRepository>()
        )
    }
    // A factory builds a new view model on each lookup, and each one gets the same shared service.
    factory {
        UsabillaViewModel(
            remoteLogger = get<RemoteLogger>(),
            usabillaService = get<UsabillaService>(),
            savedStateHandle = get<SavedStateHandle>()
        )
    }
}
