/*
 * Builds the OkHttpClient with the given cache, a 10 s connect timeout and a 30 s read timeout. It
 * also adds the supplied network interceptors, event listener factories and application
 * interceptors.
 */
package com.obdalio.network.client

import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

fun createOkHttpClient(
    cache: Cache,
    enableEnvironmentOverride: Boolean = false,
    environmentOverrideInterceptors: List<Interceptor> = emptyList(),
    interceptors: List<Interceptor>,
    networkInterceptors: List<Interceptor>,
    eventListenerFactories: List<EventListener.Factory>
) = OkHttpClient.Builder().apply {
    networkInterceptors.forEach { addNetworkInterceptor(it) }
    eventListenerFactories.forEach { eventListenerFactory(it) }
    interceptors.forEach { addInterceptor(it) }
    cache(cache)
    connectTimeout(10000, TimeUnit.MILLISECONDS)
    readTimeout(30000, TimeUnit.MILLISECONDS)

    // Application interceptors run in the order they are added, so override interceptors run after
    // everything in interceptors, and they are added only when the flag is set.
    if (enableEnvironmentOverride && environmentOverrideInterceptors.isNotEmpty()) {
        environmentOverrideInterceptors.forEach { addInterceptor(it) }
    }
}.build()
