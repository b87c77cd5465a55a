/*
 * Keeps the app's small persistent flags, counters, timestamps and identifiers in one
 * SharedPreferences file. Each var is a Kotlin property delegate built from a storage key and a
 * default value, so reading or assigning it looks like ordinary field access. The class implements
 * SharedPreferencesHolder by supplying the SharedPreferences instance, which is the only store it
 * exposes. Keys come from the companion constants, except for one that is read from a string
 * resource.
 */
package com.obdalio.service.legacy.preferences

import android.content.Context
import android.content.SharedPreferences
import com.obdalio.legacy.services.R
import com.obdalio.service.legacy.preferences.delegates.BooleanSharedPreference
import com.obdalio.service.legacy.preferences.delegates.IntSharedPreference
import com.obdalio.service.legacy.preferences.delegates.LongSharedPreference
import com.obdalio.service.legacy.preferences.delegates.SharedPreferencesHolder
import com.obdalio.service.legacy.preferences.delegates.StringSharedPreference

class JumboSharedPreferences(private val context: Context) : SharedPreferencesHolder {

    /*
     * Shopping process
     */

    var hasDoneAddBasketToOpenOrder by BooleanSharedPreference(
        KEY_HAS_DONE_ADD_BASKET_TO_OPEN_ORDER,
        false
    )

    /**
     * This key is looked up through context.getString when the object is constructed, unlike the
     * other keys, so the resource must exist and the context must be usable at that point; the
     * default 0 applies until a value is first stored.
     */
    var latestLiveETAFromOrder by LongSharedPreference(
        context.getString(R.string.PREFS_LATEST_LIVE_ETA_FROM_ORDER), 0
    )

    /*
     * App onboarding
     */

    var isWhatsNewPageShownInCurrentVersion by BooleanSharedPreference(KEY_SHOW_ON_BOARDING_WHATS_NEW, false)
    var isOnboardingCompleted by BooleanSharedPreference(KEY_SHOW_ON_BOARDING_TUTORIAL, false)

    /**
     * Stored as an Int with default 0, so a fresh install reads 0 until something assigns a count.
     */
    var timesOpened by IntSharedPreference(KEY_TIMES_APP_OPENED, 0)

    var hasVisitedAddToList by BooleanSharedPreference(KEY_VISITED_ADD_TO_LIST, false)

    /**
     * Each InSession flag below is persisted like every other property, and nothing in this class
     * clears it, so whatever limits it to a session has to reset it elsewhere; its Count partner
     * keeps a separate running total under its own key.
     */
    var hasSeenSwipeToAddBannerInSession by BooleanSharedPreference(KEY_SEEN_SWIPE_TO_ADD_BANNER_IN_SESSION, false)
    var hasSeenSwipeToAddBannerCount by IntSharedPreference(KEY_SEEN_SWIPE_TO_ADD_BANNER_COUNT, 0)

    var hasSeenSnackbarPromotePublicListInSession by
    BooleanSharedPreference(KEY_SEEN_SNACKBAR_PROMOTE_PUBLIC_LIST_IN_SESSION, false)
    var hasSeenSnackbarPromotePublicListCount by
    IntSharedPreference(KEY_SEEN_SNACKBAR_PROMOTE_PUBLIC_LIST_COUNT, 0)

    var hasSeenSnackbarPromoteFollowListInSession by
    BooleanSharedPreference(KEY_SEEN_SNACKBAR_PROMOTE_FOLLOW_LIST_IN_SESSION, false)
    var hasSeenSnackbarPromoteFollowListCount by
    IntSharedPreference(KEY_SEEN_SNACKBAR_PROMOTE_FOLLOW_LIST_COUNT, 0)

    var hasPromotionCollapsibleViewCollapsed by
    BooleanSharedPreference(KEY_PROMOTION_COLLAPSIBLE_VIEW_IS_COLLAPSED, false)

    var neverShowBelgiumPopup by
    BooleanSharedPreference(KEY_NEVER_SHOW_BELGIUM_POPUP, false)

    var userClosedMovMessageForOrder by BooleanSharedPreference(KEY_USER_CLOSED_MOV_MESSAGE_FOR_ORDER, false)

    /**
     * This is the only flag here that defaults to true, so a fresh install reads it as enabled.
     */
    var sortBasketByCategory by BooleanSharedPreference(KEY_SORT_BASKET_BY_CATEGORY, true)

    /**
     * A null default makes this a nullable String, and callers must handle the case where no value
     * has been stored yet.
     */
    var basketUuid by StringSharedPreference(KEY_BASKET_UUID, null)

    var lastAppVersion by StringSharedPreference(KEY_LAST_APP_VERSION, null)

