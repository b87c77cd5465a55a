/*
 * Watches responses with status 401–403 or 503 and reads their body as a ResultError. It then
 * raises a session-clear, version-update or blocked-user event through NetworkErrorsContainer,
 * chosen by the error code. The response is always returned unchanged to the caller.
 */
package com.obdalio.network.client.interceptor

import com.obdalio.base.logger.Log
import com.obdalio.network.client.EventBannedUser
import com.obdalio.network.client.EventClearSession
import com.obdalio.network.client.EventUpdateVersion
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.client.error.NetworkErrorsContainer
import com.obdalio.network.client.error.ResultError
import com.squareup.moshi.Moshi
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response

private const val TAG = "ERROR INTERCEPTOR"

class ErrorInterceptor(
    private val networkErrorsContainer: NetworkErrorsContainer,
    private val moshi: Moshi
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Only 401, 402, 403 and 503 are inspected. Every other status passes through untouched.
        if (response.code in 401..403 || response.code == 503) {
            response.body?.source()?.let {
                // Requesting Long.MAX_VALUE buffers the whole body. Cloning the buffer lets this
                // code read it while the original bytes stay available to whoever consumes the
                // response later.
                it.request(Long.MAX_VALUE)
                val buffer = it.buffer.clone()
                val contentType = response.body?.contentType()
                // If the content type is missing or names no charset, the body is decoded as
                // UTF-8.
                val charset = contentType?.charset() ?: Charset.forName("UTF-8")
                val responseBody = buffer.readString(charset)

                var resultError: ResultError? = null
                // A body that is not valid ResultError JSON is logged here. resultError then stays
                // null, which leads to the "unknown error" log below.
                try {
                    val jsonAdapter = moshi.adapter(ResultError::class.java)
                    resultError = jsonAdapter.fromJson(responseBody)
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to parse error response", e)
                }

                if (resultError != null) {
                    // Custom, auth and blocked-user codes clear the session, and forced app or OS
                    // updates request a version update. Codes that are unrecognised or unmapped
                    // are only logged.
                    when (ErrorCode.fromString(resultError.code)) {
                        ErrorCode.CUSTOM_ERROR, ErrorCode.AUTH_ERROR, ErrorCode.BLOCKED_USER -> networkErrorsContainer.onSessionCleared.setEventValue(
                            EventClearSession(resultError)
                        )
                        ErrorCode.FORCED_UPDATE_APP, ErrorCode.FORCED_UPDATE_OS -> networkErrorsContainer.onVersionUpdate.setEventValue(
                            EventUpdateVersion(resultError)
                        )
                        // This event carries the request description and the parsed ResultError.
                        ErrorCode.BLOCKED_SUSPENDED_USER -> networkErrorsContainer.onBlockedSuspendedUser.setEventValue(
                            EventBannedUser(request.toString(), resultError)
                        )
                        else -> Log.e(TAG, "error code : ${resultError.code}")
                    }
                } else
                    Log.e(TAG, "unknown error")

            }
        }

        return response
    }
}
