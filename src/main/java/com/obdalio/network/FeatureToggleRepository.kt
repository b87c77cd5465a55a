/*
 * Declares the contract for a source of feature flags and remote settings. refresh() is a suspend
 * call that reloads them, and the read-only properties expose the current values as Booleans,
 * nullable URL strings, string sets and an AdConfig.
 */
package com.obdalio.network

import com.obdalio.network.model.AdConfig

interface FeatureToggleRepository {

    /**
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun refresh()

    val isWebAppToggleEnabled: Boolean
    val isServiceAemEnabled: Boolean
    val isJumboExpressEnabled: Boolean
    val isDatadogRumEnabled: Boolean
    val isDatadogLogsEnabled: Boolean
    val isDatadogTracesEnabled: Boolean
    val isDatadogCrashesEnabled: Boolean
    val adConfig: AdConfig
    val customerChatEnabled: Boolean
    /**
     * Nullable, unlike the Boolean flags, so callers must handle a missing URL.
     */
    val customerChatUrl: String?
    val isSegmentationEnabled: Boolean
    val extrasPromotionTabURL: String?
    val isExtrasPromotionTabEnabled: Boolean
    val displayAdsEnabled: Boolean
    val extrasInOrderDetail: Boolean
    val showSponsoredTag: Boolean
    val shouldShowRemindMe: Boolean
    val isRedPromotionPriceEnabled: Boolean
    val hidePricePerUnitEnabled: Boolean
    val isBasketSharingEnabled: Boolean
    val bloomreachURL: String?
    val folderUrlPath: String?
    val folderWhitelistedPath: Set<String>
    val isSearchInListEnabled: Boolean
    val isPATCrossSellEnabled: Boolean
    val isInAppRegistrationEnabled: Boolean
    val adDualphaseEnabled: Boolean
    val areAdsEnabled: Boolean
    val isBasketGraphqlEnabled: Boolean
    val basketStoreRouteIds: Set<String>
    val areNewCheckoutOrdersSupported: Boolean
    val isBasketReservationPrimaryButtonEnabled: Boolean
    val isNewFilterBarEnabled: Boolean
    val isListQuantitiesEnabled: Boolean
}
