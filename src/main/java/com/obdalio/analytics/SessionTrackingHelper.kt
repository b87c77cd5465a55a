/*
 * Sends one analytics event for each session-clearing error through the injected adapter, with the
 * raw error code as the label and a bundle of three message fields as extras. trackSessionClear
 * sets a fixed name, action and category and asks getBundleForError for the extras.
 * getBundleForError parses the code and fills title, subtitle and text, either from a fixed
 * English title plus dialog string resources or from the error's own title and message. The nested
 * enums supply the string values the adapter sends.
 */
package com.obdalio.analytics

import android.content.res.Resources
import android.os.Bundle

import androidx.core.os.bundleOf

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.libraries.l10n.R
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.client.error.ResultError

/**
 * Holds no state besides the adapter, so each call builds and sends a new event independently.
 */
class SessionTrackingHelper(
    private val tracking: FirebaseAnalyticsAdapter
) {

    /**
     * Resources is passed on each call, so the texts come from whatever configuration the caller's
     * Resources holds. error.code goes into the label unparsed, so an unrecognised code still
     * shows there even though its extras come from the generic branch.
     */
    fun trackSessionClear(
        error: ResultError,
        resources: Resources
    ) {
        tracking.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = SessionTrackingEventName.ERROR_MESSAGE,
                    action = SessionTrackingEventAction.ERROR_MESSAGE,
                    category = SessionTrackingEventCategory.ERRORS
                ),
                eventLabel = error.code,
                extras = getBundleForError(error, resources)
            )
        )
    }

    private fun getBundleForError(error: ResultError, resources: Resources): Bundle {
        // The parsed value only selects the branch. Any value other than the five constants below,
        // null included, falls to else.
        val errorCode = ErrorCode.fromString(error.code)
        return when (errorCode) {
            // Each recognised code writes the same three keys: a fixed English title, and subtitle
            // and text read from the title and text dialog strings named after that code.
            ErrorCode.BLOCKED_USER -> bundleOf()
                .withAnalyticsExtra(SessionTrackingAnalyticsKey.MESSAGE_TITLE, "blocked account")
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_SUBTITLE,
                    resources.getString(R.string.core_dialog_error_7003_title)
                )
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_TEXT,
                    resources.getString(R.string.core_dialog_error_7003_text)
                )
            ErrorCode.BLOCKED_SUSPENDED_USER -> bundleOf()
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_TITLE,
                    "sub-user inactive"
                )
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_SUBTITLE,
                    resources.getString(R.string.core_dialog_error_7004_title)
                )
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_TEXT,
                    resources.getString(R.string.core_dialog_error_7004_text)
                )
            ErrorCode.INCOMPLETE_USER -> bundleOf()
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_TITLE,
                    "sub-user incomplete"
                )
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_SUBTITLE,
                    resources.getString(R.string.core_dialog_error_7005_title)
                )
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_TEXT,
                    resources.getString(R.string.core_dialog_error_7005_text)
                )
            // AUTH_ERROR and CUSTOM_ERROR both record the title "invalid session" and differ only
            // in where their subtitle and text come from.
            ErrorCode.AUTH_ERROR -> bundleOf()
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_TITLE,
                    "invalid session"
                )
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_SUBTITLE,
                    resources.getString(R.string.core_dialog_error_9004_title)
                )
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_TEXT,
                    resources.getString(R.string.core_dialog_error_9004_text)
                )
            // Only the subtitle comes from a resource here. The text is the server-supplied
            // message, or an empty string when it is null, so the key is always present.
            ErrorCode.CUSTOM_ERROR -> bundleOf()
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_TITLE,
                    "invalid session"
                )
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_SUBTITLE,
                    resources.getString(R.string.core_dialog_error_9005_title)
                )
                .withAnalyticsExtra(SessionTrackingAnalyticsKey.MESSAGE_TEXT, error.message ?: "")
            else -> bundleOf()
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_TITLE,
                    "error"
                )
                .withAnalyticsExtra(
                    SessionTrackingAnalyticsKey.MESSAGE_SUBTITLE,
                    error.title ?: ""
                )
                .withAnalyticsExtra(SessionTrackingAnalyticsKey.MESSAGE_TEXT, error.message ?: "")
        }
    }

    /**
     * Only the value string reaches the adapter, so renaming a constant leaves the events
     * unchanged, while editing a value changes them. The name "error_message" uses an underscore,
     * but the action "error message" uses a space.
     */
    enum class SessionTrackingEventName(override val value: String) : BaseEventName {
        ERROR_MESSAGE("error_message")
    }

    enum class SessionTrackingEventCategory(override val value: String) : BaseEventCategory {
        ERRORS("errors")
    }

    enum class SessionTrackingEventAction(override val value: String) : BaseEventAction {
        ERROR_MESSAGE("error message")
    }

    /**
     * Every branch of getBundleForError writes all three keys, so each event carries title,
     * subtitle and text, with empty strings in place of null fields.
     */
    enum class SessionTrackingAnalyticsKey(override val value: String) : BaseAnalyticsKey {
        MESSAGE_TITLE("message_title"),
        MESSAGE_SUBTITLE("message_subtitle"),
        MESSAGE_TEXT("message_text")
    }
}
