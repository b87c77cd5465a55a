/*
 * Declares, as properties of one interface, the flags, counters, timestamps, identifiers and
 * stored text that implementations keep and return. Callers read and assign each one directly,
 * with no method calls needed in between. Seen-markers are Booleans, while counts are Ints.
 */
package com.obdalio.configuration.preferences

interface JumboSharedPreferences {

    var webAppEnabled: Boolean

    var applicationVersion: Int

    var appMode: Int

    var basketUuid: String?

    var hasVisitedAddToList: Boolean

    var hasSeenSnackbarPromoteSearchInList: Boolean

    /**
     * This is an Int rather than a Boolean, so it holds a count instead of a single seen flag.
     */
    var hasSeenSnackbarPromotePublicListCount: Int

    var hasSeenSnackbarPromoteFollowListCount: Int

    var hasSeenLabelOnboardingHeaderInSession: Boolean

    var hasSeenSmartListBottomBar: Boolean

    var hasSeenSnackbarPromoteOrderAlarm: Boolean

    var sortShoppingListByCategory: Boolean

    var orderAlarmTime: String?

    var groceryListSortingType: Int

    /**
     * This is a Long, but the interface fixes no time unit, so everything that writes or reads it
     * must agree on one.
     */
    var lastTimeChatWasInvoked: Long

    var hasPromotionCollapsibleViewCollapsed: Boolean

    /**
     * This is declared val, so callers can read it but cannot assign it through this interface.
     */
    val isUserOptedInForDigitalStamps: Boolean

    var shouldShowOptInForDigitalStampsDialog: Boolean

    var lastAppVersion: String?

    var lastTimeProfileWasUpdated: Long

    var notificationPermissionsDenied: Boolean

    /**
     * This is nullable, so every reader must handle the case where no id is present.
     */
    var orderId: String?

    var timesOpened: Int

    var hasShowOneHundredYearsAnnouncement: Boolean

    var hasSeenSwipeToAddBannerInSession: Boolean

    var hasSeenSwipeToAddBannerCount: Int

    var hasSeenCookbookFocusedOnboarding: Boolean

    var hasSeenGroceryListFocusedOnboarding: Boolean

    var shouldShowOnboarding: Boolean

    var skippedHomeStore: Boolean

    var shouldShowUnavailableProductsPopup: Boolean

    var userClosedMovMessageForOrder: Boolean

    var lastSeenMyJumboAlertMessage: String?

    var hasClosedMyJumboAlertBar: Boolean

    var neverShowBelgiumPopup: Boolean

    var amendOrderModeBasketImported: Boolean

    var originalOrderHash: Int

    var latestLiveETAFromOrder: Long

    var retrieveAmendOriginalProductsForFirstTime: Boolean

    var hasSeenAmendOrderOnboarding: Boolean

    var hasSeenAmendOrderExceedingPopup: Boolean

    var hasDoneAddBasketToOpenOrder: Boolean

    var userSubmittedFeedback: Boolean

    var savingStampsCampaignsShown: String?
}
