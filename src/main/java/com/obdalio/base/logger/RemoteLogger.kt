package com.obdalio.base.logger

import android.content.Context

/**
 * Unlike logInfo and logWarning, logError declares no defaults, so every caller passes a
 * throwable, possibly null, and an attributes map explicitly.
 */
public interface RemoteLogger {
    /**
     * Initializes the remote logger system.
     *
     * @param context the application context
     */
    public fun init(context: Context)

    /**
     * Logs an error message with optional throwable and additional attributes.
     *
     * @param errorName the name of the error
     * @param throwable optional throwable associated with the error
     * @param attributes additional attributes to include with the log entry
     */
    public fun logError(
        errorName: String,
        throwable: Throwable?,
        attributes: Map<String, Any>
    )

    /**
     * Logs an informational message with optional throwable and additional attributes.
     *
     * @param message the log message
     * @param throwable optional throwable associated with the log
     * @param attributes additional attributes to include with the log entry
     */
    public fun logInfo(
        message: String,
        throwable: Throwable? = null,
        attributes: Map<String, Any> = emptyMap()
    )

    /**
     * Logs a warning message with optional throwable and additional attributes.
     *
     * @param message the warning message
     * @param throwable optional throwable associated with the warning
     * @param attributes additional attributes to include with the log entry
     */
    public fun logWarning(
        message: String,
        throwable: Throwable? = null,
        attributes: Map<String, Any> = emptyMap()
    )

    /**
     * Updates the logger configuration when user consent status changes.
     *
     * @param isConsentGiven indicating whether user has given consent for logging
     */
    public fun onConsentChanged(isConsentGiven: Boolean)

    /**
     * Called when the user type changes.
     */
    public fun onUserTypeChanged()

    /**
     * Synchronizes the user context details with the current user session.
     */
    public fun syncUserContext()

    /**
     * Clears the user context from the logger.
     */
    public fun clearUserContext()
}
