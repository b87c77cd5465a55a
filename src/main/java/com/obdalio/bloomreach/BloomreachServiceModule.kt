/*
 * Registers the Bloomreach singletons with Koin: the repository, the Retrofit service, the pixel
 * tracker and the request interceptor, each resolving its dependencies from the same container.
 */
package com.obdalio.bloomreach

import com.google.firebase.analytics.FirebaseAnalytics
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.firebase.AnalyticsInterceptor
import com.obdalio.network.client.createWebService
import com.obdalio.network.client.interceptor.RequestInterceptor
import com.obdalio.services.network.config.NetworkConfig
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.dsl.bind
import org.koin.dsl.module

val bloomreachServiceModule = module {

    single<BloomreachRepository> {
        BloomreachRepository(get())
    }

    single {
        val client = get<OkHttpClient>()
        val moshi = get<Moshi>()
        // Relative paths such as "search" in BloomreachService resolve against this base URL.
        val baseUrl = get<NetworkConfig>().bloomreachURL
        createWebService(client, moshi, baseUrl, BloomreachService::class.java)
    }

    // With bind, this single instance is also returned where an AnalyticsInterceptor is requested.
    single {
        BloomreachPixelTracker(
            get<FirebaseAnalytics>(),
            get<BloomreachRepository>(),
            get<AccountDao>()
        )
    } bind AnalyticsInterceptor::class

    // Also bound as RequestInterceptor, so it is returned where that type is requested.
    single {
        BloomreachRequestInterceptor()
    } bind RequestInterceptor::class
}
