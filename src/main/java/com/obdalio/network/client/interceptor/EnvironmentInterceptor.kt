/*
 * Shared base for interceptors that forward each request to a URL rewritten by an
 * EnvironmentOverride. newBuilder keeps the method, headers and body unchanged.
 */
package com.obdalio.network.client.interceptor

import com.obdalio.network.debug.EnvironmentOverride
import okhttp3.Interceptor
import okhttp3.Response

abstract class EnvironmentInterceptor<T : EnvironmentOverride> {

    fun interceptAndOverride(chain: Interceptor.Chain, environmentOverride: T): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .url(environmentOverride.rewriteEnvironment(chain.request().url.toString()))
                .build()
        )
    }

}
