/*
 * Rewrites each request's URL with the UX API environment override, through the shared
 * EnvironmentInterceptor logic.
 */
package com.obdalio.network.client.interceptor

import com.obdalio.network.debug.UxApiEnvironmentOverride
import okhttp3.Interceptor
import okhttp3.Response

class UxApiEnvironmentInterceptor(
    private val uxApiEnvironmentOverride: UxApiEnvironmentOverride
) : EnvironmentInterceptor<UxApiEnvironmentOverride>(), Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return interceptAndOverride(chain, uxApiEnvironmentOverride)
    }
}
