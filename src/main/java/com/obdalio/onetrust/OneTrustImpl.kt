/*
 * Wraps the headless consent SDK behind the OneTrust interface. initialise starts the SDK, tracks
 * progress in state and reports the result to state observers. A broadcast receiver pushes the
 * consented categories to consent observers whenever the SDK announces a change. The banner and
 * the preference center open only after a successful start. Each user decision made in them is
 * sent to analytics with the consented category ids and subgroup ids, and the subgroup ids come
 * from parsing the SDK's preference-center data.
 */
package com.obdalio.onetrust

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.obdalio.onetrust.analytics.OneTrustAnalytics
import com.obdalio.onetrust.banner.OneTrustBannerBottomSheetDialogFragment
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse

internal class OneTrustImpl(
    private val sdk: OTPublishersHeadlessSDK,
    private val oneTrustJsonParser: OneTrustJsonParserHelper,
    private val analytics: OneTrustAnalytics
) : OneTrust {

    /**
     * Goes from NOT_INITIALISED to INITIALISING in initialise, then to INITIALISE_SUCCESSFUL or
     * INITIALISE_FAILED in the SDK callback. Nothing sets it back to NOT_INITIALISED.
     */
    private var state: OneTrust.InitialisationState =
        OneTrust.InitialisationState.NOT_INITIALISED

    /**
     * Observers stay registered across restarts, so each is called again on every later success or
     * failure until it is removed.
     */
    private val stateObservers: MutableList<OneTrustInitialiseObserver> = mutableListOf()

    private val categoryConsentObservers: MutableList<OneTrustCategoriesChangedObserver> =
        mutableListOf()

    private var onUserAcceptsOrRejectsCookiesReference: (() -> Unit)? = null

    /**
     * Set once the preference-center listener has been added, so later calls only swap the stored
     * callback.
     */
    private var preferenceCenterListenerAdded = false

    override val initializationSucceed: Boolean
        get() = state == OneTrust.InitialisationState.INITIALISE_SUCCESSFUL

    /**
     * Any consent status above zero counts as given. Before a successful start this is false
     * without asking the SDK, because && stops early.
     */
    override val isTrackingProfilingConsented: Boolean
        get() =
            state == OneTrust.InitialisationState.INITIALISE_SUCCESSFUL
                    && sdk.getConsentStatusForGroupId(Category.TRACKING_PROFILING.id) > 0

    override val bannerData
        get() = sdk.bannerData

    override fun initialise(application: Application) {
        // Only a call made while a start is still running returns early. After a success or a
        // failure, calling this again restarts the SDK. The receiver is registered only once.
        if (state == OneTrust.InitialisationState.INITIALISING) return
        // Read before state changes, since after the next line a first start can no longer be told
        // apart from a restart.
        val firstStart = state == OneTrust.InitialisationState.NOT_INITIALISED
        state = OneTrust.InitialisationState.INITIALISING

        OTPublishersHeadlessSDK.enableOTSDKLog(2)
        if (firstStart) registerBroadcastReceiver(application)

        // The result arrives only through the callback, so state stays INITIALISING until
        // onSuccess or onFailure runs.
        sdk.startSDK(
            "cdn.cookielaw.org",
            application.getString(com.obdalio.libraries.l10n.R.string.onetrust_domain_id),
            "nl",
            createOtSdkParams(),
            object : OTCallback {
                // Consent observers get the categories here as well as from the receiver, so they
                // see the consent loaded by this start.
                override fun onSuccess(response: OTResponse) {
                    state = OneTrust.InitialisationState.INITIALISE_SUCCESSFUL
                    stateObservers.forEach { it.onInitialised() }
                    categoryConsentObservers.forEach {
                        it.onCategoriesChanged(getConsentedCategories())
                    }
                }

                // Consent observers are not told of a failure and keep the categories from their
                // last update.
                override fun onFailure(otErrorResponse: OTResponse) {
                    state = OneTrust.InitialisationState.INITIALISE_FAILED
                    stateObservers.forEach {
                        it.onInitialiseFailed()
                    }
                }
            })
    }

    /**
     * Shows nothing if the fragment manager has saved its state, where showing a dialog would
     * throw, if the SDK reports that no banner is needed, or before a successful start.
     */
    override fun showBanner(activity: FragmentActivity) {
        (activity.supportFragmentManager)
            .takeIf { !it.isStateSaved }
            ?.takeIf {
                sdk.shouldShowBanner()
                        && state == OneTrust.InitialisationState.INITIALISE_SUCCESSFUL
            }?.let { fragmentManager ->
                OneTrustBannerBottomSheetDialogFragment.newInstance().also {
                    it.show(
                        fragmentManager,
                        "OT_Banner"
                    )
                    // Inside these lambdas, it is the dialog fragment, so the title is read when
                    // the user taps. A missing title is tracked as an empty string.
                    it.onAcceptAll = { trackPreferenceSavedFromBanner(title = it.bannerTitle ?: "") }
                    it.onRejectAll = { trackPreferenceSavedFromBanner(title = it.bannerTitle ?: "") }
                }
            }
    }

    /**
     * Before a successful start this does nothing, and the callback is not stored either.
     */
    override fun showPreferenceCenter(activity: FragmentActivity, onUserAcceptsOrRejectsCookies: (() -> Unit)?) {
        if(state == OneTrust.InitialisationState.INITIALISE_SUCCESSFUL) {
            // Held until the next call replaces it, as the caller's lambda may have no other
            // reference. Without one, only the analytics event fires. The event listener is added
            // to the SDK only once.
            onUserAcceptsOrRejectsCookiesReference = onUserAcceptsOrRejectsCookies
            if (!preferenceCenterListenerAdded) {
                preferenceCenterListenerAdded = true
                sdk.addEventListener(
                    object : OneTrustEventListenerWrapper() {
                        // Reads the field when the event fires, so the callback from the latest
                        // showPreferenceCenter call runs, not the one present when the listener
                        // was added.
                        override fun onPreferenceCenterAcceptOrRejectCookies() {
                            onUserAcceptsOrRejectsCookiesReference?.invoke()
                            trackPreferenceSavedFromPreferenceCenter()
                        }
                    }.eventListener
                )
            }

            sdk.showPreferenceCenterUI(
                activity,
                OTConfiguration(
                    OTConfiguration.OTConfigurationBuilder()
                        .shouldEnableDarkMode("false")
                )
            )
        }
    }

    override fun saveConsent(type: String) {
        sdk.saveConsent(type)
    }

    /**
     * An observer added after a finished start is told at once. One added before or during a start
     * waits for the callback. Adding the same observer twice calls it twice for each event.
     */
    override fun observeState(observer: OneTrustInitialiseObserver) {
        stateObservers.add(observer)
        when (state) {
            OneTrust.InitialisationState.INITIALISE_SUCCESSFUL -> observer.onInitialised()
            OneTrust.InitialisationState.INITIALISE_FAILED -> observer.onInitialiseFailed()
            else -> return
        }
    }

    override fun removeStateObserver(observer: OneTrustInitialiseObserver) {
        stateObservers.remove(observer)
    }

    /**
     * Unlike observeState, the observer is always called at once, whatever the state.
     */
    override fun observeConsent(observer: OneTrustCategoriesChangedObserver) {
        categoryConsentObservers.add(observer)
        observer.onCategoriesChanged(getConsentedCategories())
    }

    override fun removeConsentObserver(observer: OneTrustCategoriesChangedObserver) {
        categoryConsentObservers.remove(observer)
    }

    /**
     * Joined with ", " as the separator. For example, consented ids a and b give "a, b", and no
     * consent gives an empty string.
     */
    override val consentLevelsAsIds get() = getConsentedCategoriesAsIds().joinToString()

    /**
     * Registered on the application context, so it is tied to the application rather than to any
     * activity.
     */
    private fun registerBroadcastReceiver(application: Application) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                // Reads every category's status, not only the one named by the intent's action,
                // and builds the list once for all observers.
                val categories = getConsentedCategories()
                categoryConsentObservers.forEach {
                    it.onCategoriesChanged(categories)
                }
            }
        }

        // The SDK broadcasts consent changes using the category ids as actions
        val intentFilter: IntentFilter = IntentFilter().apply {
            Category.values().forEach {
                addAction(it.id)
            }
        }

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(
            application,
            receiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Parses the string form of the preference-center data into all subgroup ids, then keeps those
     * whose SDK consent status is above zero.
     */
    private fun getConsentedSubgroups(): List<String> {
        val preferenceCenterData = sdk.preferenceCenterData
        val subGroupsFromJSON = oneTrustJsonParser.getSubGroupsFromJSON(preferenceCenterData.toString())

        return subGroupsFromJSON.filter { subGroup -> sdk.getConsentStatusForGroupId(subGroup) > 0 }
    }

    /**
     * Keeps the enum's declaration order, so observers and analytics see the categories in that
     * order.
     */
    private fun getConsentedCategories(): List<Category> =
        Category.values().filter { sdk.getConsentStatusForGroupId(it.id) > 0 }

    private fun getConsentedCategoriesAsIds(): List<String> =
        Category.values().filter { sdk.getConsentStatusForGroupId(it.id) > 0 }.map { it.id }

    private fun createOtSdkParams(): OTSdkParams {
        val otSdkParams = OTSdkParams.SdkParamsBuilder
            .newInstance()
            .setOTCountryCode("NL")
            .setAPIVersion("6.31.0")
            .build()
        return otSdkParams
    }

    private fun trackPreferenceSavedFromPreferenceCenter() {
        analytics.trackPreferenceSavedFromPreferenceCenter(
            consentedCategories = getConsentedCategories().map { it.id },
            consentedSubCategories = getConsentedSubgroups()
        )
    }

    private fun trackPreferenceSavedFromBanner(title: String) {
        analytics.trackPreferenceSavedFromBanner(
            bannerTitle = title,
            consentedCategories = getConsentedCategories().map { it.id },
            consentedSubCategories = getConsentedSubgroups()
        )
    }
}
