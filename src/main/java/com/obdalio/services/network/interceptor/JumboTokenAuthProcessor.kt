package com.obdalio.services.network.interceptor

import com.obdalio.services.network.storage.NetworkSharedPreferences
import okhttp3.HttpUrl

/**
 * Used  to add the auth token in the headers of requests going to Jumbo backend
 */
internal class JumboTokenAuthProcessor(
    private val networkSharedPreferences: NetworkSharedPreferences
) : AuthenticationProcessor {
    override suspend fun getHeaders(requestUrl: HttpUrl): List<AuthHeader> {
        // This header is always sent, even when the session id is blank. Only the cookie is
        // optional.
        val xJumboToken = AuthHeader("X-jumbo-token", networkSharedPreferences.sessionId)

        return listOfNotNull(
            xJumboToken,
            networkSharedPreferences.userSessionId
                .ifBlank { null }
                ?.let { AuthHeader("cookie", "user-session=$it") }
        )
    }
}
