package com.obdalio.startup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.os.ConfigurationCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.getcapacitor.BridgeActivity
import com.obdalio.JumboClientApplication
import com.obdalio.base.extensions.openUrl
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.logger.Log
import com.obdalio.belgium.BelgiumWarningActivity
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.view.NavigationHomeActivity

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.getKoinScope

/**
 * This is the starting activity for Web app conditional navigation.
 * It will decide if we show the Native or Web app.
 */
class MainActivity : Activity() {

    /**
     * Resolved once on first use and then reused; the synchronized lazy ensures only one lookup
     * runs even if threads race.
     */
    private val sharedPreferences: JumboSharedPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    /**
     * Unlike sharedPreferences, this is looked up in the scope on every access.
     */
    private val analyticsAdapter: FirebaseAnalyticsAdapter
        get() = getKoinScope().get()

    fun handleWebAppDeeplink(savedInstanceState: Bundle?) {
        val intent: Intent = getIntent()
        val action: String? = intent.action
        val data: Uri? = intent.data
        // Null when the application is not a JumboClientApplication; then activity is null and the
        // BridgeActivity branches do nothing.
        val application = this.application as? JumboClientApplication
        val activity = application?.getCurrentActivity()

        // Handle URL like: "jumboapp://close-web-app"
        if (action == Intent.ACTION_VIEW && data != null) {
            // Scheme and host are compared case-insensitively; a null scheme or host never
            // matches.
            if (data.scheme.equals("jumbo", false)) {
                // This is a deep link to close the popup and open deep link url in the native app
                if (activity is BridgeActivity) {
                    // If the current activity is not a BridgeActivity, the link is dropped.
                    val urlString: String = data.toString() // convert the uri back to string
                    activity.openUrl(urlString)
                }
            } else if (data.scheme.equals("jumboapp", false) && data.host.equals("launch-web-app", false)) {
                // This is a deep link to open the web app
                // The routing in onCreate then opens the web app; the flag also sends later cold
                // starts straight to it.
                sharedPreferences.webAppEnabled = true
            } else if (data.scheme.equals("jumboapp", false) && data.host.equals("close-web-app", false)) {
                // This is a deep link to close the Web App activity
                sharedPreferences.webAppEnabled = false

                // Close the Web App activity if the activity object is available.
                if (activity is BridgeActivity) {
                    // The flag is cleared before closing, so a relaunch opens the native app.
                    activity.finish()
                }

                // Track the web app close event; the routing in onCreate then opens the native app.
                trackWebAppCloseEvent(data)
            }
        }
    }

    private fun trackWebAppCloseEvent(uri: Uri) {
        val source = uri.getQueryParameter("source") ?: "unknown"

        analyticsAdapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.LINK_CLICK,
                    action = BaseEventAction.Values.LINK,
                    category = BaseEventCategory.Values.CLICKS,
                ),
                component = BaseEventComponent.Values.BUTTON,
                eventLabel = "Wissel terug naar de oude app",
            ) {
                withAnalyticsExtra(BaseAnalyticsKey.Values.SOURCE, source)
                withAnalyticsExtra(BaseAnalyticsKey.Values.CLICK_URL, uri.toString())
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This code should run for android 12+, so we make the check to ignore the code for android 11 and below
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Runs only on API 31 and higher.
            installSplashScreen()
        }

        // Deep links are handled before the task-root check, so they still take effect when the
        // app is already running.
        handleWebAppDeeplink(savedInstanceState)

        // Make sure this is the initial launch
        if (!isTaskRoot) {
            val intent = getIntent()
            val action = intent.action
            // Only a plain launcher start is dropped here, leaving the existing task as it is.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                Log.w(
                    toString(),
                    "Main Activity is not the root.  Finishing Main Activity instead of launching."
                )
                finish()
                return
            }
        }
        // This activity only routes and never shows its own UI.
        setVisible(false)
        if (sharedPreferences.webAppEnabled) {
            val intent = Intent(this, BridgeActivity::class.java)
            startActivity(intent)
        } else {
            startActivity(NavigationHomeActivity.newIntent(this))
        }

        // The country of the first configured locale; null when there is no locale.
        val country = ConfigurationCompat.getLocales(resources.configuration)[0]?.country

        if (country == "BE" && !getKoinScope().get<JumboSharedPreferences>().neverShowBelgiumPopup) {
            // Posted 100 ms later so it is started after the home or web activity and ends on top
            // of it.
            Handler(Looper.getMainLooper()).postDelayed({
                startActivity(BelgiumWarningActivity.createIntent(this))
            }, 100)
        }

        // Every path finishes this activity, so it never stays in the back stack.
        finish()
    }
}
