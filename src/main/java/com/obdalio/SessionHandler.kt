/*
 * Connects account and network-error events to app-wide reactions. On login or logout it empties
 * the HTTP cache. On a version-update event it opens the update screen once. On a session-cleared
 * event it wipes account, basket, credentials and checkout state, and shows a full-screen error
 * page when the event carries an error. registerErrorFactoryEvents must be called to attach these
 * listeners, and every callback uses the context passed to it. updateActivityLaunched is the only
 * mutable state, and banned-user events only clear the account session.
 */
package com.obdalio

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.ads.R
import com.obdalio.analytics.SessionTrackingHelper
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.more.error.GeneralErrorActivity
import com.obdalio.network.client.EventBannedUser
import com.obdalio.network.client.EventClearSession
import com.obdalio.network.client.EventUpdateVersion
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.client.error.NetworkErrorsContainer
import com.obdalio.network.core.Observer
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.services.store.Store
import com.obdalio.update.UpdateActivity
import okhttp3.Cache

class SessionHandler(
    private val networkErrorsContainer: NetworkErrorsContainer,
    private val accountDao: AccountDao,
    private val basketRepository: BasketRepository,
    private val orderCheckoutRepository: OrderCheckoutRepository,
    private val cache: Cache,
    private val sessionTrackingHelper: SessionTrackingHelper,
    private val authenticationFactory: AuthenticationFactory,
    private val remoteLogger: RemoteLogger
) {

    /**
     * Set once the update screen has been started and never reset here, so later version-update
     * events are ignored for the life of this instance.
     */
    private var updateActivityLaunched = false

    fun registerErrorFactoryEvents(context: Context) {
        accountDao.addListener(object : AccountDaoListener {
            override fun onLoggedIn() {
                cache.evictAll()
            }

            // Logout reuses the login handler, so both evict every cached HTTP response and
            // nothing cached under the previous session is reused.
            override fun onLoggedOut() {
                onLoggedIn()
            }

            override fun onHomeStoreChanged(store: Store) {
            }
        })

        networkErrorsContainer.onVersionUpdate.addObserver(object : Observer<EventUpdateVersion> {
            override fun notify(version: EventUpdateVersion) {
                // Only the first event starts UpdateActivity; the flag is set after startActivity
                // returns.
                if (!updateActivityLaunched && version != null) {
                    val startIntent =
                        UpdateActivity.getStartIntent(context, version.resultError)
                    context.startActivity(startIntent)
                    updateActivityLaunched = true
                }
            }
        })
        networkErrorsContainer.onSessionCleared.addObserver(object :
            Observer<EventClearSession> {
            override fun notify(session: EventClearSession) {
                resetApp(session, context)
            }
        })

        networkErrorsContainer.onBlockedSuspendedUser.addObserver(object :
            Observer<EventBannedUser> {
            // Unlike a session-cleared event, this only clears the account session: basket,
            // credentials and checkout stay as they are and no screen is shown.
            override fun notify(user: EventBannedUser) {
                accountDao.onSessionCleared()
            }
        })
    }

    /**
     * State is cleared in order: account, basket, then credentials, all on the calling thread. The
     * checkout reset is posted to the main looper, so it runs later on the main thread. A null
     * event or a null resultError leaves the app reset without logging or any screen.
     */
    private fun resetApp(eventValue: EventClearSession?, context: Context) {
        accountDao.onSessionCleared()
        basketRepository.clear()
        authenticationFactory.credentialsManager.clearCredentials()
        Handler(context.mainLooper).post { orderCheckoutRepository.reset() }

        // Posting runs the resource lookups and startActivity on the main thread, whichever thread
        // delivered the event.
        eventValue?.resultError?.let { error ->
            trackResetApp()
            Handler(context.mainLooper).post {
                var errorTitle = ""
                var errorSubTitle = ""
                val resources = context.resources
                sessionTrackingHelper.trackSessionClear(error, resources)
                var intent: Intent? = null
                // Each known code picks a title and subtitle. Any other code leaves intent null,
                // so nothing is started, although trackSessionClear has already run.
                when (ErrorCode.fromString(error.code)) {
                    ErrorCode.BLOCKED_USER -> {
                        errorTitle =
                            context.getString(R.string.general_error_screen_error_code_7003_title)
                        errorSubTitle =
                            context.getString(R.string.general_error_screen_error_code_7003_subtitle)
                        intent = Intent(context, GeneralErrorActivity::class.java)
                    }

                    ErrorCode.BLOCKED_SUSPENDED_USER -> {
                        errorTitle = context.getString(R.string.general_error_screen_title)
                        // The 7004 subtitle template is filled with the error's masterEmail.
                        errorSubTitle = String.format(
                            context.getString(R.string.general_error_screen_subtitle_error_code_7004),
                            error.masterEmail
                        )
                        intent = Intent(context, GeneralErrorActivity::class.java)
                    }

                    ErrorCode.AUTH_ERROR -> {
                        errorTitle = context.getString(R.string.general_error_screen_title)
                        errorSubTitle = context.getString(R.string.general_error_screen_subtitle)
                        intent = Intent(context, GeneralErrorActivity::class.java)
                    }

                    ErrorCode.CUSTOM_ERROR -> {
                        errorTitle = context.getString(R.string.general_error_screen_title)
                        // The server's message is shown when present, otherwise the generic
                        // subtitle.
                        errorSubTitle =
                            error.message ?: context.getString(R.string.general_error_screen_subtitle)
                        intent = Intent(context, GeneralErrorActivity::class.java)
                    }

                    else -> {}
                }
                intent?.let {
                    it.putExtra(
                        "title",
                        errorTitle
                    )
                    it.putExtra(
                        "subTitle",
                        errorSubTitle
                    )
                    // NEW_TASK lets the activity start from a non-Activity context. CLEAR_TASK
                    // removes the existing task, so the error page becomes the only screen.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    context.startActivity(it)
                }
            }
        }
    }

    /**
     * Logs a fixed "API_LOGOUT_ERROR" entry with no throwable and no attributes, once for each
     * reset whose event carries an error.
     */
    private fun trackResetApp() {
        remoteLogger.logError(
            "API_LOGOUT_ERROR",
            null,
            emptyMap()
        )
    }
}
