/*
 * Stores app-wide flags, counters, timestamps and identifiers in one private Android
 * SharedPreferences file. Each interface property is backed by a typed delegate built from a
 * storage key and, for some, a default value. The class is also the SharedPreferencesHolder and
 * supplies the store through its sharedPreferences getter. Most keys come from the private
 * constants in the companion object; one comes from a string resource. Property initializers run
 * top to bottom during construction, and one default reads a property declared above it, so
 * declaration order matters.
 */
package com.obdalio.configuration.preferences

import android.content.Context
import android.content.SharedPreferences
import com.obdalio.configuration.preferences.delegates.BooleanSharedPreference
import com.obdalio.configuration.preferences.delegates.IntSharedPreference
import com.obdalio.configuration.preferences.delegates.LongSharedPreference
import com.obdalio.configuration.preferences.delegates.SharedPreferencesHolder
import com.obdalio.configuration.preferences.delegates.StringSharedPreference
import com.obdalio.libraries.l10n.R

/**
 * The Context is used twice: once to resolve the preferences file name and once for one key. Both
 * go through context.getString, and the file name is looked up again on every access, so the
 * Context must stay usable for as long as this object is.
 */
internal class JumboSharedPreferencesImpl(private val context: Context) : JumboSharedPreferences, SharedPreferencesHolder {

    override var hasDoneAddBasketToOpenOrder: Boolean by BooleanSharedPreference(KEY_HAS_DONE_ADD_BASKET_TO_OPEN_ORDER)
    /**
     * Unlike its neighbours, this key is the text of a string resource, read once at construction.
     * Editing that resource's text makes the value live under a different key than the one earlier
     * installs wrote.
     */
    override var latestLiveETAFromOrder: Long by LongSharedPreference(context.getString(R.string.PREFS_LATEST_LIVE_ETA_FROM_ORDER))

    /**
     * The default is true, so before anything has been stored this reads as onboarding still to be
     * shown.
     */
    override var shouldShowOnboarding: Boolean by BooleanSharedPreference(KEY_SHOW_ON_BOARDING_TUTORIAL, true)

    /**
     * This is declared as val, so only a getter is exposed here, even though it uses the same
     * delegate type as the writable flags.
     */
    override val isUserOptedInForDigitalStamps: Boolean by BooleanSharedPreference(KEY_USER_OPTED_IN_FOR_DIGITAL_STAMPS, false)

