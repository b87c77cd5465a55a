package com.obdalio.services.network.interceptor

import okhttp3.HttpUrl

/**
 * Represents authentication logic. A [AuthenticationEngine] is a Handler specific for setup the auth token.
 */
interface AuthenticationEngine {

    /**
     * @return a list of [AuthHeader] if there is none then return a null list.
     */
    suspend fun getAuthHeaders(requestUrl: HttpUrl): List<AuthHeader>?
}
