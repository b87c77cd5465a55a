/*
 * Adds JSON content headers, the user agent and fixed source headers to every request. It then
 * adds authentication headers and, for endpoints BotManager selects, a sensor-data header.
 */
package com.obdalio.network.client.interceptor

import com.obdalio.botmanager.BotManager
import com.obdalio.services.network.interceptor.AuthenticationEngine
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequestHeaderInterceptor(
    private val userAgent: String,
    private val authenticationEngine: AuthenticationEngine,
    private val botManager: BotManager
) :
    Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest
            .newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/json")
            .header("User-Agent", userAgent)
            .header("X-http-framework", "Retrofit")
            .header("x-source", "JUMBO-APP")

        // runBlocking holds the calling OkHttp thread until getAuthHeaders finishes. header()
        // replaces any earlier value with the same name, so an auth header can override one of the
        // fixed headers above.
        runBlocking {
            authenticationEngine.getAuthHeaders(originalRequest.url)?.forEach {
                requestBuilder.header(it.name, it.value)
            }
        }

        // The choice depends on the HTTP method and the encoded path of the original request.
        if (botManager.shouldAddSensorDataHeaderForEndpoint(
                originalRequest.method,
                originalRequest.url.encodedPath
            )
        )
            requestBuilder.header("X-acf-sensor-data", botManager.getSensorData())

        return chain.proceed(requestBuilder.build())
    }
}
