/*
 * Registers the web service clients, the configuration repository and the preference stores as
 * Koin singletons. Each `get()` is resolved when its singleton is first requested, so declaration
 * order does not matter. The OkHttpClient, Moshi, NetworkConfig and RemoteLogger must come from
 * other loaded modules. Two chains feed the configuration DAO: the configuration service through
 * the repository, and the marketing service through the campaign preferences DAO.
 */
package com.obdalio.configuration

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.dao.impl.JumboConfigurationDaoImpl
import com.obdalio.configuration.preferences.DoubleClickCampaignPreferencesDao
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.configuration.preferences.JumboSharedPreferencesImpl
import com.obdalio.configuration.preferences.TooltipPreferencesDao
import com.obdalio.configuration.preferences.impl.TooltipPreferencesDaoImp
import com.obdalio.configuration.preferences.impl.DoubleClickCampaignPreferencesDaoImpl
import com.obdalio.configuration.preferences.orderalarm.OrderAlarmPreferences
import com.obdalio.configuration.preferences.orderalarm.OrderAlarmPreferencesImpl
import com.obdalio.network.client.createWebService
import com.obdalio.services.network.config.NetworkConfig
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * A fixed base URL, so the marketing client does not read NetworkConfig.
 */
private const val DOUBLE_CLICK_REQUEST_URL = "https://ad.doubleclick.net/ddm/activity/"

val configurationModule = module {
    single<ConfigurationService> {
        createWebService(
            okHttpClient = get<OkHttpClient>(),
            moshi = get<Moshi>(),
            baseUrl = get<NetworkConfig>().uxApiBaseUrl,
            clazz = ConfigurationService::class.java
        )
    }

    // Shares the OkHttpClient and Moshi with the configuration service. Only the base URL differs.
    single<MarketingService> {
        createWebService(
            okHttpClient = get<OkHttpClient>(),
            moshi = get<Moshi>(),
            baseUrl = DOUBLE_CLICK_REQUEST_URL,
            clazz = MarketingService::class.java
        )
    }

    single<ConfigurationRepository> {
        ConfigurationRepositoryImpl(
            service = get<ConfigurationService>(),
            remoteLogger = get<RemoteLogger>()
        )
    }

    // Each bare `get()` is resolved by the parameter's declared type, which yields the repository
    // and campaign preferences singletons above.
    single<JumboConfigurationDao> {
        JumboConfigurationDaoImpl(
            configurationRepository = get(),
            doubleClickCampaignPreferencesDao = get(),
            applicationContext = androidContext()
        )
    }

    single<DoubleClickCampaignPreferencesDao> {
        DoubleClickCampaignPreferencesDaoImpl(
            context = androidContext(),
            marketingService = get()
        )
    }

    // `androidContext()` fails unless Koin was started with an Android context.
    single<JumboSharedPreferences> { JumboSharedPreferencesImpl(context = androidContext()) }
    single<TooltipPreferencesDao> { TooltipPreferencesDaoImp(androidContext()) }
    single<OrderAlarmPreferences> {
        OrderAlarmPreferencesImpl(
            preferences = get()
        )
    }
}
