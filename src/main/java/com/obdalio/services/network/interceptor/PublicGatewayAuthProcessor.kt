/*
 * Builds one cookie header for requests whose host equals the configured public gateway domain.
 * The header combines an authentication token read from the stored session JWT with the user
 * session id. Other hosts get null, and so does a gateway request when neither value is present.
 */
package com.obdalio.services.network.interceptor

import com.obdalio.services.jwt.JwtKey
import com.obdalio.services.jwt.getValueFromJwt
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.network.storage.NetworkSharedPreferences
import okhttp3.HttpUrl

private const val COOKIE_DELIMITER = "; "

/**
 * Used to add the cookies in the headers of requests going to the public gateway
 */
internal class PublicGatewayAuthProcessor(
    private val networkConfig: NetworkConfig,
    private val networkSharedPreferences: NetworkSharedPreferences
) : AuthenticationProcessor {

    override suspend fun getHeaders(requestUrl: HttpUrl): List<AuthHeader>? {
        return if (requestUrl.host == networkConfig.publicGatewayDomain) {
            generatePublicGatewayCookies()?.let { cookies ->
                listOf(AuthHeader("cookie", cookies.entries.joinToString(COOKIE_DELIMITER) { "${it.key}=${it.value}" }))
            }
        } else {
            null
        }
    }

    // Blank values are dropped; null when no cookie is left
    @Suppress("UNCHECKED_CAST")
    private fun generatePublicGatewayCookies(): Map<String, String>? {
        // The cast only drops nullability, which the filter has already removed from every value.
        return (mapOf(
            "authentication-token" to
                getValueFromJwt(networkSharedPreferences.sessionId, JwtKey.AUTHENTICATION_TOKEN),
            "user-session" to networkSharedPreferences.userSessionId.ifBlank { null }
        ).filterValues { !it.isNullOrBlank() } as Map<String, String>)
            .ifEmpty { null }
    }
}
