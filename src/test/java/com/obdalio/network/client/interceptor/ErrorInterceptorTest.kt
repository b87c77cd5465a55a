/*
 * Checks ErrorInterceptor with real OkHttp calls whose responses come from a second interceptor
 * instead of the network, then reads the events on a DefaultNetworkErrorsContainer. Each call is
 * built from a status and a body. The tests check which status and code pairs fill the
 * session-cleared, version-update or blocked-user event with the server's fields, that the body
 * still reaches the caller unchanged, and that other pairs or non-JSON bodies raise no event.
 */
package com.obdalio.network.client.interceptor

import com.obdalio.network.client.error.DefaultNetworkErrorsContainer
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the app does with an error answer of the server - which answers clear the session, force an update or mark a
 * blocked user (the events SessionHandlerImpl turns into the error and update screens), and which pass untouched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorInterceptorTest {

    /**
     * JUnit makes a new test instance per test, so each test starts with an empty container and no
     * events carried over.
     */
    private val errors = DefaultNetworkErrorsContainer()

    /** Sends one request through ErrorInterceptor to a server that answers [status] with [body]; returns the body the caller reads. */
    private fun answer(status: Int, body: String): String {
        // ErrorInterceptor is added first so it wraps the second interceptor, which ends the chain
        // with the canned response and never opens a connection.
        val client = OkHttpClient.Builder()
            .addInterceptor(ErrorInterceptor(errors, Moshi.Builder().build()))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("status $status")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build()
        // The URL is never contacted; its path is what the suspended-user test finds in the
        // reported request. use closes the response after reading.
        return client.newCall(Request.Builder().url("https://127.0.0.1/v14/users/me").build()).execute().use { it.body!!.string() }
    }

    @Test
    fun `an expired or refused login clears the session and keeps the server's texts`() {
        val body = """{"code":"9004","title":"Log opnieuw in","message":"Je sessie is verlopen"}"""
        // The body is still fully readable by the caller after the interceptor has parsed it.
        assertEquals(body, answer(401, body))
        val cleared = errors.onSessionCleared.getEventValue()!!.resultError!!
        assertEquals("9004", cleared.code)
        assertEquals("Je sessie is verlopen", cleared.message)
        assertNull(errors.onVersionUpdate.getEventValue())
    }

    @Test
    fun `a blocked user and a custom error also clear the session`() {
        answer(403, """{"code":"7003"}""")
        assertEquals("7003", errors.onSessionCleared.getEventValue()?.resultError?.code)
        // The second answer's event replaces the first, so the message read is the 503 answer's.
        answer(503, """{"code":"9005","message":"Even geduld"}""")
        assertEquals("Even geduld", errors.onSessionCleared.getEventValue()?.resultError?.message)
    }

    @Test
    fun `an outdated app or OS asks for an update with the screen texts`() {
        answer(403, """{"code":"9003","title":"Update de app","buttonTitle":"Naar de Play Store","url":"market://details?id=app"}""")
        val update = errors.onVersionUpdate.getEventValue()!!.resultError
        assertEquals("Update de app", update.title)
        assertEquals("market://details?id=app", update.url)
        // 9002 under 403 also leads to the update event, replacing the one from 9003.
        answer(403, """{"code":"9002","title":"Update Android"}""")
        assertEquals("Update Android", errors.onVersionUpdate.getEventValue()!!.resultError.title)
        assertNull(errors.onSessionCleared.getEventValue())
    }

    @Test
    fun `a suspended user is reported with the request`() {
        answer(401, """{"code":"7004","masterEmail":"baas@example.com"}""")
        // The event carries the request as text; the check looks for the request's path in it.
        assertEquals(true, errors.onBlockedSuspendedUser.getEventValue()?.requestString?.contains("/v14/users/me"))
        assertNull(errors.onSessionCleared.getEventValue())
    }

    @Test
    fun `other statuses, other codes and unreadable bodies raise nothing`() {
        // Codes that act under one status raise nothing under another, and 401 with an unlisted
        // code raises nothing either.
        answer(400, """{"code":"9004"}""")
        answer(500, """{"code":"9003"}""")
        answer(401, """{"code":"4012"}""")
        // A non-JSON body passes through unchanged and raises no event.
        assertEquals("<html>Onderhoud</html>", answer(503, "<html>Onderhoud</html>"))
        assertNull(errors.onSessionCleared.getEventValue())
        assertNull(errors.onVersionUpdate.getEventValue())
        assertNull(errors.onBlockedSuspendedUser.getEventValue())
    }
}
