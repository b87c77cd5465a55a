/*
 * Turns the stored user session id into two request headers: a custom header holding the id, and a
 * cookie header carrying the id under the user-session key.
 */
package com.obdalio.services.network.interceptor

import com.obdalio.services.network.storage.NetworkSharedPreferences
import okhttp3.HttpUrl

private const val USER_SESSION_KEY = "user-session"

/**
 * The header name resolves to jmb-user-session.
 */
private const val USER_SESSION_HEADER_KEY = "jmb-$USER_SESSION_KEY"
private const val USER_SESSION_COOKIE_KEY = "cookie"

internal class UserSessionAuthProcessor(
    private val networkSharedPreferences: NetworkSharedPreferences,
) : AuthenticationProcessor {

    /**
     * Reads the id again on every call, so a changed preference applies to the next request; for
     * example, id abc yields jmb-user-session: abc and cookie: user-session=abc.
     */
    override suspend fun getHeaders(requestUrl: HttpUrl): List<AuthHeader>? =
        networkSharedPreferences.userSessionId.takeIf { userSessionId ->
            // A blank session id produces no headers.
            userSessionId.isNotBlank()
        }?.let { userSessionId ->
            listOf(
                AuthHeader(name = USER_SESSION_HEADER_KEY, value = userSessionId),
                AuthHeader(name = USER_SESSION_COOKIE_KEY, value = "$USER_SESSION_KEY=$userSessionId"),
            )
        }
}
