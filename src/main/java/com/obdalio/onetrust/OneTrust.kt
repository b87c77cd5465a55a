/*
 * Declares the consent-management contract the app codes against: initialise with an Application,
 * show the banner or preference center on a FragmentActivity, save consent and read consent state.
 * Observers for category changes and for initialisation state each have a matching remove method.
 */
package com.obdalio.onetrust

import android.app.Application

import androidx.fragment.app.FragmentActivity

import org.json.JSONObject

interface OneTrust {
    val initializationSucceed: Boolean
    val bannerData: JSONObject

    /**
     * Describes the initialisation state of the OneTrust initialisation process
     */
    enum class InitialisationState {
        NOT_INITIALISED,
        INITIALISING,
        INITIALISE_SUCCESSFUL,
        INITIALISE_FAILED
    }

    val consentLevelsAsIds: String

    fun initialise(application: Application)
    fun showBanner(activity: FragmentActivity)
    /**
     * The callback is optional and defaults to null.
     */
    fun showPreferenceCenter(activity: FragmentActivity, onUserAcceptsOrRejectsCookies: (() -> Unit)? = null)
    fun saveConsent(type: String)
    val isTrackingProfilingConsented: Boolean
    fun observeConsent(observer: OneTrustCategoriesChangedObserver)
    fun removeConsentObserver(observer: OneTrustCategoriesChangedObserver)
    fun observeState(observer: OneTrustInitialiseObserver)
    fun removeStateObserver(observer: OneTrustInitialiseObserver)
}
