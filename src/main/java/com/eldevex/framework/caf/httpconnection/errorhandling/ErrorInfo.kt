/*
 * Builds the title, message, button labels and icon for an error dialog from a CafException, all
 * filled in once during construction. The init block picks a handler by the exception's type, and
 * each handler writes the public fields directly. Server errors get only an OK button and an icon
 * here, then the ErrorAdapter resolved from Koin completes the object through mapError(this,
 * context). An unknown type throws in debug builds; otherwise every text field stays null and
 * imageResourceId stays 0.
 */
package com.eldevex.framework.caf.httpconnection.errorhandling

import android.content.Context
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.UnsupportedResultErrorException
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.libraries.l10n.R
import org.koin.java.KoinJavaComponent.get

class ErrorInfo(context: Context, val exception: CafException) {

    @JvmField
    var errorTitle: String? = null
    @JvmField
    var errorMessage: String? = null
    @JvmField
    var positiveButtonText: String? = null
    @JvmField
    var negativeButtonText: String? = null
    /**
     * Drawable resource id for the dialog icon; 0 means no handler set one, which is what an
     * unhandled exception type leaves.
     */
    @JvmField
    var imageResourceId = 0

    init {
        when (exception.type) {
            IceException.IceExceptionType.SERVER -> handleServerError(context, exception)
            IceException.IceExceptionType.CLIENT -> handleClientError(context, exception)
            IceException.IceExceptionType.NETWORK -> handleNetworkError(context, exception)
            else -> {
                // The debug flag is looked up from Koin at construction time, so Koin must already
                // hold an AppVersionInfoProvider when an ErrorInfo is built.
                if (get<AppVersionInfoProvider>(AppVersionInfoProvider::class.java).isDebugEnabled()) {
                    throw UnsupportedResultErrorException("Unsupported IceExceptionType: ${exception.type}")
                }
            }
        }
    }

    private fun handleServerError(context: Context, e: CafException) {
        positiveButtonText = context.getString(R.string.core_button_ok)
        imageResourceId = com.obdalio.libraries.resources.R.drawable.core_icon_general_error

        // Runs after the defaults above, so anything the adapter writes to this object replaces
        // them.
        get<ErrorAdapter>(ErrorAdapter::class.java).mapError(this, context)
    }

    private fun handleClientError(context: Context, e: CafException) {
        errorTitle = context.getString(R.string.core_dialog_errorGenericTitle)
        // Debug builds append the cause's message after a space, for example generic text plus "
        // timeout"; with no cause nothing is appended, and release builds never show it.
        errorMessage = if (get<AppVersionInfoProvider>(AppVersionInfoProvider::class.java).isDebugEnabled()) {
            context.getString(R.string.core_dialog_errorGenericText) +
                    if (e.cause != null) { " ${e.cause?.message}" } else { "" }

        } else context.getString(R.string.core_dialog_errorGenericText)
        positiveButtonText = context.getString(R.string.core_button_ok)
        negativeButtonText = context.getString(R.string.core_button_retry)
        imageResourceId = com.obdalio.libraries.resources.R.drawable.core_icon_general_error

        // Error code 501 overrides every field set above with the no-connection texts and icon,
        // and the negative button becomes a settings button instead of retry.
        if (e.errorCode == 501) {
            errorTitle = context.getString(R.string.core_dialog_errorNetworkTitle_android)
            errorMessage = context.getString(R.string.core_dialog_errorNetworkText_android)

            negativeButtonText = context.getString(R.string.core_button_errorSettings_android)
            positiveButtonText = context.getString(R.string.core_button_ok)
            imageResourceId = com.obdalio.libraries.resources.R.drawable.core_icon_no_connection
        }
    }

    private fun handleNetworkError(context: Context, e: CafException) {
        errorTitle = context.getString(R.string.core_dialog_errorInternetTitle)
        errorMessage = context.getString(R.string.core_dialog_errorInternetText)
        positiveButtonText = context.getString(R.string.core_button_ok)
        negativeButtonText = context.getString(R.string.core_button_retry)
        imageResourceId = com.obdalio.libraries.resources.R.drawable.core_icon_no_connection
    }
}
