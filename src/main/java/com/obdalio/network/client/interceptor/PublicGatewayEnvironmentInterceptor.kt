/*
 * Rewrites each request's URL with the public gateway environment override, through the shared
 * EnvironmentInterceptor logic.
 */
package com.obdalio.network.client.interceptor

import com.obdalio.network.debug.PublicGatewayEnvironmentOverride
import okhttp3.Interceptor
import okhttp3.Response

class PublicGatewayEnvironmentInterceptor(
    private val pgApiEnvironmentOverride: PublicGatewayEnvironmentOverride
) : EnvironmentInterceptor<PublicGatewayEnvironmentOverride>(), Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return interceptAndOverride(chain, pgApiEnvironmentOverride)
    }
}
