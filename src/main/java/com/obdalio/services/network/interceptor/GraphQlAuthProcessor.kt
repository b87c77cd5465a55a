/*
 * Supplies the jmb-user-session header for requests whose URL string begins with the configured
 * GraphQL domain, and returns null for every other request.
 */
package com.obdalio.services.network.interceptor

import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.network.storage.NetworkSharedPreferences
import okhttp3.HttpUrl

internal class GraphQlAuthProcessor(
    private val networkConfig: NetworkConfig,
    private val networkSharedPreferences: NetworkSharedPreferences
) : AuthenticationProcessor {

    override suspend fun getHeaders(requestUrl: HttpUrl): List<AuthHeader>? {
        // The prefix test runs on the whole URL string, not only the host.
        return if (requestUrl.toString().startsWith(networkConfig.graphqlDomain)) {
            val authHeaders = mutableListOf<AuthHeader>()

            // A blank session id gives an empty list for matching URLs rather than null.
            networkSharedPreferences.userSessionId
                .ifBlank { null }
                ?.let { authHeaders.add(AuthHeader("jmb-user-session", it)) }

            authHeaders
        } else {
            null
        }
    }
}
