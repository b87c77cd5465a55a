/*
 * Registers the header interceptor once and exposes that same singleton as a plain Interceptor
 * under a qualifier.
 */
package com.obdalio.network_mode

import com.obdalio.base.logger.NETWORK_MODE_INTERCEPTOR
import okhttp3.Interceptor
import org.koin.dsl.module

private val networkModeModule = module {
    single { NetworkModeInterceptor(get()) }
    single(NETWORK_MODE_INTERCEPTOR) {
        get<NetworkModeInterceptor>() as Interceptor
    }
}

fun getNetworkModeModule() = networkModeModule
