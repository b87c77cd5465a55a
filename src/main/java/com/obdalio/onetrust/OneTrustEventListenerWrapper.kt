/*
 * Turns the OneTrust SDK listener into one callback: a subclass implements
 * onPreferenceCenterAcceptOrRejectCookies and hands eventListener to the SDK, and every other
 * event is a no-op returning Unit.
 */
package com.obdalio.onetrust

import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * Provides an [OTEventListener] that ignores all events except the preference center
 * accept, reject and confirm events, which are forwarded to [onPreferenceCenterAcceptOrRejectCookies].
 */
abstract class OneTrustEventListenerWrapper : OneTrustPreferenceCenterEvent {

    /**
     * Created once when the wrapper is constructed, so each read returns the same listener object.
     */
    val eventListener = object : OTEventListener {
        override fun allSDKViewsDismissed(page: String) = Unit
        override fun onBannerClickedAcceptAll() = Unit
        override fun onBannerClickedRejectAll() = Unit
        override fun onHideBanner() = Unit
        override fun onHidePreferenceCenter() = Unit
        override fun onPreferenceCenterAcceptAll() = onPreferenceCenterAcceptOrRejectCookies()
        override fun onPreferenceCenterRejectAll() = onPreferenceCenterAcceptOrRejectCookies()
        override fun onPreferenceCenterConfirmChoices() = onPreferenceCenterAcceptOrRejectCookies()

        // Single category or vendor toggles do not trigger the callback; only the final accept,
        // reject or confirm actions do.
        override fun onPreferenceCenterPurposeConsentChanged(categoryId: String, hasConsent: Int) = Unit
        override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String, hasLegitInterest: Int) = Unit
        override fun onShowBanner(otUIDisplayReason: OTUIDisplayReason?) = Unit
        override fun onShowPreferenceCenter(otUIDisplayReason: OTUIDisplayReason?) = Unit
        // Confirming choices in the vendor list also triggers the callback, like the three
        // preference center events above.
        override fun onVendorConfirmChoices() = onPreferenceCenterAcceptOrRejectCookies()
        override fun onHideVendorList() = Unit
        override fun onShowVendorList() = Unit
        override fun onVendorListVendorConsentChanged(vendorId: String, consentStatus: Int) = Unit
        override fun onVendorListVendorLegitimateInterestChanged(vendorId: String, consentStatus: Int) = Unit
    }
}