    override var shouldShowOptInForDigitalStampsDialog: Boolean by BooleanSharedPreference(KEY_SHOW_OPT_IN_FOR_DIGITAL_STAMPS_DIALOG, true)
    /**
     * The default is chosen once, at construction, by reading the dialog flag declared just above.
     * If that flag reads false, the default is the literal "2023_pannen". If it reads true,
     * including the unset case where its default is true, the default is the empty string. Moving
     * this line above the flag's declaration would read a delegate that has not been created yet.
     */
    override var savingStampsCampaignsShown: String? by StringSharedPreference(KEY_CAMPAIGNS_SHOWN_TO_USER, if (shouldShowOptInForDigitalStampsDialog) "" else "2023_pannen")
    override var timesOpened: Int by IntSharedPreference(KEY_TIMES_APP_OPENED)
    override var hasVisitedAddToList: Boolean by BooleanSharedPreference(KEY_VISITED_ADD_TO_LIST)
    override var hasSeenSwipeToAddBannerInSession: Boolean by BooleanSharedPreference(KEY_SEEN_SWIPE_TO_ADD_BANNER_IN_SESSION)
    override var hasSeenSwipeToAddBannerCount: Int by IntSharedPreference(KEY_SEEN_SWIPE_TO_ADD_BANNER_COUNT)
    override var hasSeenSnackbarPromotePublicListCount: Int by IntSharedPreference(KEY_SEEN_SNACKBAR_PROMOTE_PUBLIC_LIST_COUNT)
    override var hasSeenSnackbarPromoteFollowListCount: Int by IntSharedPreference(KEY_SEEN_SNACKBAR_PROMOTE_FOLLOW_LIST_COUNT)
    override var hasPromotionCollapsibleViewCollapsed: Boolean by BooleanSharedPreference(KEY_PROMOTION_COLLAPSIBLE_VIEW_IS_COLLAPSED)
    override var neverShowBelgiumPopup : Boolean by BooleanSharedPreference(KEY_NEVER_SHOW_BELGIUM_POPUP)
    override var userClosedMovMessageForOrder: Boolean by BooleanSharedPreference(KEY_USER_CLOSED_MOV_MESSAGE_FOR_ORDER)
    override var sortShoppingListByCategory: Boolean by BooleanSharedPreference(KEY_SORT_BASKET_BY_CATEGORY, true)
    /**
     * The type is nullable and no default is passed, so callers must handle null.
     */
    override var basketUuid: String? by StringSharedPreference(KEY_BASKET_UUID)
    override var lastAppVersion: String? by StringSharedPreference(KEY_LAST_APP_VERSION)
    override var hasSeenLabelOnboardingHeaderInSession: Boolean by BooleanSharedPreference(KEY_SEEN_LABEL_ONBOARDING_IN_SESSION)
    override var hasSeenSnackbarPromoteSearchInList: Boolean by BooleanSharedPreference(KEY_SEEN_SNACKBAR_PROMOTE_SEARCH_IN_LIST)
    override var hasSeenSnackbarPromoteOrderAlarm: Boolean by BooleanSharedPreference(KEY_SEEN_SNACKBAR_PROMOTE_ORDER_ALARM)
    override var hasShowOneHundredYearsAnnouncement: Boolean by BooleanSharedPreference(KEY_HAS_SHOWN_ONE_HUNDRED_YEARS_ANNOUNCEMENT)
    override var hasClosedMyJumboAlertBar: Boolean by BooleanSharedPreference(KEY_MY_JUMBO_ALERT_BAR_CLOSED)
    override var lastSeenMyJumboAlertMessage: String? by StringSharedPreference(KEY_MY_JUMBO_NOTIFICATION_ALERT_CLOSED)
    /**
     * When unset this reads -1 instead of 0, which differs from the other Int entries here.
     */
    override var applicationVersion: Int by IntSharedPreference(KEY_APPLICATION_VERSION, -1)
    override var hasSeenGroceryListFocusedOnboarding: Boolean by BooleanSharedPreference(KEY_SEEN_GROCERY_LIST_FOCUSED_ONBOARDING)
    override var groceryListSortingType: Int by IntSharedPreference(KEY_GROCERY_LIST_SORTING_TYPE, 0)
    override var appMode: Int by IntSharedPreference(KEY_APP_MODE, 0)
    override var orderId: String? by StringSharedPreference(KEY_ORDER_ID_AMEND_ORDER_MODE)
    /**
     * This defaults to 1 rather than the 0 used by the neighbouring Int entries.
     */
    override var originalOrderHash: Int by IntSharedPreference(KEY_ORIGINAL_ORDER_HASH, 1)
    override var amendOrderModeBasketImported: Boolean by BooleanSharedPreference(KEY_AMEND_ORDER_MODE_BASKET_IMPORTED)
    override var hasSeenAmendOrderOnboarding: Boolean by BooleanSharedPreference(KEY_SEEN_AMEND_ORDER_ONBOARDING)
    override var hasSeenCookbookFocusedOnboarding: Boolean by BooleanSharedPreference(KEY_SEEN_COOKBOOK_ONBOARDING)
    override var hasSeenAmendOrderExceedingPopup: Boolean by BooleanSharedPreference(KEY_SEEN_AMEND_ORDER_EXCEEDING_POP_UP)
    override var lastTimeProfileWasUpdated: Long by LongSharedPreference(KEY_LAST_TIME_PROFILE_UPDATED)
    override var orderAlarmTime: String? by StringSharedPreference(KEY_ORDER_ALARM)
    override var skippedHomeStore: Boolean by BooleanSharedPreference(KEY_SKIPPED_HOME_STORE, false)
    override var retrieveAmendOriginalProductsForFirstTime: Boolean by BooleanSharedPreference(KEY_AMEND_ORDER_FIRST_RETRIEVE)
    override var notificationPermissionsDenied: Boolean by BooleanSharedPreference(KEY_NOTIFICATION_PERMISSION_REQUESTED)
    override var userSubmittedFeedback: Boolean by BooleanSharedPreference(KEY_USER_SUBMITTED_FEEDBACK)
    override var shouldShowUnavailableProductsPopup: Boolean by BooleanSharedPreference(KEY_SHOW_UNAVAILABLE_PRODUCTS_POPUP)
    /**
     * When unset this reads -1, like applicationVersion, rather than 0.
     */
    override var lastTimeChatWasInvoked: Long by LongSharedPreference(KEY_LAST_SERVICE_CHAT_TIME, -1)
    override var hasSeenSmartListBottomBar: Boolean by BooleanSharedPreference(KEY_HAS_SEEN_SMART_LIST_BOTTOM_BAR, false)
    override var webAppEnabled: Boolean by BooleanSharedPreference(KEY_WEB_APP_ENABLED, false)

