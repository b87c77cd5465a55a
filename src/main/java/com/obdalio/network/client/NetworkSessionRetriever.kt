/*
 * Pulls session identifiers out of OkHttp responses that have a 2xx code and a network response.
 * extractUserSessionId parses the set-cookie headers into a map and returns the user-session
 * cookie. extractSessionId returns the first X-jumbo-token value.
 */
package com.obdalio.network.client

import okhttp3.Response

class NetworkSessionRetriever {

    fun extractUserSessionId(response: Response?): String? {
        val userSessionHeaderName = "set-cookie"
        val validSessionResponse = response?.takeIf { isValidSessionResponse(response) }

        return validSessionResponse?.let {
            extractNetworkHeaders(it, userSessionHeaderName)?.let { cookies ->
                val cookieMap = cookies.transformToCookieMap()
                val userSessionCookie = "user-session"

                // Null when no cookie named user-session was set.
                cookieMap[userSessionCookie]
            }
        }
    }

    /**
     * The session token a valid network response carries in its "X-jumbo-token" header, or null.
     */
    fun extractSessionId(response: Response?): String? =
        response?.takeIf { isValidSessionResponse(it) }?.let {
            extractNetworkHeaders(it, "X-jumbo-token")?.firstOrNull()
        }

    private fun extractNetworkHeaders(response: Response, headerName: String) =
        response.networkResponse?.headers(headerName)?.let {
            val headerValidSession = isValidSessionResponse(response)

            if (headerValidSession) {
                it
            } else null
        }

    /**
     * Each header is split on ';' and each segment on '=', and only pairs with exactly one '=' are
     * kept. For example, "user-session=abc; Path=/; HttpOnly" yields user-session→abc and Path→/.
     * When names repeat, associate keeps the last value.
     */
    private fun List<String>.transformToCookieMap() =
        map {
            it.split(";")
                .map { it.trim().split("=") }
                .filter { it.size == 2 }
        }.flatten()
            .associate {
                val key = it.firstOrNull().orEmpty()
                val value = it.getOrNull(1).orEmpty()
                key to value
            }

    /**
     * A 200 served only from cache has no networkResponse and is rejected, as is any code outside
     * 200..299.
     */
    private fun isValidSessionResponse(response: Response): Boolean =
        when (response.code) {
            in 200..299 -> response.networkResponse != null
            else -> false
        }
}
