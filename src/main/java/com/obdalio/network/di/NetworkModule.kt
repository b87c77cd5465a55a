/*
 * Registers the networking singletons with Koin and assembles them into one shared OkHttpClient.
 * The client definition pulls in the Cache, the logging Level and the qualified logger
 * interceptors and event listener, so each must be bound in a loaded module before the client is
 * first requested. The environment-override interceptors are always constructed and are handed to
 * createOkHttpClient together with the config flag that governs them.
 */
package com.obdalio.network.di

import com.obdalio.base.logger.REMOTE_LOGGER_EVENT_LISTENER
import com.obdalio.base.logger.REMOTE_LOGGER_INTERCEPTOR
import com.obdalio.base.logger.REMOTE_LOGGER_NETWORK_INTERCEPTOR
import com.obdalio.base.logger.NETWORK_MODE_INTERCEPTOR
import com.obdalio.base.utils.UserAgentUtil
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.botmanager.BotManager
import com.obdalio.network.client.error.DefaultNetworkErrorsContainer
import com.obdalio.network.client.error.NetworkErrorsContainer
import com.obdalio.network.client.NetworkSessionRetriever
import com.obdalio.network.client.createOkHttpClient
import com.obdalio.network.client.interceptor.ErrorInterceptor
import com.obdalio.network.client.interceptor.ProcessResultInterceptor
import com.obdalio.network.client.interceptor.PublicGatewayEnvironmentInterceptor
import com.obdalio.network.client.interceptor.RequestHeaderInterceptor
import com.obdalio.network.client.interceptor.RequestInterceptor
import com.obdalio.network.client.interceptor.UxApiEnvironmentInterceptor
import com.obdalio.network.debug.PublicGatewayEnvironmentOverride
import com.obdalio.network.debug.UxApiEnvironmentOverride
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.network.interceptor.AuthenticationEngine
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Cache size limit in bytes: 1024 * 1024 * 10 = 10,485,760, i.e. 10 MiB.
 */
private const val FILE_SIZE = 1024 * 1024 * 10L

val networkModule = module {
    single<Cache> {
        // Android may clear the app cache directory when storage runs low, so cached responses can
        // disappear at any time.
        val cacheDirectory = androidContext().cacheDir
        Cache(
            directory = cacheDirectory,
            maxSize = FILE_SIZE
        )
    }

    single {
        NetworkSessionRetriever()
    }

    single<NetworkErrorsContainer> {
        DefaultNetworkErrorsContainer()
    }

    single<HttpLoggingInterceptor.Level> {
        // Full request and response bodies are logged only when debug is enabled; otherwise the
        // logging interceptor is still installed but logs nothing.
        if (get<AppVersionInfoProvider>().isDebugEnabled()) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
    }

    // Koin builds this client lazily on first request, and every consumer then shares the same
    // instance.
    single<OkHttpClient> {
        val cache = get<Cache>()

        val networkConfig = get<NetworkConfig>()
        val enableEnvironmentOverride = networkConfig.enableEnvironmentOverride

        val environmentOverrideInterceptors = listOf(
            UxApiEnvironmentInterceptor(get<UxApiEnvironmentOverride>()),
            PublicGatewayEnvironmentInterceptor(get<PublicGatewayEnvironmentOverride>())
        )

        // The fixed interceptors keep the order written here, and every RequestInterceptor binding
        // is appended after them. The User-Agent is generated once, when the client is built.
        val requestInterceptors = listOf(
            get<Interceptor>(REMOTE_LOGGER_INTERCEPTOR),
            RequestHeaderInterceptor(
                UserAgentUtil.generateUserAgent(androidContext()),
                get<AuthenticationEngine>(),
                get<BotManager>()
            ),
            get<Interceptor>(NETWORK_MODE_INTERCEPTOR),
            HttpLoggingInterceptor().setLevel(get()),
            ErrorInterceptor(get(), get()),
            ProcessResultInterceptor(get(), get(), get())
        ) + getAll<RequestInterceptor>()

        // Network-level interceptors go in a list separate from the application-level interceptors
        // above.
        val networkInterceptors = listOf(
            get<Interceptor>(REMOTE_LOGGER_NETWORK_INTERCEPTOR)
        )

        val eventListeners = listOf(
            get<EventListener.Factory>(REMOTE_LOGGER_EVENT_LISTENER)
        )

        // The cache, interceptor lists and event-listener factories are all passed by name to the
        // shared builder.
        createOkHttpClient(
            cache = cache,
            enableEnvironmentOverride = enableEnvironmentOverride,
            environmentOverrideInterceptors = environmentOverrideInterceptors,
            interceptors = requestInterceptors,
            networkInterceptors = networkInterceptors,
            eventListenerFactories = eventListeners
        )
    }
}
