/*
 * Wraps a FeatureToggleRepository so that each toggle can be forced locally, while every value not
 * forced comes from the wrapped delegate. Most getters read a nullable override first and fall
 * back to the delegate through the elvis operator, so an override that reads null means no
 * opinion. Boolean overrides are NullableBooleanSharedPreference delegates, each with its own key,
 * and live in the private preferences file opened at construction. The String and Set overrides
 * are plain fields held only in memory. refresh is forwarded untouched, so a fetch changes only
 * the delegate's values, and any set override still wins afterwards.
 */
package com.obdalio.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import com.obdalio.configuration.preferences.delegates.NullableBooleanSharedPreference
import com.obdalio.configuration.preferences.delegates.SharedPreferencesHolder
import com.obdalio.network.FeatureToggleRepository

/**
 * Dev shim for dealing with feature toggles in a convenient way. Call the setters to override the default values of
 * a certain toggle by the local defaults stored in the preferences. It is also possible to use ADB setting the
 * shared preferences values directly, see [KEY_SHARED_PREF_FOR_FEATURE_TOGGLES] for the file.
 */
class FeatureToggleRepositoryShim(
    context: Context,
    val delegate: FeatureToggleRepository,
) : FeatureToggleRepository, SharedPreferencesHolder {


    /**
     * Opened once in the constructor with MODE_PRIVATE under KEY_SHARED_PREF_FOR_FEATURE_TOGGLES.
     * This is the SharedPreferences that the holder exposes to the NullableBooleanSharedPreference
     * delegates declared below.
     */
    override val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(KEY_SHARED_PREF_FOR_FEATURE_TOGGLES, Context.MODE_PRIVATE)

    /**
     * Only the delegate is refreshed and no override is cleared, so a forced value keeps hiding
     * fresh remote values until it reads null again.
     */
    override suspend fun refresh() = delegate.refresh()

    /**
     * Worked example: with the override at true and the delegate at false, the getter returns
     * true. With the override null, it returns whatever the delegate reports, false here.
     */
    override val isSearchInListEnabled: Boolean get() = isSearchInListEnabledOverride ?: delegate.isSearchInListEnabled
    /**
     * The string passed to NullableBooleanSharedPreference is this toggle's key in the preferences
     * file, so it is also the name to write when setting the toggle directly over ADB.
     */
    var isSearchInListEnabledOverride: Boolean? by NullableBooleanSharedPreference("search_in_list_enabled")

    override val isPATCrossSellEnabled: Boolean get() = isPATCrossSellEnabledOverride ?: delegate.isPATCrossSellEnabled
    var isPATCrossSellEnabledOverride: Boolean? by NullableBooleanSharedPreference("pat_cross_sell_enabled")

    override val isBasketSharingEnabled: Boolean get() = isBasketSharingEnabledOverride ?: delegate.isBasketSharingEnabled
    var isBasketSharingEnabledOverride: Boolean? by NullableBooleanSharedPreference("basket_sharing_test_enabled")

    override val isRedPromotionPriceEnabled: Boolean get() = isRedPromotionPriceEnabledOverride ?: delegate.isRedPromotionPriceEnabled
    var isRedPromotionPriceEnabledOverride: Boolean? by NullableBooleanSharedPreference("promotion_price_in_red_enabled")

    override val isExtrasPromotionTabEnabled: Boolean get() = isExtrasPromotionTabEnabledOverride ?: delegate.isExtrasPromotionTabEnabled
    var isExtrasPromotionTabEnabledOverride: Boolean? by NullableBooleanSharedPreference("extra_promotion_tab_enabled")

    /**
     * Unlike the Boolean overrides, this String override lives only in this instance's memory. It
     * starts null, so a new instance falls back to the delegate until the field is assigned again,
     * and it cannot be set through the preferences file.
     */
    override val extrasPromotionTabURL: String? get() = extrasPromotionTabURLOverride ?: delegate.extrasPromotionTabURL
    var extrasPromotionTabURLOverride: String? = null

    override val isListQuantitiesEnabled: Boolean get() = isListQuantitiesEnabledOverride ?: delegate.isListQuantitiesEnabled
    var isListQuantitiesEnabledOverride: Boolean? by NullableBooleanSharedPreference("list_quantities_enabled")

    override val areAdsEnabled: Boolean get() = areAdsEnabledOverride ?: delegate.areAdsEnabled
    var areAdsEnabledOverride: Boolean? by NullableBooleanSharedPreference("advertisements_enabled")

    override val areNewCheckoutOrdersSupported: Boolean get() = areNewCheckoutOrdersSupportedOverride ?: delegate.areNewCheckoutOrdersSupported
    var areNewCheckoutOrdersSupportedOverride: Boolean? by NullableBooleanSharedPreference("new_checkout_orders_supported")

    /**
     * The Express getter reads isJumboExtrasEnabledOverride, stored under "jumbo_extras_enabled",
     * so that property and key are the ones that force this toggle.
     */
    override val isJumboExpressEnabled: Boolean get() = isJumboExtrasEnabledOverride ?: delegate.isJumboExpressEnabled
    var isJumboExtrasEnabledOverride: Boolean? by NullableBooleanSharedPreference("jumbo_extras_enabled")

    /**
     * Also held only in memory. An assigned set, even an empty one, replaces the delegate's set
     * entirely rather than being merged with it.
     */
    override val basketStoreRouteIds: Set<String> get() = basketStoreRouteIdsOverride ?: delegate.basketStoreRouteIds
    var basketStoreRouteIdsOverride: Set<String>? = null

    override val isNewFilterBarEnabled: Boolean get() = isNewFilterBarEnabledOverride ?: delegate.isNewFilterBarEnabled
    var isNewFilterBarEnabledOverride: Boolean? by NullableBooleanSharedPreference("new_filter_bar_enabled")

    override val isBasketReservationPrimaryButtonEnabled: Boolean get() = isBasketReservationPrimaryButtonEnabledOverride
        ?: delegate.isBasketReservationPrimaryButtonEnabled
    var isBasketReservationPrimaryButtonEnabledOverride: Boolean? by
        NullableBooleanSharedPreference("reserve_primary_button_enabled")

    /**
     * Declared without a type, so its type is inferred from the override-or-delegate expression,
     * as with the other untyped getters below.
     */
    override val isDatadogRumEnabled get() = isDatadogRumEnabledOverride ?: delegate.isDatadogRumEnabled
    var isDatadogRumEnabledOverride: Boolean? by NullableBooleanSharedPreference("datadog_rum_enabled")

    override val isDatadogTracesEnabled get() = isDatadogTracesEnabledOverride ?: delegate.isDatadogTracesEnabled
    var isDatadogTracesEnabledOverride: Boolean? by NullableBooleanSharedPreference("datadog_traces_enabled")

    override val isDatadogLogsEnabled get() = isDatadogLogsEnabledOverride ?: delegate.isDatadogLogsEnabled
    var isDatadogLogsEnabledOverride: Boolean? by NullableBooleanSharedPreference("datadog_logs_enabled")

    override val isDatadogCrashesEnabled get() = isDatadogCrashesEnabledOverride ?: delegate.isDatadogCrashesEnabled
    var isDatadogCrashesEnabledOverride: Boolean? by NullableBooleanSharedPreference("datadog_crashes_enabled")

    /**
     * bloomreachURLOverride, like customerChatUrlOverride further down, is a plain in-memory field
     * that starts null, so neither URL can be forced through the preferences file.
     */
    override val bloomreachURL get() = bloomreachURLOverride ?: delegate.bloomreachURL
    var bloomreachURLOverride: String? = null

    override val extrasInOrderDetail get() = extrasInOrderDetailOverride ?: delegate.extrasInOrderDetail
    var extrasInOrderDetailOverride: Boolean? by NullableBooleanSharedPreference("extras_order_detail_enabled")

    override val customerChatEnabled get() = customerChatEnabledOverride ?: delegate.customerChatEnabled
    var customerChatEnabledOverride: Boolean? by NullableBooleanSharedPreference("customer_chat_enabled")

    override val customerChatUrl get() = customerChatUrlOverride ?: delegate.customerChatUrl
    var customerChatUrlOverride: String? = null

    override val isSegmentationEnabled: Boolean get() = isSegmentationEnabledOverride ?: delegate.isSegmentationEnabled
    var isSegmentationEnabledOverride: Boolean? by NullableBooleanSharedPreference("segmentation_enabled")

    override val hidePricePerUnitEnabled get() = hidePricePerUnitEnabledOverride ?: delegate.hidePricePerUnitEnabled
    var hidePricePerUnitEnabledOverride: Boolean? by NullableBooleanSharedPreference("hide_price_per_unit_enabled")

    override val shouldShowRemindMe get() = shouldShowRemindMeOverride ?: delegate.shouldShowRemindMe
    var shouldShowRemindMeOverride: Boolean? by NullableBooleanSharedPreference("should_show_remind_me")

    override val isInAppRegistrationEnabled get() = isInAppRegistrationEnabledOverride ?: delegate.isInAppRegistrationEnabled
    var isInAppRegistrationEnabledOverride: Boolean? by NullableBooleanSharedPreference("auth0_inapp_registration_enabled")

    override val isBasketGraphqlEnabled get() = isBasketGraphqlEnabledOverride ?: delegate.isBasketGraphqlEnabled
    var isBasketGraphqlEnabledOverride: Boolean? by NullableBooleanSharedPreference("graphql_basket_enabled")

    /**
     * adConfig has no override and always returns the delegate's current value.
     */
    override val adConfig get() = delegate.adConfig

    override val adDualphaseEnabled get() = adDualphaseEnabledOverride ?: delegate.adDualphaseEnabled
    var adDualphaseEnabledOverride: Boolean? by NullableBooleanSharedPreference("ad_dualphase_enabled")

    override val displayAdsEnabled: Boolean get() = isDisplayAdsEnabledOverride ?: delegate.displayAdsEnabled
    var isDisplayAdsEnabledOverride: Boolean? by NullableBooleanSharedPreference("display_ads_enabled")

    /**
     * Both folder values are passed straight through from the delegate, with no local override.
     */
    override val folderWhitelistedPath: Set<String> get() = delegate.folderWhitelistedPath

    override val folderUrlPath: String? get() = delegate.folderUrlPath

    override val showSponsoredTag: Boolean get() = isShowSponsoredTagOverride ?: delegate.showSponsoredTag
    var isShowSponsoredTagOverride: Boolean? by NullableBooleanSharedPreference("show_sponsored_tag")

    var isBrazeEnabledOverride: Boolean? by NullableBooleanSharedPreference("braze_notifications_enabled")

    override val isWebAppToggleEnabled: Boolean get() = isWebAppToggleEnabledOverride ?: delegate.isWebAppToggleEnabled
    var isWebAppToggleEnabledOverride: Boolean? by NullableBooleanSharedPreference("webapp_toggle_enabled")

    override val isServiceAemEnabled: Boolean get() = isServiceAemEnabledOverride ?: delegate.isServiceAemEnabled
    var isServiceAemEnabledOverride: Boolean? by NullableBooleanSharedPreference("service_aem_enabled")


    /**
     * The constant is the file name given to getSharedPreferences. Renaming it makes the class
     * open a different file, so overrides already written under the old name would no longer be
     * read.
     */
    companion object {

        /**
         * The name of the local shared preferences file used to set the feature toggles.
         */
        const val KEY_SHARED_PREF_FOR_FEATURE_TOGGLES = "feat_pref"
    }
}
