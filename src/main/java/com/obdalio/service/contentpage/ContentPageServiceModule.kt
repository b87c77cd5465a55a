/*
 * Registers Koin singletons for the content page web service, a Moshi adapter factory and two
 * content repositories. The web service is built from the shared OkHttp client, the Moshi instance
 * and the UX API base URL in NetworkConfig.
 */
package com.obdalio.service.contentpage

import com.obdalio.network.client.createWebService
import com.obdalio.service.contentpage.api.ContentPageObjectAdapter
import com.obdalio.service.contentpage.api.ContentPageService
import com.obdalio.service.frontendcontentpage.FrontendContentRepository
import com.obdalio.services.network.config.NetworkConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val contentPageServiceModule = module {

    single<ContentPageService> {
        val okHttpClient: OkHttpClient = get()
        val moshi: Moshi = get()
        val networkConfig: NetworkConfig = get()
        val uxEndpoint = networkConfig.uxApiBaseUrl

        createWebService(okHttpClient, moshi, uxEndpoint, ContentPageService::class.java)
    }

    // Bound as JsonAdapter.Factory so that it can also be resolved under that type.
    single { ContentPageObjectAdapter.FACTORY } bind JsonAdapter.Factory::class

    single { ContentPageRepository() }

    single {
        FrontendContentRepository(
            get(),
            get(),
            get(),
            get(),
            get(named("FrontendContentPageResponseAdapter")),
            get(),
        )
    }
}
