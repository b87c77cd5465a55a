/*
 * Reacts to session-level network events by clearing local session state and redirecting to an
 * update or error screen. registerErrorFactoryEvents must be called with a Context before any
 * redirect can happen, and it subscribes to account login and logout and to three network error
 * streams. Session-cleared and blocked-suspended events both go through resetApp. resetApp wipes
 * preferences, account, basket and credentials at once, then posts the checkout reset and any
 * error screen launch to the main thread. The two visibility flags live on this instance and are
 * cleared only through resetUpdate and resetError.
 */
package com.obdalio

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.analytics.SessionTrackingHelper
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.libraries.l10n.R
import com.obdalio.more.error.GeneralErrorActivity
import com.obdalio.network.client.EventClearSession
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.client.error.NetworkErrorsContainer
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.network.storage.NetworkSharedPreferences
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.services.session.SessionHandler
import com.obdalio.services.store.Store
import com.obdalio.update.UpdateActivity
import okhttp3.Cache

/**
 * Handles any kind of redirection to [GeneralErrorActivity] or [UpdateActivity].
 */

class SessionHandlerImpl(
    private val networkErrorsContainer: NetworkErrorsContainer,
    private val accountDao: AccountDao,
    private val basketRepository: BasketRepository,
    private val orderCheckoutRepository: OrderCheckoutRepository,
    private val cache: Cache,
    private val sessionTrackingHelper: SessionTrackingHelper,
    private val authenticationFactory: AuthenticationFactory,
    private val remoteLogger: RemoteLogger,
    private val networkSharedPreferences: NetworkSharedPreferences
) : SessionHandler {

    /**
     * Set after an error screen is started; only trackResetApp reads it, to skip duplicate remote
     * logging, and resetError clears it.
     */
    override var isErrorVisible = false
    /**
     * Gates the update observer so UpdateActivity starts once until resetUpdate clears the flag.
     */
    override var isUpdateVisible = false

    override fun resetUpdate() {
        isUpdateVisible = false
    }

    override fun resetError() {
        isErrorVisible = false
    }

    override fun registerErrorFactoryEvents(context: Context) {

        // Login and logout both evict every HTTP cache entry, so responses cached before the
        // account change are not served afterward.
        accountDao.addListener(object : AccountDaoListener {
            override fun onLoggedIn() {
                cache.evictAll()
            }

            override fun onLoggedOut() {
                // Delegates to onLoggedIn so logout evicts the cache the same way.
                onLoggedIn()
            }

            override fun onHomeStoreChanged(store: Store) {
            }

        })

        // Null events and events arriving while the update screen is already up are ignored.
        networkErrorsContainer.onVersionUpdate.addObserver { eventValue ->
            if (!isUpdateVisible && eventValue != null) {
                context.startActivity(
                    UpdateActivity.getStartIntent(context, eventValue.resultError)
                )
                isUpdateVisible = true
            }
        }

        networkErrorsContainer.onSessionCleared.addObserver { eventValue ->
            resetApp(eventValue, context)
        }
        // Wraps resultError in an EventClearSession so this stream shares resetApp's clearing and
        // screen selection.
        networkErrorsContainer.onBlockedSuspendedUser.addObserver {
            // The whole session is reset, and the error screen names the master account.
            resetApp(EventClearSession(it.resultError), context)
        }
    }

    /**
     * Clears the stored session state and, when the session was cleared because of an error,
     * shows the matching error screen.
     */
    private fun resetApp(eventValue: EventClearSession?, context: Context) {
        // A null event or null resultError means a plain session clear: state is wiped, but
        // nothing is logged and no screen is shown.
        val errorValue = eventValue?.resultError
        if (errorValue != null) {
            trackResetApp()
        }

        // These clears run synchronously on the calling thread, before any posted work.
        networkSharedPreferences.clear()
        accountDao.onSessionCleared()
        basketRepository.clear()
        authenticationFactory.credentialsManager.clearCredentials()

        // The checkout reset runs later on the main thread rather than on the caller's thread.
        Handler(context.mainLooper).post {
            orderCheckoutRepository.reset()
        }

        // Filled in by the when branch that also builds the intent, inside the posted lambda.
        var title: String = ""
        var subTitle: String = ""

        if (errorValue != null) {
            //Launching the error screen only when the session was cleared because of an error
            Handler(context.mainLooper).post {

                sessionTrackingHelper.trackSessionClear(errorValue, context.resources)

                // Each handled code gets its own title and subtitle. Any other code yields a null
                // intent, so for such a code the session is still cleared and tracked but no
                // screen opens.
                val intent = when (ErrorCode.fromString(errorValue.code)) {
                            ErrorCode.BLOCKED_USER -> {
                                title = context.getString(R.string.general_error_screen_error_code_7003_title)
                                subTitle = context.getString(R.string.general_error_screen_error_code_7003_subtitle)
                                Intent(context, GeneralErrorActivity::class.java)
                            }
                            ErrorCode.AUTH_ERROR -> {
                                title = context.getString(R.string.general_error_screen_title)
                                subTitle = context.getString(R.string.general_error_screen_subtitle)
                                Intent(context, GeneralErrorActivity::class.java)
                            }
                            ErrorCode.BLOCKED_SUSPENDED_USER -> {
                                title = context.getString(R.string.general_error_screen_title)
                                // Inserts masterEmail into the suspended-user subtitle format
                                // string.
                                subTitle = String.format(
                                    context.getString(R.string.general_error_screen_subtitle_error_code_7004),
                                    errorValue.masterEmail
                                )
                                Intent(context, GeneralErrorActivity::class.java)
                            }
                    ErrorCode.CUSTOM_ERROR -> {
                        title = context.getString(R.string.general_error_screen_title)
                        // Uses the server message when present, otherwise the generic subtitle.
                        subTitle = errorValue.message ?: context.getString(R.string.general_error_screen_subtitle)
                        Intent(context, GeneralErrorActivity::class.java)
                    }
                    else -> null
                }

                intent?.let {
                    intent.putExtra("title", title)
                    intent.putExtra("subTitle", subTitle)
                    // CLEAR_TASK together with NEW_TASK replaces the existing activity stack, and
                    // NEW_TASK is also required when context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    // Set only when a screen was actually started.
                    isErrorVisible = true
                }
            }
        }
    }

    /**
     * Runs for every error-driven reset before state is cleared and logs the logout error with no
     * throwable and empty attributes. It skips logging while isErrorVisible is true, for example
     * when a second error arrives before resetError.
     */
    private fun trackResetApp() {
        //don't track if the error screen is already visible
        if (isErrorVisible) return

        remoteLogger.logError(API_LOGOUT_ERROR_NAME, null, mapOf())
    }
}
