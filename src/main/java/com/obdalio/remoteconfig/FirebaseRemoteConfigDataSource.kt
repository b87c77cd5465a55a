/*
 * Serves the app's feature toggles and config values from Firebase Remote Config. The constructor
 * sets the minimum fetch interval and loads in-app defaults from an XML resource. After that, each
 * property reads the currently activated value at the moment it is accessed, so a value changes
 * only once a fetch has been activated. Fetches are started either fire-and-forget through
 * fetchAndActivateFeatureToggle or awaited through the suspending refresh, which wraps the
 * Firebase Task via awaitTask. Both paths log a failed fetch and report its exception to
 * Crashlytics instead of throwing. The companion holds the parameter keys.
 */
package com.obdalio.remoteconfig

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.model.AdConfig
import com.obdalio.network.model.FolderWhitelistConfig
import com.obdalio.services.remoteconfig.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The Firebase instance is kept for every read, while appVersionInfoProvider is used only during
 * construction to choose the fetch interval.
 */
class FirebaseRemoteConfigDataSource(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    appVersionInfoProvider: AppVersionInfoProvider,
) : FeatureToggleRepository {

    init {
        // Debug builds may fetch on every refresh; release builds at most once an hour
        val minimumFetchIntervalSeconds = if (appVersionInfoProvider.isDebugEnabled()) 0L else ONE_HOUR
        val networkConfig = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchIntervalSeconds)
            .build()

        // Both calls start asynchronous Tasks that are not awaited here; the interval then governs
        // every later fetchAndActivate call on this instance.
        firebaseRemoteConfig.setConfigSettingsAsync(networkConfig)
        // Values from this XML resource are returned for any key that has no activated fetched
        // value.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    // region Properties
    override val isPATCrossSellEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(PAT_CROSS_SELL_ENABLED)

    /**
     * Each Boolean getter reads the activated value at call time with no caching; a key with
     * neither a fetched nor a default value reads as false.
     */
    override val isSearchInListEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(SEARCH_IN_LIST_ENABLED)

    override val isBasketSharingEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(BASKET_SHARE_ENABLED)

    override val isRedPromotionPriceEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(RED_PROMOTION_PRICE_ENABLED)

    override val isExtrasPromotionTabEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(EXTRAS_PROMOTION_TAB_ENABLED)

    override val extrasPromotionTabURL: String?
        get() = firebaseRemoteConfig.getString(EXTRAS_PROMOTION_TAB_URL).ifBlank { null }

    override val areNewCheckoutOrdersSupported: Boolean
        get() = firebaseRemoteConfig.getBoolean(NEW_CHECKOUT_ORDERS_SUPPORTED)

    override val isJumboExpressEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(JUMBO_EXTRAS_ENABLED)

    override val isListQuantitiesEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(LIST_QUANTITIES_ENABLED)

    override val areAdsEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(ADS_ENABLED)

    override val basketStoreRouteIds: Set<String>
        get() = firebaseRemoteConfig.getString(BASKET_STORE_ROUTE_IDS).split(",").toSet()

    override val isNewFilterBarEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(NEW_FILTER_BAR_ENABLED)

    override val isBasketReservationPrimaryButtonEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(BASKET_RESERVATION_PRIMARY_BUTTON_ENABLED)

    override val isDatadogRumEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(DATADOG_RUM_ENABLED)

    override val isDatadogTracesEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(DATADOG_TRACES_ENABLED)

    override val isDatadogLogsEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(DATADOG_LOGS_ENABLED)

    override val isDatadogCrashesEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(DATADOG_CRASHES_ENABLED)

    override val bloomreachURL: String?
        get() = firebaseRemoteConfig.getString(BLOOMREACH_URL).ifBlank { null }

    override val extrasInOrderDetail: Boolean
        get() = firebaseRemoteConfig.getBoolean(EXTRAS_ORDER_DETAIL_ENABLED)

    override val customerChatEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(CUSTOMER_CHAT_ENABLED)

    override val customerChatUrl: String?
        get() = firebaseRemoteConfig.getString(CUSTOMER_CHAT_URL).ifBlank { null }

    override val isSegmentationEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(SEGMENTATION_ENABLED)

    override val hidePricePerUnitEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(HIDE_PRICE_PER_UNIT_ENABLED)

    override val shouldShowRemindMe: Boolean
        get() = firebaseRemoteConfig.getBoolean(SHOULD_SHOW_REMIND_ME)

    override val isInAppRegistrationEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(AUTH0_INAPP_REGISTRATION_ENABLED)

    override val isBasketGraphqlEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(GRAPHQL_BASKET_ENABLED)

    override val adDualphaseEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(AD_DUALPHASE_ENABLED)

    override val adConfig: AdConfig
        get() {
            val parsedValue = firebaseRemoteConfig.getString(AD_CONFIG)
            // The string is parsed as JSON into AdConfig on every access with a fresh Gson, and no
            // parsed result is kept between reads.
            return Gson().fromJson(parsedValue, AdConfig::class.java)
        }

    override val folderWhitelistedPath: Set<String>
        get() {
            val parsedValues = firebaseRemoteConfig.getString(FOLDER_WHITE_LIST)
            // Parsing happens on each access in the same way, and only the whitelist field of the
            // parsed FolderWhitelistConfig is returned.
            return Gson().fromJson(parsedValues, FolderWhitelistConfig::class.java).whitelist
        }

    override val folderUrlPath: String?
        get() = firebaseRemoteConfig.getString(FOLDER_URL_PATH).ifBlank { null }

    override val displayAdsEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(DISPLAY_ADS_ENABLED)

    override val showSponsoredTag: Boolean
        get() = firebaseRemoteConfig.getBoolean(SHOW_SPONSORED_TAG)

    override val isWebAppToggleEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(WEBAPP_TOGGLE_ENABLED)

    override val isServiceAemEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(SERVICE_AEM_ENABLED)

    // endregion

    // region Calls of the older FeatureToggleRepository
    fun isNewMyJumboEnabled(): Boolean = firebaseRemoteConfig.getBoolean(NEW_MY_JUMBO_ENABLED)

    /**
     * These plain functions are not part of the FeatureToggleRepository interface, so callers need
     * this concrete type to reach them.
     */
    fun isOrderRefundButtonEnabled(): Boolean = firebaseRemoteConfig.getBoolean(ORDER_REFUND_BUTTON_ENABLED)

    /**
     * getLong returns 0 when the key has neither a fetched nor a default value.
     */
    fun getTimeSlotPopupTimeFrame(): Long = firebaseRemoteConfig.getLong(TIME_SLOT_POPUP_TIME_FRAME)

    /**
     * Starts a fetch without waiting for it; failures are logged and reported like in refresh.
     */
    fun fetchAndActivateFeatureToggle() {
        // fetchAndActivate uses cached values while the last fetch is younger than the interval
        // set in init, and a successful result is not inspected.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { result ->
            if (!result.isSuccessful) {
                Log.e(TAG, "Feature toggle not fetched - ${result.exception?.message}")
                // The log line is written for every failure, but only a failure that carries an
                // exception is sent to Crashlytics.
                result.exception?.let { FirebaseCrashlytics.getInstance().recordException(it) }
            }
        }
    }
    // endregion

    override suspend fun refresh(): Unit = awaitTask(firebaseRemoteConfig.fetchAndActivate())
        .let { result ->
            if (!result.isSuccessful) {
                // This runs after awaitTask has returned, so refresh completes normally even when
                // the fetch failed.
                Log.e(TAG, "Feature toggle not fetched - ${result.exception?.message}")
                result.exception?.let { FirebaseCrashlytics.getInstance().recordException(it) }
            }
        }

    /**
     * Suspends until the Task completes and resumes with the Task itself rather than its result,
     * so a failure arrives as a Task to inspect instead of a thrown exception; cancelling the
     * coroutine does not cancel the fetch.
     */
    private suspend fun awaitTask(task: Task<Boolean>): Task<Boolean> = suspendCancellableCoroutine { continuation ->
        task.addOnCompleteListener { continuation.resume(it) }
    }

    /**
     * Keys are the Remote Config parameter names read by the getters above, and they are public so
     * other code can refer to the same names.
     */
    companion object {
        const val PAT_CROSS_SELL_ENABLED: String = "pat_cross_sell_enabled"
        const val SEARCH_IN_LIST_ENABLED: String = "search_in_list_enabled"
        const val BASKET_SHARE_ENABLED: String = "basket_sharing_test_enabled"
        const val RED_PROMOTION_PRICE_ENABLED: String = "promotion_price_in_red_enabled"
        const val NEW_CHECKOUT_ORDERS_SUPPORTED: String = "new_checkout_orders_supported"
        const val JUMBO_EXTRAS_ENABLED: String = "jumbo_extras_enabled"
        const val LIST_QUANTITIES_ENABLED: String = "list_quantities_enabled"
        const val ADS_ENABLED: String = "advertisements_enabled"
        const val BASKET_STORE_ROUTE_IDS: String = "basket_store_route_ids"
        const val NEW_FILTER_BAR_ENABLED: String = "new_filter_bar_enabled"
        const val BASKET_RESERVATION_PRIMARY_BUTTON_ENABLED: String = "reserve_primary_button_enabled"
        const val DATADOG_RUM_ENABLED: String = "datadog_rum_enabled"
        const val DATADOG_TRACES_ENABLED: String = "datadog_traces_enabled"
        const val DATADOG_LOGS_ENABLED: String = "datadog_logs_enabled"
        const val DATADOG_CRASHES_ENABLED: String = "datadog_crashes_enabled"
        const val BLOOMREACH_URL: String = "bloomreach_url"
        const val EXTRAS_ORDER_DETAIL_ENABLED: String = "extras_order_detail_enabled"
        const val CUSTOMER_CHAT_ENABLED: String = "customer_chat_enabled"
        const val CUSTOMER_CHAT_URL: String = "customerchat_url"
        const val SEGMENTATION_ENABLED: String = "segmentation_enabled"
        const val BRAZE_ENABLED: String = "braze_notifications_enabled"
        const val HIDE_PRICE_PER_UNIT_ENABLED: String = "hide_price_per_unit_enabled"
        const val SHOULD_SHOW_REMIND_ME: String = "should_show_remind_me"
        const val AD_DUALPHASE_ENABLED: String = "ad_dualphase_enabled"
        const val AD_CONFIG: String = "ad_config"
        const val FOLDER_WHITE_LIST: String = "folder_whitelist_paths"
        const val FOLDER_URL_PATH: String = "folder_url_path"
        const val DISPLAY_ADS_ENABLED: String = "display_ads_enabled"
        const val AUTH0_INAPP_REGISTRATION_ENABLED: String = "auth0_inapp_registration_enabled"
        const val GRAPHQL_BASKET_ENABLED: String = "graphql_basket_enabled"
        const val SHOW_SPONSORED_TAG: String = "show_sponsored_tag"
        const val WEBAPP_TOGGLE_ENABLED: String = "webapp_toggle_enabled"
        const val SERVICE_AEM_ENABLED: String = "service_aem_enabled"
        const val EXTRAS_PROMOTION_TAB_ENABLED: String = "extra_promotion_tab_enabled"
        const val EXTRAS_PROMOTION_TAB_URL: String = "extra_promotion_tab_url"
        const val NEW_MY_JUMBO_ENABLED: String = "new_my_jumbo_enabled"
        const val ORDER_REFUND_BUTTON_ENABLED: String = "order_refund_button_enabled"
        const val TIME_SLOT_POPUP_TIME_FRAME: String = "time_slot_popup_time_frame"

        private const val TAG = "FirebaseRemoteConfig"
        /**
         * Given in seconds, as setMinimumFetchIntervalInSeconds expects.
         */
        private const val ONE_HOUR = 3600L
    }
}
