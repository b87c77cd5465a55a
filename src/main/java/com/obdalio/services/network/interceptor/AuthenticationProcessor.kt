/*
 * Supplies auth headers for a request URL, or null.
 */
package com.obdalio.services.network.interceptor

import okhttp3.HttpUrl

internal interface AuthenticationProcessor {
    suspend fun getHeaders(requestUrl: HttpUrl): List<AuthHeader>?
}
