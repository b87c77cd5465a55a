/*
 * After each response, takes the user session id that NetworkSessionRetriever extracts from it. If
 * the stored id is blank, it saves the new one and tells RemoteLogger that the user type changed.
 */
package com.obdalio.network.client.interceptor

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.network.client.NetworkSessionRetriever
import com.obdalio.services.network.storage.NetworkSharedPreferences
import okhttp3.Interceptor
import okhttp3.Response

class ProcessResultInterceptor(
    private val sharedPreferences: NetworkSharedPreferences,
    private val networkSessionRetriever: NetworkSessionRetriever,
    private val remoteLogger: RemoteLogger
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())


        networkSessionRetriever.extractUserSessionId(response)?.let { currentUserSessionId ->
            currentUserSessionId.takeIf {
                // A stored id that is not blank is never overwritten, so only the first id seen
                // after the stored value becomes blank is saved.
                sharedPreferences.userSessionId.isBlank()
            }?.let {
                sharedPreferences.userSessionId = it
                remoteLogger.onUserTypeChanged()
            }
        }

        return response
    }
}
