/*
 * Checks which title, message, button texts and image ErrorInfo picks for a CafException. A Koin
 * context supplies an ErrorAdapter and fixed build info. Expected strings are read from the same
 * string resources through the application context, so the tests follow the resource text rather
 * than fixed wording. shown() flattens a dialog into title, message, positive text and negative
 * text.
 */
package com.eldevex.framework.caf.httpconnection.errorhandling

import android.app.Application
import com.eldevex.framework.caf.error.adapter.JumboErrorAdapter
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException.IceExceptionType
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.libraries.l10n.R
import com.obdalio.network.client.error.ResultError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.obdalio.libraries.resources.R as Images

/** The legacy error dialog contents: what a CafException (server code, no connection, ...) shows to the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorInfoTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Koin is started per test and stopped in tearDown, because calling startKoin while a
        // context is still running throws.
        startKoin {
            modules(module {
                single<ErrorAdapter> { JumboErrorAdapter() }
                single<AppVersionInfoProvider> { ReleaseBuild }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun text(id: Int) = context.getString(id)

    /**
     * Every server-code case uses HTTP status 400, so only the ResultError's code and message
     * steer which texts appear.
     */
    private fun serverError(code: String?, message: String? = null) =
        ErrorInfo(context, CafException(ResultError(code = code, message = message), 400))

    private fun ErrorInfo.shown() = listOf(errorTitle, errorMessage, positiveButtonText, negativeButtonText)

    @Test
    fun `a known server code shows its own title and text with an OK button`() {
        // 4020 has its own resource texts, so the server's message "ignored" must not show, and
        // there is no negative button.
        val info = serverError("4020", "ignored")
        assertEquals(
            listOf(text(R.string.checkout_dialog_error_4020_title), text(R.string.checkout_dialog_error_4020_text), text(R.string.core_button_ok), null),
            info.shown()
        )
        assertEquals(Images.drawable.core_icon_general_error, info.imageResourceId)
    }

    @Test
    fun `the minimum order value error shows the server's message under the local title`() {
        // For 4044 the title comes from resources but the message is the server's text verbatim.
        assertEquals(
            listOf(text(R.string.checkout_dialog_error_4044_title), "Minimaal 50 euro"),
            serverError("4044", "Minimaal 50 euro").shown().take(2)
        )
    }

    @Test
    fun `an invalid coupon offers a retry`() {
        // 4061 shows the screen title with the label resource numbered 4051, and offers Retry
        // where 4020 offers OK.
        assertEquals(
            listOf(text(R.string.core_dialog_error_screenTitle), text(R.string.checkout_label_error_4051), text(R.string.core_button_retry), null),
            serverError("4061").shown()
        )
    }

    @Test
    fun `an unlisted server code shows the server's message, or the generic texts when there is none`() {
        // A code without its own texts shows the server's message. With both code and message
        // null, the generic title and text appear.
        assertEquals("Er ging iets mis bij de kassa", serverError("4999", "Er ging iets mis bij de kassa").errorMessage)
        assertEquals(
            listOf(text(R.string.core_dialog_errorGenericTitle), text(R.string.core_dialog_errorGenericText)),
            serverError(null).shown().take(2)
        )
    }

    @Test
    fun `a client error offers a retry, and without connection it points to the settings`() {
        // A CLIENT error with code -1 and an IOException cause gets the generic texts plus OK and
        // Retry.
        assertEquals(
            listOf(text(R.string.core_dialog_errorGenericTitle), text(R.string.core_dialog_errorGenericText), text(R.string.core_button_ok), text(R.string.core_button_retry)),
            ErrorInfo(context, CafException(IceExceptionType.CLIENT, -1, java.io.IOException("reset"))).shown()
        )
        // The no-internet code turns the client case into network texts, a settings button and the
        // no-connection icon.
        val offline = ErrorInfo(context, CafException(IceExceptionType.CLIENT, ErrorCodes.CLIENT_NO_INTERNET_CONNECTION_AVAILABLE))
        assertEquals(
            listOf(text(R.string.core_dialog_errorNetworkTitle_android), text(R.string.core_dialog_errorNetworkText_android), text(R.string.core_button_ok), text(R.string.core_button_errorSettings_android)),
            offline.shown()
        )
        assertEquals(Images.drawable.core_icon_no_connection, offline.imageResourceId)
    }

    @Test
    fun `a network error shows the no-internet texts`() {
        // A NETWORK type gets the internet texts, which are separate resources from the client
        // offline case's network texts.
        assertEquals(
            listOf(text(R.string.core_dialog_errorInternetTitle), text(R.string.core_dialog_errorInternetText), text(R.string.core_button_ok), text(R.string.core_button_retry)),
            ErrorInfo(context, CafException(IceExceptionType.NETWORK, -1)).shown()
        )
    }

    /**
     * Constant build info for Koin, so no result depends on the build that runs the test.
     */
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
