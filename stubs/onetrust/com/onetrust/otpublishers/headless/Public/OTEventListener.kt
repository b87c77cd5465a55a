// Stand-in for OneTrust headless SDK UI event listener (com.onetrust.otpublishers.headless.Public.OTEventListener).
package com.onetrust.otpublishers.headless.Public

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * The stub SDK shows no banner or vendor list, so their callbacks never fire, unlike OneTrust's.
 */
interface OTEventListener {
    fun allSDKViewsDismissed(page: String)
    fun onBannerClickedAcceptAll()
    fun onBannerClickedRejectAll()
    fun onHideBanner()
    fun onHidePreferenceCenter()
    fun onPreferenceCenterAcceptAll()
    fun onPreferenceCenterRejectAll()
    fun onPreferenceCenterConfirmChoices()
    fun onPreferenceCenterPurposeConsentChanged(categoryId: String, hasConsent: Int)
    fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String, hasLegitInterest: Int)
    fun onShowBanner(otUIDisplayReason: OTUIDisplayReason?)
    fun onShowPreferenceCenter(otUIDisplayReason: OTUIDisplayReason?)
    fun onVendorConfirmChoices()
    fun onHideVendorList()
    fun onShowVendorList()
    fun onVendorListVendorConsentChanged(vendorId: String, consentStatus: Int)
    fun onVendorListVendorLegitimateInterestChanged(vendorId: String, consentStatus: Int)
}