    /*
     * Amend order
     */
    var lastAmendOrderSurveyTime by LongSharedPreference(KEY_LAST_AMEND_ORDER_SURVEY_TIME, 0)

    /*
     * Make public list onboarding
     */

    var hasShowMakePublicListOnboarding by
    BooleanSharedPreference(KEY_MAKE_PUBLIC_LIST_ONBOARDING, false)

    var hasSeenLabelOnboardingHeaderInSession by
    BooleanSharedPreference(KEY_SEEN_LABEL_ONBOARDING_IN_SESSION, false)

    var hasSeenSnackbarPromoteSearchInList by
    BooleanSharedPreference(KEY_SEEN_SNACKBAR_PROMOTE_SEARCH_IN_LIST, false)

    /**
     * The getter runs on every access and fetches the file named by R.string.shared_prefs in
     * MODE_PRIVATE; Android caches SharedPreferences instances per name within a process, so
     * repeated calls return the same store.
     */
    override val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(context.getString(R.string.shared_prefs), Context.MODE_PRIVATE)

    /**
     * These strings are the literal keys on disk, so editing one leaves earlier saved values
     * unreachable under the new key.
     */
    companion object {
        private const val KEY_SHOW_ON_BOARDING_WHATS_NEW = "IS_ONBOARDING_SCREEN_SHOWN"
        private const val KEY_SHOW_ON_BOARDING_TUTORIAL = "IS_ONBOARDING_TUTORIAL_COMPLETED"
        private const val KEY_HAS_DONE_ADD_BASKET_TO_OPEN_ORDER = "HAS_DONE_ADD_BASKET_TO_OPEN_ORDER"
        private const val KEY_TIMES_APP_OPENED = "TIMES_APP_OPENED"
        private const val KEY_SEEN_SWIPE_TO_ADD_BANNER_IN_SESSION =
            "KEY_SEEN_SWIPE_TO_ADD_BANNER_IN_SESSION"
        private const val KEY_SEEN_SWIPE_TO_ADD_BANNER_COUNT =
            "KEY_SEEN_SWIPE_TO_ADD_BANNER_COUNT"
        private const val KEY_VISITED_ADD_TO_LIST = "KEY_VISITED_ADD_TO_LIST"
        private const val KEY_SEEN_SNACKBAR_PROMOTE_PUBLIC_LIST_IN_SESSION =
            "KEY_SEEN_SNACKBAR_PROMOTE_PUBLIC_LIST_IN_SESSION"
        private const val KEY_SEEN_SNACKBAR_PROMOTE_PUBLIC_LIST_COUNT =
            "KEY_SEEN_SNACKBAR_PROMOTE_PUBLIC_LIST_COUNT"
        private const val KEY_SEEN_SNACKBAR_PROMOTE_FOLLOW_LIST_IN_SESSION =
            "KEY_SEEN_SNACKBAR_PROMOTE_FOLLOW_LIST_IN_SESSION"
        private const val KEY_SEEN_SNACKBAR_PROMOTE_FOLLOW_LIST_COUNT =
            "KEY_SEEN_SNACKBAR_PROMOTE_FOLLOW_LIST_COUNT"
        private const val KEY_PROMOTION_COLLAPSIBLE_VIEW_IS_COLLAPSED =
            "KEY_PROMOTION_COLLAPSIBLE_VIEW_IS_COLLAPSED"
        private const val KEY_NEVER_SHOW_BELGIUM_POPUP = "KEY_NEVER_SHOW_BELGIUM_POPUP"
        private const val KEY_USER_CLOSED_MOV_MESSAGE_FOR_ORDER =
            "KEY_USER_CLOSED_MOV_MESSAGE_FOR_ORDER"
        private const val KEY_SORT_BASKET_BY_CATEGORY = "KEY_SORT_BASKET_BY_CATEGORY"
        private const val KEY_BASKET_UUID = "KEY_BASKET_UUID"
        private const val KEY_LAST_APP_VERSION = "KEY_LAST_APP_VERSION."
        private const val KEY_LAST_AMEND_ORDER_SURVEY_TIME = "KEY_LAST_AMEND_ORDER_SURVEY_TIME"
        private const val KEY_MAKE_PUBLIC_LIST_ONBOARDING = "KEY_MAKE_PUBLIC_LIST_ONBOARDING"
        private const val KEY_SEEN_LABEL_ONBOARDING_IN_SESSION = "KEY_SEEN_LABEL_ONBOARDING_IN_SESSION"
        private const val KEY_SEEN_SNACKBAR_PROMOTE_SEARCH_IN_LIST = "KEY_SEEN_SNACKBAR_PROMOTE_SEARCH_IN_LIST"
    }
}
