package com.obdalio.network.client.interceptor

import com.obdalio.network.client.NetworkSessionRetriever
import com.obdalio.services.jwt.JwtKey
import com.obdalio.services.jwt.getValueFromJwt
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.network.storage.NetworkSharedPreferences
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * This interceptor intercepts the API calls to the Public API Gateway.
 * If it returns 401(Unauthorized) or 403(Forbidden) it will do a refresh token request
 * and retry the original request with the new authentication-token cookie.
 */
class PublicGatewayTokenInterceptor(
    private val sharedPreferences: NetworkSharedPreferences,
    private val networkConfig: NetworkConfig,
    private val networkSessionRetriever: NetworkSessionRetriever
): Interceptor {

    /**
     * The retry happens only once. If it fails again, its response is returned unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest) // Proceed with the original request.
        // Only public gateway calls answered with 401 or 403 trigger a refresh. Everything else
        // passes through.
        return if (originalRequest.url.host == networkConfig.publicGatewayDomain && (response.code == 401 || response.code == 403)) {

            response.close() // Close the original response since we will eventually get a valid response from the token refresh

            // Perform token refresh or update
            val authToken = refreshPublicGatewayToken(originalRequest, chain)

            // Retry the original request
            chain.proceed(originalRequest.newBuilder().header("cookie", authToken).build()) // Proceed now with a valid token.
        } else {
            response
        }
    }

    private fun refreshPublicGatewayToken(request: Request, chain: Interceptor.Chain): String {
        val publicGatewayTokenRequest = getPublicGatewayRefreshTokenRequest(request)
        val publicGatewayTokenResponse = chain.proceed(publicGatewayTokenRequest)
        // If no session id can be extracted, the previously stored one stays and is used below.
        networkSessionRetriever.extractSessionId(publicGatewayTokenResponse)?.let {
            sharedPreferences.sessionId = it
        }

        publicGatewayTokenResponse.close() // Close the token refresh response.

        // The retry's cookie header replaces any cookie the original request sent.
        return "authentication-token=${getValueFromJwt(sharedPreferences.sessionId, JwtKey.AUTHENTICATION_TOKEN)}"
    }

    /**
     * Keeps the original request's headers but swaps the URL, forces GET with no body and sends
     * the stored session id as the token header.
     */
    private fun getPublicGatewayRefreshTokenRequest(originalRequest: Request): Request {

        // Create a refresh token call using the stored session id
        return originalRequest.newBuilder()
            .url("${networkConfig.uxApiBaseUrl}configuration")
            .header("X-jumbo-token", sharedPreferences.sessionId)
            .method("GET", null)
            .build()
    }
}
