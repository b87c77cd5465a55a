/*
 * Builds one fixed list that ties each boolean feature toggle to a human-readable label, a
 * property reference on FeatureToggleRepositoryShim holding its override, and a property reference
 * on FeatureToggleRepository holding its base value. The references are unbound (Class::property),
 * so nothing here reads or writes any repository or shim instance; code that walks the list must
 * supply those receiver objects. Entries keep their declaration order, so anything iterating the
 * list sees them in this sequence. To add a toggle, add one entry with both references; the
 * compiler rejects a reference to a property that does not exist on the named class.
 */
package com.obdalio.remoteconfig

import com.obdalio.network.FeatureToggleRepository

/**
 * As a Kotlin object this is a single instance, initialised on first access, with the JVM's class
 * initialisation guarding concurrent first use. The list below is therefore built once per
 * process, and every caller shares the same entries. Nothing here changes the list after that
 * point, so its contents stay fixed for the life of the process.
 */
object FeatureToggleMetadata {

    /**
     * The star projection lets entries with different value types share this list, though every
     * entry shown is a BooleanFeatureToggle. A consumer sees only ShimmableFeatureToggle<*> and
     * cannot write a typed value through it without knowing the concrete type. listOf returns a
     * read-only List, so toggles cannot be added or removed at runtime; change this declaration
     * instead. Neither labels nor property pairs are checked for uniqueness, so a repeated entry
     * simply appears twice. Each label is free text, so it need not match the names of the
     * properties beside it. The pairing is made only by position inside each entry, so swapping a
     * shim or base reference links an override to a different base value without any compile error
     * when the types still match.
     */
    val fields = listOf<ShimmableFeatureToggle<*>>(

        BooleanFeatureToggle(
            name = "Search In List",
            shimProperty = FeatureToggleRepositoryShim::isSearchInListEnabledOverride,
            baseProperty = FeatureToggleRepository::isSearchInListEnabled,
        ),

        BooleanFeatureToggle(
            name = "PAT Cross Sell",
            shimProperty = FeatureToggleRepositoryShim::isPATCrossSellEnabledOverride,
            baseProperty = FeatureToggleRepository::isPATCrossSellEnabled,
        ),

        BooleanFeatureToggle(
            name = "Basket Sharing",
            shimProperty = FeatureToggleRepositoryShim::isBasketSharingEnabledOverride,
            baseProperty = FeatureToggleRepository::isBasketSharingEnabled,
        ),

        BooleanFeatureToggle(
            name = "Red Promotion Price",
            shimProperty = FeatureToggleRepositoryShim::isRedPromotionPriceEnabledOverride,
            baseProperty = FeatureToggleRepository::isRedPromotionPriceEnabled,
        ),

        BooleanFeatureToggle(
            name = "Extras Promotion Tab",
            shimProperty = FeatureToggleRepositoryShim::isExtrasPromotionTabEnabledOverride,
            baseProperty = FeatureToggleRepository::isExtrasPromotionTabEnabled,
        ),

        BooleanFeatureToggle(
            name = "List Quantities",
            shimProperty = FeatureToggleRepositoryShim::isListQuantitiesEnabledOverride,
            baseProperty = FeatureToggleRepository::isListQuantitiesEnabled,
        ),

        BooleanFeatureToggle(
            name = "Advertisements",
            shimProperty = FeatureToggleRepositoryShim::areAdsEnabledOverride,
            baseProperty = FeatureToggleRepository::areAdsEnabled,
        ),

        BooleanFeatureToggle(
            name = "New Checkout Orders Supported",
            shimProperty = FeatureToggleRepositoryShim::areNewCheckoutOrdersSupportedOverride,
            baseProperty = FeatureToggleRepository::areNewCheckoutOrdersSupported,
        ),

        BooleanFeatureToggle(
            name = "Jumbo Extras Supported",
            shimProperty = FeatureToggleRepositoryShim::isJumboExtrasEnabledOverride,
            baseProperty = FeatureToggleRepository::isJumboExpressEnabled,
        ),

        BooleanFeatureToggle(
            name = "New Filter Bar",
            shimProperty = FeatureToggleRepositoryShim::isNewFilterBarEnabledOverride,
            baseProperty = FeatureToggleRepository::isNewFilterBarEnabled,
        ),

        BooleanFeatureToggle(
            name = "Basket Primary Button",
            shimProperty = FeatureToggleRepositoryShim::isBasketReservationPrimaryButtonEnabledOverride,
            baseProperty = FeatureToggleRepository::isBasketReservationPrimaryButtonEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Datadog RUM",
            shimProperty = FeatureToggleRepositoryShim::isDatadogRumEnabledOverride,
            baseProperty = FeatureToggleRepository::isDatadogRumEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Datadog Traces",
            shimProperty = FeatureToggleRepositoryShim::isDatadogTracesEnabledOverride,
            baseProperty = FeatureToggleRepository::isDatadogTracesEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Datadog Logs",
            shimProperty = FeatureToggleRepositoryShim::isDatadogLogsEnabledOverride,
            baseProperty = FeatureToggleRepository::isDatadogLogsEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Datadog Crashes",
            shimProperty = FeatureToggleRepositoryShim::isDatadogCrashesEnabledOverride,
            baseProperty = FeatureToggleRepository::isDatadogCrashesEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Extras in Order Details",
            shimProperty = FeatureToggleRepositoryShim::extrasInOrderDetailOverride,
            baseProperty = FeatureToggleRepository::extrasInOrderDetail,
        ),

        BooleanFeatureToggle(
            name = "Enable Customer Chat",
            shimProperty = FeatureToggleRepositoryShim::customerChatEnabledOverride,
            baseProperty = FeatureToggleRepository::customerChatEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Segmentation Service",
            shimProperty = FeatureToggleRepositoryShim::isSegmentationEnabledOverride,
            baseProperty = FeatureToggleRepository::isSegmentationEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Hiding Price Per Unit ProductLister",
            shimProperty = FeatureToggleRepositoryShim::hidePricePerUnitEnabledOverride,
            baseProperty = FeatureToggleRepository::hidePricePerUnitEnabled,
        ),

        BooleanFeatureToggle(
            name = "Show Remind Me",
            shimProperty = FeatureToggleRepositoryShim::shouldShowRemindMeOverride,
            baseProperty = FeatureToggleRepository::shouldShowRemindMe,
        ),

        BooleanFeatureToggle(
            name = "Use in-app registration for Auth0",
            shimProperty = FeatureToggleRepositoryShim::isInAppRegistrationEnabledOverride,
            baseProperty = FeatureToggleRepository::isInAppRegistrationEnabled,
        ),

        BooleanFeatureToggle(
            name = "Use GraphQL for basket communication",
            shimProperty = FeatureToggleRepositoryShim::isBasketGraphqlEnabledOverride,
            baseProperty = FeatureToggleRepository::isBasketGraphqlEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable Display Ads",
            shimProperty = FeatureToggleRepositoryShim::isDisplayAdsEnabledOverride,
            baseProperty = FeatureToggleRepository::displayAdsEnabled,
        ),

        BooleanFeatureToggle(
            name = "Show sponsored tag",
            shimProperty = FeatureToggleRepositoryShim::isShowSponsoredTagOverride,
            baseProperty = FeatureToggleRepository::showSponsoredTag,
        ),

        BooleanFeatureToggle(
            name = "Enable Dualphase for Ads",
            shimProperty = FeatureToggleRepositoryShim::adDualphaseEnabledOverride,
            baseProperty = FeatureToggleRepository::adDualphaseEnabled,
        ),

        BooleanFeatureToggle(
            name = "Enable WebApp Toggle",
            shimProperty = FeatureToggleRepositoryShim::isWebAppToggleEnabledOverride,
            baseProperty = FeatureToggleRepository::isWebAppToggleEnabled,
        ),
    )
}
