// Stand-in for the Usabilla feedback SDK (com.usabilla.sdk.ubform.Usabilla); there is no feedback service behind it.
package com.usabilla.sdk.ubform

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

/**
 * Keeps what the app hands it (app id, custom variables, fragment manager). Forms and campaigns live
 * on Usabilla's servers, which this stand-in does not reach: every form load reports
 * [UsabillaFormCallback.formLoadFail], and events trigger no campaign.
 */
object Usabilla {

    private const val TAG = "Usabilla"

    private val mainHandler = Handler(Looper.getMainLooper())

    var appId: String? = null
        private set

    var isInitialized: Boolean = false
        private set

    var debugEnabled: Boolean = false
        private set

    var customVariables: Map<String, Any> = emptyMap()
        private set

    private var fragmentManager: WeakReference<FragmentManager>? = null

    @JvmStatic
    @JvmOverloads
    fun initialize(context: Context, appId: String? = null) {
        this.appId = appId
        isInitialized = true
        debug("Initialized with app id $appId")
    }

    @JvmStatic
    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    @JvmStatic
    fun setCustomVariables(variables: Map<String, Any>) {
        customVariables = variables.toMap()
    }

    /** [screenshot] and [theme] style the form; no form is ever loaded here, so both go unused. */
    @JvmStatic
    fun loadFeedbackForm(formId: String, screenshot: Bitmap?, theme: Any?, callback: UsabillaFormCallback) {
        debug("Form $formId is not available: no feedback service")
        mainHandler.post { callback.formLoadFail() }
    }

    /** Campaigns shown on events are hosted by Usabilla; none is shown. */
    @JvmStatic
    fun sendEvent(context: Context, event: String) {
        debug("Event $event (no campaign)")
    }

    @JvmStatic
    fun updateFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = WeakReference(fragmentManager)
    }

    private fun debug(message: String) {
        if (debugEnabled) Log.d(TAG, message)
    }
}
