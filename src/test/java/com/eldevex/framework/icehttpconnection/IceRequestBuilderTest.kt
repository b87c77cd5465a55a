/*
 * Checks the URLs that HttpConnectionServiceImpl's request builders produce. createRequestBuilder
 * starts from the protocol and a host string that includes a version segment.
 * createRequestBuilderFullPath starts from a whole URL instead. Each test compares the builder's
 * toString with the expected URL while a Koin context with fixed build info is running.
 */
package com.eldevex.framework.icehttpconnection

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.obdalio.base.core.AppVersionInfoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The URLs the legacy HTTP stack calls, as HttpConnectionFactory sets it up (host with the API version in it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IceRequestBuilderTest {

    /**
     * The host string ends in "/v14", so every relative path is appended after that segment.
     */
    private val service = HttpConnectionServiceImpl<CafException>(NetworkProtocol.fromString("https"), "mobileapi.store.example/v14")

    @Before
    fun setUp() {
        startKoin { modules(module { single<AppVersionInfoProvider> { ReleaseBuild } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `a service path goes below the versioned host, with the query encoded`() {
        val request = service.createRequestBuilder<Any>()
            .appendEncodedPath("users/me/orders")
            .appendQueryParameter("q", "melk & kaas")
            .appendQueryParameter("offset", "0")
        // The space and the ampersand in the query value become %20 and %26, so the literal &
        // cannot split the parameter. q stays before offset, in the order added.
        assertEquals("https://mobileapi.store.example/v14/users/me/orders?q=melk%20%26%20kaas&offset=0", request.toString())
        assertEquals(HttpMethod.GET, request.method)
    }

    @Test
    fun `an appended id stays one path segment, and a full URL keeps its own query`() {
        // appendPath encodes the slash in "12/34" as %2F, keeping it one segment, while
        // appendEncodedPath takes "products" as given.
        assertEquals(
            "https://mobileapi.store.example/v14/products/12%2F34",
            service.createRequestBuilder<Any>().appendEncodedPath("products").appendPath("12/34").toString()
        )
        // The full URL's own w=2 is kept, and h=3 is added after it.
        assertEquals(
            "https://img.store.example/p.png?w=2&h=3",
            service.createRequestBuilderFullPath<Any>("https://img.store.example/p.png?w=2").appendQueryParameter("h", "3").toString()
        )
    }

    private object ReleaseBuild : AppVersionInfoProvider {
        override val version = "11.8.9"
        override val flavor = "prd"
        override val type = "release"
        override val buildNumber = 1
        override val commit = ""
        override val ciBuildNumber = ""
        override val isProductionVersion = true
    }
}
