/*
 * Runs the connection service against a small HttpServer on loopback. Tests queue canned answers,
 * and the server handler pops one per request in order and records the token header each request
 * carried. get() sends one request and reads its body as a ResultError. Koin supplies Moshi, the
 * errors container, a bot manager, a logged-out authentication engine and build info, and Firebase
 * is initialised first. The container is kept in a field so tests can read the session-cleared and
 * version-update events it receives.
 */
package com.eldevex.jumboclient.application.httpnetwork

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException.IceExceptionType
import com.eldevex.framework.icehttpconnection.HttpConnectionServiceImpl
import com.eldevex.framework.icehttpconnection.NetworkProtocol
import com.eldevex.framework.icehttpconnection.impl.serializer.MoshiInputSerializer
import com.google.firebase.FirebaseApp
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.botmanager.BotManager
import com.obdalio.network.client.error.DefaultNetworkErrorsContainer
import com.obdalio.network.client.error.NetworkErrorsContainer
import com.obdalio.network.client.error.ResultError
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.zip.GZIPOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import com.obdalio.services.network.interceptor.AuthHeader
import com.obdalio.services.network.interceptor.AuthenticationEngine
import okhttp3.HttpUrl
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The legacy HTTP stack the current app still uses through JumboClassWiring: the server's error JSON becomes a
 * CafException, the X-jumbo-token session is kept from responses and sent again, and error codes clear the session or
 * ask for an update. Runs against a small HTTP server on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JumboHttpConnectionServiceTest {

    /**
     * Holds the body as raw bytes so a gzipped body can be sent as well as JSON text.
     */
    private class Answer(val status: Int, val body: ByteArray, val headers: Map<String, String> = emptyMap())

    /**
     * removeFirst on an empty deque throws, so each test must queue exactly one answer per request
     * it makes.
     */
    private val answers = ArrayDeque<Answer>()
    /**
     * Holds the token header of each request in arrival order, null when a request sent none.
     */
    private val sentTokens = mutableListOf<String?>()
    private lateinit var server: HttpServer
    private lateinit var errors: NetworkErrorsContainer
    private lateinit var service: JumboHttpConnectionService

    @Before
    fun setUp() {
        val app: Application = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        errors = DefaultNetworkErrorsContainer()
        startKoin {
            androidContext(app)
            modules(module {
                single { Moshi.Builder().build() }
                single { errors }
                single<BotManager> { NoBotManager }
                single<AuthenticationEngine> { object : AuthenticationEngine { override suspend fun getAuthHeaders(requestUrl: HttpUrl): List<AuthHeader>? = null } } // logged out
                single<AppVersionInfoProvider> { ReleaseBuild }
            })
        }
        // Port 0 lets the system choose a free port, which is read back from server.address when
        // the service is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                sentTokens += exchange.requestHeaders.getFirst("X-jumbo-token")
                val answer = answers.removeFirst()
                answer.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
                // The declared length is the byte size of the body, which for the gzip case is the
                // compressed size.
                exchange.sendResponseHeaders(answer.status, answer.body.size.toLong())
                exchange.responseBody.use { it.write(answer.body) }
            }
            start()
        }
        // The base is the loopback address, the chosen port and /v14, so get("basket") reaches
        // /v14/basket on this server.
        service = JumboHttpConnectionService(app, HttpConnectionServiceImpl(NetworkProtocol.HTTP_PUBLIC, "127.0.0.1:${server.address.port}/v14"))
    }

    @After
    fun tearDown() {
        server.stop(0)
        stopKoin()
    }

    private fun answer(status: Int, json: String, headers: Map<String, String> = emptyMap()) =
        answers.add(Answer(status, json.toByteArray(), headers))

    /**
     * The Moshi serializer for ResultError is what turns a 200 body into the returned value.
     */
    private fun get(path: String): ResultError? = service.doRequest(
        service.createRequestBuilder<ResultError>().appendEncodedPath(path).setInputSerializer(MoshiInputSerializer(ResultError::class.java))
    )

    /**
     * assertThrows both checks that a CafException is thrown and returns it for the caller's own
     * checks.
     */
    private fun failing(path: String): CafException = assertThrows(CafException::class.java) { get(path) }

    @Test
    fun `a server error answer becomes a SERVER CafException carrying the HTTP status and the error JSON, also gzipped`() {
        answer(400, """{"code":"4020","message":"Vol"}""")
        failing("basket").let {
            assertEquals(IceExceptionType.SERVER, it.type)
            assertEquals(400, it.errorCode)
            assertEquals(ResultError(code = "4020", message = "Vol"), it.resultError)
        }

        // use closes the gzip stream before toByteArray, so the compressed data is complete. The
        // Content-Encoding header marks the body as gzip.
        val zipped = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write("""{"code":"5001"}""".toByteArray()) } }
        answers.add(Answer(500, zipped.toByteArray(), mapOf("Content-Encoding" to "gzip")))
        assertEquals("5001", failing("basket").resultError.code)
    }

    @Test
    fun `a successful answer is read with the request's serializer`() {
        answer(200, """{"code":"ok","title":"Welkom"}""")
        assertEquals(ResultError(code = "ok", title = "Welkom"), get("users/me"))
    }

    @Test
    fun `a successful answer that does not fit the expected JSON is a CLIENT error 5004`() {
        // code is a string in ResultError, so an array there cannot be read. The test expects
        // CLIENT 5004 rather than a SERVER error.
        answer(200, """{"code":["ok"]}""")
        failing("users/me").let {
            assertEquals(IceExceptionType.CLIENT, it.type)
            assertEquals(5004, it.errorCode)
        }
    }

    @Test
    fun `the session token of a response is sent on the next requests, and a blocked user clears it`() {
        answer(200, "{}", mapOf("X-jumbo-token" to "token-1", "X-jumbo-store" to "3300"))
        get("users/login")
        assertEquals("token-1", service.getSessionFromPreferences())
        assertEquals("3300", service.getStoreFromPreferences())

        answer(403, """{"code":"7003"}""")
        failing("basket")
        // The login request had no stored token, so it sent none (null, mapped to ""). The second
        // request carried token-1 from the login response.
        assertEquals(listOf("", "token-1"), sentTokens.map { it.orEmpty() })
        assertNull(service.getSessionFromPreferences())
        assertNull(service.getStoreFromPreferences())
        // The cleared-session event carries the CafException, whose resultError code shows which
        // answer cleared the session.
        assertEquals("7003", errors.onSessionCleared.getEventValue()?.resultError?.code)
    }

    @Test
    fun `a suspended user keeps the session when logging in fails, but loses it on any other call`() {
        answer(200, "{}", mapOf("X-jumbo-token" to "token-1"))
        get("users/me")
        answer(403, """{"code":"7004"}""")
        // The same 7004 code keeps the session on users/login but clears it on basket, so the
        // request path decides.
        failing("users/login")
        assertEquals("token-1", service.getSessionFromPreferences())

        answer(403, """{"code":"7004"}""")
        failing("basket")
        assertNull(service.getSessionFromPreferences())
    }

    @Test
    fun `a forced-update code raises the version-update event and keeps the session`() {
        answer(200, "{}", mapOf("X-jumbo-token" to "token-1"))
        get("users/me")
        answer(400, """{"code":"9003","message":"Update de app"}""")
        failing("configuration")
        assertEquals("Update de app", errors.onVersionUpdate.getEventValue()?.resultError?.message)
        assertEquals("token-1", service.getSessionFromPreferences())
    }

    @Test
    fun `no answer at all is a CLIENT error, with code 501 when the device is offline`() {
        // With the server stopped there is no HTTP status at all, and the test expects CLIENT with
        // code -1.
        server.stop(0)
        failing("basket").let {
            assertEquals(IceExceptionType.CLIENT, it.type)
            assertEquals(-1, it.errorCode)
        }
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the same failed request reports 501 instead of -1.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(501, failing("basket").errorCode)
    }

    /**
     * Never asks for a sensor-data header and has no sensor data, so requests carry no such
     * header.
     */
    private object NoBotManager : BotManager {
        override fun initialize(application: Application) = Unit
        override fun shouldAddSensorDataHeaderForEndpoint(method: String, path: String) = false
        override fun getSensorData() = ""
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
