/*
 * Merges the auth headers that two processors give for a request URL, with the Auth0 headers first
 * and the user-session headers second.
 */
package com.obdalio.services.network.interceptor

import okhttp3.HttpUrl

internal class AuthenticationEngineImpl(
    private val auth0AuthProcessor: Auth0AuthProcessor,
    private val userSessionAuthProcessor: UserSessionAuthProcessor,
) : AuthenticationEngine {

    /**
     * Returns null only when both processors return null; otherwise it concatenates the non-null
     * lists in order.
     */
    override suspend fun getAuthHeaders(requestUrl: HttpUrl): List<AuthHeader>? = listOfNotNull(
        auth0AuthProcessor.getHeaders(requestUrl),
        userSessionAuthProcessor.getHeaders(requestUrl),
    ).takeIf { list -> list.isNotEmpty() }?.reduce { acc, next -> acc + next }
}
