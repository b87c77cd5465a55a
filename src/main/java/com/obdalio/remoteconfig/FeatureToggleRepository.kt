/*
 * Gives the app one place to read feature switches. Most calls forward to a remote-config data
 * source, and fetchFeatureToggle triggers that source's fetch-and-activate.
 */
package com.obdalio.remoteconfig

class FeatureToggleRepository(private val firebaseRemoteConfigDataSource: FirebaseRemoteConfigDataSource) {

    fun fetchFeatureToggle() {
        firebaseRemoteConfigDataSource.fetchAndActivateFeatureToggle()
    }

    fun isSearchInListEnabled() = firebaseRemoteConfigDataSource.isSearchInListEnabled

    fun getTimeSlotPopupTimeFrame() = firebaseRemoteConfigDataSource.getTimeSlotPopupTimeFrame()

    /**
     * Returns false whatever the remote config holds.
     */
    fun isListQuantitiesEnabled() = false

    fun isPATCrossSellEnabled() = firebaseRemoteConfigDataSource.isPATCrossSellEnabled

    fun isBasketSharingEnabled() = firebaseRemoteConfigDataSource.isBasketSharingEnabled

    fun isNewMyJumboEnabled() = firebaseRemoteConfigDataSource.isNewMyJumboEnabled()

    fun isRedPromotionPriceEnabled() = firebaseRemoteConfigDataSource.isRedPromotionPriceEnabled

    fun isOrderRefundButtonEnabled() = firebaseRemoteConfigDataSource.isOrderRefundButtonEnabled()

    /**
     * Reads the URL, but returns it only when the separate enabled flag is true, and otherwise
     * returns null.
     */
    fun getExtrasPromotionTabURL(): String? {
        val extrasPromotionTabURL = firebaseRemoteConfigDataSource.extrasPromotionTabURL
        return if (firebaseRemoteConfigDataSource.isExtrasPromotionTabEnabled) {
            extrasPromotionTabURL
        } else {
            null
        }
    }

    fun areAdsEnabled() = firebaseRemoteConfigDataSource.areAdsEnabled
}
