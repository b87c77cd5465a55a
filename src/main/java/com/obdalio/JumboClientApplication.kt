/*
 * Sets up process-wide behaviour once per process start. It adds a process lifecycle observer
 * that, while any activity is started, listens for finished downloads and refreshes shopping list
 * details and then the home store. It registers activity callbacks in a fixed order, one of which
 * keeps the most recently started or resumed activity. It records font scale, touch exploration
 * and Extras card status as analytics user properties. It fills in the stored environment name
 * when none is saved.
 */
package com.obdalio

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.multidex.MultiDexApplication
import com.braze.BrazeActivityLifecycleCallbackListener
import com.obdalio.account.domain.dao.AccountDao
import com.eldevex.jumboclient.modules.ui.provider.DownloadReceiver
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty
import com.obdalio.network.debug.UxApiEnvironmentOverride
import com.obdalio.services.network.storage.NetworkSharedPreferences
import com.obdalio.shoppingmode.cancellation.amendorder.AmendOrderErrorsActivityLifecycleHandler
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class JumboClientApplication : MultiDexApplication() {
    /**
     * Driven by ProcessLifecycleOwner, so onStart runs when the app's first activity starts and
     * onStop after the last one stops.
     */
    class ApplicationLifecycleObserver(
        private val shoppingListRepository: ShoppingListRepository,
        private val accountDao: AccountDao,
        private val context: Context
    ) : DefaultLifecycleObserver {

        /**
         * Lazy and held in a field, so the instance that onStart registers is the same one that
         * onStop unregisters.
         */
        private val downloadReceiver: DownloadReceiver by lazy { DownloadReceiver() }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // Paired with unregisterReceiver in onStop. Unregistering a receiver that is not
            // registered throws, so the two calls must stay matched.
            ContextCompat.registerReceiver(
                context,
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )

            // The process lifecycle never reaches DESTROYED, so this scope is not cancelled when
            // the app goes to the background. The two calls run in order, and an exception from
            // retrieveDetails skips syncHomeStore.
            owner.lifecycleScope.launch {
                shoppingListRepository.retrieveDetails()

                accountDao.syncHomeStore()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            context.unregisterReceiver(downloadReceiver)
            super.onStop(owner)
        }
    }

    /**
     * Holds the application so it can write its private current-activity field.
     */
    class ActivityLiveCycleCallbackListener(private val application: JumboClientApplication) : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Set on start and resume only: MainActivity, created for a link and finished in its
            // onCreate, then still finds the activity in front (the running web app). No callback
            // clears it, so it keeps the last such activity.
        }

        override fun onActivityDestroyed(activity: Activity) {
            // No op
        }

        override fun onActivityPaused(activity: Activity) {
            // No op
        }

        override fun onActivityResumed(activity: Activity) {
            application._currentActivity = activity
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // No op
        }

        override fun onActivityStarted(activity: Activity) {
            application._currentActivity = activity
        }

        override fun onActivityStopped(activity: Activity) {
            // No op
        }
    }

    /**
     * Koin's inject() is lazy, so each dependency is resolved on first access, inside onCreate
     * after super.onCreate().
     */
    private val amendOrderErrorsActivityLifecycleHandler: AmendOrderErrorsActivityLifecycleHandler by inject()
    private val analytics: FirebaseAnalyticsTracker by inject()
    private val accountDao: AccountDao by inject()
    private val shoppingListRepository: ShoppingListRepository by inject()
    private val uxApiEnvironmentOverride: UxApiEnvironmentOverride by inject()
    private val networkSharedPreferences: NetworkSharedPreferences by inject()

    /**
     * Null until the first activity starts. None of these callbacks reset it, so it can still
     * point at an activity that has since finished.
     */
    private var _currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            ApplicationLifecycleObserver(shoppingListRepository, accountDao, this)
        )

        // Application dispatches lifecycle callbacks in registration order, so this handler runs
        // before the Braze listener and the current-activity tracker.
        registerActivityLifecycleCallbacks(amendOrderErrorsActivityLifecycleHandler)

        // Each value is read once here. Later changes during the same process are not sent again
        // from this class.
        trackFontScale()
        trackTalkback()
        trackIsJumboExtrasCustomer()
        updateSelectedEnvironment()
        registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(
                true,
                true
            )
        )
        registerActivityLifecycleCallbacks(ActivityLiveCycleCallbackListener(this))
    }

    private fun trackFontScale() {
        val fontScale = resources.configuration.fontScale
        analytics.setUserProperty(
            FirebaseUserProperty.ACCESSIBILITY_FONT_SCALE.toString(),
            fontScale.toString()
        )
    }

    private fun trackTalkback() {
        // If the service is missing or of another type, the property is left unset.
        val manager = getSystemService(ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        val isEnabled = manager.isTouchExplorationEnabled
        analytics.setUserProperty(
            FirebaseUserProperty.ACCESSIBILITY_TALKBACK_ENABLED.toString(),
            isEnabled.toString()
        )
    }

    private fun trackIsJumboExtrasCustomer() {
        val jumboExtraCardNumber = accountDao.jumboExtraCardNumber
        // For example, a null or empty card number sends "false", and any non-empty number sends
        // "true".
        analytics.setUserProperty(FirebaseUserProperty.JUMBO_EXTRAS_CUSTOMER.toString(), (!jumboExtraCardNumber.isNullOrEmpty()).toString())
    }

    private fun updateSelectedEnvironment() {
        val sourceOfTruth = uxApiEnvironmentOverride.currentEnvironment

        // Only seeds a blank stored value. For example, if the stored value is "" and the override
        // reports an environment named X, X is stored. A non-blank stored value is kept as it is.
        if (networkSharedPreferences.currentEnvironment.isBlank()) {
            networkSharedPreferences.currentEnvironment = sourceOfTruth.name
        }
    }

    /**
     * Returns null if no activity has started yet.
     */
    fun getCurrentActivity() = _currentActivity
}
