package com.obdalio.bloomreach

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.firebase.FirebaseAnalyticsState
import com.obdalio.network.client.interceptor.RequestInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val AD_MOB_ID = "AD_MOB_ID_PLACEHOLDER"

/**
 * <p>
 * Adds the Bloomreach tracking query parameters (current and previous screen
 * and the br_uid_2 cookie value) to requests for whitelisted endpoints.
 * Requests for blacklisted endpoints are passed on unchanged.
 * </p>
 */
class BloomreachRequestInterceptor : RequestInterceptor, KoinComponent {

    private val accountDao: AccountDao by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url.toString()

        // hc in br_uid_2 is 2 for a logged-in account, 1 otherwise.
        val uiUri = when (accountDao.isLoggedIn) {
            true -> "2"
            false -> "1"
        }

        // Blacklist wins: a URL containing both "analytics" and a whitelisted word is sent
        // unchanged. Matching is a substring test on the full URL, query included.
        for (endpoint in endpointBlackList) {
            if (url.contains(endpoint)) {
                // do nothing for blackListed calls
                return chain.proceed(request)
            }
        }
        for (endpoint in endpointWhitelist) {
            if (url.contains(endpoint)) {
                val currentScreen = FirebaseAnalyticsState.lastKnownScreenState?.screenName?.value
                // Falls back to "homepage" when no previous screen is recorded.
                val previousScreen = FirebaseAnalyticsState.previousScreenState?.screenName?.value ?: "homepage"
                val br_uid = "&br_uid_2=uid${AD_MOB_ID}:v=app:ts=0:hc=$uiUri"
                val builder = StringBuilder(url)
                // Without an existing query, '?' starts one, so the appended parameters follow as
                // "?&current_url=...".
                if (request.url.querySize == 0) {
                    builder.append('?')
                }
                builder.append("&current_url=$currentScreen&previous_url=${previousScreen}$br_uid")
                request = request.newBuilder().url(builder.toString()).build()
                // skip checking the remaining whitelisted endpoints
                // once one matches
                break
            }
        }
        return chain.proceed(request)
    }

    companion object {
        private val endpointWhitelist = setOf("search", "cross-sell", "recipes", "categories")
        private val endpointBlackList = setOf("analytics")
    }
}
