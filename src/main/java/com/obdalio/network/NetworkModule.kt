/*
 * Registers three Koin singletons: a disk cache in the app's cache directory, one shared
 * OkHttpClient built on that cache, and NetworkSharedPreferences. The client receives its
 * application interceptors as one list in this order: remote logging, HTTP logging, request
 * headers, errors, result processing, gateway token. It also receives a remote-logging network
 * interceptor and an event listener factory, each looked up by its Koin qualifier. The unqualified
 * get() calls are resolved by type from the same Koin graph.
 */
package com.obdalio.network

import android.content.pm.ApplicationInfo

import com.obdalio.base.logger.REMOTE_LOGGER_EVENT_LISTENER
import com.obdalio.base.logger.REMOTE_LOGGER_INTERCEPTOR
import com.obdalio.base.logger.REMOTE_LOGGER_NETWORK_INTERCEPTOR
import com.obdalio.network.client.createOkHttpClient
import com.obdalio.base.utils.UserAgentUtil
import com.obdalio.network.client.interceptor.ErrorInterceptor
import com.obdalio.network.client.interceptor.RequestHeaderInterceptor
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.network.client.interceptor.ProcessResultInterceptor
import com.obdalio.network.client.interceptor.PublicGatewayTokenInterceptor

import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val networkModule = module {
    // The cache holds at most CACHE_SIZE bytes, 10 * 1024 * 1024 = 10,485,760, widened to Long for
    // the Cache constructor.
    single {
        Cache(
            androidContext().cacheDir,
            NetworkConstants.CACHE_SIZE.toLong()
        )
    }

    // Being single, this client and its cache are shared by every consumer, and the
    // environment-override flag is read once from NetworkConfig when the client is built.
    single<OkHttpClient> {
        createOkHttpClient(
            cache = get(),
            enableEnvironmentOverride = get<NetworkConfig>().enableEnvironmentOverride,
            interceptors = listOf(
                get<Interceptor>(REMOTE_LOGGER_INTERCEPTOR),
                HttpLoggingInterceptor().setLevel(
                    if ((androidContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        // Bodies are logged only in debuggable builds: when the FLAG_DEBUGGABLE
                        // bit is set, the AND is nonzero and BODY is chosen; otherwise NONE logs
                        // nothing.
                        HttpLoggingInterceptor.Level.BODY
                    } else {
                        HttpLoggingInterceptor.Level.NONE
                    }
                ),
                RequestHeaderInterceptor(
                    UserAgentUtil.generateUserAgent(androidContext()),
                    get(),
                    get(),
                ),
                ErrorInterceptor(
                    get(), get(),
                ),
                ProcessResultInterceptor(
                    get(), get(), get(),
                ),
                PublicGatewayTokenInterceptor(
                    get(), get(), get(),
                ),
            ),
            networkInterceptors = listOf(
                get<Interceptor>(REMOTE_LOGGER_NETWORK_INTERCEPTOR),
            ),
            eventListenerFactories = listOf(
                get<EventListener.Factory>(REMOTE_LOGGER_EVENT_LISTENER),
            ),
        )
    }

    single {
        NetworkSharedPreferences(
            androidContext(),
        )
    }
}
