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
     * Every property delegated to NullableBooleanSharedPreference reads and writes this file
     * through SharedPreferencesHolder. The key string passed to each one is the name to use when
     * setting a value over ADB, and it does not always match the property name (for example
     * "basket_sharing_test_enabled").
     */
    override val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(KEY_SHARED_PREF_FOR_FEATURE_TOGGLES, Context.MODE_PRIVATE)

    /**
     * This only refreshes the delegate. Overrides are left in place, so a set override keeps
     * shadowing the refreshed remote value until it is set back to null.
     */
    override suspend fun refresh() = delegate.refresh()

    /**
     * An override of null falls through to the delegate, but false is not null, so a stored false
     * still wins over a remote true. The same rule holds for every override below.
     */
    override fun isSearchInListEnabled(): Boolean = isSearchInListEnabledOverride ?: delegate.isSearchInListEnabled()
    var isSearchInListEnabledOverride: Boolean? by NullableBooleanSharedPreference("search_in_list_enabled")

    override fun isPATCrossSellEnabled(): Boolean = isPATCrossSellEnabledOverride ?: delegate.isPATCrossSellEnabled()
    var isPATCrossSellEnabledOverride: Boolean? by NullableBooleanSharedPreference("pat_cross_sell_enabled")

    override fun isBasketSharingEnabled(): Boolean = isBasketSharingEnabledOverride ?: delegate.isBasketSharingEnabled()
    var isBasketSharingEnabledOverride: Boolean? by NullableBooleanSharedPreference("basket_sharing_test_enabled")

    override fun isRedPromotionPriceEnabled(): Boolean = isRedPromotionPriceEnabledOverride ?: delegate.isRedPromotionPriceEnabled()
    var isRedPromotionPriceEnabledOverride: Boolean? by NullableBooleanSharedPreference("promotion_price_in_red_enabled")

    override fun isExtrasPromotionTabEnabled(): Boolean = isExtrasPromotionTabEnabledOverride ?: delegate.isExtrasPromotionTabEnabled()
    var isExtrasPromotionTabEnabledOverride: Boolean? by NullableBooleanSharedPreference("extra_promotion_tab_enabled")

    override fun getExtrasPromotionTabURL(): String = extrasPromotionTabURLOverride ?: delegate.getExtrasPromotionTabURL()
    /**
     * This is a plain in-memory field rather than a preference. It starts as null in every new
     * instance, is lost when the process dies, and cannot be set through ADB.
     */
    var extrasPromotionTabURLOverride: String? = null

    override fun isListQuantitiesEnabled(): Boolean = isListQuantitiesEnabledOverride ?: delegate.isListQuantitiesEnabled()
    var isListQuantitiesEnabledOverride: Boolean? by NullableBooleanSharedPreference("list_quantities_enabled")

    override fun getAreAdsEnabled(): Boolean = areAdsEnabledOverride ?: delegate.getAreAdsEnabled()
    var areAdsEnabledOverride: Boolean? by NullableBooleanSharedPreference("advertisements_enabled")

    override fun getAreNewCheckoutOrdersSupported(): Boolean = areNewCheckoutOrdersSupportedOverride ?: delegate.getAreNewCheckoutOrdersSupported()
    var areNewCheckoutOrdersSupportedOverride: Boolean? by NullableBooleanSharedPreference("new_checkout_orders_supported")

    /**
     * The override for this getter is stored under "jumbo_extras_enabled". Setting a key named
     * after the getter has no effect here.
     */
    override fun isJumboExpressEnabled(): Boolean = isJumboExtrasEnabledOverride ?: delegate.isJumboExpressEnabled()
    var isJumboExtrasEnabledOverride: Boolean? by NullableBooleanSharedPreference("jumbo_extras_enabled")

    override fun getBasketStoreRouteIds(): Set<String> = basketStoreRouteIdsOverride ?: delegate.getBasketStoreRouteIds()
    /**
     * This is in memory only, like the other non-delegated overrides. A non-null empty set still
     * overrides the delegate and yields no route ids.
     */
    var basketStoreRouteIdsOverride: Set<String>? = null

    override fun isNewFilterBarEnabled(): Boolean = isNewFilterBarEnabledOverride ?: delegate.isNewFilterBarEnabled()
    var isNewFilterBarEnabledOverride: Boolean? by NullableBooleanSharedPreference("new_filter_bar_enabled")

    override fun isBasketReservationPrimaryButtonEnabled(): Boolean = isBasketReservationPrimaryButtonEnabledOverride
        ?: delegate.isBasketReservationPrimaryButtonEnabled()
    var isBasketReservationPrimaryButtonEnabledOverride: Boolean? by
        NullableBooleanSharedPreference("reserve_primary_button_enabled")

    override fun isDatadogRumEnabled() = isDatadogRumEnabledOverride ?: delegate.isDatadogRumEnabled()
    var isDatadogRumEnabledOverride: Boolean? by NullableBooleanSharedPreference("datadog_rum_enabled")

    override fun isDatadogTracesEnabled() = isDatadogTracesEnabledOverride ?: delegate.isDatadogTracesEnabled()
    var isDatadogTracesEnabledOverride: Boolean? by NullableBooleanSharedPreference("datadog_traces_enabled")

    override fun isDatadogLogsEnabled() = isDatadogLogsEnabledOverride ?: delegate.isDatadogLogsEnabled()
    var isDatadogLogsEnabledOverride: Boolean? by NullableBooleanSharedPreference("datadog_logs_enabled")

    override fun isDatadogCrashesEnabled() = isDatadogCrashesEnabledOverride ?: delegate.isDatadogCrashesEnabled()
    var isDatadogCrashesEnabledOverride: Boolean? by NullableBooleanSharedPreference("datadog_crashes_enabled")

    override fun getBloomreachURL() = bloomreachURLOverride ?: delegate.getBloomreachURL()
    /**
     * This is in memory only, so it is not persisted between launches.
     */
    var bloomreachURLOverride: String? = null

    override fun getExtrasInOrderDetail() = extrasInOrderDetailOverride ?: delegate.getExtrasInOrderDetail()
    var extrasInOrderDetailOverride: Boolean? by NullableBooleanSharedPreference("extras_order_detail_enabled")

    override fun getCustomerChatEnabled() = customerChatEnabledOverride ?: delegate.getCustomerChatEnabled()
    var customerChatEnabledOverride: Boolean? by NullableBooleanSharedPreference("customer_chat_enabled")

    override fun getCustomerChatUrl() = customerChatUrlOverride ?: delegate.getCustomerChatUrl()
    /**
     * This is in memory only, so it is not persisted between launches.
     */
    var customerChatUrlOverride: String? = null

    override fun isSegmentationEnabled(): Boolean = isSegmentationEnabledOverride ?: delegate.isSegmentationEnabled()
    var isSegmentationEnabledOverride: Boolean? by NullableBooleanSharedPreference("segmentation_enabled")

    override fun getHidePricePerUnitEnabled() = hidePricePerUnitEnabledOverride ?: delegate.getHidePricePerUnitEnabled()
    var hidePricePerUnitEnabledOverride: Boolean? by NullableBooleanSharedPreference("hide_price_per_unit_enabled")

    override fun getShouldShowRemindMe() = shouldShowRemindMeOverride ?: delegate.getShouldShowRemindMe()
    var shouldShowRemindMeOverride: Boolean? by NullableBooleanSharedPreference("should_show_remind_me")

    override fun isInAppRegistrationEnabled() = isInAppRegistrationEnabledOverride ?: delegate.isInAppRegistrationEnabled()
    var isInAppRegistrationEnabledOverride: Boolean? by NullableBooleanSharedPreference("auth0_inapp_registration_enabled")

    override fun isBasketGraphqlEnabled() = isBasketGraphqlEnabledOverride ?: delegate.isBasketGraphqlEnabled()
    var isBasketGraphqlEnabledOverride: Boolean? by NullableBooleanSharedPreference("graphql_basket_enabled")

    /**
     * There is no override for this value, so it always comes from the delegate.
     */
    override fun getAdConfig() = delegate.getAdConfig()

    override fun getAdDualphaseEnabled() = adDualphaseEnabledOverride ?: delegate.getAdDualphaseEnabled()
    var adDualphaseEnabledOverride: Boolean? by NullableBooleanSharedPreference("ad_dualphase_enabled")

    override fun getDisplayAdsEnabled(): Boolean = isDisplayAdsEnabledOverride ?: delegate.getDisplayAdsEnabled()
    var isDisplayAdsEnabledOverride: Boolean? by NullableBooleanSharedPreference("display_ads_enabled")

    /**
     * There is no override, so the delegate is the only source for this value and for the folder
     * URL path below.
     */
    override fun getFolderWhitelistedPath(): Set<String> = delegate.getFolderWhitelistedPath()

    override fun getFolderUrlPath(): String = delegate.getFolderUrlPath()

    override fun getShowSponsoredTag(): Boolean = isShowSponsoredTagOverride ?: delegate.getShowSponsoredTag()
    var isShowSponsoredTagOverride: Boolean? by NullableBooleanSharedPreference("show_sponsored_tag")

    var isBrazeEnabledOverride: Boolean? by NullableBooleanSharedPreference("braze_notifications_enabled")

    override fun isWebAppToggleEnabled(): Boolean = isWebAppToggleEnabledOverride ?: delegate.isWebAppToggleEnabled()
    var isWebAppToggleEnabledOverride: Boolean? by NullableBooleanSharedPreference("webapp_toggle_enabled")


    companion object {

        /**
         * The name of the local shared preferences file used to set the feature toggles.
         */
        const val KEY_SHARED_PREF_FOR_FEATURE_TOGGLES = "feat_pref"
    }
}