    /**
     * The store is fetched on every read rather than cached in a field. The file name comes from
     * the shared_prefs resource, and MODE_PRIVATE keeps the file to this app. Android returns the
     * same SharedPreferences instance for a given name within a process, so repeated reads do not
     * reload the file.
     */
    override val sharedPreferences: SharedPreferences
        get() {
            return context.getSharedPreferences(context.getString(R.string.shared_prefs), Context.MODE_PRIVATE)
        }


    /**
     * These values are the key names written to disk. Renaming a constant is harmless. Changing a
     * value, even its case or punctuation, leaves data that users already have stored under the
     * old key.
     */
    companion object {
        private const val KEY_SHOW_ON_BOARDING_TUTORIAL = "key_shown_on_boarding_tutorial"
        private const val KEY_USER_OPTED_IN_FOR_DIGITAL_STAMPS = "KEY_USER_OPTED_IN_FOR_DIGITAL_STAMPS"
        private const val KEY_SHOW_OPT_IN_FOR_DIGITAL_STAMPS_DIALOG = "KEY_SHOW_OPT_IN_FOR_DIGITAL_STAMPS_DIALOG"
        private const val KEY_CAMPAIGNS_SHOWN_TO_USER = "KEY_CAMPAIGNS_SHOWN_TO_USER"
        private const val KEY_TIMES_APP_OPENED = "TIMES_APP_OPENED"
        private const val KEY_VISITED_ADD_TO_LIST = "KEY_VISITED_ADD_TO_LIST"
        private const val KEY_SEEN_SWIPE_TO_ADD_BANNER_IN_SESSION = "KEY_SEEN_SWIPE_TO_ADD_BANNER_IN_SESSION"
        private const val KEY_SEEN_SWIPE_TO_ADD_BANNER_COUNT = "KEY_SEEN_SWIPE_TO_ADD_BANNER_COUNT"
        private const val KEY_SEEN_SNACKBAR_PROMOTE_PUBLIC_LIST_COUNT = "KEY_SEEN_SNACKBAR_PROMOTE_PUBLIC_LIST_COUNT"
        private const val KEY_SEEN_SNACKBAR_PROMOTE_FOLLOW_LIST_COUNT = "KEY_SEEN_SNACKBAR_PROMOTE_FOLLOW_LIST_COUNT"
        private const val KEY_PROMOTION_COLLAPSIBLE_VIEW_IS_COLLAPSED = "KEY_PROMOTION_COLLAPSIBLE_VIEW_IS_COLLAPSED"
        private const val KEY_NEVER_SHOW_BELGIUM_POPUP = "KEY_NEVER_SHOW_BELGIUM_POPUP"
        private const val KEY_USER_CLOSED_MOV_MESSAGE_FOR_ORDER = "KEY_USER_CLOSED_MOV_MESSAGE_FOR_ORDER"
        private const val KEY_SORT_BASKET_BY_CATEGORY = "KEY_SORT_BASKET_BY_CATEGORY"
        private const val KEY_BASKET_UUID = "KEY_BASKET_UUID"
        /**
         * The value ends with a period that the constant name lacks. It must stay exactly as
         * written to match entries already saved.
         */
        private const val KEY_LAST_APP_VERSION = "KEY_LAST_APP_VERSION."
        private const val KEY_SEEN_LABEL_ONBOARDING_IN_SESSION = "KEY_SEEN_LABEL_ONBOARDING_IN_SESSION"
        private const val KEY_SEEN_SNACKBAR_PROMOTE_SEARCH_IN_LIST = "KEY_SEEN_SNACKBAR_PROMOTE_SEARCH_IN_LIST"
        private const val KEY_SEEN_SNACKBAR_PROMOTE_ORDER_ALARM = "KEY_SEEN_SNACKBAR_PROMOTE_ORDER_ALARM"
        private const val KEY_HAS_DONE_ADD_BASKET_TO_OPEN_ORDER = "HAS_DONE_ADD_BASKET_TO_OPEN_ORDER"
        private const val KEY_HAS_SHOWN_ONE_HUNDRED_YEARS_ANNOUNCEMENT = "KEY_HAS_SHOWN_ONE_HUNDRED_YEARS_ANNOUNCEMENT"
        private const val KEY_MY_JUMBO_ALERT_BAR_CLOSED = "KEY_MY_JUMBO_ALERT_BAR_CLOSED"
        private const val KEY_MY_JUMBO_NOTIFICATION_ALERT_CLOSED = "KEY_MY_JUMBO_NOTIFICATION_ALERT_CLOSED"
        /**
         * The value follows a different naming pattern from the other keys. It is still the stored
         * key and must not be changed to match them.
         */
        private const val KEY_APPLICATION_VERSION = "caf_application_version_pref"
        private const val KEY_SEEN_GROCERY_LIST_FOCUSED_ONBOARDING = "KEY_SEEN_GROCERY_LIST_FOCUSED_ONBOARDING"
        private const val KEY_GROCERY_LIST_SORTING_TYPE = "KEY_GROCERY_LIST_SORTING_TYPE"
        private const val KEY_APP_MODE = "KEY_APP_MODE"
        private const val KEY_ORDER_ID_AMEND_ORDER_MODE = "KEY_ORDER_ID_AMEND_ORDER_MODE"
        private const val KEY_ORIGINAL_ORDER_HASH = "KEY_ORIGINAL_ORDER_HASH"
        private const val KEY_AMEND_ORDER_MODE_BASKET_IMPORTED = "KEY_AMEND_ORDER_MODE_BASKET_IMPORTED"
        private const val KEY_SEEN_AMEND_ORDER_ONBOARDING = "KEY_SEEN_AMEND_ORDER_ONBOARDING"
        private const val KEY_SEEN_COOKBOOK_ONBOARDING = "KEY_SEEN_COOKBOOK_ONBOARDING"
        private const val KEY_SEEN_AMEND_ORDER_EXCEEDING_POP_UP = "KEY_SEEN_AMEND_ORDER_EXCEEDING_POP_UP"
        private const val KEY_LAST_TIME_PROFILE_UPDATED = "KEY_LAST_TIME_PROFILE_UPDATED"
        private const val KEY_ORDER_ALARM = "KEY_ORDER_ALARM"
        /**
         * The value spells the last word without an underscore, unlike the constant name. The
         * stored entry matches only this exact spelling.
         */
        private const val KEY_SKIPPED_HOME_STORE = "KEY_SKIPPED_HOMESTORE"
        private const val KEY_AMEND_ORDER_FIRST_RETRIEVE = "KEY_AMEND_ORDER_FIRST_RETRIEVE"
        /**
         * The value begins with a lowercase k. SharedPreferences keys are case-sensitive, so this
         * spelling is the one that matches saved data.
         */
        private const val KEY_NOTIFICATION_PERMISSION_REQUESTED = "kEY_NOTIFICATION_PERMISSION_REQUESTED"
        private const val KEY_USER_SUBMITTED_FEEDBACK = "KEY_USER_SUBMITTED_FEEDBACK"
        private const val KEY_SHOW_UNAVAILABLE_PRODUCTS_POPUP = "KEY_SHOW_UNAVAILABLE_PRODUCTS_POPUP"
        private const val KEY_LAST_SERVICE_CHAT_TIME = "KEY_LAST_SERVICE_CHAT_TIME"
        private const val KEY_HAS_SEEN_SMART_LIST_BOTTOM_BAR = "KEY_HAS_SEEN_SMART_LIST_BOTTOM_BAR"
        private const val KEY_WEB_APP_ENABLED = "KEY_WEB_APP_ENABLED"
    }
}
