package com.obdalio.remoteconfig

import com.obdalio.network.FeatureToggleRepository

/**
 * Single shared registry of the toggles that can be overridden, built once when the object is
 * first accessed. Each entry pairs a display name with two member references: an override property
 * on FeatureToggleRepositoryShim and the matching accessor on FeatureToggleRepository. Because
 * these are member references, renaming or removing either member stops this file from compiling,
 * which keeps the registry in step with both classes.
 */
object FeatureToggleMetadata {

    /**
     * The star projection lets toggles with different value types share one list, though every
     * entry here is a BooleanFeatureToggle. listOf returns a read-only list in declaration order,
     * so entries come out in the order written here. Adding a toggle takes a new entry plus a
     * member on each of the two referenced classes. Nothing here checks that names are unique, so
     * two entries with the same name are both kept. Nothing here checks that an override and its
     * accessor describe the same feature either, so each pair needs checking by hand when edited.
     */
    val fields = listOf<ShimmableFeatureToggle<*>>(

        BooleanFeatureToggle(
            name = "Search In List",
            overrideAccess = FeatureToggleRepositoryShim::isSearchInListEnabledOverride,
            accessFun = FeatureToggleRepository::isSearchInListEnabled,
        ),

        BooleanFeatureToggle(
            name = "PAT Cross Sell",
            overrideAccess = FeatureToggleRepositoryShim::isPATCrossSellEnabledOverride,
            accessFun = FeatureToggleRepository::isPATCrossSellEnabled,
        ),

        BooleanFeatureToggle(
            name = "Basket Sharing",
            overrideAccess = FeatureToggleRepositoryShim::isBasketSharingEnabledOverride,
            accessFun = FeatureToggleRepository::isBasketSharingEnabled,
        ),

        BooleanFeatureToggle(
            name = "Red Promotion Price",
            overrideAccess = FeatureToggleRepositoryShim::isRedPromotionPriceEnabledOverride,
            accessFun = FeatureToggleRepository::isRedPromotionPriceEnabled,
        ),

        BooleanFeatureToggle(
            name = "Extras Promotion Tab",
            overrideAccess = FeatureToggleRepositoryShim::isExtrasPromotionTabEnabledOverride,
            accessFun = FeatureToggleRepository::isExtrasPromotionTabEnabled,
        ),

        BooleanFeatureToggle(
            name = "List Quantities",
            overrideAccess = FeatureToggleRepositoryShim::isListQuantitiesEnabledOverride,
            accessFun = FeatureToggleRepository::isListQuantitiesEnabled,
        ),

        BooleanFeatureToggle(
            name = "Advertisements",
            overrideAccess = FeatureToggleRepositoryShim::areAdsEnabledOverride,
            accessFun = FeatureToggleRepository::areAdsEnabled,
        ),

        BooleanFeatureToggle(
            name = "New Checkout Orders Supported",
            overrideAccess = FeatureToggleRepositoryShim::areNewCheckoutOrdersSupportedOverride,
            accessFun = FeatureToggleRepository::areNewCheckoutOrdersSupported,
        ),

        BooleanFeatureToggle(
            name = "Jumbo Extras Supported",
            overrideAccess = FeatureToggleRepositoryShim::isJumboExtrasEnabledOverride,
            accessFun = FeatureToggleRepository::isJumboExpressEnabled,
        ),

        BooleanFeatureToggle(
            name = "New Filter Bar",
            overrideAccess = FeatureToggleRepositoryShim::isNewFilterBarEnabledOverride,
            accessFun = FeatureToggleRepository::isNewFilterBarEnabled,
        ),

        BooleanFeatureToggle(
            name = "Basket Primary Button",
            overrideAccess = FeatureToggleRepositoryShim::isBasketReservationPrimaryButtonEnabledOverride,
            accessFun = FeatureToggleRepository::isNewFilterBarEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Datadog RUM",
            overrideAccess = FeatureToggleRepositoryShim::isDatadogRumEnabledOverride,
            accessFun = FeatureToggleRepository::isDatadogRumEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Datadog Traces",
            overrideAccess = FeatureToggleRepositoryShim::isDatadogTracesEnabledOverride,
            accessFun = FeatureToggleRepository::isDatadogTracesEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Datadog Logs",
            overrideAccess = FeatureToggleRepositoryShim::isDatadogLogsEnabledOverride,
            accessFun = FeatureToggleRepository::isDatadogLogsEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Datadog Crashes",
            overrideAccess = FeatureToggleRepositoryShim::isDatadogCrashesEnabledOverride,
            accessFun = FeatureToggleRepository::isDatadogCrashesEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Extras in Order Details",
            overrideAccess = FeatureToggleRepositoryShim::extrasInOrderDetailOverride,
            accessFun = FeatureToggleRepository::extrasInOrderDetail,
        ),

        BooleanFeatureToggle(
            name = "Enable Customer Chat",
            overrideAccess = FeatureToggleRepositoryShim::customerChatEnabledOverride,
            accessFun = FeatureToggleRepository::customerChatEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Segmentation Service",
            overrideAccess = FeatureToggleRepositoryShim::isSegmentationEnabledOverride,
            accessFun = FeatureToggleRepository::isSegmentationEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Hiding Price Per Unit ProductLister",
            overrideAccess = FeatureToggleRepositoryShim::hidePricePerUnitEnabledOverride,
            accessFun = FeatureToggleRepository::hidePricePerUnitEnabled,
        ),

        BooleanFeatureToggle(
            name = "Show Remind Me",
            overrideAccess = FeatureToggleRepositoryShim::shouldShowRemindMeOverride,
            accessFun = FeatureToggleRepository::shouldShowRemindMe,
        ),

        BooleanFeatureToggle(
            name = "Use in-app registration for Auth0",
            overrideAccess = FeatureToggleRepositoryShim::isInAppRegistrationEnabledOverride,
            accessFun = FeatureToggleRepository::isInAppRegistrationEnabled,
        ),

        BooleanFeatureToggle(
            name = "Use GraphQL for basket communication",
            overrideAccess = FeatureToggleRepositoryShim::isBasketGraphqlEnabledOverride,
            accessFun = FeatureToggleRepository::isBasketGraphqlEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Display Ads",
            overrideAccess = FeatureToggleRepositoryShim::isDisplayAdsEnabledOverride,
            accessFun = FeatureToggleRepository::displayAdsEnabled,
        ),

        BooleanFeatureToggle(
            name = "Show sponsored tag",
            overrideAccess = FeatureToggleRepositoryShim::isShowSponsoredTagOverride,
            accessFun = FeatureToggleRepository::showSponsoredTag,
        ),

        BooleanFeatureToggle(
            name = "Enable Dualphase for Ads",
            overrideAccess = FeatureToggleRepositoryShim::adDualphaseEnabledOverride,
            accessFun = FeatureToggleRepository::adDualphaseEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable WebApp Toggle",
            overrideAccess = FeatureToggleRepositoryShim::isWebAppToggleEnabledOverride,
            accessFun = FeatureToggleRepository::isWebAppToggleEnabled,
        ),
    )
}
