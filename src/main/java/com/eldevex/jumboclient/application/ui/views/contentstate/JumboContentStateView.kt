/*
 * A ContentStateView that switches between content, busy, empty and error layouts and fills in the
 * text and images of the empty and error layouts. The constructor passes the error, loading and
 * empty layouts to the parent. When the exception carries the maintenance-mode code, the error
 * state turns the retry button into a read-more link that opens a web page. Otherwise the retry
 * button calls the listener stored by setContentListener. The click handler reads that field at
 * click time, so the listener may be set before or after the error state is shown.
 */
package com.eldevex.jumboclient.application.ui.views.contentstate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.obdalio.legacy_uicomponent.R
import com.obdalio.network.client.error.ErrorCode

class JumboContentStateView : ContentStateView, JumboContentStateInterface {
    /**
     * Stays null until setContentListener is called, and while it is null a retry click does
     * nothing.
     */
    private var contentStateListener: JumboContentStateInterface.ContentStateListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs,
        R.layout.caf_error_view,
        com.obdalio.uicomponent.R.layout.loading_layout,
        R.layout.caf_empty_state_view
    )

    override fun setEmptyState(emptyString: String) {
        setState(ContentState.EMPTY)
        // Uses a hard cast, so this throws if the empty layout lacks a TextView with this id. The
        // two-argument overload uses safe casts instead.
        val emptyTxt = emptyView.findViewById<View>(R.id.txt_empty_message) as TextView
        emptyTxt.text = emptyString
    }

    override fun setEmptyState(emptyString: String, resId: Int) {
        setState(ContentState.EMPTY)
        val emptyTxt = emptyView.findViewById<View>(R.id.txt_empty_message) as? TextView
        emptyTxt?.text = emptyString
        // A resId of zero or less leaves whatever image the empty view already shows.
        if (resId > 0) {
            val emptyImage = emptyView.findViewById<View>(R.id.img_empty) as? ImageView
            emptyImage?.setImageResource(resId)
        }
    }

    override fun setErrorState(e: CafException) {
        // Without an error view, only the state switch at the end happens.
        if (errorView != null) {
            var errorText: TextView? = null
            var errorImage: ImageView? = null
            var retryButton: TextView? = null
            errorText = errorView.findViewById<View>(R.id.txt_error) as TextView?
            errorImage = errorView.findViewById<View>(R.id.img_error) as ImageView?
            retryButton = errorView.findViewById<View>(R.id.btn_retry) as TextView?
            val context: Context? = errorView.context
            val shouldShowMaintenanceMode = ErrorCode.MAINTENANCE_MODE.errorCode == e.resultError.code
            if (retryButton != null) {
                // If context is null, neither branch runs, and the button keeps the text and icon
                // from an earlier call.
                if (shouldShowMaintenanceMode && context != null) {
                    retryButton.setCompoundDrawablesWithIntrinsicBounds(
                        com.obdalio.libraries.resources.R.drawable.ic_old_externallink, 0, 0, 0
                    )
                    retryButton.text =
                        context.getString(com.obdalio.libraries.l10n.R.string.error_state_read_more)
                } else if (context != null) {
                    retryButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    retryButton.text =
                        context.getString(com.obdalio.libraries.l10n.R.string.core_button_retry)
                }
                // Replaces any earlier click listener and captures this error's maintenance flag,
                // so each setErrorState call binds the button again.
                retryButton.setOnClickListener {
                    if (shouldShowMaintenanceMode && context != null) {
                        // Opens the page through an ACTION_VIEW intent built from the action
                        // string and the parsed URI.
                        context.startActivity(
                            Intent(
                                "android.intent.action.VIEW", Uri.parse(
                                    "https://www.store.example/service/onderhoud"
                                )
                            )
                        )
                    } else {
                        contentStateListener?.onRetry()
                    }
                }
            }
            // ErrorInfo derives the message and image resource shown below from the exception.
            val errorInfo = ErrorInfo(errorView.context, e)
            if (errorText != null) {
                errorText.text = errorInfo.errorMessage
            }
            if (errorImage != null) {
                errorImage.setImageResource(errorInfo.imageResourceId)
            }
        }
        // Switches to the error state after the views are filled, and does so whether or not an
        // error view exists.
        setState(ContentState.ERROR)
    }

    override fun setContentListener(contentStateListener: JumboContentStateInterface.ContentStateListener?) {
        this.contentStateListener = contentStateListener
    }

    override fun setBusyState() {
        setState(ContentState.BUSY)
    }

    override fun setContentState() {
        setState(ContentState.CONTENT)
    }
}
